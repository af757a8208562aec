/*
 * Implements the MIDP HttpConnection on top of java.net.HttpURLConnection. The constructor refuses
 * to open anything without an active, connected network, then opens the connection object and sets
 * its input, output and timeout flags. URL parts come from the parsed URL, while headers, status
 * and streams come from the connection, whose getters connect on first use. Request method and
 * properties must therefore be set before any response getter or stream is used.
 */
package com.yc.framework.plugin.gcf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yc.framework.core.JavaApplicationManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AndroidHttpConnection implements
		HttpConnection {

	private URL url;
	private HttpURLConnection httpURLConnection;

	public AndroidHttpConnection(String name, int mode, boolean timeouts) throws IOException {
		try {
			// Checked before URL parsing, so with no network even a malformed name yields
			// IOException.
			if (!isConnect()) {
				throw new IOException("No avaliable connection.");
			}
			url = new URL(name);
			httpURLConnection = (HttpURLConnection) url.openConnection();
		} catch (MalformedURLException e) {
			// A malformed name surfaces as IllegalArgumentException with the parse error as its
			// cause.
			throw new IllegalArgumentException(e);
		}
		httpURLConnection.setDoInput(true);
		// Input is always enabled; WRITE and READ_WRITE modes also allow a request body, while in
		// READ mode getOutputStream fails with ProtocolException.
		if (mode != Connector.READ) {
			httpURLConnection.setDoOutput(true);
		}
		if (timeouts) {
			// Only the connect timeout is set, to 10000 ms; reads are not limited here.
			httpURLConnection.setConnectTimeout(10000);
		}

	}

	private final boolean isConnect() {
		ConnectivityManager connectivity;
		try {
			// An exception while querying, a missing manager or an inactive network all count as
			// offline.
			connectivity = JavaApplicationManager.getInstance()
					.getAndroidActivityProxy().getConnectivityManager();
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnected()
						&& info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public String getFile() {
		return url.getFile();
	}

	@Override
	public String getHost() {
		return url.getHost();
	}

	@Override
	public int getPort() {
		// java.net.URL returns -1 when the URL names no port.
		return url.getPort();
	}

	@Override
	public String getProtocol() {
		return url.getProtocol();
	}

	@Override
	public String getQuery() {
		return url.getQuery();
	}

	@Override
	public String getRef() {
		return url.getRef();
	}

	@Override
	public String getEncoding() {
		return httpURLConnection.getContentEncoding();
	}

	@Override
	public long getLength() {
		// The length is -1 when the server does not report it, and also when it exceeds
		// Integer.MAX_VALUE, since this getter returns an int.
		return httpURLConnection.getContentLength();
	}

	@Override
	public String getType() {
		return httpURLConnection.getContentType();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return httpURLConnection.getInputStream();
	}

	@Override
	public void close() throws IOException {
		httpURLConnection.disconnect();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return httpURLConnection.getOutputStream();
	}

	@Override
	public long getDate() throws IOException {
		return httpURLConnection.getDate();
	}

	@Override
	public long getExpiration() throws IOException {
		return httpURLConnection.getExpiration();
	}

	@Override
	public String getHeaderField(String name) throws IOException {
		return httpURLConnection.getHeaderField(name);
	}

	@Override
	public String getHeaderField(int n) throws IOException {
		return httpURLConnection.getHeaderField(n);
	}

	@Override
	public long getHeaderFieldDate(String name, long def) throws IOException {
		return httpURLConnection.getHeaderFieldDate(name, def);
	}

	@Override
	public int getHeaderFieldInt(String name, int def) throws IOException {
		return httpURLConnection.getHeaderFieldInt(name, def);
	}

	@Override
	public String getHeaderFieldKey(int n) throws IOException {
		return httpURLConnection.getHeaderFieldKey(n);
	}

	@Override
	public long getLastModified() throws IOException {
		return httpURLConnection.getLastModified();
	}

	@Override
	public String getRequestMethod() {
		return httpURLConnection.getRequestMethod();
	}

	@Override
	public String getRequestProperty(String key) {
		return httpURLConnection.getRequestProperty(key);
	}

	@Override
	public int getResponseCode() throws IOException {
		httpURLConnection.getRequestProperty("X-Online-Host");
		// connect does nothing if the connection is already open, so this also works after streams
		// were opened; getResponseCode returns -1 when the response is not valid HTTP.
		httpURLConnection.connect();
		int code = httpURLConnection.getResponseCode();
		return code;
	}

	@Override
	public String getResponseMessage() throws IOException {
		return httpURLConnection.getResponseMessage();
	}

	@Override
	public String getURL() {
		return url.toString();
	}

	@Override
	public void setRequestMethod(String method) throws IOException {
		// HttpURLConnection rejects a method change once connected, so this must come before any
		// stream or response call.
		httpURLConnection.setRequestMethod(method);

	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException {
		// HttpURLConnection throws IllegalStateException here once connected.
		httpURLConnection.setRequestProperty(key, value);
	}

}
