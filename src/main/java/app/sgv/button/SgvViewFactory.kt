/*
 * Turns a tree of server-described SGV models into Android views. The create variants all call
 * createRoot. It wraps the result in an EmptyStateView sized by a LayoutParamType and asks
 * createView for the root model's view. It then converts the model's margins into padding on that
 * view. createView picks a concrete view class from the model's type and passes down colors,
 * parent key, server properties, date/time display flags and the analytics provider, each to the
 * branches that take them.
 */
package app.sgv.button

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.accessibility4.dpToPixels
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ExpandableTextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.rest.models.sgv.views.SelectOneSGVModel
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import theme.ThemeColors
import javax.inject.Provider
import java.util.Locale

class SgvViewFactory {
    companion object {
        /**
         * Simplest entry point: the date/time flags, layout type, selected colors, parent key and
         * server properties all take createRoot's defaults.
         */
        @JvmStatic
        fun create(
                context: Context,
                model: SGVModel?,
                themeColors: Provider<ThemeColors>,
                appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
        ): EmptyStateView {
            return createRoot(context, model, themeColors, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        /**
         * Like create but with explicit date/time display flags; the root keeps the MATCH_WIDTH
         * layout params.
         */
        @JvmStatic
        fun createWithFlags(
                context: Context,
                model: SGVModel?,
                themeColors: Provider<ThemeColors>,
                showDateTimeInUTCEnabled: Boolean,
                showDateTimeSeconds: Boolean,
                showTimeIn24HourFormat: Boolean,
                appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
        ): EmptyStateView {
            return createRoot(context, model, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        /**
         * Adds a choice of root layout params on top of the date/time flags; selected colors,
         * parent key and server properties stay null.
         */
        @JvmStatic
        fun createWithLayoutType(
                context: Context,
                model: SGVModel?,
                themeColors: Provider<ThemeColors>,
                showDateTimeInUTCEnabled: Boolean,
                showDateTimeSeconds: Boolean,
                showTimeIn24HourFormat: Boolean,
                rootSGVLayoutParamType: LayoutParamType,
                appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
        ): EmptyStateView {
            return createRoot(context, model, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, rootSGVLayoutParamType, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        /**
         * Defaults are seconds shown, UTC and 24-hour display off, MATCH_WIDTH root params, and
         * null colors, parent key and server properties. The tracker provider has no default, so
         * callers relying on the defaults pass it by name, as the three wrappers do.
         */
        @JvmStatic
        fun createRoot(
                context: Context,
                rootSGVModel: SGVModel?,
                themeColors: Provider<ThemeColors>,
                showDateTimeInUTCEnabled: Boolean = false,
                showDateTimeSeconds: Boolean = true,
                showTimeIn24HourFormat: Boolean = false,
                rootSGVLayoutParamType: LayoutParamType = LayoutParamType.MATCH_WIDTH,
                selectedTextColor: String? = null,
                selectedBackgroundColor: String? = null,
                parentKey: String? = null,
                serverPropertiesRepo: ServerPropertiesPreferences? = null,
                appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
        ): EmptyStateView {
            val rootView = EmptyStateView(context)
            // Each enum constant holds a single LayoutParams object, which every root of that type
            // receives. The child gets its own LinearLayout.LayoutParams copied from it, and a
            // null orientation because it has no parent linear layout.
            rootView.layoutParams = rootSGVLayoutParamType.layoutParams
            // add the root view
            rootView.setRootSGView(createView(
                context,
                rootSGVModel,
                LinearLayout.LayoutParams(rootView.layoutParams),
                null,
                selectedTextColor,
                selectedBackgroundColor,
                parentKey,
                serverPropertiesRepo,
                    themeColors,
                    showDateTimeInUTCEnabled,
                    showDateTimeSeconds,
                    showTimeIn24HourFormat,
                    appseeAnalyticsTrackerProvider
                ))
            // createView itself does not call applyMargins, so here only the root view gets the
            // margin-to-padding conversion.
            applyMargins(rootView.rootSGView)
            return rootView
        }

        // Applies the model's margins as padding of the content view, mirrored for right-to-left locales.
        private fun applyMargins(
            sgView: ClickableItem
        ) {
            // Leaves the view unchanged when it has no model.
            val model = sgView.model ?: return
            // Media images, media videos and videos get no horizontal inset by default; every
            // other type gets 16 dp. The default fills only left and right, while top and bottom
            // fall back to 0.
            val defaultMargin = when (model.type) {
                SGVType.MEDIA_IMAGE, SGVType.MEDIA_VIDEO, SGVType.VIDEO -> 0
                else -> 16
            }
            val margin = model.margin
            // Values go through dpToPixels and toInt(). For example, a TEXT model without margin
            // gets 16 dp left and right and 0 top and bottom, while a MEDIA_IMAGE without margin
            // gets 0 on all four sides.
            val marginLeft = (margin?.left ?: defaultMargin).dpToPixels().toInt()
            val marginRight = (margin?.right ?: defaultMargin).dpToPixels().toInt()
            val marginTop = margin?.let { it.top.dpToPixels().toInt() } ?: 0
            val marginBottom = margin?.let { it.bottom.dpToPixels().toInt() } ?: 0

            // Existing margins on the view's layout params are zeroed, so the inset exists only
            // once, as padding.
            sgView.marginLayoutParams.setMargins(
                0,0,0,0
            )
            // Direction comes from the default locale rather than from the view's resolved layout
            // direction.
            val ltr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR

            if (ltr) {
                sgView.view.setPadding(
                    marginLeft,marginTop,marginRight,marginBottom
                )
            }  else {
                // In right-to-left locales the sides swap. For example, left 8 and right 24 give
                // 24 px-converted padding on the physical left and 8 on the right.
                sgView.view.setPadding(
                    marginRight,marginTop,marginLeft,marginBottom
                )
            }

        }

        /**
         * Creates a view based on the type of the specified sgvModel.
         */
        @JvmStatic
        fun createView(
                context: Context,
                sgvModel: SGVModel?,
                parentLayoutParams: LinearLayout.LayoutParams?,
                orientation: LinearLayoutSGVModel.Orientation?,
                selectedTextColor: String?,
                selectedBackgroundColor: String?,
            parentKey: String?,
            serverPropertiesRepo: ServerPropertiesPreferences?,
            themeColors: Provider<ThemeColors>,
                showDateTimeInUTCEnabled: Boolean,
                showDateTimeSeconds: Boolean,
            showTimeIn24HourFormat: Boolean,
            appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
        ): ClickableItem {
            // A null model still yields a view: a bare ClickableItem built from the context alone.
            if (sgvModel == null) {
                return ClickableItem(context)
            }

            // Each model is cast to the class for its type, so a model whose type and class
            // disagree fails here with ClassCastException. Layout, expandable-text and select-one
            // views get the analytics tracker provider. Button, sources and text views get the
            // colors and date/time flags but no tracker.
            return when (sgvModel.type) {
                // LINEAR_LAYOUT and EXPANDABLE_TEXT are the two branches handed every argument
                // createView received.
                SGVType.LINEAR_LAYOUT -> SGVRootView(
                    context,
                    sgvModel as com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel,
                    parentLayoutParams,
                    orientation,
                    selectedTextColor,
                    selectedBackgroundColor,
                    parentKey,
                    serverPropertiesRepo,
                    themeColors,
                        showDateTimeInUTCEnabled,
                        showDateTimeSeconds,
                        showTimeIn24HourFormat,
                    appseeAnalyticsTrackerProvider
                )
                // BUTTON and SOURCES both take a ButtonSGVModel but build different classes,
                // ButtonCellView and ButtonSgvView.
                SGVType.BUTTON -> ButtonCellView(
                        context, sgvModel as ButtonSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor,
                    parentKey,
                    serverPropertiesRepo,
                    themeColors,
                        showDateTimeInUTCEnabled,
                        showDateTimeSeconds,
                        showTimeIn24HourFormat
                )
                    // SelectOne Mobile View:
                SGVType.SELECT_ONE -> RatingSelectOneView(
                    context, sgvModel as SelectOneSGVModel, parentLayoutParams, orientation, themeColors, appseeAnalyticsTrackerProvider
                )
                // HTML_TEXT and TEXT share one view class and one model cast.
                SGVType.HTML_TEXT, SGVType.TEXT -> TextCellView(
                        context, sgvModel as TextSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor,
                    parentKey,
                    serverPropertiesRepo,
                    themeColors,
                        showDateTimeInUTCEnabled,
                        showDateTimeSeconds,
                        showTimeIn24HourFormat
                )
                SGVType.SOURCES -> ButtonSgvView(
                    context, sgvModel as ButtonSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor,
                    parentKey,
                    serverPropertiesRepo,
                    themeColors,
                    showDateTimeInUTCEnabled,
                    showDateTimeSeconds,
                    showTimeIn24HourFormat
                )
                SGVType.EXPANDABLE_TEXT -> ExpandableTextView(context, sgvModel as ExpandableTextSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor,
                    parentKey,
                    serverPropertiesRepo,
                    themeColors,
                        showDateTimeInUTCEnabled,
                        showDateTimeSeconds,
                        showTimeIn24HourFormat, appseeAnalyticsTrackerProvider)
                // Image and media views get neither selected colors nor date/time flags.
                // VideoView, CampaignVideoView and CampaignImageView also get no parent layout
                // params.
                SGVType.IMAGE -> ImageView(context, sgvModel as ImageSGVModel, parentLayoutParams, orientation, parentKey, themeColors)
                SGVType.VIDEO -> VideoView(context, sgvModel as VideoSGVModel, orientation, parentKey, themeColors)
                SGVType.MEDIA_VIDEO -> CampaignVideoView(context, sgvModel as CampaignVideoSGVModel, orientation, parentKey, themeColors)
                SGVType.MEDIA_IMAGE -> CampaignImageView(context, sgvModel as CampaignImageSGVModel, orientation, parentKey, themeColors)
                else ->
                    // default to a base view for any other type
                    ClickableItem(context, sgvModel, parentLayoutParams, orientation, themeColors)
            }
        }
    }

    /**
     * Fixed width/height pairs used for the root EmptyStateView.
     */
    enum class LayoutParamType(val layoutParams: ViewGroup.LayoutParams) {
        /**
         * MATCH_WIDTH, the createRoot default, fills the parent horizontally and wraps content
         * vertically; MATCH_HEIGHT is the reverse.
         */
        MATCH_WIDTH(ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)), MATCH_HEIGHT(
            ViewGroup.LayoutParams(
                WRAP_CONTENT,
                MATCH_PARENT
            )
        ),
        MATCH_BOTH(ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
}
