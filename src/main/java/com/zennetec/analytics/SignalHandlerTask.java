package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.SafeRunnable;
import com.zennetec.analytics.internal.utils.StrictModeConfigurer;

final class SignalHandlerTask extends SafeRunnable {
  @Override public void execute() {
      try {
        CallerInfo.captureCallerOrReport(true, 0);
        SNAnalyticsNativeExtensions.installSignalHandlers(CallerInfo.callerClass, CallerInfo.callerMethod);
      } catch (Exception jniFailure) {
        ErrorLogger.logError(jniFailure, StrictModeConfigurer.unscramble(""));
      }
  }
}
