/*
 * Checks that fonts from Font.getFont report a positive height, a baseline within that height, and
 * widths that grow with the length of the string. It also checks that paint text size rises from
 * size 8 to SIZE_MEDIUM to SIZE_LARGE.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.yc.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class FontTest {
	@Test
	public void metricsArePositiveAndSizesOrdered() {
		Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 8);
		Font medium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		Font large = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
		assertTrue(small.getHeight() > 0);
		assertTrue(small.getBaselinePosition() > 0 && small.getBaselinePosition() <= small.getHeight());
		assertTrue(small.stringWidth("ab") > small.charWidth('a'));
		assertTrue(small.getPaint().getTextSize() < medium.getPaint().getTextSize());
		assertTrue(medium.getPaint().getTextSize() < large.getPaint().getTextSize());
	}
}
