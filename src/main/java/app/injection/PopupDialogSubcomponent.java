/*
 * Declares the injector for PopupDialogFragment together with its per-instance Factory.
 */
package app.injection;

import app.popup.PopupDialogFragment;

import dagger.android.AndroidInjector;

public interface PopupDialogSubcomponent extends AndroidInjector<PopupDialogFragment> {
    interface Factory extends AndroidInjector.Factory<PopupDialogFragment> {}
}
