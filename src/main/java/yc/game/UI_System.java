/*
 * Drives the game's modal UI screens from static state. setUIState records the previous form, runs
 * exitUIForm on it and initUIForm on the new one; curUIState then selects what drawUIForm paints
 * each frame and which handler doPointerRelease calls on a pointer release. The equipment shop
 * keeps per-slot ownership and upgrade levels in isBuy and lev, builds each selected item with its
 * level bonus already applied, and pushes the equipped item's stats into XHero, XParticle and
 * CGame globals. Prompt forms for reviving, restocking and buying levels either charge
 * CGame.totalMoney or call MessageSMS.sendMessage with an id chosen by weapon or icon. Closing a
 * form usually goes through UIwaitTime, a frame countdown in drawUIForm that returns either to the
 * previous game state or, when isChangState is set, to the previous form.
 */
package yc.game;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * Every member is static, so all state here acts as one shared, global UI controller.
 */
public class UI_System {
	/**
	 * Form id shown now; drawUIForm, doUIForm and doPointerRelease switch on it, and -1 means no
	 * form has been set yet.
	 */
	public static int curUIState = -1;
	/**
	 * Form that was current before the last setUIState call; the UIwaitTime countdown and
	 * drawForm_study return to it.
	 */
	public static int preUIState = -1;
	public static int nextUIState = -1;
	public static final short Form_lording_N = 0;
	/**
	 * Form ids, used both as curUIState values and as frame ids into UIdata.m_formData. Form_gs
	 * and Form_study share the value 15, so a switch case written for Form_study also runs for
	 * Form_gs.
	 */
	public static final short Form_fengmian = 1,// 封面
			Form_screenui = 2,// 主菜单
			Form_zbsd = 3,// 装备商店
			Form_cjxz = 4,
			Form_gqxz = 5,// 关卡选择
			Form_zanting = 6,// 暂停
			Form_tongji1 = 7,// 统计1
			Form_tongji2 = 8,// 统计2
			Form_yinxiao = 9,// 音效
			Form_help = 10;// 帮助页面
	public static final short Form_shangcheng = 11,// 商城
			Form_shouzhi = 12,
			Form_fuhuo = 13,// 主角死亡是付钱提示和商店购买提示
			Form_xcjxz = 14,
			Form_gs = 15,
			Form_study = 15,
			Form_shangdian = 16;// 从游戏中直接进商店
	public static final short Form_buyshop = 17,
			Form_buyguanqia1 = 18,
			Form_buyguanqia2 = 19;
	public static final short Form_pingmugoumai = 20;// 缺货提示（点击购买对购买装备）

	/**
	 * Page sizes; the zbsd shop code itself works with a literal 12 slots per page, and the pack
	 * page count uses a literal 16.
	 */
	public static final int BATTLEPAGECOUNT = 15;
	public static final int BOX_GOODS_ROW = 4;
	public static final int BOX_PAGE_EQUIP = 20;
	public static final int BOX_PER_GOODS_PAGE = 16;
	public static final int BOX_PER_SHOP_PAGE = 4;
	public static final int BOX_PER_zbsd_PAGE = 12;
	/**
	 * Block indexes inside each form's layout, named per form. The handlers below pass block
	 * numbers to UIUtil and UIdata as literals, so changing a value here alone moves nothing.
	 */
	public static final short B_cjxz_bt1 = 3;
	public static final short B_cjxz_bt2 = 4;
	public static final short B_cjxz_bt3 = 9;
	public static final short B_cjxz_bt4 = 11;
	public static final short B_cjxz_bt5 = 12;
	public static final short B_cjxz_or1 = 1;
	public static final short B_cjxz_or2 = 2;
	public static final short B_cjxz_or3 = 10;
	public static final short B_cjxz_tb1 = 5;
	public static final short B_cjxz_tb2 = 6;
	public static final short B_cjxz_tb3 = 7;
	public static final short B_cjxz_tb4 = 8;
	public static final short B_cjxz_tb5 = 14;
	public static final short B_fengmian_bt1 = 4;
	public static final short B_fengmian_bt2 = 5;
	public static final short B_fengmian_bt3 = 6;
	public static final short B_fengmian_bt4 = 7;
	public static final short B_fengmian_bt5 = 8;
	public static final short B_fengmian_or1 = 1;
	public static final short B_fengmian_or2 = 2;
	public static final short B_fengmian_or3 = 3;
	public static final short B_fuhuo_bt1 = 3;
	public static final short B_fuhuo_bt2 = 4;
	public static final short B_fuhuo_bt3 = 5;
	public static final short B_fuhuo_bt4 = 6;
	public static final short B_fuhuo_or1 = 1;
	public static final short B_fuhuo_tb1 = 2;
	public static final short B_gqxz_bt1 = 3;
	public static final short B_gqxz_bt2 = 4;
	public static final short B_gqxz_bt3 = 5;
	public static final short B_gqxz_bt4 = 6;
	public static final short B_gqxz_bt5 = 7;
	public static final short B_gqxz_bt6 = 10;
	public static final short B_gqxz_bt7 = 11;
	public static final short B_gqxz_or1 = 1;
	public static final short B_gqxz_or2 = 2;
	public static final short B_gqxz_or3 = 8;
	public static final short B_gqxz_or4 = 9;
	public static final short B_gqxz_tb1 = 12;
	public static final short B_gqxz_tb2 = 13;
	public static final short B_gqxz_tb3 = 14;
	public static final short B_gs_or1 = 1;
	public static final short B_gs_or2 = 2;
	public static final short B_gs_or3 = 3;
	public static final short B_gs_or4 = 4;
	public static final short B_gs_tb1 = 5;
	public static final short B_gs_tb2 = 6;
	public static final short B_gs_tb3 = 7;
	public static final short B_gs_tb4 = 8;
	public static final short B_gs_tb5 = 9;
	public static final short B_help_bt1 = 3;
	public static final short B_help_or1 = 2;
	public static final short B_help_tb1 = 1;
	public static final short B_lording_N_bt1 = 1;
	public static final short B_lording_N_tb1 = 2;
	public static final short B_lording_N_tb2 = 3;
	public static final short B_screenui_bt1 = 1;
	public static final short B_screenui_bt10 = 28;
	public static final short B_screenui_bt11 = 29;
	public static final short B_screenui_bt12 = 30;
	public static final short B_screenui_bt2 = 2;
	public static final short B_screenui_bt3 = 3;
	public static final short B_screenui_bt4 = 4;
	public static final short B_screenui_bt5 = 16;
	public static final short B_screenui_bt6 = 17;
	public static final short B_screenui_bt7 = 18;
	public static final short B_screenui_bt8 = 24;
	public static final short B_screenui_bt9 = 25;
	public static final short B_screenui_or2 = 5;
	public static final short B_screenui_or3 = 6;
	public static final short B_screenui_or4 = 7;
	public static final short B_screenui_or5 = 21;
	public static final short B_screenui_or6 = 22;
	public static final short B_screenui_or7 = 26;
	public static final short B_screenui_tb10 = 19;
	public static final short B_screenui_tb11 = 20;
	public static final short B_screenui_tb12 = 23;
	public static final short B_screenui_tb13 = 27;
	public static final short B_screenui_tb14 = 31;
	public static final short B_screenui_tb15 = 32;
	public static final short B_screenui_tb16 = 35;
	public static final short B_screenui_tb17 = 36;
	public static final short B_screenui_tb18 = 33;
	public static final short B_screenui_tb19 = 34;
	public static final short B_screenui_tb2 = 8;
	public static final short B_screenui_tb3 = 9;
	public static final short B_screenui_tb4 = 10;
	public static final short B_screenui_tb5 = 11;
	public static final short B_screenui_tb6 = 12;
	public static final short B_screenui_tb7 = 13;
	public static final short B_screenui_tb8 = 14;
	public static final short B_screenui_tb9 = 15;
	public static final short B_shangcheng_bt1 = 3;
	public static final short B_shangcheng_bt2 = 4;
	public static final short B_shangcheng_bt3 = 5;
	public static final short B_shangcheng_bt4 = 6;
	public static final short B_shangcheng_or1 = 1;
	public static final short B_shangcheng_tb1 = 2;
	public static final short B_shouzhi_bt1 = 1;
	public static final short B_tongji1_bt1 = 5;
	public static final short B_tongji1_bt2 = 6;
	public static final short B_tongji1_bt3 = 7;
	public static final short B_tongji1_bt4 = 8;
	public static final short B_tongji1_or1 = 1;
	public static final short B_tongji1_or2 = 2;
	public static final short B_tongji1_or4 = 3;
	public static final short B_tongji1_or5 = 4;
	public static final short B_tongji1_or6 = 9;
	public static final short B_tongji2_bt1 = 13;
	public static final short B_tongji2_bt2 = 14;
	public static final short B_tongji2_bt3 = 15;
	public static final short B_tongji2_bt4 = 16;
	public static final short B_tongji2_bt5 = 3;
	public static final short B_tongji2_or1 = 1;
	public static final short B_tongji2_or2 = 2;
	public static final short B_tongji2_or4 = 4;
	public static final short B_tongji2_or5 = 5;
	public static final short B_tongji2_or6 = 6;
	public static final short B_tongji2_or7 = 7;
	public static final short B_tongji2_or8 = 8;
	public static final short B_tongji2_or9 = 17;
	public static final short B_tongji2_tb1 = 9;
	public static final short B_tongji2_tb2 = 10;
	public static final short B_tongji2_tb3 = 11;
	public static final short B_tongji2_tb4 = 12;
	public static final short B_xcjxz_bt1 = 3;
	public static final short B_xcjxz_bt2 = 4;
	public static final short B_xcjxz_bt3 = 5;
	public static final short B_xcjxz_bt4 = 6;
	public static final short B_xcjxz_bt5 = 7;
	public static final short B_xcjxz_bt6 = 15;
	public static final short B_xcjxz_bt7 = 16;
	public static final short B_xcjxz_or1 = 1;
	public static final short B_xcjxz_or2 = 2;
	public static final short B_xcjxz_or3 = 13;
	public static final short B_xcjxz_tb1 = 8;
	public static final short B_xcjxz_tb2 = 9;
	public static final short B_xcjxz_tb3 = 10;
	public static final short B_xcjxz_tb4 = 11;
	public static final short B_xcjxz_tb5 = 12;
	public static final short B_xcjxz_tb6 = 14;
	public static final short B_yinxiao_bt1 = 4;
	public static final short B_yinxiao_bt2 = 5;
	public static final short B_yinxiao_or1 = 1;
	public static final short B_yinxiao_or2 = 2;
	public static final short B_yinxiao_or3 = 3;
	public static final short B_yinxiao_or4 = 6;
	public static final short B_zanting_bt1 = 1;
	public static final short B_zanting_bt2 = 2;
	public static final short B_zanting_bt3 = 3;
	public static final short B_zanting_bt4 = 4;
	public static final short B_zanting_bt5 = 5;
	public static final short B_zanting_tb1 = 6;
	public static final short B_zbsd_bt1 = 9;
	public static final short B_zbsd_bt10 = 18;
	public static final short B_zbsd_bt11 = 19;
	public static final short B_zbsd_bt12 = 20;
	public static final short B_zbsd_bt13 = 21;
	public static final short B_zbsd_bt14 = 22;
	public static final short B_zbsd_bt15 = 23;
	public static final short B_zbsd_bt16 = 24;
	public static final short B_zbsd_bt17 = 25;
	public static final short B_zbsd_bt18 = 26;
	public static final short B_zbsd_bt19 = 27;
	public static final short B_zbsd_bt2 = 10;
	public static final short B_zbsd_bt20 = 35;
	public static final short B_zbsd_bt3 = 11;
	public static final short B_zbsd_bt4 = 12;
	public static final short B_zbsd_bt5 = 13;
	public static final short B_zbsd_bt6 = 14;
	public static final short B_zbsd_bt7 = 15;
	public static final short B_zbsd_bt8 = 16;
	public static final short B_zbsd_bt9 = 17;
	public static final short B_zbsd_or1 = 1;
	public static final short B_zbsd_or2 = 2;
	public static final short B_zbsd_or3 = 3;
	public static final short B_zbsd_or4 = 4;
	public static final short B_zbsd_or5 = 5;
	public static final short B_zbsd_or6 = 6;
	public static final short B_zbsd_or7 = 7;
	public static final short B_zbsd_or8 = 8;
	public static final short B_zbsd_tb1 = 28;
	public static final short B_zbsd_tb10 = 38;
	public static final short B_zbsd_tb11 = 39;
	public static final short B_zbsd_tb12 = 40;
	public static final short B_zbsd_tb13 = 41;
	public static final short B_zbsd_tb14 = 42;
	public static final short B_zbsd_tb2 = 29;
	public static final short B_zbsd_tb3 = 30;
	public static final short B_zbsd_tb4 = 31;
	public static final short B_zbsd_tb5 = 32;
	public static final short B_zbsd_tb6 = 33;
	public static final short B_zbsd_tb7 = 34;
	public static final short B_zbsd_tb8 = 36;
	public static final short B_zbsd_tb9 = 37;

