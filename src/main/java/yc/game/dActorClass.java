/*
 * Holds only compile-time short constants, with no methods and no instance state, in three
 * families: per-kind parameter slot numbers, class id numbers and animation id numbers. Each
 * Index_Param_ slot except Index_Param_PUBLIC_DATA is an offset added to INDEX_PARAMS_BASE, so
 * offset n of any kind resolves to 15 + n. Different kinds reuse the same numbers for their own
 * fields: offset 0 is slot 15 for B_ENEMYEX, BAOXIANG, CAT1, WAVE and EMITTER alike. The number
 * alone never says which field is meant; only the name chosen at the point of use does. Every
 * field is a static final primitive with a constant initializer, so the Java compiler copies its
 * value into each class that reads it, and a changed value only takes effect in those classes once
 * they are recompiled.
 */
package yc.game;

/**
 * Every member is static, so callers reach the constants through the class name, and an instance
 * of the class carries nothing.
 */
public class dActorClass {

    /**
     * Common offset for the per-kind slots below. Raising it by k shifts all of them by k and
     * keeps their relative order; at 16, for example, B_ENEMYEX_MONEYRATE would move from 56 to
     * 57. Each sum is an int constant expression that fits in short, so the narrowing assignment
     * needs no cast; a sum past 32767 would stop the class compiling.
     */
    public static final short INDEX_PARAMS_BASE = 15;

    /**
     * A bare 0 with no base added, so it sits below every per-kind slot, none of which is under
     * 15.
     */
    public static final short SIGN_BASE_INFO = 0;

    /**
     * An absolute 40, not an offset. Every per-kind slot at offset 25 also resolves to 40 (for
     * example B_ENEMYEX_AFOULRATE, WAVE_SPARE4 and EMITTER_TIME12), so the number alone does not
     * tell these apart.
     */
    public static final short Index_Param_PUBLIC_DATA = 40;

    //obj_monster 和 stand_bar 只合一个的一个参数 状态 怪物的移动方式
    //这里怪物的移动方式+actionclass 在obj_monsetr中有一些固定的
    public static final short Index_Param_B_ENEMYEX_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    /**
     * B_ENEMYEX names one unbroken run of offsets from 0 to 41, slots 15 to 56. DILEI, E_1 and
     * ENEMY3_1 repeat the same offsets with the same suffixes, except that E_1 names offsets 36
     * and 37 differently.
     */
    public static final short Index_Param_B_ENEMYEX_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    /**
     * Offsets 0 to 5 (direction, facing, ACTIVETYPE, ACTIVEPARAM0, ACTIVEPARA1, BELONGTO) recur
     * with the same suffixes in DILEI, DICI, ROCK, STAND_SET, STAND_BAR, HERO_1, E_1, ENEMY3_1 and
     * XUANWO_WUDI. For each of those kinds, slots 15 to 20 therefore carry the same fields.
     */
    public static final short Index_Param_B_ENEMYEX_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_B_ENEMYEX_BELONGTO = 5 + INDEX_PARAMS_BASE;
    /**
     * Offset 6, slot 21, is SHOWPATH for the enemy-style kinds. DICI, ROCK and HERO_1 put MAXHP in
     * that slot, and STAND_SET and STAND_BAR put DROPGOODS there, so what slot 21 holds depends on
     * the kind.
     */
    public static final short Index_Param_B_ENEMYEX_SHOWPATH = 6 + INDEX_PARAMS_BASE;

    /**
     * Offset 7 resolves to 22. DICI, ROCK and HERO_1 use the same slot for PHYSICSATTACK, and
     * STAND_SET and STAND_BAR use it for DROPRATE.
     */
    public static final short Index_Param_B_ENEMYEX_BULLETID = 7 + INDEX_PARAMS_BASE;

    /**
     * DEFENCERATE at offset 8 is slot 23, the same slot DICI and ROCK give their DEFENCERATE, and
     * the one HERO_1 gives LIFE.
     */
    public static final short Index_Param_B_ENEMYEX_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_FALLHP = 9 + INDEX_PARAMS_BASE;

    /**
     * Offsets 10 to 21 hold six W/H pairs, with W at the even offset and H just after it: SEE
     * 10/11, AFOUL 12/13, ATTACK 14/15, JUMP 16/17, RUN 18/19 and SHOOT 20/21. So SEEW resolves to
     * 25 and SHOOTH to 36.
     */
    public static final short Index_Param_B_ENEMYEX_SEEW = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_SEEH = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_AFOULW = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_AFOULH = 13 + INDEX_PARAMS_BASE;

    public static final short Index_Param_B_ENEMYEX_ATTACKW = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_ATTACKH = 15 + INDEX_PARAMS_BASE;

