/*
 * Gives fixed short values to action numbers, sorted into groups by name prefix, such as tishi,
 * hero1, hero_shu, enemy1, e_1, Spring, UI and effecting_new, with no methods and no state. Each
 * group keeps its own numbering, most of them starting at 0, so the same number appears in many
 * groups. A value therefore means something only together with the group it was taken from. Every
 * member is a static final short with a constant initializer, so javac copies the value into each
 * class that reads it, and a renumbering here reaches those classes only after they are
 * recompiled.
 */
package yc.game;

/**
 * Used only through its static constants; with no constructor declared, Java supplies a public
 * no-argument one, and an instance would carry no data.
 */
public class dActionID {

	/**
	 * The tishi group runs from 0 to 24 with no gaps, and tishi_N always holds N minus 1: tishi_1
	 * is 0 and tishi_25 is 24, so a next member in this run would take 25.
	 */
	public static final short Action_ID_tishi_1 = 0;
	public static final short Action_ID_tishi_2 = 1;
	public static final short Action_ID_tishi_3 = 2;
	public static final short Action_ID_tishi_4 = 3;
	public static final short Action_ID_tishi_5 = 4;
	public static final short Action_ID_tishi_6 = 5;
	public static final short Action_ID_tishi_7 = 6;
	public static final short Action_ID_tishi_8 = 7;
	public static final short Action_ID_tishi_9 = 8;
	public static final short Action_ID_tishi_10 = 9;
	public static final short Action_ID_tishi_11 = 10;
	public static final short Action_ID_tishi_12 = 11;
	public static final short Action_ID_tishi_13 = 12;
	public static final short Action_ID_tishi_14 = 13;
	public static final short Action_ID_tishi_15 = 14;
	public static final short Action_ID_tishi_16 = 15;
	public static final short Action_ID_tishi_17 = 16;
	public static final short Action_ID_tishi_18 = 17;
	public static final short Action_ID_tishi_19 = 18;
	public static final short Action_ID_tishi_20 = 19;
	public static final short Action_ID_tishi_21 = 20;
	public static final short Action_ID_tishi_22 = 21;
	public static final short Action_ID_tishi_23= 22;
	public static final short Action_ID_tishi_24 = 23;
	public static final short Action_ID_tishi_25 = 24;

	
	/**
	 * A three-member group numbered 0 to 2, the same values that tishi_1 to tishi_3 and the first
	 * members of most groups below use, so a stored 2 cannot tell yuxue_heiye from tishi_3.
	 */
	public static final short Action_ID_yuxue_yu = 0;
	public static final short Action_ID_yuxue_wu = 1;
	public static final short Action_ID_yuxue_heiye = 2;

	/**
	 * The hero1 group fills 0 to 42 with no gaps or repeats: basic states 0 to 2, four standing
	 * attacks 3 to 6, three running attacks 7 to 9, then collect, wait, three hurt states and up,
	 * die and lie at 10 to 17.
	 */
	public static final short Action_ID_hero1_stand=0;//站立
	public static final short Action_ID_hero1_move=1;//移动
	public static final short Action_ID_hero1_run=2;//跑
	public static final short Action_ID_hero1_stand_attack1=3;//站立攻击 v
	public static final short Action_ID_hero1_stand_attack2=4;//站立攻击v
	public static final short Action_ID_hero1_stand_attack3=5;//站立攻击 v
	public static final short Action_ID_hero1_stand_attack4=6;//站立攻击v
	public static final short Action_ID_hero1_run_stand_attack1=7;//跑步攻击 v
	public static final short Action_ID_hero1_run_stand_attack2=8;//跑步攻击v
	public static final short Action_ID_hero1_run_stand_attack3=9;//跑步攻击 v
	public static final short Action_ID_hero1_collect=10;//收集
	public static final short Action_ID_hero1_wait=11;//等待
	public static final short Action_ID_hero1_stand_hurt1=12;//站立受身攻击
	public static final short Action_ID_hero1_stand_hurt2=13;//站立受身攻击
	public static final short Action_ID_hero1_stand_hurt3=14;//站立受身攻击
	public static final short Action_ID_hero1_up=15;//死亡站起
	public static final short Action_ID_hero1_die=16;//死亡
	public static final short Action_ID_hero1_lie=17;//死亡之后停尸
	/**
	 * skillshow at 18 comes right before the skill block, so skill1_1 starts at 19.
	 */
	public static final short Action_ID_hero1_skillshow=18;
	/**
	 * Each skill k has three stages, and skillk_s equals 19 + 3*(k-1) + (s-1); for skill5_2 that
	 * is 19 + 12 + 1 = 32, and for skill8_3 it is 19 + 21 + 2 = 42, the group's top value.
	 */
	public static final short Action_ID_hero1_skill1_1=19;
	public static final short Action_ID_hero1_skill1_2=20;
	public static final short Action_ID_hero1_skill1_3=21;
	public static final short Action_ID_hero1_skill2_1=22;
	public static final short Action_ID_hero1_skill2_2=23;
	public static final short Action_ID_hero1_skill2_3=24;
	public static final short Action_ID_hero1_skill3_1=25;
	public static final short Action_ID_hero1_skill3_2=26;
	public static final short Action_ID_hero1_skill3_3=27;
	public static final short Action_ID_hero1_skill4_1=28;
	public static final short Action_ID_hero1_skill4_2=29;
	public static final short Action_ID_hero1_skill4_3=30;
	public static final short Action_ID_hero1_skill5_1=31;
	public static final short Action_ID_hero1_skill5_2=32;
	public static final short Action_ID_hero1_skill5_3=33;
	public static final short Action_ID_hero1_skill6_1=34;
	public static final short Action_ID_hero1_skill6_2=35;
	public static final short Action_ID_hero1_skill6_3=36;
	public static final short Action_ID_hero1_skill7_1=37;
	public static final short Action_ID_hero1_skill7_2=38;
	public static final short Action_ID_hero1_skill7_3=39;
	public static final short Action_ID_hero1_skill8_1=40;
	public static final short Action_ID_hero1_skill8_2=41;
	public static final short Action_ID_hero1_skill8_3=42;
	
	
	
