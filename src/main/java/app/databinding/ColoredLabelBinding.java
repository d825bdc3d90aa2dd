/*
 * Binds one ThemeColors object to a three-view colored label: an accent view, a root
 * ConstraintLayout and a text view. Setting the item, or invalidating, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and, when any is set,
 * paints the accent, the backgrounds and the text color from the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

public class ColoredLabelBinding extends ColoredLabelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // System Flags
    private long mDirtyFlags = -1L;

    /**
     * Maps exactly three views out of the root. There are no included layouts and no id-only
     * views, so both static tables are null.
     */
    public ColoredLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColoredLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.colorLabelLayout.setTag(null);
        this.colorLabelAccent.setTag(null);
        this.colorLabelText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if setItem is never called; with a
        // null item every color stays 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is set by setItem. executeBindings tests both
                // together with mask 0x3, so either one repaints all three views.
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
        // Only variable id 162 (the item) is accepted; any other id leaves the binding untouched
        // and returns false. A value of another type fails the ThemeColors cast.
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
        this.mItem = Item;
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
            // Snapshot and clear under the lock, so a setItem arriving while the views are updated
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final ThemeColors item = mItem;
        int itemBackgroundColor = 0;
        int itemAccentColor = 0;
        int itemTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemBackgroundColor = item.getBackgroundColor();
                itemAccentColor = item.getAccentColor();
                itemTextColor = item.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The accent view takes the accent color, while the layout and the text take the
            // background color.
            ViewBindingAdapter.setBackground(this.colorLabelAccent, Converters.convertColorToDrawable(itemAccentColor));
            ViewBindingAdapter.setBackground(this.colorLabelLayout, Converters.convertColorToDrawable(itemBackgroundColor));
            ViewBindingAdapter.setBackground(this.colorLabelText, Converters.convertColorToDrawable(itemBackgroundColor));
            this.colorLabelText.setTextColor(itemTextColor);
        }
    }
}
