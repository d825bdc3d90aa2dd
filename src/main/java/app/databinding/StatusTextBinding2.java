/*
 * Colors a status header from one LiveData of theme colors: the accent, primary, secondary and
 * background colors go to six text views and the root background. The LiveData is observed in slot
 * 0, so both replacing it through setData and a change of its value set bit 0x1 and trigger a new
 * pass. executeBindings copies and clears the bits under the lock, reads the current value once
 * and applies all the colors together, so every colored view is updated on any change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class StatusTextBinding2 extends PaScoreHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are reached by view id instead of binding tag, at slots 7 and 8, and
        // executeBindings does not touch them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.STATUS_ICON, 7);
        sViewsWithIds.put(ViewIds.STATUS_BADGE, 8);
    }

    public StatusTextBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 are tagged, and 7 and 8 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatusTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, used for the colors LiveData. The base
        // class receives slot 8 first and slot 7 last, so the argument order follows its
        // parameters, not the slot numbers.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        // Only the seven tagged views have their tags cleared.
        this.labelText.setTag(null);
        this.primaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusDetail.setTag(null);
        this.statusValue.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the only mask used, 0x3, includes it.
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
        // Id 162 routes to setData and must be a LiveData here, while EnvironmentItemBinding3
        // takes a plain ThemeColors for the same id; any other type fails the cast.
        if (162 == variableId) {
            setData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Data) {
        // Moves slot 0 to the new LiveData and drops the old one before storing it; null stops
        // observing.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Data, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1 and returns true to request a
        // rebind.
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
        // Copying and resetting under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPrimaryColor = 0;
        int dataBackgroundColor = 0;
        int dataAccentColor = 0;
        androidx.lifecycle.LiveData<theme.ThemeColors> data = mData;
        int dataSecondaryColor = 0;
        theme.ThemeColors dataGetValue = null;

        // With a null LiveData or null value, all four colors stay 0, so the texts get color 0 and
        // the root gets a transparent background.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getPrimaryColor()
                    dataPrimaryColor = dataGetValue.getPrimaryColor();
                    // read data.getValue().getBackgroundColor()
                    dataBackgroundColor = dataGetValue.getBackgroundColor();
                    // read data.getValue().getAccentColor()
                    dataAccentColor = dataGetValue.getAccentColor();
                    // read data.getValue().getSecondaryColor()
                    dataSecondaryColor = dataGetValue.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label and the status value share the accent color; the detail and the two plain
            // text views share the secondary color.
            this.labelText.setTextColor(dataAccentColor);
            this.primaryText.setTextColor(dataPrimaryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
            this.statusDetail.setTextColor(dataSecondaryColor);
            this.statusValue.setTextColor(dataAccentColor);
            this.textView.setTextColor(dataSecondaryColor);
            this.textView2.setTextColor(dataSecondaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
