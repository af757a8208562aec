/*
 * Holds static game tables. There are four counters that all start at 100, and a 5×9 grid of flags
 * where only the first entry of the first row starts true. There is also a 5×9 table of
 * three-number entries, the same shape as that grid. The flag grid and the counters can be changed
 * at run time. The triple table's reference is final, but its inner arrays can still be written.
 */
package yc.game;

public class GameData {

	public static int[] prop_num={100,100,100,100};
	
	/**
	 * Indexed [row][column]. Its 5 rows and 9 columns line up with the outer and middle dimensions
	 * of bossData.
	 */
	public static boolean[][] isLevelAct={{true,false,false,false,false,false,
		    	                          false,false,false},
		    	                          {false,false,false,false,false,false,
		    	                           false,false,false},
		    	                          {false,false,false,false,false,false,
		    	                           false,false,false},
		    	                          {false,false,false,false,false,false,
		    	                           false,false,false},
		    	                          {false,false,false,false,false,false,
		    	                           false,false,false}};
	/**怪物数据 第几关，怪物，怪物数量*/  
	public final static short bossData[][][] = { 
		  { { 1, 100, 4 }, { 2, 120, 4 }, { 3, 150, 4 }, { 4, 180 , 5 }, 
			{ 3, 200, 5 }, { 2, 250, 5 }, { 5, 250, 6 }, { 5, 300, 6 },{ 7, 350, 7 } },
		  { { 6, 300, 6 }, { 5, 350, 6 }, { 7, 400, 7 }, { 8, 450 , 6 }, 
		    { 7, 250, 8 }, { 8, 400, 7 }, { 1, 450, 7 }, { 4, 400, 8 }, { 9, 600, 8 } },
		  { { 8, 400, 8 }, { 9, 800, 6 }, { 10, 450, 8 }, { 11, 500, 8 }, 
			{ 12, 550, 9 }, { 10, 400, 9 }, {11, 500, 9 }, { 12, 700, 8 },{ 13, 600, 9 } },
		  { { 14, 600, 8 }, { 15, 700, 8 }, { 13, 800, 7 }, { 14, 800, 8 }, 
		    { 15, 700, 9 }, { 16, 1000, 7 }, { 17, 800, 9 }, { 15, 1000, 8 },{ 16, 800, 10 } },
		  { { 17, 1000, 9 }, { 18, 900, 10 }, { 7, 1000, 10 }, { 17, 1100, 10 }, 
		    { 18, 800, 11 }, { 19, 1200, 10 }, { 20, 1500, 10 }, { 19, 1000, 11 },{ 20, 1600, 12 } } 
	}; 
}
