package yc.game;

import com.yc.framework.core.DeviceManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static helpers of the game. Images are loaded by name from "/bin/" + name + ".png" (".jpg" for
 * loadImageJpg). Arrays saved by saveArrayShort1/saveArrayInt1 are a short count followed by the
 * values; a null array is written as count 0 and read back as null.
 */
public class Tools {

	private static final Random rnd = new Random();

	/**
	 * Tile used by fillPolygon, kept with the colour it was made with.
	 */
	public static Image PolygonImage;
	private static int polygonColor;
	private static final int POLYGON_TILE = 16;

	public static Image loadImage(String name) {
		return createImage("/bin/" + name + ".png");
	}

	/**
	 * Returns img when it is already loaded, otherwise loads the image of that name.
	 */
	public static Image loadImage(String name, Image img) {
		return img != null ? img : loadImage(name);
	}

	public static Image loadImageJpg(String name) {
		return createImage("/bin/" + name + ".jpg");
	}

	private static Image createImage(String path) {
		try {
			return Image.createImage(path);
		} catch (Exception e) {
			System.out.println("Tools: cannot load image " + path);
			return null;
		}
	}

	/**
	 * The resource as a stream, or null when it does not exist.
	 */
	public static InputStream getResourceAsStream(String name) {
		try {
			return DeviceManager.device.getResourceAsStream(name);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The resource as a DataInputStream, or null when it does not exist.
	 */
	public static DataInputStream getFileStream(String name) {
		InputStream is = getResourceAsStream(name);
		return is == null ? null : new DataInputStream(is);
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int random(int min, int max) {
		if (max < min) {
			int t = min;
			min = max;
			max = t;
		}
		return min + rnd.nextInt(max - min + 1);
	}

	/**
	 * A random number from 0 to n - 1.
	 */
	public static int getRandomInt(int n) {
		return n > 0 ? rnd.nextInt(n) : 0;
	}

	/**
	 * True with a chance of percent in 100.
	 */
	public static boolean isHappened(int percent) {
		return isHappened(percent, 100);
	}

	/**
	 * True with a chance of n in base.
	 */
	public static boolean isHappened(int n, int base) {
		return base > 0 && rnd.nextInt(base) < n;
	}

	/**
	 * Whether (x, y) lies in the rectangle whose corners are (x1, y1) and (x2, y2).
	 */
	public static boolean isPointInRect(int x, int y, int x1, int y1, int x2, int y2) {
		return x >= x1 && x <= x2 && y >= y1 && y <= y2;
	}

	/**
	 * rect is {left, top, right, bottom}.
	 */
	public static boolean isPointInRect(int x, int y, short[] rect) {
		return isPointInRect(x, y, rect[0], rect[1], rect[2], rect[3]);
	}

	/**
	 * Whether two boxes {left, top, right, bottom} overlap; boxes that only touch do not.
	 */
	public static boolean isRectIntersect(short[] a, short[] b) {
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/**
	 * As isRectIntersect, but a missing (null) box intersects nothing.
	 */
	public static boolean isRectIntersect2(short[] a, short[] b) {
		return a != null && b != null && isRectIntersect(a, b);
	}

	/**
	 * As isRectIntersect2, but boxes that touch at an edge count as intersecting.
	 */
	public static boolean isRectIntersect4(short[] a, short[] b) {
		return a != null && b != null && a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/**
	 * The angle of the vector (x, y) in 256ths of a turn, 0..255: 0 points right, 64 down (screen
	 * y grows downwards), 128 left, 192 up.
	 */
	public static int arcTan(int x, int y) {
		return (int) Math.round(Math.atan2(y, x) * 128 / Math.PI) & 0xFF;
	}

	/**
	 * len * cos(angle), angle in 256ths of a turn.
	 */
	public static int lenCos(int len, int angle) {
		return (int) Math.round(len * Math.cos(angle * Math.PI / 128));
	}

	/**
	 * len * sin(angle), angle in 256ths of a turn.
	 */
	public static int lenSin(int len, int angle) {
		return (int) Math.round(len * Math.sin(angle * Math.PI / 128));
	}

	public static int sqrt(int n) {
		return n <= 0 ? 0 : (int) Math.sqrt(n);
	}

	/**
	 * base to the power exp.
	 */
	public static int exponent(int base, int exp) {
		int r = 1;
		for (int i = 0; i < exp; i++) {
			r *= base;
		}
		return r;
	}

	/**
	 * One part of a time given in milliseconds: unit 2 hours, 1 minutes (0..59), 0 seconds (0..59).
	 */
	public static int getTime(byte unit, int time) {
		switch (unit) {
			case 2:
				return time / 3600000;
			case 1:
				return time / 60000 % 60;
			default:
				return time / 1000 % 60;
		}
	}

	/**
	 * Draws a string in the current font, with an outline in outlineColor unless it is -1.
	 */
	public static void afficheSmall(Graphics g, String s, int x, int y, int anchor, int color, int outlineColor) {
		FontDrawer.drawDualString(g, s, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor, color, outlineColor);
	}

	/**
	 * Fills the rectangle with an ARGB colour, so a colour with alpha below 0xFF shows what lies
	 * under it. A small tile of the colour is made once per colour and repeated over the area.
	 */
	public static void fillPolygon(Graphics g, int x, int y, int w, int h, int argb) {
		if (PolygonImage == null || polygonColor != argb) {
			int[] rgb = new int[POLYGON_TILE * POLYGON_TILE];
			for (int i = rgb.length - 1; i >= 0; i--) {
				rgb[i] = argb;
			}
			PolygonImage = Image.createRGBImage(rgb, POLYGON_TILE, POLYGON_TILE, true);
			polygonColor = argb;
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setClip(x, y, w, h);
		for (int i = 0; i < h; i += POLYGON_TILE) {
			for (int j = 0; j < w; j += POLYGON_TILE) {
				g.drawImage(PolygonImage, x + j, y + i, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(cx, cy, cw, ch);
	}

	/**
	 * Splits s into lines no wider than width in font. '&' and '\n' end a line.
	 */
	public static String[] breakLongMsg(String s, Font font, int width) {
		Vector lines = new Vector();
		if (s != null) {
			int start = 0, w = 0;
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '&' || c == '\n') {
					lines.addElement(s.substring(start, i));
					start = i + 1;
					w = 0;
					continue;
				}
				int cw = font.charWidth(c);
				if (w + cw > width && i > start) {
					lines.addElement(s.substring(start, i));
					start = i;
					w = 0;
				}
				w += cw;
			}
			if (start < s.length()) {
				lines.addElement(s.substring(start));
			}
		}
		String[] r = new String[lines.size()];
		lines.copyInto(r);
		return r;
	}

	/**
	 * breakLongMsg in the small default font.
	 */
	public static String[] breakString(String s, int width) {
		return breakLongMsg(s, dConfig.F_SMALL_DEFAULT, width);
	}

	/**
	 * Draws s wrapped to the box {id, x, y, w, h} (box[0] is not used), its first line yOff pixels
	 * below the box top, clipped to the box. Returns the height of the whole text.
	 */
	public static int drawScrollString(Graphics g, String s, int yOff, short[] box, int anchor, int color) {
		Font font = g.getFont();
		String[] lines = breakLongMsg(s, font, box[3]);
		int lh = font.getHeight();
		int x = box[1];
		if ((anchor & Graphics.HCENTER) != 0) {
			x += box[3] >> 1;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x += box[3];
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setClip(box[1], box[2], box[3], box[4]);
		g.setColor(color);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], x, box[2] + yOff + i * lh, (anchor & ~(Graphics.VCENTER | Graphics.BOTTOM)) | Graphics.TOP);
		}
		g.setClip(cx, cy, cw, ch);
		return lines.length * lh;
	}

	public static void saveArrayShort1(short[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeShort(0);
			return;
		}
		dos.writeShort(a.length);
		for (int i = 0; i < a.length; i++) {
			dos.writeShort(a[i]);
		}
	}

	public static short[] readArrayShort1(DataInputStream dis) throws IOException {
		int n = dis.readShort();
		if (n <= 0) {
			return null;
		}
		short[] a = new short[n];
		for (int i = 0; i < n; i++) {
			a[i] = dis.readShort();
		}
		return a;
	}

	public static void saveArrayInt1(int[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeShort(0);
			return;
		}
		dos.writeShort(a.length);
		for (int i = 0; i < a.length; i++) {
			dos.writeInt(a[i]);
		}
	}

	public static int[] readArrayInt1(DataInputStream dis) throws IOException {
		int n = dis.readShort();
		if (n <= 0) {
			return null;
		}
		int[] a = new int[n];
		for (int i = 0; i < n; i++) {
			a[i] = dis.readInt();
		}
		return a;
	}
}
