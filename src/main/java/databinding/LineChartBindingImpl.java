/*
 * Keeps the chart card's colours in step with the theme. setThemeColors and setIsDark store their
 * value, set a dirty bit and schedule a pass. When themeColors or a full invalidation is pending,
 * executeBindings paints the card background and the title from the stored ThemeColors. The chart,
 * the legend list and the error text are exposed for the holder, but nothing here binds them, and
 * isDark is stored and flagged but no view reads it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the data visualization section's line chart card: the card in the theme's card background, the title in its primary text colour.
 */
public class LineChartBindingImpl extends LineChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.lineChartCard, 1);
        sViewsWithIds.put(R.id.lineChartContainer, 2);
        sViewsWithIds.put(R.id.lineChartTitle, 3);
        sViewsWithIds.put(R.id.lineChart, 4);
        sViewsWithIds.put(R.id.legendsLineChartRecyclerView, 5);
        sViewsWithIds.put(R.id.errorMessageView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LineChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all filled by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LineChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        setRootTag(root);
        // Sets only the full-invalidation bit and schedules the first pass; while themeColors is
        // still null, that pass changes no colour.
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
        // Always false, so neither value can be set by variable id, only through the typed setters
        // below.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No property change is announced here; only a pass is scheduled.
        super.requestRebind();
    }

    @Override
    public void setIsDark(@Nullable Boolean IsDark) {
        this.mIsDark = IsDark;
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
            // Read and reset under the same lock the setters use, so a bit set during a pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the rest of the pass works on that one value.
        theme.ThemeColors themeColors = mThemeColors;
        Boolean isDark = mIsDark;
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
            this.lineChartCard.setCardBackgroundColor(themeColors.getCardBackgroundColor());
            this.lineChartTitle.setTextColor(themeColors.getPrimaryTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): isDark
        flag 2 (0x4L): null
    flag mapping end*/
}