	/**
	 * The hero_shu group is five sets of five, where set n covers 5*(n-1) to 5*(n-1)+4 in the
	 * order stand, run, stand_attack, run_attack, reload; set 3 gives stand_3 = 10 and reload_3 =
	 * 14.
	 */
	public static final short Action_ID_hero_shu_stand_1=0;//站立v
	public static final short Action_ID_hero_shu_run_1=1;//跑v
	/**
	 * Declared before stand_attack_1 but numbered after it. The value, not the line order, fixes
	 * its slot, and 3 is the run_attack offset that every set uses.
	 */
	public static final short Action_ID_hero_shu_run_attack_1=3;
	public static final short Action_ID_hero_shu_stand_attack_1=2;//攻击1v
	public static final short Action_ID_hero_shu_reload_1=4;//装弹v
	public static final short Action_ID_hero_shu_stand_2=5;//站立v
	public static final short Action_ID_hero_shu_run_2=6;
	public static final short Action_ID_hero_shu_stand_attack_2=7;
	public static final short Action_ID_hero_shu_run_attack_2=8;
	public static final short Action_ID_hero_shu_reload_2=9;
	public static final short Action_ID_hero_shu_stand_3=10;
	public static final short Action_ID_hero_shu_run_3=11;
	public static final short Action_ID_hero_shu_stand_attack_3=12;
	public static final short Action_ID_hero_shu_run_attack_3=13;
	public static final short Action_ID_hero_shu_reload_3=14;
	public static final short Action_ID_hero_shu_stand_4=15;
	public static final short Action_ID_hero_shu_run_4=16;
	public static final short Action_ID_hero_shu_stand_attack_4=17;
	public static final short Action_ID_hero_shu_run_attack_4=18;
	public static final short Action_ID_hero_shu_reload_4=19;
	public static final short Action_ID_hero_shu_stand_5=20;
	public static final short Action_ID_hero_shu_run_5=21;//跑
	public static final short Action_ID_hero_shu_stand_attack_5=22;//站立攻击 v
	public static final short Action_ID_hero_shu_run_attack_5=23;
	public static final short Action_ID_hero_shu_reload_5=24;
	/**
	 * Takes 25, the first number after the five sets end at reload_5 = 24.
	 */
	public static final short Action_ID_hero_shu_stand_attack_zidan=25;//站立攻击 v
	
