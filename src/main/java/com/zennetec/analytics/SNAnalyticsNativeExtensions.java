package com.zennetec.analytics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SNAnalyticsNativeExtensions {
  private static boolean nativeLoaded;
  private static final List<String> supportedAbis;

  static {
    supportedAbis = new ArrayList<>();
  }

  public static native void crashNative();

  public static boolean loadNativeLibrary() {
    try {
      // Ensure the native library is loaded only once.
      if (!nativeLoaded) {
        logAbiArchitecture();

        // Check the current ABI (CPU architecture) against the supported ones
        if (!isAbiSupported("") &&
            !isAbiSupported("mips") && !isAbiSupported("86")) {
          Logger.warn(1,
              "Skipping loading SNAnalytics native extension lib due to invalid CPU ABI architecture");
          return false;
        }

        Logger.log(1, "Loading SNAnalyticsNativeExtensions (native)");
        // Load SNAnalytics's native C extensions via JNI
        System.loadLibrary("SNAnalyticsNativeExtensions");
        nativeLoaded = true;

        registerSignalHandlers();
      }
      return true;
    } catch (Throwable fatal) {
      ErrorLogger.logError(new Exception(fatal), "Error loading SNAnalytics's native extenstions");

      return false;
    }
  }

  private static boolean isAbiSupported(String targetAbi) {
    for (String abi : getSupportedAbis()) {
      if (abi.contains(targetAbi) || abi.equalsIgnoreCase(targetAbi)) return true;
    }

    return false;
  }

  public static native void installSignalHandlers(String callerClass, String callerMethod); // libSNAnalyticsNativeExtensions.so

  @SuppressLint("ObsoleteSdkInt")
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static List<String> getSupportedAbis() {
    List<String> abis = supportedAbis;
    if (abis.isEmpty()) {
      Collections.addAll(abis, Build.SUPPORTED_ABIS);
    }

    return abis;
  }

  private static void logAbiArchitecture() {
    Logger.logFormat(1,
        "Current CPU ABI Architecture: %s", StringHelper.joinIterable(getSupportedAbis(), ","));
  }

  static void registerSignalHandlers() {
    // No need to register handlers unless native extensions were loaded.
    if (!nativeLoaded) return;

    try {
      HandlerUtils.runOnMainAndWait(new SignalHandlerTask());
    } catch (Throwable fatalFailure) {
      ErrorLogger.logError(fatalFailure, "couldn't installSignalHandlersNative");
    }
  }
}
