package javax.microedition.media;

/**
 * Marker for the controls a player offers, such as VolumeControl.
 */
public interface Control {
}
