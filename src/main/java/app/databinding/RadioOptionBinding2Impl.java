/*
 * Holds a LiveData of theme colours for a radio row and tracks its changes with dirty bits, but
 * writes nothing to the views. setLiveData registers the LiveData as local field 0, so its updates
 * come back through onFieldChange, which marks bit 0x1. executeBindings only clears the bits.
 * Every bit update is made inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Binds R.layout.radio_option (a theme variant row, SettingsThemeViewHolderBinder): the binder fills
 * the label and the radio button, so liveData is kept and no view reads it. Dirty bits are 0x1
 * liveData and 0x2 a full invalidation.
 */
public class RadioOptionBinding2Impl extends RadioOptionBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings: the root sits in slot 0, which the constructor casts to
        // the container, and 4 slots are needed in all.
        sViewsWithIds.put(R.id.radioButton, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBinding2Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the LiveData that setLiveData registers in slot 0.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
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
            // True until the next executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is accepted. It is the same id that ReferenceListItemBindingImpl maps to
        // themeColors.
        if (162 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // The LiveData is registered in slot 0 before it is stored, so its later changes reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            // Marks the bit without calling requestRebind, so it waits for the next binding pass.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from local field 0 with field id 0 marks bit 0x1. Returning true tells the
        // base class to schedule a rebind, and any other pair returns false.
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
        // There is nothing to write, so the pass just clears the bits and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): null
    flag mapping end*/
}
