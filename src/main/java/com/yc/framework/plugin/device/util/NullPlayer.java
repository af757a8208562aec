/*
 * Each state call moves the state only from the states it accepts, and close makes CLOSED final,
 * since no other call leaves it. Media time, duration and loop count are not tracked, listeners
 * are ignored, and there are no controls.
 */
package com.yc.framework.plugin.device.util;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Silent player for content the device cannot play. It only follows the player states, so callers
 * can treat it like any other player.
 */
public class NullPlayer implements Player {
	private int state = UNREALIZED;

	public void realize() throws MediaException {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() throws MediaException {
		if (state == UNREALIZED || state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() throws MediaException {
		// From UNREALIZED or REALIZED this jumps straight to STARTED, because there is nothing to
		// load.
		if (state != CLOSED) {
			state = STARTED;
		}
	}

	public void stop() throws MediaException {
		if (state == STARTED) {
			state = PREFETCHED;
		}
	}

	/**
	 * Leaves the state as it is, even STARTED.
	 */
	public void deallocate() {
	}

	public void close() {
		state = CLOSED;
	}

	public long setMediaTime(long now) throws MediaException {
		return 0;
	}

	public long getMediaTime() {
		return 0;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		return 0;
	}

	public String getContentType() {
		return null;
	}

	public void setLoopCount(int count) {
	}

	public void addPlayerListener(PlayerListener playerListener) {
	}

	public void removePlayerListener(PlayerListener playerListener) {
	}

	public Control getControl(String controlType) {
		return null;
	}

	public Control[] getControls() {
		// Returns an empty array, whereas getControl returns null.
		return new Control[0];
	}
}
