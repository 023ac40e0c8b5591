package com.alvilio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvilio.http.base.BaseRequest;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/**
 * Starts the server replacement for each test on a copy of its data file. The port is picked once
 * a run and handed to the app through the settings that Cons.Link reads.
 */
public class ServerRule extends ExternalResource {
	private static final int PORT = port();
	public StubServer server;
	/** The copy of the data file that the server keeps its records in. */
	public File data;

	private static int port() {
		String set = System.getProperty("police.test.port");
		if (set != null) {
			return Integer.parseInt(set);
		}
		try (ServerSocket s = new ServerSocket(0)) {
			int port = s.getLocalPort();
			System.setProperty("police.test.port", String.valueOf(port));
			System.setProperty("police.inf.url", "http://127.0.0.1:" + port + "/was/%s");
			System.setProperty("police.home.url", "http://127.0.0.1:" + port + "/index.php");
			return port;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void before() throws Throwable {
		data = File.createTempFile("data", ".jsonl");
		data.deleteOnExit();
		Files.copy(new File("stubs/server/data.jsonl").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		server = new StubServer(PORT, data);
	}

	/** Lets the requests still on their way answer within this test, then stops the server. */
	@Override
	protected void after() {
		ThreadPoolExecutor requests = (ThreadPoolExecutor) BaseRequest.http.getThreadPool();
		try {
			idleUntil(() -> requests.getActiveCount() == 0);
			shadowOf(Looper.getMainLooper()).idle();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until done holds (answers arrive on the main looper), for at most 15 s. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
