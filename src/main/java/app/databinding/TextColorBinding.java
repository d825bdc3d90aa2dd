/*
 * Binds a layout with one text view to a theme color LiveData and sets the text color from its
 * current value. setStatus registers the LiveData as local field 0 and marks bit 0x1. Each later
 * value change comes back through onStatusChanged, sets the same bit and requests a rebind, and
 * executeBindings applies the color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public class TextColorBinding extends TextColorBindingBase  {

    /**
     * Neither includes nor id-only views are declared, so both bound views come from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * 0x1 status, 0x2 full invalidation. The field holds all bits until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TextColorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root ConstraintLayout and 1 holds the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private TextColorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the status LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.textView.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 162 is accepted. Any other id returns false.
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Replaces any earlier LiveData registration in slot 0 before storing the new one. Passing
        // null stops observing.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

            private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
                // fieldId 0 signals a new LiveData value. Any other id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a change made during binding schedules
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors statusValue = null;
        LiveData<ThemeColors> Status = this.status;
        int statusValueTextColor = 0;

        // Mask 0x3 covers a status change and full invalidation. With no LiveData or a null value,
        // the color stays 0, so the text is drawn fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (Status != null) {
                    statusValue = Status.getValue();
                    }
                    if (statusValue != null) {
                        statusValueTextColor = statusValue.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setTextColor(statusValueTextColor);
        }
    }
}
