package com.zennetec.analytics.internal.utils;

final class ResetTask extends SafeRunnable {

    final DelayedTask owner;

    ResetTask(DelayedTask owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.task.run();
        this.owner.startTime = 0;
        this.owner.pending = false;
    }
}