    public static final short Index_Param_B_ENEMYEX_JUMPW = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_JUMPH = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_RUNW = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_RUNH = 19 + INDEX_PARAMS_BASE;

    public static final short Index_Param_B_ENEMYEX_SHOOTW = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_SHOOTH = 21 + INDEX_PARAMS_BASE;

    /**
     * Offsets 22 to 27 hold six rates in the order CHASE, JUMP, RUN, AFOUL, ATTACK, SHOOT. That is
     * not the order of the W/H pairs above, where AFOUL and ATTACK come before JUMP and RUN, so a
     * rate must be matched with its pair by name, not by position. CHASERATE itself resolves to
     * 37.
     */
    public static final short Index_Param_B_ENEMYEX_CHASERATE = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_JUMPRATE = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_RUNRATE = 24 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_AFOULRATE = 25 + INDEX_PARAMS_BASE;
    /**
     * ATTACKRATE is offset 26, slot 41, one below SHOOTRATE at 42.
     */
    public static final short Index_Param_B_ENEMYEX_ATTACKRATE = 26 + INDEX_PARAMS_BASE;

    //寻路
    public static final short Index_Param_B_ENEMYEX_SHOOTRATE = 27 + INDEX_PARAMS_BASE;
    /**
     * MOVETYPE at offset 28 and INITSTATE at 29 resolve to 43 and 44.
     */
    public static final short Index_Param_B_ENEMYEX_MOVETYPE =28 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_INITSTATE =29 + INDEX_PARAMS_BASE;

    /**
     * TYPE and LEVEL take offsets 30 and 31, slots 45 and 46, right after the movement fields.
     */
    public static final short Index_Param_B_ENEMYEX_TYPE =30 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_LEVEL =31 + INDEX_PARAMS_BASE;

    //这里改成书本+装备
    public static final short Index_Param_B_ENEMYEX_DROPGOODS =32 + INDEX_PARAMS_BASE;
    /**
     * The drop run is DROPGOODS, DROPRATE and DROPEQUIOS at offsets 32, 33 and 34, which are slots
     * 47 to 49. DROPRATE1 follows at 35, slot 50, as a separate slot.
     */
    public static final short Index_Param_B_ENEMYEX_DROPRATE =33 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_DROPEQUIOS =34 + INDEX_PARAMS_BASE;


    public static final short Index_Param_B_ENEMYEX_DROPRATE1 =35 + INDEX_PARAMS_BASE;
    /**
     * SPECIALID and SPECIALRATE take offsets 36 and 37, slots 51 and 52. In E_1 the same two slots
     * are named DROPSHOP and DROPRATE2.
     */
    public static final short Index_Param_B_ENEMYEX_SPECIALID =36 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_SPECIALRATE =37 + INDEX_PARAMS_BASE;

    /**
     * SHOWHP and LIFE sit at offsets 38 and 39, slots 53 and 54.
     */
    public static final short Index_Param_B_ENEMYEX_SHOWHP =38 + INDEX_PARAMS_BASE;
    public static final short Index_Param_B_ENEMYEX_LIFE =39 + INDEX_PARAMS_BASE;
    /**
     * DROPMONEY is 40 + 15 = 55 and MONEYRATE is 41 + 15 = 56, the highest slot any constant in
     * this class reaches. The 40 in DROPMONEY's offset is not Index_Param_PUBLIC_DATA: that
     * constant is a bare 40, while this one is 55.
     */
    public static final short Index_Param_B_ENEMYEX_DROPMONEY =40 + INDEX_PARAMS_BASE;

    public static final short Index_Param_B_ENEMYEX_MONEYRATE =41 + INDEX_PARAMS_BASE;


    /**
     * DILEI copies the B_ENEMYEX layout offset for offset, from INFO_OBJ_DIR at 15 through
     * MONEYRATE at 56, so each DILEI name is numerically equal to the B_ENEMYEX name with the same
     * suffix.
     */
    public static final short Index_Param_DILEI_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_DILEI_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_SHOWPATH = 6 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_BULLETID = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_FALLHP = 9 + INDEX_PARAMS_BASE;

    /**
     * The DILEI W/H pairs follow the same even/odd plan, so DILEI_SEEW is 25 and DILEI_SHOOTH is
     * 36.
     */
    public static final short Index_Param_DILEI_SEEW = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_SEEH = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_AFOULW = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_AFOULH = 13 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_ATTACKW = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_ATTACKH = 15 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_JUMPW = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_JUMPH = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_RUNW = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_RUNH = 19 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_SHOOTW = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_SHOOTH = 21 + INDEX_PARAMS_BASE;

