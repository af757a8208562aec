package com.yc.framework.util;

import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The application manager's handle on a MIDlet's protected life-cycle methods.
 */
public interface MIDletAccess {
	void startApp() throws MIDletStateChangeException;

	void destroyApp(boolean unconditional) throws MIDletStateChangeException;
}
