package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;

import gv.a;

import tt.e;

public final class ErrorDialogFragment_Factory implements e<ErrorDialogFragment> {
    private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final a<ThemingManager> themingManagerProvider;

    private final a<UIInteractionHandler> uiInteractionHandlerProvider;

    public ErrorDialogFragment_Factory(
            a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            a<ThemingManager> themingManagerProvider,
            a<UIInteractionHandler> uiInteractionHandlerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    }

    public static ErrorDialogFragment_Factory create(
            a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            a<ThemingManager> themingManagerProvider,
            a<UIInteractionHandler> uiInteractionHandlerProvider) {
        return new ErrorDialogFragment_Factory(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
    }

    /**
     * Only the no-arg constructor is used; every dependency is set after construction.
     */
    public static ErrorDialogFragment newInstance() {
        return new ErrorDialogFragment();
    }

    /**
     * Repeats ErrorDialogFragment_MembersInjector.injectMembers step for step: the same e.a call
     * first, then the two field setters. Change both together so fragments built here match
     * fragments injected there.
     */
    @Override
    public ErrorDialogFragment get() {
        ErrorDialogFragment instance = newInstance();
        dagger.android.support.e.a(instance, androidInjectorProvider.get());
        ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
        ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
        return instance;
    }
}