	/**
	 * The enemy1 group fills 0 to 23 with no gaps. Slots 0 and 2 to 17 carry the same action words
	 * as the hero1 group at the same numbers, for example stand_hurt1 = 12 and die = 16 in both,
	 * while slot 1 is walk here against move there and slot 10 is recovery against collect.
	 */
	public static final short Action_ID_enemy1_stand = 0;
	public static final short Action_ID_enemy1_walk = 1;
	public static final short Action_ID_enemy1_run = 2;
	public static final short Action_ID_enemy1_attack1 = 3;
	public static final short Action_ID_enemy1_attack2 = 4;
	public static final short Action_ID_enemy1_attack3 = 5;
	public static final short Action_ID_enemy1_attack4 = 6;
	public static final short Action_ID_enemy1_run_attack1 = 7;
	public static final short Action_ID_enemy1_run_attack2 = 8;
	public static final short Action_ID_enemy1_run_attack3 = 9;
	public static final short Action_ID_enemy1_recovery = 10;
	public static final short Action_ID_enemy1_wait = 11;
	public static final short Action_ID_enemy1_stand_hurt1 = 12;
	public static final short Action_ID_enemy1_stand_hurt2 = 13;
	public static final short Action_ID_enemy1_stand_hurt3 = 14;
	public static final short Action_ID_enemy1_up = 15;
	public static final short Action_ID_enemy1_die = 16;
	public static final short Action_ID_enemy1_lie = 17;
	/**
	 * The three show states take 18 to 20 and the three extra lie states continue straight on at
	 * 21 to 23.
	 */
	public static final short Action_ID_enemy1_show = 18;
	public static final short Action_ID_enemy1_show1 = 19;
	public static final short Action_ID_enemy1_show2 = 20;
	
	
	public static final short Action_ID_enemy1_lie1 = 21;
	public static final short Action_ID_enemy1_lie2 = 22;
	public static final short Action_ID_enemy1_lie3 = 23;
	

	/**
	 * Unlike the groups above, the e_1 values have gaps and do not follow declaration order:
	 * counting this block and the ones below, no e_1 constant takes 3, 4, 8, 16, 17, 21 to 23 or
	 * 29.
	 */
	public static final short Action_ID_e_1_stand = 0;
	public static final short Action_ID_e_1_move = 1;
	public static final short Action_ID_e_1_run = 2;
	public static final short Action_ID_e_1_attack1 = 5;
	public static final short Action_ID_e_1_attack2 = 6;
	public static final short Action_ID_e_1_attack3 = 7;
	/**
	 * jump_attack is 10 and is declared before run_attack at 9, so listing order says nothing
	 * about numeric order here.
	 */
	public static final short Action_ID_e_1_jump_attack = 10;
	public static final short Action_ID_e_1_run_attack = 9;
	public static final short Action_ID_e_1_wait = 19;
	public static final short Action_ID_e_1_up = 20;
	/**
	 * die at 28 is declared ahead of the hurt states, which take 24 to 27; air_hurt1 is 26 and
	 * comes after grasp_hurt1 at 27 in the list.
	 */
	public static final short Action_ID_e_1_die = 28;
	public static final short Action_ID_e_1_stand_hurt1 = 24;
	public static final short Action_ID_e_1_stand_hurt2 = 25;
	public static final short Action_ID_e_1_grasp_hurt1 = 27;
	public static final short Action_ID_e_1_air_hurt1 = 26;
	
	/**
	 * The four sp states take 12 to 15 in a row; appear at 30 is the only value between die at 28
	 * and recovery at 31.
	 */
	public static final short Action_ID_e_1_sp= 12;
	public static final short Action_ID_e_1_sp1= 13;
	public static final short Action_ID_e_1_sp2= 14;
	public static final short Action_ID_e_1_sp3= 15;
	public static final short Action_ID_e_1_appear= 30;
	
	/**
	 * Five members of this block and three of the block below hold negative values from -26 to -9.
	 * None of them equals a non-negative e_1 number, so a comparison with them never matches an
	 * action taken from the 0-based values, and a negative value used directly as an array index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final short Action_ID_e_1__buyong_fire_hurt= -17;
	public static final short Action_ID_e_1__buyong_fall_hurt= -19;
	public static final short Action_ID_e_1__buyong_giddy= -10;
	public static final short Action_ID_e_1__buyong_stand_ready= -25;
	public static final short Action_ID_e_1_1= -26;
	/**
	 * shoot_attack and win are non-negative despite sitting among the negative members. They fill
	 * 11, between jump_attack 10 and sp 12, and 18, just below wait at 19.
	 */
	public static final short Action_ID_e_1__buyong_shoot_attack= 11;
	public static final short Action_ID_e_1__buyong_win= 18;
	
