package com.zennetec.analytics.internal.utils;

public final class LatencyTimer {

    private long startNanos;
    private String label;
    private double totalMillis;
    private int count;

    // Reverses the alternating XOR applied to encoded string constants.
    public static String unscramble(Object _x) {
        String s = (String)_x;
        int n = s.length();
        char[] c = new char[n];
        int i = n - 1;
        do {
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x30); --i;
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x4B); --i;
        } while (true);
        return new String(c);
    }
    public LatencyTimer(String label) {
        this.label = label;
    }

    public void stop() {
        if (this.startNanos == 0) {
            return;
        }
        long end = System.nanoTime();
        long elapsedNanos = end - this.startNanos;
        long elapsedMillis = (elapsedNanos / 1000000);
        this.startNanos = 0;
        this.totalMillis += elapsedMillis;
        this.count++;
    }

    public void log() {
        Logger.logFormatted(1,
                com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector.xorText(""),
                this.label, this.count, this.getAverage());
    }

    public int getCount() {
        return this.count;
    }

    public void start() {
        this.startNanos = System.nanoTime();
    }

    public int getAverage() {
        return this.count == 0 ? -1 : (int)(this.totalMillis / this.count);
    }

    public void reset() {
        this.count = 0;
        this.totalMillis = 0;
    }
}
