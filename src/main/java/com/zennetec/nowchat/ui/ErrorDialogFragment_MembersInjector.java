/*
 * Sets the dependencies of an ErrorDialogFragment that already exists, such as one the platform
 * recreated. It holds three Providers. injectMembers first sets the Android injector declared on
 * the DaggerDialogFragment supertype, using that class's own setter, and then sets this fragment's
 * theming manager and UI interaction handler. ErrorDialogFragment_Factory.get() runs the same
 * three steps on fragments it constructs.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    public ErrorDialogFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    }

    public static MembersInjector<ErrorDialogFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
         // Builds a new injector per call. Nothing is shared between injectors except the Provider
         // references passed in.
         return new ErrorDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
    }

    @Override
    public void injectMembers(ErrorDialogFragment instance) {
        // The supertype's field is filled first, then the subclass fields.
        // ErrorDialogFragment_Factory.get() keeps this order, so fragments from either path end up
        // with the same three fields set.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    }

    /**
     * Also called by ErrorDialogFragment_Factory. Changing its signature means updating both
     * classes. Like the setter below, it assigns the field directly, with no null check.
     */
    public static void injectThemingManager(ErrorDialogFragment instance,
            ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    public static void injectUiInteractionHandler(ErrorDialogFragment instance,
            UIInteractionHandler uiInteractionHandler) {
        instance.uiInteractionHandler = uiInteractionHandler;
    }
}
