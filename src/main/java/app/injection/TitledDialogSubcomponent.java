/*
 * Declares the injector for TitledDialog and the Factory that builds one per dialog.
 */
package app.injection;

import com.zennetec.mobilesky.utils.TitledDialog;

import dagger.android.AndroidInjector;

public interface TitledDialogSubcomponent extends AndroidInjector<TitledDialog> {
    interface Factory extends AndroidInjector.Factory<TitledDialog> {}
}
