/*
 * A mutable width and height. The no-argument constructor leaves 0x0, set replaces both values
 * together, and toString prints forms such as 1920x1080.
 */
package com.zennetec.analytics;

/**
 * A width and height in pixels.
 */
public final class Dimension {
    private int width;
    private int height;

    public Dimension() {
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height; 0 for an empty dimension. */
    public double getRatio() {
        // A height of 0 returns 0 rather than dividing; 1920x1080 gives about 1.78.
        return height == 0 ? 0 : (double) width / height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
