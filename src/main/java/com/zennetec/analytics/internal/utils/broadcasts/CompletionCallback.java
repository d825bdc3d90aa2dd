package com.zennetec.analytics.internal.utils.broadcasts;

public abstract class CompletionCallback {

    private boolean finished;

    final void markFinished() {
        finished = true;
        onFinished();
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract void onFinished();
}
