package app.di2;

import com.zennetec.mobilesky.ui.params.ParamsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ParamsActivity.
 */
public interface ParamsActivityInjector extends AndroidInjector<ParamsActivity> {


    /**
     * Factory of the ParamsActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<ParamsActivity> {
    }
}
