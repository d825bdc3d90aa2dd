/*
 * Keeps a LiveData of theme colours, stored as value, for a language row and tracks its updates
 * with dirty bits, without writing to any view. setValue registers the LiveData as local field 0.
 * A later update then arrives through onFieldChange, which sets bit 0x1, and executeBindings only
 * resets the bits. All bit changes are made inside synchronized(this).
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
 * Binds R.layout.radio_option_item (a language row, SettingsLanguageViewHolderBinder, and the current
 * language): the binder fills the texts and the radio button, so value is kept and no view reads
 * it. Dirty bits are 0x1 value and 0x2 a full invalidation.
 */
public class RadioOptionBindingImpl extends RadioOptionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, which the constructor casts to the container, and the three ids
        // take slots 1 to 3, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.radioButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
    }

    /**
     * All ones at first, and narrowed to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the LiveData held in value.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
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
            // Stays true from any setter or field change until executeBindings resets the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 162 returns false and leaves value unchanged.
        if (162 == variableId) {
            setValue((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setValue(@Nullable LiveData<ThemeColors> LiveData) {
        // Registering in slot 0 first means that updates to the new LiveData are routed to
        // onFieldChange as local field 0.
        updateLiveDataRegistration(0, LiveData);
        this.value = LiveData;
        synchronized(this) {
            // No rebind is requested here, so the bit stays pending until the next pass.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets the bit. The true result makes the base class
        // request a rebind.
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
        // Only resets the bits, because no view reads value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): null
    flag mapping end*/
}
