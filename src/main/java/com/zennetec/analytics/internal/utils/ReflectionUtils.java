package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.app.Application;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.utils.functional.ItemPredicate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

public final class ReflectionUtils {

	/**
	 * Get the calling class
	 *
	 * @return The stack trace element for the calling class
	 */
	public static StackTraceElement callerElement() {
		final Class<?> clasz = Thread.class;
		return findStackElement(clasz, com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""), 3);
	}

	public static boolean anyTypeMatches(Class<?> type, ItemPredicate<Class> matcher) {
		LinkedList<Class> queue = new LinkedList<Class>();
		if (type == null) return false;
		queue.add(type);
		while (!queue.isEmpty()) {
			final Class currentType = queue.poll();
			if (matcher.test(currentType))
				return true;
			for (Class i:currentType.getInterfaces())
				queue.add(i);
			Class superType = currentType.getSuperclass();
			if (superType != null) queue.add(superType);
		}
		return false;
	}

	public static boolean hasSupertypeNamed(String classPattern, Class<?> type) {
		LinkedList<Class> queue = new LinkedList<Class>();
		if (type == null) return false;
		queue.add(type);
		while (!queue.isEmpty()) {
			final Class currentType = queue.poll();
			if (StringMatchUtils.matchesPattern(classPattern, currentType.getName()))
				return true;
			for (Class i:currentType.getInterfaces())
				queue.add(i);
			Class superType = currentType.getSuperclass();
			if (superType != null) queue.add(superType);
		}
		return false;
	}

	private static Field findField(Class<?> type, String fieldName) throws NoSuchFieldException {
		try {
			return type.getDeclaredField(fieldName);
		} catch (NoSuchFieldException e) {
			final Class<?> parent = type.getSuperclass();
			if (parent == null) {
				throw e;
			} else {
				return findField(parent, fieldName);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T getFieldValue(Object from, Class<?> type, String name) throws NoSuchFieldException, IllegalAccessException {
		final Field field = findField(type, name);
		if (field != null) {
			field.setAccessible(true);
			return (T)field.get(from);
		} else {
			return null;
		}
	}

	private static Class<?> toPrimitive(final Class<?> param) {
		if (param.isAssignableFrom(Integer.class))
			return Integer.TYPE;
		else if (param.isAssignableFrom(Float.class))
			return Float.TYPE;
		else if (param.isAssignableFrom(Double.class))
			return Double.TYPE;
		else if (param.isAssignableFrom(Boolean.class))
			return Boolean.TYPE;
		else return param;
	}

	public static void setFieldValue(Object from, String name, Object value) throws Exception {
		final Class<?> type = from.getClass();
		final Field field = findField(type, name);
		if (field != null) {
			field.setAccessible(true);
			field.set(from, value);
		}
	}

	private static StackTraceElement findStackElement(final Class<?> targetClass, final String searchForMethodName, int offset) {
		final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		if (stackTrace == null) {
			return null;
		}

		for (int i = 0; i < stackTrace.length; ++i) {
			final StackTraceElement element = stackTrace[i];
			Class<?> clasz = null;
			try {
				clasz = Class.forName(element.getClassName());
			} catch (ClassNotFoundException e) {
				Logger.logFormat(1, ErrorMessages.decodeString(""), element.getClassName());
			}
			if (clasz != null && targetClass.isAssignableFrom(clasz)) {
				final String name = element.getMethodName();
				if (name.equalsIgnoreCase(searchForMethodName)) {
					if (i + offset < stackTrace.length) {
						return stackTrace[i + offset];
					}
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getFieldOfType(final Object from, final Class<?> type) throws IllegalAccessException, IllegalArgumentException {
		if (from == null) {
			return null;
		}

		final Field field = findFieldOfType(from.getClass(), type);
		if (field != null) {
			field.setAccessible(true);
			return (T) field.get(from);
		}

		return null;
	}

	private static Field findFieldOfType(Class<?> fromClass, final Class<?> type) {
		while (fromClass != null) {
			for (final Field field : fromClass.getDeclaredFields()) {
				if (type.isAssignableFrom(field.getType())) {
					return field;
				}
			}
			fromClass = fromClass.getSuperclass();
		}
		return null;
	}

	private static Object invokeWithSupers(Class<?> type, Object object, String methodName, Class[] parameterTypes, Object... parameters) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
		try {
			final Method method = type.getDeclaredMethod(methodName, parameterTypes);
			method.setAccessible(true);
			return method.invoke(object, parameters);
		} catch (NoSuchMethodException e) {
			final Class<?> parent = type.getSuperclass();
			if (parent == null) {
				throw e;
			} else {
				return invokeWithSupers(parent, object, methodName, parameterTypes, parameters);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T getFieldByName(final Object fromActivity, final String fieldName) throws NoSuchFieldException, IllegalAccessException {
		return (T) getFieldValue(fromActivity, fromActivity.getClass(), fieldName);
	}

	static boolean hasStackMethod(String methodName) {
		if (StringHelper.isBlank(methodName))
			return false;
		for (StackTraceElement el:Thread.currentThread().getStackTrace())
			if (el.getMethodName().equalsIgnoreCase(methodName)) return true;
		return false;
	}

	static String describeMethods(Class<?> type) {
		StringBuilder sb = new StringBuilder();
		for (Method m : type.getMethods()) {
			Class<?>[] args = m.getParameterTypes();
			StringBuilder params = new StringBuilder();
			for (int i=0; i<args.length; i++) {
				if (i > 0) params.append(com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));
				params.append(args[i].getName()).append(ErrorMessages.decodeString(""));
				params.append(i);
			}
			sb.append(m.getReturnType().getName())
					.append(com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""))
					.append(m.getName())
					.append(ErrorMessages.decodeString(""))
					.append(params.toString())
					.append(com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));
		}
		return sb.toString();
	}

	public static Object invokeWithArgs(Object obj, String methodName, int nArgs, Object... parameters) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
		Class[] params = new Class[nArgs];
		for (int i = 0; i < nArgs; ++i) {
			final Object arg = parameters[i];
			params[i] = (arg == null) ? Object.class : toPrimitive(arg.getClass());
		}
		return invokeWithSupers(obj.getClass(), obj, methodName, params, parameters);
	}

	public static Object invokeWithTypes(Object obj, String methodName, Class[] parameterTypes, Object... parameters) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
		return invokeWithSupers(obj.getClass(), obj, methodName, parameterTypes, parameters);
	}

	public static boolean isSubtypeNamed(String classPattern, Object obj) {
		if (obj == null) return false;
		return hasSupertypeNamed(classPattern, obj.getClass());
	}

	/**
	 * Find the call stack element that follows a matching call in SNAnalytics.
	 *
	 * @return The call stack element of the caller, or null.
	 */
	private static StackTraceElement analyticsStackElement() {
		final Class<?> clasz = SNAnalytics.class;
		return findStackElement(clasz, ErrorMessages.decodeString(""), 1);
	}

	public static Object invokeOnObject(final Object context, final String mname, Class[] paramTypes, Object... params) throws Exception {
		Method gm = Class.class.getDeclaredMethod(ErrorMessages.decodeString(""), String.class, Class[].class);
		Method m = (Method)gm.invoke(context.getClass(), mname, paramTypes);
		return m.invoke(context, params);
	}

	public static Object invokeNoArg(final Object context, final String mname) {
		try {
			return context.getClass().getDeclaredMethod(mname).invoke(context);
		} catch (Throwable t) {
			ErrorLogger.logError(t, t.getMessage());
		}
		return null;
	}

	static boolean isApplicationCaller() {
		try {
			return Application.class.isAssignableFrom(Class.forName(analyticsStackElement().getClassName()));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Find the call stack element that corresponds to an android.app.Activity.
	 *
	 * @return The call stack element for the enclosing activity.
	 */
	static StackTraceElement activityStackElement() {
		final Class<?> clasz = Activity.class;

		final StackTraceElement element = findStackElement(clasz,
				com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""), 0);
		if (element != null)
			return element;

		return findStackElement(clasz, ErrorMessages.decodeString(""), 0);
	}

}