    /**
     * The DILEI rates keep the CHASE, JUMP, RUN, AFOUL, ATTACK, SHOOT order at slots 37 to 42.
     */
    public static final short Index_Param_DILEI_CHASERATE = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_JUMPRATE = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_RUNRATE = 24 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_AFOULRATE = 25 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_ATTACKRATE = 26 + INDEX_PARAMS_BASE;

    //寻路
    public static final short Index_Param_DILEI_SHOOTRATE = 27 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_MOVETYPE =28 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_INITSTATE =29 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_TYPE =30 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_LEVEL =31 + INDEX_PARAMS_BASE;

    //这里改成书本+装备
    public static final short Index_Param_DILEI_DROPGOODS =32 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_DROPRATE =33 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_DROPEQUIOS =34 + INDEX_PARAMS_BASE;


    public static final short Index_Param_DILEI_DROPRATE1 =35 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_SPECIALID =36 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_SPECIALRATE =37 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_SHOWHP =38 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DILEI_LIFE =39 + INDEX_PARAMS_BASE;
    /**
     * DILEI_DROPMONEY is slot 55, equal to B_ENEMYEX_DROPMONEY and E_1_DROPMONEY.
     */
    public static final short Index_Param_DILEI_DROPMONEY =40 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DILEI_MONEYRATE =41 + INDEX_PARAMS_BASE;






    /**
     * DICI names only offsets 0 to 9, slots 15 to 24. After the six-slot header it uses 6, 7 and 8
     * for MAXHP, PHYSICSATTACK and DEFENCERATE, and 9 for REDORGREEN.
     */
    public static final short Index_Param_DICI_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_DICI_BELONGTO = 5 + INDEX_PARAMS_BASE;

    /**
     * Declared before offsets 6 and 7 but holds offset 8, slot 23. Declaration order never changes
     * a value here; only the added offset does.
     */
    public static final short Index_Param_DICI_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_MAXHP = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_DICI_PHYSICSATTACK = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_DICI_REDORGREEN = 9 + INDEX_PARAMS_BASE;//红蓝小球


    /**
     * BAOXIANG uses offsets 0 to 5, slots 15 to 20. NAME comes first, then MONEY, then two
     * list-and-count pairs: ITEMS with ITEMSNUMBER at 2/3 and EQUIPMENT with EQUIPMENTNUMBER at
     * 4/5. Each list slot is directly followed by its count.
     */
    public static final short Index_Param_BAOXIANG_NAME = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BAOXIANG_MONEY = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BAOXIANG_ITEMS = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BAOXIANG_ITEMSNUMBER = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BAOXIANG_EQUIPMENT = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BAOXIANG_EQUIPMENTNUMBER = 5 + INDEX_PARAMS_BASE;


    /**
     * Although declared after DIE_EFFECT, HP at offset 0 (slot 15) is CANATTACKBOX's first slot.
     * Its ten offsets 0 to 9 map to slots 15 to 24.
     */
    public static final short Index_Param_CANATTACKBOX_DIE_EFFECT = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_DROPGOODS = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_DROPRATE = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_HP = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_DROPRATE_G = 4 + INDEX_PARAMS_BASE; // 这个角色掉落的 血 蓝 钱的几率
    /**
     * Offsets 4, 5 and 6 hold the G, B and Y rates at slots 19, 20 and 21. SHOWHP, DROPMONEY and
     * MONEYRATE follow at 22, 23 and 24.
     */
    public static final short Index_Param_CANATTACKBOX_DROPRATE_B = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_DROPRATE_Y = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_SHOWHP = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_DROPMONEY = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CANATTACKBOX_MONEYRATE = 9 + INDEX_PARAMS_BASE;

    /**
     * ROCK repeats the DICI layout exactly: header at 0 to 5, MAXHP 6, PHYSICSATTACK 7,
     * DEFENCERATE 8 and REDORGREEN 9. Every ROCK name equals the DICI name with the same suffix.
     */
    public static final short Index_Param_ROCK_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_ROCK_BELONGTO = 5 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ROCK_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_MAXHP = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ROCK_PHYSICSATTACK = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ROCK_REDORGREEN = 9 + INDEX_PARAMS_BASE;//红蓝小球


    /**
     * CAT1 does not begin with the direction header; offset 0 holds ANIID. It uses offsets 0 to
     * 13, slots 15 to 28, with SECONDANIID and THIRDANIID at 6 and 7 right after EVOLVE at 5.
     */
    public static final short Index_Param_CAT1_ANIID = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_ATTCK = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_HP = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SPEED = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_REFRESHRATE = 4 + INDEX_PARAMS_BASE;

