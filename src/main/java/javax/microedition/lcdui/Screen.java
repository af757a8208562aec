package javax.microedition.lcdui;

/**
 * A displayable shown through its own Android view (getView) instead of the game surface.
 */
public abstract class Screen extends Displayable {
}
