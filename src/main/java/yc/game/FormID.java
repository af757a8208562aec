/*
 * Constant IDs for forms and their elements. Each Form_ constant is a distinct form number, and
 * the 24 of them cover 0 to 23 once each. The B_ constants after a form number that form's
 * elements from 1 upward with no gaps, so the same element value repeats across forms and means
 * something only together with its form. Interface fields are implicitly public static final. The
 * digits in a name often differ from its value; for example, B_xuanguan_or4 is 3.
 */
package yc.game;

public interface FormID
{
  /**
   * Form 0 holds element IDs 1 to 3.
   */
  short Form_lording_N=0;
  short B_lording_N_bt1=1;
  short B_lording_N_tb1=2;
  short B_lording_N_tb2=3;
  /**
   * Form 1 has eight elements: the or names take 1 to 3 and the bt names 4 to 8.
   */
  short Form_fengmian=1;
  short B_fengmian_or1=1;
  short B_fengmian_or2=2;
  short B_fengmian_or3=3;
  short B_fengmian_bt1=4;
  short B_fengmian_bt2=5;
  short B_fengmian_bt3=6;
  short B_fengmian_bt4=7;
  short B_fengmian_bt5=8;
  /**
   * Form 2 runs 1 to 36 in declaration order, so tb18 and tb19 are 33 and 34 while tb16 and tb17
   * follow at 35 and 36.
   */
  short Form_screenui=2;
  short B_screenui_bt1=1;
  short B_screenui_bt2=2;
  short B_screenui_bt3=3;
  short B_screenui_bt4=4;
  short B_screenui_or2=5;
  short B_screenui_or3=6;
  short B_screenui_or4=7;
  short B_screenui_tb2=8;
  short B_screenui_tb3=9;
  short B_screenui_tb4=10;
  short B_screenui_tb5=11;
  short B_screenui_tb6=12;
  short B_screenui_tb7=13;
  short B_screenui_tb8=14;
  short B_screenui_tb9=15;
  short B_screenui_bt5=16;
  short B_screenui_bt6=17;
  short B_screenui_bt7=18;
  short B_screenui_tb10=19;
  short B_screenui_tb11=20;
  short B_screenui_or5=21;
  short B_screenui_or6=22;
  short B_screenui_tb12=23;
  short B_screenui_bt8=24;
  short B_screenui_bt9=25;
  short B_screenui_or7=26;
  short B_screenui_tb13=27;
  short B_screenui_bt10=28;
  short B_screenui_bt11=29;
  short B_screenui_bt12=30;
  short B_screenui_tb14=31;
  short B_screenui_tb15=32;
  short B_screenui_tb18=33;
  short B_screenui_tb19=34;
  short B_screenui_tb16=35;
  short B_screenui_tb17=36;
  /**
   * Form 3 numbers 45 elements. bt20 at 35 sits between tb7 and tb8, and bt21 and bt22 at 43 and
   * 44 sit between tb14 and tb15.
   */
  short Form_zbsd=3;
  short B_zbsd_or1=1;
  short B_zbsd_or2=2;
  short B_zbsd_or3=3;
  short B_zbsd_or4=4;
  short B_zbsd_or5=5;
  short B_zbsd_or6=6;
  short B_zbsd_or7=7;
  short B_zbsd_or8=8;
  short B_zbsd_bt1=9;
  short B_zbsd_bt2=10;
  short B_zbsd_bt3=11;
  short B_zbsd_bt4=12;
  short B_zbsd_bt5=13;
  short B_zbsd_bt6=14;
  short B_zbsd_bt7=15;
  short B_zbsd_bt8=16;
  short B_zbsd_bt9=17;
  short B_zbsd_bt10=18;
  short B_zbsd_bt11=19;
  short B_zbsd_bt12=20;
  short B_zbsd_bt13=21;
  short B_zbsd_bt14=22;
  short B_zbsd_bt15=23;
  short B_zbsd_bt16=24;
  short B_zbsd_bt17=25;
  short B_zbsd_bt18=26;
  short B_zbsd_bt19=27;
  short B_zbsd_tb1=28;
  short B_zbsd_tb2=29;
  short B_zbsd_tb3=30;
  short B_zbsd_tb4=31;
  short B_zbsd_tb5=32;
  short B_zbsd_tb6=33;
  short B_zbsd_tb7=34;
  short B_zbsd_bt20=35;
  short B_zbsd_tb8=36;
  short B_zbsd_tb9=37;
  short B_zbsd_tb10=38;
  short B_zbsd_tb11=39;
  short B_zbsd_tb12=40;
  short B_zbsd_tb13=41;
  short B_zbsd_tb14=42;
  short B_zbsd_bt21=43;
  short B_zbsd_bt22=44;
  short B_zbsd_tb15=45;
  /**
   * Form 5 is declared before form 4, so forms are not listed in the order of their numbers; find
   * one by value, not by position.
   */
  short Form_gqxz=5;
  short B_gqxz_or1=1;
  short B_gqxz_or2=2;
  short B_gqxz_bt1=3;
  short B_gqxz_bt2=4;
  short B_gqxz_bt3=5;
  short B_gqxz_bt4=6;
  short B_gqxz_bt5=7;
  short B_gqxz_or3=8;
  short B_gqxz_or4=9;
  short B_gqxz_bt6=10;
  short B_gqxz_bt7=11;
  short B_gqxz_tb1=12;
  short B_gqxz_tb2=13;
  short B_gqxz_tb3=14;
  /**
   * Form 4's elements take 1 to 14, the same values as form 5's, which is why an element ID needs
   * its form.
   */
  short Form_cjxz=4;
  short B_cjxz_or1=1;
  short B_cjxz_or2=2;
  short B_cjxz_bt1=3;
  short B_cjxz_bt2=4;
  short B_cjxz_tb1=5;
  short B_cjxz_tb2=6;
  short B_cjxz_tb3=7;
  short B_cjxz_tb4=8;
  short B_cjxz_bt3=9;
  short B_cjxz_or3=10;
  short B_cjxz_bt4=11;
  short B_cjxz_bt5=12;
  short B_cjxz_or4=13;
  short B_cjxz_tb5=14;
  /**
   * Form 19 has ten elements, 1 to 10.
   */
  short Form_zantingx=19;
  short B_zantingx_or1=1;
  short B_zantingx_or2=2;
  short B_zantingx_or3=3;
  short B_zantingx_bt1=4;
  short B_zantingx_bt2=5;
  short B_zantingx_bt3=6;
  short B_zantingx_bt4=7;
  short B_zantingx_bt5=8;
  short B_zantingx_bt6=9;
  short B_zantingx_tb1=10;
  /**
   * In form 8, bt5 is 3 while bt1 to bt4 are 13 to 16, and there is no or3.
   */
  short Form_tongji2=8;
  short B_tongji2_or1=1;
  short B_tongji2_or2=2;
  short B_tongji2_bt5=3;
  short B_tongji2_or4=4;
  short B_tongji2_or5=5;
  short B_tongji2_or6=6;
  short B_tongji2_or7=7;
  short B_tongji2_or8=8;
  short B_tongji2_tb1=9;
  short B_tongji2_tb2=10;
  short B_tongji2_tb3=11;
  short B_tongji2_tb4=12;
  short B_tongji2_bt1=13;
  short B_tongji2_bt2=14;
  short B_tongji2_bt3=15;
  short B_tongji2_bt4=16;
  short B_tongji2_or9=17;
  short Form_tuisong=16;
  short B_tuisong_or1=1;
  short B_tuisong_or2=2;
  short B_tuisong_tb1=3;
  short B_tuisong_tb2=4;
  short B_tuisong_bt1=5;
  short B_tuisong_bt2=6;
  short Form_yinxiao=9;
  short B_yinxiao_or1=1;
  short B_yinxiao_or2=2;
  short B_yinxiao_or3=3;
  short B_yinxiao_bt1=4;
  short B_yinxiao_bt2=5;
  short B_yinxiao_or4=6;
  /**
   * Form 21: or1 to or10 take 1 to 10, then bt and tb take 11 to 18.
   */
  short Form_tongjix1=21;
  short B_tongjix1_or1=1;
  short B_tongjix1_or2=2;
  short B_tongjix1_or3=3;
  short B_tongjix1_or4=4;
  short B_tongjix1_or5=5;
  short B_tongjix1_or6=6;
  short B_tongjix1_or7=7;
  short B_tongjix1_or8=8;
  short B_tongjix1_or9=9;
  short B_tongjix1_or10=10;
  short B_tongjix1_bt1=11;
  short B_tongjix1_bt2=12;
  short B_tongjix1_bt3=13;
  short B_tongjix1_bt4=14;
  short B_tongjix1_tb1=15;
  short B_tongjix1_tb2=16;
  short B_tongjix1_tb3=17;
  short B_tongjix1_tb4=18;
  /**
   * Form 18: or3 is 6, after or4 to or6 at 3 to 5. It runs to 31, with bt at 10 to 22 and tb2 to
   * tb10 at 23 to 31.
   */
  short Form_xuanguan=18;
  short B_xuanguan_or1=1;
  short B_xuanguan_or2=2;
  short B_xuanguan_or4=3;
  short B_xuanguan_or5=4;
  short B_xuanguan_or6=5;
  short B_xuanguan_or3=6;
  short B_xuanguan_or7=7;
  short B_xuanguan_or8=8;
  short B_xuanguan_tb1=9;
  short B_xuanguan_bt1=10;
  short B_xuanguan_bt2=11;
  short B_xuanguan_bt3=12;
  short B_xuanguan_bt4=13;
  short B_xuanguan_bt5=14;
  short B_xuanguan_bt6=15;
  short B_xuanguan_bt7=16;
  short B_xuanguan_bt8=17;
  short B_xuanguan_bt9=18;
  short B_xuanguan_bt10=19;
  short B_xuanguan_bt11=20;
  short B_xuanguan_bt12=21;
  short B_xuanguan_bt13=22;
  short B_xuanguan_tb2=23;
  short B_xuanguan_tb3=24;
  short B_xuanguan_tb4=25;
  short B_xuanguan_tb5=26;
  short B_xuanguan_tb6=27;
  short B_xuanguan_tb7=28;
  short B_xuanguan_tb8=29;
  short B_xuanguan_tb9=30;
  short B_xuanguan_tb10=31;
  /**
   * Form 14's values 1 to 16 are declared out of order: bt6 is 15, bt7 is 16, and or3 at 13 falls
   * between tb5 and tb6.
   */
  short Form_xcjxz=14;
  short B_xcjxz_bt6=15;
  short B_xcjxz_bt1=3;
  short B_xcjxz_bt2=4;
  short B_xcjxz_bt3=5;
  short B_xcjxz_bt4=6;
  short B_xcjxz_bt5=7;
  short B_xcjxz_or1=1;
  short B_xcjxz_or2=2;
  short B_xcjxz_tb1=8;
  short B_xcjxz_tb2=9;
  short B_xcjxz_tb3=10;
  short B_xcjxz_tb4=11;
  short B_xcjxz_tb5=12;
  short B_xcjxz_or3=13;
  short B_xcjxz_tb6=14;
  short B_xcjxz_bt7=16;

