package navigation

import app.document.fragment.DocumentFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import javax.inject.Inject

/**
 * Opens a global search result that has no action of its own: the document embedded in it, on
 * the form screen, as the item lists open an item's embedded document. A result without an
 * embedded document, or without a stack, opens nothing.
 */
class SearchNavigationHandler @Inject constructor() {

    fun navigate(navigator: FragmentStateStack?, item: ListTemplateItem) {
        val document = item.embeddedFullDocumentNetworkModel ?: return
        val extras = DocumentFragment.createDocumentArguments(
            document.id, null, null, null, document, null, item.id, null, null, null
        )
        navigator?.pushScreen(DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.FORM_SCREEN, extras))
    }
}
