/*
 * Binds a checkbox row, tinting the checkbox button with the accent colour of a ThemeColors value
 * set under id 162. With no observed fields, only setItem and invalidateAll mark dirty bits.
 * executeBindings applies the tint whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ViewIds;

public class CheckBoxItemBinding extends CheckBoxItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the root and the checkbox, which have no entry here; the remaining
        // ids fill slots 2 to 5 of the six-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.label_container, 2);
        sViewsWithIds.put(ViewIds.label_text, 3);
        sViewsWithIds.put(ViewIds.end_container, 4);
        sViewsWithIds.put(ViewIds.restrictedAccessControlView, 5);
    }

    public CheckBoxItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckBoxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.checkBox.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces the flags, so the next pass tints the checkbox
                // even if setItem was never called.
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
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable theme.ThemeColors Item) {
        // Only the reference is kept; the accent colour is read when executeBindings runs, not
        // here.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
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
        theme.ThemeColors item = this.item;
        int itemAccentColor = 0;

        // 0x3 covers the item bit and the full-rebind bit. A null item leaves itemAccentColor at
        // 0, which converts to a ColorStateList of the fully transparent colour.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getAccentColor()
                    itemAccentColor = item.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                // setButtonTintList exists only from API 21; on older devices the checkbox keeps
                // its default tint.
                this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemAccentColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
