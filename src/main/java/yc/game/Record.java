/*
 * Saves and restores game state in MIDP RMS record stores, one store per kind of data: hero,
 * scene, shared progress, battle, purchases and training values. Up to three save slots are kept
 * as record IDs 1 to 3. saveToRMS turns live static game fields into bytes through getRMSBytes and
 * writes them with saveRMSBytes. readFromRMS fetches the bytes with readRMSBytes, and
 * parseRMSBytes writes them back into the same fields. Each writer branch and its reader branch
 * must list fields in the same order and types, since the format has no tags. Hero data is loaded
 * into the savedHeroTemp slot rather than the live hero, and readRecordInfo turns those slots into
 * the label text in recordInfo.
 */
package yc.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordStore;

import yc.message.MessageSMS;

/**
 * RMS操作类
 */
public class Record {
	/**
	 * Slot numbers double as RMS record IDs, which start at 1; arrays indexed by slot use ID − 1,
	 * so slot 3 maps to index 2.
	 */
	public static final byte RECORD_ID_0 = 1;
	public static final byte RECORD_ID_1 = 2;
	public static final byte RECORD_ID_2 = 3;

	/**
	 * getRMSBytes returns null for this name and parseRMSBytes reads nothing for it.
	 */
	public static String DB_ACTIVE = "RMS_SJL_ACTIVE_HD2";
	/**
	 * Slot that parseRMSBytes fills with hero data when isCheck is false.
	 */
	public static byte RECORD_CUR_ID = RECORD_ID_0;

	public static final String DB_ROL = "RMS_SJL_ROL_HD2";
	public static final String DB_SCE = "RMS_SJL_SEN_HD2";
	public static final String DB_CFG = "RMS_SJL_CFG_HD2";

	public static final String DB_PUB = "RMS_SJL_PUB_HD2";

	public static final String DB_BATTLE = "RMS_SJF_BATTLE";
	public static final String DB_SMS = "RMS_SJF_SMS";
	public static final String DB_HERO = "RMS_SJF_HEROSMS";
	public static final String DB_SUN = "RMS_SJF_PEIYANG";

	/**
	 * Hero loaded for each slot, at index record ID − 1; filled by the DB_ROL and DB_HERO parsers
	 * and set to the live hero when scene data is saved.
	 */
	public static XHero[] savedHeroTemp = new XHero[Record.NUM_RMS_RECORD];
	static short oldMP = 0;
	static short oldHP = 0;

