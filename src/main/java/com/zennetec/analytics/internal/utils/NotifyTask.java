package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.ValueConsumer;

final class NotifyTask extends SafeRunnable {

    final ValueConsumer callback;
    final Object value;

    NotifyTask(ValueConsumer callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void execute() {
        this.callback.accept(this.value);
    }
}
