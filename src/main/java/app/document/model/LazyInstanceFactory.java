/*
 * Supplies DeepLinkResolver objects that need no dependencies, constructing a new one on each
 * get() call. The factory itself is one shared instance, created through a nested holder class on
 * first access.
 */
package app.document.model;

import dagger.internal.Factory;

public final class LazyInstanceFactory implements Factory<DeepLinkResolver> {

    private static final class Holder {
        private static final LazyInstanceFactory INSTANCE = new LazyInstanceFactory();

        private Holder() {
        }
    }

    public static LazyInstanceFactory holderInstance() {
        return Holder.INSTANCE;
    }

    public static DeepLinkResolver newInstance() {
        return new DeepLinkResolver();
    }

    @Override // javax.inject.Provider
    public DeepLinkResolver get() {
        return newInstance();
    }
}
