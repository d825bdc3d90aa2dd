/*
 * Supplies EmptyStateCache objects that take no dependencies, creating a new one on each get()
 * call. The factory itself is one instance held in a nested class whose static initializer runs on
 * the first holderInstance() call.
 */
package app.document.model;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<EmptyStateCache> {
    private static final class Holder {
        private static final SingletonFactory INSTANCE;

        static {
            INSTANCE = new SingletonFactory();
        }

        private Holder() {
        }
    }

    public static SingletonFactory holderInstance() {
        return Holder.INSTANCE;
    }

    public static EmptyStateCache newInstance() {
        return new EmptyStateCache();
    }

    @Override
    public EmptyStateCache get() {
        return newInstance();
    }
}
