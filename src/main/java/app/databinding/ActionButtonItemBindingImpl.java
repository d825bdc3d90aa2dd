/*
 * Connects one inflated sources-sheet row to its views and runs the data binding dirty-flag cycle
 * with nothing to write. mapBindings fills a four-slot array that the private constructor hands to
 * the base class. invalidateAll marks a full refresh, and executeBindings only clears that mark.
 * No variable reaches a view, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * A row of the search's sources sheet (action_button_item). Its themeColors variable binds no view:
 * the holder (ActionButtonAdapter) sets the title and tints the icon, title and row itself.
 */
public class ActionButtonItemBindingImpl extends ActionButtonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot, so mapBindings stores the button at slot 2 and the icon at
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row (found by its tag) at 0, the title (tag binding_1) at 1, the button and icon by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find the row and title, so neither carries a binding
        // marker afterwards.
        this.container.setTag(null);
        this.title.setTag(null);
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
        // Returns false for every id, so a generic setVariable call never reaches setThemeColors;
        // callers must use the typed setter.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        // Stores the colours without setting a dirty bit or requesting a rebind.
        this.mThemeColors = ThemeColors;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
