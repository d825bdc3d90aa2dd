/*
 * Turns the five date filter variables into view updates using dirty bits. Each setter, whether
 * called directly or routed through setVariable by its id, stores the value, ORs in its bit under
 * the lock, notifies the property and requests a rebind. executeBindings later takes and clears
 * all bits at once and rewrites only the views whose mask matches. Every mask includes the
 * full-rebind bit, so the first pass after construction writes the title, the end time's
 * visibility, the summary's activation and both hints.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_date_filter (the filter screen's cells): the filter's title, the end time only for a range, the summary activated while a date is picked, and the default text as the times' hint; the holder sets the dates' text itself. Dirty bits 0x1 filter, 0x2 range, 0x4 theme, 0x8 dateSelected, 0x10 defaultText, 0x20 a full invalidation.
 */
public class DateFilterBindingImpl extends DateFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 of the mapped bindings array are found by these ids. Slot 0 is the root,
        // and slot 6 is the title text view, which has no id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary, 1);
        sViewsWithIds.put(R.id.startDate, 2);
        sViewsWithIds.put(R.id.endDate, 3);
        sViewsWithIds.put(R.id.timeView, 4);
        sViewsWithIds.put(R.id.selectorView, 5);
    }

    @NonNull
    private final android.widget.TextView mboundView6;

    public DateFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DateFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit, so the first
        // executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not declare, which tells the caller the
        // variable was not applied.
        boolean variableSet = true;
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter) variable);
        }
        else if (904 == variableId) {
            bindRange((java.lang.Boolean) variable);
        }
        else if (160 == variableId) {
            bindTheme((theme.ThemeColors) variable);
        }
        else if (905 == variableId) {
            setDateSelected((java.lang.Boolean) variable);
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
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter filter) {
        this.mFilter = filter;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a set that lands during a binding pass survives for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(902);
        super.requestRebind();
    }

    @Override
    public void bindRange(@Nullable java.lang.Boolean range) {
        this.mRange = range;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(904);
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
    public void setDateSelected(@Nullable java.lang.Boolean dateSelected) {
        this.mDateSelected = dateSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void bindDefaultText(@Nullable java.lang.String defaultText) {
        this.mDefaultText = defaultText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // Takes a snapshot of the flags and clears them in one locked step, so bits set afterwards
        // belong to the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: bindRange(true) alone leaves 0x2. Since 0x2 & 0x21 is 0, the title is left
        // alone; since 0x2 & 0x22 is not 0, only the end time's visibility is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            // A null filter clears the title rather than leaving the old one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mFilter != null ? mFilter.getTitle() : null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The end time shows only for a range.
            this.endDate.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mRange) ? View.VISIBLE : View.GONE);
        }
        // safeUnbox turns a null dateSelected into false, so an unset value leaves the summary not
        // activated; a null range likewise hides the end time.
        if ((dirtyFlags & 0x28L) != 0) {
            this.summary.setActivated(androidx.databinding.ViewDataBinding.safeUnbox(mDateSelected));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // An empty start or end time shows the default text.
            this.startDate.setHint(mDefaultText);
            this.endDate.setHint(mDefaultText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): range
        flag 2 (0x4L): theme
        flag 3 (0x8L): dateSelected
        flag 4 (0x10L): defaultText
        flag 5 (0x20L): null
    flag mapping end*/
}
