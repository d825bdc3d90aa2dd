package app.barcode.di;

import com.zennetec.barcode.QrScannerFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for QrScannerFragment.
 */
public interface QrScannerFragmentSubcomponent extends AndroidInjector<QrScannerFragment> {

    /**
     * Factory for creating QrScannerFragmentSubcomponent instances
     */
    interface Factory extends AndroidInjector.Factory<QrScannerFragment> {}
}
