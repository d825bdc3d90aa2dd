package com.zennetec.analytics.internal.layers.network;

import java.util.Objects;
import java.util.concurrent.Future;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

/**
 * A task which collects the pending storage of a given sdkSession
 * and uploads it on the executor of its {@link Networker}.
 */
public final class UploadJob {
    /**
     * The networker that runs this job.
     */
    final Networker networker;
    /**
     * The analytics info object to query pending payloads for.
     */
    private final SdkSession session;
    /**
     * The future for the job to maintain its lifetime.
     */
    private final Future<?> future;


    /**
     * Initializes a new instance and submits it to the executor of the networker.
     *
     * @param networker the {@link Networker} that runs this Upload job
     * @param session   the session info
     */
    public UploadJob(Networker networker, SdkSession session, String apiKey, boolean force) {
        this.networker = networker;
        this.session = session;

        future = networker.executor.submit(() -> performUpload(apiKey, session, force));
    }

    private void removeFromQueue() {
        synchronized (networker) {
            networker.uploadJobs.remove(this);
        }
    }

    /**
     * Collects, and uploads any stored events.
     */
    private void performUpload(String apiKey, SdkSession sdkSession, boolean forced) {
        networker.collectPending(apiKey, sdkSession.getStore());
        networker.sendPending(forced, sdkSession);
        removeFromQueue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (o != null && UploadJob.class == o.getClass()) {
            return this.session.equals(((UploadJob) o).session);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.session);
    }

    public void cancel() {
        removeFromQueue();
        future.cancel(true);
    }
}
