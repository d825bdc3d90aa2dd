package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

final class DelayedTask {
    protected Runnable task;
    private Handler handler;
    long startTime;
    private final Runnable runnable;
    private Long delayMillis = null;
    boolean pending;

    public DelayedTask(final Runnable task, final Handler handler) {
        this.task = task;
        this.handler = handler;
        if (HandlerUtils.isMainThread(handler))
            this.runnable = new ResetTask(this);
        else {
            final DelayedTask owner = this;
            this.runnable = () -> owner.runTask();
        }
    }

    private void runTask() {
        task.run();
        startTime = 0;
        pending = false;
    }

    public boolean isPending() {
        if (pending)
            schedule(0);
        return pending;
    }

    public void schedule(long delay) {
        // The first time it is scheduled, initialize the startTime
        if (startTime == 0)
            startTime = System.currentTimeMillis();

        HandlerUtils.removeCallbacks(handler, runnable);

        // On each schedule, keep the task pending until it has exceeded its timeout, if there is one
        long taskDelay = delay;
        if (delayMillis != null) {
            final long remainingTime = delayMillis - (System.currentTimeMillis() - startTime);
            taskDelay = Math.min(remainingTime, delay);
        }

        pending = true;

        HandlerUtils.postDelayedChecked(handler, runnable, taskDelay);
    }


    public void awaitCompletion() throws InterruptedException, TimeoutException {
        HandlerUtils.waitUntilDone(handler);
    }


    public void cancel() {
        HandlerUtils.removeCallbacks(handler, runnable);
        startTime = 0;
        pending = false;
    }


    public void setTask(Runnable task) {
        this.task = task;
    }


    public void setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
