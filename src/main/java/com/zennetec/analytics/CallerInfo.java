package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.layers.detection.crash.CrashReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.ViewReflectionUtils;
import com.zennetec.analytics.internal.utils.observables.Observable2;

/**
 * Holds the caller frame handed to the native signal handlers and forwards native crash signals
 * to the crash reporter.
 **/

public final class CallerInfo {
  public static String callerClass;
  public static String callerMethod;
  public static CrashReporter crashReporter;

  public static void captureCallerOrReport(boolean isCaller, int signalNumber)
      throws Exception {
    if (isCaller) {
      StackTraceElement callerFrame = ReflectionUtils.callerElement();
      if (callerFrame == null) {
        throw new Exception(ViewReflectionUtils.decodeString(""));
      }
      // Class name in slash-separated form
      callerClass = callerFrame.getClassName().replace('.', '/');
      callerMethod = callerFrame.getMethodName();
    } else {
      Logger.log(1, Observable2.decodeString(""));
      if (crashReporter != null) {
        crashReporter.report(new CrashInfo(signalNumber, HandlerUtils.isMainThreadCurrent()));
        Logger.log(1, ViewReflectionUtils.decodeString(""));
      } else {
        Logger.log(1, Observable2.decodeString(""));
      }
    }
  }
}
