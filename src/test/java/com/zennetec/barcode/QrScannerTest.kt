/*
 * Checks the barcode scanner under Robolectric at SDK 35. The Dagger component fills the
 * fragment's injected fields. The view model accepts codes only after requestScan, reports an
 * empty read as a failed result, and stops after the first code.
 */
package com.zennetec.barcode

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import org.robolectric.RuntimeEnvironment
import app.barcode.di.DaggerBarcodeComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qrscanner.config.QrScannerParamsStore
import theme.ThemeColorsLiveData

/** QR/barcode scanning: the barcode component injects the scanner, whose state stops a single scan at the first code. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QrScannerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun barcodeComponentInjectsTheScannerFragment() {
        val theme = ThemeColorsLiveData()
        val component = DaggerBarcodeComponent.builder().application(app).module(theme).build()
        val fragment = QrScannerFragment()

        // Injection goes through the android injector the component provides, and the theme
        // instance passed to its builder must reach the fragment unchanged.
        component.androidInjectorProvider().get().inject(fragment)

        assertNotNull(fragment.viewModelFactory)
        assertNotNull(fragment.permissionHelper)
        assertSame(theme, fragment.themeColorsLiveData)
        // Two calls return the same session manager, so the component holds one instance.
        assertSame(component.sessionManager(), component.sessionManager())
    }

    @Test
    fun singleScanStopsAtTheFirstCodeAndAnEmptyReadFails() {
        // The completer is kept in the companion list and never completed, so the view model gets
        // a camera provider future that stays pending.
        val pending = CallbackToFutureAdapter.getFuture<ProcessCameraProvider> { completers.add(it); "never provided" }
        val viewModel = QrScannerFragmentViewModel(app, QrScannerParamsStore(), pending)

        // This code arrives before requestScan, so it must not become the barcode.
        viewModel.setScannedBarcode("ignored: no scan requested")
        viewModel.requestScan()
        viewModel.setScannedBarcode("")
        // The state is captured now, before the next reads replace it.
        val failed = viewModel.viewState.value as QrScannerFragmentViewModel.QrScanningState.SuccessState
        viewModel.setScannedBarcode("4006381333931")
        // This code arrives after the first one ended the single scan, so barcodeLiveData keeps
        // the first.
        viewModel.setScannedBarcode("second code, after the limit")

        assertEquals(false, failed.isSuccess)
        assertEquals("4006381333931", viewModel.barcodeLiveData.value)
        assertEquals(QrScannerFragmentViewModel.ScannerStopReason.ScanLimitReached, viewModel.stopReason)
    }

    private companion object {
        /** Keeps the pending camera provider's completer: a collected one fails the future, whose listener then throws in a later test. */
        val completers = mutableListOf<Any>()
    }
}
