/*
 * Reads the screen height in pixels from the system display metrics.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

public class DisplayUtils2 {
  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
}