    public static final short Index_Param_CAT1_EVOLVE = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SECONDANIID = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_THIRDANIID = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_ISSWING = 8 + INDEX_PARAMS_BASE;
    /**
     * SPARE1 to SPARE5 fill offsets 9 to 13, slots 24 to 28, so a new CAT1 field can take one of
     * them without shifting any other CAT1 slot.
     */
    public static final short Index_Param_CAT1_SPARE1 = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SPARE2 = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SPARE3 = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SPARE4 = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_CAT1_SPARE5 = 13 + INDEX_PARAMS_BASE;

    /**
     * STAND_SET and STAND_BAR have identical layouts: the header at 0 to 5, then DROPGOODS,
     * DROPRATE and HP at 6, 7 and 8 (slots 21 to 23). Their class ids below are both 23.
     */
    public static final short Index_Param_STAND_SET_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_STAND_SET_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_DROPGOODS = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_SET_DROPRATE = 7 + INDEX_PARAMS_BASE;
    /**
     * HP resolves to 23, the slot DICI and ROCK use for DEFENCERATE.
     */
    public static final short Index_Param_STAND_SET_HP = 8 + INDEX_PARAMS_BASE;

    public static final short Index_Param_STAND_BAR_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_DROPGOODS = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_DROPRATE = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_STAND_BAR_HP = 8 + INDEX_PARAMS_BASE;


    public static final short Index_Param_HERO_1_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE; // 人物方向
    public static final short Index_Param_HERO_1_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;//人物面向
    public static final short Index_Param_HERO_1_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_BELONGTO = 5 + INDEX_PARAMS_BASE;
    /**
     * Past the header, HERO_1 has MAXHP and PHYSICSATTACK at 6 and 7, as DICI and ROCK do. It puts
     * LIFE at 8, where those kinds put DEFENCERATE. Its fields run on to MAXTILI at offset 13,
     * slot 28.
     */
    public static final short Index_Param_HERO_1_MAXHP = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_PHYSICSATTACK = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_LIFE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_DRIVE = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_PET = 10 + INDEX_PARAMS_BASE;
    /**
     * MPDEL and MPRECOVERY are neighbours at offsets 11 and 12, slots 26 and 27.
     */
    public static final short Index_Param_HERO_1_MPDEL = 11 + INDEX_PARAMS_BASE;

    public static final short Index_Param_HERO_1_MPRECOVERY = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_HERO_1_MAXTILI = 13 + INDEX_PARAMS_BASE;


    /**
     * OBJ_CHONGWU keeps only the direction and facing pair at slots 15 and 16. It puts TYPE at
     * offset 2, slot 17, where the header kinds have ACTIVETYPE.
     */
    public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_OBJ_CHONGWU_TYPE = 2 + INDEX_PARAMS_BASE;


    /**
     * OBJ_ICON uses two slots, TYPE at 15 and ITEMNUMBER at 16. OBJ_MONEY below uses only slot 15.
     */
    public static final short Index_Param_OBJ_ICON_TYPE = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_OBJ_ICON_ITEMNUMBER = 1 + INDEX_PARAMS_BASE;

    public static final short Index_Param_OBJ_MONEY_TYPE = 0 + INDEX_PARAMS_BASE;


    /**
     * WAVE starts with CATNUM and CATNUMS at offsets 0 and 1, then ten CAT/TIME pairs. CATk sits
     * at offset 2k and TIMEk at 2k + 1, so CAT4 is 8 + 15 = 23, TIME4 is 24, and the pairs end
     * with CAT10 at 35 and TIME10 at 36.
     */
    public static final short Index_Param_WAVE_CATNUM = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CATNUMS = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT1 = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME1 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT2 = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME2 = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT3 = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME3 = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT4 = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME4 = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT5 = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME5 = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT6 = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME6 = 13 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT7 = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME7 = 15 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT8 = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME8 = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT9 = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME9 = 19 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_CAT10 = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_TIME10 = 21 + INDEX_PARAMS_BASE;
    /**
     * Six spare slots follow the last pair at offsets 22 to 27, slots 37 to 42, so a WAVE field
     * can be added without moving any pair.
     */
    public static final short Index_Param_WAVE_SPARE1 = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_SPARE2 = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_SPARE3 = 24 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_SPARE4 = 25 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_SPARE5 = 26 + INDEX_PARAMS_BASE;
    public static final short Index_Param_WAVE_SPARE6 = 27 + INDEX_PARAMS_BASE;






    /**
     * EMITTER follows the interleaved plan of WAVE with fifteen entries. WN and PATH take offsets
     * 0 and 1, entry k sits at offset 2k and TIMEk at 2k + 1. SEVEN, for instance, is 14 + 15 = 29
     * and TIME7 is 15 + 15 = 30.
     */
    public static final short Index_Param_EMITTER_WN = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_PATH = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_ONE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TWO = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_THREE = 6 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_FOUR = 8 + INDEX_PARAMS_BASE;



