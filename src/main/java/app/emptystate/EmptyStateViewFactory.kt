/*
 * Builds an empty-state view from an EmptyStateModel: SgvViewFactory creates a full-width root
 * from the model's item view, then the model's empty-state item is bound to it with the formatted
 * theme hex colors. Item clicks go through an ActionDispatcher to the caller's
 * ActionClickListener. createView returns null when the context, item view or empty-state item is
 * missing.
 */
package app.emptystate

import android.content.Context
import android.view.View
import app.di.factories.ThemeColorKey
import app.settings.props.CompactModeSettings
import app.sgv.button.ClickableItem
import app.sgv.button.EmptyStateView
import app.sgv.button.SgvViewFactory
import com.zennetec.mobilesky.utils.ActionDispatcher
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import theme.ThemeColors

/**
 * Factory for creating and configuring EmptyStateView instances.
 */
class EmptyStateViewFactory(
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AnalyticsEventTracker>,
) {
    /**
     * Listener interface for action button clicks in the factory context.
     */
    interface ActionClickListener {
        fun onActionClicked(actionModel: com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel)
    }

    /**
     * Creates an EmptyStateView for the given model and context.
     * Returns null if any required data is missing.
     */
    fun createView(
        emptyStateModel: EmptyStateModel,
        context: Context?,
        actionButtonClickListener: ActionClickListener
    ): View? {
        if (context == null) return null

        // The item view holds the root layout model, so without it there is nothing to build.
        val itemView = emptyStateModel.getItemView() ?: return null

        val emptyStateView: EmptyStateView = SgvViewFactory.createRoot(
            context = context,
            rootSGVModel = itemView.rootView,
            themeColors = themeColors,
            showTimeIn24HourFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // When the device setting is honored, the 24-hour flag follows the system clock
                // format, e.g. false on a device set to 12-hour time.
                android.text.format.DateFormat.is24HourFormat(context)
            } else {
                // Otherwise times are always shown in 24-hour format.
                true
            },
            rootSGVLayoutParamType = SgvViewFactory.LayoutParamType.MATCH_WIDTH,
            appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
        )

        // This is checked after the root is created, so a missing item discards the view that was
        // already built.
        val emptyStateItem = emptyStateModel.getEmptyStateItem() ?: return null

        emptyStateView.bind(emptyStateItem, ThemeColorKey.formatHexColorsFrom(themeColors))
        emptyStateView.setOnSGVIewClickListener(object : OnSGVIewClickListener<ClickableItem> {
            override fun onItemClicked(item: ClickableItem, actionButtons: List<ActionButtonModel>) {
                // A new dispatcher is made per click, and only the action model reaches the
                // listener because the callback's second argument is ignored.
                ActionDispatcher().invokeFirstAction(actionButtons) { actionModel, _ ->
                    actionButtonClickListener.onActionClicked(actionModel)
                }
            }
        })

        return emptyStateView
    }
}
