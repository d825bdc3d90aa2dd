package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a legend entry of a pie chart: its colour shape (or its pattern when charts are drawn accessibly), its label and its amount: the label and the amount in the theme's primary text colour.
 */
public class ChartLegendBindingImpl extends ChartLegendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legend_item, 0);
        sViewsWithIds.put(R.id.amount_label, 1);
        sViewsWithIds.put(R.id.accessible_legend_shape, 2);
        sViewsWithIds.put(R.id.legend_container, 3);
        sViewsWithIds.put(R.id.legend_label, 4);
        sViewsWithIds.put(R.id.legend_shape, 5);
    }

    public ChartLegendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChartLegendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.amountLabel.setTag(null);
        this.accessibleLegendShape.setTag(null);
        this.legendContainer.setTag(null);
        this.legendItem.setTag(null);
        this.legendLabel.setTag(null);
        this.legendShape.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeColors = mThemeColors;
        int primaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (themeColors != null) {
                    // read themeColors.primaryTextColor
                    primaryTextColor = themeColors.getPrimaryTextColor();
                }
        }
        // Without theme colors the texts keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {

            this.legendLabel.setTextColor(primaryTextColor);
            this.amountLabel.setTextColor(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
