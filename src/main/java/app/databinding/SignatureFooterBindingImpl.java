/*
 * A data binding for the signature footer, whose root is the submit button itself. Each color
 * setter stores its value, marks bit 0x1 or 0x2, announces the change and requests a rebind.
 * executeBindings then applies only the colors that are dirty and non-null. Bit 0x4, set by
 * invalidateAll, makes the next pass apply both colors again.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.signature_footer: the button color tints the submit button's background and the
 * button text color its text. An unset color leaves the layout's own.
 */
public class SignatureFooterBindingImpl extends SignatureFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SignatureFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root button, found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SignatureFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-invalidation bit, which both color masks
            // include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so the flags are seen in a consistent
            // state.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 and 14 are the ids the two setters also pass to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (13 == variableId) {
            // A value that is not an Integer makes this cast throw ClassCastException.
            setButtonColor((Integer) variable);
        }
        else if (14 == variableId) {
            setButtonTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonColor(@Nullable Integer ButtonColor) {
        this.mButtonColor = ButtonColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setButtonTextColor(@Nullable Integer ButtonTextColor) {
        this.mButtonTextColor = ButtonTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // The flags are taken and reset under the lock, so a setter called during the pass
            // marks new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer buttonColor = mButtonColor;
        Integer buttonTextColor = mButtonTextColor;
        // 0x5 is the background bit plus full invalidation. A null color skips the call, so the
        // button keeps the tint it already has.
        if ((dirtyFlags & 0x5L) != 0 && buttonColor != null) {
            // ColorStateList.valueOf yields one color for every state, so pressed and disabled
            // states share it.
            this.submitButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        }
        // For example, setButtonTextColor alone leaves dirtyFlags at 0x2. Since 0x2 & 0x5 is 0,
        // only this branch runs.
        if ((dirtyFlags & 0x6L) != 0 && buttonTextColor != null) {
            this.submitButton.setTextColor(buttonTextColor);
        }
    }
}
