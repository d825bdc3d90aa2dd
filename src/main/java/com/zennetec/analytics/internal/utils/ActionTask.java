package com.zennetec.analytics.internal.utils;

final class ActionTask extends SafeRunnable {
	final ViewListenerAttacher owner;
	final Callback action;

	ActionTask(ViewListenerAttacher owner, Callback action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void execute() {
		action.invoke();
	}
}
