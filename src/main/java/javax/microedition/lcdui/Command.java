package javax.microedition.lcdui;

/**
 * A command the user can give; it reaches the current displayable's CommandListener.
 */
public class Command {
	private final String label;
	private final int commandType;
	private final int priority;

	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}

	public String getLabel() {
		return label;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getPriority() {
		return priority;
	}
}
