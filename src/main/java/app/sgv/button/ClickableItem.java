package app.sgv.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import app.accessibility4.ViewUtils;
import theme.ThemeColors;

/**
 * One view of a server-described view tree: the view its model asks for (made by
 * {@link #createView}), the cell that fills it (named by the model's cell id) and the style that
 * overrides the cell's (named by its style id). A view with no model of a known type is an empty
 * view.
 */
public class ClickableItem {

    protected final Provider<ThemeColors> themeColors;
    protected LinearLayoutSGVModel.Orientation orientation;
    protected Cell cell;
    protected OverrideStyle overrideStyle;
    /** True when the bound action buttons give the view something to run. */
    protected boolean hasActions;

    private final Context context;
    private final SGVModel model;
    private final String selectedTextColor;
    private final String selectedBackgroundColor;
    private final String parentKey;
    private final View view;
    private boolean showBorder;
    private GradientDrawable appliedBackground;

    public ClickableItem(Context context) {
        this(context, null, null, null, null, null, null, null);
    }

    public ClickableItem(Context context, SGVModel model, LinearLayout.LayoutParams parentLayoutParams,
                         LinearLayoutSGVModel.Orientation orientation, Provider<ThemeColors> themeColors) {
        this(context, model, parentLayoutParams, orientation, null, null, null, themeColors);
    }

    /**
     * Makes the view and sets it up: its size (the model's width and height in dp, else the
     * parent's), its image and its own settings.
     */
    public ClickableItem(Context context, SGVModel model, LinearLayout.LayoutParams parentLayoutParams,
                         LinearLayoutSGVModel.Orientation orientation, String selectedTextColor,
                         String selectedBackgroundColor, String parentKey, Provider<ThemeColors> themeColors) {
        this.context = context;
        this.model = model;
        this.orientation = orientation;
        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.parentKey = parentKey;
        this.themeColors = themeColors;
        this.view = createView(context);
        view.setLayoutParams(createLayoutParams(parentLayoutParams));
        configureLayout();
        configureImage();
        setupView();
    }

    private LinearLayout.LayoutParams createLayoutParams(LinearLayout.LayoutParams parentLayoutParams) {
        LinearLayout.LayoutParams params = parentLayoutParams != null
                ? new LinearLayout.LayoutParams(parentLayoutParams)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (model != null && model.getWidth() > 0) params.width = dpToPixels(model.getWidth());
        if (model != null && model.getHeight() > 0) params.height = dpToPixels(model.getHeight());
        return params;
    }

    private int dpToPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The view of this item; a plain view unless a subclass makes its own.
     */
    protected View createView(Context context) {
        return new View(context);
    }

    /** Sets the view's size; subclasses with a fixed layout set their own. */
    protected void configureLayout() {
    }

    /** Sets up the image of views that show one. */
    protected void configureImage() {
    }

    /** Sets up the view once it is made: its background and border. */
    protected void setupView() {
        applyBackground();
    }

    public Context getContext() {
        return context;
    }

    public SGVModel getModel() {
        return model;
    }

    /** The model of a campaign card. */
    public SGVModel getCampaignModel() {
        return model;
    }

    public View getView() {
        return view;
    }

    public View getTextView() {
        return view;
    }

    public ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return view.getLayoutParams();
    }

    public Cell getCell() {
        return cell;
    }

    public String getCellId() {
        return model != null ? model.getCellId() : null;
    }

    public String getStyleId() {
        return model != null ? model.getStyleId() : null;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public boolean isEnabled() {
        return view.isEnabled();
    }

    public void setClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Fills the view from a decoration: its cells and override styles by id (with two of one id,
     * the last wins).
     */
    public void bindDecoration(SGVDecorationItem decoration, Map<String, String> themeMap) {
        Map<String, Cell> cells = null;
        Map<String, OverrideStyle> overrideStyles = null;
        if (decoration != null && decoration.getCells() != null) {
            cells = new HashMap<>();
            for (Cell c : decoration.getCells()) cells.put(c.getId(), c);
        }
        if (decoration != null && decoration.getOverrideStyles() != null) {
            overrideStyles = new HashMap<>();
            for (OverrideStyle s : decoration.getOverrideStyles()) overrideStyles.put(s.getId(), s);
        }
        bindCells(cells, overrideStyles, themeMap);
    }

    /** Takes this view's cell and style from the maps. */
    public void bindCells(Map<String, Cell> cells, Map<String, OverrideStyle> overrideStyles, Map<String, String> themeMap) {
        bindCell(cells != null ? cells.get(getCellId()) : null,
                overrideStyles != null ? overrideStyles.get(getStyleId()) : null, themeMap);
    }

    public void bindCell(Cell cell, OverrideStyle overrideStyle, Map<String, String> parentCellStyles) {
        this.cell = cell;
        this.overrideStyle = overrideStyle;
        bindViews();
        // Judged once the subclass has put the cell's text on the view.
        view.setVisibility(shouldShowText() ? View.VISIBLE : View.GONE);
    }

    /** Shows the bound cell; bindCell then hides the view when it has nothing to show. */
    protected void bindViews() {
    }

    /**
     * The action buttons the view's cells run; this view runs none of its own.
     */
    public void bindActionButton(Map<String, Cell> cells, List<ActionButtonModel> actionLists) {
    }

    /** A view that runs actions is announced as a button. */
    protected void bindAccessibility() {
        ViewCompat.setAccessibilityDelegate(view, !hasActions ? null : new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }

    protected boolean shouldShowText() {
        return true;
    }

    protected boolean isTextHidden() {
        return false;
    }

    protected boolean isButtonEnabled() {
        return isEnabled();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        applyBackground();
    }

    /** The border's colour; none unless a subclass draws one. */
    protected String getBorderColor() {
        return null;
    }

    /** Colours as the instance writes them may lack the leading '#'. */
    protected String normalizeColor(String color) {
        return color != null && !color.isEmpty() && !color.startsWith("#") ? "#" + color : color;
    }

    protected int resolveColor(String color, int defaultColor) {
        return ViewUtils.parseColor(normalizeColor(color), defaultColor);
    }

    /**
     * Draws the background: the selected background colour when the view is selected, and the
     * border when one is shown.
     */
    protected void applyBackground() {
        String borderColor = showBorder ? getBorderColor() : null;
        if (borderColor == null && selectedBackgroundColor == null) {
            if (appliedBackground != null && view.getBackground() == appliedBackground) view.setBackground(null);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        if (selectedBackgroundColor != null) {
            background.setColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{resolveColor(selectedBackgroundColor, Color.TRANSPARENT), Color.TRANSPARENT}));
        }
        if (borderColor != null) {
            background.setStroke(dpToPixels(1), resolveColor(borderColor, Color.GRAY));
        }
        appliedBackground = background;
        view.setBackground(background);
    }

    /** A rounded background of the given colour; the radius is in dp. */
    protected void setBackgroundWithRadius(int color, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dpToPixels(cornerRadius));
        String borderColor = showBorder ? getBorderColor() : null;
        if (borderColor != null) {
            background.setStroke(dpToPixels(1), resolveColor(borderColor, Color.GRAY));
        }
        view.setBackground(background);
    }
}
