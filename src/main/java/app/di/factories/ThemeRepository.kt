/*
 * Keeps the app's theme state by turning theme data into ThemesInformation entries. The data comes
 * from a user client model or from a variant-change reply. It makes the first entry's colors
 * active through ActiveThemeColorsRepository and copies the chosen theme and variant ids into
 * webview cookies. onUserClientModelUpdated hands data to loadThemesData or
 * loadThemesFromVariableMaps, or applies defaults itself. changeVariant asks the server to select
 * a variant and then applies the reply. themesInformationList, the selected ids and the variant
 * cache are shared by all these paths, and darkModeLiveData and themeUpdates report changes to
 * observers.
 */
package app.di.factories

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager as ServiceNowClient
import theme.ActiveThemeColorsRepository
import com.zennetec.mobilesky.utils.ThemeColorUtils
import theme.ThemeColors
import com.zennetec.mobilesky.utils.singleIoToMain
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse
import com.zennetec.sdk.rest.models.theme.ThemesData
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider
import timber.log.Timber

class ThemeRepository(
    private val defaultThemeColors: ThemeColors,
    private val cookieManager: CookieManager,
    private val instanceUrlProvider: Provider<String>,
    private val serviceNow: ServiceNowClient,
    private val variantCache: VariantCache,
    private val customThemeColorsMapper: ThemeColorMapper,
    private val apiVersionProvider: Provider<ReleaseCodename>,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
) {
    companion object {
        const val MAX_THEME_LIMIT = 8
    }

    /**
     * Each load replaces this list as a whole, and its first entry is the theme whose colors, id
     * and variants most other members read.
     */
    var themesInformationList: List<ThemesInformation> = listOf()
        private set

    // Variants of the first theme, or none
    val variantsProvider = object : VariantListSource {
        // Reads themesInformationList on each call, so anyone holding this source sees later loads
        // without fetching it again.
        override fun get(): List<Variant> =
            if (themesInformationList.isNotEmpty()) { themesInformationList.first().variants } else emptyList()
    }

    val themeColors: ThemeColors
        get() = activeThemeColorsRepository.themeColors

    /**
     * Null when no themes are loaded.
     */
    val themesVariableMap: ThemesVariableMap?
        get() = themesInformationList.firstOrNull()?.variableMap

    /**
     * Only storeThemesInformation sets these two ids, so loadThemesFromVariableMaps and an empty
     * load leave the previous ids in place.
     */
    var selectedThemeId: String? = null
        private set
    var selectedVariantId: String? = null
        private set
    /**
     * Starts false and is refreshed by the init collector whenever the active colors change.
     */
    val darkModeLiveData = MutableLiveData(false)
    /**
     * Emits only true, when the default theme replaces the current one or a cached variant is
     * absent from new data; it is exposed to callers as a plain Observable.
     */
    private val themeUpdatesSubject = PublishSubject.create<Boolean>()
    val themeUpdates: Observable<Boolean> = themeUpdatesSubject

    init {
        // Each colors emission recomputes dark mode through isDarkMode. On the Vancouver group
        // this reads the active variant and not the background color.
        CoroutineScope(Dispatchers.Main).launch{
            activeThemeColorsRepository.themeColorsFlow.collect {
                darkModeLiveData.postValue(isDarkMode(it.backgroundColor))
            }
        }
    }

    /**
     * The cached variant is cleared only when an environment id exists; the default colors and the
     * update signal are applied either way.
     */
    private fun applyDefaultTheme() {
        // Clear the cached variant before falling back to the default theme
        serviceNow.getEnvironmentId()?.apply {
            variantCache.clearVariant(this)
        }

        activeThemeColorsRepository.setActiveThemeColors(defaultThemeColors)
        themeUpdatesSubject.onNext(true)
    }

    /**
     * Rebuilds only the first theme from the server reply, taking its colors, id and variable map
     * from the response. The resulting list holds that single entry. If no themes are loaded, it
     * returns UnknownThemeError and changes nothing.
     */
    private fun applyChangeVariantResponse(changeVariantResponse: ChangeVariantResponse): Result<Unit> {
        val newList = mutableListOf<ThemesInformation>()
        val updatedList = themesInformationList.firstOrNull()?.let {
            val updatedVariants = it.variants.map { variant ->
                val isSelected = changeVariantResponse.variantId == variant.variantId
                val updatedVariant = variant.copy(
                    isActive = isSelected,
                )
                // Cache the newly selected variant
                if (isSelected) { variantCache.saveVariant(updatedVariant) }
                updatedVariant
            }
            newList.add(
                ThemesInformation(
                    themeColors = customThemeColorsMapper.map(changeVariantResponse.variableMap),
                    variants = updatedVariants,
                    themeId = changeVariantResponse.themeId,
                    variableMap = changeVariantResponse.variableMap,
                )
            )
            newList
        } ?: return Result.failure(ThemeError.UnknownThemeError)
        return storeThemesInformation(
            themesInformationList = updatedList,
            newSelectedVariantId = changeVariantResponse.variantId,
        )
    }

    /**
     * Writes a themeId cookie for the instance URL and, when a variant id is given, a
     * themeVariantId cookie too. Both are scoped to the URL's host with path /, Secure and
     * HttpOnly. If the theme id or the URL is empty, nothing is written and the attempt is only
     * logged.
     */
    private fun setThemeCookies(themeId: String, selectedVariantId: String?) {
        val instanceUrlString = instanceUrlProvider.get()
        if (themeId.isNotEmpty() && !instanceUrlString.isNullOrEmpty()) {
            val urlSuffix = "; Secure; HttpOnly; Domain=${Uri.parse(instanceUrlString).host}; Path=/"

            val themeIdCookie = "themeId=${themeId}${urlSuffix}"
            Timber.i("themeId Cookie injection: $themeIdCookie \n for url: $instanceUrlString")
            cookieManager.setCookie(instanceUrlString, themeIdCookie)

            selectedVariantId?.let {
                // A "Default" selected variant is passed as an empty string.
                val variantId = if (selectedVariantId.equals("Default", true)) "" else it
                val themeVariantIdCookie = "themeVariantId=${variantId}${urlSuffix}"
                Timber.i("themeVariantId Cookie injection: $themeVariantIdCookie \n for url: $instanceUrlString")
                cookieManager.setCookie(instanceUrlString, themeVariantIdCookie)
            }
        } else {
            Timber.d("Cannot set theme cookies for webviews with themeId:$themeId and instanceUrlString:$instanceUrlString and selectedVariantId:$selectedVariantId")
        }
    }

    /**
     * The one place that commits a loaded list. For a non-empty list it activates the first
     * theme's colors, records that theme's id and the given variant id, and refreshes the cookies.
     * For an empty list it still replaces the list and applies the default colors, keeps the old
     * selected ids and returns NoThemesError.
     */
    private fun storeThemesInformation(
        themesInformationList: List<ThemesInformation>,
        newSelectedVariantId: String?
    ): Result<Unit> {
        this.themesInformationList = themesInformationList
        themesInformationList.firstOrNull()?.apply {
            activeThemeColorsRepository.setActiveThemeColors(themeColors)
            selectedThemeId = themeId
            selectedVariantId = newSelectedVariantId
            setThemeCookies(themeId, selectedVariantId)
            // This return leaves the whole function, so the default fallback below runs only for
            // an empty list.
            return Result.success(Unit)
        }
        activeThemeColorsRepository.setActiveThemeColors(defaultThemeColors)
        return Result.failure(ThemeError.NoThemesError)
    }

    /* Change an existing variant for an existing theme */
    @SuppressLint("CheckResult")
    suspend fun changeVariant(variant: Variant): Result<Unit> {
        // Checks run in this order: a missing sync component gives ServiceUnavailableError, then
        // no loaded theme gives NoThemesError, then an empty first theme id gives NoThemeIdError.
        // Only after all three pass is the server called.
        serviceNow.getSyncComponent()?.let { client ->
            themesInformationList.firstOrNull()?.apply {
                if (this.themeId.isEmpty()) {
                    return Result.failure(ThemeError.NoThemeIdError)
                }
                val selectVariantSingle = client.selectVariant(themeId, variant.variantId)
                // Bridges the Rx callback into the coroutine. A success resumes with the result of
                // applying the reply to local state. An error resumes with a failed Result, so
                // server errors reach callers as a value and not as a thrown exception.
                return withContext(Dispatchers.Main) {
                    suspendCancellableCoroutine<Result<Unit>> { continuation ->
                        selectVariantSingle.singleIoToMain()
                            .subscribe(
                                { response ->
                                    continuation.resume(applyChangeVariantResponse(response))
                                },
                                { throwable ->
                                    continuation.resume(Result.failure(throwable))
                                }
                            )
                    }
                }
            }
            return Result.failure(ThemeError.NoThemesError)
        }
        return Result.failure(ThemeError.ServiceUnavailableError)
    }

    /**
     * On the Vancouver group the argument is ignored, and the answer is the isDark flag of the
     * first theme's active variant, or false if no variant is active. Otherwise dark means the
     * background color is not light.
     */
    fun isDarkMode(backgroundColor: Int) =
        if (apiVersionProvider.get().isVancouverGroup()) {
            // Dark mode follows the active variant
            variantsProvider.get().firstOrNull { it.isActive }?.isDark ?: false
        } else {
            !ThemeColorUtils.isLightColor(backgroundColor)
        }

    // Applies the themes of a new UserClientModel, keeping the cached variant when one exists
    fun onUserClientModelUpdated(userClientModel: UserClientModel) {
        // The cached variant decides the path. When it loads, themesData wins over themes, and an
        // empty list or neither list falls back to applyDefaultTheme. Each return inside the let
        // blocks leaves the whole function.
        variantCache.loadVariant().run {
            if (isSuccess) {
                getOrThrow().run {
                    userClientModel.themesData?.let {
                        if (it.isEmpty()) {
                            applyDefaultTheme()
                        } else {
                            // The cached variant is passed so loadThemesData can emit on
                            // themeUpdates when the new data no longer offers it.
                            loadThemesData(this, it)
                        }
                        return
                    }

                    userClientModel.themes?.let {
                        if (it.isEmpty()) {
                            applyDefaultTheme()
                        } else {
                            loadThemesFromVariableMaps(it)
                        }
                        return
                    }

                    applyDefaultTheme()
                }
            }

            // Only a missing variant is handled here. Empty lists apply the default colors without
            // clearing the cache or emitting on themeUpdates, and a model with neither list
            // changes nothing. Any other cache error leaves all state as it was.
            exceptionOrNull()?.run {
                if (this is VariantCacheException.MissingVariantException) {
                    userClientModel.themesData?.let {
                        if (it.isEmpty()) {
                            activeThemeColorsRepository.setActiveThemeColors(defaultThemeColors)
                        } else {
                            // Pass null here to avoid posting to themeUpdatesSubject
                            loadThemesData(null, it)
                        }
                        return
                    }

                    userClientModel.themes?.let {
                        if (it.isEmpty()) {
                            activeThemeColorsRepository.setActiveThemeColors(defaultThemeColors)
                        } else {
                            loadThemesFromVariableMaps(it)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Builds entries with no variants and an empty theme id, and never calls
     * storeThemesInformation, so the selected ids and cookies stay untouched. Only the first
     * theme's colors are applied; an empty list gets the default colors and NoThemesError.
     */
    fun loadThemesFromVariableMaps(themes: List<ThemesVariableMap>): Result<Unit> {
        val newThemesInformationList = mutableListOf<ThemesInformation>()
        themes.forEach {
            newThemesInformationList.add(
                ThemesInformation(
                    themeColors = customThemeColorsMapper.map(it),
                    variableMap = it
                )
            )
        }
        themesInformationList = newThemesInformationList
        themesInformationList.firstOrNull()?.let {
            val themeColors = it.themeColors
            activeThemeColorsRepository.setActiveThemeColors(themeColors)
            return Result.success(Unit)
        }
        activeThemeColorsRepository.setActiveThemeColors(defaultThemeColors)
        return Result.failure(ThemeError.NoThemesError)
    }

    /**
     * Maps each theme into an entry and checks whether previousVariant still exists in any theme.
     * It then commits through storeThemesInformation, using the first active variant found across
     * all themes in order.
     */
    fun loadThemesData(previousVariant: Variant? = null, themesData: List<ThemesData>): Result<Unit> {
        var isVariantAvailable = false
        val newThemesInformationList = mutableListOf<ThemesInformation>()
        themesData.forEach { themeData ->
            isVariantAvailable = isVariantAvailable || themeData.variants.find { it.variantId == previousVariant?.variantId } != null

            newThemesInformationList.add(
                ThemesInformation(
                    themeColors = customThemeColorsMapper.map(themeData.variableMap),
                    variants = themeData.variants,
                    themeId = themeData.themeId,
                    variableMap = themeData.variableMap,
                )
            )
        }
        // Fires only when a previous variant was given and no theme still offers it; a null
        // previousVariant never fires.
        if (!isVariantAvailable && previousVariant != null) {
            themeUpdatesSubject.onNext(true)
        }
        val newVariantList = mutableListOf<Variant>()
        newThemesInformationList.forEach {
            newVariantList.addAll(it.variants)
        }
        // Example: themes [a inactive] and [b active, c active] select b, while the first theme
        // supplies the active colors; the result is null when no variant is active.
        val newSelectedVariantId = newVariantList.find { it.isActive }?.variantId
        return storeThemesInformation(
            themesInformationList = newThemesInformationList,
            newSelectedVariantId = newSelectedVariantId
        )
    }
}
