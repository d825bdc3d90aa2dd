package app.di2;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PdfViewActivity.
 */
public interface PdfViewActivityInjector extends AndroidInjector<PdfViewActivity> {


    /**
     * Factory of the PdfViewActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<PdfViewActivity> {
    }
}
