package com.zennetec.analytics;

public final class BuildInfo {
  public static final String packageName = "com.zennetec.analytics";

  public static final String versionName = "4.7.2";

  public static final String buildType = "release";

  public static final boolean debuggable = false;

  // Decodes text scrambled with alternating XOR keys, working from the end.
  public static String decode(Object encoded) {
    String text = (String) encoded;
    final int size = text.length();
    char[] chars = new char[size];
    for (int i = size - 1; i >= 0; i--) {
      chars[i] = (char) (text.charAt(i) ^ 0x12);
      if (i - 1 < 0) break;
      i--;
      chars[i] = (char) (text.charAt(i) ^ 0x63);
    }
    return new String(chars);
  }
}
