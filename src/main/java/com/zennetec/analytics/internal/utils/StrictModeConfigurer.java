package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

public final class StrictModeConfigurer {

    private StrictModeConfigurer() {
    }

    // Reverses the alternating XOR applied to encoded string constants.
    public static String unscramble(Object _x) {
        String s = (String)_x;
        int n = s.length();
        char[] c = new char[n];
        int i = n - 1;
        do {
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x67); --i;
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x53); --i;
        } while (true);
        return new String(c);
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void enableStrictMode() {
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder =
                new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog();

        StrictMode.VmPolicy.Builder vmPolicyBuilder =
                new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            vmPolicyBuilder.permitNonSdkApiUsage().detectNonSdkApiUsage().penaltyLog();

        threadPolicyBuilder.penaltyFlashScreen();

        StrictMode.setThreadPolicy(threadPolicyBuilder.build());
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
    }
}
