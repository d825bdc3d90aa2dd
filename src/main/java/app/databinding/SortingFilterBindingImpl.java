/*
 * Binds a sorting cell, and only the title string reaches a view: the tagged text view in slot 2.
 * Title, filter and theme each have a setter that stores the value, sets its bit under the lock,
 * notifies that id and requests a rebind. executeBindings takes and clears all bits at once and
 * rewrites the title when the title bit or the full-invalidation bit is set. Filter or theme
 * changes on their own leave the views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_sort_filter (the filter screen's cells): the title it is handed; the holder shows the indicator itself. Dirty bits 0x1 title, 0x2 filter, 0x4 theme, 0x8 a full invalidation.
 */
public class SortingFilterBindingImpl extends SortingFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
    }

    @NonNull
    private final android.widget.TextView mboundView2;

    public SortingFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the indicator found by id, and 2 is the title text
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SortingFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tag used to locate this view during mapping.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment overwrites the flags rather than ORing into them. 0x8 is in
            // executeBindings' mask, so it alone causes a full rewrite.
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
        // 165, 902 and 160 match the ids notified by bindTitle, bindFilter and bindTheme. A value
        // of another type under one of these ids fails its cast with ClassCastException.
        if (165 == variableId) {
            bindTitle((java.lang.String) variable);
        }
        else if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting) variable);
        }
        else if (160 == variableId) {
            bindTheme((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(902);
        super.requestRebind();
    }

    @Override
    public void bindTheme(@Nullable theme.ThemeColors theme) {
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter running during this pass sets a fresh
        // bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the title bit plus the full-invalidation bit. Example: bindFilter alone leaves
        // 0x2, 0x2 & 0x9 is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): filter
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
    flag mapping end*/
}
