/*
 * Connects a row_box_filter view tree to BoxFilterBinding and keeps one bit per variable in a
 * dirty word. bindFilter and bindTheme, reached directly or through setVariable, each store their
 * value, set their bit, notify the property and request a rebind. executeBindings swaps the word
 * to zero. It writes the filter's title into the title view only when the filter bit or the
 * full-invalidation bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_box_filter (the filter screen's cells): the filter's title; the holder sets the boxes and the currency itself. Dirty bits 0x1 filter, 0x2 theme, 0x4 a full invalidation.
 */
public class BoxFilterBindingImpl extends BoxFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and these eight ids take slots 1 to 8, hence nine slots in
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBoxMin, 1);
        sViewsWithIds.put(R.id.searchBoxMax, 2);
        sViewsWithIds.put(R.id.currencyStart, 3);
        sViewsWithIds.put(R.id.currencyEnd, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.fromDateTextView, 6);
        sViewsWithIds.put(R.id.horizontalSeparator, 7);
        sViewsWithIds.put(R.id.toDateTextView, 8);
    }

    public BoxFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BoxFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass includes the title write.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 902 and 160 are the ids that the two bind methods notify with; an unknown id returns
        // false.
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter) variable);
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
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the filter property hear of the change before the rebind is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set after this swap are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 joins the filter bit 0x1 and the full-invalidation bit 0x4. For example, bindTheme
        // alone leaves 0x2, and 0x2 & 0x5 is 0, so the title is not rewritten. bindFilter leaves
        // 0x1, which passes.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null filter passes null here, which clears the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mFilter != null ? mFilter.getTitle() : null);
        }
    }

    /**
     * All bits stay set until the constructor body runs invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
