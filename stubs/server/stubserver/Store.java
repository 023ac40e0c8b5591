/*
 * Part of the server replacement (StubServer): its records. The data file holds one JSON object a
 * line; the field "table" names the kind of record. Loaded at start, written back on every change.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {
	private final File file;
	private final List<JSONObject> records = new ArrayList<JSONObject>();

	public Store(File file) throws IOException {
		this.file = file;
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty()) {
					records.add(new JSONObject(line));
				}
			}
		} catch (JSONException e) {
			throw new IOException(file + ": " + e.getMessage());
		}
	}

	/** The records of the table whose fields hold the given values: select("user", "loginname", "zhang"). */
	public synchronized List<JSONObject> select(String table, String... fieldValues) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : records) {
			boolean match = table.equals(r.optString("table"));
			for (int i = 0; match && i < fieldValues.length; i += 2) {
				match = fieldValues[i + 1].equals(r.optString(fieldValues[i]));
			}
			if (match) {
				found.add(r);
			}
		}
		return found;
	}

	/** The first record that select would give, or null. */
	public JSONObject find(String table, String... fieldValues) {
		List<JSONObject> found = select(table, fieldValues);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized void add(String table, JSONObject record) throws IOException {
		try {
			record.put("table", table);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		records.add(record);
		save();
	}

	public synchronized void remove(JSONObject record) throws IOException {
		records.remove(record);
		save();
	}

	/** Writes the records back; call it after changing a record that find or select gave. */
	public synchronized void save() throws IOException {
		StringBuilder sb = new StringBuilder();
		for (JSONObject r : records) {
			sb.append(r).append('\n');
		}
		Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
	}
}
