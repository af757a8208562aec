package yc.game;

/**
 * A rectangle: top-left corner (x0, y0), width w and height h.
 */
public class Rect {
	public int x0;
	public int y0;
	public int w;
	public int h;

	public Rect(int x0, int y0, int w, int h) {
		this.x0 = x0;
		this.y0 = y0;
		this.w = w;
		this.h = h;
	}
}
