/*
 * Builds the placeholder binding from an inflated tree: the base receives three slots, the two
 * cards found by id and the root layout, and the root is tagged with this binding. With nothing to
 * observe, invalidation only sets one bit, hasPendingBindings reports that bit until the next
 * pass, and field changes are ignored.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Shimmer card layout with no bindable variables, so executeBindings only clears the pending flag.
 */
public class ShimmerCardItemBindingImpl extends ShimmerCardItemBinding  {

    /**
     * The layout contains no include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_card, 1);
        sViewsWithIds.put(R.id.second_card, 2);
    }
    private long mDirtyFlags = -1L;

    public ShimmerCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the shimmer layout at 0, and the two cards found by id at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * No local fields, as there is no LiveData or observable to watch; the root from slot 0 is
     * passed last.
     */
    private ShimmerCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag the layout carried for mapBindings.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pending pass; executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
