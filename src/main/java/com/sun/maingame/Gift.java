/*
 * Keeps the gift type and count in static fields shared by every instance, so setGift called on
 * any instance changes what getGiftType reports everywhere.
 */
package com.sun.maingame;

public class Gift {
	// 1 : 小金币, 2 : 水晶
	public static int gift_type = 1;
	public static int gift_count = 0;
	
	
	public static boolean shifou(){
		return true;
	}
	
	/*
	 * type : 1 : 小金币, 2 : 水晶
	 * count : 赠与数量
	 */
	public void setGift(int type, int count) {
		gift_type = type;
		gift_count = count;
	}
	public  boolean isActGame(){
		return false;
	}
	public String getGiftType(){
		// Any type code other than 1 or 2, such as 0 or 3, keeps this default name.
		String str = "乐币";
		switch(gift_type){
		case 1:
			str = "小金币";
			break;
		case 2:
			str = "水晶";
			break;
		default:
			break;
		}
		return str;
	}
	public void activeBySms() {
	}
	public static void giveGift(int num) {
	}
	public void addGift(int Gold){
		switch(gift_type){
		case 1 :
		default : 
			break;
		}
	}
}
