/*
 * Dagger factory that produces a new AppDialogPresenter on each get(), built from the
 * ThemedDialogBuilder its provider returns at that time; newInstance does the same from a builder
 * already in hand.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.resources2.ThemedDialogBuilder;

public final class ProviderFactory implements Factory<AppDialogPresenter> {
    private final Provider<ThemedDialogBuilder> provider;

    public ProviderFactory(Provider<ThemedDialogBuilder> builder) {
        this.provider = builder;
    }

    public static ProviderFactory create(Provider<ThemedDialogBuilder> builder) {
        return new ProviderFactory(builder);
    }

    public static AppDialogPresenter newInstance(ThemedDialogBuilder builder) {
        return new AppDialogPresenter(builder);
    }

    @Override
    public AppDialogPresenter get() {
        return newInstance(provider.get());
    }
}
