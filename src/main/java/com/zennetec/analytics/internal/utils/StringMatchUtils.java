package com.zennetec.analytics.internal.utils;

public final class StringMatchUtils {

	public static boolean matchesPattern(
			final String pattern, final String str) {
		return str.matches(pattern);
	}

	public static String decodeString(final Object /* String */ obfuscated) {
		final String str = (String) obfuscated;
		final int len = str.length();
		final char[] deobfuscated = new char[len];
		for (int i = len - 1; i >= 0; i -= 2) {
			deobfuscated[i] = (char) (str.charAt(i) ^ '6');
			if (i - 1 < 0) break;
			deobfuscated[i - 1] = (char) (str.charAt(i - 1) ^ ' ');
		}
		return new String(deobfuscated);
	}
}