	/**
	 * Removes whole stores for hero, scene and config data only; the shared progress, battle,
	 * purchase and training stores are kept.
	 */
	public static void deleteAll() {
		try {
			deleteRMS(DB_ROL);
			deleteRMS(DB_SCE);
			deleteRMS(DB_CFG);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteRMS(String dbName) {
		try {
			// Opening with create set to false throws when the store does not exist, and the empty
			// catch then treats it as already gone. The store is closed first because
			// deleteRecordStore fails on a store that is still open.
			RecordStore rs = RecordStore.openRecordStore(dbName, false);
			if (rs != null) {
				rs.closeRecordStore();
				RecordStore.deleteRecordStore(dbName);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Empties one slot rather than deleting the store: the slot's label and cached hero are reset,
	 * and the record becomes a one-byte placeholder that readFromRMS reports as absent. recordInfo
	 * must already be allocated by readRecordInfo.
	 */
	public static void deleteRMS(String Name, int recordID) {
		try {
			recordInfo[recordID - 1] = "此存档尚未使用!";
			savedHeroTemp[recordID - 1] = null;
			// Compared by reference, so the pair branch runs only when the caller passes the
			// DB_ROL or DB_SCE constant itself; in that case the hero and scene records of the
			// slot are cleared together.
			if (Name == Record.DB_ROL || Name == Record.DB_SCE) {
				clearRecord(Record.DB_ROL, recordID);
				clearRecord(Record.DB_SCE, recordID);
			} else {
				clearRecord(Name, recordID);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Overwrites one record with a one-byte placeholder. The store is closed even when the write
	 * fails.
	 */
	private static void clearRecord(String dbName, int recordID) throws Exception {
		// Throws when the store is missing; the caller's catch prints it.
		RecordStore recordS = RecordStore.openRecordStore(dbName, false);
		try {
			if (recordS != null) {
				recordS.setRecord(recordID, new byte[1], 0, 1);
			}
		} finally {
			recordS.closeRecordStore();
		}
	}

	/**
	 * Writes the static state that belongs to dbName into dos and returns the bytes gathered in
	 * baos; recordID is used only by the scene branch. Unknown names, and DB_ACTIVE, give null, so
	 * saveRMSBytes throws on data.length, catches it and saveToRMS returns false.
	 */
	private static byte[] getRMSBytes(String dbName, int recordID, ByteArrayOutputStream baos, DataOutputStream dos)
			throws Exception
	{
		int i;
		byte[] data;

		if (dbName.equals(Record.DB_ROL)) {

			// A null suit list is saved as length 0, so the reader builds an empty array instead
			// of null.
			if (CGame.curHero.suitInfo == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(CGame.curHero.suitInfo.length);
				for (i = 0; i < CGame.curHero.suitInfo.length; i++)
					dos.writeShort(CGame.curHero.suitInfo[i]);
			}

			// Written without a count: parseRMSBytes reads back exactly 4 selected skills and 4
			// skill levels, so both arrays must hold 4 entries.
			short[] skillSecleted = CGame.curHero.skillSelected;
			for (i = 0; i < skillSecleted.length; i++) {
				dos.writeShort(skillSecleted[i]);
			}

			// 存储等级
			for (int j = 0; j < CGame.curHero.skillsLevel.length; j++) {
				dos.writeShort(CGame.curHero.skillsLevel[j]);
			}

			// Each slot is stored as the array length followed by the slot value; the reader reads
			// 6 such pairs and keeps only the values, so equipsPart must have 6 entries to stay
			// aligned.
			int[] equipsPart = CGame.curHero.equipsPart;
			for (int j = 0; j < equipsPart.length; j++) {
				int[] property = equipsPart;
				dos.writeInt(property.length);
				dos.writeInt(property[j]);
			}
			dos.writeInt(XHero.maxLevelLXNumber);
			dos.writeInt(XHero.maxHurt);
			dos.writeShort(CGame.num_killedEnemy);

			dos.writeInt(CGame.curHero.curExp);
			dos.writeInt(CGame.curHero.curNeedExp);
			dos.writeInt(CGame.curHero.play_timer);
			// These two baseInfo entries are read back into CGame.pointerFirstBornX and
			// pointerFirstBornY, not into the hero.
			dos.writeShort(CGame.curHero.baseInfo[8]);
			dos.writeShort(CGame.curHero.baseInfo[9]);

			dos.writeInt(CGame.curHero.property.length);
			for (i = 0; i < CGame.curHero.property.length; i++) {
				dos.writeShort(CGame.curHero.property[i]);
			}
			// Each equipment entry writes three optional arrays; a missing one is written as a
			// single short 0, and the reader calls Tools.readArrayShort1 for that place just as
			// for a present array.
			Enumeration e = CGame.curHero.hsEquipList.keys();
			dos.writeInt(CGame.curHero.hsEquipList.size());
			while (e.hasMoreElements()) {
				CGoods temp = (CGoods) CGame.curHero.hsEquipList.get(e.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.affectProperty, dos);
				if (temp.addProperty != null)
					Tools.saveArrayShort1(temp.addProperty, dos);
				else {
					dos.writeShort(0);
				}
				if (temp.addAffectProperty != null)
					Tools.saveArrayShort1(temp.addAffectProperty, dos);
				else {
					dos.writeShort(0);
				}
				if (temp.resistanceProperty != null)
					Tools.saveArrayShort1(temp.resistanceProperty, dos);
				else {
					dos.writeShort(0);
				}
			}
			e = CGame.curHero.hsItemList.keys();
			dos.writeInt(CGame.curHero.hsItemList.size());
			while (e.hasMoreElements()) {
				CGoods temp = (CGoods) CGame.curHero.hsItemList.get(e.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
			}
			// For each skill, the hero's skillsID entry comes before the skill's own fields; the
			// reader rebuilds each Skill from these seven values in the same order.
			dos.writeInt(CGame.curHero.skills.length);
			for (i = 0; i < CGame.curHero.skills.length; i++) {
				dos.writeShort(CGame.curHero.skillsID[i]);
				Skill skill = CGame.curHero.skills[i];
				dos.writeShort(skill.getSkillID());
				dos.writeShort(skill.getLevel());
				dos.writeBoolean(skill.hasLearn());
				dos.writeShort(skill.getPointCount());
				dos.writeShort(skill.getHotKeyIndex());
				dos.writeShort(skill.getCDMaxTime());
			}

			dos.writeInt(CGame.curHero.baseInfo.length);
			for (i = 0; i < CGame.curHero.baseInfo.length; i++) {
				dos.writeShort(CGame.curHero.baseInfo[i]);
			}
			dos.writeInt(CGame.curHero.PROS.length);
			for (i = 0; i < CGame.curHero.PROS.length; i++) {
				dos.writeShort(CGame.curHero.PROS[i]);
			}
			dos.writeInt(CGame.curHero.propertyChangeByItem.length);
			for (i = 0; i < CGame.curHero.propertyChangeByItem.length; i++) {
				dos.writeShort(CGame.curHero.propertyChangeByItem[i]);
			}
			// Titles are global, not per hero, and are written without a count, so Title_result
			// and Title_level must have the same length at save and load time.
			for (i = 0; i < Title.Title_result.length; i++) {
				dos.writeBoolean(Title.Title_result[i]);
				dos.writeInt(Title.Title_level[i]);
			}

			// Pet keys are strings that must parse as int, because each is stored as an int and
			// turned back into a string key on loading.
			e = CGame.curHero.hsPetList.keys();
			dos.writeInt(CGame.curHero.addPetIndex);
			dos.writeInt(CGame.curHero.hsPetList.size());
			while (e.hasMoreElements()) {
				String s = (String) e.nextElement();
				CPet temp = (CPet) CGame.curHero.hsPetList.get(s);
				dos.writeInt(Integer.parseInt(s));
				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.baseInfo, dos);
				dos.writeInt(temp.skillHasLearn.length);
				for (i = 0; i < temp.skillHasLearn.length; i++) {
					dos.writeBoolean(temp.skillHasLearn[i]);
				}

			}
			// 0 marks no carried pet; on loading, the carried pet becomes whatever pet is stored
			// under key "0", which is null when there is none.
			if (CGame.curHero.carryPet != null) {
				dos.writeInt(CGame.curHero.carryPet.key);
			} else
				dos.writeInt(0);

			// No outer count is written; the reader uses the ACTION_ORDER length of a new hero, so
			// the two lengths must match.
			for (i = 0; i < CGame.curHero.ACTION_ORDER.length; i++) {
				Tools.saveArrayInt1(CGame.curHero.ACTION_ORDER[i], dos);
			}
			dos.writeBoolean(CGame.bOneKeyAttackOn);
			dos.writeByte(Achievement.added_PPOINTS);
			if (dbName.equals(Record.DB_ROL)) {
				// Money and the second currency are also stored in DB_SMS; whichever of the two
				// stores is loaded last sets the values.
				dos.writeInt(CGame.totalMoney);
				dos.writeInt(CGame.totalMojin);
				for (i = 0; i < CGame.ACHIEVEMENT_FINISHED.length; i++) {
					for (int j = 0; j < CGame.ACHIEVEMENT_FINISHED[i].length; j++) {
						dos.writeBoolean(CGame.ACHIEVEMENT_FINISHED[i][j]);
					}
				}

			}
			// Stored as a long, so the reader must use readLong here.
			dos.writeLong(GameGift.lastTime);
			dos.writeShort(UI_System.cur_hero_weapon_index);
			dos.writeShort(XHero.qiangzhong);
			dos.writeShort(CGame.missleMaxNum);
			dos.writeShort(XParticle.speed);
			dos.writeShort(XParticle.boji);
			dos.writeShort(XParticle.ATTACK);
			dos.writeShort(XHero.dilei_num);
			dos.writeInt(CGame.aggregateScore);
			dos.writeInt(CGame.AddHpCount);
			dos.writeInt(CGame.wallsRepairCount);
			dos.writeInt(CGame.blowerCount);
			dos.writeInt(CGame.speedUpCount);
			dos.writeInt(CGame.brightCount);
			dos.writeInt(CGame.liuxingNum);
			dos.writeInt(CGame.bingbaoNum);
			dos.writeInt(UI_System.zengsong);

			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_SCE)) {
			dos.writeByte(CGame.curLevelID);
			dos.writeInt(CGame.quest);
			// Always writes the first 200 system variables with count 200, so systemVariates must
			// hold at least 200 entries; index 52 is also saved on its own in DB_PUB.
			int count = 200;
			dos.writeInt(count);
			for (i = 0; i < count; i++) {
				dos.writeShort(CGame.systemVariates[i]);
			}
			// The count covers every mission slot, but only non-null missions write a value. The
			// reader skips the same null slots, so the null pattern must match at save and load
			// time: for example, 10 slots with 2 null write count 10 and then 8 shorts.
			dos.writeInt(Mission.missions.length);
			for (i = 0; i < Mission.missions.length; i++) {
				if (Mission.missions[i] != null) {
					dos.writeShort(Mission.missions[i].value);
				}
			}
			for (i = 0; i < CGame.isopenScene.length; i++)
				dos.writeBoolean(CGame.isopenScene[i]);
			for (i = 0; i < CGame.isopenCustoms.length; i++) {
				for (int j = 0; j < CGame.isopenCustoms[i].length; j++) {
					dos.writeBoolean(CGame.isopenCustoms[i][j]);
				}
			}

			// The slot's cached hero becomes the live hero object itself.
			savedHeroTemp[recordID - 1] = CGame.curHero;
			Record.checkRecordInfo((byte) recordID);

			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_PUB)) {
			// Shared across all slots: score, per-difficulty level flags, played flags and
			// per-slot total play time. The two store lists are written with counts; the upgrade
			// and purchase arrays are written without.
			dos.writeInt(CGame.QQ_score);
			for (i = 0; i < CGame.levelPassEasy.length; i++)
				dos.writeBoolean(CGame.levelPassEasy[i]);
			for (i = 0; i < CGame.levelPassHard.length; i++)
				dos.writeBoolean(CGame.levelPassHard[i]);
			for (i = 0; i < CGame.levelPassExp.length; i++)
				dos.writeBoolean(CGame.levelPassExp[i]);
			dos.writeShort(CGame.systemVariates[52]);
			for (i = 0; i < CGame.played.length; i++) {
				dos.writeBoolean(CGame.played[i]);
			}
			for (i = 0; i < play_timer_totle.length; i++)
				dos.writeInt(play_timer_totle[i]);
			Enumeration e = UI_Mainmenu.store_ItemList.keys();
			dos.writeInt(UI_Mainmenu.store_ItemList.size());
			while (e.hasMoreElements()) {
				CGoods temp = (CGoods) UI_Mainmenu.store_ItemList.get(e.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
			}
			e = UI_Mainmenu.store_EquipList.keys();
			dos.writeInt(UI_Mainmenu.store_EquipList.size());
			while (e.hasMoreElements()) {
				CGoods temp = (CGoods) UI_Mainmenu.store_EquipList.get(e.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.affectProperty, dos);
				if (temp.addProperty != null)
					Tools.saveArrayShort1(temp.addProperty, dos);
				else {
					dos.writeShort(0);
				}
				if (temp.addAffectProperty != null)
					Tools.saveArrayShort1(temp.addAffectProperty, dos);
				else {
					dos.writeShort(0);
				}
				if (temp.resistanceProperty != null)
					Tools.saveArrayShort1(temp.resistanceProperty, dos);
				else {
					dos.writeShort(0);
				}
			}
			for (i = 0; i < UI_System.lev.length; i++) {
				dos.writeShort(UI_System.lev[i]);
			}
			for (i = 0; i < UI_System.isBuy.length; i++) {
				dos.writeBoolean(UI_System.isBuy[i]);
			}

			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_CFG)) {
			// Writes nothing, so an empty record is stored, and readFromRMS later treats it as
			// absent because it is not longer than one byte.
			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_SUN)) {
			// Exactly 4 training values; peiyangChange must hold at least 4 entries.
			for (i = 0; i < 4; i++) {
				dos.writeInt(XHero.peiyangChange[i]);
			}

			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_BATTLE)) {
			// Both grids are written without sizes, so their shapes must match on loading.
			for (i = 0; i < CGame.BATTLEINFO.length; i++) {
				for (int j = 0; j < CGame.BATTLEINFO[i].length; j++) {
					dos.writeInt(CGame.BATTLEINFO[i][j]);
				}
			}
			for (i = 0; i < CGame.BATTLEPASS.length; i++) {
				for (int j = 0; j < CGame.BATTLEPASS[i].length; j++) {
					dos.writeBoolean(CGame.BATTLEPASS[i][j]);
				}
			}

			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_SMS)) {
			// Purchase flags and currency, in the order the DB_SMS reader expects.
			dos.writeBoolean(MessageSMS.hasBuyGame);
			dos.writeBoolean(MessageSMS.hasbuyswb);
			dos.writeBoolean(XHero.autoPick);
			dos.writeInt(MessageSMS.allConsume);
			dos.writeInt(CGame.totalMoney);
			dos.writeInt(CGame.totalMojin);
			for (i = 0; i < MessageSMS.hasBuyMojin.length; i++) {
				dos.writeBoolean(MessageSMS.hasBuyMojin[i]);
			}
			for (i = 0; i < MessageSMS.hasDuiHuan.length; i++) {
				dos.writeBoolean(MessageSMS.hasDuiHuan[i]);
			}
			data = baos.toByteArray();
		} else if (dbName.equals(Record.DB_HERO)) {
			// Only the hero's property array and its length; the reader puts it into the slot
			// cache.
			dos.writeInt(CGame.curHero.property.length);
			for (i = 0; i < CGame.curHero.property.length; i++) {
				dos.writeShort(CGame.curHero.property[i]);
			}
			data = baos.toByteArray();
		}
		// =================================================
		// 其他
		// =================================================
		else if (dbName.equals(DB_ACTIVE)) {
			data = null;
		} else
			data = null;

		return data;
	}

	/**
	 * Reverses getRMSBytes for dbName, writing values straight into static game fields or, for
	 * hero data, into savedHeroTemp. It returns true on every path, so a failure shows only as an
	 * exception, for example EOFException on a short record, which readFromRMS turns into false.
	 */
	private static boolean parseRMSBytes(String dbName, int recordID, DataInputStream dis) throws Exception {
		int i;

		if (dbName.equals(Record.DB_ROL)) {

			// With isCheck set, the record's own slot gets the hero, so record 2 fills index 1;
			// otherwise the data goes into the slot of RECORD_CUR_ID, whatever record was read.
			int tempHeroID = (isCheck) ? (recordID - 1) : (RECORD_CUR_ID - 1);

			int len = dis.readInt();
			short[] suitInfo = new short[len];
			for (i = 0; i < len; i++) {
				suitInfo[i] = dis.readShort();
			}
			short[] skillSelected = new short[4];
			for (i = 0; i < 4; i++) {
				skillSelected[i] = dis.readShort();

			}
			short[] skillsLevel = new short[4];
			for (i = 0; i < 4; i++) {
				skillsLevel[i] = dis.readShort();
			}
			// The stored length of each pair is read only to step past it; just the value is kept.
			int[] equipsPart = new int[6];
			for (int j = 0; j < equipsPart.length; j++) {
				len = dis.readInt();
				int[] property = new int[len];
				equipsPart[j] = dis.readInt();
			}
			XHero.maxLevelLXNumber = dis.readInt();
			XHero.maxHurt = dis.readInt();
			CGame.num_killedEnemy = dis.readShort();

			// The slot gets a fresh hero, so any hero cached there before is dropped.
			savedHeroTemp[tempHeroID] = null;
			savedHeroTemp[tempHeroID] = new XHero();
			savedHeroTemp[tempHeroID].equipsPart = equipsPart;
			savedHeroTemp[tempHeroID].skillSelected = skillSelected;
			savedHeroTemp[tempHeroID].skillsLevel = skillsLevel;
			savedHeroTemp[tempHeroID].curExp = dis.readInt();
			savedHeroTemp[tempHeroID].curNeedExp = dis.readInt();
			savedHeroTemp[tempHeroID].play_timer = dis.readInt();
			CGame.pointerFirstBornX = dis.readShort();
			CGame.pointerFirstBornY = dis.readShort();

			// The property array is allocated only if the new hero has none; an existing one must
			// hold at least len entries.
			len = dis.readInt();
			if (savedHeroTemp[tempHeroID].property == null) {
				savedHeroTemp[tempHeroID].property = new short[len];
			}
			for (i = 0; i < len; i++) {
				savedHeroTemp[tempHeroID].property[i] = dis.readShort();
			}

			len = dis.readInt();
			for (i = 0; i < len; i++) {
				CGoods temp = new CGoods();
				temp.property = Tools.readArrayShort1(dis);
				temp.affectProperty = Tools.readArrayShort1(dis);
				temp.addProperty = Tools.readArrayShort1(dis);
				temp.addAffectProperty = Tools.readArrayShort1(dis);
				temp.resistanceProperty = Tools.readArrayShort1(dis);
				// Entries are keyed by the string of CGoods.getKey(), so of two entries with the
				// same key only the last one read is kept.
				savedHeroTemp[tempHeroID].hsEquipList.put(temp.getKey() + "", temp);
				temp = null;
			}
			len = dis.readInt();
			for (i = 0; i < len; i++) {
				CGoods temp = new CGoods();
				temp.property = Tools.readArrayShort1(dis);
				savedHeroTemp[tempHeroID].hsItemList.put(temp.getKey() + "", temp);
			}
			int skillSize = dis.readInt();
			short[] skillsID = new short[skillSize];
			Skill[] skills = new Skill[skillSize];
			for (i = 0; i < skillSize; i++) {
				skillsID[i] = dis.readShort();
				Skill skill = new Skill(i);
				skill.setSkillID(dis.readShort());
				skill.setLevel(dis.readShort());
				skill.setHasLearn(dis.readBoolean());
				skill.setPointCount(dis.readShort());
				skill.setHotKeyIndex(dis.readShort());
				skill.setCDMaxTime(dis.readShort());
				skills[i] = skill;
			}
			savedHeroTemp[tempHeroID].skills = skills;
			savedHeroTemp[tempHeroID].skillsID = skillsID;
			len = dis.readInt();
			savedHeroTemp[tempHeroID].baseInfo = new short[len];
			for (i = 0; i < len; i++) {
				savedHeroTemp[tempHeroID].baseInfo[i] = dis.readShort();
			}
			len = dis.readInt();
			savedHeroTemp[tempHeroID].PROS = new short[len];
			for (i = 0; i < len; i++) {
				savedHeroTemp[tempHeroID].PROS[i] = dis.readShort();
			}
			len = dis.readInt();
			savedHeroTemp[tempHeroID].propertyChangeByItem = new short[len];
			for (i = 0; i < len; i++) {
				savedHeroTemp[tempHeroID].propertyChangeByItem[i] = dis.readShort();
			}
			for (i = 0; i < Title.Title_result.length; i++) {
				Title.Title_result[i] = dis.readBoolean();
				Title.Title_level[i] = dis.readInt();
			}

			savedHeroTemp[tempHeroID].addPetIndex = dis.readInt();
			len = dis.readInt();
			for (i = 0; i < len; i++) {
				int key = dis.readInt();
				CPet tmpPet = new CPet();
				tmpPet.key = key;

				tmpPet.property = Tools.readArrayShort1(dis);
				tmpPet.baseInfo = Tools.readArrayShort1(dis);

				int length = dis.readInt();

				// Writes into the new pet's existing skillHasLearn array, which must already hold
				// at least length entries.
				for (int j = 0; j < length; j++) {
					tmpPet.skillHasLearn[j] = dis.readBoolean();
				}

				savedHeroTemp[tempHeroID].hsPetList.put(key + "", tmpPet);

			}

			// A key with no stored pet, such as 0, leaves carryPet null.
			int tempCarryPetKey = dis.readInt();
			savedHeroTemp[tempHeroID].carryPet = (CPet) savedHeroTemp[tempHeroID].hsPetList
					.get(String.valueOf(tempCarryPetKey));

			for (i = 0; i < savedHeroTemp[tempHeroID].ACTION_ORDER.length; i++) {

				savedHeroTemp[tempHeroID].ACTION_ORDER[i] = Tools.readArrayInt1(dis);

			}
			CGame.bOneKeyAttackOn = dis.readBoolean();
			Achievement.added_PPOINTS = dis.readByte();
			if (dbName.equals(Record.DB_ROL)) {
				CGame.totalMoney = dis.readInt();
				CGame.totalMojin = dis.readInt();
				savedHeroTemp[tempHeroID].money = CGame.totalMoney;
				for (i = 0; i < CGame.ACHIEVEMENT_FINISHED.length; i++) {
					for (int j = 0; j < CGame.ACHIEVEMENT_FINISHED[i].length; j++) {
						CGame.ACHIEVEMENT_FINISHED[i][j] = dis.readBoolean();
					}
				}
			}
			GameGift.lastTime = dis.readLong();

			UI_System.cur_hero_weapon_index = dis.readShort();
			XHero.qiangzhong = dis.readShort();
			CGame.missleMaxNum = dis.readShort();
			// The current missile count is refilled to the loaded maximum.
			CGame.misslenum = CGame.missleMaxNum;
			XParticle.speed = dis.readShort();
			XParticle.boji = dis.readShort();
			XParticle.ATTACK = dis.readShort();
			XHero.dilei_num = dis.readShort();
			CGame.aggregateScore = dis.readInt();

			CGame.AddHpCount = dis.readInt();
			CGame.wallsRepairCount = dis.readInt();
			CGame.blowerCount = dis.readInt();
			CGame.speedUpCount = dis.readInt();
			CGame.brightCount = dis.readInt();
			CGame.liuxingNum = dis.readInt();
			CGame.bingbaoNum = dis.readInt();
			UI_System.zengsong = dis.readInt();
			return true;
		} else if (dbName.equals(Record.DB_SCE)) {
			CGame.curLevelID = dis.readByte();
			CGame.quest = dis.readInt();
			// A positive quest ID restores the active mission state; 0 or less leaves the mission
			// fields as they are.
			if (CGame.quest > 0) {
				Mission.maskMissionID = CGame.quest;
				CGame.missionStatus = 2;
				CGame.taskRightEndX = 194;
			}
			// Reads as many variables as were stored, 200 from getRMSBytes, into the existing
			// array.
			int len = dis.readInt();
			for (i = 0; i < len; i++)
				CGame.systemVariates[i] = dis.readShort();
			len = dis.readInt();
			for (i = 0; i < len; i++) {
				if (Mission.missions[i] != null) {
					Mission.missions[i].value = dis.readShort();
				}
			}
			for (i = 0; i < CGame.isopenScene.length; i++)
				CGame.isopenScene[i] = dis.readBoolean();
			for (i = 0; i < CGame.isopenCustoms.length; i++) {
				for (int j = 0; j < CGame.isopenCustoms[i].length; j++) {
					CGame.isopenCustoms[i][j] = dis.readBoolean();
				}
			}
			return true;
		} else if (dbName.equals(Record.DB_PUB)) {
			CGame.QQ_score = dis.readInt();
			for (i = 0; i < CGame.levelPassEasy.length; i++)
				CGame.levelPassEasy[i] = dis.readBoolean();
			for (i = 0; i < CGame.levelPassHard.length; i++)
				CGame.levelPassHard[i] = dis.readBoolean();
			for (i = 0; i < CGame.levelPassExp.length; i++)
				CGame.levelPassExp[i] = dis.readBoolean();
			CGame.systemVariates[52] = dis.readShort();
			for (i = 0; i < CGame.played.length; i++) {
				CGame.played[i] = dis.readBoolean();
			}
			for (i = 0; i < play_timer_totle.length; i++)
				play_timer_totle[i] = dis.readInt();
			// Loaded items and equipment are added to the existing store lists, which are not
			// cleared first: entries with new keys add up and entries with the same key are
			// replaced.
			int len = dis.readInt();
			if (len > 0) {
				for (i = 0; i < len; i++) {
					CGoods temp = new CGoods();
					temp.property = Tools.readArrayShort1(dis);
					UI_Mainmenu.store_ItemList.put(temp.getKey() + "", temp);
					temp = null;
				}
			}

			len = dis.readInt();
			if (len > 0) {
				for (i = 0; i < len; i++) {
					CGoods temp = new CGoods();
					temp.property = Tools.readArrayShort1(dis);
					temp.affectProperty = Tools.readArrayShort1(dis);
					temp.addProperty = Tools.readArrayShort1(dis);
					temp.addAffectProperty = Tools.readArrayShort1(dis);
					temp.resistanceProperty = Tools.readArrayShort1(dis);
					UI_Mainmenu.store_EquipList.put(temp.getKey() + "", temp);
				}
			}
			for (i = 0; i < UI_System.lev.length; i++) {
				UI_System.lev[i] = dis.readShort();
			}
			for (i = 0; i < UI_System.isBuy.length; i++) {
				UI_System.isBuy[i] = dis.readBoolean();
			}
			return true;

		}
		// =================================================
		// 其他
		// =================================================
		else if (dbName.equals(DB_ACTIVE)) {
			// nothing is stored for this database
		} else if (dbName.equals(Record.DB_SUN)) {
			for (i = 0; i < 4; i++) {
				XHero.peiyangChange[i] = dis.readInt();
			}

		} else if (dbName.equals(Record.DB_BATTLE)) {
			for (i = 0; i < CGame.BATTLEINFO.length; i++) {
				for (int j = 0; j < CGame.BATTLEINFO[i].length; j++) {
					CGame.BATTLEINFO[i][j] = dis.readInt();
				}
			}
			for (i = 0; i < CGame.BATTLEPASS.length; i++) {
				for (int j = 0; j < CGame.BATTLEPASS[i].length; j++) {
					CGame.BATTLEPASS[i][j] = dis.readBoolean();
				}
			}

			return true;
		} else if (dbName.equals(Record.DB_SMS)) {
			MessageSMS.hasBuyGame = dis.readBoolean();
			MessageSMS.hasbuyswb = dis.readBoolean();
			XHero.autoPick = dis.readBoolean();
			MessageSMS.allConsume = dis.readInt();
			CGame.totalMoney = dis.readInt();
			CGame.totalMojin = dis.readInt();
			for (i = 0; i < MessageSMS.hasBuyMojin.length; i++) {
				MessageSMS.hasBuyMojin[i] = dis.readBoolean();
			}
			for (i = 0; i < MessageSMS.hasDuiHuan.length; i++) {
				MessageSMS.hasDuiHuan[i] = dis.readBoolean();
			}
			return true;
		} else if (dbName.equals(Record.DB_HERO)) {
			// Same slot choice as the DB_ROL branch; a missing hero is created, so this store can
			// be loaded on its own.
			int tempHeroID = (isCheck) ? (recordID - 1) : (RECORD_CUR_ID - 1);
			int len = dis.readInt();
			if (savedHeroTemp[tempHeroID] == null) {
				savedHeroTemp[tempHeroID] = new XHero();
			}
			if (savedHeroTemp[tempHeroID].property == null) {
				savedHeroTemp[tempHeroID].property = new short[len];
			}
			for (i = 0; i < len; i++) {
				savedHeroTemp[tempHeroID].property[i] = dis.readShort();
			}
		} else if (dbName.equals(Record.DB_CFG)) {
			return true;
		}

		return true;
	}

	/**
	 * Returns true only when the serialized data was written to the store.
	 */
	public static boolean saveToRMS(String dbName, int recordID) {
		boolean save = false;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// The bytes are built in full before the store is opened, so an exception while
			// writing leaves the stored record unchanged.
			byte[] data = getRMSBytes(dbName, recordID, baos, dos);
			save = saveRMSBytes(dbName, recordID, data);
			baos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return save;
	}

	/**
	 * Returns false when the record is missing, holds one byte or less (the placeholder from
	 * saveRMSBytes padding and clearRecord), or reading or parsing throws; otherwise true. A parse
	 * that throws may already have changed some static fields.
	 */
	public static boolean readFromRMS(String dbName, int recordID) {
		boolean load = true;
		try {
			byte[] data = readRMSBytes(dbName, recordID);
			if (data != null && data.length > 1) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
				parseRMSBytes(dbName, recordID, dis);
				dis.close();
				data = null;
			} else {
				load = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			load = false;
		}
		return load;
	}

	/**
	 * RMS gives record IDs in sequence from 1, so one-byte placeholders are added until recordID
	 * exists. For example, saving record 3 into an empty store adds IDs 1, 2 and 3 and then
	 * overwrites 3. The store is closed in finally even when setRecord throws.
	 */
	private static boolean saveRMSBytes(String dbName, int recordID, byte[] data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(dbName, true);
			if (rs != null) {
				try {
				while (rs.getNumRecords() < recordID)
					rs.addRecord(new byte[1], 0, 1);
				// setRecord replaces the whole record, so a shorter save keeps nothing of the old
				// bytes.
				rs.setRecord(recordID, data, 0, data.length);
				} finally {
					rs.closeRecordStore();
				}
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private static byte[] readRMSBytes(String dbName, int recordID) {
		byte[] record = null;
		try {
			// Opening with create set to true makes an empty store if it is missing, so a first
			// read returns null rather than throwing.
			RecordStore rs = RecordStore.openRecordStore(dbName, true);
			if (rs != null && rs.getNumRecords() >= recordID) {
				record = rs.getRecord(recordID);
			}
			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
			record = null;
		}
		return record;
	}

	public static final byte NUM_RMS_RECORD = 3;
	/**
	 * One label per slot; null until readRecordInfo runs.
	 */
	public static String[] recordInfo = null;

	/**
	 * Builds one label per slot from the cached hero's level, property[0], and the slot's total
	 * play time, which Tools.getTime splits into hours, minutes and seconds. A slot is labeled
	 * unused only when its hero record fails to load and shared data does not mark it as played.
	 */
	public static final void readRecordInfo() {

		if (recordInfo == null) {
			recordInfo = new String[NUM_RMS_RECORD];
		}

		for (int i = 0; i < NUM_RMS_RECORD; i++) {

			// With isCheck false, loading DB_ROL fills the slot of RECORD_CUR_ID, so filling
			// savedHeroTemp[i] for each i depends on the caller setting isCheck.
			readFromRMS(DB_ROL, i + 1);
			// DB_PUB holds the played flags and play_timer_totle for all slots, so it is reloaded
			// for each slot.
			readFromRMS(DB_PUB, i + 1);
			if (!readFromRMS(DB_ROL, i + 1) && !CGame.played[i]) {
				recordInfo[i] = "存档尚未使用!";

			} else {
				StringBuffer sb = new StringBuffer();
				sb.append(savedHeroTemp[i].property[0] + "级 ");
				sb.append(Tools.getTime((byte) 2, play_timer_totle[i]));
				sb.append("小时");
				sb.append(Tools.getTime((byte) 1, play_timer_totle[i]));
				sb.append("分钟");
				sb.append(Tools.getTime((byte) 0, play_timer_totle[i]));
				sb.append("秒");

				recordInfo[i] = sb.toString();
			}
		}

	}

	/**
	 * Only marks a slot unused when its cached hero is null; it never builds the full label.
	 */
	public static final void checkRecordInfo(byte recordID) {

		int tempHeroID = recordID - 1;

		if (savedHeroTemp[tempHeroID] == null) {
			recordInfo[tempHeroID] = "存档尚未使用!";
		}

	}

	/**
	 * Total play time per slot, indexed by record ID − 1 and saved in DB_PUB.
	 */
	public static int[] play_timer_totle = new int[NUM_RMS_RECORD];
	public static boolean readEach = false;
	/**
	 * When true, parsed hero data goes to the slot of the record being read instead of the slot of
	 * RECORD_CUR_ID.
	 */
	public static boolean isCheck = false;

}
