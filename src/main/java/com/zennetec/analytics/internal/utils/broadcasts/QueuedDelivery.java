package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SafeRunnable;

final class QueuedDelivery extends SafeRunnable {
    final PostQueue queue;
    final Event2 event;
    final Subscriber subscriber;
    final boolean trackPending;
    final CompletionCallback completion;

    QueuedDelivery(PostQueue queue, Event2 event, Subscriber subscriber, boolean trackPending, CompletionCallback completion) {
        this.queue = queue;
        this.event = event;
        this.subscriber = subscriber;
        this.trackPending = trackPending;
        this.completion = completion;
    }

    @Override public void execute() {
        queue.deliver(event, subscriber, trackPending, completion);
    }
}
