/*
 * Binds one text view, headerTitle, to the primary text colour of a ThemeColors LiveData.
 * setThemeColors, or setVariable with id 162, stores and observes the LiveData and sets bit 0x1,
 * and value changes reported through onFieldChange set the same bit. executeBindings applies the
 * colour whenever 0x1 or the invalidate-all bit 0x2 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusTextBinding extends TextColorBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings gets nulls and fills one slot: the
        // root, which is the text view itself.
        sViewsWithIds = null;
    }

    public StatusTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
            );
        this.headerTitle.setTag(null);
        // setRootTag tags the root with this binding, and invalidateAll schedules the first pass
        // that writes the colour.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which falls inside the 0x3 mask tested
                // in executeBindings.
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
        // Only id 162 is accepted; any other id returns false and leaves the binding unchanged.
        if (162 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Status) {
        // Observes the new LiveData under local id 0, so its value changes come back through
        // onFieldChange case 0.
        updateLiveDataRegistration(0, Status);
        this.themeColors = Status;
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
                return onStatusChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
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
            // The pending bits are copied and cleared under the lock before the LiveData is read,
            // so a change arriving mid-pass sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> Status = themeColors;
        int statusAPrimary = 0;
        theme.ThemeColors statusAGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (Status != null) {
                        // read Status.getValue()
                        statusAGetValue = Status.getValue();
                    }


                    // With a null LiveData or null value, statusAPrimary stays 0, and 0 is still
                    // written to headerTitle below.
                    if (statusAGetValue != null) {
                        // read status.textPrimary()
                        statusAPrimary = statusAGetValue.getTextPrimary();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerTitle.setTextColor(statusAPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
