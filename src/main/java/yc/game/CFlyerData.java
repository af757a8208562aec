package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Tables of the flying objects, from /bin/ani/flyer.bin (big-endian, every number a short):
 * <pre>
 * pathAtom         count, count x row
 * pathGroupData    count, count x table
 * flyBulletGroup   count, count x table
 * bulletGroupData  count, count x table
 * table: rows, rows x row        row: len, len x value
 * </pre>
 * pathAtom[atom] is (dx, dy) pairs, one per step; pathGroupData[path][i] is {atom, repeats,
 * action}; flyBulletGroup[transmitter][j][0] is a particle group; bulletGroupData[group][i] is one
 * particle of 14 values (see XParticle.creatParticle).
 */
public class CFlyerData {

	public static short[][] pathAtom;
	public static short[][][] pathGroupData;
	public static short[][][] flyBulletGroup;
	public static short[][][] bulletGroupData;

	public static void load(DataInputStream dis) throws IOException {
		pathAtom = Data.readShorts(dis);
		pathGroupData = readTables(dis);
		flyBulletGroup = readTables(dis);
		bulletGroupData = readTables(dis);
	}

	private static short[][][] readTables(DataInputStream dis) throws IOException {
		short[][][] t = new short[dis.readShort()][][];
		for (int i = 0; i < t.length; i++) {
			t[i] = Data.readShorts(dis);
		}
		return t;
	}
}
