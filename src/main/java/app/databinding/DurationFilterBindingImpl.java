/*
 * Writes a duration filter's title into the row and leaves every other view to outside code.
 * bindFilter and bindTheme, reached directly or through setVariable, store their value, set a
 * dirty bit, notify observers and request a rebind. executeBindings takes the bits and rewrites
 * the title when the filter bit or the full bit is set. The theme is stored and flagged, but no
 * view reads it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_duration_filter (the filter screen's cells): the filter's title; the holder sets the start and end durations itself. Dirty bits 0x1 filter, 0x2 theme, 0x4 a full invalidation.
 */
public class DurationFilterBindingImpl extends DurationFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are found by id. Slot 0, the root, comes from its tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.startValue, 2);
        sViewsWithIds.put(R.id.endValue, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.fromDurationLabel, 5);
        sViewsWithIds.put(R.id.horizontalSeparator, 6);
        sViewsWithIds.put(R.id.toDurationLabel, 7);
    }

    public DurationFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DurationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the filter is read, not observed, so a title change inside the same
        // filter needs another bindFilter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in the 0x5 mask, so the first pass writes the title.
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
        // Id 902 routes to the filter and id 160 to the theme. A value of the wrong type fails its
        // cast.
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter) variable);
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
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter filter) {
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
            // Bit 0x2 is outside the 0x5 mask, so a theme change alone schedules a pass that
            // changes no view.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding receive the same id that setVariable takes for the theme.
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
            // Copying and clearing under the lock keeps any bits set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: bits 0x2 alone give 0x2 & 0x5 == 0, so the title stays. Bits 0x1 give a
            // nonzero result, so the title becomes the filter's title, or null when there is no
            // filter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mFilter != null ? mFilter.getTitle() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
