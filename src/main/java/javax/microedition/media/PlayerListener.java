package javax.microedition.media;

/**
 * Receives the events of the players it is added to.
 */
public interface PlayerListener {
	public static final String STARTED = "started";
	public static final String STOPPED = "stopped";
	public static final String END_OF_MEDIA = "endOfMedia";
	public static final String CLOSED = "closed";
	public static final String ERROR = "error";

	public void playerUpdate(Player player, String event, Object eventData);
}
