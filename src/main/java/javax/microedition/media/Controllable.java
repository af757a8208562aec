package javax.microedition.media;

/**
 * An object whose behaviour can be adjusted through named controls.
 */
public interface Controllable {
	/**
	 * Returns null when the type is not supported.
	 */
	public Control getControl(String controlType);

	public Control[] getControls();
}
