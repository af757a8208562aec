package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.yc.framework.plugin.device.util.AndroidFontManager;

/**
 * MIDP font backed by an Android Paint. The pixel size of SIZE_SMALL, SIZE_MEDIUM and SIZE_LARGE
 * comes from AndroidFontManager, read when the font is made.
 */
public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private final Paint paint = new Paint();
	private final int height;
	private final int baseline;

	private Font(int face, int style, int size) {
		paint.setAntiAlias(true);
		// MIDP plain, bold and italic bits match Typeface NORMAL, BOLD and ITALIC.
		paint.setTypeface(Typeface.defaultFromStyle(style & 3));
		if (size == SIZE_SMALL)
			paint.setTextSize(AndroidFontManager.SIZE_SMALL);
		else if (size == SIZE_LARGE)
			paint.setTextSize(AndroidFontManager.SIZE_LARGE);
		else
			paint.setTextSize(AndroidFontManager.SIZE_MEDIUM);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent;
		baseline = -fm.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Distance from the top of the text to its baseline.
	 */
	public int getBaselinePosition() {
		return baseline;
	}

	/**
	 * Not MIDP. The paint that draws this font; the graphics sets its colour before each string.
	 */
	public Paint getPaint() {
		return paint;
	}
}
