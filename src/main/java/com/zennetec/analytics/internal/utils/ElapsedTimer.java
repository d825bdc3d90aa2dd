package com.zennetec.analytics.internal.utils;

public final class ElapsedTimer {

    private long startTime = System.currentTimeMillis();

    // Reverses the alternating XOR applied to encoded string constants.
    public static String unscramble(Object _x) {
        String s = (String)_x;
        int n = s.length();
        char[] c = new char[n];
        int i = n - 1;
        do {
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x3D); --i;
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x17); --i;
        } while (true);
        return new String(c);
    }
    public long elapsed() {
        return System.currentTimeMillis() - this.startTime;
    }

    public boolean isWithinTolerance(long duration, long tolerance) {
        long elapsed = System.currentTimeMillis() - this.startTime;
        return Math.abs(elapsed - duration) <= tolerance;
    }

    public void reset() {
        this.startTime = System.currentTimeMillis();
    }

    public boolean hasElapsed(long duration) {
        return System.currentTimeMillis() - this.startTime >= duration;
    }

}