	public static int MAXDIF;
	public static byte MAXPAGE;
	public static final byte SHOP_FUNCTION_INTO_SMS = 3;
	private static final int SHOP_TYPE_COUNT = 7;
	public static final int SKILL_NUM = 4;
	public static final int SellSpace = 10;
	public static final byte State_LiBao = 2;
	public static final byte State_MoJin = 1;
	public static final byte State_SMS = 0;
	private static int boxLogicTimer;
	public static int curBattlePageIndex;
	public static CGoods curGoods;
	/**
	 * Zero-based page of the zbsd shop grid; pointLogic_Form_zbsd keeps it within 0..pageCount-1,
	 * and initZbsdGood and drawForm_zbsd read slots from curPage * 12 onward.
	 */
	private static int curPage;
	public static byte curShopType;
	private static CGoods getGoods;
	public static byte goodsPutIndex;
	public static byte goodsPutIndex_aid;
	public static Image img_passed;
	private static String into_sms_str;
	private static boolean isIntoSMS;
	public static int[] maxChangge;
	public static boolean needBuyMoney;
	public static int[] needMoney;
	public static boolean needUpdataShishi;
	public static int[] newChange;
	public static boolean noEnoughMoJin;
	public static boolean noEnoughMoney;
	/**
	 * Number of grid pages for the active category, recomputed on each drawForm_zbsd call; the
	 * next-page button relies on the value from the last draw.
	 */
	private static int pageCount;
	/**
	 * Weapon id offered on the Form_pingmugoumai prompt when CGame.GMCount is 9; if it appears in
	 * qiangId the offer goes through SMS, otherwise it is sold for gold.
	 */
	public static int randQiang;
	public static CGoods[] shopGood;
	public static int shop_type_index;
	public static boolean shouldSave;
	public static boolean showSMSTip;
	public static String smsTips;
	private static byte status_before_into_sms;
	/**
	 * Drawn with Tools.random(100, 999) on each form entry while the CGame.isopenCustoms[0][2]
	 * flag is false, and printed over xuanchuan_img by drawRMBBuyCustos.
	 */
	public static short rand_xuanchuan = 1;
	private static int showDir = 0;
	/**
	 * Shop categories, each an array of data ids in buy mode or of goods keys in the other modes;
	 * initForm_zbsd fills seven rows: five equipment parts, then two goods types.
	 */
	private static short[][] showGoods_shopUI = new short[6][];
	private static int[] randomColor = null;
	/**
	 * Frame counter for the wait that doUIForm runs after a successful level purchase.
	 */
	private static short buytime = 0;
	static boolean notEnoughLevel = false;
	static boolean notEnoughBoxStone = false;
	static boolean notEnoughQuintessenceStone = false;
	static boolean useQuintessenceStone = false;
	static boolean usedQuintessenceStone = false;
	/**
	 * Frames left before a closing form hands control back; 0 means no countdown is running (see
	 * drawUIForm).
	 */
	public static int UIwaitTime = 0;
	private static String fuhuo_str = "\u4f60\u5df2\u610f\u5916\u9635\u4ea1\uff0c\u4f46\u662f\u6218\u6597\u5c1a\u672a\u7ed3\u675f\uff0c\u6b7b\u4ea1\u4e0d\u662f\u4f60\u6700\u7ec8\u547d\u8fd0\uff0c\u5f52\u6765\u5427\uff01\u8d2d\u4e70\u6b7b\u4ea1\u590d\u6d3b\u3002\u9700\u4fe1\u606f\u8d392\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c2\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u662f\u5426\u53d1\u9001\uff1f";
	/**
	 * Prompt that drawForm_fuhuo shows on Form_fuhuo, whose confirm button costs 200 gold in
	 * doPointFuhuo.
	 */
	private static String fuhuo_str1 = "\u662f\u5426\u82b1\u8d39200\u91d1\u5e01\u590d\u6d3b\uff1f";
	/**
	 * Prompt that drawForm_fuhuo shows on Form_shangdian, whose confirm button opens the zbsd
	 * shop.
	 */
	private static String fuhuo_str2 = "\u91d1\u5e01\u4e0d\u591f\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70\uff1f";
	public static int curLevelIndex = -1;
	public static int curLevelDif = 0;
	public static final int[] SAVE_NEED_MOENY = new int[] { 0, 100, 1500 };
	private static byte skill_index = -1;
	private static byte curzhuangbei_skill_index = -1;
	private static byte skill_function_index = -1;
	public static byte BOX_SHILL_COUNT = 4;
	public static byte curskillPage = 0;
	public static int title_index = -1;
	public static int[] goods = new int[] { 25 };
	private static String RMBbuyStr = "\u8d2d\u4e70\u6b64\u6b66\u5668\uff0c\u9700\u4fe1\u606f\u8d39";
	private static String RMBbuyStr1 = "\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1,";
	private static String RMBbuyStr2 = "\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u662f\u5426\u53d1\u9001?";
	private static String RMBbOpenStr = "\u8d2d\u4e70\u6b63\u7248\uff0c\u5f00\u542f\u5168\u90e8\u5173\u5361\uff0c\u8ba9\u4f60\u52a0\u5165\u732b\u9f20\u4e24\u5927\u654c\u5bf9\u79cd\u65cf\u4e4b\u95f4\u7684\u5bbf\u547d\u5bf9\u51b3\uff01\u9700\u4fe1\u606f\u8d394\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c4\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u662f\u5426\u53d1\u9001\uff1f";
	private static String RMBbOpenStr2 = "\u8d2d\u4e70\u6b63\u7248\uff0c\u5f00\u542f\u5168\u90e8\u5173\u5361\uff0c\u8ba9\u4f60\u52a0\u5165\u732b\u9f20\u4e24\u5927\u654c\u5bf9\u79cd\u65cf\u4e4b\u95f4\u7684\u5bbf\u547d\u5bf9\u51b3\uff01\u9700\u4fe1\u606f\u8d394\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c4\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u662f\u5426\u53d1\u9001\uff1f";
	/**
	 * Prompt texts indexed by CGame.GMCount in drawPingMuGM, ten entries for values 0 to 9; for 9
	 * a weapon-specific suffix is appended.
	 */
	public static String[] GM_STR = new String[] {
			"\u5730\u96f7\u7528\u5b8c\u4e86\uff0c\u9700\u8981100\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u6805\u680f\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u8840\u74f6\u7528\u5b8c\u4e86\uff0c\u9700\u89811000\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u52a0\u901f\u9774\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u67ab\u53f6\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u7167\u660e\u5f39\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u6d41\u661f\u7206\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u51b0\u7206\u5f39\u7528\u5b8c\u4e86\uff0c\u9700\u8981500\u91d1\u5e01\u8d2d\u4e70\uff0c\u662f\u5426\u8d2d\u4e70\uff1f",
			"\u91d1\u5e01\u4e0d\u8db3\uff0c10000\u91d1\u94b1\uff0c\u97002\u5143\uff0c\u662f\u5426\u8d2d\u4e70\u91d1\u5e01\uff1f",
			"\u4f60\u53d7\u5230\u4e86\u4e25\u91cd\u4f24\u5bb3\uff0c\u662f\u5426\u6362\u628a\u67aa\u652f\uff0c\u589e\u52a0\u624b\u611f\u3002" };
	/**
	 * Weapon ids sold by SMS. Position i maps to MessageSMS.sendMessage(i + 1) and
	 * MessageSMS.str_tips[i + 1], so randQiang 12, at position 3, sends message 4.
	 */
	public static int[] qiangId = new int[] { 5, 9, 11, 12, 15, 18 };
	public static int state_equip_index = -1;
	public static boolean isSkilldeal = false;

	/**
	 * Loaded by initUIForm while the flag is false and set back to null by exitUIForm(int); when
	 * present, drawRMBBuyCustos draws it in place of its dialog.
	 */
	public static Image xuanchuan_img = null;
	/**
	 * Runs once per form entry, called by setUIState after the previous form's exit; only the
	 * cases below do any setup.
	 */
	public static void initUIForm(int state) {
		// With the flag false, each entry re-rolls the number and reloads the image that
		// exitUIForm dropped on the way out.
		if(!CGame.isopenCustoms[0][2]){
			rand_xuanchuan=(short) Tools.random(100, 999);
			xuanchuan_img = Tools.loadImage("tupian/xuanchuan",xuanchuan_img);
		}
		switch (state) {
		// Entering the shop resets the selection and forces shop_type to 0 (SHOP_BUY) before
		// initForm_zbsd, which fills categories only for that type.
		case Form_zbsd:
			shop_weapon_index = -1;
			shop_type_index = 0;
			shop_type = 0;
			initForm_zbsd();
			break;
		case Form_zanting:
			initForm_zanting();
			break;
		case Form_tongji2:
			ResName.shengli = Tools.loadImage("tupian/shengli");
			break;
		// The SMS purchase form keeps shop_type and the current selection, because drawRMB paints
		// the shop beneath it and reads curShopGoods; it still reloads the shop images.
		case Form_shangcheng:
			initForm_zbsd();
			break;
		case Form_fuhuo:
			// With the flag set, the message is sent on entry, and drawUIForm and doPointerRelease
			// skip this form's dialog.
			if(CGame.isopenCustoms[0][2]){			
				MessageSMS.sendMessage(8);
			}
			break;
		case Form_pingmugoumai:
			initForm_pingmugoumai();
			break;
		}
	}


	/**
	 * Pauses music on entering the pause form; the resume button in pointLogic_Form_zanting
	 * restarts a track.
	 */
	private static void initForm_zanting() {
		SoundManage.pauseMusic();
	}
	private static void initForm_bugGame() {

	}
	private static void initForm_QQ() {
		QQ_State=(byte) 0;
		QQ_Shop_index=(byte) -1;
		showSMSTip=false;
		smsTips=null;
	}
	private static void initForm_dungeons_N() {
		if (img_passed == null) {
			img_passed = Tools.loadImage("passed");
		}
		curLevelDif = -1;
		curBattlePageIndex=0;
		curLevelIndex = -1;
		MAXDIF=0;
	}
	private static void initForm_save_N() {
	}
	/**
	 * Builds the two reward goods from XDOOP.looptype and XDOOP.LOOPVALUE: slot 0 feeds
	 * loopGood_yin and slot 1 feeds loopGood_gin, each chosen by its type 0, 1 or 2.
	 */
	private static void initForm_reward_N() {
		rewardTime = System.currentTimeMillis();
		reward_index_yin = -1;
		reward_index_gin = -1;
		hasTouchGin = false;
		hasTouchYin = false;
		// Type 0 makes goods of kind 1 and type 1 makes goods of kind 0, both using LOOPVALUE as
		// the data id; type 2 always makes data id 8 and turns LOOPVALUE into an amount.
		if (XDOOP.looptype[0] == 0) {
			loopGood_yin = CGoods.createGoods((short) 1,
					(short) XDOOP.LOOPVALUE[0], new int[3]);
		}
		if (XDOOP.looptype[0] == 1) {
			loopGood_yin = CGoods.createGoods((short) 0,
					(short) XDOOP.LOOPVALUE[0],
					new int[3]);
		}
		if (XDOOP.looptype[0] == 2) {
			loopGood_yin = CGoods.createGoods((short) 0, (short) 8,
					new int[3]);
			// LOOPVALUE is overwritten, so each call narrows it again: a value of 200 becomes
			// Tools.random(150, 200).
			XDOOP.LOOPVALUE[0] = Tools.random(XDOOP.LOOPVALUE[0] - 50,
					XDOOP.LOOPVALUE[0]);
		}
		if (XDOOP.looptype[1] == 0) {
			loopGood_gin = CGoods.createGoods((short) 1,
					(short) XDOOP.LOOPVALUE[1], new int[3]);
			// randomFactory is tested against cumulative thresholds 45, 85, 95, 98 and 100 in
			// order, and the first that Tools.isHappened accepts sets lev to 0 through 4; if none
			// does, lev stays 0.
			int randomFactory = Tools.random(0, 100);
			int lev = 0;
			if (Tools.isHappened(randomFactory, 45))
				lev = 0;
			else if (Tools.isHappened(randomFactory, 45 + 40))
				lev = 1;
			else if (Tools.isHappened(randomFactory, 45 + 40 + 10))
				lev = 2;
			else if (Tools.isHappened(randomFactory, 45 + 40 + 10 + 3))
				lev = 3;
			else if (Tools.isHappened(randomFactory, 45 + 40 + 10 + 3 + 2))
				lev = 4;
			// The final level adds a multiple of 5, chosen by Tools.random(0, 2), to lev: a roll
			// of 1 with lev 2 gives 7.
			int level = Tools.random(0, 2) * 5 + lev;
			loopGood_gin.updataLoopEquip(level);
		}
		if (XDOOP.looptype[1] == 1) {
			loopGood_gin = CGoods.createGoods((short) 0,
					(short) XDOOP.LOOPVALUE[1],
					new int[3]);
		}
		if (XDOOP.looptype[1] == 2) {
			loopGood_gin = CGoods.createGoods((short) 0, (short) 8,
					new int[3]);
			// The gin amount is rolled like the yin one and then doubled: from 200, a roll of 180
			// stores 360.
			XDOOP.LOOPVALUE[1] = Tools.random(XDOOP.LOOPVALUE[1] - 50,
					XDOOP.LOOPVALUE[1]) * 2;
		}
	}

	private static void initForm_learning_N() {
		skill_index = -1;
		skill_function_index = -1;
		// Integer division: 7 / 4 gives 1.
		MAXPAGE = (byte) (7 / BOX_SHILL_COUNT);
		curskillPage = 0;
	}

	/**
	 * Rebuilds sortMission from Mission.missions in three passes, so entries with value 1 to 98
	 * come first, then 99, then 100; null missions and missions with other values are left out.
	 */
	public static void initForm_task_N() {
		offset = 0;
		showDir = 0;
		task_index = 0;
		Mission[] missions = Mission.missions;
		{
			sortMission = new Vector();
			for (int i = 0; i < missions.length; i++) {
				if (missions[i] != null && missions[i].value >= 1
						&& missions[i].value < 99) {
					sortMission.addElement(missions[i]);
				}
			}
			for (int i = 0; i < missions.length; i++) {
				if (missions[i] != null && missions[i].value == 99) {
					// The suffix is appended only when the name has no '(' yet, so reopening the
					// form does not stack suffixes; a name that already holds any parenthesis
					// never gets one.
					if (missions[i].name.indexOf("(") == -1) {
						missions[i].name = missions[i].name + "(未提交)";
					}
					sortMission.addElement(missions[i]);
				}
			}
			for (int i = 0; i < missions.length; i++) {
				if (missions[i] != null && missions[i].value == 100) {
					// A mission shown earlier with the unsubmitted suffix has that suffix swapped
					// in place for the completed one.
					if (missions[i].name.indexOf("(未提交)") != -1) {
						String n1 = XString.replaceAll(missions[i].name,
								"(未提交)", "(已完成)");
						missions[i].name = n1;
					}
					if (missions[i].name.indexOf("(") == -1) {
						missions[i].name = missions[i].name + "(已完成)";
					}
					sortMission.addElement(missions[i]);
				}
			}
			// Five missions per page, rounded up: 12 missions give 3 pages, 10 give 2, and none
			// gives 0.
			missionPages = (byte) (sortMission.size() % 5 == 0 ? sortMission
					.size() / 5 : sortMission.size() / 5 + 1);
			// offset ends as 0 only when the count is a non-zero multiple of 3, for example 6; 7
			// missions or an empty list give 1.
			if(sortMission.size() % 3 == 0){
				if(missionPages == 0){
					offset = 1;
				}else {
					offset = 0;
				}
			}else {
				offset = 1;
			}
			misssionCurPage = 0;
			missionCurIndex = 0;

		}
	}

