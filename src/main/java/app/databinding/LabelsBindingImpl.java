/*
 * Finds the chip screen's views by id, passes them to the base class and tracks the theme colours
 * variable with a two-bit mask: 0x1 when themeColors is set and 0x2 for a full invalidate.
 * setThemeColors stores the value, sets its bit, notifies property observers and requests a
 * rebind. executeBindings only clears the mask, so no view changes here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.labels_fragment (LabelChipFragment): the layout has no expressions, so themeColors is only kept
 * (the fragment colours its chips and icons itself).
 */
public class LabelsBindingImpl extends LabelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retakePhotoTextView, 1);
        sViewsWithIds.put(R.id.labelsContainer, 2);
        sViewsWithIds.put(R.id.chipGroupLabels, 3);
        sViewsWithIds.put(R.id.typeEntryInsteadTextView, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LabelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LabelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ChipGroup) bindings[3]
            , (TextView) bindings[4]
            );
        // Links the root view to this binding for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 stands for no variable and only makes the first rebind run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is accepted, the same one that setThemeColors reports through
        // notifyPropertyChanged; a value of another type fails the cast with a ClassCastException.
        // Example: setVariable(162, colors) stores colors and returns true, while any other id
        // returns false and stores nothing.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding for that property are told of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the only work, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
