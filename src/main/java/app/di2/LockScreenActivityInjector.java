/*
 * Declares the Dagger Android injector for LockScreenActivity, with a nested Builder serving as
 * its AndroidInjector.Factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

public interface LockScreenActivityInjector extends dagger.android.AndroidInjector<LockScreenActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<LockScreenActivity> {}
}
