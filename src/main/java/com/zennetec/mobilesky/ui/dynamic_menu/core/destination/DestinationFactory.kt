package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import android.os.Parcelable
import app.search.GlobalSearchFragment
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse

/** Same as [DestinationFactory.create]. */
fun createDestinationScreen(type: StaticDestinationScreen.Type, params: Bundle? = null): DestinationScreen =
    DestinationFactory.create(type, params)

/**
 * Builds the destinations that screens push on a tab's stack.
 */
object DestinationFactory {
    const val KEY_PARAMS = "DOCUMENT_PARAMS"
    const val KEY_SCREEN_ID = "CURRENT_SCREEN_ID"
    const val KEY_TITLE = "TITLE"
    const val KEY_FAVORITE_ID = "FAVORITE_ID"
    const val KEY_PARAMETER_DATA = "PARAMETER_DATA"
    const val KEY_DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT"

    @JvmStatic
    @JvmOverloads
    fun create(type: StaticDestinationScreen.Type, params: Bundle? = null): DestinationScreen =
        StaticDestinationScreen(type, params)

    /** Same as [create], for the static screens that take no arguments. */
    @JvmStatic
    fun createStaticDestination(type: StaticDestinationScreen.Type): DestinationScreen = create(type)

    /**
     * The destination a tab opens at its root: its screen, its ALP, or one of the app's screens.
     */
    @JvmStatic
    fun fromTabModel(tabModel: TabModel): DestinationScreen = when (tabModel) {
        is ScreenTabModel -> DestinationScreen.RedirectionDestinationScreen(
            tabModel.redirection,
            isOfflineSupported = tabModel.isOfflineSupported
        )
        is AlpTabModel -> DestinationScreen.AlpDestinationScreen(
            tabModel.alpId ?: tabModel.id.orEmpty(),
            tabModel.id,
            tabModel.title
        )
        else -> when (tabModel.type) {
            TabModel.TabType.FAVORITES -> create(StaticDestinationScreen.Type.FAVORITES)
            // A search tab's configuration; image recognition is the instance's property.
            TabModel.TabType.SEARCH -> GlobalSearchFragment.createDestination(tabModel.searchContextConfigId.orEmpty(),
                tabModel.searchAppId, tabModel.searchSources.orEmpty(), tabModel.searchPlaceholder,
                tabModel.searchContextApplicationId, tabModel.isVoiceSearchEnabled,
                ServiceNowManager.getInstance()?.propertiesStore?.isImageRecognitionEnabled == true,
                GlobalSearchFragment.SearchType.TEXT, tabModel.searchType)
            TabModel.TabType.SETTINGS -> create(StaticDestinationScreen.Type.SETTINGS)
            TabModel.TabType.APPLICATIONS -> create(StaticDestinationScreen.Type.APPLICATIONS)
            TabModel.TabType.NOTIFICATIONS -> create(StaticDestinationScreen.Type.NOTIFICATIONS)
            TabModel.TabType.ALP -> DestinationScreen.AlpDestinationScreen(tabModel.id.orEmpty(), tabModel.id, tabModel.title)
            TabModel.TabType.SCREEN -> DestinationScreen.RedirectionDestinationScreen(null)
        }
    }

    /**
     * A redirection followed from a screen: the parameters, the screen it was followed from and
     * the title travel in the destination's arguments.
     */
    @JvmStatic
    fun createFromRedirection(
        redirection: Redirection?,
        params: List<ParamValue<*>>?,
        parameterData: Any?,
        currentScreenId: String?,
        title: String?
    ): DestinationScreen {
        val args = Bundle()
        if (params != null) {
            args.putParcelable(KEY_PARAMS, ParamValue.wrapParcelList(params))
        }
        if (parameterData is Parcelable) {
            args.putParcelable(KEY_PARAMETER_DATA, parameterData)
        }
        currentScreenId?.let { args.putString(KEY_SCREEN_ID, it) }
        title?.let { args.putString(KEY_TITLE, it) }
        return DestinationScreen.RedirectionDestinationScreen(redirection, args)
    }

    /** A report's document, opened with its parameter values (the reports screen). */
    @JvmStatic
    fun createForDocument(metadata: DocumentMetadata?, params: List<ParamValue<*>>?): DestinationScreen {
        val args = Bundle()
        if (params != null) {
            args.putParcelable(KEY_PARAMS, ParamValue.wrapParcelList(params))
        }
        return DestinationScreen.DocumentDestinationScreen(metadata, args)
    }

    /** A document that an action answered with, known by its metadata. */
    @JvmStatic
    fun createFromMetadata(metadata: DocumentMetadata, currentScreenId: String?): DestinationScreen {
        val args = Bundle()
        currentScreenId?.let { args.putString(KEY_SCREEN_ID, it) }
        return DestinationScreen.DocumentDestinationScreen(metadata, args)
    }

    /** A configured screen (document) opened in a record's context ([documentContext], when there is one). */
    @JvmStatic
    fun createScreen(metadata: DocumentMetadata?, documentContext: String?): DestinationScreen {
        val args = Bundle()
        documentContext?.let { args.putString(KEY_DOCUMENT_CONTEXT, it) }
        return DestinationScreen.DocumentDestinationScreen(metadata, args)
    }

    /** A record's screen, which the form looks up from the record's table. */
    @JvmStatic
    fun createRecordScreen(table: String?, recordId: String?): DestinationScreen =
        create(StaticDestinationScreen.Type.FORM, Bundle().apply {
            putBoolean("IS_REQUIRES_SCREEN_MAPPING_LOOK_UP", true)
            putString("TABLE", table)
            putString("RECORD_ID", recordId)
        })

    /** A favorite: its document, with the favorite's id and name. */
    @JvmStatic
    fun createFavoriteDestination(metadata: DocumentMetadata?, favoriteModel: FavoriteModel): DestinationScreen {
        val args = Bundle()
        args.putString(KEY_FAVORITE_ID, favoriteModel.favoriteId)
        args.putString(KEY_TITLE, favoriteModel.title)
        return DestinationScreen.DocumentDestinationScreen(metadata, args)
    }

    /** An applet launcher page (ALP) by its id, as the portal's pages open one. */
    @JvmStatic
    fun createLauncher(sysId: String): DestinationScreen = DestinationScreen.AlpDestinationScreen(sysId)

    /**
     * The document a universal link answered with, under the context it was fetched (and saved)
     * with; null when the answer holds no document.
     */
    @JvmStatic
    fun createFromUniversalLinkResponse(response: UniversalLinkDocumentResponse): DestinationScreen? {
        val documentId = response.fullDocumentNetworkModel?.id ?: return null
        return DestinationScreen.RedirectionDestinationScreen(
            Redirection(
                type = Redirection.RedirectionType.TO_DOCUMENT,
                destination = Redirection.Destination(documentId = documentId),
                requestContext = response.context?.toString()
            )
        )
    }

    @JvmStatic
    fun fromActionButton(actionButton: ActionButtonModel): DestinationScreen =
        DestinationScreen.ActionButtonDestinationScreen(actionButton)
}
