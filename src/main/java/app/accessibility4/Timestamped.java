/*
 * Contract for objects exposing a long timestamp that can be read and replaced.
 */
package app.accessibility4;

public interface Timestamped {
    long getTimestamp();

    void setTimestamp(long timestamp);
}
