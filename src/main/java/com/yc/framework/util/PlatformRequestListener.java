package com.yc.framework.util;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Handles MIDlet.platformRequest: opens the URL on the Android side.
 */
public interface PlatformRequestListener {
	boolean platformRequest(String URL) throws ConnectionNotFoundException;
}
