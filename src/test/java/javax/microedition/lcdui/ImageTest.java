/*
 * Checks Image creation and pixel access on a fresh MIDPDevice: RGB arrays with and without alpha,
 * region copies under sprite transforms, decoding of PNG bytes, and immutable snapshots of mutable
 * images. Each test reads the pixels back with getRGB and compares them as ARGB ints.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.plugin.device.MIDPDevice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.yc.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class ImageTest {
	@Before
	public void setUp() {
		DeviceManager.device = new MIDPDevice();
	}

	@Test
	public void rgbImageKeepsAlphaOnlyWhenAsked() {
		int[] argb = { 0x00123456, 0x80FFFFFF };
		int[] px = new int[2];
		// Without processAlpha the alpha byte is forced to 0xFF, so even the fully transparent
		// first pixel reads back as opaque.
		Image.createRGBImage(argb, 2, 1, false).getRGB(px, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(new int[] { 0xFF123456, 0xFFFFFFFF }, px);
		Image.createRGBImage(argb, 2, 1, true).getRGB(px, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(argb, px);
	}

	@Test
	public void regionTransformsSwapSidesOnlyForQuarterTurns() {
		Image src = Image.createRGBImage(new int[8], 4, 2, true);
		// The region is 3 wide and 2 high; a quarter turn gives 2×3, while a mirror keeps 3×2.
		Image rot = Image.createImage(src, 1, 0, 3, 2, Sprite.TRANS_ROT90);
		Image mirror = Image.createImage(src, 1, 0, 3, 2, Sprite.TRANS_MIRROR);
		assertArrayEquals(new int[] { 2, 3, 3, 2 },
				new int[] { rot.getWidth(), rot.getHeight(), mirror.getWidth(), mirror.getHeight() });
	}

	@Test
	public void imageFromPngBytes() throws Exception {
		// The PNG is built with java.awt and ImageIO on the JVM running the test, then decoded by
		// the device.
		BufferedImage png = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
		png.setRGB(1, 1, 0xFF0000FF);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(png, "png", out);
		byte[] bytes = out.toByteArray();
		Image img = DeviceManager.device.createImage(bytes, 0, bytes.length);
		assertEquals(3, img.getWidth());
		assertEquals(2, img.getHeight());
		int[] px = new int[1];
		img.getRGB(px, 0, 1, 1, 1, 1, 1);
		assertEquals(0xFF0000FF, px[0]);
	}

	@Test
	public void immutableCopyIsASnapshot() {
		Image mutable = Image.createImage(2, 1);
		Image copy = DeviceManager.device.createImage(mutable);
		// Red drawn at (0,0) of the mutable image after the copy was taken must not appear in the
		// copy, which keeps the white of a new image.
		mutable.getGraphics().drawImage(Image.createRGBImage(new int[] { 0xFFFF0000 }, 1, 1, false), 0, 0, 0);
		int[] px = new int[2];
		copy.getRGB(px, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(new int[] { 0xFFFFFFFF, 0xFFFFFFFF }, px);
		assertTrue(mutable.isMutable());
		assertFalse(copy.isMutable());
		// An immutable image refuses getGraphics with an IllegalStateException.
		try {
			copy.getGraphics();
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
