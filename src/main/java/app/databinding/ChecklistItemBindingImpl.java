/*
 * Connects one checklist item's data to its views. setItem and setStyle each store a value, set
 * their bit in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of the
 * bits, clears them and updates only the views those bits cover. Bit 0x4 marks a full rebind and
 * is set by invalidateAll in the constructor, so the first pass writes both the colours and the
 * item. No variable can be set by id and nothing is observed, so a changed item or style shows
 * only after its setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds one item of a checklist cell (checklist_item): the check box shows the item's title and checked state in
 * the theme's text colour, and the divider takes the theme's divider colour.
 */
public class ChecklistItemBindingImpl extends ChecklistItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the check box and the divider take slots 1 and 2 of the three
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChecklistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChecklistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but any bits set earlier by the setters still take
                // effect, because 0x4 passes both masks in executeBindings.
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
        return false;
    }

    @Override
    public void setStyle(@Nullable ThemeColors Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ChecklistCell.Item Item) {
        this.mItem = Item;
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
        // The flags are read and cleared under one lock, so a setter racing this pass either lands
        // in the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors style = mStyle;
        ChecklistCell.Item item = mItem;
        // Without colours the views keep the layout's own.
        if ((dirtyFlags & 0x5L) != 0 && style != null) {
            this.checkBox.setTextColor(style.getTextColor());
            this.divider.setBackgroundColor(style.getDividerColor());
        }
        // Example: setItem alone gives 0x2. Since 0x2 & 0x5 is 0, the colours are skipped, while
        // 0x2 & 0x6 is 2, so the text and the check state are written. A null item gives no text
        // and an unchecked box.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, item != null ? item.getTitle() : null);
            this.checkBox.setChecked(item != null && item.isChecked());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
