/*
 * Binds an icon row layout to a single ThemeColors value and tints its image view with that
 * value's tint color. setItem marks a bit and requests a rebind, and executeBindings reads the
 * color and applies it. The layout observes nothing, so it updates only when setItem or
 * invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class IconTintBinding extends IconTintBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Icon, title and subtitle are found by id and placed in slots 2 to 4. Slot 1 is the image
        // view that carries the binding expression.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.icon, 2);
        VIEW_IDS.put(ViewIds.title, 3);
        VIEW_IDS.put(ViewIds.subtitle, 4);
    }
    /**
     * 0x1 means the item changed and 0x2 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public IconTintBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private IconTintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.IconView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        this.imageView.setTag(null);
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
        // Uses id 162, the same id the other bindings here use for their status LiveData, but
        // expects a plain ThemeColors.
        if (162 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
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
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;
        int itemTintColor = 0;

        // The mask 0x3 matches both an item change and full invalidation. A null item leaves the
        // tint at 0, so the image gets a single-color state list of color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTintColor = item.getTintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList exists only from API 21, so older devices keep their current tint.
            if(getBuildSdkInt() >= 21) {
                this.imageView.setImageTintList(Converters.convertColorToColorStateList(itemTintColor));
            }
        }
    }
}