    /**
     * The number words and the TIME constants are declared in separate runs but interleave in
     * value, so FIVE (25) and TIME5 (26) are adjacent slots. Putting a new field between two
     * entries would mean renumbering every later pair.
     */
    public static final short Index_Param_EMITTER_FIVE = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SIX = 12 + INDEX_PARAMS_BASE;

    public static final short Index_Param_EMITTER_SEVEN = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_EIGHT = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_NINE = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TEN = 20 + INDEX_PARAMS_BASE;

    /**
     * ELVEN, spelled as declared, is entry 11 at offset 22, slot 37, and TIME11 is slot 38.
     */
    public static final short Index_Param_EMITTER_ELVEN = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TWELVE = 24 + INDEX_PARAMS_BASE;

    public static final short Index_Param_EMITTER_THIRTEEN = 26 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_FOURTEEN = 28 + INDEX_PARAMS_BASE;



    /**
     * FIFTEEN at offset 30 and TIME15 at 31, slots 45 and 46, close the pairs. The spare run
     * starts right after them at 32.
     */
    public static final short Index_Param_EMITTER_FIFTEEN =30 + INDEX_PARAMS_BASE;



    /**
     * TIME1 is offset 3, one above ONE at 2. Each TIMEk in this run is exactly one above its
     * entry.
     */
    public static final short Index_Param_EMITTER_TIME1 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME2 = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME3 = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME4 = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME5 = 11 + INDEX_PARAMS_BASE;

    public static final short Index_Param_EMITTER_TIME6 = 13 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME7 = 15 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME8 = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME9 = 19 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME10 = 21 + INDEX_PARAMS_BASE;

    public static final short Index_Param_EMITTER_TIME11 = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME12 = 25 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME13 = 27 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_TIME14 = 29 + INDEX_PARAMS_BASE;

    public static final short Index_Param_EMITTER_TIME15 =31 + INDEX_PARAMS_BASE;

    /**
     * EMITTER_SPARE1 to SPARE6 cover offsets 32 to 37, slots 47 to 52.
     */
    public static final short Index_Param_EMITTER_SPARE1 = 32 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SPARE2 = 33 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SPARE3 = 34 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SPARE4 = 35 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SPARE5 = 36 + INDEX_PARAMS_BASE;
    public static final short Index_Param_EMITTER_SPARE6 = 37 + INDEX_PARAMS_BASE;



    //战场

    public static final short Index_Param_BATTLEFIELD_TYPE= 0 + INDEX_PARAMS_BASE;
    /**
     * BATTLEFIELD opens with TYPE at slot 15, followed by CANBACK and OBJDIEWHENDIE at 16 and 17.
     */
    public static final short Index_Param_BATTLEFIELD_CANBACK= 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_OBJDIEWHENDIE= 2 + INDEX_PARAMS_BASE;

    /**
     * HEROTIME, LIVETIME, NEXTFIELD and PICKUPTIME take offsets 3 to 6, slots 18 to 21.
     */
    public static final short Index_Param_BATTLEFIELD_HEROTIME= 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_LIVETIME= 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_NEXTFIELD= 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_PICKUPTIME= 6 + INDEX_PARAMS_BASE;

    /**
     * Three reward groups of four follow from offset 7, each in the order LEVELn, GIVEMONEYn,
     * GIVEITEMSn, GIVEEQUIn. Group n starts at offset 7 + 4(n - 1), so LEVEL2 is 11 + 15 = 26 and
     * GIVEEQUI3 is 18 + 15 = 33.
     */
    public static final short Index_Param_BATTLEFIELD_LEVEL1 = 7 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY1 = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS1 = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI1 = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_LEVEL2 = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY2 = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS2 = 13 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI2 = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_LEVEL3 = 15 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY3 = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS3 = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI3 = 18 + INDEX_PARAMS_BASE;

    /**
     * CHALLENGE, ACTIVE1, ACTIVE2, SHOWSCORE, ALLDROP and TIME take offsets 19 to 24, slots 34 to
     * 39, right after the third group. A fourth group would land on these slots unless they were
     * moved.
     */
    public static final short Index_Param_BATTLEFIELD_CHALLENGE = 19 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_ACTIVE1 = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_ACTIVE2 = 21 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_SHOWSCORE = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_ALLDROP = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_BATTLEFIELD_TIME = 24 + INDEX_PARAMS_BASE;


    /**
     * ZS_ANNIU and ZS_CHUANSONG each name a single field, and both use slot 15.
     */
    public static final short Index_Param_ZS_ANNIU_OPENSTAGE = 0 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ZS_CHUANSONG_LINK = 0 + INDEX_PARAMS_BASE;


