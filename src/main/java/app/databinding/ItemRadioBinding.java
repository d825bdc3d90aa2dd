/*
 * Binds a radio-button row to one theme-colors object and tints the radio button with that
 * object's switch control color. setItem, or setVariable with id 162, stores the object, sets bit
 * 0x1 and requests a rebind. No fields are observed, so changes inside the object show only after
 * setItem or invalidateAll runs again. executeBindings snapshots and clears the flags, then
 * applies the tint when either the item bit or the invalidate-all bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class ItemRadioBinding extends ItemRadioBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 2 to 4 of the mapped array. Slots 0 and 1 are the container and
     * the radio button, whose tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.radioTextLayout, 2);
        sViewsWithIds.put(ViewIds.radioText, 3);
        sViewsWithIds.put(ViewIds.radioFrame, 4);
    }


    private long mDirtyFlags = -1;

    public ItemRadioBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in total: the two tagged views plus the three views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, which is why slot 3
        // comes before slot 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.container.setTag(null);
        this.radioButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setItem(ThemeColors Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors item = this.item;
        // Stays 0 when item is null, which gives a tint of color 0.
        int itemSwitchControl = 0;


        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.getSwitchControlColor()
                itemSwitchControl = item.getSwitchControlColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // setButtonTintList exists only from API 21, so on older builds the tint is not
            // applied.
            if (getBuildSdkInt() >= 21) this.radioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemSwitchControl));
        }
    }
}
