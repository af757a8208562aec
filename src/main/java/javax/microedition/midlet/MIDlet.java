package javax.microedition.midlet;

import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.util.MIDletAccess;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * A J2ME application. JavaApplicationManager creates it with its public no-argument constructor
 * and drives startApp and destroyApp through getMidletAccess.
 */
public abstract class MIDlet {
	private final MIDletAccess midletAccess = new MIDletAccess() {
		public void startApp() throws MIDletStateChangeException {
			MIDlet.this.startApp();
		}

		public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
			MIDlet.this.destroyApp(unconditional);
		}
	};

	public MIDlet() {
	}

	/** Not MIDP. */
	public MIDletAccess getMidletAccess() {
		return midletAccess;
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/** A key of assets/META-INF/MANIFEST.MF. */
	public final String getAppProperty(String key) {
		return JavaApplicationManager.getInstance().getAppProperty(midletAccess, key);
	}

	/**
	 * Ends the app. destroyApp is not called: as in MIDP, the MIDlet has cleaned up before it
	 * calls this.
	 */
	public final void notifyDestroyed() {
		JavaApplicationManager.getInstance().notifyExit();
	}

	public final boolean platformRequest(String URL) throws ConnectionNotFoundException {
		return JavaApplicationManager.getInstance().platformRequest(URL);
	}
}
