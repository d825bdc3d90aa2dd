/*
 * Wires a header row's views into the base binding and tracks only whether a rebind is pending.
 * The item passed to setItem is stored without marking anything dirty, and executeBindings just
 * clears the mask, so no view is written here. Construction maps the views by id and then
 * invalidates, which schedules one pass that does nothing but reset the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * A row of the route preferences list (item_header). Its item variable binds no view: the holder
 * (ThemeColorListAdapter) fills the title, icon and selected mark on every bind.
 */
public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the row itself,
     * which is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.badgeView, 3);
        sViewsWithIds.put(R.id.ivSelected, 4);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs;
     * 0x2 is the only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the row (found by its tag) at 0, then its views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id map, not the argument order: slot 3 (badgeView) fills the base's
        // second ImageView parameter and slot 2 (titleView) fills the TextView.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Drops the lookup tag the row carried once it sits in a field; setRootTag then ties this
        // binding to the root view.
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it; that loses nothing, because
                // executeBindings ignores which bits are set.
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
        // No variable id is accepted, so a generic setVariable call always returns false and
        // changes nothing; the item can only be set through setItem.
        return false;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {
        // No dirty bit is set and no rebind is requested, because no binding expression reads the
        // item.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
