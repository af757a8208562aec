package javax.microedition.lcdui.game;

import com.yc.framework.core.DeviceManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A canvas that draws straight onto the screen buffer and polls its keys. Bit 1 &lt;&lt; action of
 * the key states is set while the key of that game action is down.
 */
public abstract class GameCanvas extends Canvas {
	private volatile int keyStates;

	/** Key events always reach keyPressed and keyReleased too; suppressKeyEvents is not supported. */
	protected GameCanvas(boolean suppressKeyEvents) {
	}

	public int getDisplayableType() {
		return 1;
	}

	/** Set by the device on every key press and release. Not MIDP. */
	public void setKeyStates(int keyStates) {
		this.keyStates = keyStates;
	}

	public int getKeyStates() {
		return keyStates;
	}

	/** The screen's graphics: what is drawn shows at the next flushGraphics. */
	protected Graphics getGraphics() {
		return DeviceManager.device.getGraphics();
	}

	public void flushGraphics() {
		DeviceManager.device.flushGraphics();
	}

	/** Nothing to copy: the game canvas draws onto the screen buffer itself. */
	public void paint(Graphics g) {
	}
}
