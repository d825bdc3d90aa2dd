/*
 * Creates InlineTopicPickerListAdapter objects, which need no dependencies. The factory is
 * stateless, so create always returns one shared factory, while get() still builds a new adapter
 * each time.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class InlineTopicPickerListAdapter_Factory implements Factory<InlineTopicPickerListAdapter> {
    @Override
    public InlineTopicPickerListAdapter get() {
        return newInstance();
    }

    public static InlineTopicPickerListAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InlineTopicPickerListAdapter newInstance() {
        return new InlineTopicPickerListAdapter();
    }

    /**
     * The nested holder class defers creating the shared factory until create is first called.
     * Class initialization makes that creation happen only once, even across threads.
     */
    private static final class InstanceHolder {
        private static final InlineTopicPickerListAdapter_Factory INSTANCE = new InlineTopicPickerListAdapter_Factory();
    }
}
