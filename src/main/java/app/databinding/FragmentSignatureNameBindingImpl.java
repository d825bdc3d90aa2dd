/*
 * Maps the typed-name sheet's four views and keeps data binding's pending-work bookkeeping, but
 * binds no values: setVariable rejects every id and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds the fragment_signature_name layout. Bits in mDirtyFlags: 0x1 full rebind.
 */
public class FragmentSignatureNameBindingImpl extends FragmentSignatureNameBinding  {

    /**
     * Neither included layouts nor id lookups: all four views are located by their binding tags,
     * which the constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public FragmentSignatureNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root LinearLayout, 1 the header, 2 the name input, 3 the cancel
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignatureNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed, since nothing here is observed.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.signatureNameLayout.setTag(null);
        this.headerView.setTag(null);
        this.nameInput.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1, so hasPendingBindings reports true until the next executeBindings
                // clears it.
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
        variableSet = false;
            // False for every id, as this layout declares no variables.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the pass's only effect, so hasPendingBindings turns false
            // afterward.
            mDirtyFlags = 0;
        }
        // The dialog sets the header, the field and the button itself.
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
