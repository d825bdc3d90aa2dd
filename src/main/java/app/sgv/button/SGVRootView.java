/*
 * Builds a linear row or column from a LinearLayoutSGVModel. The constructor maps the model's
 * orientation onto the LinearLayout. It then has SgvViewFactory make one view per child model,
 * passing on this layout's orientation, colours, parent key and date and time settings. The
 * children are kept in childViews, which EmptyStateView walks to set click listeners. Binding
 * cells or action buttons binds this layout first and then each child with the same maps, so each
 * view in the tree finds its own cell by id.
 */
package app.sgv.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import theme.ThemeColors;

/**
 * A row or column of server-described views: each child is made by {@link SgvViewFactory} in
 * this layout's orientation, and takes its own cell from what the layout is bound to.
 */
public class SGVRootView extends ClickableItem {

    /**
     * Filled once, in the constructor, in the model's order, which matches the order in which
     * views are added to the layout.
     */
    private final List<ClickableItem> childViews = new ArrayList<>();

    public SGVRootView(Context context, LinearLayoutSGVModel model, LinearLayout.LayoutParams parentLayoutParams,
                       LinearLayoutSGVModel.Orientation parentOrientation, String selectedTextColor,
                       String selectedBackgroundColor, String parentKey, ServerPropertiesPreferences serverPropertiesRepo,
                       Provider<ThemeColors> themeColors, boolean showDateTimeInUTCEnabled, boolean showDateTimeSeconds,
                       boolean showTimeIn24HourFormat, Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
        super(context, model, parentLayoutParams, parentOrientation, selectedTextColor, selectedBackgroundColor, parentKey, themeColors);
        // The cast holds because createView below makes a LinearLayout, and the base constructor
        // has already called it.
        LinearLayout layout = (LinearLayout) getView();
        // Any orientation other than HORIZONTAL, including null, gives a vertical layout.
        layout.setOrientation(model.getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL
                ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (SGVModel childModel : model.getChildren()) {
            // Children get null parent layout params. The orientation passed is this layout's own,
            // not the parentOrientation this layout received.
            ClickableItem child = SgvViewFactory.createView(context, childModel, null, model.getOrientation(),
                    selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo, themeColors,
                    showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, appseeAnalyticsTrackerProvider);
            childViews.add(child);
            // The child's view is added in the same step as its ClickableItem, so childViews and
            // the layout's children stay in the same order.
            layout.addView(child.getView());
        }
    }

    @Override
    protected View createView(Context context) {
        return new LinearLayout(context);
    }

    public List<ClickableItem> getChildViews() {
        return childViews;
    }

    @Override
    public void bindCells(Map<String, Cell> cells, Map<String, OverrideStyle> overrideStyles, Map<String, String> themeMap) {
        super.bindCells(cells, overrideStyles, themeMap);
        for (ClickableItem child : childViews) {
            // Each child gets the full maps, not a subset. A child whose cell id has no entry is
            // bound with a null cell.
            child.bindCells(cells, overrideStyles, themeMap);
        }
    }

    @Override
    public void bindActionButton(Map<String, Cell> cells, List<ActionButtonModel> actionLists) {
        super.bindActionButton(cells, actionLists);
        // The base call does nothing, so any action buttons are taken up by the children alone.
        for (ClickableItem child : childViews) {
            child.bindActionButton(cells, actionLists);
        }
    }
}
