/*
 * Concrete binding for the name-signature bottom sheet. It maps the three views that have ids into
 * binding slots, stores the theme colors, and applies them when a rebind runs. setThemeColors and
 * invalidateAll mark dirty bits and request a rebind. executeBindings later copies and clears
 * those bits under the lock, then sets the text and tint colors if a theme is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.parameter_name_signature_bottom_sheet: the typed name shows in the signature
 * color, the close button and the dismiss button take the accent color.
 */
public class ParameterNameSignatureBottomSheetBindingImpl extends ParameterNameSignatureBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the layout has 4 slots, the count the public constructor passes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.dismissButton, 3);
    }

    private long mDirtyFlags = -1L;

    public ParameterNameSignatureBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Local field count 0: the only variable is a plain object, so nothing is observed and
     * onFieldChange always returns false.
     */
    private ParameterNameSignatureBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x2. That bit still matches
            // executeBindings' mask 0x3, so the whole binding runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 is the id setThemeColors reports through notifyPropertyChanged. Any other id returns
        // false, telling the caller the layout has no such variable. A value of the wrong type for
        // 162 throws ClassCastException.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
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
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after the constructor the bits are 0x2, and setThemeColors makes them 0x3. Here
        // 0x3 & 0x3 is non-zero, so with a non-null theme all three colors are set. A later null
        // theme resets nothing, so colors from an earlier theme stay.
        ThemeColors themeColors = mThemeColors;
        // Without theme colors the views keep the layout's own colors.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            this.editText.setTextColor(themeColors.getSignatureColor());
            this.closeButton.setColorFilter(themeColors.getAccentColor());
            this.dismissButton.setTextColor(themeColors.getAccentColor());
        }
    }
}
