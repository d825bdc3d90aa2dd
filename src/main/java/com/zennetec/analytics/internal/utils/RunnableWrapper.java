package com.zennetec.analytics.internal.utils;

/**
 * Wrapper for Runnables with timestamp support.
 */
final class RunnableWrapper extends SafeRunnable {

    final Runnable wrapped;

    RunnableWrapper(Runnable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void execute() {
        this.wrapped.run();
    }
}
