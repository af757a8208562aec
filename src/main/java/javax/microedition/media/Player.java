/*
 * Plays one media source, made by Manager through the device. The control calls move it between
 * the state constants below, and getState reports where it stands. Listeners receive its events as
 * PlayerListener strings.
 */
package javax.microedition.media;

/**
 * Plays one media source. States run UNREALIZED, REALIZED, PREFETCHED, STARTED; CLOSED is final.
 */
public interface Player extends Controllable {
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;
	/**
	 * CLOSED is 0, below every live state, so getState returns 0 after close.
	 */
	public static final int CLOSED = 0;

	public void realize() throws MediaException;

	public void prefetch() throws MediaException;

	public void start() throws MediaException;

	public void stop() throws MediaException;

	public void deallocate();

	public void close();

	/**
	 * Returns the media time actually set, which can differ from now.
	 */
	public long setMediaTime(long now) throws MediaException;

	public long getMediaTime();

	public int getState();

	public long getDuration();

	public String getContentType();

	/**
	 * -1 loops until stopped.
	 */
	public void setLoopCount(int count);

	public void addPlayerListener(PlayerListener playerListener);

	public void removePlayerListener(PlayerListener playerListener);
}
