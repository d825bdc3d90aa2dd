/*
 * Applies the theme to the line chart card. setThemeModel stores the colours and sets bit 0x1, and
 * the next pass paints the card's background and the title's text colour. The chart, list and
 * error views are only found here and passed to LineChartCardBinding for callers to fill. No
 * variable is observed, so new colours need another setter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the homepage's line chart card (row_chart_line, as DataBinderMapperImpl names its class): the card in the theme's primary background, the title in its primary text colour.
 */
public class RowChartLineBinding extends LineChartCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // The root card has an id too, so it is also listed and lands in slot 0.
        sViewsWithIds.put(R.id.line_chart_card, 0);
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.line_chart_title, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.list_view, 5);
        sViewsWithIds.put(R.id.error_message_view, 6);
    }

    public RowChartLineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card and the six views found by id under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowChartLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because neither variable is observable; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        // Clears the card's layout tag before setRootTag stores this binding on the root.
        this.lineChartCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // No variable ids are handled; the typed setters are the only way in.
        return false;
    }

    @Override
    public void setThemeModel(@Nullable theme.ThemeColors ThemeModel) {
        // Replacing the theme schedules a pass, and the 0x5 mask in executeBindings picks up this
        // bit.
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Flags are read and cleared together under the lock, so bits set during the pass stay
            // for the next one.
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeModel = mThemeModel;
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x5L) != 0 && themeModel != null) {

            // Reached for bit 0x1 (new theme) or 0x4 (full refresh). Example: after the
            // constructor the flags are 0x4, but with no theme yet the block is skipped; the first
            // setThemeModel leaves 0x1, and 0x1 & 0x5 = 0x1, so the colours are applied.
            this.lineChartCard.setCardBackgroundColor(themeModel.getBackgroundPrimary());
            this.lineChartTitle.setTextColor(themeModel.getTextPrimary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeModel
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
