package app.di2;

import com.zennetec.mobilesky.parameter.ParameterActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ParameterActivity.
 */
public interface ParameterActivityInjector extends AndroidInjector<ParameterActivity> {


    /**
     * Factory of the ParameterActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<ParameterActivity> {
    }
}
