/*
 * Keeps one value with the Clock time it was stored, and hides it once more than the timeout has
 * passed since then.
 */
package com.zennetec.analytics.internal.utils.expirable;

import com.zennetec.analytics.internal.utils.Clock;

/**
 * Кэширующий значение холдер, который позволяет сохранить только одно значение с таймаутом
 */
public final class ExpiringValue<T> {

    private long timestamp;
    private T value = null;
    private long timeout;

    public ExpiringValue(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Декодирует строку, замаскированную чередующимися XOR-ключами
     */
    public static String decodeString(Object encoded) {
        // Walks backward from the last character two at a time: the last, third-to-last and so on
        // are XORed with 0x39, and the ones just before them with 0x55. For length 3, indexes 2
        // and 0 use 0x39 and index 1 uses 0x55. A non-String argument throws ClassCastException.
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = source.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x39);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (source.charAt(previous) ^ 0x55);
        }
        return new String(chars);
    }

    public boolean isExpired() {
        // The comparison is strictly greater: with timeout 1000 and a value set at 5000, the value
        // is still returned at 6000 and expires at 6001.
        return Clock.now() - timestamp > timeout;
    }

    public T getValue() {
        // An expired value reads as null but stays in the field, so a larger setTimeout can make
        // it visible again.
        return isExpired() ? null : this.value;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setValue(T value) {
        this.value    = value;
        this.timestamp = Clock.now();
    }
}
