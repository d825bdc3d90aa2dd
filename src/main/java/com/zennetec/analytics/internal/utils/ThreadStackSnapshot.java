package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;

final class ThreadStackSnapshot {
	private final Thread firstThread;
	final Thread secondThread;
	private final StackTraceElement[] stackTrace;

	public ThreadStackSnapshot(Thread previous, Thread secondThread, StackTraceElement[] stackTrace) {
		this.firstThread = previous;
		this.secondThread = secondThread;
		this.stackTrace = stackTrace;
	}


	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(String.format(ExpiringValue.decodeString(""), firstThread, secondThread));
		for (StackTraceElement e : stackTrace) {
			sb.append('\t').append(e.toString());
			sb.append('\n');
		}
		return sb.toString();
	}
}