  /**
   * Form 23 is the highest form number, and its four elements are 1 to 4.
   */
  short Form_BOSSCC=23;
  short B_BOSSCC_or1=1;
  short B_BOSSCC_tb1=2;
  short B_BOSSCC_tb2=3;
  short B_BOSSCC_tb3=4;




  /**
   * Form 20: or1 to or6 take 1 to 6, bt1 to bt10 take 7 to 16, and then or7 and tb1 are 17 and 18.
   */
  short Form_shangcx=20;
  short B_shangcx_or1=1;
  short B_shangcx_bt1=7;
  short B_shangcx_bt2=8;
  short B_shangcx_bt3=9;
  short B_shangcx_bt4=10;
  short B_shangcx_bt5=11;
  short B_shangcx_bt6=12;
  short B_shangcx_bt7=13;
  short B_shangcx_bt8=14;
  short B_shangcx_bt9=15;
  short B_shangcx_bt10=16;
  short B_shangcx_or2=2;
  short B_shangcx_or3=3;
  short B_shangcx_or4=4;
  short B_shangcx_or5=5;
  short B_shangcx_or6=6;
  short B_shangcx_or7=17;
  short B_shangcx_tb1=18;



  /**
   * Form 17 has the most elements, 1 to 49, in declaration order: or at 1 to 15, tb1 to tb20 at 16
   * to 35, bt at 36 to 43, and tb21 to tb26 at 44 to 49.
   */
  short Form_scui=17;
  short B_scui_or1=1;
  short B_scui_or2=2;
  short B_scui_or3=3;
  short B_scui_or4=4;
  short B_scui_or5=5;
  short B_scui_or6=6;
  short B_scui_or7=7;
  short B_scui_or8=8;
  short B_scui_or9=9;
  short B_scui_or10=10;
  short B_scui_or11=11;
  short B_scui_or12=12;
  short B_scui_or13=13;
  short B_scui_or14=14;
  short B_scui_or15=15;
  short B_scui_tb1=16;
  short B_scui_tb2=17;
  short B_scui_tb3=18;
  short B_scui_tb4=19;
  short B_scui_tb5=20;
  short B_scui_tb6=21;
  short B_scui_tb7=22;
  short B_scui_tb8=23;
  short B_scui_tb9=24;
  short B_scui_tb10=25;
  short B_scui_tb11=26;
  short B_scui_tb12=27;
  short B_scui_tb13=28;
  short B_scui_tb14=29;
  short B_scui_tb15=30;
  short B_scui_tb16=31;
  short B_scui_tb17=32;
  short B_scui_tb18=33;
  short B_scui_tb19=34;
  short B_scui_tb20=35;
  short B_scui_bt1=36;
  short B_scui_bt2=37;
  short B_scui_bt3=38;
  short B_scui_bt4=39;
  short B_scui_bt5=40;
  short B_scui_bt6=41;
  short B_scui_bt7=42;
  short B_scui_bt8=43;
  short B_scui_tb21=44;
  short B_scui_tb22=45;
  short B_scui_tb23=46;
  short B_scui_tb24=47;
  short B_scui_tb25=48;
  short B_scui_tb26=49;



