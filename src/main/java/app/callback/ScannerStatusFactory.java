/*
 * A Dagger factory for the QR scanner's view model. It holds providers for the application, the
 * scanner's params store and a camera provider future. get resolves all three and passes them to
 * newInstance, which calls the view model's constructor.
 */
package app.callback;

import android.app.Application;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import com.zennetec.barcode.QrScannerFragmentViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import qrscanner.config.QrScannerParamsStore;

/**
 * Each get() builds a new QrScannerFragmentViewModel from the application, the scanner's params
 * store and a camera provider future fetched at that call.
 */
public final class ScannerStatusFactory implements Factory<QrScannerFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<QrScannerParamsStore> paramsStoreProvider;

  /**
   * The provider yields a future, not a camera provider, so the view model waits for the camera
   * itself.
   */
  private final Provider<ListenableFuture<ProcessCameraProvider>> cameraProviderFutureProvider;

  public ScannerStatusFactory(Provider<Application> applicationProvider,
      Provider<QrScannerParamsStore> paramsStoreProvider,
      Provider<ListenableFuture<ProcessCameraProvider>> cameraProviderFutureProvider) {
    this.applicationProvider = applicationProvider;
    this.paramsStoreProvider = paramsStoreProvider;
    this.cameraProviderFutureProvider = cameraProviderFutureProvider;
  }

  @Override
  public QrScannerFragmentViewModel get() {
    // No instance is cached here: every call gives a new view model and fetches a fresh value from
    // each provider, including the camera future.
    return newInstance(applicationProvider.get(), paramsStoreProvider.get(), cameraProviderFutureProvider.get());
  }

  public static ScannerStatusFactory create(Provider<Application> applicationProvider,
      Provider<QrScannerParamsStore> paramsStoreProvider,
      Provider<ListenableFuture<ProcessCameraProvider>> cameraProviderFutureProvider) {
    // create only stores the providers; nothing is resolved until get.
    return new ScannerStatusFactory(applicationProvider, paramsStoreProvider, cameraProviderFutureProvider);
  }

  public static QrScannerFragmentViewModel newInstance(Application application,
      QrScannerParamsStore paramsStore, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
    // newInstance lets a caller that already holds the three values build the view model without
    // going through providers.
    return new QrScannerFragmentViewModel(application, paramsStore, cameraProviderFuture);
  }
}
