/*
 * Holds a level's settings and the shared level result; it never acts, draws, or can be hurt.
 * initProperty() copies seven placement values (baseInfo 15 to 21) into properties 14 to 20 for
 * other code to read and clears flag 16. The List_ID constants name comparison operators and hero
 * life states for use elsewhere.
 */
package yc.game;

public class XLevel extends XObject {
  public XLevel() {
  }
  public final static short List_ID_no_use = -1;
  public final static short List_ID_larger_than = 0;
  public final static short List_ID_larger_equal_than = 1;
  public final static short List_ID_equal_than = 2;
  public final static short List_ID_smaller_equal_than = 3;
  public final static short List_ID_smaller_than = 4;
  public final static short List_ID_not_equal_than = 5;

  public final static short List_ID_hero_live = 0;
  public final static short List_ID_hero_die = 1;
  /**
   * Values for levelResult: no result yet, won, or failed.
   */
  public static final byte LR_NONE = 0x0, LR_WIN = 0x1, LR_FAIL = -1;
  //User Properties
  public static final byte
      PRO_OBJ_CAMERA_FIRST_FOLLOW = 14,
      PRO_OBJ_START_FIELD = 15,
      PRO_OBJ_END_FIELD = 16,
      PRO_OBJ__SMALL_MAP = 17,
      PRO_OBJ__LEVEL_DIFFICULTY_COMMON = 18,
      PRO_OBJ__LEVEL_DIFFICULTY_HARD = 19,
      PRO_OBJ__LEVEL_DIFFICULTY_EXPERT = 20,
      PRO_LENGTH = 24;
  public void initProperty() {
    property = new short[PRO_LENGTH];
    property[PRO_OBJ_CAMERA_FIRST_FOLLOW] = baseInfo[15];
    property[PRO_OBJ_START_FIELD] = baseInfo[16];
    property[PRO_OBJ_END_FIELD] = baseInfo[17];
    property[PRO_OBJ__SMALL_MAP] = baseInfo[18];
    property[PRO_OBJ__LEVEL_DIFFICULTY_COMMON] = baseInfo[19];
    property[PRO_OBJ__LEVEL_DIFFICULTY_HARD] = baseInfo[20];
    property[PRO_OBJ__LEVEL_DIFFICULTY_EXPERT] = baseInfo[21];
    clearFlag(16);

  }
  public void setAction() {
  }

  public boolean action() {
    return false;
  }

  public byte[][] getSaveInfo() {
    return null;
  }

  public boolean canBeHurt() {
    return false;
  }
  public boolean canBeChucked() {
    return false;
  }

  /**
   * Static, so it is shared by all levels and keeps its value until reset elsewhere.
   */
  public static byte levelResult = LR_NONE;

}
