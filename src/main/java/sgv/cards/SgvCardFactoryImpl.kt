/*
 * Builds a card view from a cached item. The cache lookup yields the model, the decoration and the
 * layout param type. A root view is created from these, and the decoration is then bound with hex
 * colors derived from the theme. A failed lookup passes through, and exceptions thrown while
 * building become a failed Result.
 */
package sgv.cards

import android.content.Context
import android.text.format.DateFormat
import app.di.factories.ThemeColorKey
import app.sgv.button.SgvViewFactory
import app.sgv.button.EmptyStateView
import app.sgv.cache.SgvItemCache
import app.settings.props.CompactModeSettings
import theme.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.analytics.AnalyticsEventTracker

class SgvCardFactoryImpl(
    private val sgvItemRepository: SgvItemCache,
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
) : SgvCardFactory {
    override fun createCard(context: Context, id: String): Result<EmptyStateView> {
        return sgvItemRepository.get(id).mapCatching {
            val (sgvModel, sgvDecorationItem, layoutParamType) = it
            // The 24-hour flag follows the device setting only when shouldHonorDeviceTimeFormat is
            // true; otherwise it is always true.
            val viewRoot: EmptyStateView = SgvViewFactory.createRoot(
                context = context,
                rootSGVModel = sgvModel,
                themeColors = themeColors,
                showTimeIn24HourFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(
                    context
                ) else true,
                rootSGVLayoutParamType = layoutParamType,
                appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
            )

            viewRoot.bindDecoration(sgvDecorationItem, ThemeColorKey.formatHexColorsFrom(themeColors))
            viewRoot
        }
    }
}
