/*
 * Part of the server replacement (StubServer): VersionFile, the download of an upgrade package. Gives
 * the bytes of the file that a version record names (file=...), kept in stubs/server/; any other
 * name fails.
 */
package stubserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

public class VersionFileServlet implements StubServer.Servlet {
	static final String DIR = "stubs/server";
	private final Store store;

	VersionFileServlet(Store store) {
		this.store = store;
	}

	@Override
	public Object serve(Request req) throws Exception {
		String file = req.get("file");
		if (store.find("version", "file", file) == null) {
			throw new FileNotFoundException(file);
		}
		return Files.readAllBytes(new File(DIR, file).toPath());
	}
}
