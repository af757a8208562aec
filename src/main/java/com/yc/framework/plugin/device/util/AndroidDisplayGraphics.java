package com.yc.framework.plugin.device.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nokia.mid.ui.DirectGraphics;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Graphics on an Android Canvas over a Bitmap: the RGB_565 screen buffer or a mutable image.
 * Anti-aliasing is off, so shapes stay on whole pixels. ARGB images and DirectGraphics colours are
 * blended over the target (source over).
 */
public class AndroidDisplayGraphics extends Graphics implements DirectGraphics {

	/**
	 * a, b, d, e of x' = a*x + b*y, y' = d*x + e*y for each Sprite transform 0 to 7. A negative
	 * factor also shifts by the side it flips, so the result stays in the destination box. The
	 * transforms from 4 up swap width and height.
	 */
	private static final int[][] TRANSFORMS = {
		{ 1, 0, 0, 1 },		// TRANS_NONE
		{ 1, 0, 0, -1 },	// TRANS_MIRROR_ROT180: upside down
		{ -1, 0, 0, 1 },	// TRANS_MIRROR
		{ -1, 0, 0, -1 },	// TRANS_ROT180
		{ 0, 1, 1, 0 },		// TRANS_MIRROR_ROT270: x and y swap
		{ 0, -1, 1, 0 },	// TRANS_ROT90, clockwise
		{ 0, 1, -1, 0 },	// TRANS_ROT270
		{ 0, -1, -1, 0 } };	// TRANS_MIRROR_ROT90

	private final Bitmap bitmap;
	private final Canvas canvas;
	private final Paint fillPaint = new Paint();
	private final Paint strokePaint = new Paint();
	private final Paint imagePaint = new Paint();
	private final Paint argbPaint = new Paint();
	private final Path path = new Path();
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();
	private final RectF rectF = new RectF();
	private int clipX, clipY, clipWidth, clipHeight;
	private int color;
	private Font font;
	private int saveCount;

	public AndroidDisplayGraphics(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		saveCount = canvas.save();
		strokePaint.setStyle(Paint.Style.STROKE);
		values[8] = 1;
		resetGraphics();
	}

	@Override
	public void resetGraphics() {
		setColor(0);
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		setClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	private static Bitmap bitmapOf(Image img) {
		if (img.isMutable())
			return ((AndroidMutableImage) img).getBitmap();
		return ((AndroidImmutableImage) img).getBitmap();
	}

	/**
	 * Left edge of a box of the given width anchored at x: HCENTER centres it, RIGHT ends it at x,
	 * anything else starts it at x.
	 */
	private static int anchorX(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - width / 2;
		if ((anchor & RIGHT) != 0)
			return x - width;
		return x;
	}

	/**
	 * Top edge of a box of the given height anchored at y: VCENTER centres it, BOTTOM ends it at
	 * y, anything else starts it at y.
	 */
	private static int anchorY(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - height / 2;
		if ((anchor & BOTTOM) != 0)
			return y - height;
		return y;
	}

	@Override
	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = bitmapOf(img);
		int left = anchorX(x, b.getWidth(), anchor);
		// one wholly beside the canvas shows nothing (Robolectric's legacy canvas fails on it)
		if (left < canvas.getWidth() && left + b.getWidth() > 0)
			canvas.drawBitmap(b, left, anchorY(y, b.getHeight(), anchor), imagePaint);
	}

	/**
	 * The region is drawn into its box at the anchored place, and the transform turns it within
	 * that box about the box's corner.
	 */
	@Override
	public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform,
			int xDest, int yDest, int anchor) {
		int[] t = TRANSFORMS[transform];
		boolean swap = transform >= 4;
		int dx = anchorX(xDest, swap ? height : width, anchor);
		int dy = anchorY(yDest, swap ? width : height, anchor);
		srcRect.set(xSrc, ySrc, xSrc + width, ySrc + height);
		dstRect.set(dx, dy, dx + width, dy + height);
		values[0] = t[0];
		values[1] = t[1];
		values[2] = (t[0] < 0 ? width : 0) + (t[1] < 0 ? height : 0);
		values[3] = t[2];
		values[4] = t[3];
		values[5] = (t[2] < 0 ? width : 0) + (t[3] < 0 ? height : 0);
		matrix.setValues(values);
		matrix.preTranslate(-dx, -dy);
		matrix.postTranslate(dx, dy);
		canvas.save();
		canvas.concat(matrix);
		canvas.drawBitmap(bitmapOf(src), srcRect, dstRect, imagePaint);
		canvas.restore();
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, strokePaint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, strokePaint);
	}

	@Override
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		rectF.set(x, y, x + width, y + height);
		canvas.drawRoundRect(rectF, arcWidth / 2f, arcHeight / 2f, strokePaint);
	}

	/**
	 * The text box is stringWidth wide and getHeight high. BASELINE puts the baseline at y;
	 * otherwise the box is anchored like an image.
	 */
	@Override
	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.getPaint();
		p.setColor(fillPaint.getColor());
		int baseline = (anchor & BASELINE) != 0 ? y
				: anchorY(y, font.getHeight(), anchor) + font.getBaselinePosition();
		canvas.drawText(str, anchorX(x, font.stringWidth(str), anchor), baseline, p);
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, fillPaint);
	}

	@Override
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		int[] xs = { x1, x2, x3 };
		int[] ys = { y1, y2, y3 };
		fillPath(xs, 0, ys, 0, 3, fillPaint);
	}

	@Override
	public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
		argbPaint.setColor(argbColor);
		fillPath(xPoints, xOffset, yPoints, yOffset, nPoints, argbPaint);
	}

	private void fillPath(int[] xs, int xOffset, int[] ys, int yOffset, int n, Paint paint) {
		path.reset();
		path.moveTo(xs[xOffset], ys[yOffset]);
		for (int i = 1; i < n; i++)
			path.lineTo(xs[xOffset + i], ys[yOffset + i]);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * The clip replaces the previous one; it is not intersected with it.
	 */
	@Override
	public void setClip(int x, int y, int width, int height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
		canvas.restoreToCount(saveCount);
		saveCount = canvas.save();
		canvas.clipRect(clipX, clipY, clipX + width, clipY + height);
	}

	@Override
	public int getClipX() {
		return clipX;
	}

	@Override
	public int getClipY() {
		return clipY;
	}

	@Override
	public int getClipWidth() {
		return clipWidth;
	}

	@Override
	public int getClipHeight() {
		return clipHeight;
	}

	@Override
	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		fillPaint.setColor(0xFF000000 | color);
		strokePaint.setColor(0xFF000000 | color);
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public Font getFont() {
		return font;
	}

	@Override
	public void setFont(Font font) {
		this.font = font;
	}
}
