/*
 * Colours one header text from a theme LiveData. setThemeColors moves observer slot 0 onto the new
 * holder, sets bit 0x1 and requests a rebind. Value changes inside the holder set the same bit
 * through onLiveDataChanged. executeBindings copies and clears the flags under the lock. When the
 * theme bit or the full-rebind bit 0x2 is set, it applies the primary text colour to the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusTextBinding3 extends HeaderItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes and no id-only views: the root and the text are the only two binding slots.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StatusTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the header text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StatusTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the theme LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textHeaderItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit and the 0x3 mask matches it, so invalidation reapplies
            // the colour.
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
        boolean variableSet = true;
        // Only id 162 is accepted; other ids return false, and a value of the wrong type throws at
        // the cast.
        if (162 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> LiveData) {
        // Re-registers observer slot 0 on the new holder; passing null drops the observer.
        updateLiveDataRegistration(0, LiveData);
        this.themeColors = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; anything else reports no change.
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock so a theme change during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> liveData = this.themeColors;
        int liveDataGetValuePrimaryTextColor = 0;
        theme.ThemeColors liveDataGetValue = null;

        // For example, flags 0x1 after a theme change give 0x1 & 0x3 = 1, so the value is read;
        // flags 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
                if (liveData != null) {
                    // read liveData.getValue()
                    liveDataGetValue = liveData.getValue();
                }


                // With no holder or no value the colour stays 0, which makes the text fully
                // transparent.
                if (liveDataGetValue != null) {
                    // read liveData.getValue().getPrimaryTextColor()
                    liveDataGetValuePrimaryTextColor = liveDataGetValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied under the same 0x3 mask as the read, so the colour is never set from a value
            // that was not just read.
            this.textHeaderItem.setTextColor(liveDataGetValuePrimaryTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): null
    flag mapping end*/
}
