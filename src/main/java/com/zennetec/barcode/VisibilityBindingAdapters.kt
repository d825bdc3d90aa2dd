package com.zennetec.barcode

import android.view.View
import androidx.databinding.BindingAdapter

object VisibilityBindingAdapters {
    /**
     * Binding Adapter which determines the visibility of the scan error icon from the [QrScannerFragmentViewModel.QrScanningState].
     */
    @BindingAdapter("isErrorVisible")
    @JvmStatic fun setErrorVisible(view: View, state: QrScannerFragmentViewModel.QrScanningState) {
        // Only a SuccessState with isSuccess false shows the error icon; every other state hides
        // it.
        view.visibility = if (state is QrScannerFragmentViewModel.QrScanningState.SuccessState && !state.isSuccess) View.VISIBLE else View.GONE
    }

    /**
     * Binding Adapter which determines the visibility of the scan success icon from the [QrScannerFragmentViewModel.QrScanningState].
     */
    @BindingAdapter("isSuccessVisible")
    @JvmStatic fun setSuccessVisible(view: View, state: QrScannerFragmentViewModel.QrScanningState) {
        // This uses the opposite isSuccess check from setErrorVisible, so the error and success
        // icons are never visible together.
        view.visibility = if (state is QrScannerFragmentViewModel.QrScanningState.SuccessState && state.isSuccess) View.VISIBLE else View.GONE
    }
}
