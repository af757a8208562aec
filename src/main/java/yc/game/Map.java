/*
 * Holds one tile map and draws it. The map has ground, build, physics and bullet layers, each a
 * byte grid, plus item tables that turn a tile value into a module of one of the shared
 * ContractionMLG graphic sets. loadLevelMap reads one map's grids and tables from a packed file.
 * It then compares the sets this map needs with those already loaded, using the 64-bit-word masks
 * in mlgFlag, destroys the sets no longer needed and reads only the new ones. Drawing goes through
 * paintMap, drawBuildLevel and updateMap/mappedDraw, which share static camera, draw-list and
 * buffer state, so loadLevelMap must run first.
 */
package yc.game;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Map {
	/**
	 * These are compared with the layer loop index in mappedDraw, so they must keep the values 0
	 * and 1.
	 */
	public static byte LAYER_GROUND = 0;
	public static byte LAYER_BULID = 1;
	public static byte LAYER_PHY = 2;
	
	public static final byte MAP_LAYER_GROUND = 0;
	public static final byte MAP_LAYER_BUILD = 1;
	public static final byte MAP_LAYER_DATA = 2;
	public static final byte MAP_LAYER_BULLET = 3;
	public static final byte SCENE_FLAG_1 = 1;
	public static final byte SCENE_FLAG_2 = 2;
	public static final byte SCENE_FLAG_3 = 4;
	public static final byte SCENE_FLAG_4 = 8;
	/**
	 * Same base as the -buildID - 2 decoding in drawBuildLevel: a build cell holding -2 names
	 * object slot 0.
	 */
	public static final byte OBJ_IN_BUILD_DATA_BASE = -2;
	private String name;
	private int widthByTile;
	private int heightByTile;
	private byte cellWidth;
	private byte cellHeight;
	/**
	 * Each grid is row-major and has widthByTile * heightByTile cells, so cell (col, row) sits at
	 * row * widthByTile + col.
	 */
	private byte[] groundData;
	private byte[] buildData;
	private byte[] phyData;
	private byte[] bulletData;
	private byte mapItemIndex;
	private byte buildItemIndex;
	private short[] mi_mlg;
	private byte mi_mlgCount;
	private short[][] mi_moduleID;
	/**
	 * Pairs of bytes: the MLG index, then the module number within that set.
	 */
	private byte[] mi_moduleData;
	/**
	 * Pairs of bytes: the index into mi_moduleData, then the flip value passed to drawModule.
	 */
	private byte[] mi_itemData;
	private short[] bi_mlg;
	private byte bi_mlgCount;
	private short[][] bi_moduleID;
	private byte[] bi_moduleData;
	private byte[] bi_itemData;
	public static ContractionMLG[] mapMLGs;
	/**
	 * Bit i%64 of word i/64 is set while mapMLGs[i] is loaded. For example, set 70 is bit 6 of
	 * word 1.
	 */
	public static long[] mlgFlag;
	private short width;
	private short height;
	public int m_mapTotalWidthByPixel;
	public int m_mapTotalHeightByPixel;
	private static final int CAMERA_TOP = 0;
	private static final int CAMERA_LEFT = 0;
	private static int topLeftX;
	private static int topLeftY;
	public static Image midLayerImg;
	static public int multilayer_w;
	static public int multilayer_h;

	// Shell ids below 325 are actor shells, the ones from 325 on are offsets into the hero list.
	public static byte objPositionIndex;
	/**
	 * Number of shells registered in each object slot; each slot has five entries in
	 * objDrawShellIDList, which gives its 1630 length.
	 */
	public static byte[] objDrawShellIDListOffsets = new byte[326];
	public static short[] objDrawShellIDList = new short[1630];
	/**
	 * Flat grid indices written by setLayerData; clearBuildDrawPosInfo resets the physics cell at
	 * each of the first objPositionIndex entries.
	 */
	public static short[] objPositionList = new short[326];
	/**
	 * Triples of bullet index, screen x and screen y, counted by bulletInSkyPointer.
	 */
	private static int[] bulletInSky = new int[45];

	// deferred draws: id, screen x, screen y per entry
	private static short[] midLayer = new short[325];
	private static short[] topLayer = new short[325];
	private static short pMidLayer, pTopLayer;
	/**
	 * Tiles needed to cover the 640x384 screen, including the extra partial tile that shows while
	 * scrolling; set in initMap.
	 */
	private static byte screenWidthByTile;
	private static byte screenHeightByTile;
	private static int endCol;
	private static int endRow;

	private static int bufferWidth = 0;
	private static int bufferHeight = 0;
	private static Graphics bufferGraphics;
	private static Image bufferImage;
	private static long[] currentLoadFlag;
	public static boolean ismultilayer = true;

	public static boolean bShowMap = true;
	public static boolean bShowData = false;

	// Draws the build layer with the objects registered in it; objects of the mid and top
	// levels and bullets in the sky are collected first and drawn afterwards.
	private void drawBuildLevel(Graphics canvas, int topGridY, int topGridX, int deltaX, int deltaY) {
		int startCol;
		int startRow;
		bulletInSkyPointer = 0;
		startCol = topGridX;
		startRow = topGridY;
		pMidLayer = pTopLayer = 0;
		int bo;
		// The visible tile window starts at the given top grid cell and spans the screen size in
		// tiles; rows and columns outside the grid are skipped below.
		endRow = screenHeightByTile + topGridY;
		endCol = screenWidthByTile + topGridX;

		for (int i = startRow; i < endRow; i++) {
			if (i < 0) {
				continue;
			}
			if (i >= heightByTile) {
				break;
			}

			int temp1 = i * widthByTile;

			for (int j = startCol; j < endCol; j++) {
				if (j < 0) {
					continue;
				}
				if (j >= widthByTile) {
					break;
				}
				bo = temp1 + j;
				int buildID = buildData[bo];
				// A build cell of -1 is empty, 0 and above is a build tile, and -2 to -127 is an
				// object slot.
				if (buildID != -1)
				{
					if (buildID > -1) {
						// draw the build.
						int drawX = (j - topGridX) * cellWidth + deltaX;
						int drawY = (i - topGridY) * cellHeight + deltaY;
						if (!XObject.BLACK_OPEN) {
							drawBuild(canvas, drawX, drawY, buildID);
						}
					} else if (buildID > -128) {
						// Decodes the slot number: -2 gives slot 0 and -7 gives slot 5.
						buildID = -buildID - 2;

						for (int shellIndex = 0; shellIndex < objDrawShellIDListOffsets[buildID]; shellIndex++) {

							int index = objDrawShellIDList[buildID * 5 + shellIndex];
							XObject o;

							// Ids below 325 go through CGame.actorShells into objList; from 325 up
							// they index CGame.heros, so 326 gives heros[1].
							if (index < 325) {
								o = CGame.objList[CGame.actorShells[index]];
							} else {
								o = CGame.heros[index - 325];
							}
							int drawX = o.baseInfo[ 8] - topLeftX;

							int drawY = o.baseInfo[ 9] - topLeftY;

							// baseInfo[4] picks the level: 0 paints at once, 100 defers to the top
							// list and any other value defers to the mid list. Deferred objects
							// are stored by baseInfo[1] and looked up again later.
							if (o.baseInfo[ 4] == 0) {
								o.paint(canvas, drawX, drawY);
							} else if(o.baseInfo[ 4] == 100) {
								topLayer[pTopLayer++] = (short) (o.baseInfo[ 1]);
								topLayer[pTopLayer++] = (short) (drawX);
								topLayer[pTopLayer++] = (short) (drawY);
							} else {

								midLayer[pMidLayer++] = (short) (o.baseInfo[ 1]);
								midLayer[pMidLayer++] = (short) (drawX);
								midLayer[pMidLayer++] = (short) (drawY);

							}
						}
					}
				}
				buildID = bulletData[bo];

				// Bullet cells from -88 down to -127 map to Bullet.bullets[value + 127], so -127
				// is bullet 0 and -88 is bullet 39.
				if (buildID < -87) {
					// draw the bullet
					buildID = buildID + 127;
					Bullet bullet = Bullet.bullets[buildID];

					// Bullets with bit 2 of property[2] set are painted in the grid pass. All
					// others are queued and painted last, above everything.
					if ((bullet.property[ 2] & 2) == 2) {
						bullet.paint(canvas, Bullet.bullets[buildID].property[ 6] - topLeftX,
								Bullet.bullets[buildID].property[ 7] - topLeftY);
					} else {
						bulletInSky[bulletInSkyPointer++] = buildID;
						bulletInSky[bulletInSkyPointer++] = (Bullet.bullets[buildID].property[ 6] - topLeftX);
						bulletInSky[bulletInSkyPointer++] = (Bullet.bullets[buildID].property[ 7] - topLeftY);
					}
				}
			}
		}
		// Paint order sets stacking: grid pass, then vObjDrawPos objects, then the mid list, the
		// top list and finally bullets in the sky.
		for (int i = 0; i < CGame.vObjDrawPos.size(); i++) {
			XObject o = (XObject) CGame.vObjDrawPos.elementAt(i);
			int drawX = o.baseInfo[ 8] - topLeftX;
			int drawY = o.baseInfo[ 9] - topLeftY;
			o.paint(canvas, drawX, drawY);
		}
		for (int i = 0; i < pMidLayer; i += 3) {
			// A negative mid entry is a build tile: -(id + 1) turns -1 into build 0. Ids that
			// getObject no longer resolves are skipped.
			if (midLayer[i] < 0) {
				drawBuild(canvas, midLayer[i + 1], midLayer[i + 2], -(midLayer[i] + 1));
			} else {
				XObject o = CGame.getObject(midLayer[i]);
				if (o != null) {
					o.paint(canvas, midLayer[i + 1], midLayer[i + 2]);
				}
			}
		}
		for (int i = 0; i < pTopLayer; i += 3) {
			XObject o = CGame.getObject(topLayer[i]);
			if (o != null) {
				o.paint(canvas, topLayer[i + 1], topLayer[i + 2]);
			
			}
		}
		for(int i=0;i<bulletInSkyPointer;){
			 Bullet.bullets[bulletInSky[i++]].paint(canvas, bulletInSky[i++], bulletInSky[i++]);
		}
	}

	private void drawBuild(Graphics g, int drawX, int drawY, int bID) {
	}

	/**
	 * Reads the map record, then the map-item and build-item tables, then the MLG section. The
	 * stream is read strictly in order, and each skip uses an offset table so the reader lands on
	 * the chosen record. Any exception is printed and initMap is not run, which leaves the map
	 * partly loaded.
	 */
	public void loadLevelMap(int mapID, String filename) {
		try {
			// mapMLGs must already hold at least CGame.mapMLGCount entries; only the flag words
			// are allocated here.
			if (mlgFlag == null)
				mlgFlag = new long[CGame.mapMLGCount / 64 + 1];
			long[] mapMlgFlag = new long[mlgFlag.length];
			long[] releaseFlag = new long[mlgFlag.length];
			long[] loadFlag = new long[mlgFlag.length];
			InputStream is = Tools.getResourceAsStream(filename);
			DataInputStream dis = new DataInputStream(is);
			int i;
			int j;
			try {
				int len = dis.readByte();
				int[] os = new int[len + 1];
				for (i = 0; i < os.length; i++) {
					os[i] = dis.readInt();
				}
				int mapCount = dis.readByte();
				int[] ms = new int[mapCount + 1];
				for (i = 0; i < ms.length; i++) {
					ms[i] = dis.readInt();
				}
				// The offsets in ms are relative to the end of their table, so skipping ms[mapID]
				// reaches this map's record.
				dis.skip(ms[mapID]);
				// Sizes are stored as shorts but masked to 0..255 tiles.
				widthByTile  = dis.readShort() & 0xFF;
				heightByTile = dis.readShort() & 0xFF;
				cellWidth = dis.readByte();
				cellHeight = dis.readByte();
				width = (short) (widthByTile * cellWidth);
				height = (short) (heightByTile * cellHeight);
				m_mapTotalWidthByPixel = (short) (widthByTile * cellWidth);
				m_mapTotalHeightByPixel = (short) (heightByTile * cellHeight);
				// Held in locals, which choose the item records read below.
				int mapItemIndex = dis.readByte();
				int buildItemIndex = dis.readByte();
				groundData = new byte[widthByTile * heightByTile];
				dis.readFully(groundData);
				buildData  = new byte[widthByTile * heightByTile];
				dis.readFully(buildData);
				phyData    = new byte[widthByTile * heightByTile];
				dis.readFully(phyData);
				bulletData = new byte[phyData.length];
				
				// Skips the remaining map records up to the end offset ms[mapCount].
				dis.skip(ms[mapCount]-ms[mapID+1]);
				int mapItemCount = dis.readByte() & 0xFF;
				int[] mapItemOffset = new int[mapItemCount + 1];
				for (i = 0; i < mapItemOffset.length; i++) {
					mapItemOffset[i] = dis.readInt();
				}
				dis.skip(mapItemOffset[mapItemIndex]);
				mi_mlgCount = dis.readByte();
				mi_mlg = new short[mi_mlgCount];
				mi_moduleID = new short[mi_mlgCount][];
				for (i = 0; i < mi_mlgCount; i++) {
					mi_mlg[i] = dis.readShort();
					// Marks each MLG this map uses in the needed mask.
					mapMlgFlag[mi_mlg[i] / 64] |= 1L << (mi_mlg[i] % 64);
				}
				for (j = 0; j < mi_mlgCount; j++) {
					int mc = dis.readShort();
					mi_moduleID[j] = new short[mc];
					for (int k = 0; k < mc; k++) {
						mi_moduleID[j][k] = dis.readShort();
					}
				}
				// Counts are unsigned bytes; each module and each item takes two bytes, hence the
				// shift by one.
				int mapItemModuleCount = dis.readByte() & 0xff;
				mi_moduleData = new byte[mapItemModuleCount << 1];
				dis.readFully(mi_moduleData);
				int mapItemItemCount = dis.readByte() & 0xff;
				mi_itemData = new byte[mapItemItemCount << 1];
				dis.readFully(mi_itemData);
				dis.skip(mapItemOffset[mapItemCount] - mapItemOffset[mapItemIndex + 1]);
				
				int buildItemCount = dis.readByte() & 0xff;
				int[] buildItemOffset = new int[buildItemCount + 1];
				for (i = 0; i < buildItemOffset.length; i++) {
					buildItemOffset[i] = dis.readInt();
				}
				dis.skip(buildItemOffset[buildItemIndex]);
				bi_mlgCount = dis.readByte();
				bi_mlg = new short[bi_mlgCount];
				bi_moduleID = new short[bi_mlgCount][];
				for (i = 0; i < bi_mlgCount; i++) {
					bi_mlg[i] = dis.readShort();
					mapMlgFlag[bi_mlg[i] / 64] |= 1L << (bi_mlg[i] % 64);
				}
				for (j = 0; j < bi_mlgCount; j++) {
					int mc = dis.readShort();
					bi_moduleID[j] = new short[mc];
					for (int k = 0; k < mc; k++) {
						bi_moduleID[j][k] = dis.readShort();
					}
				}
				int buildItemModuleCount = dis.readByte() & 0xff;
				bi_moduleData = new byte[buildItemModuleCount << 1];
				dis.readFully(bi_moduleData);
				int buildItemItemCount = dis.readByte() & 0xff;
				bi_itemData = new byte[buildItemItemCount << 1];
				dis.readFully(bi_itemData);
				dis.skip(buildItemOffset[buildItemCount] - buildItemOffset[buildItemIndex + 1]);
				
				int[] mlgOs = new int[CGame.mapMLGCount + 1];
				for (i = 0; i < mlgOs.length; i++) {
					mlgOs[i] = dis.readInt();
				}
				for (i = 0; i < mlgFlag.length; i++) {
					// releaseFlag is loaded-but-unneeded and loadFlag is needed-but-unloaded,
					// after which mlgFlag equals the needed mask. For example, loaded 0110 and
					// needed 0011 give release 0100, load 0001 and a new mlgFlag of 0011.
					releaseFlag[i] = (mlgFlag[i] ^ mapMlgFlag[i]) & mlgFlag[i];
					loadFlag[i] = (mlgFlag[i] ^ mapMlgFlag[i]) & mapMlgFlag[i];
					mlgFlag[i] |= loadFlag[i];
					mlgFlag[i] &= ~releaseFlag[i];
				}
				for (i = 0; i < CGame.mapMLGCount; i++) {
					if ((releaseFlag[i / 64] & 1L << i % 64) != 0) {
						mapMLGs[i].destroy();
					}
				}
				// MLGs are stored in index order, so sets that are not loaded must be skipped by
				// their byte length to keep the stream aligned for later reads.
				for (i = 0; i < CGame.mapMLGCount; i++) {
					if ((loadFlag[i / 64] & 1L << i % 64) != 0) {
						mapMLGs[i] = ContractionMLG.read(dis);
						if (CGame.s_isCreatAllModuleImage) {
							mapMLGs[i].getAllModuleImage(true);
						}
					} else {
						dis.skip(mlgOs[i + 1] - mlgOs[i]);
					}
				}
				dis.close();
				initMap();
			} catch (Exception e) {
				e.printStackTrace();
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final void releaseAllMLG() {
		// Records which sets were loaded before destroying them, so loadMLG can read exactly those
		// back in. mlgFlag is not changed.
		currentLoadFlag = new long[CGame.mapMLGCount / 64 + 1];
		for (int i = 0; i < CGame.mapMLGCount; i++) {
			if (mapMLGs[i] != null) {
				mapMLGs[i].destroy();
				mapMLGs[i] = null;
				currentLoadFlag[i / 64] |= 1L << i % 64;
			}
		}
	}

	/**
	 * Reads back the sets recorded by releaseAllMLG; currentLoadFlag must be set by that call
	 * first.
	 */
	public static final void loadMLG() {
		try {
			DataInputStream dis = CGame.getFileStream(ResName.FN_MAP);
			try {
				int len = dis.readByte();
				int[] os = new int[len + 1];
				int i;
				for (i = 0; i < os.length; i++) {
					os[i] = dis.readInt();
				}
				// os[3] is the offset of the MLG section, which is laid out as in loadLevelMap.
				dis.skip(os[3]);
				int[] mlgOs = new int[CGame.mapMLGCount + 1];
				for (i = 0; i < mlgOs.length; i++) {
					mlgOs[i] = dis.readInt();
				}
				for (i = 0; i < CGame.mapMLGCount; i++) {
					if ((currentLoadFlag[i / 64] & 1L << i % 64) != 0) {
						mapMLGs[i] = ContractionMLG.read(dis);
					} else {
						dis.skip(mlgOs[i + 1] - mlgOs[i]);
					}
				}
				dis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initMap() {
		// Rounds the screen size up to whole tiles and adds one more. With 48-pixel cells, 640/48
		// is 13 with a remainder, so the width becomes 14 and then 15.
		screenWidthByTile  = (byte) (640 / cellWidth);
		screenHeightByTile = (byte) (384 / cellHeight);

		if (640 % cellWidth != 0) {
			screenWidthByTile++;
		}
		if (384 % cellHeight != 0) {
			screenHeightByTile++;
		}
		screenWidthByTile++;
		screenHeightByTile++;
		initBuffer();
	}

	/**
	 * Returns true when the derived index falls outside the grid or the physics cell is 1; any
	 * other physics value returns false.
	 */
	public boolean isCollision(int x, int y) {
		boolean flag = true;
		int index = y / cellWidth * widthByTile + x / cellHeight;
		if (index >= 0 && index < groundData.length) {
			int pData = phyData[index];
			if (pData != 1) {
				flag = false;
			}
		}
		return flag;
	}

	public void destroy() {
		groundData = null;
		buildData  = null;
		phyData    = null;
		bulletData = null;
		mi_mlg     = null;
		mi_moduleID = null;
		mi_moduleData = null;
		mi_itemData   = null;
		bi_mlg        = null;
		bi_moduleID   = null;
		bi_moduleData = null;
		bi_itemData   = null;
	}

	public int getLayerData(byte bType, int x, int y) {
		// A negative index is clamped to cell 0; the upper bound is not checked, so the caller
		// must pass a point inside the map.
		int gridX = x / cellHeight;
		int gridY = y / cellWidth;
		int index = gridY * widthByTile + gridX;
		if (index < 0) {
			index = 0;
		}
		return getLayerData(bType, index);
	}

	public int gerLayerDataByGrid(byte bType, int gridX, int gridY) {
		int index = gridY * widthByTile + gridX;
		return getLayerData(bType, index);
	}

	/**
	 * The ground layer is returned unsigned, 0..255. The other layers are returned signed, which
	 * keeps the negative object and bullet codes. An unknown type returns -1.
	 */
	public int getLayerData(byte bType, int index) {
		switch (bType) {
			case MAP_LAYER_BUILD:
				return (byte) buildData[index];
			case MAP_LAYER_BULLET:
				return (byte) bulletData[index];
			case MAP_LAYER_DATA:
				return (byte) phyData[index];
			case MAP_LAYER_GROUND:
				return groundData[index] & 0xFF;
		}
		return -1;
	}

	/**
	 * Returns the flat index as a short so callers can record it, for example in objPositionList,
	 * and later write again through the index overload.
	 */
	public short setLayerData(byte bType, int x, int y, byte value) {
		int gridX = x / cellHeight;
		int gridY = y / cellWidth;
		int index = gridY * widthByTile + gridX;
		if (index < 0) {
			index = 0;
		}
		setLayer(bType, value, index);
		return (short) index;
	}

	public short setLayerDataByGrid(byte bType, int gridX, int gridY, byte data) {
		int index = gridY * widthByTile + gridX;
		setLayer(bType, data, index);
		return (short) index;
	}

	public short setLayerData(byte bType, short index, byte data) {
		setLayer(bType, data, index);
		return index;
	}

	private void setLayer(byte bType, byte data, int index) {
		switch (bType) {
			case MAP_LAYER_GROUND:
				groundData[index] = data;
				break;
			case MAP_LAYER_BULLET:
				bulletData[index] = data;
				break;
			case MAP_LAYER_DATA:
				phyData[index] = data;
				break;
			case MAP_LAYER_BUILD:
				buildData[index] = data;
				break;
		}
	}

	/**
	 * Scrolling renders ground and build at the true camera tile, with the pixel remainder as the
	 * offset. Afterward, a full-screen fill covers everything while BLACK_OPEN is set, and red or
	 * white fills on even gameStateTimer frames only, so those two flicker.
	 */
	public void paintMap(Graphics g, int camX, int camY) {
		final int backupW = 640;
		final int backupH = 384;
		int camX_ = camX, camY_ = camY;
		int offx1, offx2, offy1, offy2;
		if (ismultilayer) {
			// In multilayer mode, the camera is scaled from the map's scroll range to the
			// background size: cam * (multilayer_w - 640) / (mapSize + 1 - 640).
			camX = (multilayer_w - backupW) * camX / ((m_mapTotalWidthByPixel + 1 - backupW));
			camY = (multilayer_h - backupH) * camY / ((m_mapTotalHeightByPixel + 1 - backupH));
			offx1 = camX % bufferWidth;
			offx2 = (camX + backupW) % bufferWidth;
		} else {
			offx1 = camX % bufferWidth;
			offx2 = (camX + backupW) % bufferWidth;
		}
		if (ismultilayer) {
			if (camY >= multilayer_h - backupH) {
				offy1 = offy2 = multilayer_h - backupH;
			} else {
				offy1 = (camY) % bufferHeight;
				offy2 = (camY + backupH) % bufferHeight;
			}
		} else {
			offy1 = camY % bufferHeight;
			offy2 = (camY + backupH) % bufferHeight;
		}
		if (ismultilayer && bShowMap) {
			int y = (short) (camY_ / cellHeight);
			int x = (short) (camX_ / cellWidth);
			drawGround(g, x, y, (byte) (camX_ % cellWidth), (byte) (camY_ % cellHeight));
		}
		if (XObject.BLACK_OPEN) {
			g.setColor(0);
			g.setClip(0, 0, 640, 384);
			g.fillRect(0, 0, 640, 384);
		}
		if (XObject.RED_OPEN && CGame.gameStateTimer % 2 == 0) {
			g.setColor(0xFF0000);
			g.setClip(0, 0, 640, 384);

			g.fillRect(0, 0, 640, 384);
		}
		if (XObject.WHITE_OPEN && CGame.gameStateTimer % 2 == 0) {
			g.setColor(0xFFFFFF);
			g.setClip(0, 0, 640, 384);

			g.fillRect(0, 0, 640, 384);
		}
	}

	public static boolean testSceneFlag(byte Mode) {
		return (CGame.sceneFlag & Mode) != 0;
	}

	public static void setMapDrawMode(int sceneIndex) {
		// Scene flags 2 or 4 select multilayer drawing with a fixed 464x320 background size; any
		// other scene clears midLayerImg.
		if (testSceneFlag(SCENE_FLAG_2) || testSceneFlag(SCENE_FLAG_3)) {
			ismultilayer = true;// 大地图flag
			multilayer_w = 464;
			multilayer_h = 320; // 大地图尺寸数据
		} else {
			ismultilayer = false; // 小地图不需要卷屏
			midLayerImg = null;
		}
	}

	private void drawGround(Graphics g, int x, int y,int beginXOffset,int beginYOffset){
		int startY = y;
		// The screen height is rounded up to whole cells and then shifted right by 4, which counts
		// 16-pixel tiles. With 16-pixel cells, 384 gives 24, and the inclusive loop covers 25
		// rows.
		int maxCellHeight = (384%cellHeight == 0) ? (384) : ((384/cellHeight+1) * cellHeight);
		maxCellHeight = maxCellHeight >> 4;
		int endY = startY + maxCellHeight;
		int startX = x;
		int maxCellWidth = (640%cellWidth == 0) ? 640 : ((640/cellWidth+1) * cellWidth);
			maxCellWidth  = maxCellWidth >> 4;
			int endX = startX + maxCellWidth;
		int moduleID;
		int dX;
		int dY;
		for (int yC = startY;yC <= endY;yC++) {
			if (yC < 0) continue;
			if (yC >= heightByTile) break;
			for (int xC = startX;xC <= endX;xC++) {
				if (xC < 0) continue;
				if (xC >= widthByTile) break;
				dX = (xC - x) * cellWidth - beginXOffset;
				dY = (yC - y) * cellHeight - beginYOffset;
				int temp = groundData[ yC * widthByTile + xC ];
				// Only byte -1 marks an empty cell; other negative bytes become 128..254 and are
				// used as item indexes.
				if (temp != -1) temp &= 0xFF;
				if (!ismultilayer) {
					if (temp > -1) {
						moduleID = mi_itemData[ temp << 1 ] & 0xFF;
						int flip = mi_itemData[ (temp << 1) + 1 ];
						int temp1 = moduleID << 1;
						int MLGID = mi_moduleData[ temp1++ ];
						int offsetID = mi_moduleData[ temp1] & 0xFF;
						mapMLGs[ MLGID ].drawModule(g, offsetID, dX, dY, 20, flip);
					}
				}
				temp = buildData[ yC * widthByTile + xC ];
				if (temp != -1) temp &= 0xFF;
				if (temp > -1) {
					// Lookup chain: the item gives (module index, flip), the module gives (MLG
					// index, module number), and then drawModule draws with anchor 20, which is
					// TOP|LEFT in MIDP.
					moduleID = bi_itemData[ temp << 1 ];
					moduleID &= 0xFF;
					int flip = bi_itemData[ (temp << 1) + 1 ];
					int temp1 = moduleID << 1;
					int MLGID = bi_moduleData[ temp1++ ];
					moduleID = bi_moduleData[ temp1 ];
					moduleID &= 0xFF;
					mapMLGs[ MLGID ].drawModule(g, moduleID, dX, dY, 20, flip);
				}
				//碰撞区
					if (bShowData && phyData[ yC * widthByTile + xC ] > 0) {
						g.setColor(0xffff);
						g.fillRect(dX, dY, 16, 16);
					}
			}
		}
	}

	private void initBuffer() {
		int newBufferWidth = 0;
		int newBufferHeight = 0;
		// Buffer size is the screen plus a margin of cells. A width of 640 that divides evenly
		// adds one cell; otherwise it rounds up by two cells, so 48-pixel cells give 15 * 48 =
		// 720. Height adds two cells in both cases.
		if (640 % cellWidth == 0) {
			newBufferWidth = cellWidth + 640;
		} else {
			newBufferWidth = (640 / cellWidth + 2) * cellWidth;
		}
		if (384 % cellHeight == 0) {
			newBufferHeight = (cellHeight * 2) + 384;
		} else {
			newBufferHeight = (384 / cellHeight + 2) * cellHeight;
		}
		if (newBufferWidth != bufferWidth || newBufferHeight != bufferHeight) {
			bufferWidth = newBufferWidth;
			bufferHeight = newBufferHeight;
			bufferImage = Image.createImage(1, 1);
			clearBuffer();
		}
	}

	public void clearBuffer() {
		bufferGraphics = bufferImage.getGraphics();
		bufferGraphics.setColor(0x000000);
		bufferGraphics.fillRect(0, 0, bufferWidth, bufferHeight);
	}

	public void destoryBuffer() {
		bufferWidth = 0;
		bufferHeight = 0;
		bufferGraphics = null;
		bufferImage = null;
		if (CGame.curMap != null) {
			bufferImage = null;
			bufferGraphics = null;
		}
	}

	/**
	 * Shifts the buffer image so that its point (modX, modY) lands at (screenX, screenY), clips
	 * the copy to w x h, then restores the full-screen clip.
	 */
	private void copyFromBackImage(Graphics g, int modX, int modY, int w, int h, int screenX, int screenY) {
		g.setClip(screenX, screenY, w, h);
		g.drawImage(bufferImage, screenX - modX, screenY - modY, 0x14);
		g.setClip(0, 0, 640, 384);
	}

	public int getMapWidth() {
		return width;
	}

	public int getMapHeight() {
		return height;
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public void clearBuildDrawPosInfo() {
		// Walks the recorded positions from the last one down and zeroes their physics cells;
		// objPositionIndex itself is left unchanged.
		for (int index = objPositionIndex; --index >= 0;) {
			byte result = 0;
			short posID = objPositionList[index];
			setLayerData(MAP_LAYER_DATA, (short) posID, result);
		}
	}

	private static int m_prevX0, m_prevX1, m_prevY0, m_prevY1;

	public void updateMap(int x, int y, boolean forceUpdate) {
		if (ismultilayer) {
			x = (multilayer_w - 640) * x / (m_mapTotalWidthByPixel + 1 - 640);
			y = (multilayer_h - 384) * y / (m_mapTotalHeightByPixel + 1 - 384);
		}
		int MapXa = (x / cellWidth);
		// Converts the camera to an inclusive tile range. With 16-pixel cells and x = 100, MapXa
		// is 6 and MapXb is 6 + 655/16 = 46.
		int MapXb = (MapXa + (cellWidth + 640 - 1) / cellWidth);
		int MapYa = (y / cellHeight);
		int MapYb = (384 / cellHeight + MapYa + 1);
		if (forceUpdate) {
			mappedDraw(MapXa, MapYa, MapXb, MapYb);
			this.m_prevX0 = MapXa;
			this.m_prevY0 = MapYa;
			this.m_prevX1 = MapXb;
			this.m_prevY1 = MapYb;
		}
		// Only the newly exposed columns are drawn into the wrapping buffer. A shift from 6..46 to
		// 7..47 draws column 47 alone, and moving left draws from the new start up to the old
		// start minus one.
		if (this.m_prevX0 != MapXa || this.m_prevX1 != MapXb) {
			int X0, X1;
			if (this.m_prevX0 < MapXa) {
				X0 = this.m_prevX1 + 1;
				X1 = MapXb;
			} else {
				X0 = MapXa;
				X1 = this.m_prevX0 - 1;
			}
			mappedDraw(X0, MapYa, X1, MapYb);
			this.m_prevX0 = MapXa;
			this.m_prevX1 = MapXb;
		}
		// Same as above for rows, using the updated column range.
		if (this.m_prevY0 != MapYa || this.m_prevY1 != MapYb) {
			int Y0, Y1;
			if (this.m_prevY0 < MapYa) {
				Y0 = this.m_prevY1 + 1;
				Y1 = MapYb;
			} else {
				Y0 = MapYa;
				Y1 = this.m_prevY0 - 1;
			}
			mappedDraw(MapXa, Y0, MapXb, Y1);
			this.m_prevY0 = MapYa;
			this.m_prevY1 = MapYb;
		}
	}

	/**
	 * Paints an inclusive tile rectangle into the buffer, first clamping it to the grid. Buffer
	 * positions wrap modulo the buffer size, so with a 656-pixel buffer and 16-pixel cells, column
	 * 41 lands back at x 0.
	 */
	public void mappedDraw(int MapXa, int MapYa, int MapXb, int MapYb) {
		int POS_Y0 = 0;
		int POS_X0 = 0;
		int LAYER_NUM = 3;
		int tile_index = 0;
		int ID = 0;
		int MLGID = 0;
		if (MapXa < 0) {
			MapXa = 0;
		}
		if (MapYa < 0) {
			MapYa = 0;
		}
		if (MapXb >= widthByTile) {
			MapXb = widthByTile - 1;
		}
		if (MapYb >= heightByTile) {
			MapYb = heightByTile - 1;
		}
		POS_Y0 = (MapYa * cellHeight) % bufferHeight;
		for (int j = MapYa; j <= MapYb; j++) {
			POS_X0 = (MapXa * cellWidth) % bufferWidth;
			for (int i = MapXa; i <= MapXb; i++) {
				tile_index = j * widthByTile + i;
				for (int layer_id = 0; layer_id < LAYER_NUM; layer_id++) {
					if (layer_id == LAYER_GROUND)
						ID = groundData[ tile_index ];
					else if (layer_id == LAYER_BULID)
						ID = buildData[ tile_index ];
					// Bytes below -1 are made unsigned (-2 becomes 254); -1 is an empty cell and
					// is skipped.
					if (ID < -1) ID = ID & 0xFF;
					if (ID < 0)
						continue;
					if (layer_id == 0) {
						// A bad ground entry is printed and that tile is skipped, so one faulty
						// cell does not stop the strip.
						try {
							int moduleID = mi_itemData[ ID << 1 ] & 0xFF;
							int flip = mi_itemData[ (ID << 1) + 1 ];
							ID = moduleID << 1;
							MLGID = mi_moduleData[ ID++ ];
							moduleID = mi_moduleData[ ID ] & 0xFF;
							mapMLGs[ MLGID ].drawModule(bufferGraphics, moduleID, POS_X0, POS_Y0, 20, flip);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (layer_id == 1 && ismultilayer == false) {
						int moduleID = bi_itemData[ ID << 1 ] & 0xFF;
						int flip = bi_itemData[ (ID << 1) + 1 ];
						ID = moduleID << 1;
						MLGID = bi_moduleData[ ID++ ];
						moduleID = bi_moduleData[ ID ] & 0xFF;
						mapMLGs[ MLGID ].drawModule(bufferGraphics, moduleID, POS_X0, POS_Y0, 20, flip);
					}
				}
				POS_X0 += cellWidth;
				if (POS_X0 >= bufferWidth) {
					POS_X0 -= bufferWidth;
				}
			}
			POS_Y0 += cellHeight;
			if (POS_Y0 >= bufferHeight) {
				POS_Y0 -= bufferHeight;
			}
		}
	}

	/**
	 * Count of ints queued in bulletInSky; it is reset at the start of each drawBuildLevel and
	 * grows by three per bullet.
	 */
	private static short bulletInSkyPointer = 0;

}