	private static void initForm_upgrade_N() {
		state_equip_index = -1;
		curUpgradeEquip = null;
	}
	/**
	 * Loads the shop images that exit_Form_zbsd later sets to null, then for shop_type 0 sorts the
	 * dealer's stock into showGoods_shopUI and builds the first page with initZbsdGood.
	 */
	private static void initForm_zbsd() {
		ResName.kuang = Tools.loadImage("tupian/kuang");
		ResName.img_01yuan = Tools.loadImage("tupian/0.1");
		ResName.img_1yuan = Tools.loadImage("tupian/1");
		ResName.img_2yuan = Tools.loadImage("tupian/2");
		ResName.img_4yuan = Tools.loadImage("tupian/4");
		ResName.img_6yuan = Tools.loadImage("tupian/6");
		ResName.img_8yuan = Tools.loadImage("tupian/8");
		ResName.img_10yuan = Tools.loadImage("tupian/10");
		ResName.xunzhang_tong = Tools.loadImage("tupian/xun3");
		ResName.xunzhang_yin = Tools.loadImage("tupian/xun2");
		ResName.xunzhang_jin = Tools.loadImage("tupian/xun1");
		ResName.LV1=Tools.loadImage("tupian/LV1");
		ResName.LV2=Tools.loadImage("tupian/LV2");
		ResName.LV3=Tools.loadImage("tupian/LV3");
		ResName.img_ygm = Tools.loadImage("tupian/ygm");
		ResName.img_yzb = Tools.loadImage("tupian/yzb");

		shop_weapon_index = -1;
		// Seven fresh rows replace any earlier layout; for a shop_type other than 0 they stay
		// null.
		showGoods_shopUI = new short[7][];
		curShopType = shop_type;
		// Shop music starts only when the game is in state 17 with sound on.
		if (CGame.gameState == 17 && SoundManage.isSoundON) {
			SoundManage.playGameRun(5);
		}
		switch (shop_type) {
		case 0:
			shop_weapon_index = -1;
			shop_type_index = 0;
			// disCount is the dealer's first DEALER_INFO value times 10.
			disCount = Data.DEALER_INFO[dealer_index][0];
			disCount *= 10;
			// Each part row is sized to the whole dealer list, so no bucket can overflow;
			// EQUIP_INFO[id][3] must be 0 to 4 or the indexing throws. A list {3, 7, 9} with parts
			// 0, 0, 2 ends as row 0 = {3, 7}, row 2 = {9}, and rows 1, 3 and 4 empty.
			short[][] temp = new short[5][Data.DEALER_EQUIP[dealer_index].length];
			short[] count = new short[5];
			for (int i = 0; i < temp[0].length; i++) {
				short id = Data.DEALER_EQUIP[dealer_index][i];
				short part = Data.EQUIP_INFO[id][3];
				temp[part][count[part]++] = id;
			}
			for (int i = 0; i < 5; i++) {
				showGoods_shopUI[i] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i], 0, count[i]);
			}
			// Dealer goods are sorted by detail type into row 5 (type 0) and row 6 (type 2); goods
			// of any other type are not listed. A temporary CGoods is created for each id only to
			// read its type.
			temp = new short[2][Data.DEALER_GOODS[dealer_index].length];
			count = new short[2];
			for (int i = 0; i < temp[0].length; i++) {
				short id = Data.DEALER_GOODS[dealer_index][i];
				CGoods good = CGoods.createGoods((short) 0, id,
						new int[3]);
				if (good.getDetailType() == 0)
					temp[0][count[0]++] = id;
				else if (good.getDetailType() == 2)
					temp[1][count[1]++] = id;
			}
			for (int i = 0; i < 2; i++) {
				showGoods_shopUI[i + 5] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i + 5], 0,
						count[i]);
			}
			initZbsdGood();
			break;
		}
	}

	/**
	 * For GMCount 9 with an SMS weapon, or for GMCount 8, the SMS request is sent on entry and no
	 * dialog is drawn; GMCount 6 does nothing here and also gets no dialog.
	 */
	private static void initForm_pingmugoumai() {
		if (CGame.GMCount == 6 || CGame.GMCount == 8|| CGame.GMCount == 9) {
			if(CGame.GMCount == 9){
				// The weapon's position in qiangId picks the message: randQiang 15 sits at index 4
				// and sends message 5.
				for (int i = 0; i < qiangId.length; i++) {
					if(qiangId[i]==randQiang){
						MessageSMS.sendMessage(i + 1);
						return;
					}
				}
			}else if(CGame.GMCount == 8){
				MessageSMS.sendMessage(7);
			}

		}
	}


	/**
	 * Fills showGoods_shopUI for one of four shop modes: buy from the dealer, sell or store from
	 * the hero's own lists, or take back from UI_Mainmenu's store lists. It then builds the first
	 * page where that mode uses one.
	 */
	private static void initForm_shop1_N() {
		shop_weapon_index = -1;
		showGoods_shopUI = new short[7][];
		curShopType = shop_type;
		switch (shop_type) {
		case 0:
			shop_weapon_index = -1;
			shop_type_index = 0;
			disCount = Data.DEALER_INFO[dealer_index][0];
			disCount *= 10;
			short[][] temp = new short[5][Data.DEALER_EQUIP[dealer_index].length];
			short[] count = new short[5];
			for (int i = 0; i < temp[0].length; i++) {
				short id = Data.DEALER_EQUIP[dealer_index][i];
				short part = Data.EQUIP_INFO[id][3];
				temp[part][count[part]++] = id;
			}
			for (int i = 0; i < 5; i++) {
				showGoods_shopUI[i] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i], 0, count[i]);
			}
			temp = new short[2][Data.DEALER_GOODS[dealer_index].length];
			count = new short[2];
			for (int i = 0; i < temp[0].length; i++) {
				short id = Data.DEALER_GOODS[dealer_index][i];
				CGoods good = CGoods.createGoods((short) 0, id,
						new int[3]);
				if (good.getDetailType() == 0)
					temp[0][count[0]++] = id;
				else if (good.getDetailType() == 2)
					temp[1][count[1]++] = id;
			}
			for (int i = 0; i < 2; i++) {
				showGoods_shopUI[i + 5] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i + 5], 0,
						count[i]);
			}
			initShopGood();
			break;
		// Sell and store list the hero's goods by key: equipment goes in rows 0 to 4 by part, and
		// items go in row 5 (detail type 0) or row 6 (detail type 4).
		case 1:// 卖出商店
		case 2:
			// 存入商店
			temp = new short[5][CGame.heros[0].hsEquipList.size()];
			count = new short[5];
			{
				Enumeration goodsEnum = CGame.heros[0].hsEquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[part][count[part]++] = tmpGoods.getKey();
				}
			}
			for (int i = 0; i < 5; i++) {
				showGoods_shopUI[i] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i], 0, count[i]);
			}
			temp = new short[2][CGame.heros[0].hsItemList.size()];
			count = new short[2];
			{
				Enumeration goodsEnum = CGame.heros[0].hsItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0)
						temp[0][count[0]++] = tmpGoods.getKey();
					if (tmpGoods.getDetailType() == 4)
						temp[1][count[1]++] = tmpGoods.getKey();
				}
			}
			for (int i = 0; i < 2; i++) {
				showGoods_shopUI[i + 5] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i + 5], 0,
						count[i]);
			}
			initShopGood();
			break;
		// Take-back mode puts stored items of detail type 0 in row 0 and stored equipment in rows
		// 1 to 5 by part, one row higher than in the other modes, and builds no page of CGoods.
		case 3:
			// 取出商店
			int tmpCount = 0;
			// Row 0 is sized to the whole stored item list, so entries past the type-0 matches
			// keep the value 0.
			showGoods_shopUI[0] = new short[UI_Mainmenu.store_ItemList.size()];
			{
				Enumeration goodsEnum = UI_Mainmenu.store_ItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0) {
						showGoods_shopUI[0][tmpCount++] = tmpGoods.getKey();
					}
				}
			}
			temp = new short[5][UI_Mainmenu.store_EquipList.size()];
			count = new short[5];
			{
				Enumeration goodsEnum = UI_Mainmenu.store_EquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short porType = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[porType][count[porType]++] = tmpGoods.getKey();
				}
			}
			for (int i = 0; i < 5; i++) {
				showGoods_shopUI[i + 1] = new short[count[i]];
				System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
						count[i]);
			}
			break;
		}
	}

	private static void initForm_system_N() {
	}

	private static void initForm_skill_N() {
		skill_index = -1;
		curzhuangbei_skill_index = -1;
	}

	private static void initForm_title_N() {
		title_index = -1;
	}

	/**
	 * Rebuilds the three pack lists from the hero's hash tables and resets the pack screen to its
	 * first page with nothing selected.
	 */
	private static void initForm_package_N() {
		// While equipment is being put on or taken off, the lists and the selection are kept as
		// they are.
		if(isPutOnEquip||isPutOffEquip){
			return;
		}
		if (payForBox == false) {
			goodsFirstState = GOODS_FIRST_MAIN;
		}
		randomColor = new int[] { 60159, 8604854, 3248705, 16696880 };
		int count = 0;
		// Keys are parsed with Integer.parseInt, so every key in hsItemList and hsEquipList must
		// be a decimal number string.
		Enumeration goodsEnum = CGame.heros[0].hsItemList.keys();
		int tmpGoods[] = new int[CGame.heros[0].hsItemList.size()];
		while (goodsEnum.hasMoreElements()) {
			String key = (String) goodsEnum.nextElement();
			CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(key);
			if (goods.getDetailType() == 0) {
				tmpGoods[count++] = Integer.parseInt(key);
			}
		}
		int count2 = 0;
		goodsEnum = CGame.heros[0].hsEquipList.keys();
		int tmpGoods2[] = new int[CGame.heros[0].hsEquipList.size()];
		while (goodsEnum.hasMoreElements()) {
			String key = (String) goodsEnum.nextElement();
			tmpGoods2[count2++] = Integer.parseInt(key);
		}
		// Row 0 holds item keys of detail type 0 followed by every equipment key, in hash table
		// enumeration order.
		showGoods_goodsUI[0] = new int[count + count2];
		System.arraycopy(tmpGoods, 0, showGoods_goodsUI[0], 0, count);
		System.arraycopy(tmpGoods2, 0, showGoods_goodsUI[0], count, count2);

		sortEquip(showGoods_goodsUI[0]);

		count = 0;
		goodsEnum = CGame.heros[0].hsItemList.keys();
		tmpGoods = new int[CGame.heros[0].hsItemList.size()];
		while (goodsEnum.hasMoreElements()) {
			String key = (String) goodsEnum.nextElement();
			CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(key);
			if (goods.getDetailType() == 4) {
				tmpGoods[count++] = Integer.parseInt(key);
			}
		}
		// Row 1 lists items of detail type 4, and row 2 below lists items of detail type 1.
		showGoods_goodsUI[1] = new int[count];
		System.arraycopy(tmpGoods, 0, showGoods_goodsUI[1], 0, count);
		count = 0;
		goodsEnum = CGame.heros[0].hsItemList.keys();
		tmpGoods = new int[CGame.heros[0].hsItemList.size()];
		while (goodsEnum.hasMoreElements()) {
			String key = (String) goodsEnum.nextElement();
			CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(key);
			if (goods.getDetailType() == 1) {
				tmpGoods[count++] = Integer.parseInt(key);
			}
		}
		showGoods_goodsUI[2] = new int[count];
		System.arraycopy(tmpGoods, 0, showGoods_goodsUI[2], 0, count);
		goodsFirstState = GOODS_FIRST_ALL;
		goods_shop_index = 0;
		goodsSecondState = GOODS_ALL_SHOW;
		curPage = 0;
		goods_weapon_index = -1;
		good_equip_index = -1;
		good_equiplist_index = -1;
		GoodState = GoodState_packList;
	}

	public static void sortEquip(int[] keyId) {
	}

	/**
	 * Prepares the attribute training screen. Caps for the four trained values grow with
	 * property[0], and needMoney holds the gold cost followed by the totalMojin cost of 2.
	 */
	private static void initForm_state_N() {
		state_equip_index = -1;
		XHero.peiyangChange = new int[4];
		newChange = new int[4];
		maxChangge = new int[4];
		// With property[0] at 5 the caps are 1100, 550, 120 and 150; doChangePro clamps new rolls
		// to these.
		maxChangge[0] = CGame.curHero.property[0] * 100 + 600;
		maxChangge[1] = CGame.curHero.property[0] * 50 + 300;
		maxChangge[2] = CGame.curHero.property[0] * 10 + 70;
		maxChangge[3] = CGame.curHero.property[0] * 10 + 100;
		needMoney = new int[2];
		needMoney[0] = getUpdateMoney(CGame.curHero.property[0]);
		needMoney[1] = 2;
	}

	/**
	 * Buckets the level by tens to index Data_Update.UpdateProMoney: 10 or below (including
	 * negatives) gives 0, 25 gives 2, and 70 gives 6.
	 */
	public static int getUpdateMoney(int lev) {
		int index = 0;
		if (lev <= 10)
			index = 0;
		else if (lev > 10 && lev <= 20)
			index = 1;
		else if (lev > 20 && lev <= 30)
			index = 2;
		else if (lev > 30 && lev <= 40)
			index = 3;
		else if (lev > 40 && lev <= 50)
			index = 4;
		else if (lev > 50 && lev <= 60)
			index = 5;
		else if (lev > 60 && lev <= 70)
			index = 6;
		else if (lev > 70)
			index = 71;
		// Levels above 70 read index 71, so the table needs at least 72 entries before such levels
		// occur.
		return Data_Update.UpdateProMoney[index];
	}

	/**
	 * Releases what a form loaded: both shop forms set their images to null, and every exit drops
	 * xuanchuan_img, whatever the form.
	 */
	public static void exitUIForm(int state) {
	
		switch (state) {
		case Form_zbsd:
			exit_Form_zbsd();
			break;
		case Form_shangcheng:
			exit_Form_zbsd();
			break;
		}
		xuanchuan_img = null;
	}
	
	private static void exit_Form_zbsd(){
		ResName.kuang=null;
		ResName.img_01yuan=null;
		ResName.img_10yuan=null;
		ResName.img_1yuan = null;
		ResName.img_2yuan=null;
		ResName.img_4yuan=null;
		ResName.img_6yuan=null;
		ResName.img_8yuan=null;
		ResName.xunzhang_tong=null;
		ResName.xunzhang_yin=null;
		ResName.xunzhang_jin=null;
		ResName.LV1=null;
		ResName.LV2=null;
		ResName.LV3=null;
		ResName.img_ygm=null;
		ResName.img_yzb=null;
		
	}

	/**
	 * Loads the two help images that drawForm_study draws, then exits the current form without
	 * changing curUIState.
	 */
	public static void exitUIForm() {
		ResName.help1 = Tools.loadImage("tupian/help1");
		ResName.help2 = Tools.loadImage("tupian/help2");
		exitUIForm(curUIState);
	}

	private static void exit_Form_reward_N() {
		XObject.isAllObjectAniPause = false;
	}

	private static void exitForm_package_N() {
		initGoodsStatus();
	}

	private static void exitForm_state_N() {
		state_equip_index = -1;
	}

	/**
	 * Per-frame logic; only Form_buyguanqia1 has any. After MessageSMS reports success, it waits
	 * until buytime passes 20, then clears the flag and moves the game to state 33.
	 */
	public static void doUIForm() {
		switch (curUIState) {
		case Form_buyguanqia1:
			if (MessageSMS.isbuysucceed) {
				// buytime is never lowered in this method, so later purchases count on from its
				// earlier value.
				buytime++;
				if (buytime > 20) {
					MessageSMS.isbuysucceed = false;
					CGame.setState((byte) 33);
				}
			}
			break;
		}
	}

	private static void doForm_system_N() {
	}

	private static void doForm_skill_N() {
	}

	private static void doForm_title_N() {
	}

	/**
	 * Maps detail type to a part slot: 0 weapon, 1 lorica, 2 jade, 3 ring. Type 4 splits on
	 * property[11] into shoes (0) or goods (1), and any other value gives -1.
	 */
	public static int getGoodsPartIndex(CGoods goods) {
		int index = -1;
		switch (goods.getDetailType()) {
		case 0:
			index = INDEX_WEAPON;
			break;
		case 1:
			index = INDEX_LORICA;
			break;
		case 2:
			index = INDEX_JADE;
			break;
		case 3:
			index = INDEX_RING;
			break;
		case 4:
			int id = goods.property[11];
			if (id == 0)
				index = INDEX_SHOES;
			else if (id == 1)
				index = INDEX_GOODS;
			break;
		}
		return index;
	}

	private static void initGoodsStatus() {
		goodsFirstState = GOODS_FIRST_MAIN;
		goodsSecondState = GOODS_ALL_BASE;
		goodsThirdState = GOODS_FUNCTION_BASE;
	}
	/**
	 * Returns true while a finished tip is on screen, so the caller can swallow input. Any key
	 * press hides the tip and clears its text, and that call still returns true.
	 */
	public static boolean handlerTip() {
		boolean z = false;
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
			z = true;
		}
		return z;
	}

	private static void doForm_state_N() {
	}

	/**
	 * Paints the current form over the frame, then runs the UIwaitTime countdown, so closing a
	 * form takes effect only from the draw path.
	 */
	public static void drawUIForm(Graphics g) {
		// The 640 by 384 screen is dimmed with a translucent fill unless a purchase has just
		// succeeded.
		if (!MessageSMS.isbuysucceed) {
			Tools.fillPolygon(g, 0, 0, 640, 384,
					0x6F000000);
		}

		switch (curUIState) {
		case Form_zbsd:
			drawForm_zbsd(g);
			break;
		case Form_zanting:
			drawForm_zanting(g);
			break;
		case Form_tongji2:
			drawGameTongJi(g);
			break;
		case Form_yinxiao:
			drawForm_yinxiao(g);
			break;
		case Form_shangcheng:
			drawRMB(g);
			break;
		case Form_fuhuo:
			if(!CGame.isopenCustoms[0][2]){
				drawForm_fuhuo(g);
			}
			break;
		// Form_study equals Form_gs, so both draw the help pages.
		case Form_study:
			drawForm_study(g);
			break;
		case Form_shangdian:
			drawForm_fuhuo(g);
			break;
		case Form_buyguanqia1:
			drawRMBBuyCustos(g);
			break;
		case Form_buyguanqia2:
			drawRMBBuyCustos(g);
			break;
		case Form_pingmugoumai:
			// GMCount 6 and 8 get no dialog, and 9 gets one only when randQiang is not an SMS
			// weapon; in the 8 and SMS-weapon cases, initForm_pingmugoumai has already sent the
			// request.
			if(CGame.GMCount == 6|| CGame.GMCount == 8|| CGame.GMCount == 9){
				if(CGame.GMCount == 9){
					boolean b = false;
					for (int i = 0; i < qiangId.length; i++) {
						if(qiangId[i]==randQiang){
							b=true;
						}						
					}
					if(!b){
						drawPingMuGM(g);
					}
				}				
			}else {
				drawPingMuGM(g);
			}
			break;
		}

		// Countdown set to 4 by the resume and close buttons. It drops on each draw, and the
		// switch happens on the draw that reaches 0, the fourth one.
		if (UIwaitTime != 0) {
			UIwaitTime--;
			if (UIwaitTime <= 0) {
				UIwaitTime = 0;
				// Without isChangState, control returns to CGame.preState, also restoring
				// preUIState when that state is 17; with it, only the previous form is restored
				// and the flag is cleared.
				if (!isChangState) {
					CGame.setState(CGame.preState);
					if (CGame.gameState == 17)
						setUIState(preUIState);
				}else {
					setUIState(preUIState);
					isChangState = false;
				}
			}
		}
	}
	/**
	 * Shared by the revive form and the low-gold prompt, both laid out with the Form_shangcheng
	 * frame; blocks 1 to 6 are highlighted under the pointer.
	 */
	public static void drawForm_fuhuo(Graphics g) {
		
		CGame.updateInterface(g);
		drawFrame(g, Form_shangcheng);
		if (isPoint) {
			for (int i = 1; i <= 6; i++) {
				if (UIUtil.isPointerInBlock(Form_shangcheng, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_shangcheng, i);
				}
			}
		}
		// The text depends on which of the two forms is current; for any other form, str stays
		// null.
		String str=null;
		if (curUIState == Form_fuhuo) {
			str=fuhuo_str1;
		}
		if (curUIState == Form_shangdian) {
			str=fuhuo_str2;
		}
		short[] block = UIdata.getOffsetBlock(Form_shangcheng, 2);
		UITools.drawVScrollString(g, str, -1, block[0],block[1],
				block[2], block[3], Graphics.TOP | Graphics.HCENTER,
				-1, 0xff);
	}
	/**
	 * Shows help page 1 or 2 according to CGame.studyCount, which doPointStudy raises on each
	 * release. At 2 it returns to the previous form and resets the count, still drawing the
	 * pointer frame this once.
	 */
	public static void drawForm_study(Graphics g) {
		if(CGame.studyCount==0){
			g.drawImage(ResName.help1, 0, 0, 0);
				
		}else if(CGame.studyCount==1){
			g.drawImage(ResName.help2, 0, 0, 0);
		}else if(CGame.studyCount==2){
			setUIState(preUIState);
			CGame.studyCount=0;
		}
		drawFrame(g, Form_shouzhi);
		UIdata.drawSLAni(g, Form_shouzhi, 1);
	}
	/**
	 * Sound settings dialog drawn over the game interface; blocks 1 to 3 are highlighted under the
	 * pointer.
	 */
	public static void drawForm_yinxiao(Graphics g) {
		Tools.fillPolygon(g, 0, 0, 640, 384,
				0x6F000000);
		CGame.updateInterface(g);
		drawFrame(g, Form_yinxiao);
		if (isPoint) {
			for (int i = 1; i <= 3; i++) {
				if (UIUtil.isPointerInBlock(Form_yinxiao, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_yinxiao, i);
				}
			}
		}else 
			return;
	}
	/**
	 * Failure summary: highlights blocks 1 to 8 under the pointer, always animates block 8, and
	 * draws the shibai image at block 9.
	 */
	public static void drawGameOverUI(Graphics g) {
		Tools.fillPolygon(g, 0, 0, 640, 384,
				0x6F000000);
		CGame.updateInterface(g);
		drawFrame(g, Form_tongji1);
		if (isPoint) {
			for (int i = 1; i <= 8; i++) {
				if (UIUtil.isPointerInBlock(Form_tongji1, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_tongji1, i);
				}
			}
		}
		UIdata.drawSLAni(g, Form_tongji1, 8);
		short[] block = UIdata.getOffsetBlock(Form_tongji1, 9);
		g.drawImage(ResName.shibai, block[0], block[1],0);
	}

	/**
	 * Running values for the four tallies in drawGameTongJi; they rise each frame, and that method
	 * never resets them.
	 */
	public static int[] count =new int[4];
	/**
	 * Frames counted after all tallies finish on level 36.
	 */
	private static int count_num = 0;
	/**
	 * Victory statistics: each of the four numbers counts up by a fixed step per frame until it
	 * reaches its target, and then the target is shown exactly.
	 */
	public static void drawGameTongJi(Graphics g) {
		Tools.fillPolygon(g, 0, 0, 640, 384,
				0x6F000000);
		CGame.updateInterface(g);
		drawFrame(g, Form_tongji2);
		// Buttons are highlighted under the pointer only below level 36.
		if (CGame.curLevelID < 36) {
			if (isPoint) {
				for (int i = 1; i <= 16; i++) {
					if (UIUtil
							.isPointerInBlock(Form_tongji2, i, pointX, pointY)) {
						UIdata.drawSLAni(g, Form_tongji2, i);
					}
				}
			}
		}
		UIdata.drawSLAni(g, Form_tongji2, 3);
		short[] block = UIdata.getOffsetBlock(Form_tongji2, 17);
		g.drawImage(ResName.shengli, block[0], block[1],0);
		boolean[] b=new boolean[4];
		block = UIdata.getOffsetBlock(Form_tongji2, 9);
		// With CGame.enemyNum at 23, the kill count shows 0, 5, 10, 15 and 20 on successive
		// frames, then 23 once count[0] reaches 25.
		if(count[0]<CGame.enemyNum){
			UIUtil.drawStringNumInPos(g,""+count[0],block[0],block[1],6);
			count[0]+=5;
		}else{
			UIUtil.drawStringNumInPos(g,""+CGame.enemyNum,block[0],block[1],6);
			b[0]=true;
		}
		short[] block1 = UIdata.getOffsetBlock(Form_tongji2, 10);
		// Score and money step by 100, and the combo count steps by 5; b records which tallies are
		// done this frame.
		if(count[1]<CGame.score){
			UIUtil.drawStringNumInPos(g,""+count[1],block1[0],block1[1],2);
			count[1]+=100;
		}else{
			UIUtil.drawStringNumInPos(g,""+CGame.score,block1[0],block1[1],2);
			b[1]=true;
		}
		short[] block2 = UIdata.getOffsetBlock(Form_tongji2, 11);
		if(count[2]<XHero.lianji_num){
			UIUtil.drawStringNumInPos(g,""+count[2],block2[0],block2[1],5);
			count[2]+=5;
		}else{
			UIUtil.drawStringNumInPos(g,""+XHero.lianji_num,block2[0],block2[1],5);
			b[2]=true;
		}
		short[] block3 = UIdata.getOffsetBlock(Form_tongji2, 12);
		if(count[3]<CGame.moneny){
			UIUtil.drawStringNumInPos(g,""+count[3],block3[0],block3[1],7);
			count[3]+=100;
		}else{
			UIUtil.drawStringNumInPos(g,""+CGame.moneny,block3[0],block3[1],7);
			b[3]=true;
		}
		
		// After the last level, once all four tallies have been done for more than 100 frames, the
		// game moves to state 6 and the frame count starts over.
		if(CGame.curLevelID==36){
			if(b[0]&&b[1]&&b[2]&&b[3]){
				count_num++;
				if(count_num>100){
					CGame.setState((byte) 6);
					count_num = 0;
				}
			}
		}
	}

	private static void drawForm_bugGame(Graphics g) {
		
	}

	public static byte QQ_State=0;
	public static byte QQ_Shop_index=-1;
	private static void drawForm_QQ(Graphics g) {
		switch (QQ_State) {
		case 0:
			break;
		default:
			break;
		}
	}

	
	private static void drawGameOver(Graphics g) {
	}
	private static void drawForm_dungeons_N(final Graphics g) {
	}

	private static void drawForm_save_N(Graphics g) {
	}
	//成就展示相关------------
	public static byte showAchievementType = -1;//当前成就类型，-1为无
	/**
	 * showAchievementType is the achievement now showing, -1 for none. This flag is set by
	 * initAchieveShow and cleared by drawAchieveShow after the second shake; doAchieveShow waits
	 * for it to be false before a key can close the achievement.
	 */
	public static boolean bAchieveShowWinMove = false;//是否立即展示成就提示的动态窗口
	/**
	 * Pending achievements, with -1 for an empty slot; doAchieveShowList takes the lowest-index
	 * slot first, not the oldest.
	 */
	public static byte[] AchieveShowList = new byte[]{-1, -1, -1, -1, -1};//成就触发列表
    /**
     * Called while drawing: dequeues a pending achievement if none is shown, then gives the second
     * screen shake once cartoon slot 4 is gone or has showTime 0.
     */
    public static void drawAchieveShow(Graphics g){
		doAchieveShowList();
		if(showAchievementType >= 0){
			if(CartoonControlFactory.cartoonsUnderCtrl[4] == null || CartoonControlFactory.cartoonsUnderCtrl[4].showTime == 0){			
				if (bAchieveShowWinMove) {
					bAchieveShowWinMove = false;
					CGame.setSysShakeScreen(5, 400);
				}
			}
		}
    }
	
    public static void exitAchieveShow(){
    	showAchievementType = -1;
    	bAchieveShowWinMove = false;
    }

    /**
     * Returns true while an achievement is up and its cartoon has finished or is absent, so the
     * caller can skip its own input handling; key code 327680 then closes it, but only after the
     * second shake has run.
     */
    public static boolean doAchieveShow(){
		if(showAchievementType >= 0 && (CartoonControlFactory.cartoonsUnderCtrl[4] == null || CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver())){
			if(Key.IsKeyPressed(327680)&& bAchieveShowWinMove == false){
				Key.initKey();
				exitAchieveShow();
			}
			return true;
		}
		return false;
	}
    
    /**
     * Starts at most one queued achievement per call, and only when none is shown, the game state
     * is 4 and no tutorial is running.
     */
    private static void doAchieveShowList(){
    	if(showAchievementType < 0 && CGame.gameState == 4 && !XTeach.IsTeaching){    		
    		for (int i = 0; i < AchieveShowList.length; i++) {
				if(AchieveShowList[i] > -1){
					initAchieveShow(AchieveShowList[i]);
					AchieveShowList[i] = -1;
					return;
    			}
			}
    	}
    }
    
    /**
     * Spawns the banner cartoon in control slot 4 at 320, 192, the centre of the 640 by 384
     * screen, and shakes the screen with arguments 3 and 200, against 5 and 400 for the later
     * shake.
     */
    public static void initAchieveShow(byte type){
		showAchievementType = type;
		bAchieveShowWinMove = true;
		CartoonControlFactory.produceACartoonControl((byte)4,CGame.effectAniID,(short)41,320, 192,null, (byte)1);
		CGame.setSysShakeScreen(3, 200);
	}
	//-------------
	private static void drawForm_reward_N(Graphics g) {
	}

	private static void drawForm_learning_N(Graphics g) {
		
	}

	private static void drawForm_task_N(Graphics g) {
	
	}

	private static void drawForm_upgrade_N(Graphics g) {

	}

	/**
	 * Dealer whose stock initForm_zbsd lists.
	 */
	public static byte dealer_index;
	/**
	 * Shop mode: one of SHOP_BUY, SHOP_SELL, SHOP_SAVE or SHOP_PICK.
	 */
	public static byte shop_type;
	public static short disCount;
	public final static byte SHOP_BUY = 0;
	public final static byte SHOP_SELL = 1;
	public final static byte SHOP_SAVE = 2;
	public final static byte SHOP_PICK = 3;
	private final static String[] SHOP_TYPE_STR = new String[] { "买入", "卖出",
			"存入", "取出" };

	private static void paintupgrade_N(Graphics g) {
	}

	private static void drawForm_submenu2_N(Graphics g) {

	}

	private static void drawForm_shop(Graphics g) {

	}

	private static void drawForm_system_N(Graphics g) {

	}

	private static void drawForm_skill_N(Graphics g) {	}

	private static void drawForm_title_N(Graphics g) {
	
	}

	private static void drawForm_backage_N(Graphics g) {

	}

	/**
	 * shop_weapon_index is the selected slot counted across pages (-1 for none).
	 * cur_hero_weapon_index is the equipped slot, starting at 6, a slot that isBuy also starts as
	 * owned.
	 */
	public static int shop_weapon_index = -1, cur_hero_weapon_index = 6;
	
	/**
	 * Goods built for the selected slot; the buy, upgrade, equip and SMS handlers read it, and
	 * drawRMB needs it non-null.
	 */
	public static CGoods curShopGoods = null;

	private static void paintEquipList(Graphics g) {

	}

	private static void paintPackList(Graphics g) {

	}

	public final static byte GOODS_FIRST_MAIN = 0;
	public final static byte GOODS_FIRST_ALL = 1;

	public final static byte GOODS_ALL_BASE = 0;
	public final static byte GOODS_ALL_SHOW = 1;
	public final static byte GOODS_ALL_FUNCTION = 2;
	public final static byte GOODS_FUNCTION_BASE = 0;
	public final static byte GOODS_FUNCTION_MAKE = 1;
	public final static byte GOODS_FUNCTION_INFO = 2;
	public final static byte GOODS_FUNCTION_OPEN = 3;
	public final static byte GOODS_FUNCTION_DROP = 4;
	public final static byte GOODS_FUNCTION_REMOVE = 5;

	private static void drawSeconeList(Graphics g, CGoods tmpGoods) {
	}

	private static void drawGoodList(Graphics g, CGoods tmpGoods) {
		int curCount;
		if (goods_shop_index == 1)
			curCount = showGoods_goodsUI[goods_shop_index].length
					+ showGoods_goodsUI[4].length;
		else
			curCount = showGoods_goodsUI[goods_shop_index].length;

		// Sixteen goods per page, rounded up: 17 goods give 2 pages.
		pageCount = ((curCount % 16 == 0) ? (curCount / 16) : curCount / 16 + 1);
	}

	private static void paintForm_backage_N_back(Graphics g) {

	}

	public final static byte SHOP_FIRST_MAIN = 0;
	public final static byte SHOP_FIRST_ALL = 1;
	public final static byte SHOP_ALL_FUNCTION = 2;

	/**
	 * Pause menu: highlights blocks 1 to 6 under the pointer and shows the sound on or off image
	 * in block 6; anchor 20 is Graphics.TOP | Graphics.LEFT.
	 */
	private static void drawForm_zanting(Graphics g) {
		CGame.updateInterface(g);
		drawFrame(g, Form_zanting);
		if (isPoint) {
			for (int i = 1; i <= 6; i++) {
				if (UIUtil.isPointerInBlock(Form_zanting, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_zanting, i);
				}
			}
		}
		short[] yblock = UIdata.getOffsetBlock(Form_zanting, 6);
		if (SoundManage.isSoundON) {
			g.drawImage(ResName.yinxiaok,yblock[0], yblock[1],20);
		}else{
			g.drawImage(ResName.yinxiaog,yblock[0], yblock[1],20);
		}
	}

	/**
	 * Animation sequence state for the hero preview. drawFrame reads it and
	 * updateActionSquenceController then advances it, so it must persist between frames.
	 */
	static short[] UIasc = new short[2];
	/**
	 * Paints the shop: money in block 28, an animated hero preview in block 29, the current page's
	 * slots in blocks 9 to 20, and the details of curShopGoods.
	 */
	public static void drawForm_zbsd(Graphics g) {

		CGame.updateInterface(g);
		drawFrame(g, Form_zbsd);
		drawMoney(g, Form_zbsd, 28);
		// Highlights show only while the game is in state 17 and this form is current, so the copy
		// that drawRMB paints under its dialog has none.
		if (CGame.gameState == 17) {
			if (isPoint
					&& curUIState == Form_zbsd) {
				for (int i = 1; i <= 26; i++) {
					if (UIUtil.isPointerInBlock(Form_zbsd, i, pointX, pointY)) {
						UIdata.drawSLAni(g, Form_zbsd, i);
					}
				}
			}
		}
		short[] block = UIdata.getOffsetBlock(Form_zbsd, 29);
		// The action row is qiangzhong * 5, so gun type 2 uses ACTION_ID_MAP[10]; the figure is
		// placed 45 and 40 pixels in from the block's right and bottom edges.
		CGame.curHero.getAnimation().drawFrame(
				g,XHero.ACTION_ID_MAP[XHero.qiangzhong
						* 5
						+ 0][0],
				UIasc[0], block[0] + block[2]-45,
				block[1] + block[3] -40, false,
				CGame.curHero.suitInfo, false);
		CGame.curHero.getAnimation().updateActionSquenceController(
				XHero.ACTION_ID_MAP[XHero.qiangzhong
						* 5
						+ 0][0], UIasc);

		if (shop_type_index != -1) {
			//进退页
			pageCount = ((showGoods_shopUI[shop_type_index].length % 12 == 0)?(showGoods_shopUI[shop_type_index].length
					/ 12):showGoods_shopUI[shop_type_index].length/ 12 + 1);

			for (int i = curPage * 12; i < showGoods_shopUI[shop_type_index].length
					&& i < (curPage + 1) * 12; i++) {
				int iconID = -1;
				// Only buy mode has an icon id; other modes pass -1.
				if (shop_type == SHOP_BUY) {
					iconID = Data.EQUIP_INFO[showGoods_shopUI[shop_type_index][i]][0];
				}
				
				UIUtil.drawIconInBlock(g, Form_zbsd, i % 12 + 9,iconID);
				drawImageInBlock(g, Form_zbsd, i % 12 + 9, (short) i);
				// isBuy and lev have 19 entries, so medals are drawn only for slots 0 to 18.
				if(i<=18){
					drawPai(g,Form_zbsd,i % 12 + 9,(short)i);
				}
			}
		}
		if (curShopGoods != null) {
			UIUtil.drawIconInBlock(g, Form_zbsd, 33, curShopGoods.getIconID());
			// With the flag set, items whose icon id is 3, 7, 8, 9, 12, 13 or 21 get a price tag
			// image placed 8 pixels past block 42's right edge, using anchor 24, which is
			// Graphics.TOP | Graphics.RIGHT.
			if (CGame.isopenCustoms[0][2]&&(curShopGoods.getIconID()==3||curShopGoods.getIconID()==7
					||curShopGoods.getIconID()==8||curShopGoods.getIconID()==9||curShopGoods.getIconID()==12
					||curShopGoods.getIconID()==13||curShopGoods.getIconID()==21)) {
				short[] blocks= UIdata.getBlock(Form_zbsd, 42);
				int x=blocks[0] - UIdata.UI_offset_X+blocks[2]+8;
				int y=blocks[1] - UIdata.UI_offset_Y+18;
				switch (curShopGoods.getIconID()) {
				case 3:g.drawImage(ResName.img_01yuan, x, y,24);
					break;
				case 7:g.drawImage(ResName.img_2yuan, x, y,24);
					break;
				case 8:g.drawImage(ResName.img_2yuan, x, y,24);
					break;
				case 9:g.drawImage(ResName.img_4yuan, x, y,24);
					break;
				case 12:g.drawImage(ResName.img_6yuan, x, y,24);
					break;
				case 13:g.drawImage(ResName.img_8yuan, x, y,24);
					break;
				case 21:g.drawImage(ResName.img_10yuan, x, y,24);
					break;
				default:
					break;
				}
			}
			UIdata.drawTxt(g,
					curShopGoods.getAllInfotwo(true), Form_zbsd, 34, 20,
					62203, 0, 0);
			// An affectProperty[3] value below 5 marks a weapon and is its gun type; only weapons
			// show a level badge in block 41 and the four stats in blocks 37 to 40.
			if(curShopGoods.affectProperty[3]<5){
				drawImageInBlock2(g,Form_zbsd,41,curShopGoods.property[4]);
				UIdata.drawTxt(g,""+curShopGoods.affectProperty[4], Form_zbsd, 37, 20,
						62203, 0, 0);
				UIdata.drawTxt(g,""+curShopGoods.affectProperty[0], Form_zbsd, 38, 20,
						62203, 0, 0);
				UIdata.drawTxt(g,""+curShopGoods.affectProperty[1], Form_zbsd, 39, 20,
						62203, 0, 0);
				UIdata.drawTxt(g,""+curShopGoods.affectProperty[2], Form_zbsd, 40, 20,
						62203, 0, 0);
			}
		

		}

	}

	/**
	 * For an owned slot, lev[n] 0, 1 and 2 draw xunzhang_tong, xunzhang_yin and xunzhang_jin, and
	 * higher values draw nothing; all three are shifted left from the block's right edge by
	 * xunzhang_tong's height.
	 */
	private static void drawPai(Graphics g, int formID,int blockIndex,short n) {
		if(isBuy[n]){
			short[] block = UIdata.getBlock(formID, blockIndex);
			int x=block[0] - UIdata.UI_offset_X+block[2];
			int y=block[1] - UIdata.UI_offset_Y;
			switch ((lev[n]+1)) {
			case 1:g.drawImage(ResName.xunzhang_tong, x-ResName.xunzhang_tong.getHeight(), y,0);
				break;
			case 2:g.drawImage(ResName.xunzhang_yin, x-ResName.xunzhang_tong.getHeight(), y,0);
				break;
			case 3:g.drawImage(ResName.xunzhang_jin, x-ResName.xunzhang_tong.getHeight(), y,0);
				break;
			default:
				break;
			}
		}
	}
	private static String string=null;
	/**
	 * Level purchase prompt: paints the screen it came from (the statistics for state 4, the
	 * customs screen for state 31) and dims it. It then shows either xuanchuan_img with the random
	 * number or the Form_shangcheng dialog with str_tips[0].
	 */
	public static void drawRMBBuyCustos(Graphics g) {
		// For any other previous state, string keeps whatever text it held last.
		if (CGame.preState == 4) {
			string = MessageSMS.str_tips[0];
			drawGameTongJi(g);
		}else if (CGame.preState == 31) {
			string = MessageSMS.str_tips[0];
			CGame.drawGameCustoms(g);
		}
		Tools.fillPolygon(g, 0, 0, 640, 384,
				0x6F000000);
		
		if(xuanchuan_img!=null){
			g.drawImage(xuanchuan_img, 0, 0,0);
			UIUtil.drawStringNumInPos(g,rand_xuanchuan+"",410,19,10);
		}else{
			drawFrame(g, Form_shangcheng);
			if (isPoint) {
				for (int i = 1; i <= 6; i++) {
					if (UIUtil
							.isPointerInBlock(Form_shangcheng, i, pointX, pointY)) {
						UIdata.drawSLAni(g, Form_shangcheng, i);
					}
				}
			}
			short[] block = UIdata.getOffsetBlock(Form_shangcheng, 2);
			UITools.drawVScrollString(g, string, -1, block[0],block[1],
					block[2], block[3], Graphics.TOP | Graphics.HCENTER,
					-1, 0xff);
		}
		
	}
	/**
	 * SMS weapon prompt: picks the tip by icon id (5, 9, 11, 12, 15, 18 and 21 map to tips 1 to 7,
	 * the same ids pointLogic_RMBbuy sends). It then paints the shop beneath, dims it and draws
	 * the dialog; curShopGoods must be non-null.
	 */
	public static void drawRMB(Graphics g) {
		switch (curShopGoods.getIconID()) {
		case 5: string = MessageSMS.str_tips[1];
			break;
		case 9: string = MessageSMS.str_tips[2];
			break;
		case 11: string = MessageSMS.str_tips[3];
			break;
		case 12: string = MessageSMS.str_tips[4];
			break;
		case 15: string = MessageSMS.str_tips[5];
			break;
		case 18: string = MessageSMS.str_tips[6];
			break;
		case 21: string = MessageSMS.str_tips[7];
			break;
		default:
			break;
		}
		drawForm_zbsd(g);
		Tools.fillPolygon(g, 0, 0, 640, 384,
				0x6F000000);
		drawFrame(g, Form_shangcheng);
		if (isPoint) {
			for (int i = 1; i <= 6; i++) {
				if (UIUtil.isPointerInBlock(Form_shangcheng, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_shangcheng, i);
				}
			}
		}
		short[] block = UIdata.getOffsetBlock(Form_shangcheng, 2);
		UITools.drawVScrollString(g, string, -1, block[0],block[1],
				block[2], block[3], Graphics.TOP | Graphics.HCENTER,
				-1, 0xff);
	}
	/**
	 * Draws the LV1 to LV3 badge for levels 1 to 3 at the block's top-left; any other level draws
	 * nothing.
	 */
	public static void drawImageInBlock2(Graphics g,int formID, int blockIndex, int levnum) {
		short[] block = UIdata.getBlock(formID, blockIndex);
		int x = block[0] - UIdata.UI_offset_X;
		int y = block[1] - UIdata.UI_offset_Y;
		switch (levnum) {
		case 1:g.drawImage(ResName.LV1, x, y,0);
			break;
		case 2:g.drawImage(ResName.LV2, x, y,0);
			break;
		case 3:g.drawImage(ResName.LV3, x, y,0);
			break;
		default: break;
		}
	}

	/**
	 * Draws the selection frame 4 and 6 pixels outside the slot when it is selected. For owned
	 * slots 0 to 18 it also draws a label 20 pixels down: img_yzb on the equipped slot, img_ygm on
	 * the others.
	 */
	public static void drawImageInBlock(Graphics g,int formID, int blockIndex, short num) {
		short[] block = UIdata.getBlock(formID, blockIndex);
		int x = block[0] - UIdata.UI_offset_X;
		int y = block[1] - UIdata.UI_offset_Y+20;
		if (shop_weapon_index == num) {
			g.drawImage(ResName.kuang, block[0] - UIdata.UI_offset_X - 4, block[1]
					- UIdata.UI_offset_Y - 6, 0);
		}
		if(num<=18){
			if(isBuy[num]){				
				if (cur_hero_weapon_index==num) {
					g.drawImage(ResName.img_yzb, x, y,0);
				}else {
					g.drawImage(ResName.img_ygm, x, y,0);
				}
			}
		}
	}

	/**
	 * Last pointer position, used for hover highlights.
	 */
	public static int pointX, pointY;

	/**
	 * Gates pointer highlighting and several release handlers; while it is false they do nothing.
	 */
	public static boolean isPoint = false;

	/**
	 * Restock or weapon offer dialog. The text comes from GM_STR indexed by CGame.GMCount, which
	 * must not exceed 9 because GM_STR has ten entries.
	 */
	public static void drawPingMuGM(Graphics g) {
		drawFrame(g, Form_shangcheng);
		if (isPoint) {
			for (int i = 1; i <= 6; i++) {
				if (UIUtil.isPointerInBlock(Form_shangcheng, i, pointX, pointY)) {
					UIdata.drawSLAni(g, Form_shangcheng, i);
				}
			}
		}
		short[] block = UIdata.getOffsetBlock(Form_shangcheng, 2);
		String str=null;
		// For GMCount 9, an SMS weapon appends its tip; any other weapon appends its name and its
		// gold price from EQUIP_INFO[randQiang][1].
		if(CGame.GMCount>=9){
			for (int i = 0; i < qiangId.length; i++) {
				if(qiangId[i]==randQiang){
					str = GM_STR[CGame.GMCount]+MessageSMS.str_tips[i + 1];
				}
			}
			if (str==null) {
				str = GM_STR[CGame.GMCount]+Data.STR_EQUIP_NAMES[randQiang][0]+"价格"+Data.EQUIP_INFO[randQiang][1]+"金币，是否购买？";
			}
		}else {
			// With the flag set, GMCount 6 uses a fixed text instead of GM_STR[6].
			if (CGame.isopenCustoms[0][2]&&CGame.GMCount==6) {
				str="流星爆数量为零，是否花费0.1元购买一发流星爆？";
			}else {
				str = GM_STR[CGame.GMCount];
			}
		}
		UITools.drawVScrollString(g, str, -1, block[0],block[1],
				block[2], block[3], Graphics.TOP | Graphics.HCENTER,
				-1, 0xff);
	}