	/**
	 * lie at 32 and recovery at 31 are the two highest e_1 values, both above appear at 30.
	 */
	public static final short Action_ID_e_1__buyong_lie= 32;
	public static final short Action_ID_e_1__buyong_recovery= 31;
	public static final short Action_ID_e_1_grasp_hurt2= -16;
	public static final short Action_ID_e_1_chucked= -18;
	public static final short Action_ID_e_1_grasp= -9;

	/**
	 * The dilei group numbers its four states 0 to 3 without gaps.
	 */
	public static final short Action_ID_dilei_shifang= 0;
	public static final short Action_ID_dilei_dishang= 1;
	public static final short Action_ID_dilei_boom= 2;
	public static final short Action_ID_dilei_untiledState= 3;
	
	/**
	 * The xianjin_luoshi group numbers 0 to 7 in declaration order; recovery at 7, the only member
	 * with no note, ends the run.
	 */
	public static final short Action_ID_xianjin_luoshi_sit= 0;//坐
	public static final short Action_ID_xianjin_luoshi_changecolor= 1;//切换属性
	public static final short Action_ID_xianjin_luoshi_move= 2;//移动
	public static final short Action_ID_xianjin_luoshi_attack= 3;//激活技能
	public static final short Action_ID_xianjin_luoshi_hurt1= 4;//受身
	public static final short Action_ID_xianjin_luoshi_hurt2= 5;//受身
	public static final short Action_ID_xianjin_luoshi_run= 6;//奔跑
	public static final short Action_ID_xianjin_luoshi_recovery= 7;
	
	/**
	 * The aina group holds 0 to 2.
	 */
	public static final short Action_ID_aina_stand= 0;//爱娜站立
	public static final short Action_ID_aina_move= 1;//移动
	public static final short Action_ID_aina_jiandongxi= 2;//拣东西
	
	/**
	 * The bosszj group fills 0 to 11, but attack1_1 at 11 is declared in the middle of the list,
	 * and the last three members count down in name while counting up in value: bosszj_3 is 8 and
	 * bosszj_1 is 10.
	 */
	public static final short Action_ID_bosszj_stand=0;//站立
	public static final short Action_ID_bosszj_attack1=1;//站立攻击1v
	public static final short Action_ID_bosszj_attack2=2;//站立攻击2v
	public static final short Action_ID_bosszj_attack3=3;
	public static final short Action_ID_bosszj_attack4=4;
	public static final short Action_ID_bosszj_attack5=5;
	public static final short Action_ID_bosszj_attack1_1=11;//站立攻击1v
	public static final short Action_ID_bosszj_hurt=6;//站立受身攻击v
	public static final short Action_ID_bosszj_die=7;//死亡
	public static final short Action_ID_bosszj_3=8;
	public static final short Action_ID_bosszj_2=9;
	public static final short Action_ID_bosszj_1=10;
	

	/**
	 * The only mao2 member, with value 8; the mao1 group below starts its own numbering at 0.
	 */
	public static final short Action_ID_mao2_attack1= 8;
	
	/**
	 * The mao1 group fills 0 to 7, with two run states at 1 and 2, two hurt states at 4 and 5 and
	 * two die states at 6 and 7.
	 */
	public static final short Action_ID_mao1_stand= 0;
	public static final short Action_ID_mao1_run1= 1;
	public static final short Action_ID_mao1_run2= 2;
	public static final short Action_ID_mao1_attack= 3;
	public static final short Action_ID_mao1_hurt1= 4;
	public static final short Action_ID_mao1_hurt2= 5;
	public static final short Action_ID_mao1_die1= 6;
	public static final short Action_ID_mao1_die2= 7;
	

