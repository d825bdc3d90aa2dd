/*
 * Declares the AndroidInjector for SingleTabActivity and the nested factory interface that creates
 * it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import dagger.android.AndroidInjector;

public interface SingleTabInjectorSubcomponent extends AndroidInjector<SingleTabActivity> {
    interface SingleTabInjectorBuilder extends AndroidInjector.Factory<SingleTabActivity> {
    }
}