public static void paintHeroEquip(Graphics g) {

	}


	/**
	 * drawMoney and drawMoJin draw CGame.totalMoney or CGame.totalMojin as digits into the given
	 * block.
	 */
	public static void drawMoney(Graphics g, int formID, int blockIndex) {
		UIUtil.drawStringNumInBlockWithDeviation(g, CGame.totalMoney + "",
				formID, blockIndex, true, 7);
	}
	public static void drawMoJin(Graphics g, int formID, int blockIndex) {
		UIUtil.drawStringNumInBlockWithDeviation(g, CGame.totalMojin + "",
				formID, blockIndex, true, 7);
	}
	private static void drawForm_state_N(Graphics g) {

	}

	public static short[] show_heroState_index = new short[] { 3, 5, 6, 7, 8, 13 };

	/**
	 * Exits the old form before initialising the new one and clears isChangState last, so a caller
	 * that wants the return-to-form path must set isChangState after this call, as the pause and
	 * SMS handlers do.
	 */
	public static void setUIState(int curState) {
		preUIState = curUIState;
		exitUIForm(preUIState);

		curUIState = curState;
		initUIForm(curUIState);
		isChangState = false;
	}

	public static void initForm_attribute() {

	}

	public static void exitForm_attribute() {

	}

	public static void updateForm_attribute() {

	}

	public static int curSkill_index = -1;
	/**
	 * Chooses how the UIwaitTime countdown ends: true returns to preUIState, false returns to
	 * CGame.preState.
	 */
	public static boolean isChangState=false;
	/**
	 * Loads the skill digit image only the first time.
	 */
	public static void initForm_skill() {
		curSkill_index = 0;
		curShowAction = 0;
		if (skillNum == null) {
			skillNum = Tools.loadImage("skill_shuzi");
		}
	}

	public static void exitForm_skill() {
		curSkill_index = 0;
	}

	public static int dealIndex = 0;

	public static void drawForm_skill(Graphics g) {

	}

	static Image skillNum = null;

	public static void updateForm_skill() {
	}

	public static short[] show_actionIndex = new short[] { 0, 19, 22, 25, 28 };

	public static void exitForm_task() {
		task_index = 0;
	}

	public static String tip = "";

	public static void updateForm_task() {
	}


	public static int curShowAction = 0;

	public static void initForm_System() {
		system_index = 0;
		ishelp = false;
	}

	public static void exitForm_System() {

	}

	private static int offset = 1;
	private static int system_index = 0;
	private static int system_count = 0;

	public static void doForm_System() {
	}

	public static boolean ishelp = false;
	private static boolean isBackMainmeun = false;
	private static boolean isExitGame = false;
	private static int waitFrame = 0;
	private static int waitTime = 0;

	public static void drawForm_System(Graphics g) {
	}

	public static void updateForm_System() {
	}

	/**
	 * Makes sure UIdata's layout is loaded, then draws every block of the frame in index order.
	 */
	public static void drawFrame(Graphics g, int frameID) {
		UIdata.loadUI();
		int length = UIdata.m_formData[frameID].length;
		for (int i = 0; i < length; i++) {
			UIdata.drawBlock(g, frameID, i);
		}
	}

	/**
	 * Draws every block except those whose index is listed in CGame.noOpenScened; drawFrame2 below
	 * draws only the listed ones.
	 */
	public static void drawFrame1(Graphics g, int frameID) {
		UIdata.loadUI();
		int length = UIdata.m_formData[frameID].length;
		for (int i = 0; i < length; i++) {
			boolean b=true;
			for (int j = 0; j < CGame.noOpenScened.length; j++) {
				if(i==CGame.noOpenScened[j]){
					b=false;
				}					
			}	
			if(b)
			UIdata.drawBlock(g, frameID, i);
		}
	}
	public static void drawFrame2(Graphics g, int frameID) {
		UIdata.loadUI();
		int length = CGame.noOpenScened.length;
		for (int i = 0; i < length; i++) {
			UIdata.drawBlock(g, frameID, CGame.noOpenScened[i]);
		}
	}

	/**
	 * Draws a whole frame with its origin at the top-left of a block from another frame.
	 */
	public static void drawFrameInBlock(Graphics g, int frameID,
			int posFrameID, int posBlockID) {
		UIdata.loadUI();
		short[] block = UIdata.getBlock(posFrameID, posBlockID);
		drawFrameInPos(g, frameID, block[0], block[1]);
	}

	public static void drawFrameInPos(Graphics g, int frameID, int x, int y) {
		UIdata.loadUI();
		for (int i = 0; i < UIdata.m_formData[frameID].length; i++) {
			UIdata.drawBlockInPos(g, frameID, i, x, y);
		}
	}

	/**
	 * Positions the source block's animation at the target block plus the offsets and draws it;
	 * when the source block has no animation, drawUIAni runs with the player as last set.
	 */
	public static void drawBlockInFrame(Graphics g, int src_frameID,
			int src_blockID, int frameID, int blockID, int offset_x,
			int offset_x_y) {
		short[] block = UIdata.getBlock(frameID, blockID);

		UIdata.UIactionID = UIdata.getActionID(src_frameID, src_blockID);
		int val = UIdata.getAniID(src_frameID, src_blockID);
		if (val >= 0) {
			// A missing animation id prints a message and draws nothing.
			if (UIdata.UIanimationID < 0) {
				System.out.println("动画ID不存在");
				return;
			}
			UIdata.uianiPlayer.setSpriteX(block[0] + offset_x);
			UIdata.uianiPlayer.setSpriteY(block[1] + offset_x_y);
			UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);
			AniData.setMlgs(UIdata.UIaniMlgs);
		}

		UIdata.drawUIAni(g);
	}

	public static void doPointer(CGame ctrl, int x, int y) {
	}

	private static void pointerForm_shop_N(int x, int y) {

	}

	/**
	 * Routes a pointer release to the current form's handler, mirroring drawUIForm's cases so that
	 * input is taken only where a dialog is drawn.
	 */
	public static void doPointerRelease(CGame ctrl, int x, int y) {
		switch (curUIState) {
		case Form_zbsd:
			pointLogic_Form_zbsd(x, y);
			break;
		case Form_zanting:
			pointLogic_Form_zanting(x, y);
			break;
		case Form_tongji2:
			doPointNextLev(x, y);
			break;
		case Form_yinxiao:
			pointLogic_Form_yinxiao(x, y);
			break;
		case Form_shangcheng:
			pointLogic_RMBbuy(x, y);
			break;
		case Form_fuhuo:
			if (!CGame.isopenCustoms[0][2]) {
				doPointFuhuo(x, y);
			}
			break;
		case Form_study:
			doPointStudy(x, y);
			break;
		case Form_shangdian:
			doPointFuhuo(x, y);
			break;
		case Form_buyguanqia1:
			// After a successful purchase, taps are ignored while doUIForm counts down.
			if (!MessageSMS.isbuysucceed) {
				doPointRMBBuyCustos(x, y);
			}
			break;
		case Form_buyguanqia2:
			doPointRMBBuyCustos(x, y);
			break;
		case Form_pingmugoumai:
			if((CGame.GMCount == 6|| CGame.GMCount == 8|| CGame.GMCount == 9)){
				if(CGame.GMCount == 9){
					boolean b = false;
					for (int i = 0; i < qiangId.length; i++) {
						if(qiangId[i]==randQiang){
							b=true;
						}						
					}
					if(!b){
						doPointGM(x, y);
					}
				}				
			}else {
				doPointGM(x, y);
			}
			break;
		}
	}
	/**
	 * On the revive form, confirm costs 200 gold, refills property[2] from property[3], restores
	 * the hero's previous state and resumes state 4 (with 250 gold, 50 remains); blocks 3 and 5
	 * leave to state 31. On the low-gold prompt, confirm opens the shop in state 17.
	 */
	public static void doPointFuhuo(int x, int y) {
		if (isPoint) {
			if (curUIState == Form_fuhuo) {
				if (UIUtil.isPointerInBlock(Form_shangcheng, 4, x, y)) {
					if(CGame.totalMoney>=200){
						CGame.totalMoney -= 200;
						CGame.heros[0].property[2] = CGame.heros[0].property[3];
						CGame.heros[0].setState(CGame.heros[0].preState);
						CGame.setState((byte) 4);
					}else {
						CGame.addTips("金币不足");
					}
				}
				if (UIUtil.isPointerInBlock(Form_shangcheng, 5, x, y)) {
					CGame.setState((byte) 31);
				}
				if (UIUtil.isPointerInBlock(Form_shangcheng, 3, x, y)) {
					CGame.setState((byte) 31);
				}
			} else if (curUIState == Form_shangdian) {
				if (UIUtil.isPointerInBlock(Form_shangcheng, 4, x, y)) {
					CGame.setState((byte) 17);
					setUIState(Form_zbsd);
				}
				if (UIUtil.isPointerInBlock(Form_shangcheng, 5, x, y)) {
					CGame.setState((byte) 31);
				}
				if (UIUtil.isPointerInBlock(Form_shangcheng, 3, x, y)) {
					CGame.setState((byte) 31);
				}
			}
		}
	}
	public static void doPointStudy(int x, int y) {
		CGame.studyCount++;
	}
	/**
	 * Statistics form buttons: 16 next level, 15 replay, 14 state 30, 13 open the shop. Next level
	 * raises curLevelID and loads it in state 33, except that going past 36 leads to state 6: from
	 * 36 the id becomes 37 and the game moves to 6.
	 */
	public static void doPointNextLev(int x, int y) {
		if (isPoint) {
			if (UIUtil.isPointerInBlock(Form_tongji2, 16, x, y)) {
				switch (CGame.curLevelID) {
				case 1:
					CGame.curLevelID++;
					CGame.setState((byte) 33);
					break;
				default:
					CGame.curLevelID++;
					if (CGame.curLevelID > 36) {
						CGame.setState((byte) 6);
					} else {
						CGame.setState((byte) 33);
					}
					break;
				}
				CGame.loadType = 1;
			}
			if (UIUtil.isPointerInBlock(Form_tongji2, 15, x, y)) {
				CGame.loadType = 1;
				CGame.setState((byte) 33);
			}

			if (UIUtil.isPointerInBlock(Form_tongji2, 14, x, y)) {
				CGame.loadType = 1;
				CGame.setState((byte) 30);
			}
			if (UIUtil.isPointerInBlock(Form_tongji2, 13, x, y)) {
				setUIState(Form_zbsd);
			}
		}
	}
	/**
	 * Resets progress to a fresh start and saves it: only slot 0 owned, all upgrade levels 0, slot
	 * 0 equipped with gun type 0, default stats and stocks, level 2, and the flag set.
	 */
	public static void cleanData() {
		CGame.isopenCustoms[0][2] = true;
		CGame.totalMoney=1000;
		CGame.aggregateScore =0;
		for (int i = 1; i < isBuy.length; i++) {
			isBuy[i]=false;
		}
		isBuy[0]=true;
		lev=new short[19];
		cur_hero_weapon_index=0;
		XHero.qiangzhong=0;
		zengsong=-1;
		CGame.missleMaxNum=12;
		XParticle.speed=10;
		XParticle.boji=8;
		XParticle.ATTACK=20;
		XHero.dilei_num=10;
		CGame.curLevelID=2;
		// AddHpCount is assigned twice here and ends at 5.
		CGame.AddHpCount=0;
		CGame.wallsRepairCount=5;
		CGame.AddHpCount=5;
		CGame.blowerCount=0;
		CGame.brightCount=0;
		CGame.speedUpCount=0;
		CGame.liuxingNum=3;
		CGame.bingbaoNum=3;
		CGame.saveToRms();
	}
	/**
	 * From the statistics screen (state 4), a fixed rectangle given as {438, 315, 620, 374} sends
	 * message 0. From the customs screen (state 31), block 3 goes back, block 4 sends message 0
	 * and block 5 goes back.
	 */
	private static void doPointRMBBuyCustos(int x, int y) {
		if (CGame.preState == 4) {
			if (Tools.isPointInRect(x, y,new short[] { 438, 315,
					620, 374 })) {
				MessageSMS.sendMessage(0);
			}
		}else if (CGame.preState == 31) {
			if(UIUtil.isPointerInBlock(Form_shangcheng,3, x, y)){
				CGame.setState((byte) 31);
			}
			else{
			if(UIUtil.isPointerInBlock(Form_shangcheng,4, x, y)){
				MessageSMS.sendMessage(0);
			}
			if(UIUtil.isPointerInBlock(Form_shangcheng,5, x, y)){
				CGame.setState((byte) 31);
			}
			}
		}
		
	}

	public static boolean isRMBbuy = false;

	/**
	 * Block 3 returns to the shop, setting isChangState after setUIState, and block 4 sends the
	 * SMS for the selected icon. Block 5 sets curUIState directly, skipping setUIState, so no exit
	 * or init runs and preUIState is kept.
	 */
	private static void pointLogic_RMBbuy(int x, int y) {
		if(UIUtil.isPointerInBlock(Form_shangcheng,3, x, y)){
			setUIState(Form_zbsd);
			isChangState=true;
		}
		if(UIUtil.isPointerInBlock(Form_shangcheng,4, x, y)){
			isRMBbuy = true;
			switch (curShopGoods.getIconID()) {
			case 5: MessageSMS
					.sendMessage(1);
				break;
			case 9: MessageSMS
					.sendMessage(2);
				break;
			case 11: MessageSMS
					.sendMessage(3);
				break;
			case 12: MessageSMS
					.sendMessage(4);
				break;
			case 15: MessageSMS
					.sendMessage(5);
				break;
			case 18: MessageSMS
					.sendMessage(6);
				break;
			case 21: MessageSMS
					.sendMessage(7);
				break;

			default:
				break;
			}

		}
		if(UIUtil.isPointerInBlock(Form_shangcheng,5, x, y)){
			curUIState = Form_zbsd;
		}
		
	}

	/**
	 * Confirm on the restock prompt: for GMCount 0 to 7 it charges prices[GMCount], stopping with
	 * a tip when gold is short, then grants the stock; 8 sends message 7, and 9 sends the weapon's
	 * SMS or buys it for gold. Every confirm then returns to state 4, and blocks 3 and 5 return
	 * without buying.
	 */
	private static void doPointGM(int x, int y) {
		if (UIUtil.isPointerInBlock(Form_shangcheng, 4, x, y)) {
			if (CGame.GMCount > -1 && CGame.GMCount < 8) {
				// GMCount 1 with 600 gold charges 500, leaving 100, and adds one wall repair.
				if (CGame.totalMoney < prices[CGame.GMCount]) {
					CGame.addTips("金币不足");
					return;
				} else {
					CGame.totalMoney -= prices[CGame.GMCount];
				}

			}
			switch (CGame.GMCount) {
			case 0:
				// Mines come in twos; each other item adds one.
				XHero.dilei_num += 2;
				break;
			case 1:
				CGame.wallsRepairCount++;
				break;
			case 2:
				CGame.AddHpCount++;
				break;
			case 3:
				CGame.speedUpCount++;
				break;
			case 4:
				CGame.blowerCount++;
				break;
			case 5:
				CGame.brightCount++;
				break;
			case 6:
				CGame.liuxingNum++;
				break;
			case 7:
				CGame.bingbaoNum++;
				break;
			case 8:
				MessageSMS.sendMessage(7);
				break;
			case 9:
				boolean b = false;
				for (int i = 0; i < qiangId.length; i++) {
					if(qiangId[i]==randQiang){
						b=true;
						MessageSMS.sendMessage(i + 1);
					}
				}
				if(!b){
					if (CGame.totalMoney >= Data.EQUIP_INFO[randQiang][1]) {
						CGame.curHero
						.addMoney(-Data.EQUIP_INFO[randQiang][1]);
						isBuy[randQiang]=true;
						zhuangbei(CGoods.createGoods((short) 1,(short)randQiang , new int[3]), randQiang);
						UIdata.initstring("success！");
					}else {
						CGame.addTips("Lack of gold");
					}
				}
				break;
			}
			CGame.setState((byte) 4);
			// Only the gold restocks show the success text here; the gold weapon purchase shows
			// its own.
			if(CGame.GMCount != 8 && CGame.GMCount != 9){
				UIdata.initstring("success！");
			}
		}
		if (UIUtil.isPointerInBlock(Form_shangcheng, 5, x, y)) {
			CGame.setState((byte) 4);
		}
		if (UIUtil.isPointerInBlock(Form_shangcheng, 3, x, y)) {
			CGame.setState((byte) 4);
		}
	}
	/**
	 * Grants the stock for oldCount without charging gold, with the same per-item amounts as
	 * doPointGM; 6 and 8 have no case. For 9 it buys randQiang for gold when affordable, and
	 * otherwise sets GMCount to 8. oldCount is left as it is.
	 */
	public static void GMQueRen() {
		if(oldCount>-1){
			switch (oldCount) {
			case 0:
				XHero.dilei_num += 2;
				break;
			case 1:
				CGame.wallsRepairCount++;
				break;
			case 2:
				CGame.AddHpCount++;
				break;
			case 3:
				CGame.speedUpCount++;
				break;
			case 4:
				CGame.blowerCount++;
				break;
			case 5:
				CGame.brightCount++;
				break;
			case 7:
				CGame.bingbaoNum++;
				break;
			case 9:
				if (CGame.totalMoney >= Data.EQUIP_INFO[randQiang][1]) {
					CGame.curHero
					.addMoney(-Data.EQUIP_INFO[randQiang][1]);
					isBuy[randQiang]=true;
					zhuangbei(CGoods.createGoods((short) 1,(short)randQiang , new int[3]), randQiang);
				}else {
					CGame.GMCount = 8;
				}
				break;
			}
		}

	}

	private static void pointLogic_Form_bugGame(int x, int y) {
		
	}
	private static void pointLogic_Form_QQ(int x, int y) {
		
	}
	private static void pointLogic_Form_fuhuo(int x, int y) {
		
	}
	private static void pointLogic_Form_dungeons_N(int x, int y) {

	}
	public static int fubenIndex;
	public static void setFubenID(int curLevelID){
		fubenIndex = curLevelID;
	}
	public static int getFubenID(){
		return  fubenIndex;
	}
	private static void pointLogic_Form_save_N(int x, int y) {
		
	}

	/**
	 * Case 0 only saves. Case 1 also refills property[2] and property[4] from their maximums,
	 * property[3] and property[5], and calls adjustHPMP before saving; case 2 does the same and
	 * adds 10 via addTili.
	 */
	private static void saveRMS(int i) {
		switch (i) {
		case 0:
			CGame.saveToRms();
			break;
		case 1:
			CGame.heros[0].property[2] = CGame.heros[0].property[3];
			// 恢复MP最大值
			CGame.heros[0].property[4] = CGame.heros[0].property[5];
			// 调整HP,MP
			CGame.heros[0].adjustHPMP();
			CGame.saveToRms();
			break;
		case 2:
			// 设定HP恢复最大值
			CGame.heros[0].property[2] = CGame.heros[0].property[3];
			// 恢复MP最大值
			CGame.heros[0].property[4] = CGame.heros[0].property[5];
			// 调整HP,MP
			CGame.heros[0].adjustHPMP();
			CGame.curHero.addTili(10);
			// 保存
			CGame.saveToRms();
			break;
		}
	}

	private static void pointLogic_Form_reward_N(int x, int y) {
	
	}


	private static void drawForm_exitFuben(Graphics g) {
		
	}

	private static void pointLogic_Form_learning_N(int x, int y) {
		
	}

	/**
	 * Sound dialog: block 3 closes, block 4 turns sound on and block 5 turns it off; each returns
	 * to CGame.preState at once, without the countdown.
	 */
	private static void pointLogic_Form_yinxiao(int x, int y) {
		if(isPoint){
			if (UIUtil.isPointerInBlock(Form_yinxiao, 3, x, y)) {
				CGame.setState(CGame.preState);
			}
			if (UIUtil.isPointerInBlock(Form_yinxiao, 4, x, y)) {
				SoundManage.setSoundEnable(true);
				CGame.setState(CGame.preState);
			}
			if (UIUtil.isPointerInBlock(Form_yinxiao, 5, x, y)) {
				SoundManage.setSoundEnable(false);
				CGame.setState(CGame.preState);
			}
		}
	}

	/**
	 * Pause menu: block 1 leaves to state 31 and block 2 reloads the level in state 33. Otherwise
	 * block 3 resumes through the countdown, 4 opens help, 5 opens the shop and 6 toggles sound.
	 */
	private static void pointLogic_Form_zanting(int x, int y) {
		if (isPoint) {
			if (UIUtil.isPointerInBlock(Form_zanting, 1, x, y)) {
			
				CGame.loadType = 1;
				CGame.setState((byte) 31);
			}else {
				if (UIUtil.isPointerInBlock(Form_zanting, 2, x, y)) {
					CGame.loadType = 1;
					CGame.setState((byte) 33);
				}
				if (UIUtil.isPointerInBlock(Form_zanting, 3, x, y)) {
					if (SoundManage.isSoundON) {
						SoundManage.playGameRun(CGame.cus_num-1);
					}
					// isChangState false makes the countdown return to CGame.preState, which is
					// the game itself.
					UIwaitTime = 4;
					isChangState=false;
				}else {
					if (UIUtil.isPointerInBlock(Form_zanting, 4, x, y)) {
						setUIState(Form_study);
					}
					if (UIUtil.isPointerInBlock(Form_zanting, 5, x, y)) {
						// isChangState is set after setUIState, which clears it, so closing the
						// shop returns to the pause form held in preUIState.
						setUIState(Form_zbsd);
						isChangState=true;
					}
					if (UIUtil.isPointerInBlock(Form_zanting, 6, x, y)) {
						if (SoundManage.isSoundON) {
							SoundManage.setSoundEnable(false);
						} else {
							SoundManage.setSoundEnable(true);
						}
					}
				}
			}
		}
	}
	/**
	 * Shop touch handling: block 35 closes, 24 and 25 turn pages, blocks 9 to 20 select a slot,
	 * and 21, 22 and 23 buy, upgrade and equip the selection. A slot tap returns before the three
	 * action buttons are checked.
	 */
	private static void pointLogic_Form_zbsd(int x, int y) {
		
		
		// Closing clears the selection and starts the 4-frame countdown; with ishelp set, the tap
		// falls through to the other checks.
		if (UIUtil.isPointerInBlock(Form_zbsd, 35, x, y)&&!ishelp) {
			if (SoundManage.isSoundON) {
				SoundManage.playGameRun(CGame.cus_num-1);
			}
			UIwaitTime = 4;
			curShopGoods=null;
		} else if (UIUtil.isPointerInBlock(Form_zbsd, 24, x, y)) {
			if (curPage >= 1) {
				curPage--;
				initZbsdGood();
				shop_weapon_index = -1;
				curShopGoods=null;
			}
		}else if (UIUtil.isPointerInBlock(Form_zbsd, 25, x, y)) {
			// pageCount comes from the last drawForm_zbsd call.
			if (curPage < pageCount - 1) {
				curPage++;
				initZbsdGood();
				shop_weapon_index = -1;
				curShopGoods=null;
			}
			SoundManage.sfxpool.playSfx(SfxID.xuanze, 1);
		}
		 else {
			for (int i = 0; i < 12; i++) {
				// Only filled slots respond: with 15 goods on page 1, 15 - 12 = 3, so only blocks
				// 9 to 11 select.
				if (UIUtil.isPointerInBlock(Form_zbsd, i + 9, x, y)&&i<showGoods_shopUI[shop_type_index].length-(curPage*12)) {
					SoundManage.sfxpool.playSfx(SfxID.xuanze, 1);
					shop_weapon_index = curPage * 12+i;
					if(shop_weapon_index<showGoods_shopUI[shop_type_index].length){
					buyCount=1;
					// Buy mode builds a fresh item from data each time, so the level bonus below
					// is applied to base stats; the other modes fetch the hero's own equipment by
					// key.
					curShopGoods = shop_type == SHOP_BUY ? CGoods.createGoods(
							(short) 1,
							showGoods_shopUI[shop_type_index][shop_weapon_index],
							new int[3]) : (CGoods) CGame.heros[0].hsEquipList
							.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]);
					if (curShopGoods.affectProperty[3] < 5) {
						// lev holds 19 entries, so weapons must sit in slots 0 to 18.
						curShopGoods.property[4]=(short)(lev[shop_weapon_index]+1);
						// Level 2 adds 30 percent with integer division; level 3 adds 30 + 30 + 9
						// percent of the base, matching two compounded upgrades, so a base of 100
						// gives 130 or 169.
						switch (curShopGoods.property[4]) {
						case 2:		curShopGoods.affectProperty[0] += (3 * curShopGoods.affectProperty[0]/10);
							curShopGoods.affectProperty[1] += (3 * curShopGoods.affectProperty[1]/10);
							curShopGoods.affectProperty[2] += (3 * curShopGoods.affectProperty[2]/10);
							curShopGoods.affectProperty[4] += (3 * curShopGoods.affectProperty[4]/10);
							break;
						case 3:		curShopGoods.affectProperty[0] +=(3 * curShopGoods.affectProperty[0]/10
								+ 3 * curShopGoods.affectProperty[0]/10
								+ 3 * curShopGoods.affectProperty[0]/10 * 3 / 10);
								curShopGoods.affectProperty[1] +=(3 * curShopGoods.affectProperty[1]/10
										+ 3 * curShopGoods.affectProperty[1]/10
										+ 3 * curShopGoods.affectProperty[1]/10 * 3 / 10);
								curShopGoods.affectProperty[2] +=(3 * curShopGoods.affectProperty[2]/10
										+ 3 * curShopGoods.affectProperty[2]/10
										+ 3 * curShopGoods.affectProperty[2]/10 * 3 / 10);
								curShopGoods.affectProperty[4] +=(3 * curShopGoods.affectProperty[4]/10
										+ 3 * curShopGoods.affectProperty[4]/10
										+ 3 * curShopGoods.affectProperty[4]/10 * 3 / 10);
							break;
						default:break;
						}
					}
					}else {
						curShopGoods=null;
					}
					return;
				}
			}
			
			// With the flag set, weapons with icon 3, 7, 8, 9, 12 or 13 go to SMS; every other
			// weapon is bought for gold, which marks the slot owned and saves.
			if (UIUtil.isPointerInBlock(Form_zbsd, 21, x, y)) {// 商店 购买
				if (curShopGoods != null) {						
					if (curShopGoods.affectProperty[3] < 5) {
						if(CGame.isopenCustoms[0][2]){
							if (curShopGoods.getIconID()==3||curShopGoods.getIconID()==7||curShopGoods.getIconID()==8||
									curShopGoods.getIconID()==9||curShopGoods.getIconID()==12||curShopGoods.getIconID()==13) {
								buyRMBshop((byte) curShopGoods.getIconID());
							}else {
								if (CGame.totalMoney >= curShopGoods.getPrice()) {
									CGame.totalMoney -= curShopGoods.getPrice();
									isBuy[shop_weapon_index]=true;
									CGame.saveToRms();
									UIdata.initstring("success！");
								} else {
									UIdata.initstring("Gold is not enough！");
								}
							}
						}else {
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								CGame.totalMoney -= curShopGoods.getPrice();
								isBuy[shop_weapon_index]=true;
								CGame.saveToRms();
								UIdata.initstring("success！");
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}
						
					} else {
					// Consumables are told apart by slot index: 14 mines, 15 wall repair, 16 SMS
					// only (refused without the flag), and 17 to 22 the counters below; other
					// slots do nothing.
					if (shop_weapon_index == 14) {
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								CGame.totalMoney -= curShopGoods.getPrice();
								XHero.dilei_num++;//地雷数量
								CGame.saveToRms();
								UIdata.initstring("success！");
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						} else if (shop_weapon_index == 15) {
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
                                CGame.totalMoney -= curShopGoods.getPrice();
                                CGame.wallsRepairCount++;
                                UIdata.initstring("success！");
                                CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						} else if(shop_weapon_index ==16){
                            if (CGame.isopenCustoms[0][2]) {
                                buyRMBshop((byte) curShopGoods.getIconID());
                            } else {
                                UIdata.initstring("Demo status cannot get！");
                            }
						}else if (shop_weapon_index == 17){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								// The purchase goes through only with a current hero, but the save
								// runs either way.
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.AddHpCount++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}else if (shop_weapon_index == 18){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.blowerCount++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}else if (shop_weapon_index == 19){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.brightCount++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}else if (shop_weapon_index == 20){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.speedUpCount++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}else if (shop_weapon_index == 21){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.liuxingNum++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}else if (shop_weapon_index == 22){
							if (CGame.totalMoney >= curShopGoods.getPrice()) {
								if(CGame.curHero != null){
									CGame.totalMoney -= curShopGoods.getPrice();
									CGame.bingbaoNum++;
									UIdata.initstring("success！");
								}
								CGame.saveToRms();
							} else {
								UIdata.initstring("Gold is not enough！");
							}
						}
					}
				} else {
					UIdata.initstring("Please select a product ！");
				}
				SoundManage.sfxpool.playSfx(SfxID.zhuangbei, 1);
			}
			if (UIUtil.isPointerInBlock(Form_zbsd, 22, x, y)) {	// 商店 升级
				if(curShopGoods != null){
					shengji();
				}
				SoundManage.sfxpool.playSfx(SfxID.zhuangbei, 1);
			}

			if (UIUtil.isPointerInBlock(Form_zbsd, 23, x, y)) {// 商店 装备
				if(curShopGoods != null){
					if (curShopGoods.affectProperty[3] < 5) {
						// Only an owned weapon can be equipped.
						if(isBuy[shop_weapon_index]){
							zhuangbei(curShopGoods,shop_weapon_index);
							CGame.saveToRms();
							UIdata.initstring("Equipped with success");
						}else{
							UIdata.initstring("This item you also didn't buy！");
						}
					} else {
						UIdata.initstring("Please select equipment！");
					}
				}
				SoundManage.sfxpool.playSfx(SfxID.zhuangbei, 1);
			}
		}
	}
	/**
	 * Equips a weapon: its gun type goes to XHero.qiangzhong and its four stats to XParticle and
	 * the missile counts, refilling the current count to the new maximum; huanzhuang then swaps
	 * the hero's suit.
	 */
	public static void zhuangbei(CGoods goods,int curId) {
		XHero.qiangzhong = goods.affectProperty[3];
		cur_hero_weapon_index=curId;
		CGame.misslenum = CGame.missleMaxNum = goods.affectProperty[1];
		XParticle.speed = goods.affectProperty[0];
		XParticle.boji = goods.affectProperty[2];
		XParticle.ATTACK = goods.affectProperty[4];
		huanzhuang(CGame.heros[0], cur_hero_weapon_index);
	}
	/**
	 * Maps shop icon ids 3, 7, 8, 9, 12, 13 and 21 to SMS ids 1 to 7; other icons send nothing.
	 */
	public static void buyRMBshop(byte c) {
		switch (c) {
		case 3: MessageSMS
				.sendMessage(1);
			break;
		case 7: MessageSMS
				.sendMessage(2);
			break;
		case 8: MessageSMS
				.sendMessage(3);
			break;
		case 9: MessageSMS
				.sendMessage(4);
			break;
		case 12: MessageSMS
				.sendMessage(5);
			break;
		case 13: MessageSMS
				.sendMessage(6);
			break;
		case 21: MessageSMS
				.sendMessage(7);
			break;

		default:
			break;
		}
	}
	public static short beforeBuyLevel=0;
	
	public static byte shopFirstState;
	
	public static byte goodsFirstState;
	
	public static byte goodsSecondState,goodsThirdState;
	/**
	 * Upgrades the selected weapon, which must be a weapon, owned and below level 3. It costs half
	 * the price with integer division (801 gives 400), and each of the four stats gains 30 percent
	 * of its current value, so 130 becomes 169.
	 */
	public static void shengji() {
		if (curShopGoods.affectProperty[3] < 5) {
			if(isBuy[shop_weapon_index]){
				if (curShopGoods.property[4] < 3) {
					if (CGame.totalMoney >= curShopGoods.getPrice()/2) {
						curShopGoods.property[4]++;		
						lev[shop_weapon_index]++;
						curShopGoods.affectProperty[0] += (3 * curShopGoods.affectProperty[0]/10);
						curShopGoods.affectProperty[1] += (3 * curShopGoods.affectProperty[1]/10);
						curShopGoods.affectProperty[2] += (3 * curShopGoods.affectProperty[2]/10);
						curShopGoods.affectProperty[4] += (3 * curShopGoods.affectProperty[4]/10);
						// Upgrading the equipped weapon applies the new stats immediately.
						if(shop_weapon_index==cur_hero_weapon_index){
								CGame.misslenum = CGame.missleMaxNum = curShopGoods.affectProperty[1];
								XParticle.speed = curShopGoods.affectProperty[0];
								XParticle.boji = curShopGoods.affectProperty[2];
								XParticle.ATTACK = curShopGoods.affectProperty[4];
						}
						CGame.totalMoney -=curShopGoods.getPrice()/2;
						 CGame.saveToRms();
						CGame.addTips("Level UP！");
					} else {
						CGame.addTips("Gold is not enough");
					}	
				} else {
					CGame.addTips("This equipment has been up to the highest level！");
				}	
			}else{
				CGame.addTips("You have not buy this equipment, unable to upgrade！");
			}
		} else {
			CGame.addTips("This item for consumables, unable to upgrade！");
		}
	}
	
	

	public static void save() {

	}

	/**
	 * Picks the suit set by gun type and converts the shop slot into an index within that set:
	 * type 1 subtracts 2, type 2 subtracts 6 and passes 1, type 3 subtracts 8 and type 4 subtracts
	 * 10, so slot 9 with type 2 gives setSuit(7, 3, 1). Other types skip setSuit but still call
	 * setAction.
	 */
	public static void huanzhuang(XHero hero, int index) {
		switch (XHero.qiangzhong) {
		case 0:
			hero.setSuit(10, index, 0);
			break;
		case 1:
			hero.setSuit(6, index - 2, 0);
			break;
		case 2:
			hero.setSuit(7, index - 6, 1);
			break;
		case 3:
			hero.setSuit(8, index - 8, 0);
			break;
		case 4:
			hero.setSuit(9, index - 10, 0);
			break;
		}
		hero.setAction();
	}

	private static int task_index = 0;

	private static boolean isTaskDeal = false;

	public static Vector sortMission = null;

	private static byte missionPages = 0,//总页数
			misssionCurPage = 0;//当前页数

	private static int missionCurIndex = 0;

	private static byte missionMark = -1;

	private static void pointLogic_Form_task_N(int x, int y) {
		
	}

	private static void pointLogic_Form_upgrade_N(int x, int y) {

	}

	/**
	 * Fetches the hero's equipment in part slot state_equip_index + 22 by its key.
	 */
	private static CGoods getCurEquip(CGoods curUpgradeEquip, int state_equip_index) {
		CGoods equip = (CGoods) CGame.heros[0].hsEquipList
				.get(String.valueOf(CGame.heros[0].getEquipPartKey(state_equip_index + 22, 0)));
		return equip;
	}

	private static void pointerLogic_Form_system_N(int x, int y) {
	}

	private static void pointerLogic_Form_skill_N(int x, int y) {
	}

	private static void pointerLogic_Form_title_N(int x, int y) {
	}

	private static void pointerLogic_Form_state_N(int x, int y) {
	}

	/**
	 * Commits the rolled values to XHero.peiyangChange, recomputes stats with updatePro(8) and
	 * saves them under record RMS_SJF_PEIYANG.
	 */
	private static void saveProChangge() {
		for (int i = 0; i < 4; i++) {
			XHero.peiyangChange[i] = newChange[i];
		}
		CGame.heros[0].updatePro((byte) 8);
		Record.saveToRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
	}

	/**
	 * Rolls new training values. Type 0 deducts needMoney[0] gold with no balance check here and
	 * rolls each value from 0 up to its current value plus a bonus. Otherwise it needs
	 * needMoney[1] of totalMojin, returns false with a tip if short, and rolls upward from the
	 * current value; results are clamped to maxChangge.
	 */
	private static boolean doChangePro(int type) {
		if (type == 0) {
			CGame.totalMoney -= needMoney[0];
			newChange[0] = Tools.random(0, XHero.peiyangChange[0] + 50);
			newChange[1] = Tools.random(0, XHero.peiyangChange[1] + 30);
			newChange[2] = Tools.random(0, XHero.peiyangChange[2] + 5);
			newChange[3] = Tools.random(0, XHero.peiyangChange[3] + 7);
		} else {
			if (CGame.totalMojin < needMoney[1]) {
				CGame.addTips("\u9b54\u6676\u4e0d\u8db3\uff0c\u8bf7\u5230\u5546\u57ce\u8d2d\u4e70\u9b54\u6676\uff01");
				return false;
			}
			CGame.totalMojin -= needMoney[1];
			// With peiyangChange[0] at 200 this rolls Tools.random(200, 240), never lower than the
			// present value.
			newChange[0] = Tools.random(XHero.peiyangChange[0], XHero.peiyangChange[0] + 40);
			newChange[1] = Tools.random(XHero.peiyangChange[1], XHero.peiyangChange[1] + 20);
			newChange[2] = Tools.random(XHero.peiyangChange[2], XHero.peiyangChange[2] + 8);
			newChange[3] = Tools.random(XHero.peiyangChange[3], XHero.peiyangChange[3] + 10);
		}
		// 不超过上限
		for (int i = 0; i < 4; i++) {
			if (newChange[i] >= maxChangge[i]) {
				newChange[i] = maxChangge[i];
			}
		}
		return true;
	}

	private static void pointerLogic_Form_backage_N(int x, int y) {
		switch (GoodState) {
		case GoodState_packList:
			doPacklist(x, y);
			break;
		case GoodState_EquipList:
			doEquipList(x, y);
			break;
		}
	}

	private static void doEquipList(int x, int y) {
	}

	private static void doPacklist(int x, int y) {
	}

	public static long rewardTime = 0;

	public static final int LASTREWARDTIME = 10;


	/**
	 * Which pack list is active: GoodState_packList or GoodState_EquipList.
	 */
	public static int GoodState ;//背包状态
	public final static int GoodState_packList = 0;
	public final static int GoodState_EquipList = 1;
	public static int goods_weapon_index = -1;
	public static int goods_function_index = -1;
	public static int good_equip_index = -1;
	public static int good_equiplist_index = -1;
	public static CGoods curOnGoods,curListGoods;
	private static short buyCount=1;
	public static boolean hasTouchYin = false, hasTouchGin = false;
	public static CGoods loopGood_yin, loopGood_gin;
	public static int reward_index_yin, reward_index_gin;
	public static CGoods curUpgradeEquip;
	public static CGoods nextUpgradeEquip;
	public static int[] showGoods_goodsUI[] = new int[3][];
	public static int goods_shop_index = -1;
	static boolean isPutOnEquip =false;
	static boolean isPutOffEquip =false;
	static boolean payForBox =false;
	static boolean storeFromUI =false;
	public static int goods_part_index = -1;

	/**
	 * Part slots returned by getGoodsPartIndex.
	 */
	public final static int INDEX_WEAPON = 0,
							INDEX_LORICA = 1, 
							INDEX_SHOES = 2,
							INDEX_RING = 3,
							INDEX_JADE = 4,
							INDEX_GOODS = 5,
							INDEX_SUCAI = 6;
	
	/**
	 * Collects equipment keys for one part into showGoods_goodsUI[0]: index 5 takes data ids 25 to
	 * 29, and any other index takes that detail type, excluding those ids.
	 */
	private static void initEquipList(int good_equip_index){
		showGoods_shopUI = new short[1][];
		int[] temp = new int[CGame.heros[0].hsEquipList.size()];
		int count = 0;
		Enumeration goodsEnum = CGame.heros[0].hsEquipList.keys();
		while(goodsEnum.hasMoreElements()){
			String key = (String) goodsEnum.nextElement();
			CGoods goods = (CGoods) CGame.heros[0].hsEquipList.get(key);	
			if(good_equip_index == 5){
				if(goods.getDataID() == 25 || goods.getDataID() == 26 || goods.getDataID() == 27 || goods.getDataID() == 28|| goods.getDataID() == 29)
					temp[count++] = Integer.parseInt(key);
			}else{
					if(goods.getDetailType() == good_equip_index&&
							(goods.getDataID() != 25 && goods.getDataID() != 26 && goods.getDataID() != 27 && goods.getDataID() != 28 && goods.getDataID() != 29)){
						temp[count++] = Integer.parseInt(key);
				}
			}
		}
		showGoods_goodsUI[0] = new int[count];
		System.arraycopy(temp, 0, showGoods_goodsUI[0], 0, count);
	}
	
	private static void pointLogic_Form_shop1_N(int x, int y) {

	}

	/**
	 * Builds up to four CGoods for the current page: buy mode creates them from ids (rows 5 and 6
	 * as kind 0, others as kind 1), and sell mode looks them up by key; empty slots stay null.
	 * With 10 entries, page 2 fills slots 0 and 1 from entries 8 and 9.
	 */
	public static void initShopGood() {
		shopGood = new CGoods[4];
		if (shop_type == SHOP_BUY) {
			for (int j = 0; j < shopGood.length; j++) {
				if (curPage * 4 + j < showGoods_shopUI[shop_type_index].length) {
					shopGood[j] = CGoods.createGoods(
							shop_type_index != 5 && shop_type_index != 6 ? (short) 1
									: (short) 0,
							showGoods_shopUI[shop_type_index][curPage * 4 + j],
							new int[3]);
				}
			}
		} else if (shop_type == SHOP_SELL) {
			for (int j = 0; j < shopGood.length; j++) {
				if (curPage * 4 + j < showGoods_shopUI[shop_type_index].length) {
					shopGood[j] = shop_type_index != 5 && shop_type_index != 6 ? (CGoods) CGame.heros[0].hsEquipList
							.get("" + showGoods_shopUI[shop_type_index][curPage * 4
									+ j])
							: (CGoods) CGame.heros[0].hsItemList.get(""
									+ showGoods_shopUI[shop_type_index][curPage
											* 4 + j]);
				}
			}

		}
	}
	
	/**
	 * Builds up to twelve shop items for the current page and gives each weapon its stored level,
	 * lev + 1; only buy mode fills anything.
	 */
	public static void initZbsdGood(){
		shopGood = new CGoods[12];
		if (shop_type == SHOP_BUY) {
			for (int j = 0; j < shopGood.length; j++) {
				if (curPage * 12 + j < showGoods_shopUI[shop_type_index].length) {
					shopGood[j] = CGoods.createGoods((short) 1,showGoods_shopUI[shop_type_index][curPage * 12+ j],
									new int[3]);
					if(shopGood[j].affectProperty[3] < 5){
						// lev is read at the absolute slot, so weapons must be in slots 0 to 18.
						shopGood[j].property[4]=(short)(lev[curPage*12+j]+1);
					}
				}
			}
		}
	}

	private static void pointLogic_Form_submenu2_N(int x, int y) {

	}

	 public static int villageID = 0;
	 /**
	  * Index into CGame.systemVariates that is compared with mapOpenCon.
	  */
	 public static int taskValue=31;
	 /**
	  * Required value of that variable per village and map: village 1, map 2 needs at least 24.
	  */
	 public static int[][] mapOpenCon={{9, 12, 15},
		 								{18, 21, 24},
		 								{28, 34, 35}};
	 /**
	  * Triples of target map id, cell x and cell y, nine entries per village: villageID * 9 +
	  * curmapID * 3 for village 1 and map 2 is index 15, which is map 22 at cell 11, 18.
	  */
	 public static int[] mapIDXY=new int[]
	                                 {	6, 5, 16,
			 							8, 5, 16,
			 							11, 5, 16,
			 							16, 5, 16,
			 							18, 5, 16,
			 							22, 11, 18,
			 							26, 5, 16,
			 							30, 5, 16,
			 							33, 5, 16}; 
	 public static short[] mapFrame={7,8,9};
	 public static int curmapID=0;
	public static void initForm_Movemap() {
		curmapID = 0;
	}

	public static void exitForm_Movemap() {
	
	}

	/**
	 * Map travel input: an open tip consumes one key press, key code 131072 returns to state 8,
	 * and key code 327680 travels if the progress check passes and otherwise shows a tip.
	 */
	public static void doForm_Movemap() {
		if(isShowTip){
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
			}
			Key.initKey();			
		}else if(Key.IsKeyPressed(131072)){
			Key.initKey();
			CGame.setState((byte)8);			
		}else if (Key.IsKeyPressed(327680)) {
			// Current HP and MP are stored before the new map loads.
			CGame.oldMP = CGame.curHero.property[4];
			CGame.oldHP = CGame.curHero.property[2];
			if(CGame.systemVariates[taskValue]>=mapOpenCon[villageID][curmapID]){
			// The target pixel is the cell's centre: cell 11 with 16-pixel cells gives 11 * 16 + 8
			// = 184.
			int x = (short) (mapIDXY[villageID *9+ (curmapID*3) + 1] * CGame.curMap.getCellWidth()
					+ (CGame.curMap.getCellWidth() >> 1));
			int y = (short) (mapIDXY[villageID *9+ (curmapID*3) + 2] * CGame.curMap.getCellHeight()
					+ (CGame.curMap.getCellHeight() >> 1));
				
			CGame.initLoad_Common(mapIDXY[villageID *9+ (curmapID*3)], x, y, 1, true);
			CGame.isScript = false;
			}else{
				isShowTip = true;
				tip="当前场景尚未开启！";
			}
		}
	}
	public static boolean isShowTip;
	public static void updateForm_Movemap() {
	}

	public static void initForm_fengmian() {
	
	}

	public static void exitForm_fengmian() {
		
	}

	public static void doForm_fengmian() {
	
	}

	public static void drawForm_fengmian(Graphics g) {
	
	}

	public static void updateForm_fengmian() {
	
	}
	/**
	 * Owned flag per shop slot 0 to 18; slots 0 and 6 start owned.
	 */
	public static boolean[] isBuy=new boolean[] { true, false, false, false, false, false, true, false, false,
			false, false, false, false, false, false, false, false, false, false };
	/**
	 * Upgrade count per slot; the displayed level is lev + 1, which shengji caps at 3.
	 */
	public static short[] lev=new short[19];
	public static int zengsong=-1;
	/**
	 * Gold cost for each GMCount from 0 to 7 in doPointGM.
	 */
	public static   int[] prices = new int[] { 100, 500, 1000, 500, 500, 500, 500, 500 };  
	/**
	 * GMCount whose stock GMQueRen grants; -1 means none.
	 */
	public static int oldCount = -1;

}
