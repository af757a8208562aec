package yc.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import yc.soundmanager.SoundManage;

/**
 * The MIDlet of the game (assets/META-INF/MANIFEST.MF): creates the game canvas once, shows it
 * and runs its loop.
 */
public class CMIDlet extends MIDlet
{
	/** the game canvas */
	public static CGame display;

	public CMIDlet()
	{
	}

	protected void startApp()
	{
		if (display == null) {
			new SoundManage();
			display = new CGame(this);
		}
		Display.getDisplay(this).setCurrent(display);
		display.start();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		if (display != null) {
			display.stop();
		}
	}
}
