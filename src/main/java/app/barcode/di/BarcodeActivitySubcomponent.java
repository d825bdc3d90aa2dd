package app.barcode.di;

import com.zennetec.barcode.BarcodeActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for BarcodeActivity.
 */
public interface BarcodeActivitySubcomponent extends AndroidInjector<BarcodeActivity> {

    /**
     * Factory for creating BarcodeActivitySubcomponent instances
     */
    interface Factory extends AndroidInjector.Factory<BarcodeActivity> {}
}
