package com.yc.framework.plugin.gcf;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/**
 * Connection to a local file named by a file: URL, such as "file:///sdcard/save.dat". The mode
 * decides which of the two streams may be opened, as for sockets.
 */
public class AndroidFileConnection implements Connection {
	private final File file;
	private final int mode;

	public AndroidFileConnection(String url, int mode) {
		file = new File(Uri.parse(url).getPath());
		this.mode = mode;
	}

	public InputStream openInputStream() throws IOException {
		if (mode == Connector.WRITE)
			throw new IOException("Connection is write only.");
		return new FileInputStream(file);
	}

	/**
	 * Replaces the file's content.
	 */
	public OutputStream openOutputStream() throws IOException {
		if (mode == Connector.READ)
			throw new IOException("Connection is read only.");
		return new FileOutputStream(file);
	}

	/**
	 * A file holds nothing open between streams, so there is nothing to release; streams already
	 * opened stay usable, as MIDP allows.
	 */
	public void close() throws IOException {
	}
}
