package javax.microedition.lcdui;

import android.view.View;

/**
 * Something that can be made current on the Display: a Canvas, a Screen or an Alert.
 */
public abstract class Displayable {
	private View view;
	CommandListener commandListener;

	/**
	 * 0 Canvas, 1 GameCanvas, 2 to 4 Screens with their own View, 5 Alert. Not MIDP.
	 */
	public abstract int getDisplayableType();

	/** The Android view that shows this displayable. Not MIDP. */
	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setCommandListener(CommandListener l) {
		commandListener = l;
	}
}
