/*
 * Binds one slider filter cell, and the only view it writes is the title text in slot 3, filled
 * from the filter's title. Each setter stores its variable, sets its dirty bit under the object
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and writes the title when the filter bit or the full-invalidation bit is set. The theme is
 * stored and marked dirty, but it changes no view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_slider_filter (the filter screen's cells): the filter's title; the holder sets the slider and its range text itself. Dirty bits 0x1 filter, 0x2 theme, 0x4 a full invalidation.
 */
public class SliderFilterBindingImpl extends SliderFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by view id. Slot 0, the root, and slot 3, the title text, are
        // found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.valueText, 2);
    }

    @NonNull
    private final android.widget.TextView mboundView3;

    public SliderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree. The private constructor
        // casts each slot by position, so the indices must match sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SliderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jaygoo.widget.RangeSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass writes the title even if no filter is
        // ever bound.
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
        // 902 and 160 are the same ids the typed setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller learns this layout has no such variable.
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter) variable);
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
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the filter bit plus the full-invalidation bit. Example: right after construction
        // the flags are 0x4, 0x4 & 0x5 is nonzero, and with no filter bound the title is set to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mFilter != null ? mFilter.getTitle() : null);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x4 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