    /**
     * E_1 follows the B_ENEMYEX layout over offsets 0 to 41, slots 15 to 56.
     */
    public static final short Index_Param_E_1_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_E_1_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_SHOWPATH = 6 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_BULLETID = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_FALLHP = 9 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_SEEW = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_SEEH = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_AFOULW = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_AFOULH = 13 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_ATTACKW = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_ATTACKH = 15 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_JUMPW = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_JUMPH = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_RUNW = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_RUNH = 19 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_SHOOTW = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_SHOOTH = 21 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_CHASERATE = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_JUMPRATE = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_RUNRATE = 24 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_AFOULRATE = 25 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_ATTACKRATE = 26 + INDEX_PARAMS_BASE;

    //寻路
    public static final short Index_Param_E_1_SHOOTRATE = 27 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_MOVETYPE =28 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_INITSTATE =29 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_TYPE =30 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_LEVEL =31 + INDEX_PARAMS_BASE;

    //这里改成书本+装备
    public static final short Index_Param_E_1_DROPGOODS =32 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_DROPRATE =33 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_DROPEQUIOS =34 + INDEX_PARAMS_BASE;


    public static final short Index_Param_E_1_DROPRATE1 =35 + INDEX_PARAMS_BASE;
    /**
     * E_1 names offsets 36 and 37 DROPSHOP and DROPRATE2 and declares them in reverse order:
     * DROPRATE2 is 37 + 15 = 52 and DROPSHOP is 36 + 15 = 51. B_ENEMYEX, DILEI and ENEMY3_1 call
     * the same two slots SPECIALID (51) and SPECIALRATE (52).
     */
    public static final short Index_Param_E_1_DROPRATE2 =37 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_DROPSHOP =36 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_SHOWHP =38 + INDEX_PARAMS_BASE;
    public static final short Index_Param_E_1_LIFE =39 + INDEX_PARAMS_BASE;
    /**
     * E_1_DROPMONEY and E_1_MONEYRATE end the block at 55 and 56, as in B_ENEMYEX.
     */
    public static final short Index_Param_E_1_DROPMONEY =40 + INDEX_PARAMS_BASE;

    public static final short Index_Param_E_1_MONEYRATE =41 + INDEX_PARAMS_BASE;



    /**
     * ENEMY3_1 matches B_ENEMYEX name for name and value for value, slots 15 to 56.
     */
    public static final short Index_Param_ENEMY3_1_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;//0，配置路径,1,站立检测
    public static final short Index_Param_ENEMY3_1_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_SHOWPATH = 6 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_BULLETID = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_DEFENCERATE = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_FALLHP = 9 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_SEEW = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_SEEH = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_AFOULW = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_AFOULH = 13 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_ATTACKW = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_ATTACKH = 15 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_JUMPW = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_JUMPH = 17 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_RUNW = 18 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_RUNH = 19 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_SHOOTW = 20 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_SHOOTH = 21 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_CHASERATE = 22 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_JUMPRATE = 23 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_RUNRATE = 24 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_AFOULRATE = 25 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_ATTACKRATE = 26 + INDEX_PARAMS_BASE;

    //寻路
    public static final short Index_Param_ENEMY3_1_SHOOTRATE = 27 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_MOVETYPE =28 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_INITSTATE =29 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_TYPE =30 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_LEVEL =31 + INDEX_PARAMS_BASE;

    //这里改成书本+装备
    public static final short Index_Param_ENEMY3_1_DROPGOODS =32 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_DROPRATE =33 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_DROPEQUIOS =34 + INDEX_PARAMS_BASE;


    public static final short Index_Param_ENEMY3_1_DROPRATE1 =35 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_SPECIALID =36 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_SPECIALRATE =37 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_SHOWHP =38 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_LIFE =39 + INDEX_PARAMS_BASE;
    public static final short Index_Param_ENEMY3_1_DROPMONEY =40 + INDEX_PARAMS_BASE;

    public static final short Index_Param_ENEMY3_1_MONEYRATE =41 + INDEX_PARAMS_BASE;


    /**
     * XUANWO_WUDI keeps the enemy names for offsets 0 to 7, slots 15 to 22, and names offsets 8 to
     * 17 by number. Each suffix is the offset minus 4: XUANWO_WUDI_4 is offset 8, slot 23, and
     * XUANWO_WUDI_13 is offset 17, slot 32.
     */
    public static final short Index_Param_XUANWO_WUDI_INFO_OBJ_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_INFO_OBJ_FACE_DIR = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_ACTIVETYPE = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_ACTIVEPARAM0 = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_ACTIVEPARA1 = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_BELONGTO = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_SHOWPATH = 6 + INDEX_PARAMS_BASE;