	/**
	 * The Spring group fills 0 to 46. run at 2 is declared before move at 1, so, as elsewhere,
	 * only the value sets the order.
	 */
	public static final short Action_ID_Spring_stand= 0;//站立
	public static final short Action_ID_Spring_run= 2;
	public static final short Action_ID_Spring_move= 1;
	public static final short Action_ID_Spring_jump= 3;
	public static final short Action_ID_Spring_run_jump= 4;
	public static final short Action_ID_Spring_stand_attack1= 5;//普通近战
	public static final short Action_ID_Spring_stand_attack2= 6;
	public static final short Action_ID_Spring_stand_attack3= 7;
	public static final short Action_ID_Spring_stand_jump_attack= 8;
	public static final short Action_ID_Spring_run_stand_attack= 9;
	public static final short Action_ID_Spring_run_jump_attack= 10;
	public static final short Action_ID_Spring_skill1= 11;
	public static final short Action_ID_Spring_skill2= 12;
	/**
	 * The name is spelled skil13 and holds 13, between skill2 at 12 and skill4 at 14; code that
	 * reads it must use this exact spelling.
	 */
	public static final short Action_ID_Spring_skil13= 13;
	public static final short Action_ID_Spring_skill4= 14;
	public static final short Action_ID_Spring_skill5= 15;
	public static final short Action_ID_Spring_grasp_attack3= 16;//钩子
	public static final short Action_ID_Spring_chuck= 17;//投
	public static final short Action_ID_Spring_collect= 18;
	public static final short Action_ID_Spring_win= 19;
	public static final short Action_ID_Spring_rest= 20;
	public static final short Action_ID_Spring_rise= 21;
	public static final short Action_ID_Spring_stand_hurt1= 22;
	public static final short Action_ID_Spring_stand_hurt2= 23;
	public static final short Action_ID_Spring_stand_hurt3= 24;
	public static final short Action_ID_Spring_ari_hurt1= 25;
	public static final short Action_ID_Spring_ari_hurt2= 26;
	public static final short Action_ID_Spring_grasped= 27;
	public static final short Action_ID_Spring_grasped_hurt1= 28;
	public static final short Action_ID_Spring_grasped_hurt2= 29;
	public static final short Action_ID_Spring_fire_hurt1= 30;
	public static final short Action_ID_Spring_die1= 31;
	public static final short Action_ID_Spring_untiledState= 32;
	public static final short Action_ID_Spring_fall_hurt= 33;
	public static final short Action_ID_Spring_die2= 34;
	public static final short Action_ID_Spring_fuhuo= 35;
	
	/**
	 * This block continues the Spring numbers from 36 to 46. ganga at 41 is declared before rest2
	 * at 40.
	 */
	public static final short Action_ID_Spring_attackall= 36;
	public static final short Action_ID_Spring_trun= 37;
	public static final short Action_ID_Spring_levelup= 38;
	public static final short Action_ID_Spring__buyong2_= 39;
	public static final short Action_ID_Spring_ganga= 41;
	public static final short Action_ID_Spring_rest2= 40;//休息
	public static final short Action_ID_Spring_shengqi= 42;
	public static final short Action_ID_Spring_xingfen= 43;
	public static final short Action_ID_Spring_chuansong= 44;
	public static final short Action_ID_Spring_xiaoshi= 45;
	public static final short Action_ID_Spring_copy_of_rest= 46;

	/**
	 * The single b_1 member, numbered 33 instead of starting at 0.
	 */
	public static final short Action_ID_b_1_chuchang= 33;
	
	/**
	 * The d_6 group has only run at 2 and attack1 at 3; nothing here takes 0 or 1 for it.
	 */
	public static final short Action_ID_d_6_run= 2;
	public static final short Action_ID_d_6_attack1= 3;
	
	/**
	 * The System group numbers five members 0 to 4.
	 */
	public static final short Action_ID_System_script= 0;
	public static final short Action_ID_System_trailer= 1;
	public static final short Action_ID_System_camera= 2;
	public static final short Action_ID_System_level= 3;
	public static final short Action_ID_System_system= 4;

	/**
	 * The Summon group numbers three members 0 to 2.
	 */
	public static final short Action_ID_Summon_stand=0;//站立
	public static final short Action_ID_Summon_zhaohuan=1;//召唤
	public static final short Action_ID_Summon_hurt=2;

	/**
	 * Most UI controls come in consecutive pairs, the name ending in 1 taking the lower value and
	 * the name ending in 2 the next one, as with zanting1 = 2 and zanting2 = 3.
	 */
	public static final short Action_ID_UI_shangdian1 = 0;
	public static final short Action_ID_UI_shangdian2 = 1;
	
	public static final short Action_ID_UI_zanting1 = 2;
	public static final short Action_ID_UI_zanting2 = 3;
	
	public static final short Action_ID_UI_jixu1 = 4;
	public static final short Action_ID_UI_jixu2 = 5;
	
	public static final short Action_ID_UI_gongji1 = 6;
	public static final short Action_ID_UI_gongji2 = 7;
	
	public static final short Action_ID_UI_shoulei1 = 8;
	public static final short Action_ID_UI_shoulei2 = 9;
	
	public static final short Action_ID_UI_yinxiao1 = 10;
	public static final short Action_ID_UI_yinxiao2 = 11;
	
