/*
 * Injector for CredentialsDialog, with a Factory that builds one for each dialog instance.
 */
package app.injection;

import app.auth.environments.CredentialsDialog;

import dagger.android.AndroidInjector;

public interface CredentialsDialogSubcomponent extends AndroidInjector<CredentialsDialog> {
  interface Factory extends AndroidInjector.Factory<CredentialsDialog> {}
}
