package javax.microedition.lcdui;

/**
 * MIDP drawing surface. The Android side is AndroidDisplayGraphics. An anchor of 0 means TOP|LEFT.
 */
public abstract class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	public abstract void drawImage(Image img, int x, int y, int anchor);

	public abstract void drawRegion(Image src, int xSrc, int ySrc, int width, int height,
			int transform, int xDest, int yDest, int anchor);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void drawRect(int x, int y, int width, int height);

	public abstract void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);

	public abstract void drawString(String str, int x, int y, int anchor);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3);

	public abstract void setClip(int x, int y, int width, int height);

	public abstract int getClipX();

	public abstract int getClipY();

	public abstract int getClipWidth();

	public abstract int getClipHeight();

	/**
	 * Takes 0x00RRGGBB; any top byte is ignored.
	 */
	public abstract void setColor(int rgb);

	public abstract int getColor();

	public abstract Font getFont();

	public abstract void setFont(Font font);

	/**
	 * Not MIDP. Brings back the state of a fresh Graphics: black, the default font and a clip over
	 * the whole surface.
	 */
	public abstract void resetGraphics();
}
