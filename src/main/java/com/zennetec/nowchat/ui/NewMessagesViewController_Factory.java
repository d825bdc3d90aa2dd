/*
 * Creates NewMessagesViewController objects without dependencies. create hands out one shared,
 * stateless factory, and every get() call constructs a new controller.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class NewMessagesViewController_Factory implements Factory<NewMessagesViewController> {
    @Override
    public NewMessagesViewController get() {
        return newInstance();
    }

    public static NewMessagesViewController_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NewMessagesViewController newInstance() {
        return new NewMessagesViewController();
    }

    /**
     * INSTANCE is created when the holder class is first initialized, which happens on the first
     * call to create.
     */
    private static final class InstanceHolder {
        private static final NewMessagesViewController_Factory INSTANCE = new NewMessagesViewController_Factory();
    }
}
