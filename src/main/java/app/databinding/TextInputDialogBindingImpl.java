/*
 * Applies one InputState object to the sheet's views in a single pass. setInputState stores the
 * state, sets bit 0x1 and schedules a rebind. executeBindings then reads the state's four fields
 * and writes them all together whenever bit 0x1 or the full-invalidation bit 0x2 is set. The state
 * is not observed, and setVariable accepts no id. So edits to the same InputState object show only
 * after setInputState is called again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.document2.TextInputDialogFragment;
import app.resources2.R;

/**
 * Binds the dialog_text_input layout from its InputState: the title, and the field's hint, text
 * (the default value) and single-line mode.
 */
public class TextInputDialogBindingImpl extends TextInputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so the views are found by their ids; the root is
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.input_field, 2);
    }

    public TextInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, the LinearLayout. The views are taken by slot and passed in
        // the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.inputField.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first pass. Until it runs, the views keep their attributes from the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing drops pending bits. Both masks below include 0x2, so nothing is
                // skipped.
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
        // No variable is reachable by id here. Generic setVariable calls change nothing and return
        // false, so the state must be set through setInputState.
        return false;
    }

    @Override
    public void setInputState(@Nullable TextInputDialogFragment.InputState InputState) {
        this.mInputState = InputState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The field is read once into a local, so every view in this pass reflects the same state
        // object.
        TextInputDialogFragment.InputState inputState = mInputState;
        String inputStateTitle = null;
        String inputStateHint = null;
        String inputStateDefaultValue = null;
        // These defaults are what a null state writes: null title, hint and text, and a multi-line
        // field.
        boolean inputStateSingleLine = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (inputState != null) {
                    // read inputState.title
                    inputStateTitle = inputState.title;
                    // read inputState.hint
                    inputStateHint = inputState.hint;
                    // read inputState.defaultValue
                    inputStateDefaultValue = inputState.defaultValue;
                    // read inputState.singleLine
                    inputStateSingleLine = inputState.singleLine;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, inputStateTitle);
            this.inputField.setHint(inputStateHint);
            // The adapter leaves the field alone when its contents already equal the default
            // value, which keeps the cursor and selection. Otherwise any rebind replaces whatever
            // the user typed with the default value.
            TextViewBindingAdapter.setText(this.inputField, inputStateDefaultValue);
            this.inputField.setSingleLine(inputStateSingleLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputState
        flag 1 (0x2L): null
    flag mapping end*/
}