	public static final short Action_ID_UI_cha1 = 12;
	public static final short Action_ID_UI_cha2 = 13;
	
	public static final short Action_ID_UI_shangdiandi1 = 14;
	public static final short Action_ID_UI_shangdiandi2 = 15;
	
	/**
	 * xianren1 and zhaopai break the pairing at 16 and 17; each is a single state rather than half
	 * of a pair.
	 */
	public static final short Action_ID_UI_xianren1 = 16;
	public static final short Action_ID_UI_zhaopai= 17;
	
	public static final short Action_ID_UI_qiangge1= 18;
	public static final short Action_ID_UI_qiangge2= 19;

	/**
	 * The goumai pair takes 21 and 22, skipping 20, which xianshilan holds although it is declared
	 * after them.
	 */
	public static final short Action_ID_UI_goumai1= 21;
	public static final short Action_ID_UI_goumai2= 22;
	
	public static final short Action_ID_UI_xianshilan= 20;
	
	public static final short Action_ID_UI_zhuangbei1= 23;
	public static final short Action_ID_UI_zhuangbei2= 24;

	public static final short Action_ID_UI_shengji1= 25;
	/**
	 * The second half of this pair is spelled shangji2, not shengji2, and holds 26; references
	 * must use the spelling as written.
	 */
	public static final short Action_ID_UI_shangji2= 26;
	
	public static final short Action_ID_UI_shangyiye1= 27;
	public static final short Action_ID_UI_shangyiye2= 28;

	public static final short Action_ID_UI_xiayiye1= 29;
	public static final short Action_ID_UI_xiayiye2= 30;
	
	/**
	 * qiangdi at 31 and jieshizi at 32 are single values between the paired blocks.
	 */
	public static final short Action_ID_UI_qiangdi= 31;
	
	public static final short Action_ID_UI_jieshizi= 32;
	
	public static final short Action_ID_UI_shengji_1= 33;
	public static final short Action_ID_UI_shengji_2= 34;
	public static final short Action_ID_UI_shengji_3= 35;
	/**
	 * After the changjingdi pair at 36 and 37, changjingN1 equals 38 + 2*(N-1) and changjingN2 is
	 * one more; changjing31 gives 38 + 4 = 42 and changjing52 gives 47.
	 */
	public static final short Action_ID_UI_changjingdi1= 36;
	public static final short Action_ID_UI_changjingdi2= 37;
	public static final short Action_ID_UI_changjing11= 38;
	public static final short Action_ID_UI_changjing12= 39;
	public static final short Action_ID_UI_changjing21= 40;
	public static final short Action_ID_UI_changjing22= 41;
	public static final short Action_ID_UI_changjing31= 42;
	public static final short Action_ID_UI_changjing32= 43;
	public static final short Action_ID_UI_changjing41= 44;
	public static final short Action_ID_UI_changjing42= 45;
	public static final short Action_ID_UI_changjing51= 46;
	public static final short Action_ID_UI_changjing52= 47;
	public static final short Action_ID_UI_zuo1= 48;
	public static final short Action_ID_UI_zuo2= 49;
	public static final short Action_ID_UI_you1= 50;
	public static final short Action_ID_UI_you2= 51;
	public static final short Action_ID_UI_caidan= 52;
	public static final short Action_ID_UI_fanhui= 53;
	/**
	 * For the gq block, gqA_BC equals 54 + 12*(A-1) + 2*(B-1) + (C-1). For gq2_41 that is 54 + 12
	 * + 6 + 0 = 72, and gq2_62 gives 77, the highest UI value.
	 */
	public static final short Action_ID_UI_gq1_11= 54;
	public static final short Action_ID_UI_gq1_12= 55;
	
	public static final short Action_ID_UI_gq1_21= 56;
	public static final short Action_ID_UI_gq1_22= 57;
	
	public static final short Action_ID_UI_gq1_31= 58;
	public static final short Action_ID_UI_gq1_32= 59;
	
	public static final short Action_ID_UI_gq1_41= 60;
	public static final short Action_ID_UI_gq1_42= 61;
	
	public static final short Action_ID_UI_gq1_51= 62;
	public static final short Action_ID_UI_gq1_52= 63;
	
	public static final short Action_ID_UI_gq1_61= 64;
	public static final short Action_ID_UI_gq1_62= 65;
	
	public static final short Action_ID_UI_gq2_11= 66;
	public static final short Action_ID_UI_gq2_12= 67;
	
