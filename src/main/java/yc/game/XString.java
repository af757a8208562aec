/*
 * Builds a copy of src in which each match of from, found left to right and never overlapping, is
 * replaced by to; a null src, or a null or empty from, returns src unchanged.
 */
package yc.game;

public class XString {

	/**
	 * src with every occurrence of from replaced by to.
	 */
	public static String replaceAll(String src, String from, String to) {
		if (src == null || from == null || from.length() == 0) {
			return src;
		}
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int i;
		while ((i = src.indexOf(from, start)) != -1) {
			sb.append(src.substring(start, i)).append(to);
			start = i + from.length();
		}
		return sb.append(src.substring(start)).toString();
	}
}