    public static final short Index_Param_XUANWO_WUDI_BULLETID = 7 + INDEX_PARAMS_BASE;

    public static final short Index_Param_XUANWO_WUDI_4= 8 + INDEX_PARAMS_BASE;

    public static final short Index_Param_XUANWO_WUDI_5 = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_6 = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_7 = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_8 = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_9 = 13 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_10= 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_11 = 15 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_12 = 16 + INDEX_PARAMS_BASE;
    public static final short Index_Param_XUANWO_WUDI_13 = 17 + INDEX_PARAMS_BASE;




    /**
     * SUMMON's first named slot is offset 8, slot 23, and its eight fields run to offset 15, slot
     * 30. No offset from 0 to 7 has a SUMMON name in this class.
     */
    public static final short Index_Param_SUMMON_COUNT = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_SPACETIME = 9 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_MAXHP = 10 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_BEATT = 11 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_TIMEDIE = 12 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_ISINVINCIBLE = 13 + INDEX_PARAMS_BASE;
    /**
     * The ACTIVEENMEY0 pair keeps an id and a level side by side at slots 29 and 30.
     */
    public static final short Index_Param_SUMMON_ACTIVEENMEY0_ID = 14 + INDEX_PARAMS_BASE;
    public static final short Index_Param_SUMMON_ACTIVEENMEY0_LV = 15 + INDEX_PARAMS_BASE;


    /**
     * NPC_BOSS11 uses slots 15, 16 and 17 for DIR, NUM1 and NUM2.
     */
    public static final short Index_Param_NPC_BOSS11_DIR = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_NPC_BOSS11_NUM1 = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_NPC_BOSS11_NUM2 = 2 + INDEX_PARAMS_BASE;


    public static final short Index_Param_TRAILERCAMERA_CAMERAFOLLOWTHIS = 0 + INDEX_PARAMS_BASE;

    /**
     * LEVEL uses offsets 0 to 9. CAMERAFOLLOW, STARTFIELD, ENDFIELD and SMALL_MAP take slots 15 to
     * 18, the three difficulty slots take 19 to 21, and the B, C and D bonus slots take 22 to 24.
     */
    public static final short Index_Param_LEVEL_CAMERAFOLLOW = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_LEVEL_STARTFIELD = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_LEVEL_ENDFIELD = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_LEVEL_SMALL_MAP = 3 + INDEX_PARAMS_BASE;

    public static final short Index_Param_LEVEL_difficulty_common = 4 + INDEX_PARAMS_BASE;// 通用，随机怪物
    public static final short Index_Param_LEVEL_difficulty_hard = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_LEVEL_difficulty_expert = 6 + INDEX_PARAMS_BASE;

    public static final short Index_Param_LEVEL_B_BONUS = 7 + INDEX_PARAMS_BASE;//条件+奖励
    public static final short Index_Param_LEVEL_C_BONUS = 8 + INDEX_PARAMS_BASE;
    public static final short Index_Param_LEVEL_D_BONUS = 9 + INDEX_PARAMS_BASE;


    /**
     * TEACH uses offsets 0 to 6, slots 15 to 21. STARTINFO0, KEYARRAY0 and EFFECT0ID, at 19, 20
     * and 21, are the only zero-suffixed TEACH names here.
     */
    public static final short Index_Param_TEACH_UITEACH = 0 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_LOCKKEY = 1 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_TEACHLEN = 2 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_ENDINFO = 3 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_STARTINFO0 = 4 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_KEYARRAY0 = 5 + INDEX_PARAMS_BASE;
    public static final short Index_Param_TEACH_EFFECT0ID = 6 + INDEX_PARAMS_BASE;

















    /**
     * The CLASS_ID_ values are plain numbers, not offsets, and several coincide: BOAT, HERO_1 and
     * MAP_MAN are 0; ZS_ANNIU and MAP_DIBIAO are 16; DILEI and BOSS_1 are 18; STAND_SET and
     * STAND_BAR are 23. Java rejects two case labels with the same constant value in one switch,
     * so such a switch can list only one name from each group.
     */
    public static final short CLASS_ID_BOAT = 0;
    public static final short CLASS_ID_DICI = 24;
    public static final short CLASS_ID_SHUZI = 36;
    public static final short CLASS_ID_DILEI = 18;
    public static final short CLASS_ID_BAOXIANG = 15;
    public static final short CLASS_ID_CANATTACKBOX = 35;
    public static final short CLASS_ID_ROCK = 25;
    /**
     * CAT1 at 802 continues the run begun by EMITTER at 800 and WAVE at 801, and is the highest
     * class id here.
     */
    public static final short CLASS_ID_CAT1 = 802;
    public static final short CLASS_ID_STAND_SET = 23;
    public static final short CLASS_ID_STAND_NPC = 21;

