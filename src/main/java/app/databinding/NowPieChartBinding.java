/*
 * Colours the centre texts of the pie chart from an observed theme LiveData: the total gets the
 * primary text colour and its label the secondary one. setThemeColors registers the LiveData in
 * slot 0, and both the setter and later value changes set bit 0x1 and request a rebind.
 * executeBindings takes the bits, reads the current theme value and sets both colours. The chart
 * itself is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the pie and donut visualization: the total in the theme's primary text colour, its label
 * in the secondary one.
 */
public class NowPieChartBinding extends FragmentNowPieChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 receive the centre container, the chart, the total and its label; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.center_text_container, 1);
        sViewsWithIds.put(R.id.pie_chart, 2);
        sViewsWithIds.put(R.id.total_count_tv, 3);
        sViewsWithIds.put(R.id.total_label_tv, 4);
    }

    public NowPieChartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NowPieChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and falls inside mask 0x3.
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
        // There are no BR ids to match, so every variable id is rejected; callers use
        // setThemeColors directly.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering moves the observer onto the new LiveData; null drops it.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the slot 0 LiveData (fieldId 0) marks the theme as dirty; anything else
        // returns false and leaves the flags unchanged.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColorsLiveData = mThemeColors;
        // The value is read once per pass, so both texts take their colours from the same theme.
        ThemeColors themeColors = themeColorsLiveData != null ? themeColorsLiveData.getValue() : null;
        // Without theme colors the texts keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            this.totalCountTv.setTextColor(themeColors.getTextPrimary());
            this.totalLabelTv.setTextColor(themeColors.getTextSecondary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