	public static final short Action_ID_UI_gq2_21= 68;
	public static final short Action_ID_UI_gq2_22= 69;
	
	public static final short Action_ID_UI_gq2_31= 70;
	public static final short Action_ID_UI_gq2_32= 71;
	
	public static final short Action_ID_UI_gq2_41= 72;
	public static final short Action_ID_UI_gq2_42= 73;
	
	public static final short Action_ID_UI_gq2_51= 74;
	public static final short Action_ID_UI_gq2_52= 75;
	
	public static final short Action_ID_UI_gq2_61= 76;
	public static final short Action_ID_UI_gq2_62= 77;
	
		
	//jinbi
	public static final short Action_ID_jinbi_common = 0;
	/**
	 * ZS_anniu numbers three members 0 to 2; jinbi_common above is also 0, so neither group's
	 * values can be told apart by number alone.
	 */
	public static final short Action_ID_ZS_anniu_1 = 0;
	public static final short Action_ID_ZS_anniu_2 = 1;
	public static final short Action_ID_ZS_anniu_3 = 2;

	
	/**
	 * The Q_L_2 group pairs each wait state with its hurt state: waitN is 2*(N-1) and waitN_hurt
	 * is that plus 1, so wait3 is 4 and wait3_hurt is 5, with die at 6 after the three pairs.
	 */
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait1=0;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait1_hurt=1;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait2=2;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait2_hurt=3;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait3=4;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_wait3_hurt=5;//车轮
	public static final short Action_ID_Q_L_2_gxd_sjl_car_die=6;//车爆
	

	/**
	 * With the members further down, effecting_new covers every value from 0 to 54 once, though
	 * declared out of order: littleboss at 52 and hit at 30 come first, and the digit runs at 0 to
	 * 29 come last.
	 */
	public static final short Action_ID_effecting_new_littleboss=52;
	public static final short Action_ID_effecting_new_hit=30;//hit
	
	
	public static final short Action_ID_effecting_new_attack_Effect1=31;
	public static final short Action_ID_effecting_new_attack_Effect2=32;
	public static final short Action_ID_effecting_new_attack_Effect3=33;
	public static final short Action_ID_effecting_new_attack_Effect4=34;
	public static final short Action_ID_effecting_new_attack_Effect5=35;
	public static final short Action_ID_effecting_new_attack_Effect6=36;
	/**
	 * The three baoji states take 37 to 39, and the next run of twelve members takes 40 to 51 in
	 * declaration order.
	 */
	public static final short Action_ID_effecting_new_baoji1=37;
	public static final short Action_ID_effecting_new_baoji2=38;
	public static final short Action_ID_effecting_new_baoji3=39;
	public static final short Action_ID_effecting_new_shengji=40;
	public static final short Action_ID_effecting_new_chengjiudacheng=41;
	public static final short Action_ID_effecting_new_mubiaowancheng=42;
	public static final short Action_ID_effecting_new_zhongdu=43;
	public static final short Action_ID_effecting_new_ranshao=44;
	public static final short Action_ID_effecting_new_bingdong1=45;
	public static final short Action_ID_effecting_new_bingdong2=46;
	public static final short Action_ID_effecting_new_bingdong3=47;
	public static final short Action_ID_effecting_new_yunxuan=48;
	public static final short Action_ID_effecting_new_jiansu=49;
	public static final short Action_ID_effecting_new_jiadian=50;
	public static final short Action_ID_effecting_new_siwangkongzhen=51;
	/**
	 * juezhao at 53 fills the gap above siwangkongzhen at 51 and littleboss at 52.
	 */
	public static final short Action_ID_effecting_new_juezhao=53;
	
	
	public static final short Action_ID_effecting_new_miss=54;//未命中-
	/**
	 * Each digit run is a base plus the digit: new_d_d is d, new_cd_d is 10 + d, and hit_d below
	 * is 20 + d. So c3_3 is 13, hit_7 is 27, and a digit maps to its member by adding it to the
	 * first value of the run.
	 */
	public static final short Action_ID_effecting_new_0_0=0;
	public static final short Action_ID_effecting_new_1_1=1;
	public static final short Action_ID_effecting_new_2_2=2;
	public static final short Action_ID_effecting_new_3_3=3;
	public static final short Action_ID_effecting_new_4_4=4;
	public static final short Action_ID_effecting_new_5_5=5;
	public static final short Action_ID_effecting_new_6_6=6;
	public static final short Action_ID_effecting_new_7_7=7;
	public static final short Action_ID_effecting_new_8_8=8;
	public static final short Action_ID_effecting_new_9_9=9;
	
