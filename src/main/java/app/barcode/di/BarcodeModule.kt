package app.barcode.di

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import dagger.Module
import dagger.Provides

/**
 * The scanner's camera: the process-wide camera provider, fetched asynchronously for the
 * application.
 */
@Module
abstract class BarcodeModule {
    companion object {
        @Provides
        fun provideCameraProvider(application: Application): ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(application)
    }
}
