package com.yc.framework.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The view that shows the virtual screen.
 */
public interface SurfaceUpdater {
	/**
	 * Shows the virtual screen; clip is the changed area, null for the whole screen.
	 */
	void updateSurface(Rect clip);

	View getSurfaceView();

	/** False while a frame is being drawn onto the surface. */
	boolean isFinishRepaint();

	Bitmap getVirtualScreen();
}
