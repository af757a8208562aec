package com.yc.framework.util;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * The device's way into the current Displayable: it hands events and repaints on to it.
 */
public interface DisplayAccess {
	Displayable getCurrent();

	void repaint();

	void keyPressed(int keyCode);

	void keyReleased(int keyCode);

	void keyRepeated(int keyCode);

	void hideNotify();

	void showNotify();

	void pointerPressed(int x, int y);

	void pointerReleased(int x, int y);

	void pointerDragged(int x, int y);

	void pointer2Pressed(int x, int y);

	void pointer2Released(int x, int y);

	void commandAction(Command cmd);
}
