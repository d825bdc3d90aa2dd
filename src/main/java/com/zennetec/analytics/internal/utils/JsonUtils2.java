package com.zennetec.analytics.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils2 {

	/**
	 * Internal helper to determine if the supplied value is a Java Collection.
	 * Also supports org.json.JSONArray.
	 */
	private static boolean isCollection(final Object value) {
		if (value == null)
			return false;
		return Collection.class.isAssignableFrom(value.getClass()) || JSONArray.class.isAssignableFrom(value.getClass());
	}

	/**
	 * This method will
	 * - ignore any keys that are null or blank
	 * - ignore any values that are of an unknown type
	 * - ignore collection elements that are neither null nor strings.
	 * Returns null when nothing is left.
	 */
	public static Map<String, Object> sanitizeParams(final Map<String, Object> receivedParams, final boolean allowCollections, final boolean replaceNulls) {

		if (receivedParams == null || receivedParams.isEmpty())
			return null;

		final Map<String, Object> outputParams = new HashMap<>();
		for (final Map.Entry<String, Object> entry : receivedParams.entrySet()) {
			Object value = entry.getValue();
			if (StringHelper.isBlank(entry.getKey())){
				Logger.log(3, com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));
				continue;
			}
			if (!replaceNulls && value == null) {
				value = "";
			} else if (!isValidValue(value, allowCollections)) {
				Logger.logFormat(3, StringMatchUtils.decodeString(""), entry.getKey());
				continue;
			}
			if (isCollection(value)) {
				JSONArray array;
				if (JSONArray.class.isAssignableFrom(value.getClass())) {
					array = (JSONArray) value;
				} else {
					array = new JSONArray();
					for (final Object item : (Collection) value) {
						if(item == null || item.getClass().equals(String.class)){
							array.put(convertValue(item));
						}
						else {
							Logger.logFormat(3, com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""), item.getClass().getName(), entry.getKey());
							continue;
						}
					}
				}
				outputParams.put(entry.getKey(), array);
			} else {
				outputParams.put(entry.getKey(), convertValue(value));
			}
		}

		if (outputParams.isEmpty()) {
			return null;
		}

		return outputParams;
	}

	public static boolean hasPermissions() {
		Context context = ApplicationHolder.getApplication();

		int res = context.checkCallingOrSelfPermission(StringMatchUtils.decodeString(""));
		if (res != PackageManager.PERMISSION_GRANTED) {
			Logger.log(3,com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));
			return false;
		}
		res = context.checkCallingOrSelfPermission(StringMatchUtils.decodeString(""));
		if (res != PackageManager.PERMISSION_GRANTED) {
			Logger.log(3,com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));
			return false;
		}

		return true;
	}

	public static boolean isValidValue(final Object value, final boolean allowCollections) {
		if (value == null) {
			return true;
		} else if (isCollection(value)) {
			return allowCollections;
		} else if (value.getClass().equals(Double.class)) {
			return !(Double.isNaN((double) value) || Double.isInfinite((double) value));
		} else if (value.getClass().equals(Float.class)) {
			return !(Float.isNaN((float) value) || Float.isInfinite((float) value));
		} else {
			return value.getClass().equals(Integer.class) ||
					value.getClass().equals(String.class) ||
					value.getClass().equals(Date.class) ||
					value.getClass().equals(URL.class) ||
					value.getClass().equals(Boolean.class);
		}
	}

	public static Object convertValue(final Object value) {
		if (value == null) {
			return JSONObject.NULL;
		} else if (value.getClass().equals(URL.class)) {
			return value.toString();
		} else if (value.getClass().equals(Date.class)) {
			return StringHelper.formatDate((Date) value);
		} else if (value.getClass().equals(Boolean.class)) {
			return value.toString().toLowerCase(Locale.US);
		} else {
			return value;
		}
	}
}
