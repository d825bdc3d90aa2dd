/*
 * Shows a filter cell's title and its value. Each of the three setters stores its value, marks its
 * own dirty bit, notifies property listeners and requests a rebind, and setVariable routes a
 * variable id to those same setters. executeBindings takes and clears the pending bits. It updates
 * the title when the filter bit or the full-invalidation bit is set, and it updates the value text
 * when the filter, default-text or full-invalidation bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_cell_filter (the filter screen's cells): the filter's title and its picked value or the default text. Dirty bits 0x1 filter, 0x2 theme, 0x4 defaultText, 0x8 a full invalidation.
 */
public class FallbackFilterBindingImpl extends FallbackFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map stays empty: no view here is looked up by id, and all of them come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FallbackFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: the root at index 0 and the two text views at indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FallbackFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the bound values are plain objects, so onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own triggers both text updates, because it is part of both masks, 0x9 and
            // 0xd.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // These numbers are the same property ids that the setters pass to notifyPropertyChanged.
        // Any other id returns false, which tells the caller the variable was not taken here.
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel) variable);
        }
        else if (160 == variableId) {
            bindTheme((theme.ThemeColors) variable);
        }
        else if (906 == variableId) {
            bindDefaultText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding hear of the new filter at once, while the views
        // follow when the scheduled rebind runs.
        notifyPropertyChanged(902);
        super.requestRebind();
    }

    @Override
    public void bindTheme(@Nullable theme.ThemeColors theme) {
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void bindDefaultText(@Nullable java.lang.String defaultText) {
        this.mDefaultText = defaultText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(906);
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
            // Snapshot and clear the bits under the lock, so bits set by a setter during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the filter bit 0x1 plus the full bit 0x8; a null filter clears the title.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mFilter != null ? mFilter.getTitle() : null);
        }
        // 0xd adds the default-text bit 0x4 to that mask. For example, calling only
        // bindDefaultText leaves the flags at 0x4; then 0x4 & 0x9 = 0 and 0x4 & 0xd = 0x4, so only
        // the value line is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            // The first picked value, or the default text while nothing is picked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
                mFilter != null && mFilter.isSelected() ? mFilter.getSelectedItemPosition(0) : mDefaultText);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): defaultText
        flag 3 (0x8L): null
    flag mapping end*/
}
