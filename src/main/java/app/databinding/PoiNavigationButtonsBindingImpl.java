/*
 * Maps the page-button layout onto its base class. The root LinearLayout sits at index 0, and the
 * next and previous buttons at indexes 1 and 2, found by id. setVariable accepts no id and
 * onFieldChange observes nothing, so both always return false. executeBindings only clears the
 * dirty bit that the constructor's invalidateAll set.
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
 * Binds poi_navigation_buttons (the places list's page buttons); it has no variables.
 */
public class PoiNavigationButtonsBindingImpl extends PoiNavigationButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id map is how mapBindings finds the buttons. The root needs no entry, since it
        // reaches index 0 through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nextButton, 1);
        sViewsWithIds.put(R.id.previousButton, 2);
    }

    /**
     * Kept so its lookup tag can be cleared, since the base class does not expose the root layout
     * as a field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public PoiNavigationButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PoiNavigationButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 bit and schedules a pass that just clears it, so hasPendingBindings
        // turns false after the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
