/*
 * Defines every event the multi-scan screen can send as one closed sealed hierarchy, so a `when`
 * over ScanScreenAction can cover all cases without an else branch. Events with no data are
 * singleton objects. Events that carry data are data classes with value equality, mostly keyed by
 * an input name plus text or a list position.
 */
package app.barcode.multiscan

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class ScanScreenAction {

    // Built without arguments; state keeps its default value.
    class SetBottomSheetState protected constructor() : ScanScreenAction() {
        /**
         * The setter is private, so only code inside this class may assign state.
         */
        var state: Int = 0
            private set

        /**
         * Equality and hash depend on state alone, which matches how a data class with that single
         * property would compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetBottomSheetState) return false
            return state == other.state
        }

        override fun hashCode(): Int = state.hashCode()

        override fun toString(): String = "SetBottomSheetState(state=$state)"
    }

    object OnBackPressed : ScanScreenAction()

    object RequestCameraPermission : ScanScreenAction()

    data class OnBarcodeScanned(val code: String) : ScanScreenAction()

    /**
     * Only inputList must be passed, and it may be null. The rest default to null or false, so
     * Init(list) alone means a scan not started from group scan. maxEntries is carried as text,
     * not as a number.
     */
    data class Init(
        val inputList: List<Input>?,
        val documentKey: DocumentKey? = null,
        val isFromGroupScan: Boolean = false,
        val maxEntries: String? = null,
        val groupScanToolbarTitle: String? = null
    ) : ScanScreenAction()

    data class BottomSheetStateChanged(
        val state: Int
    ) : ScanScreenAction()

    data class OnScanRescanButtonClicked(
        val inputName: String
    ) : ScanScreenAction()

    data class OnScanRemoveButtonClicked(
        val inputName: String
    ) : ScanScreenAction()

    data class OnSelectedTabChanged(
        val selectedTab: SheetEvent
    ) : ScanScreenAction()

    data class OnScanItemFocusedChanged(
        val inputName: String,
        val focused: Boolean,
        val position: Int,
        val label: String
    ) : ScanScreenAction()

    object OnScanToolbarClosed : ScanScreenAction()

    data class OnScanBarcodeTextChanged(
        val inputName: String,
        val textChanged: String
    ) : ScanScreenAction()

    data class OnBluetoothExternalScannerTabButtonTapped(
        val inputName: String,
        val textChanged: String
    ) : ScanScreenAction()

    data class OnScanDoneButtonClicked(
        val inputStr: String,
        val inputName: String
    ) : ScanScreenAction()

    data class OnReviewListItemRemove(
        val position: Int
    ) : ScanScreenAction()
    /**
     * These objects take no data, so each one is a single shared instance and compares by
     * identity.
     */
    object OnReviewDismissed: ScanScreenAction()
    object OnScanCancelled: ScanScreenAction()
    object OnReviewOpened: ScanScreenAction()
    object OnScanPreviewToggled: ScanScreenAction()

    /**
     * Carries the entered text, the review list position and the input name together, where
     * OnScanDoneButtonClicked has no position.
     */
    data class OnReviewDoneButtonClicked(
        val inputStr: String,
        val position: Int,
        val inputName: String
    ) : ScanScreenAction()
}
