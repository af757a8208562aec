package javax.microedition.lcdui;

/**
 * Kind of an Alert. Alerts of these three kinds with timeout 0 stay up until dismissed.
 */
public class AlertType {
	public static final AlertType ALARM = new AlertType();
	public static final AlertType CONFIRMATION = new AlertType();
	public static final AlertType WARNING = new AlertType();

	protected AlertType() {
	}
}
