package app.sgv.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.accessibility4.ViewUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.HashMap;
import java.util.Map;

/**
 * The frame that holds a server-described view tree ({@link SgvViewFactory#createRoot}): it
 * fills the tree from an item's cells and action buttons and tells a listener when a button or
 * rating in it is tapped.
 */
public class EmptyStateView extends FrameLayout {

    private ClickableItem rootSGView;

    public EmptyStateView(Context context) {
        super(context);
    }

    public void setRootSGView(ClickableItem rootSGView) {
        this.rootSGView = rootSGView;
        removeAllViews();
        addView(rootSGView.getView());
    }

    public ClickableItem getRootSGView() {
        return rootSGView;
    }

    /**
     * Fills the tree from the item's cells and styles; an SGV item's buttons become the actions of
     * the views whose cells name them.
     */
    public void bind(SGVDecorationItem item, Map<String, String> themeMap) {
        bindDecoration(item, themeMap);
        if (item instanceof SGVItem) {
            Map<String, Cell> cells = new HashMap<>();
            if (item.getCells() != null) {
                for (Cell cell : item.getCells()) cells.put(cell.getId(), cell);
            }
            rootSGView.bindActionButton(cells, ((SGVItem) item).getButtons());
        }
    }

    public void bindDecoration(SGVDecorationItem item, Map<String, String> themeMap) {
        rootSGView.bindDecoration(item, themeMap);
    }

    /**
     * Outlines the tree with a 1 dp border in the given colour; null removes the border.
     */
    public void setBorder(@Nullable String color) {
        if (color == null) {
            setForeground(null);
            return;
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(getResources().getDisplayMetrics().density), ViewUtils.parseColor(color, 0));
        setForeground(border);
    }

    /**
     * Tells the listener of taps on the tree's buttons and ratings, with the action buttons each
     * runs.
     */
    public void setOnSGVIewClickListener(OnSGVIewClickListener<ClickableItem> listener) {
        setListener(rootSGView, listener);
    }

    private void setListener(ClickableItem item, OnSGVIewClickListener<ClickableItem> listener) {
        if (item instanceof SGVRootView) {
            for (ClickableItem child : ((SGVRootView) item).getChildViews()) setListener(child, listener);
        } else if (item instanceof ButtonCellView) {
            ((ButtonCellView) item).setOnButtonClickListener(listener == null ? null : listener::onItemClicked);
        } else if (item instanceof RatingSelectOneView) {
            ((RatingSelectOneView) item).setOnItemClickListener(listener == null ? null : listener::onItemClicked);
        }
    }
}
