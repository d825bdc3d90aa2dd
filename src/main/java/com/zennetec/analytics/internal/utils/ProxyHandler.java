package com.zennetec.analytics.internal.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ProxyHandler implements InvocationHandler {
	final ViewListenerAttacher owner;
	final SafeRunnable task;

	ProxyHandler(ViewListenerAttacher owner, SafeRunnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		final String methodName = method.getName();
		if(methodName.equals(ViewReflectionUtils.decodeString(""))) {
			HandlerUtils.replaceAndPost(task, 100L);
		}

		if (method.getReturnType() == boolean.class) return Boolean.FALSE;
		return null;
	}
}
