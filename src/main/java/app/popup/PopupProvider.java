/*
 * Implements PopupFactoryProvider by passing each createFactory call straight to a
 * PopupComponentFactory. create wraps one new PopupProvider in a dagger InstanceFactory, so every
 * get on the returned Provider yields that same object.
 */
package app.popup;

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;

import popups.PopupManager;

import dagger.internal.InstanceFactory;

public final class PopupProvider implements PopupFactoryProvider {
    private final PopupComponentFactory popupComponentFactory;

    /**
     * Package-private, so code outside app.popup obtains instances through create.
     */
    PopupProvider(PopupComponentFactory popupComponentFactory) {
        this.popupComponentFactory = popupComponentFactory;
    }

    public static javax.inject.Provider<PopupFactoryProvider> create(PopupComponentFactory popupComponentFactory) {
        return InstanceFactory.create(new PopupProvider(popupComponentFactory));
    }

    @Override
    public PopupViewModelFactory createFactory(PopupManager popupManager, PopupUiModel popupUiModel) {
        return popupComponentFactory.createPopup(popupManager, popupUiModel);
    }
}
