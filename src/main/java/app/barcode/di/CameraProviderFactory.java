/*
 * Supplies a ListenableFuture<ProcessCameraProvider> to the dependency graph. get() pulls the
 * current Application from its provider and passes it to the static provideCameraProvider, so
 * every call does a new lookup and nothing is cached.
 */
package app.barcode.di;

import android.app.Application;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraProviderFactory implements Factory<ListenableFuture<ProcessCameraProvider>> {
  private final Provider<Application> application;

  public CameraProviderFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public ListenableFuture<ProcessCameraProvider> get() {
    return provideCameraProvider(application.get());
  }

  public static CameraProviderFactory create(Provider<Application> application) {
    return new CameraProviderFactory(application);
  }

  /**
   * Delegates to BarcodeModule and throws NullPointerException if that module method returns null,
   * so callers never receive a null future.
   */
  public static ListenableFuture<ProcessCameraProvider> provideCameraProvider(Application application) {
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideCameraProvider(application));
  }
}
