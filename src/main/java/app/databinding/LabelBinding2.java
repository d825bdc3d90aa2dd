/*
 * Data binding for a label row that colors its divider and its text from a theme held in a
 * LiveData. setItem registers the LiveData in observed slot 0 and marks bit 0x1, and a later
 * change to its value goes through onFieldChange and onChangeItem, which mark the same bit.
 * executeBindings then reads the current value and applies the divider background and the label's
 * text color, using 0 for both when the LiveData or its value is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class LabelBinding2 extends LabelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by resource ID; it lands in slot 3, which the constructor passes
        // as the ImageView.
        sViewsWithIds.put(ViewIds.labelIcon, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    public LabelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root container at index 0, then the label, the divider and the icon at
        // indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the theme LiveData registered by setItem.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.divider.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers both it and
                // the item bit.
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
        // Only variable 162 is accepted; any other ID returns false and leaves state unchanged.
        if (162 == variableId) {
            setItem((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Item) {
        // Re-registering replaces observation of any previous LiveData in slot 0, so updates from
        // the old source stop marking this binding dirty.
        updateLiveDataRegistration(0, Item);
        this.item = Item;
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
                return onChangeItem((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(androidx.lifecycle.LiveData<theme.ThemeColors> Item, int fieldId) {
        // fieldId 0 signals that the LiveData's value changed; this marks the same bit as setItem,
        // so both paths lead to the same repaint.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> item = this.item;
        theme.ThemeColors androidxLifecycleLiveDataGetValueNull = null;
        int androidxLifecycleLiveDataGetValueNullDividerColor = 0;
        int androidxLifecycleLiveDataGetValueNullPrimaryTextColor = 0;

        // Reading the values and updating the views share mask 0x3, so a theme change always
        // repaints the divider and the label together.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    androidxLifecycleLiveDataGetValueNull = item.getValue();
                }


                if (androidxLifecycleLiveDataGetValueNull != null) {
                    androidxLifecycleLiveDataGetValueNullDividerColor = androidxLifecycleLiveDataGetValueNull.getDividerColor();
                    androidxLifecycleLiveDataGetValueNullPrimaryTextColor = androidxLifecycleLiveDataGetValueNull.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no theme value the color is 0, which gives a fully transparent divider
            // background and label text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxLifecycleLiveDataGetValueNullDividerColor));
            this.label.setTextColor(androidxLifecycleLiveDataGetValueNullPrimaryTextColor);
        }
    }
}
