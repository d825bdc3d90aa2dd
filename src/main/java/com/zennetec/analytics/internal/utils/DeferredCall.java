package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.PairConsumer;

final class DeferredCall extends SafeRunnable {
	final PairConsumer target;
	final Object first, second;

	DeferredCall(final PairConsumer target, final Object first, final Object second) {
		this.target = target;
		this.first = first;
		this.second = second;
	}

	@Override
	public void execute() {
		target.accept(first, second);
	}
}
