/*
 * Binding for a panel that holds a header view, a list-item text view and a recycler view inside a
 * constraint container. It registers no observers, and executeBindings writes nothing to the
 * views. The one variable it accepts is only stored, and its binding pass just clears the dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class RecyclerPanelBinding extends RecyclerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views have no binding tag and are found by view id; the map gives each id its slot
        // (1, 2, 3) in the bindings array, and slot 0 is the tagged container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.LIST_ITEM, 1);
        sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 2);
        sViewsWithIds.put(ViewIds.PANEL_HEADER, 3);
    }

    public RecyclerPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Only the container was tagged, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the one bit this class uses; it marks a pending pass that only clears
                // it.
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
        // Accepts the theme id and returns true, while setItem below only stores the value.
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the base-class field directly, without setting a dirty bit or requesting a
     * rebind.
     */
    public void setItem(@Nullable theme.ThemeColors Item) {
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all the pass does, and afterward hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