  /**
   * Form 15: or1 to or4 and tb1 to tb5 give 1 to 9.
   */
  short	Form_gs=15;
  short B_gs_or1=1;
  short B_gs_or2=2;
  short B_gs_or3=3;
  short B_gs_or4=4;
  short B_gs_tb1=5;
  short B_gs_tb2=6;
  short B_gs_tb3=7;
  short B_gs_tb4=8;
  short B_gs_tb5=9;




  /**
   * In form 13, tb1 is 2 and bt1 is 3, the reverse of their declaration order.
   */
  short Form_fuhuo=13;

  short B_fuhuo_or1=1;
  short B_fuhuo_bt1=3;
  short B_fuhuo_tb1=2;
  short B_fuhuo_bt2=4;
  short B_fuhuo_bt3=5;
  short B_fuhuo_bt4=6;

  /**
   * Form 10 has three elements, and form 12 below has one.
   */
  short Form_help=10;

  short  B_help_tb1=1;
  short B_help_or1=2;
  short B_help_bt1=3;

  short Form_shouzhi=12;

  short B_shouzhi_bt1=1;

  /**
   * In form 11, or1 and tb1 take 1 and 2, even though they are declared after the buttons at 3 to
   * 6.
   */
  short  Form_shangcheng=11;

  short B_shangcheng_bt1=3;
  short B_shangcheng_bt2=4;
  short B_shangcheng_bt3=5;
  short B_shangcheng_bt4=6;

