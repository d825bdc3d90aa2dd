package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

final class UploadTask implements Runnable {
    final UploadManager owner;
    final SdkSession session;
    final boolean force;

    UploadTask(UploadManager owner, SdkSession session, boolean force) {
        this.owner = owner;
        this.session = session;
        this.force = force;
    }

    @Override
    public void run() {
        owner.queue.remove(this);
        owner.networker.upload(session, force, owner.session != null && owner.session.isActive() ? owner.session.getSessionId() : null);
    }
}
