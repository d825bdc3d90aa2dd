/*
 * Wraps a layout made of a RecyclerView and an included footer layout, and binds no views of its
 * own. The footer's binding is registered as contained. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it, so the two bindings behave as one unit.
 * The only variable, the theme LiveData, is stored without being bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds list_footer: the selected places' list with its footer row (list_footer_view) included.
 */
public class ListFooterBindingImpl extends ListFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the include table says that the root, in slot 0, holds
        // list_footer_view in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"list_footer_view"},
            new int[] {2},
            new int[] {R.layout.list_footer_view});
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id and placed in slot 1.
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ListFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (ListFooterViewBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the footer's container, so the footer is driven from here.
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means everything; no view here depends on it.
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the footer, so both are rebound on the next pass.
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, so callers that wait on this binding
        // also wait on the footer.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable id; the theme comes in only through setLiveData.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so any lifecycle-bound data in it is observed under that
        // owner.
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLiveData(androidx.lifecycle.LiveData<theme.ThemeColors> liveData) {
        // No view of the list binds the theme; it is held for the callers.
        this.liveData = liveData;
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
        // The only work of a pass is running the footer's pending bindings through
        // executeBindingsOn.
        executeBindingsOn(footerView);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
