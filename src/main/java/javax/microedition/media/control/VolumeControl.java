package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Player volume as a level from 0 to 100, plus muting.
 */
public interface VolumeControl extends Control {
	public void setMute(boolean mute);

	public boolean isMuted();

	/**
	 * Returns the level actually set.
	 */
	public int setLevel(int level);

	public int getLevel();
}
