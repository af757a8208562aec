package com.nokia.mid.ui;

public interface DirectGraphics {
	/**
	 * Fills the polygon of nPoints corners read from xPoints[xOffset..] and yPoints[yOffset..].
	 * argbColor carries alpha in its top byte and is blended over what is already drawn.
	 */
	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);
}