  short B_shangcheng_or1=1;
  short B_shangcheng_tb1=2;

  /**
   * Form 6: five bt elements at 1 to 5, then tb1 at 6.
   */
  short Form_zanting=6;
  short B_zanting_bt1=1;
  short B_zanting_bt2=2;
  short B_zanting_bt3=3;
  short B_zanting_bt4=4;
  short B_zanting_bt5=5;
  short B_zanting_tb1=6;



  /**
   * In form 7, or6 is 9, the last value, although it is declared fourth; there is no or3.
   */
  short Form_tongji1=7;
  short B_tongji1_or4=3;
  short B_tongji1_or5=4;
  short B_tongji1_bt1=5;
  short B_tongji1_or6=9;
  short B_tongji1_or1=1;
  short B_tongji1_or2=2;
  short B_tongji1_bt2=6;
  short B_tongji1_bt3=7;
  short B_tongji1_bt4=8;


  /**
   * In form 22, or2 is declared first with 2. The full set is 1 to 10, with tb1 last.
   */
  short Form_tongjix2=22;
  short B_tongjix2_or2=2;
  short B_tongjix2_bt1=7;
  short B_tongjix2_bt2=8;
  short B_tongjix2_bt3=9;
  short B_tongjix2_or1=1;
  short B_tongjix2_or3=3;
  short B_tongjix2_or4=4;
  short B_tongjix2_or5=5;
  short B_tongjix2_or6=6;
  short B_tongjix2_tb1=10;
}
