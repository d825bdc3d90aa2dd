/*
 * Holds one value and a list of Observer2 callbacks. The list is created on the first add as a
 * CopyOnWriteArrayList and set back to null when the last observer is removed. Adding or removing
 * an observer can notify just that observer, while subclasses that change the value call
 * notifyObservers with the previous value to tell every observer. notifyObserver picks the
 * callback from the added and removed flags and from whether the old and current values are equal.
 */
package com.zennetec.analytics.internal.utils.observables;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Observable2<T> {

    /**
     * Protected so subclasses can assign it directly; every notification reads it as the current
     * value.
     */
    protected T value;

    /**
     * Null whenever no observers remain, so every reader checks for null first.
     */
    protected List<Observer2<T>> observers;

    /**
     * Декодирует строку, замаскированную чередующимися XOR-ключами
     */
    public static String decodeString(Object encoded) {
        // Same backward two-step walk as the one in ExpiringValue, with key 0x1e at the last
        // position and 0x2d at the one before it; a null argument throws NullPointerException.
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = source.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x1e);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (source.charAt(previous) ^ 0x2d);
        }
        return new String(chars);
    }

    private boolean isDifferent(T newValue) {
        return !Objects.equals(newValue, this.value);
    }

    public boolean removeObserver(Observer2<T> observer) {
        return removeObserverAndNotify(observer, true);
    }

    public boolean removeObserverAndNotify(Observer2<T> observer, boolean notify) {
        List<Observer2<T>> current = observers;
        if (current == null) {
            return false;
        }
        // The observer is notified of removal below whether or not it was actually in the list.
        boolean result = current.remove(observer);
        if (observers.isEmpty()) {
            observers = null;
        }
        if (notify) {
            this.notifyObserver(observer, this.value, false, true);
        }
        return result;
    }

    public void addObserver(Observer2<T> observer) {
        addObserverAndNotify(observer, true);
    }

    public void addObserverAndNotify(Observer2<T> observer, boolean notify) {
        // Copy-on-write lets the notification loops iterate while observers are added or removed.
        if (observers == null) {
            observers = new CopyOnWriteArrayList<>();
        }
        observers.add(observer);
        if (notify) {
            this.notifyObserver(observer, this.value, true, false);
        }
    }

    protected void notifyObservers(T oldValue, boolean added, boolean removed) {
        List<Observer2<T>> current = observers;
        if (current == null) {
            return;
        }
        // Iteration runs over a snapshot, so observers added or removed during notification do not
        // affect this pass.
        for (Observer2<T> observer : current) {
            this.notifyObserver(observer, oldValue, added, removed);
        }
    }

    public void removeObserversByKey(Object key) {
        List<Observer2<T>> current = observers;
        if (current == null) {
            return;
        }
        // Each match is removed with notification; the snapshot iterator allows removal mid-loop,
        // and a null key throws NullPointerException.
        for (Observer2<T> observer : current) {
            if (key.equals(observer.getKey())) {
                this.removeObserver(observer);
            }
        }
    }

    protected void notifyObserver(Observer2<T> observer, T oldValue, boolean added, boolean removed) {
        // The added and removed cases win and receive the current value, not oldValue. Otherwise
        // onValueUpdated always fires, followed by onValueChanged if the values differ or by
        // onValueChangedFrom if they are equal.
        if (added) {
            observer.onObserverAdded(this, this.value);
        } else if (removed) {
            observer.onObserverRemoved(this, this.value);
        } else {
            observer.onValueUpdated(this, this.value);
            if (isDifferent(oldValue)) {
                observer.onValueChanged(this, oldValue, this.value);
            } else {
                observer.onValueChangedFrom(this, oldValue, this.value);
            }
        }
    }

    public T getValue() {
        return value;
    }
}
