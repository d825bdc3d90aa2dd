package qrscanner.config

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The scanner's parameters store, one for the barcode component.
 */
@Module
object QrScannerConfigModule {
    @Provides
    @Singleton
    fun provideParamsStore(): QrScannerParamsStore = QrScannerParamsStore()
}
