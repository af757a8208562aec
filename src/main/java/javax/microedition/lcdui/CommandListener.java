/*
 * Callback that Display calls with a command and the current displayable it was set on.
 */
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command c, Displayable d);
}
