package app.di2;

import com.zennetec.mobilesky.ui.ModalWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ModalWebViewActivity.
 */
public interface ModalWebViewActivityInjector extends AndroidInjector<ModalWebViewActivity> {

    /**
     * Factory of the ModalWebViewActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<ModalWebViewActivity> {
    }
}
