/*
 * Adapts a platform media player to the MIDP Player lifecycle, tracking the MIDP state itself and
 * firing listener events on transitions. realize prepares the underlying player, start and stop
 * map to start and pause, and close stops, releases and marks it CLOSED. Times cross the boundary
 * converted between milliseconds and microseconds. Finite repeat counts are handled in
 * onCompletion by restarting playback, while endless looping is left to the platform player.
 */
package com.yc.framework.plugin.device.util;

import android.media.MediaPlayer;

import com.yc.framework.core.JavaApplicationManager;

import java.util.Vector;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * JSR-135 player backed by an Android MediaPlayer.
 */
public class AndroidMediaPlayer implements Player, MediaPlayer.OnCompletionListener {
	private static final String LOG_TAG = "MIDP player";
	private Vector<PlayerListener> playerListeners;
	private String contentType;
	private MediaPlayer mediaPlayer;
	private int state = UNREALIZED;
	private int loopCount;
	private int playedCount;
	private AndroidVolumeControl androidVolumeControl;

	public AndroidMediaPlayer(MediaPlayer player) {
		mediaPlayer = player;
		// Native looping is off so each pass ends in onCompletion, which decides whether to
		// replay.
		mediaPlayer.setOnCompletionListener(this);
		playerListeners = new Vector<PlayerListener>();		
		
		mediaPlayer.setLooping(false);
	}
	
	public void addPlayerListener(PlayerListener playerListener) {
		if (!playerListeners.contains(playerListener)) {
			playerListeners.add(playerListener);
		}
	}
	
	/** 
	 * Dispatch the event to all registered event listeners. 
	 *
	 */
	private final void onEvent(String event, Object data) {
		for (PlayerListener l : playerListeners) {
			l.playerUpdate(this, event, data);
		}
	}	

	public void close() {
		if (state == STARTED) {
			onEvent(PlayerListener.STOPPED, null);
			mediaPlayer.stop();
		}
		mediaPlayer.release();
		onEvent(PlayerListener.CLOSED, null);
		state = CLOSED;
	}

	public void deallocate() {
		return;
	}
	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}

	public long getDuration() {
		int duration = mediaPlayer.getDuration();
		// Milliseconds become microseconds, e.g. 2500 becomes 2500000; a negative value, meaning
		// unknown, passes through unchanged.
		return duration < 0 ? duration : duration * 1000L;
	}

	public long getMediaTime() {
		return mediaPlayer.getCurrentPosition() * 1000L;
	}

	public int getState() {
		return state;
	}

	public void prefetch() throws MediaException {
		if (state == UNREALIZED) {
			realize();
		}
		state = PREFETCHED;
	}

	public void realize() throws MediaException {
		try {
			// Preparation runs only from UNREALIZED; any failure surfaces as MediaException and
			// leaves the state unchanged.
			if (state == UNREALIZED) {
				mediaPlayer.prepare();
				state = REALIZED;
			}			
		} catch (Exception ex) {
			throw new MediaException();
		}
	}

	public void removePlayerListener(PlayerListener playerListener) {
		playerListeners.remove(playerListener);
	}

	public void setLoopCount(int count) {
		// Only -1 (endless, via native looping) or counts above 1 are stored; 0 and 1 leave
		// loopCount as is, and its default 0 makes onCompletion end after one pass.
		if (count == -1 || count > 1) {
			mediaPlayer.setLooping(count == -1);
			loopCount = count;
		}
	}

	/**
	 * Requests past the end are clamped. For example, duration 30000 ms with a request of 45000000 us
	 * seeks to 30000 ms and returns 30000000.
	 */
	public long setMediaTime(long now) throws MediaException {
		int duration = mediaPlayer.getDuration();
		now = now / 1000;
		if (duration < now) {
			now = duration;
		}
		try {
			mediaPlayer.seekTo((int)now);
			return now * 1000;
		} catch (IllegalStateException illegalStateException) {
			throw new MediaException();
		}
	}

	public void start() throws MediaException {
		// While the application is paused or destroyed, start returns quietly without changing
		// state.
		if (JavaApplicationManager.getInstance().isPaused() || JavaApplicationManager.getInstance().isDestroyed()) {
			return;
		}
		if (state == UNREALIZED) {
			realize();
		}
		if (state == REALIZED || state == PREFETCHED) {
			// Resetting the pass count makes each start replay the full loop count.
			playedCount = 0;
			try {
				mediaPlayer.start();
			} catch (IllegalStateException ex) {
				onEvent(PlayerListener.ERROR, ex.getMessage());
				throw new MediaException();
			}
			onEvent(PlayerListener.STARTED, null);
			state = STARTED;
		}
	}

	public void stop() throws MediaException {
		if (state == STARTED) {
			try {
				// pause rather than stop keeps the player prepared at its position, so a later
				// start resumes from there.
				mediaPlayer.pause();
			} catch (IllegalStateException ex) {
				onEvent(PlayerListener.ERROR, ex.getMessage());
				throw new MediaException();
			}
			onEvent(PlayerListener.STOPPED, null);
			state = PREFETCHED;
		}
	}

	@Override
	public Control getControl(String type) {
		Control control = null;
		// Any type containing VolumeControl matches, such as a fully qualified name; one control
		// is created lazily and reused, and other types give null.
		if (type.indexOf("VolumeControl") != -1) {
			if (androidVolumeControl == null) {
				androidVolumeControl = new AndroidVolumeControl();
			}
			control = androidVolumeControl;
		}
		return control;
	}

	@Override
	public Control[] getControls() {
		return new Control[] { androidVolumeControl == null ? new AndroidVolumeControl() : androidVolumeControl };
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mp== mediaPlayer) {
			playedCount++;
			// With loopCount 3, completions one and two restart playback and the third fires
			// END_OF_MEDIA and returns to PREFETCHED.
			if ((playedCount >= loopCount)  && loopCount != -1) {
				mediaPlayer.setLooping(false);
				onEvent(PlayerListener.END_OF_MEDIA, null);
				state = PREFETCHED;
			} else {
				mediaPlayer.start();
			}			
		}		
	}
}
