/*
 * Static drawing helpers for the game's menu screens. Most methods look up a layout rectangle with
 * UIdata.getBlock and subtract UIdata.UI_offset_X/Y to get screen coordinates. They then draw
 * icons, digit strips, bars, scrolling text or a cursor trail there. Digit glyphs come from strip
 * images that are loaded into CGame fields on first use and sliced by character code. Several
 * helpers keep animation state in static fields, so they expect one call per frame. pushClip and
 * popClip share a single saved rectangle, so each push must be matched by a pop before the next
 * push.
 */
package yc.game;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UIUtil {
	// /////////////////////////////////////////////////////////////////
	// ui工具类
	// /////////////////////////////////////////////////////////////////

	public static final int FULL_ALPHA = 255;
	/**
	 * Left shift applied by drawHScrollStrInBlock; it grows by 3 on each scrolling frame and wraps
	 * to minus the block width once it passes the string's pixel width.
	 */
	static int HScrollOffsetX;
	/**
	 * Only read in this class: block text stays still until H_SCROLL_WAIT_TIME ms have passed
	 * since this timestamp.
	 */
	static long HScrollTimer;
	public static final long H_SCROLL_WAIT_TIME = 1500L;

	/**
	 * Red and green digit strips, loaded on the first drawColorNumInBlock call and kept
	 * afterwards.
	 */
	static Image UI_NUM_RED,UI_NUM_GREEN;
	
	public static boolean mustUpdatePro;
	/**
	 * Set by promptString once the prompt box has fully opened (LineY reached 0); cleared by
	 * clearData.
	 */
	public static boolean showOver;
	static Image MOUSE_IMAGE;
	/**
	 * Resolved when the class initialises, so CGame.animations must already hold the
	 * equipIconAniID entry before UIUtil is first used.
	 */
	static Animation equipAnim = CGame.animations[CGame.equipIconAniID];

	/**
	 * Scratch reference that each block helper points at the array returned by UIdata.getBlock, so
	 * its initial contents are never read.
	 */
	static short[] tmpBlock = new short[4];
	/**
	 * Four cursor frames cut from the "mouse" strip; a null first entry means they have not been
	 * cut yet.
	 */
	static Image[] MOUSE_IMAGES = new Image[4];
	public static short LineX = 0;// x坐标
	/**
	 * Opening gap of the prompt box: it starts at 20, and promptString takes 5 off per call, so
	 * the box is fully open after 4 calls.
	 */
	public static short LineY = 20;// y坐标
	/**
	 * Half-height of the fully open prompt box, centred on y = 192 and recomputed from the wrapped
	 * line count on every promptString call.
	 */
	public static short totalH = 20;// 字符串总高度
	/**
	 * Overwritten on each drawPropertyChange call with the hero's change info.
	 */
	private static short[] changeProperty = new short[48];
	// 鼠标显示坐标
	public static int[] mouseShowPosX = new int[4];
	/**
	 * Current screen positions of the four cursor sprites; sprite 0 chases the target block and
	 * each later one chases the one before it.
	 */
	public static int[] mouseShowPosY = new int[4];

	// 鼠标偏移值
	public static int mouse_offsetX = 0;
	/**
	 * Subtracted from every sprite position when drawMoveMouse draws, without affecting the chase
	 * targets.
	 */
	public static int mouse_offsetY = 0;

	
	/**
	 * Clip rectangle saved by pushClip and restored by popClip.
	 */
	private static int preX;
	/**
	 *上一个剪切块y坐标
	 */
	private static int preY;
	/**
	 *上一个剪切块宽度
	 */
	private static int preCW;
	/**
	 *上一个剪切块高度
	 */
	private static int preCH;
	/**
	 * 上次颜色
	 */
	private static int preColor;
	
	
	// 框位置
	private static int frameShowPosX = 0;
	/**
	 * Current position of the frame animated by drawMoveFrame.
	 */
	private static int frameShowPosY = 0;

	private static int frameEndPosX = 0;
	/**
	 * Resting position of the frame; drawMoveFrame sets both to 0.
	 */
	private static int frameEndPosY = 0;

	private static int frameX = 0;
	/**
	 * Current velocity of the flying frame in pixels per call.
	 */
	private static int frameY = 0;
	private static int frameAX = 10;
	/**
	 * Acceleration added to the velocity on each call.
	 */
	private static int frameAY = 10;
	/**
	 * While true, the next drawMoveFrame call restarts the fly-in from off-screen; it is set back
	 * to true when the frame lands.
	 */
	private static boolean isFirst = true;
	// UI 上的装备图标
	/**
	 * 画武器icon
	 */
	public static void drawWeaponIcon(Graphics g, int formID, int blockID,
			int key) {
		// A key of -1 stands for an empty equipment slot, so nothing is drawn.
		if (key == -1) {
			return;
		}
		// 获得根据key获得武器类
		CGoods equip = (CGoods) CGame.heros[0].hsEquipList.get(String
				.valueOf(key));
		drawIconInBlock(g, formID, blockID, equip.getIconID());
	}

	public static void drawIconInBlock(Graphics g, int formID, int blockIndex,
			int iconID) {
		if (iconID == -1) {
			return;
		}
		// 图块
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		// The icon frame is drawn at the block's centre. For example, block {100, 50, 40, 20} with
		// zero offsets gives (120, 60).
		int x = tmpBlock[0] + tmpBlock[2] / 2 - UIdata.UI_offset_X;
		int y = tmpBlock[1] + tmpBlock[3] / 2 - UIdata.UI_offset_Y;
		equipAnim.drawFrame(g, iconID, 0, x, y, false, false);
	}

	/**
	 * Resets the prompt animation so the next promptString call opens again from a 20-pixel gap.
	 */
	public static void clearData() {
		showOver = false;
		LineY = 20;
		totalH = 20;
		CGame.m_showString = null;
	}

	private static short iDHS = 0;
	private static String sDHS = "";


	/**
	 * 弹出文字框
	 */
	public static void promptString(Graphics g, String info) {
		// The gap shrinks before drawing, so the first call already shows a box 10 pixels tall.
		LineY -= 5;
		if (LineY <= 0) {
			LineY = 0;
			showOver = true;
		}
		// The message is re-wrapped on every call: at 615 pixels with the font library, otherwise
		// at 545.
		if (CGame.useFontLib)
			CGame.m_showString = Tools.breakString(info, 615);
		else
			CGame.m_showString = Tools.breakString(info, 585 - 40);
		// With n wrapped lines, the half-height is lineHeight*(n-1)+20, so a single line gives 20.
		totalH = (short) ((CGame.useFontLib ? dConfig.SF_HEIGHT : dConfig.F_SMALL_DEFAULT.getHeight() - 1 - 8)
				* (CGame.m_showString.length - 1) + 20);

		int i = 192 - totalH;

		// The fill spans 192-totalH+LineY to 192+totalH-LineY, so the box grows outward from y =
		// 192 as LineY falls.
		Tools.fillPolygon(g, 0, i + LineY, 640, totalH * 2 - LineY * 2, 0xD0292429);

		// Two-pixel rules are drawn along the box's top and bottom edges.
		g.setColor(0xABE53C);
		g.drawLine(0, 192 - totalH + LineY, 640, 192 - totalH + LineY);
		g.drawLine(0, 192 - totalH - 1 + LineY, 640, 192 - totalH - 1 + LineY);
		g.drawLine(0, totalH + 192 - 1 - LineY, 640, totalH + 192 - 1 - LineY);
		g.drawLine(0, totalH + 192 - LineY, 640, totalH + 192 - LineY);
		// Text is drawn only once the box is fully open.
		if (LineY != 0) {
			return;
		}
		for (i = 0; i < CGame.m_showString.length; i++) {
			if (CGame.useFontLib) {
				// With the font library, the lines are stacked symmetrically around y = 192, one
				// SF_HEIGHT apart.
				FontDrawer.drawString(g, CGame.m_showString[i], 320, 192
						- (dConfig.SF_HEIGHT >> 1) * (CGame.m_showString.length - 1)
						+ dConfig.SF_HEIGHT * i, 0x3, 0xFFCC77);
			} else {
				g.setColor(0xFFCC77);
				g.drawString(CGame.m_showString[i], 320, 192 - totalH + 3
						+ (dConfig.F_SMALL_DEFAULT.getHeight() - 1) * i,
						Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	/**
	 * 画属性数值变化
	 */
	public static void drawPropertyChange(Graphics g, CGoods curGoods,
			int formID, int blockID, boolean onlyShowBase, int ProLevel) {
		// Nothing is drawn for a missing item or when only base values are shown.
		if (curGoods == null || onlyShowBase) {
			return;
		}
		changeProperty = null;
		changeProperty = CGame.heros[0].getChangeInfo(curGoods, ProLevel);
		// 悬空道具属性
		short[] checkPro = curGoods.getAffectedPro();
		// 已装道具属性
		short[] curPro = CGame.heros[0].getChangeInfo(curGoods, ProLevel);
		// The candidate's defence gets the hero's skill percentage applied to base plus item. For
		// example, checkPro[5]=10, PROS[7]=40 and SKILL_PROS[7]=20 give 10+50*20/100 = 20.
		short checkDEF = (short) (checkPro[5]
				+ ((CGame.heros[0].PROS[7] + checkPro[5]) * XHero.SKILL_PROS[7] / 100));
		for (int i = 0; i < curPro.length; i++) {
			// Only stats 1, 3, 4, 5 and 6 produce output, in consecutive blocks from blockID;
			// index 7 falls to the default case.
			if (i == 1 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7) {
				if (checkPro[i] != curPro[i]) {
					switch (i) {
					case 1:
						// The value shown is the hero's current property plus the difference. Its
						// first character, '-' or '+', selects red or green in
						// drawColorNumInBlock.
						drawColorNumInBlock(
								g,
								((checkPro[i] < curPro[i]) ? "-" : "+")
										+ (CGame.curHero.property[3] + (checkPro[i] - curPro[i])),
								formID, blockID);
						break;
					case 3:
						drawColorNumInBlock(
								g,
								((checkPro[i] < curPro[i]) ? "-" : "+")
										+ (CGame.curHero.property[5] + (checkPro[i] - curPro[i])),
								formID, blockID + 1);
						break;
					case 4:
						drawColorNumInBlock(
								g,
								((checkPro[i] < curPro[i]) ? "-" : "+")
										+ (CGame.curHero.property[6] + ((checkPro[i] + checkPro[i]
												* Title.Title_level[0] / 100) - curPro[i])),
								formID, blockID + 2);
						break;
					case 5:
						drawColorNumInBlock(g, ((checkDEF < curPro[i]) ? "-"
								: "+")
								+ (CGame.curHero.property[7] + (checkDEF - curPro[i])),
								formID, blockID + 3);

						break;
					case 6:
						drawColorNumInBlock(
								g,
								((checkPro[i] < curPro[i]) ? "-" : "+")
										+ (CGame.curHero.property[8] + (checkPro[i] - curPro[i])),
								formID, blockID + 4);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 画进度条
	 */
	public static void drawProcessBar(Graphics g, int formID, int blockIndex,
			int totalLength, int curLength, int stringCol, int remainCol,
			int height, boolean isShowUpY) {
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		int posx = tmpBlock[0] + 3 - UIdata.UI_offset_X;
		// isShowUpY moves the bar 6 pixels down.
		int posy = (isShowUpY ? 6 : 0) + tmpBlock[1] - UIdata.UI_offset_Y;
		// Two pixels come off the filled length so it fits inside the 1-pixel border; lengths of 2
		// or less are left as they are.
		if (curLength > 2) {
			curLength -= 2;
		}
		// For example, totalLength 100 and curLength 50 give a white 100-wide frame, a 48-wide
		// fill at posx+1 and a 50-wide remainder at posx+49, ending at posx+99.
		g.setColor(0xffffff);
		g.fillRect(posx, posy, totalLength, height);
		g.setColor(stringCol);
		g.fillRect(posx + 1, posy + 1, curLength, height - 2);
		g.setColor(remainCol);
		g.fillRect(posx + 1 + curLength, posy + 1, totalLength - curLength - 2,
				height - 2);
	}

	/**
	 * 画Drawlist上的滚动条
	 */
	public static void drawScrollBar(Graphics g, int formID, int blockID,
			int curS, int totalSheet) {
		short[] block = UIdata.getBlock(formID, blockID);
		// The thumb's top offset is (h-2)*curS/totalSheet and its height is h/totalSheet. For
		// example, h=102, curS=2 and totalSheet=5 give an offset of 40 and a height of 20.
		// totalSheet must not be 0.
		int showHeight = (block[3] - 2) * curS / totalSheet;
		int posy = block[1] - UIdata.UI_offset_Y + showHeight;
		int lx = block[0] - UIdata.UI_offset_X;
		
		g.setColor(0xffffff);
		g.fillRect(lx, posy, block[2], block[3] / totalSheet);
	}

	/**
	 * blockPos is already in screen coordinates: the track is outlined, and the thumb is inset by
	 * 2 pixels inside it.
	 */
	public static void drawScrollBar(Graphics g, int []blockPos, int curS, int totalSheet) {
		g.setColor(0xffffff);
		g.drawRect(blockPos[0], blockPos[1], blockPos[2], blockPos[3]);
		int showHeight = (blockPos[3] - 2) * curS / totalSheet;
		g.fillRect(blockPos[0] + 2 , blockPos[1] + showHeight + 2 , blockPos[2] - 3, blockPos[3] / totalSheet - 3);
	}
	
	/**
	 * 画图片数字类型
	 * 
	 */
	public static void drawImageNumInBlock(Graphics g, int num, int formID,
			int blockIndex) {
		// Uses strip type 0 with no shift.
		drawImageNumInBlockWithDeviation(g, num, formID, blockIndex, false,0);
	}

	/**
	 * 画图片数字类型
	 * 
	 */
	private static void drawColorNumInBlock(Graphics g, String str, int formID,
			int blockIndex) {
		// Both strips are loaded on first use and reused afterwards.
		if(UI_NUM_RED==null){
			UI_NUM_RED = Tools.loadImage("UI_shuzired");
		}
		if(UI_NUM_GREEN == null){
			UI_NUM_GREEN = Tools.loadImage("UI_shuzigreen");
		}
		
      tmpBlock = UIdata.getBlock(formID, blockIndex);
		int x = tmpBlock[0] + 3 - UIdata.UI_offset_X;
		int y = tmpBlock[1] + 4 - UIdata.UI_offset_Y;
		Image numImg = null;
		// Only the sign is drawn: cell 10 of the 7-pixel strip (source x 70), 27 pixels right of
		// the block, in red for '-' and green otherwise.
		if ((str).charAt(0) == '-') {
			numImg = UI_NUM_RED;
			g.drawRegion(numImg, 10 * 7, 0, 7, 7, 0, x + 27, y,Graphics.TOP | Graphics.LEFT);
		} else {
			numImg = UI_NUM_GREEN;
			g.drawRegion(numImg, 10 * 7, 0, 7, 7, 0, x + 27, y,Graphics.TOP | Graphics.LEFT);
		}
		for(int i = 1; i < str.length(); i++) {
		}

	}

	/**
	 * 根据Block画图片字符串类型
	 */
	public static void drawStringNumInBlock(Graphics g, String num,
			int formID, int blockIndex, int Type) {
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		int x = tmpBlock[0] - UIdata.UI_offset_X;
		int y = tmpBlock[1] - UIdata.UI_offset_Y;
		drawStringNumInPos(g, num, x, y, Type);
	}
	
	public static void drawStringNumInBlockWithPianyi(Graphics g, String num,
			int formID, int blockIndex, int xP,int yP,int Type) {
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		int x = tmpBlock[0] - UIdata.UI_offset_X;
		int y = tmpBlock[1] - UIdata.UI_offset_Y;
		drawStringNumInPos(g, num, x+xP, y+yP, Type);
	}

	/**
	 * 画字符串图片侧面
	 * 
	 */
	public static void drawStringNumInPos(Graphics g, String leveStr, int x,
			int y, int Type) {
		Image numImg = null;
		// Spaces draw nothing but still take up a cell, because x is computed from j.
		for (int j = 0; j < leveStr.length(); j++) {
			if (leveStr.charAt(j) == ' ') {
				continue;
			}
			switch (Type) {
			case 0: {
				if (CGame.UINumImage == null) {
					CGame.UINumImage = Tools.loadImage("UI_shuzi");
				}
				numImg = CGame.UINumImage;
				int jg = 0;
				// Glyph index is the character minus '0', and '/' uses slot 10. For example,
				// "12/30" in Type 0 takes source x 6, 12, 60, 18 and 0.
				jg = (leveStr.charAt(j) == '/') ? 10 * 6 : (leveStr.charAt(j) - 48) * 6;
				
				g.drawRegion(numImg, jg, 0, 6, 7, 0, x + j * 6, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 1: {
				if (CGame.UINumImage_down == null) {
					CGame.UINumImage_down = Tools.loadImage("UI_shuzi_down");
				}
				numImg = CGame.UINumImage_down;
				int jg = 0;
				jg = (leveStr.charAt(j) == '/') ? 10 * 6 : (leveStr.charAt(j) - 48) * 6;
				g.drawRegion(numImg, jg, 0, 6, 7, 0, x + j * 6, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 2: {
				if (CGame.UINumImage_up == null) {
					CGame.UINumImage_up = Tools.loadImage("UI_shuzi_n");
				}
				numImg = CGame.UINumImage_up;
				int jg = 0;
				// Type 2 uses 9x12 cells instead of 6x7.
				jg = (leveStr.charAt(j) == '/') ? 10 * 9 : (leveStr.charAt(j) - 48) * 9;
				g.drawRegion(numImg, jg, 0, 9, 12, 0, x + j * 9, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 3: {
				if (CGame.num_peiyang_down == null) {
					CGame.num_peiyang_down = Tools.loadImage("num_peiyangdown");
				}

				numImg = CGame.num_peiyang_down;
				int jg = 0;
				// Types 3 to 9 split the strip into 11 equal cells at full image height. For
				// example, a width of 121 gives 11-pixel cells, and '3' starts at 3*121/11 = 33.
				jg = (leveStr.charAt(j) == '/') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 4: {
				if (CGame.num_peiyang_up == null) {
					CGame.num_peiyang_up = Tools.loadImage("num_peiyangup");
				}

				numImg = CGame.num_peiyang_up;
				int jg = 0;
				jg = (leveStr.charAt(j) == '/') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 5: {
				if (CGame.num_peiyang == null) {
					CGame.num_peiyang = Tools.loadImage("num_peiyang");
				}
				numImg = CGame.num_peiyang;
				int jg = 0;
				jg = (leveStr.charAt(j) == '/') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 6: {
				if (CGame.img_time == null) {
					CGame.img_time = Tools.loadImage("numtime2");
				}

				numImg = CGame.img_time;
				int jg = 0;
				// The time strip keeps ':' in slot 10.
				jg = (leveStr.charAt(j) == ':') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);
			}
				break;
			case 7: {
				if (CGame.img_money == null) {
					CGame.img_money = Tools.loadImage("num_money");
				}
				numImg = CGame.img_money;
				int jg = 0;
				jg = (leveStr.charAt(j) == '/') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);

			}
				break;
			case 8: {
				if (CGame.img_dilei == null) {
					CGame.img_dilei = Tools.loadImage("UI_shuzi_n");
				}
				numImg = CGame.img_dilei;
				int jg = 0;
				jg = (leveStr.charAt(j) == '/') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);

			}
				break;
			case 9:{
				if (CGame.guanqia_num == null) {
					CGame.guanqia_num = Tools.loadImage("guanqia_num");
				}
				numImg = CGame.guanqia_num;
				int jg = 0;
				// The stage strip keeps '_' in slot 10.
				jg = (leveStr.charAt(j) == '_') ? numImg.getWidth() / 11 * 10 : (leveStr
						.charAt(j) - 48)
						* numImg.getWidth() / 11;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 11, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 11, y,
						Graphics.TOP | Graphics.LEFT);
			}
			break;
			case 10:{
				if(CGame.xc_num == null){
					CGame.xc_num = Tools.loadImage("xc_num");
				}
				numImg = CGame.xc_num;
				int jg = 0;
				// This strip holds only the ten digits, so it is split into 10 cells.
				jg = (leveStr.charAt(j) - 48) * numImg.getWidth() / 10;
				g.drawRegion(numImg, jg, 0, numImg.getWidth() / 10, numImg
						.getHeight(), 0, x + numImg.getWidth() * j / 10, y,
						Graphics.TOP | Graphics.LEFT);
			}
			break;
			// An unknown Type draws nothing.
			default:
				break;
			}
		}
	}

	/**
	 * 根据Block画图片字符串类型
	 * 
	 */
	public static void drawImageNumInBlockWithDeviation(Graphics g, int num,
			int formID, int blockIndex, boolean waiDeviation, int Type) {
		// 得到该block
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		// With the shift, the number is drawn 1 pixel further left and 4 pixels lower.
		int x = ((waiDeviation) ? (tmpBlock[0] - 1) : tmpBlock[0]) - UIdata.UI_offset_X;
		int y = ((waiDeviation) ? (tmpBlock[1] + 4) : tmpBlock[1]) - UIdata.UI_offset_Y;
		drawImageNumInPos(g, num, x, y, Type);

	}

	/**
	 * 根据Block画图片字符串类型
	 * 
	 */
	public static void drawStringNumInBlockWithDeviation(Graphics g, String num,
			int formID, int blockIndex, boolean waiDeviation, int Type) {
		// 得到该block
		tmpBlock = UIdata.getBlock(formID, blockIndex);
		int x = ((waiDeviation) ? (tmpBlock[0] - 1) : tmpBlock[0]) - UIdata.UI_offset_X;
		int y = ((waiDeviation) ? (tmpBlock[1] + 4) : tmpBlock[1]) - UIdata.UI_offset_Y;
		drawStringNumInPos(g, num, x, y, Type);
	}

	/**
	 * 画图片字符串
	 * 
	 */
	public static void drawImageNumInPos(Graphics g, int num, int x, int y,
			int Type) {
		// Negative numbers are clamped to 0, so no '-' ever reaches the glyph lookup.
		if (num < 0) {
			num = 0;
		}
		Image numImg = null;
		switch (Type) {
		case 0: {
			if (CGame.UINumImage == null) {
				CGame.UINumImage = Tools.loadImage("UI_shuzi");
			}
			numImg = CGame.UINumImage;
			// 转化为字符串
			String levelStr = String.valueOf(num);
			for (int j = 0; j < levelStr.length(); j++) {
				g.drawRegion(numImg, (levelStr.charAt(j) - 48) * 6, 0, 6, 7, 0,
						x + j * 6, y, Graphics.TOP | Graphics.LEFT);

			}
		}
			break;
		case 1: {
			if (CGame.UINumImage_down == null) {
				CGame.UINumImage_down = Tools.loadImage("UI_shuzi_down");
			}
			numImg = CGame.UINumImage_down;
			// 转化为字符串
			String levelStr = String.valueOf(num);
			for (int j = 0; j < levelStr.length(); j++) {
				g.drawRegion(numImg, (levelStr.charAt(j) - 48) * 6, 0, 6, 7, 0,
						x + j * 6, y, Graphics.TOP | Graphics.LEFT);
			}
		}
			break;
		case 2: {
			if (CGame.UINumImage_up == null) {
				CGame.UINumImage_up = Tools.loadImage("UI_shuzi_n");
			}
			numImg = CGame.UINumImage_up;
			// 转化为字符串
			String levelStr = String.valueOf(num);
			for (int j = 0; j < levelStr.length(); j++) {
				g.drawRegion(numImg, (levelStr.charAt(j) - 48) * 9, 0, 9, 12,
						0, x + j * 9, y, Graphics.TOP | Graphics.LEFT);
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 画图片字符串
	 * */
	public static void drawImageNumInPos(Graphics g, Image numImg,
			int numberCount, int num, int x, int y, int xInteval) {
		String levelStr = String.valueOf(num);
		int jg;
		// Cell width is the strip width divided by numberCount.
		int imgWidth = numImg.getWidth() / numberCount;
		if (levelStr.length() > 1) {
			// Multi-digit numbers start 5 pixels further left.
			x -= 5;
		}
		for (int j = 0; j < levelStr.length(); j++) {
			// This strip is ordered 1 to 9 and then 0, so '0' maps to cell 9 and every other digit
			// d maps to d-1. For example, "20" uses cells 1 and 9.
			jg = (levelStr.charAt(j) == '0') ? 9 : levelStr.charAt(j) - 48 - 1;
			// Glyphs advance by imgWidth-xInteval, so a positive interval makes them overlap.
			g.drawRegion(numImg, jg * imgWidth, 0, imgWidth,
					numImg.getHeight(), 0, x + (imgWidth - xInteval) * j, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * 画能移动的鼠标
	 */
	public static void drawMoveMouse(Graphics g, int formID, int blockID) {
		// On the first call the strip is cut into four equal frames, and the source reference is
		// then dropped.
		if (MOUSE_IMAGES[0] == null) {
			// 显示鼠标集
			MOUSE_IMAGE = Tools.loadImage("mouse");
			// 单个图片宽度
			int imgWidth = MOUSE_IMAGE.getWidth() / MOUSE_IMAGES.length;
			int imgHeight = MOUSE_IMAGE.getHeight();

			for (int i = 0; i < MOUSE_IMAGES.length; i++) {
				MOUSE_IMAGES[i] = Image.createImage(MOUSE_IMAGE, i * imgWidth,
						0, imgWidth, imgHeight, 0);
			}
			MOUSE_IMAGE = null;
		}
		// 显示目标位置图块上面
		short[] block = UIdata.getBlock(formID, blockID);

		// Sprites are drawn from last to first, so sprite 0 ends up on top. Each one is drawn
		// before it moves, so the screen shows the previous frame's positions.
		for (int i = MOUSE_IMAGES.length - 1; i > -1; i--) {
			g.drawImage(MOUSE_IMAGES[i], mouseShowPosX[i] - mouse_offsetX,
					mouseShowPosY[i] - mouse_offsetY, 0);
			// Sprite 0 chases the block's bottom-right corner.
			int cx = block[0] + block[2] - UIdata.UI_offset_X;
			int cy = block[1] + block[3] - UIdata.UI_offset_Y;

			// 非第一个
			if (i != 0) {
				// Sprite i has already moved when sprite i-1 is processed, so it chases i-1's
				// position from before this frame's move.
				cx = mouseShowPosX[i - 1];
				cy = mouseShowPosY[i - 1];
			}

			// 移动X
			if (mouseShowPosX[i] != cx) {

				// Each call halves the remaining gap and snaps once the next half would be 0. For
				// example, 0→10 goes 5, 7, 8, 9, 10.
				mouseShowPosX[i] += (cx - mouseShowPosX[i]) / 2;
				if ((cx - mouseShowPosX[i]) / 2 == 0) {
					mouseShowPosX[i] = cx;
				}
			}

			// 移动Y
			if (mouseShowPosY[i] != cy) {
				mouseShowPosY[i] += (cy - mouseShowPosY[i]) / 2;

				if ((cy - mouseShowPosY[i]) / 2 == 0) {
					mouseShowPosY[i] = cy;
				}
			}
		}
	}

	/**
	 * 飞入对话框
	 */
	public static boolean drawMoveFrame(Graphics g, int frameID, int fvx,
			int fvy, int fax, int fay) {
		boolean moveOver = true;
		// 显示目标位置图块上面
		short[] block = UIdata.getBlock(frameID, 1);

		// 第一次直接到目标位置
		if (isFirst) {
			// The frame starts above or left of the screen, for example at 100-640 = -540 for a
			// block 200 high, and comes to rest at 0.
			frameShowPosX = block[2] / 2 - 640 * 6 / 10;
			frameShowPosY = block[3] / 2 - 640;
			frameEndPosX = 0;
			frameEndPosY = 0;
			isFirst = false;
			frameX = fvx;
			frameAX = fax;
			frameY = fvy;
			frameAY = fay;
		}
		// 判断时Y还是X先到
		boolean moveY = (fay != 0);
		if (moveY) {
			GameDoUI.drawFrameInPos(g, frameID, 0, frameShowPosY);

			// 上下到位
			if (frameShowPosY == frameEndPosY) {
				// Returns true only on the call where the frame sits at its end position, and
				// re-arms isFirst for the next fly-in.
				isFirst = true;
				return moveOver;
			} else {
				// 上下移动
				frameShowPosY += frameY;
				// 加速
				frameY += frameAY;

				// The screen shakes on every step where the next move would reach or pass the end.
				if (frameShowPosY + frameY >= frameEndPosY) {
					// 震屏
					CGame.setSysShakeScreen(3, 400);
				}

				// An overshoot of less than 4 pixels snaps to the end. A larger one sets the
				// velocity to -12, so the frame bounces and falls back under acceleration.
				if (frameShowPosY > frameEndPosY) {

					if (frameShowPosY - frameEndPosY < 4) {
						frameShowPosY = frameEndPosY;
					}
					// 速度反弹
					frameY = -12;
				}
			}
		} else if (!moveY && fax != 0) {
			GameDoUI.drawFrameInPos(g, frameID, frameShowPosX, 0);

			// 左右到位
			if (frameShowPosX == frameEndPosX) {
				isFirst = true;
				return moveOver;
			} else {
				// X轴移动
				frameShowPosX += frameX;
				// 加速
				frameX += frameAX;

				if (frameShowPosX + frameX >= frameEndPosX) {
					// 震屏
					CGame.setSysShakeScreen(3, 400);
				}

				if (frameShowPosX >= frameEndPosX) {

					if (frameShowPosX - frameEndPosX < 4) {
						frameShowPosX = frameEndPosX;
					}
					// 速度反弹
					frameX = -12;
				}
			}
		}
		// false means the animation is still running.
		return !moveOver;
	}

	/**
	 * 画alpha矩形， rgb表示颜色,alpha:透明度0--100
	 */
	public static void renderAlphaRect(Graphics g, int rgb, int x, int y,
			int w, int h, int alpha) {
		// Percent is mapped to 0–255 and placed in the top byte, so rgb must have a zero top byte.
		// For example, 50 becomes 127, giving 0x7F in ARGB.
		alpha = 255 * alpha / 100;
		rgb = rgb | (alpha << 24);
		DirectGraphics d = DirectUtils.getDirectGraphics(g);
		// 渲染矩形
		renderRectEX(d, x, y, w, h, 0, 0, rgb);
	}

	/**
	 * 渲染矩形
	 */
	private static void renderRectEX(DirectGraphics g, int x, int y, int w,
			int h, int off_x, int off_y, int rgb) {
		int[] xPoints = { x, x + w, x + w, x };
		int[] yPoints = { y, y, y + h, y + h };
		int nPoints = 4;
		// Nokia DirectGraphics.fillPolygon takes the ARGB colour directly, which lets this fill
		// blend.
		g.fillPolygon(xPoints, off_x, yPoints, off_y, nPoints, rgb);
	}

	/**
	 * 画水平字符串
	 */
	public static void drawHScrollStrInBlock(Graphics g, String str,
			int formID, int blockID, int col, int Fcol) {
		short[] block = UIdata.getBlock(formID, blockID);
		Rect Hscr = new Rect(block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y,
				block[2], block[3]);
		if (str != null && str != "") {
			// 超过显示宽度才滚动
			boolean isScroll = ((System.currentTimeMillis() - HScrollTimer) < H_SCROLL_WAIT_TIME || str
					.length()
					* FontDrawer.FONT_WIDTH <= Hscr.w) ? false : true;

			int offX = isScroll ? HScrollOffsetX : 0;
			pushClip(g);
			// The clip is narrowed by 3 pixels on the right and restored by popClip afterwards.
			g.setClip(Hscr.x0, Hscr.y0, Hscr.w - 3, Hscr.h);
			FontDrawer.drawDualString(g, str, Hscr.x0 - offX, Hscr.y0,
					Graphics.TOP | Graphics.LEFT, col, Fcol);
			popClip(g);
			if (isScroll) {
				HScrollOffsetX += 3;
				// After the whole text has scrolled past, the offset -w restarts it from the
				// block's right edge.
				if (HScrollOffsetX > FontMgr.stringWidth(str)) {
					// 置负自动回原
					HScrollOffsetX = (short) (-Hscr.w);
				}
			}
		}
	}

	/**
	 * 放大图片
	 */
	public static Image enlargeImage(Image src, int n) {
		int[] rgb_src = null;
		int[][] rgbs_src = null;
		int src_w, src_h;
		int[] rgb_dst = null;
		int[][] rgbs_dst = null;
		int dst_w, dst_h;

		// Nearest-neighbour scaling: each source pixel becomes an n×n block. For example, 10×8 at
		// n=3 gives 30×24.
		src_w = src.getWidth();
		src_h = src.getHeight();
		rgb_src = new int[src_w * src_h];
		rgbs_src = new int[(int) src_h][(int) src_w];
		src.getRGB(rgb_src, 0, src_w, 0, 0, src_w, src_h);

		for (int i = 0; i < src_h; i++) {
			System.arraycopy(rgb_src, i * src_w, rgbs_src[i], 0, src_w);
		}

		dst_w = src_w * n;
		dst_h = src_h * n;
		rgbs_dst = new int[(int) dst_h][(int) dst_w];

		for (int i = 0; i < dst_h; i++) {
			for (int j = 0; j < dst_w; j++) {
				// Opaque white source pixels stay 0 in the output, which with alpha enabled is
				// fully transparent.
				if (rgbs_src[i / n][j / n] != 0xFFFFFFFF)// 跳过白色像素
					rgbs_dst[i][j] = rgbs_src[i / n][j / n];
			}
		}

		rgb_dst = new int[dst_w * dst_h];

		for (int i = 0; i < dst_h; i++) {
			System.arraycopy(rgbs_dst[i], 0, rgb_dst, i * dst_w, dst_w);
		}
		return Image.createRGBImage(rgb_dst, dst_w, dst_h, true);
	}

	/**
	 * 判断指针是否在block中
	 */
	public static boolean isPointerInBlock(int formID, int blockID, int x, int y) {
		short[] block = UIdata.getBlock(formID, blockID);
		// The last four arguments are the left, top, right and bottom edges of the block on
		// screen.
		return Tools.isPointInRect(x, y, block[0] - UIdata.UI_offset_X, block[1]
				- UIdata.UI_offset_Y, block[2] + block[0] - UIdata.UI_offset_X, block[3]
				+ block[1] - UIdata.UI_offset_Y);
	}
	
	public static boolean isPointerInOffsetBlock(int showFormID, int showBlockID,int posFrameID, int posBlockID,int x,int y) {
		short[] block_Show = UIdata.getBlock(showFormID, showBlockID);
		short[] block_Pos = UIdata.getBlock(posFrameID, posBlockID);
		// The pointer is made relative to the position block's origin before it is tested against
		// the display block.
		return Tools.isPointInRect(x - block_Pos[0], y - block_Pos[1], block_Show[0] - UIdata.UI_offset_X, block_Show[1]
				- UIdata.UI_offset_Y, block_Show[2] + block_Show[0] - UIdata.UI_offset_X, block_Show[3]
				+ block_Show[1] - UIdata.UI_offset_Y);
	}

	public final static void drawHScrollString(Graphics g, String str, Rect Hscr, int col, int Fcol) {
		if (str != null && str !=  "") {
			// A new string resets the offset to minus half the width, so it first appears half a
			// box in from the left; this text always scrolls, whatever its length.
			if(!sDHS.equals(str)) {
				iDHS = (short) -(Hscr.w / 2);
				sDHS = str;
			}
			
			pushClip(g);
			g.setClip(Hscr.x0, Hscr.y0, Hscr.w - 3, Hscr.h);
			FontDrawer.drawDualString(g, str, Hscr.x0 - iDHS + 1, Hscr.y0, Graphics.TOP | Graphics.LEFT, col, Fcol);
			
			iDHS += 3;
			if(iDHS > FontMgr.stringWidth(str)) {
				// 置负自动回原
				iDHS = (short) -(Hscr.w);
			}
			popClip(g);
		}
	}
	
	/**
	 * 压入clip
	 */
	public final static void pushClip(Graphics g){
		// Only one rectangle is saved, so a second push before popClip overwrites the first.
		preX  =g.getClipX();
		preY = g.getClipY();
		preCW = g.getClipWidth();
		preCH = g.getClipHeight();
	}
	
	/**
	 * 弹出clip
	 */
	public final static void popClip(Graphics g){
		g.setClip(preX, preY, preCW, preCH);
	}	
	
}
