package com.zennetec.analytics.internal.utils;

import android.view.View;

import com.zennetec.analytics.BuildInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ViewListenerAttacher {
	private final Object target;

	public ViewListenerAttacher(Object target) {
		this.target = target;
	}

	public void attachListener(final Callback action) {
		try {
			ActionTask task = new ActionTask(this, action);

			Class listenerClass = Class.forName(BuildInfo.decode(""));

			final Class[] listeners = new Class[] {listenerClass};
			for (Method m: listenerClass.getDeclaredMethods()) {
				if (m.getReturnType() != void.class) {
					if (m.getReturnType() != boolean.class || !m.getName().equals(ViewReflectionUtils.decodeString(""))) {
						ErrorLogger.logError(new RuntimeException(), BuildInfo.decode(""));
						return;
					}
				}
			}

			ReflectionUtils.invokeOnObject(target, ViewReflectionUtils.decodeString(""), listeners,
					Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), listeners, new ProxyHandler(this, task)));

		} catch (Exception e) {
			Logger.logError(BuildInfo.decode(""), e.toString());
		}
	}

	public View getView() {
		try {
			return (View) ReflectionUtils.invokeNoArg(target, ViewReflectionUtils.decodeString(""));
		} catch (Exception e) {
			return null;
		}
	}
}
