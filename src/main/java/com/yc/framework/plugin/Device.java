/*
 * Sets out the services the MIDP classes need from the phone: life cycle, image making, drawing
 * and flushing the screen buffer, display capabilities, sound, resources and connections, key
 * mapping and the input callbacks. Configuration arrives as a Properties object in onCreate, and
 * getSurfaceUpdater yields the view that shows the screen buffer.
 */
package com.yc.framework.plugin;

import com.yc.framework.util.SurfaceUpdater;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * The phone the MIDlet runs on: screen, images, keys, sound and connections. The MIDP API classes
 * delegate to it through DeviceManager.device.
 */
public interface Device {
	String getName();

	void onCreate(Properties properties);

	void onDestroy();

	void onGC();

	boolean vibrate(int duration);

	Image createImage(String name) throws IOException;

	Image createImage(Image image);

	Image createImage(InputStream stream) throws IOException;

	/**
	 * Takes the same arguments as AndroidMutableImage's constructor, where alpha chooses between
	 * an opaque RGB_565 bitmap and an ARGB_8888 one.
	 */
	Image createImage(int width, int height, boolean alpha, int color);

	Image createImage(byte[] imageData, int imageOffset, int imageLength);

	/**
	 * transform is one of the eight Sprite transforms, 0 to 7, the same values
	 * AndroidDisplayGraphics.drawRegion indexes its table with.
	 */
	Image createImage(Image image, int x, int y, int width, int height, int transform);

	Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha);

	Image releaseImage(Image src) throws NullPointerException, IOException;

	void flushGraphics();

	void flushGraphics(int x, int y, int width, int height);

	void repaintClip(int x, int y, int width, int height);

	void repaint();

	void serviceRepaints();

	void refreshScreenBuffer();

	Graphics getGraphics();

	SurfaceUpdater getSurfaceUpdater();

	int getWidth();

	int getHeight();

	void updateDisplayable(Displayable nextDisplayable);

	Displayable getCurrentDisplayable();

	void callSerially(Runnable run);

	boolean hasPointerEvents();

	boolean hasPointerMotionEvents();

	boolean hasRepeatEvents();

	boolean isColor();

	boolean isFullScreenMode();

	int numAlphaLevels();

	int numColors();

	/**
	 * NullPlayer is a Player that only keeps its state, for content that cannot be played.
	 */
	Player createPlayer(String locator) throws IOException;

	Player createPlayer(InputStream stream, String type) throws IOException;

	InputStream getResourceAsStream(String name) throws IOException;

	Connection open(String url, int mode, boolean timeouts) throws IOException;

	int transNativeKeyCode(int nativeCode);

	/** 1 is the left soft key, 2 the right one. */
	int getSoftKeyCode(int keyCode);

	int getKeyInterval();

	int getGameAction(int keyCode);

	int getKeyCode(int gameAction);

	/**
	 * NamedAndSpecialKeys holds the key names of this framework.
	 */
	int getKeyCode(String keyName);

	String getKeyName(int keyCode) throws IllegalArgumentException;

	int getActualKeyState();

	void mute();

	void unmute();

	void setDeviceVolume(int volume);

	int getDeviceVolume();

	/**
	 * These eleven input and visibility calls match DisplayAccess in name and parameters, and
	 * DisplayAccess hands them on to the current Displayable.
	 */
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
