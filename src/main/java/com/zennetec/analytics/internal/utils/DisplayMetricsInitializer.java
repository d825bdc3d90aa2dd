package com.zennetec.analytics.internal.utils;

final class DisplayMetricsInitializer extends SafeRunnable {
	@Override
	public void execute() {
		Clock.density = ApplicationHolder.getApplication().getResources()
                .getDisplayMetrics().density;
		Clock.densityDpi = ApplicationHolder.getApplication().getResources()
                .getDisplayMetrics().densityDpi;
	}
}