	public static final short Action_ID_effecting_new_c0_0=10;
	public static final short Action_ID_effecting_new_c1_1=11;
	public static final short Action_ID_effecting_new_c2_2=12;
	public static final short Action_ID_effecting_new_c3_3=13;
	public static final short Action_ID_effecting_new_c4_4=14;
	public static final short Action_ID_effecting_new_c5_5=15;
	public static final short Action_ID_effecting_new_c6_6=16;
	public static final short Action_ID_effecting_new_c7_7=17;
	public static final short Action_ID_effecting_new_c8_8=18;
	public static final short Action_ID_effecting_new_c9_9=19;
	public static final short Action_ID_effecting_new_hit_0=20;
	public static final short Action_ID_effecting_new_hit_1=21;
	public static final short Action_ID_effecting_new_hit_2=22;
	public static final short Action_ID_effecting_new_hit_3=23;
	public static final short Action_ID_effecting_new_hit_4=24;
	public static final short Action_ID_effecting_new_hit_5=25;
	public static final short Action_ID_effecting_new_hit_6=26;
	public static final short Action_ID_effecting_new_hit_7=27;
	public static final short Action_ID_effecting_new_hit_8=28;
	public static final short Action_ID_effecting_new_hit_9=29;
	
	/**
	 * The effecting members without the new prefix use 64 to 74, leaving 55 to 63 to no member of
	 * this class. GUWU is declared first here but holds 74, one above teshushiping_5.
	 */
	public static final short Action_ID_effecting_GUWU = 74;
	
	/**
	 * yongqi to yongsheng take 64 to 68 in order, and the five teshushiping states continue at 69
	 * to 73.
	 */
	public static final short Action_ID_effecting_yongqi= 64;
	public static final short Action_ID_effecting_zhuanzhu= 65;
	public static final short Action_ID_effecting_zhishi= 66;
	public static final short Action_ID_effecting_zhufu= 67;
	public static final short Action_ID_effecting_yongsheng= 68;

	public static final short Action_ID_effecting_teshushiping_1 = 69;
	public static final short Action_ID_effecting_teshushiping_2 = 70;
	public static final short Action_ID_effecting_teshushiping_3 = 71;
	public static final short Action_ID_effecting_teshushiping_4 = 72;
	public static final short Action_ID_effecting_teshushiping_5 = 73;
	

	/**
	 * For the zhalan members, zhalanAB equals 4*(A-1) + (B-1), so zhalan34 is 8 + 3 = 11 and
	 * zhalan54 is 19, the last value before the three members below.
	 */
	public static final short Action_ID_weiqiang_zhalan11=0;
	public static final short Action_ID_weiqiang_zhalan12=1;
	public static final short Action_ID_weiqiang_zhalan13=2;
	public static final short Action_ID_weiqiang_zhalan14=3;
	public static final short Action_ID_weiqiang_zhalan21=4;
	public static final short Action_ID_weiqiang_zhalan22=5;
	public static final short Action_ID_weiqiang_zhalan23=6;
	public static final short Action_ID_weiqiang_zhalan24=7;
	public static final short Action_ID_weiqiang_zhalan31=8;
	public static final short Action_ID_weiqiang_zhalan32=9;
	public static final short Action_ID_weiqiang_zhalan33=10;
	public static final short Action_ID_weiqiang_zhalan34=11;
	public static final short Action_ID_weiqiang_zhalan41=12;
	public static final short Action_ID_weiqiang_zhalan42=13;
	public static final short Action_ID_weiqiang_zhalan43=14;
	public static final short Action_ID_weiqiang_zhalan44=15;
	public static final short Action_ID_weiqiang_zhalan51=16;
	public static final short Action_ID_weiqiang_zhalan52=17;
	public static final short Action_ID_weiqiang_zhalan53=18;
	public static final short Action_ID_weiqiang_zhalan54=19;

	/**
	 * These three continue the weiqiang numbering at 20 to 22, and the numbers in their names fall
	 * as their values rise: weiqiang_75 is 20 and weiqiang_25 is 22.
	 */
	public static final short Action_ID_weiqiang_75=20;
	public static final short Action_ID_weiqiang_50=21;
	public static final short Action_ID_weiqiang_25=22;

}
