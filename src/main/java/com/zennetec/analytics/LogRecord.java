package com.zennetec.analytics;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.store.SessionTracker;

public final class LogRecord {

  private String message;
  private SNAnalyticsLogLevel level;
  private long timeMillis;
  private long startMillis;

  // Decodes text scrambled with alternating XOR keys, working from the end.
  public static String decodeXor(Object something) {
    int highbit = 0x7C;
    int lowbit = 0x42;
    String someStringName = (String) something;
    final int size = someStringName.length();
    char[] p = new char[size];
    for (int i = size - 1; i >= 0; i--) {
      char c = someStringName.charAt(i);
      p[i] = (char) (c ^ highbit);
      if (i - 1 < 0) break;
      i--;
      char c2 = someStringName.charAt(i);
      p[i] = (char) (c2 ^ lowbit);
    }
    String plainText = new String(p);
    return plainText;
  }

  public LogRecord(String message, SNAnalyticsLogLevel level, long timeMillis, long startMillis) {
    this.message = message;
    this.level = level;
    this.timeMillis = timeMillis;
    this.startMillis = startMillis;
  }

  public String toLogLine(boolean showLogLevel) {
    // A negative time means it is taken relative to the session start
    long start = (timeMillis < 0) ? startMillis - SessionTracker.getInstance().getStartTime() : timeMillis;
    return String.format(
        AnalyticsConfig.decodeString(""),
        showLogLevel ? TapDetector.xorText("") : "",
        start,
        level.getValue(),
        message.replace(AnalyticsConfig.decodeString(""), TapDetector.xorText(""))
            .replace(AnalyticsConfig.decodeString(""), TapDetector.xorText("")));
  }
}
