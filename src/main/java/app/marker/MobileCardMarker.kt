/*
 * Turns list template items into bitmaps by drawing them through an SGV view built from the given
 * model. Construction runs initView, which inflates a holder layout and creates the SGV view with
 * UTC, compact mode and 24-hour settings, storing it as container. bindAndRender binds an item
 * into that view and then renders it. Unlike the base class, the measuring step falls back to
 * default dimensions when a measured size is zero.
 */
package app.marker

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import javax.inject.Provider
import app.resources2.R
import app.settings.props.CompactModeSettings
import app.sgv.button.EmptyStateView
import app.sgv.button.SgvViewFactory
import theme.ThemeColors
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

/**
 * A helper class used to convert mobile card items to bitmap
 */
open class MobileCardMarker(context:Context,
                            private val sgvModel: SGVModel,
                            themeColors: Provider<ThemeColors>,
                            private val mobileCardsPropertyProvider:CompactModeSettings,
private val appseeAnalyticsTrackerProvider: Provider<AppseeTracker>
) : BitmapMarker<EmptyStateView>(context,themeColors){

    /**
     * Running initView during construction sets container before any render call can reach it.
     */
    init {
        initView()
    }

    override fun renderMeasuredBitmap(): Bitmap? {
        val childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // When container is null this returns null instead of reaching the base size check that
        // throws.
        return container?.let { layout ->
            layout.measure(childWidthSpec, childHeightSpec)
            var width = layout.measuredWidth
            var height = layout.measuredHeight

            // If no measurement is retrieved, use the default
            if (width <= 0) {
                // getDimension gives pixels as a float, and toInt truncates it, so 120.7 becomes
                // 120.
                width = context.resources.getDimension(R.dimen.marker_default_width).toInt()
            }
            if (height <= 0) {
                height = context.resources.getDimension(R.dimen.marker_default_height).toInt()
            }

            // renderBitmap lays the view out again with the same bounds before drawing.
            layout.layout(0, 0, width, height)
            super.renderBitmap(width, height)
        }

    }

    open fun initView(){
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent and without attaching it. It only serves as the
        // parent of the SGV view and is not kept in a field.
        val layout = inflater.inflate(R.layout.bitmap_marker_container, null,false) as ViewGroup
        container = SgvViewFactory.createWithLayoutType(
            context,
            sgvModel,
            themeColors,
            mobileCardsPropertyProvider.isUtcEnabled(),
            mobileCardsPropertyProvider.isCompactMode(),
            if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true,
            SgvViewFactory.LayoutParamType.MATCH_BOTH,
            appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
        )
        // container now has the inflated layout as its parent, but only container itself is
        // measured and drawn.
        layout.addView(container)
    }

    open fun bindAndRender(item: ListTemplateItem): Bitmap? {
        // The item is bound with an empty map, and the freshly bound content is then measured and
        // rendered.
        container?.bind(item, emptyMap())
        return renderMeasuredBitmap()
    }
}
