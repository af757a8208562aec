package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image-module group: one image cut into rectangular modules.
 * Record (big-endian): UTF image name (loaded with Tools.loadImage, i.e. "/bin/" + name + ".png"),
 * short n, then n times short x, short y, short w, short h (the module rectangles in the image).
 * Flip values for drawModule: 0 none, 1 mirror horizontally, 2 mirror vertically, 3 both.
 */
public class ContractionMLG {

	private static final int[] FLIP_TRANS = { Sprite.TRANS_NONE, Sprite.TRANS_MIRROR,
			Sprite.TRANS_MIRROR_ROT180, Sprite.TRANS_ROT180 };

	private Image image;
	/**
	 * x, y, w, h of each module, four shorts per module.
	 */
	private short[] modules;
	private Image[] moduleImages;

	public static ContractionMLG read(DataInputStream dis) throws IOException {
		ContractionMLG mlg = new ContractionMLG();
		String name = dis.readUTF();
		int n = dis.readShort();
		mlg.modules = new short[n << 2];
		for (int i = 0; i < mlg.modules.length; i++) {
			mlg.modules[i] = dis.readShort();
		}
		mlg.image = Tools.loadImage(name);
		return mlg;
	}

	public void destroy() {
		image = null;
		moduleImages = null;
	}

	/**
	 * Cuts every module into an image of its own. With release set, the whole image is dropped
	 * afterwards and the modules are drawn from their own images only.
	 */
	public void getAllModuleImage(boolean release) {
		if (image == null) {
			return;
		}
		int n = modules.length >> 2;
		moduleImages = new Image[n];
		for (int i = 0; i < n; i++) {
			int w = getModuleWidth(i), h = getModuleHeight(i);
			if (w > 0 && h > 0) {
				moduleImages[i] = Image.createImage(image, modules[i << 2], modules[(i << 2) + 1], w, h,
						Sprite.TRANS_NONE);
			}
		}
		if (release) {
			image = null;
		}
	}

	public int getModuleWidth(int module) {
		return modules[(module << 2) + 2];
	}

	public int getModuleHeight(int module) {
		return modules[(module << 2) + 3];
	}

	/**
	 * Draws a module with its anchor point (Graphics anchor; 0 means TOP | LEFT) at (x, y).
	 */
	public void drawModule(Graphics g, int module, int x, int y, int anchor, int flip) {
		if (module < 0 || module >= modules.length >> 2) {
			return;
		}
		int w = getModuleWidth(module), h = getModuleHeight(module);
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= w >> 1;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= w;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= h >> 1;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= h;
		}
		int trans = FLIP_TRANS[flip & 3];
		Image m = moduleImages == null ? null : moduleImages[module];
		if (m != null) {
			g.drawRegion(m, 0, 0, w, h, trans, x, y, Graphics.TOP | Graphics.LEFT);
		} else if (image != null && w > 0 && h > 0) {
			g.drawRegion(image, modules[module << 2], modules[(module << 2) + 1], w, h, trans, x, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}
}
