/*
 * Declares the AndroidInjector for CredentialsDialog and the nested factory type used to create
 * it.
 */
package app.di2;

import app.auth.environments.CredentialsDialog;
import dagger.android.AndroidInjector;

public interface ComponentInjectorSubcomponent extends AndroidInjector<CredentialsDialog> {
    interface ComponentInjectorBuilder extends AndroidInjector.Factory<CredentialsDialog> {
    }
}
