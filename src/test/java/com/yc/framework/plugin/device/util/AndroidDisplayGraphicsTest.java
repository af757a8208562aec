/*
 * Checks MIDP graphics on a fresh MIDPDevice that is set as DeviceManager.device before each test.
 * refreshScreenBuffer resets the clip to the full buffer and the colour to black. drawImage places
 * a 2×2 red image by its anchor point and clips it to the target image.
 */
package com.yc.framework.plugin.device.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.plugin.device.MIDPDevice;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.yc.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class AndroidDisplayGraphicsTest {
	private static final int R = 0xFFFF0000, W = 0xFFFFFFFF;
	private MIDPDevice device;

	@Before
	public void setUp() {
		device = new MIDPDevice();
		DeviceManager.device = device;
	}

	@Test
	public void resetBringsBackFullClipAndBlack() {
		device.initScreenBuffers(40, 20);
		Graphics g = device.getGraphics();
		g.setClip(1, 2, 10, 8);
		// The alpha byte 0x7F is dropped, so getColor returns only the RGB part.
		g.setColor(0x7F123456);
		assertEquals(0x123456, g.getColor());

		device.refreshScreenBuffer();
		assertArrayEquals(new int[] { 0, 0, 40, 20 },
				new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
		assertEquals(0, g.getColor());
	}

	@Test
	public void drawImageHonoursAnchors() {
		Image target = Image.createImage(4, 3);
		Image dot = Image.createRGBImage(new int[] { R, R, R, R }, 2, 2, true);
		Graphics g = target.getGraphics();
		// BOTTOM|RIGHT at (4,3) puts the dot's lower-right corner at the target's corner, covering
		// x 2–3 and y 1–2. HCENTER|VCENTER at (1,1) covers x 0–1 and y 0–1. Undrawn pixels stay
		// the white of a new image.
		g.drawImage(dot, 4, 3, Graphics.BOTTOM | Graphics.RIGHT);
		g.drawImage(dot, 1, 1, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(dot, -5, 0, Graphics.TOP | Graphics.LEFT); // wholly beside the image: nothing
		int[] px = new int[12];
		target.getRGB(px, 0, 4, 0, 0, 4, 3);
		assertArrayEquals(new int[] {
				R, R, W, W,
				R, R, R, R,
				W, W, R, R }, px);
	}
}
