/*
 * Checks that Connector.open returns working connections for http and file URLs. An HTTP GET sends
 * its request headers and reads the status and body from a local server. A file connection writes
 * a file in the app's files directory and reads it back. setUp wires an activity and a device into
 * the shared statics, and tearDown clears them.
 */
package javax.microedition.io;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.device.MIDPDevice;
import com.yc.framework.plugin.gcf.AndroidFileConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class ConnectorTest {
	@Before
	public void setUp() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		DeviceManager.device = new MIDPDevice();
	}

	@After
	public void tearDown() {
		StartActivity.hostActivity = null;
		JavaApplicationManager.getInstance().setJoyLibActivity(null);
		DeviceManager.device = null;
	}

	/**
	 * Closes the stream it is given, so callers must not use that stream afterwards.
	 */
	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		in.close();
		return out.toString("UTF-8");
	}

	@Test
	public void httpGetReadsCodeAndBody() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/active", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				// The body echoes the Accept header, so the check below proves that
				// setRequestProperty reached the server.
				byte[] body = ("hRet=0;" + ex.getRequestHeaders().getFirst("Accept")).getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		try {
			HttpConnection hc = (HttpConnection) Connector.open("http://127.0.0.1:" + server.getAddress().getPort() + "/active");
			hc.setRequestMethod("GET");
			hc.setRequestProperty("Accept", "*/*");
			assertEquals(HttpConnection.HTTP_OK, hc.getResponseCode());
			assertEquals("hRet=0;*/*", read(hc.openInputStream()));
			hc.close();
		} finally {
			// The server is stopped even when a check fails, so no listener is left running.
			server.stop(0);
		}
	}

	@Test
	public void fileUrlWritesAndReadsBack() throws Exception {
		File file = new File(StartActivity.hostActivity.getFilesDir(), "conn.txt");
		AndroidFileConnection fc = (AndroidFileConnection) Connector.open("file://" + file.getAbsolutePath());
		OutputStream out = fc.openOutputStream();
		out.write("saved".getBytes("UTF-8"));
		out.close();
		assertEquals("saved", read(fc.openInputStream()));
		fc.close();
	}
}
