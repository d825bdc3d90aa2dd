/*
 * Binds two texts and one color of the header card from four setter-fed variables. The constructor
 * maps fourteen views, ties the binding to the root and schedules a full bind. Each setter stores
 * its value, sets its own dirty bit and requests a rebind, and executeBindings later reads and
 * clears the bits and updates only the views whose inputs changed. Nothing is observed:
 * setVariable accepts no id and onFieldChange ignores every change, so values arrive only through
 * the typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a performance analytics header card: the data source label over the latest score (name), the label in the
 * theme's secondary text colour; the adapter fills the change, dates, target and gap.
 */
public class IndicatorHeaderItemBindingImpl extends IndicatorHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is found by its layout tag (slot 0), the texts bound to variables by their binding tags, the
        // other views by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the base constructor's parameter order, so an entry here and the
        // cast on the same index in the constructor must change together.
        sViewsWithIds.put(R.id.accessible_shape, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.label1, 3);
        sViewsWithIds.put(R.id.value_text_view, 4);
        sViewsWithIds.put(R.id.target_and_gap_container, 5);
        sViewsWithIds.put(R.id.arrow_text_view, 6);
        sViewsWithIds.put(R.id.change_data_container, 7);
        sViewsWithIds.put(R.id.change_empty_state_text_view, 8);
        sViewsWithIds.put(R.id.change_text_view, 9);
        sViewsWithIds.put(R.id.from_date_text_view, 10);
        sViewsWithIds.put(R.id.date_text_view, 11);
        sViewsWithIds.put(R.id.target_text_view, 12);
        sViewsWithIds.put(R.id.gap_text_view, 13);
    }

    public IndicatorHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IndicatorHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData or observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            );
        this.ChartHeaderCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, which every mask in executeBindings includes, so
                // the first pass sets all bound views.
                mDirtyFlags = 0x10L;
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
        // Returns false for every id, so a generic setVariable call never sets anything; callers
        // must use the typed setters.
        return false;
    }

    @Override
    public void setCustomTheme(@Nullable theme.ThemeColors customTheme) {
        this.mCustomTheme = customTheme;
        // Only bit 0x1 is set, so the next pass recolors the label but leaves both texts alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsDarkTheme(@Nullable boolean isDarkTheme) {
        this.mIsDarkTheme = isDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setDataSourceLabel(@Nullable String dataSourceLabel) {
        this.mDataSourceLabel = dataSourceLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Reading and clearing under the lock means setter calls made during this pass set new
        // bits and are applied by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors customTheme = mCustomTheme;
        String dataSourceLabel = mDataSourceLabel;
        String name = mName;
        // Example: after setDataSourceLabel only, the bits are 0x4; 0x4 & 0x14 is nonzero so
        // label1 is set, while 0x4 & 0x18 and 0x4 & 0x11 are both 0.
        if ((dirtyFlags & 0x14L) != 0) {
            // The adapter leaves the view untouched when the new text equals the current one, and
            // a null label clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, dataSourceLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, name);
        }
        // Without theme colors the label keeps its color.
        if ((dirtyFlags & 0x11L) != 0 && customTheme != null) {
            this.label1.setTextColor(customTheme.getTextSecondary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customTheme
        flag 1 (0x2L): isDarkTheme
        flag 2 (0x4L): dataSourceLabel
        flag 3 (0x8L): name
        flag 4 (0x10L): null
    flag mapping end*/
}
