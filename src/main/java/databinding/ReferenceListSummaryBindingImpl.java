/*
 * Implements the summary binding: setSummaryText and setThemeColorsLiveData store their value and
 * set a dirty bit, and the theme LiveData is also registered in observed slot 0, so a new value in
 * it sets the same bit through onFieldChange. executeBindings then copies the text onto the
 * summary and, when a theme value is present, its text color as well.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Binds R.layout.reference_list_summary: the summary shows summaryText in the theme's text colour.
 * Dirty bits 0x1 the theme LiveData's value, 0x2 summaryText, 0x4 a full invalidation.
 */
public class ReferenceListSummaryBindingImpl extends ReferenceListSummaryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ReferenceListSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ReferenceListSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, slot 0, used for the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.summary.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public void setSummaryText(@Nullable String summaryText) {
        this.mSummaryText = summaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColorsLiveData(@Nullable LiveData<ThemeColors> themeColorsLiveData) {
        // Moves the observer from the previous LiveData to this one. The base observes LiveData
        // only once a lifecycle owner is set, so without an owner only the value present when a
        // pass runs is used.
        updateLiveDataRegistration(0, themeColorsLiveData);
        this.mThemeColorsLiveData = themeColorsLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 is a value change in the theme LiveData; returning true lets the
        // base request the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LiveData, or one with no value yet, leaves the text color unchanged rather
            // than resetting it.
            ThemeColors theme = mThemeColorsLiveData != null ? mThemeColorsLiveData.getValue() : null;
            if (theme != null) {
                this.summary.setTextColor(theme.getTextColor());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter skips setText when the text has not changed; mask 0x6 makes a full
            // invalidation write the text too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, mSummaryText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColorsLiveData
        flag 1 (0x2L): summaryText
        flag 2 (0x4L): null
    flag mapping end*/
}
