package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class StringHelper {

	private static final Charset CHARSET = Charset.forName(ViewReflectionUtils.decodeString(""));

	public static boolean equalsIgnoreCase(final String a, final String b) {
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		final String a2 = a.trim().toLowerCase();
		final String b2 = b.trim().toLowerCase();
		return a2.equals(b2);
	}

	public static boolean isBlank(final String val) {
		return val == null || val.length() == 0 || val.trim().length() == 0;
	}

	public static String shiftChars(final String val, final int offset) {
		if (offset == 0 || isBlank(val)) return val;
		final int len = val.length();
		final CharBuffer cb = CharBuffer.allocate(len);
		for (int i = 0; i < len; i++) {
			final char ch = val.charAt(i);
			cb.put((char) (ch + offset));
		}
		cb.rewind();
		return cb.toString();
	}

	/**
	 * Digests the bytes of the given string and returns the digest as a hex string.
	 */
	public static String hashString(final String s) throws Exception {
		return digestHex(toCharsetBytes(s));
	}

	@TargetApi(9)
	public static byte[] toCharsetBytes(final String str) {
		return str.getBytes(CHARSET);
	}

	public static String digestHex(final byte[] data) throws Exception {
		final MessageDigest md = MessageDigest.getInstance(AnalyticsConfig.decodeString(""));
		md.update(data);
		final byte[] digest = md.digest();
		final StringBuilder result = new StringBuilder(4 * digest.length);
		for (final byte b : digest) {
			String hex = Integer.toHexString(b & 0xFF);
			while (hex.length() < 2) {
				hex = new StringBuilder().insert(0, ViewReflectionUtils.decodeString("")).append(hex).toString();
			}
			result.append(hex);
		}
		return result.toString();
	}

	public static String readStreamToString(final InputStream in) throws IOException {
		try (final InputStreamReader isr = new InputStreamReader(in, CHARSET)) {
			try (final BufferedReader reader = new BufferedReader(isr)) {
				final StringBuilder sb = new StringBuilder(100);
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				return sb.toString();
			}
		} finally {
			if (in != null) in.close();
		}
	}

	public static String nullableDigestHex(byte[] digest) throws NoSuchAlgorithmException {
		if (digest == null) return null;
		MessageDigest md = MessageDigest.getInstance(AnalyticsConfig.decodeString(""));
		digest = md.digest(digest);
		final StringBuilder result = new StringBuilder(4 * digest.length);
		for (final byte b : digest) {
			final String hex = Integer.toHexString(b & 0xFF);
			if (hex.length() == 1) result.append('0');
			result.append(hex);
		}
		return result.toString();
	}

	public static boolean isNullOrBlank(final CharSequence s) {
		return s == null || isBlank(s.toString());
	}

	public static String getLowerCaseSuffix(final String s, boolean fromFirst) {
		if (isBlank(s)) return "";
		final int idx = fromFirst ? s.indexOf(ViewReflectionUtils.decodeString("")) : s.lastIndexOf(AnalyticsConfig.decodeString(""));
		if (idx < 0) return "";
		return s.substring(idx + 1).toLowerCase();
	}

	public static String removeLastChar(final String s) {
		return s == null || s.length() <= 0 ? s : s.substring(0, s.length() - 1);
	}

	public static boolean isSuffixEqual(final String path, final String suffix) {
		return getLowerCaseSuffix(path, false).equals(suffix);
	}

	public static String getCleanSuffix(String path) {
		path = path.replace(String.format(ViewReflectionUtils.decodeString(""), "zip"), "");
		return getLowerCaseSuffix(path, true);
	}

	public static boolean isCleanSuffix(final String path, final String suffix) {
		return getCleanSuffix(path).equals(suffix);
	}

	public static String repeatString(final String s, final int n) {
		return new String(new char[n]).replace(AnalyticsConfig.decodeString(""), s);
	}

	public static String joinArray(final Object[] args, final String sep) {
		if (args == null || args.length == 0) return null;
		return TextUtils.join(sep, args);
	}

	public static String joinIterable(final Iterable<?> iterable, final String delim) {
		return iterable == null || !iterable.iterator().hasNext() ? null : TextUtils.join(delim, iterable);
	}

	public static String getPrefix(final String s) {
		if (isBlank(s)) return null;
		final int idx = s.indexOf(ViewReflectionUtils.decodeString(""));
		if (idx < 1) return null;
		return s.substring(0, idx);
	}

	public static String urlEncode(final String s) {
		if (isBlank(s)) return null;
		try {
			return URLEncoder.encode(s, ViewReflectionUtils.decodeString(""));
		} catch (final UnsupportedEncodingException e) {
			ErrorLogger.logFormatted(e, AnalyticsConfig.decodeString(""), s);
			return s;
		}
	}

	public static String hashPrefixHex(final String s, final int desiredLength) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		final MessageDigest md = MessageDigest.getInstance(AnalyticsConfig.decodeString(""));
		final byte[] digest = md.digest(toCharsetBytes(s));
		final StringBuilder hexDigest = new StringBuilder(4 * digest.length);
		for (int i = 0, len = Math.min(desiredLength / 2, digest.length); i < len; i++) {
			final String byteHex = Integer.toHexString(digest[i] & 0xFF);
			if (byteHex.length() == 1) hexDigest.append('0');
			hexDigest.append(byteHex);
		}
		return hexDigest.toString();
	}

	public static String stackTraceToString(final StackTraceElement[] stackTrace) {
		final StringBuilder stb = new StringBuilder();
		for (final StackTraceElement elm : stackTrace) {
			if (elm == null) {
				break;
			}
			stb.append(elm.toString());
			stb.append('\n');
		}
		return stb.toString();
	}

	public static String formatDate(final Date date) {
		final DateFormat formatter = new SimpleDateFormat(
				ViewReflectionUtils.decodeString(""), Locale.ENGLISH);
		formatter.setTimeZone(TimeZone.getTimeZone(AnalyticsConfig.decodeString("")));
		return formatter.format(date);
	}

}
