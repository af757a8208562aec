package javax.microedition.lcdui;

import com.yc.framework.core.DeviceManager;

/**
 * A displayable the game draws itself, shown on the game surface. The device sends it key and
 * pointer events while it is current.
 */
public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;
	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;
	public static final int GAME_D = 12;

	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	protected Canvas() {
	}

	public int getDisplayableType() {
		return 0;
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	/** Second touch point pressed. Not MIDP. */
	protected void pointer2Pressed(int x, int y) {
	}

	/** Second touch point released. Not MIDP. */
	protected void pointer2Released(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	/**
	 * Paints the canvas onto the screen and shows it, at once and on the calling thread. Does
	 * nothing unless the canvas is current.
	 */
	public final void repaint() {
		if (Display.getCurrentDisplayAccess().getCurrent() == this)
			Display.getCurrentDisplayAccess().repaint();
	}

	public final void serviceRepaints() {
		DeviceManager.device.serviceRepaints();
	}

	public int getWidth() {
		return DeviceManager.device.getWidth();
	}

	public int getHeight() {
		return DeviceManager.device.getHeight();
	}

	/**
	 * The canvas always fills the virtual screen, whose size comes from the device properties, so
	 * there is nothing to switch.
	 */
	public void setFullScreenMode(boolean mode) {
	}

	public int getGameAction(int keyCode) {
		return DeviceManager.device.getGameAction(keyCode);
	}

	public int getKeyCode(int gameAction) {
		return DeviceManager.device.getKeyCode(gameAction);
	}

	public String getKeyName(int keyCode) {
		return DeviceManager.device.getKeyName(keyCode);
	}
}
