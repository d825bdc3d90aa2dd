/*
 * Builds ErrorDialogFragment objects that arrive already injected. The fragment is created with
 * its no-argument constructor. get() then fills its Android injector and its two fields through
 * the same static setters that ErrorDialogFragment_MembersInjector uses. The three Providers are
 * held for the life of the factory, and create returns a new factory on each call.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ErrorDialogFragment_Factory implements Factory<ErrorDialogFragment> {
    /**
     * Supplies the injector that get() stores through the DaggerDialogFragment setter rather than
     * a setter in this package.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    public ErrorDialogFragment_Factory(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    }

    public static ErrorDialogFragment_Factory create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
        return new ErrorDialogFragment_Factory(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
    }

    /**
     * Returns a bare fragment. None of the setters in get() has run on it, so a caller using
     * newInstance alone must inject it separately before use.
     */
    public static ErrorDialogFragment newInstance() {
        return new ErrorDialogFragment();
    }

    /**
     * Repeats ErrorDialogFragment_MembersInjector.injectMembers step for step: the same injectAndroidInjector call
     * first, then the two field setters. Change both together so fragments built here match
     * fragments injected there.
     */
    @Override
    public ErrorDialogFragment get() {
        ErrorDialogFragment instance = newInstance();
        // This call accepts the fragment only because ErrorDialogFragment is a
        // DaggerDialogFragment. If that supertype changes, this line no longer compiles.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
        ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
        return instance;
    }
}
