package javax.microedition.lcdui;

import android.view.View;
import android.widget.TextView;

import com.yc.framework.core.JavaApplicationManager;

/**
 * A message that the device shows as a dialog over the current displayable, closed after its
 * timeout in milliseconds. An alert without a title is not shown.
 */
public class Alert extends Screen {
	/** Timeout of an alert that stays until the user dismisses it. */
	public static final int FOREVER = -2;
	private static final int DEFAULT_TIMEOUT = 2000;

	private final String title;
	private final String alertText;
	private final AlertType type;
	private int timeout = DEFAULT_TIMEOUT;

	public Alert(String title) {
		this(title, null, null, null);
	}

	/** The image is not shown. */
	public Alert(String title, String alertText, Image alertImage, AlertType alertType) {
		this.title = title;
		this.alertText = alertText;
		this.type = alertType;
	}

	public int getDisplayableType() {
		return 5;
	}

	public String getTitle() {
		return title;
	}

	public AlertType getType() {
		return type;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int time) {
		timeout = time;
	}

	public int getDefaultTimeout() {
		return DEFAULT_TIMEOUT;
	}

	/** A text view with the alert text, made on first use. */
	public View getView() {
		if (super.getView() == null) {
			TextView text = new TextView(JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity());
			text.setText(alertText);
			setView(text);
		}
		return super.getView();
	}
}
