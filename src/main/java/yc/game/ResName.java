/*
 * Holds resource locations as static paths, static image slots that other code can read and
 * assign, and three helpers. initResName scans a text resource line by line and stops at an HTML
 * closing tag or end of stream, keeping none of the lines. breakLongMsg splits a string on '&'
 * into an array. initImage loads a single image into gengduo, guarded by a check on image1.
 */
package yc.game;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class ResName {
	public static final int ResCount = 15; // 资源数目

	public static String ANI_PATH = "/bin/split/";

	public static String SCRIPT_PATH = "/bin/Script/";

	public static int resType = 0; // 资源类型

	public static String FN_ANIMATION = "/bin/ani/animation.bin"; // 动画文件

	public static String FN_OP = "/bin/ani/choice.bin"; // 选项文件

	public static String FN_CONFIG = "/bin/ani/config.bin"; // 配置文件

	public static String STR_FN_CSS = "/bin/ani/CSS.bin"; // CSS文件

	public static String FN_FLYDATA = "/bin/ani/flyer.bin"; // 飞行敌人数据文件

	public static String FN_GAME_DATA = "/bin/ani/gameData.bin"; // 游戏数据文件

	public static String KEY_MAP_FILENAME = "/bin/ani/keyArray.bin"; // 键对照文件

	public static String FN_MAP = "/bin/ani/map.bin"; // 地图信息文件

	public static String FN_SCRIPT_CONFIG = "/bin/ani/questvar.bin"; // 脚本变量配置文件

	public static String FN_CG = "/bin/ani/res.bin"; // 图片文件

	public static String FN_SCENE = "/bin/ani/scenes.bin"; // 场景文件

	public static String FN_SCRIPT = "/bin/ani/script.bin"; // 脚本文件

	public static String FN_STRING = "/bin/ani/string.bin"; // 字符串文件

	public static String FILE_UIDATA = "/bin/ani/uiform.bin"; // ui配置文件

	public static String FILE_UIANI = "/bin/ani/uires.bin"; // uianimation文件

	// /////////////////////图片/////////////////////////////////

	public static Image image1 = null;

	public static Image image2 = null;

	public static Image image3 = null;

	public static Image image4 = null;

	public static Image image5 = null;

	public static Image img1 = null;

	public static Image img2 = null;

	public static Image img3 = null;

	public static Image img4 = null;

	public static Image img5 = null;

	public static Image lock = null;

	public static Image fengmian = null;

	public static Image ditu_senlin = null;

	public static Image ditu_xiaozhen = null;

	public static Image ditu_huangye = null;

	public static Image ditu_chezhan = null;

	public static Image ditu_hepan = null;

	public static Image tongyong = null;

	public static Image img_ygm = null;

	public static Image img_yzb = null;

	public static Image LV1 = null;
	public static Image LV2 = null;
	public static Image LV3 = null;
	public static Image yinxiaok = null;
	public static Image yinxiaog = null;
	public static Image lianji = null;

	// 图片
	public static Image hongping = null; // 红瓶
	public static Image hongping1 = null;
	public static Image hongping2 = null;
	public static Image hongping3 = null;

	public static Image help1 = null;
	public static Image help2 = null;
	public static Image kuang = null;
	// ---金币图片
	public static Image img_01yuan = null;
	public static Image img_1yuan = null;
	public static Image img_2yuan = null;
	public static Image img_4yuan = null;
	public static Image img_6yuan = null;
	public static Image img_8yuan = null;
	public static Image img_10yuan = null;
	public static Image xunzhang_zong = null;
	public static Image xunzhang_tong = null;
	public static Image xunzhang_yin = null;
	public static Image xunzhang_jin = null;
	public static Image gongji_kai = null;
	public static Image gongji_guan = null;
	public static Image fanhui = null;
	public static Image xue_img = null;
	public static Image daodan_daoyinimg = null;

	public static Image tianhuo = null; // 天火
	public static Image bingdong = null; // 冰冻
	public static Image xuankuang = null;

	// 漫画logo图片
	public static Image logo_manhua1 = null;

	public static Image logo_manhua2 = null;

	public static Image logo_manhua3 = null;

	public static Image logo_manhua4 = null;

	// 文字logo图片
	public static Image logo_string1 = null;

	public static Image logo_string2 = null;

	public static Image logo_string3 = null;

	public static Image logo_string4 = null;

	public static Image jiao1 = null;

	public static Image jiao2 = null;

	public static Image gengduo = null;

	public static Image shengli = null;

	public static Image shibai = null;


	/********
	 * 加载资源名称文件
	 *******/

	public static BufferedReader bufread;

	/**
	 * Errors are printed and swallowed, so callers get no signal that the resource was missing or
	 * unreadable.
	 */
	public static void initResName() {
		DataInputStream dis = null;
		try {
			dis = Tools.getFileStream("/bin/ani/reName");

			// InputStreamReader without a charset decodes with the platform default encoding, so
			// non-ASCII text depends on the device.
			BufferedReader bf = new BufferedReader(new InputStreamReader(dis));

			String responseLine;
			// Each line is read and dropped, so the loop only advances the stream; nothing is
			// stored in bufread or returned.
			while ((responseLine = bf.readLine()) != null) {
				// Either case of the closing tag ends the scan early; without one, reading
				// continues to end of stream.
				if ((responseLine.indexOf("</HTML>") != -1)
						|| (responseLine.indexOf("</html>") != -1))
					break;

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Only the underlying stream is closed here, and a failure while closing is ignored.
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 按'&'拆分长消息
	 * 
	 * @param msg
	 *            传入内容
	 * @return 返回数组
	 */
	public static String[] breakLongMsg(String msg) {
		// Starts with capacity 10 and grows by 5, so long messages only cost extra copies, never a
		// failure.
		Vector lines = new Vector(10, 5);
		StringBuffer sbuf = new StringBuffer();

		int i;
		int msgLen = msg.length();

		for (i = 0; i < msgLen; i++) {
			char c = msg.charAt(i);
			// Each '&' ends the current piece even if it is empty, so "a&&b" yields "a", "" and
			// "b".
			if (c == '&') {
				lines.addElement(sbuf.toString());
				// 清除sbuf
				sbuf.delete(0, sbuf.length());
			} else {
				sbuf.append(c);
			}
		}

		// After the loop i always equals msgLen; the length check only drops an empty tail, so
		// "a&" gives just "a" with no trailing empty entry.
		if (i == msgLen && sbuf.length() > 0) {
			lines.addElement(sbuf.toString());
		}

		int size = lines.size();
		// A message of only "&" still yields one empty string, because the separator itself added
		// an entry.
		if (size > 0) {
			String[] ss = new String[size];
			for (i = 0; i < size; i++) {
				ss[i] = (String) lines.elementAt(i);
			}
			return ss;
		}

		// Returned for an empty message, so callers must handle null; a null msg throws at
		// msg.length() instead.
		return null;
	}

	public static void initImage() {
		// The guard tests image1, not gengduo, so every call made while image1 is null creates a
		// new image for gengduo.
		if (image1 == null) {
			try {
				gengduo = Image.createImage("/bin/tupian/zi1.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
