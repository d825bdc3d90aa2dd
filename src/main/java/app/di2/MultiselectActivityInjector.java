package app.di2;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MultiselectActivity.
 */
public interface MultiselectActivityInjector extends AndroidInjector<MultiselectActivity> {


    /**
     * Factory of the MultiselectActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<MultiselectActivity> {
    }

}