    /**
     * Same 0 as CLASS_ID_BOAT and CLASS_ID_MAP_MAN.
     */
    public static final short CLASS_ID_HERO_1 = 0;
    public static final short CLASS_ID_MOVE_SET = 22;

    public static final short CLASS_ID_NPC2 = 20;

    public static final short CLASS_ID_OBJ_ICON = 6;
    public static final short CLASS_ID_OBJ_MONEY = 7;
    public static final short CLASS_ID_OBJ_CHONGWU = 11;


    public static final short CLASS_ID_ZS_ANNIU = 16;
    public static final short CLASS_ID_ZS_CHUANSONG = 10;
    public static final short CLASS_ID_ZS_BINGCHUAN = 8;
    public static final short CLASS_ID_ZS_RENMING = 12;
    public static final short CLASS_ID_WAVE = 801;
    public static final short CLASS_ID_EMITTER = 800;
    public static final short CLASS_ID_SCRIPT = 5;

    public static final short CLASS_ID_FLYER = 3;
    public static final short CLASS_ID_BATTLEFIELD = 2;

    public static final short CLASS_ID_LEVEL = 50;
    /**
     * Same 23 as CLASS_ID_STAND_SET, and the two kinds also share one parameter layout.
     */
    public static final short CLASS_ID_STAND_BAR = 23;
    public static final short CLASS_ID_ENEMY3_1 = 17;
    public static final short CLASS_ID_LOOP = 88;

    public static final short CLASS_ID_ROBOT = 89;
    public static final short CLASS_ID_XUANWO_WUDI = 101;
    public static final short CLASS_ID_SUMMON = 90;


    public static final short CLASS_ID_NPC_BOSS11 = 92;
    public static final short CLASS_ID_XIAOXUEPING = 91;
    public static final short CLASS_ID_BACKGROUND = 87;



    public static final short CLASS_ID_TEACH = 100;

    /**
     * HERO_X at 200 and SMALL_MAP at 300 stand apart from the low ids, which run from 0 to 102
     * besides the 800s.
     */
    public static final short CLASS_ID_HERO_X = 200;
    public static final short CLASS_ID_SMALL_MAP = 300;
    public static final short CLASS_ID_MAP_MAN = 0;

    /**
     * 18 is also CLASS_ID_DILEI; BOSS_2 follows at 19.
     */
    public static final short CLASS_ID_BOSS_1 = 18;

    public static final short CLASS_ID_BOSS_2 = 19;
    public static final short CLASS_ID_TRAILERCAMERA = 1;//专门给动画剧情准备的

    /**
     * Shares 16 with CLASS_ID_ZS_ANNIU.
     */
    public static final short CLASS_ID_MAP_DIBIAO = 16;


    public static final short CLASS_ID_TISHI = 102;



    /**
     * The Animation_ID_ constants are a third family of plain numbers, and none of them is derived
     * from a class id or an offset.
     */
    public static final short Animation_ID_BOAT = 68;


    public static final short Animation_ID_LOADING = 13;
    /**
     * Same 13 as Animation_ID_LOADING.
     */
    public static final short Animation_ID_ZS_ANNIU = 13;

    public static final short Animation_ID_DILEI = 24;

    public static final short Animation_ID_EMITTER = 37;
    /**
     * EMITTER, WAVE and CAT1 all use animation 37.
     */
    public static final short Animation_ID_WAVE = 37;
    public static final short Animation_ID_HERO_1 = 0;
    public static final short Animation_ID_SMALL_MAP = 10;
    public static final short Animation_ID_MAP_MAN = 75;
    public static final short Animation_ID_BIG_MAP = 65;
    public static final short Animation_ID_NPC2 = 26;
    public static final short Animation_ID_NPC_BOSS11 = 47;
    public static final short Animation_ID_XIAOXUEPING = 46;
    public static final short Animation_ID_YINXIANG = 51;
    /**
     * MUXIANG, YINXIANG and JINXINAG, the last spelled as declared, take 50, 51 and 52.
     */
    public static final short Animation_ID_MUXIANG = 50;
    public static final short Animation_ID_JINXINAG = 52;
    public static final short Animation_ID_TISHI = 76;
    public static final short Animation_ID_XUANWO_WUDI = 78;
    public static final short Animation_ID_CAT1 = 37;


    /**
     * Animation 15 has the same value as INDEX_PARAMS_BASE, but nothing in this class links the
     * two families.
     */
    public static final short Animation_ID_ENEMY3_1 = 15;


}
