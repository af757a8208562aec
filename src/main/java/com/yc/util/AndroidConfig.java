/*
 * Holds two mutable global switches: use_animation_split starts false and use256 starts true, and
 * since neither is final, any code can change them at runtime.
 */
package com.yc.util;

public class AndroidConfig {

	/************************************************************************
	 * 描述: 是否使用封包动画
	 ************************************************************************/
	public static boolean use_animation_split = false;

	/************************************************************************
	 * 描述: 是否使用256
	 ************************************************************************/
	public static boolean use256 = true;
}
