/*
 * Writes the floor item's map name into the row's text view. Construction maps a one-slot array
 * whose only entry is the root, which is the text view itself, and schedules a first full bind.
 * setItem and setThemeColors store their value, mark their bit and request a rebind.
 * executeBindings takes and clears the bits and sets the text when the item bit or the full-rebind
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.custommap.FloorSwitcherItem;

/**
 * Binds a floor of the custom map's floor switcher: the item's map name. Bit 0x1 item, 0x2 themeColors,
 * 0x4 a full rebind.
 */
public class FloorSwitcherItemBindingImpl extends FloorSwitcherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at first; the constructor's invalidateAll then replaces this with 0x4 alone.
     */
    private long mDirtyFlags = -1L;
    public FloorSwitcherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FloorSwitcherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: neither variable is observable, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Clears the tag the layout gave the root, after which setRootTag attaches this binding to
        // the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 87 selects the item and 162 the theme colours; any other id returns false as unhandled.
        if (87 == variableId) {
            setItem((FloorSwitcherItem) variable);
        }
        else if (162 == variableId) {
            setThemeColors((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FloorSwitcherItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        FloorSwitcherItem item = mItem;
        String itemMpiMapName = null;
        // 0x5 is the item bit plus the full-rebind bit, so a change of theme colours alone (0x2)
        // does not rewrite the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, itemMpiMapName stays null and the row is given null text.
            if (item != null) {
                itemMpiMapName = item.getMpiMap().getName();
            }
            TextViewBindingAdapter.setText(this.container, itemMpiMapName);
        }
    }
}
