package sb;

import com.zennetec.adaptive_auth.ui.ScanQrActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for ScanQrActivity.
 */
public interface ScanQrActivitySubcomponent extends AndroidInjector<ScanQrActivity> {

    /**
     * Factory for creating ScanQrActivitySubcomponent instances
     */
    interface Factory extends AndroidInjector.Factory<ScanQrActivity> {}
}
