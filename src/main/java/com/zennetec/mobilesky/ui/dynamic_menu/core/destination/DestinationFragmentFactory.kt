package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.safeargs.SafeArgsProvider
import app.document2.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata

/**
 * Makes the fragment that shows a destination: the app's screens by the class their type names,
 * documents and redirections by the document screen (a data visualization, chart, map, calendar, list or URL document by its own screen), with the
 * document's id in its arguments.
 * An ALP opens in its own screen, with its id in the arguments; an action button has no fragment here (null).
 */
object DestinationFragmentFactory {
    const val KEY_DOCUMENT_ID = "DOCUMENT_ID"
    const val KEY_ALP_ID = "ALP_ID"
    private const val DOCUMENT_FRAGMENT = "app.document.fragment.DocumentFragment"
    private const val DATA_VISUALIZATION_FRAGMENT = "app.chart2.NowDataVisualizationTemplateFragment"
    private const val MAP_FRAGMENT = "com.zennetec.mobilesky.ui.documents.templates.map.BaseMapViewModel"
    private const val CHART_FRAGMENT = "app.chart.ChartFragment"
    private const val CALENDAR_FRAGMENT = "app.calendar.selection.CalendarListFragment"
    private const val CALENDAR2_FRAGMENT = "com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment"
    private const val CUSTOM_MAP_FRAGMENT = "app.custommap.CustomMapFragment"
    private const val BROWSER_FRAGMENT = "app.browser.BrowserFragment"
    private const val ALP_FRAGMENT = "adapters.AlpFragment"

    /** [metadataOf] gives the metadata the instance sent for a document id (a redirection's destination), null if none. */
    @JvmStatic
    fun create(fragmentFactory: FragmentFactory, classLoader: ClassLoader, destination: DestinationScreen,
               metadataOf: (String?) -> DocumentMetadata? = { null }): Fragment? {
        val className: String
        val args: Bundle
        when (destination) {
            is DestinationScreen.StaticDestinationScreen -> {
                className = destination.type.fragmentClassName ?: return null
                args = Bundle(destination.params ?: Bundle())
            }
            is DestinationScreen.RedirectionDestinationScreen -> {
                // A redirection to a document the instance described opens as that document does: in its type's screen.
                metadataOf(destination.redirection?.destinationDocumentId)?.let {
                    return create(fragmentFactory, classLoader, DestinationScreen.DocumentDestinationScreen(it, destination.params))
                }
                className = DOCUMENT_FRAGMENT
                args = Bundle(destination.params ?: Bundle())
                args.putString(KEY_DOCUMENT_ID, destination.redirection?.destinationDocumentId)
            }
            is DestinationScreen.DocumentDestinationScreen -> {
                // A data visualization, chart report, map or calendar document has its own screen; every other document
                // opens in the document screen.
                val templateType = TemplateType.fromTemplateName(destination.documentMetadata?.type)
                className = when (templateType) {
                    TemplateType.TEMPLATE_DATA_VISUALIZATION -> DATA_VISUALIZATION_FRAGMENT
                    TemplateType.TEMPLATE_CHART -> CHART_FRAGMENT
                    TemplateType.TEMPLATE_MAP -> MAP_FRAGMENT
                    // A calendar document opens in its calendar screen, as the static CALENDAR destination names it.
                    TemplateType.TEMPLATE_CALENDAR -> CALENDAR_FRAGMENT
                    TemplateType.TEMPLATE_CALENDAR2 -> CALENDAR2_FRAGMENT
                    TemplateType.TEMPLATE_CUSTOM_MAP -> CUSTOM_MAP_FRAGMENT
                    // A URL template document opens in the browser screen, which loads its template by the id.
                    TemplateType.TEMPLATE_URL -> BROWSER_FRAGMENT
                    // A list document opens in the list screen, as the static LIST destination names it.
                    TemplateType.TEMPLATE_LIST -> DestinationScreen.StaticDestinationScreen.Type.LIST.fragmentClassName!!
                    else -> DOCUMENT_FRAGMENT
                }
                args = Bundle(destination.params ?: Bundle())
                args.putString(KEY_DOCUMENT_ID, destination.documentMetadata?.id)
            }
            is DestinationScreen.AlpDestinationScreen -> {
                className = ALP_FRAGMENT
                args = Bundle().apply { putString(KEY_ALP_ID, destination.id) }
            }
            is DestinationScreen.ActionButtonDestinationScreen -> return null
        }
        return fragmentFactory.instantiate(classLoader, className).apply {
            // The app's screens read safeArguments, which their own adapter stores (the bundle cache).
            if (this is SafeArgsProvider) safeArguments = args else arguments = args
        }
    }
}
