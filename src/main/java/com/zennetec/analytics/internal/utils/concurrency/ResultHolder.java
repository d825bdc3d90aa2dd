/*
 * Plain box holding either a result value or a Throwable, plus a done flag; its fields are neither
 * volatile nor synchronized.
 */
package com.zennetec.analytics.internal.utils.concurrency;

public final class ResultHolder<R> {

    private boolean done;
    private R value;
    private Throwable error;

    public ResultHolder(R value) {
        this.setValue(value);
    }

    public ResultHolder() {
    }

    public Throwable getError() {
        return error;
    }

    public void setValue(R value) {
        this.value = value;
        this.done = true;
    }

    public boolean isDone() {
        // A null value still counts as done once set, but setError(null) does not.
        return this.done || this.error != null;
    }

    public R getValue() {
        return value;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
