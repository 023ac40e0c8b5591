/*
 * Part of the server replacement (StubServer): Version, the app's upgrade check. Answers the version
 * record with the highest versionCode: {versionCode, isForce, downPath, versionName, versionText,
 * downSizeStr}, downPath leading to VersionFile with the record's package file, downSizeStr that
 * file's size. No record: an empty answer.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;

public class VersionServlet implements StubServer.Servlet {
	private final Store store;

	VersionServlet(Store store) {
		this.store = store;
	}

	/** The version record with the highest versionCode, or null. */
	static JSONObject newest(Store store) throws JSONException {
		JSONObject newest = null;
		for (JSONObject v : store.select("version")) {
			if (newest == null || v.getInt("versionCode") > newest.getInt("versionCode")) {
				newest = v;
			}
		}
		return newest;
	}

	@Override
	public Object serve(Request req) throws Exception {
		JSONObject newest = newest(store);
		if (newest == null) {
			return "";
		}
		String file = newest.getString("file");
		return new JSONObject().put("versionCode", newest.getInt("versionCode"))
				.put("isForce", newest.getInt("isForce"))
				.put("downPath", req.base() + "/was/VersionFile?file=" + URLEncoder.encode(file, "UTF-8"))
				.put("versionName", newest.getString("versionName"))
				.put("versionText", newest.getString("versionText"))
				.put("downSizeStr", (new File(VersionFileServlet.DIR, file).length() + 1023) / 1024 + "K");
	}
}
