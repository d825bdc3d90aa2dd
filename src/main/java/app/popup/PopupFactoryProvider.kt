/*
 * Specifies how a PopupViewModelFactory is obtained for a given popup manager and popup model.
 */
package app.popup

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import popups.PopupManager

interface PopupFactoryProvider {
    fun createFactory(popupsManager: PopupManager, popupItemModel: PopupUiModel): PopupViewModelFactory
}
