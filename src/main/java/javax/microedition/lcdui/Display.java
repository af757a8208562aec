package javax.microedition.lcdui;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.util.DisplayAccess;

import javax.microedition.midlet.MIDlet;

/**
 * The one screen of the app. The current displayable is static, so every Display instance and
 * the device see the same one.
 */
public class Display {
	private static Display display;
	private static Displayable current;

	/** Hands device events to the current displayable; key and pointer events only to a Canvas. */
	private static final DisplayAccess displayAccess = new DisplayAccess() {
		public Displayable getCurrent() {
			return current;
		}

		/** Paints the current canvas onto the screen buffer and shows the buffer. */
		public synchronized void repaint() {
			Canvas c = currentCanvas();
			if (c != null) {
				DeviceManager.device.refreshScreenBuffer();
				c.paint(DeviceManager.device.getGraphics());
				DeviceManager.device.repaint();
			}
		}

		public void keyPressed(int keyCode) {
			Canvas c = currentCanvas();
			if (c != null)
				c.keyPressed(keyCode);
		}

		public void keyReleased(int keyCode) {
			Canvas c = currentCanvas();
			if (c != null)
				c.keyReleased(keyCode);
		}

		public void keyRepeated(int keyCode) {
			Canvas c = currentCanvas();
			if (c != null)
				c.keyRepeated(keyCode);
		}

		public void hideNotify() {
			Canvas c = currentCanvas();
			if (c != null)
				c.hideNotify();
		}

		public void showNotify() {
			Canvas c = currentCanvas();
			if (c != null)
				c.showNotify();
		}

		public void pointerPressed(int x, int y) {
			Canvas c = currentCanvas();
			if (c != null)
				c.pointerPressed(x, y);
		}

		public void pointerReleased(int x, int y) {
			Canvas c = currentCanvas();
			if (c != null)
				c.pointerReleased(x, y);
		}

		public void pointerDragged(int x, int y) {
			Canvas c = currentCanvas();
			if (c != null)
				c.pointerDragged(x, y);
		}

		public void pointer2Pressed(int x, int y) {
			Canvas c = currentCanvas();
			if (c != null)
				c.pointer2Pressed(x, y);
		}

		public void pointer2Released(int x, int y) {
			Canvas c = currentCanvas();
			if (c != null)
				c.pointer2Released(x, y);
		}

		public void commandAction(Command cmd) {
			Displayable d = current;
			if (d != null && d.commandListener != null)
				d.commandListener.commandAction(cmd, d);
		}
	};

	private Display() {
	}

	private static Canvas currentCanvas() {
		Displayable d = current;
		return d instanceof Canvas ? (Canvas)d : null;
	}

	public static Display getDisplay(MIDlet midlet) {
		if (display == null)
			display = new Display();
		return display;
	}

	/** Not MIDP: the device's way into the current displayable. */
	public static DisplayAccess getCurrentDisplayAccess() {
		return displayAccess;
	}

	public Displayable getCurrent() {
		return current;
	}

	/**
	 * Makes next current and has the device show it; the old canvas gets hideNotify and the new
	 * one showNotify before it is shown. An Alert is shown as a dialog over the current
	 * displayable, which stays current. Null, or the displayable already current, changes nothing.
	 */
	public void setCurrent(Displayable next) {
		if (next == null || next == current)
			return;
		if (next.getDisplayableType() != 5) {
			displayAccess.hideNotify();
			current = next;
			displayAccess.showNotify();
		}
		DeviceManager.device.updateDisplayable(next);
	}
}
