/*
 * Maps the six views of upload_fragment and keeps one dirty bit per variable, plus bit 0x10 for a
 * full invalidation. Setters OR in their bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, then repaints only the views whose colour bit, or the
 * full-invalidation bit, is set. The first pass runs before any setter, so all three colours start
 * out as 0, which is transparent.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the upload manager dialog: the primary color paints the footer's rule, the
 * secondary color the action button, the tertiary color the header text.
 */
public class UploadFragmentBindingImpl extends UploadFragmentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        // The constructor reads the views back by these slot numbers, so an index here must match
        // the cast in the constructor.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.progress_container, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    /**
     * The root LinearLayout has no field in the base class, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UploadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, actionButton comes first but is read from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's tag now that the mapping step has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks a full invalidation so the first pass paints every view, even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any single bits. Each mask in
                // executeBindings includes 0x10, so a full pass still updates every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending, including one that touches no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so the variables can only be set through the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(int PrimaryColor) {
        this.mPrimaryColor = PrimaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryColor(int SecondaryColor) {
        this.mSecondaryColor = SecondaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setTertiaryColor(int TertiaryColor) {
        this.mTertiaryColor = TertiaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Copying and clearing under the lock means a setter that runs during the views' update
        // sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryColor = mPrimaryColor;
        int secondaryColor = mSecondaryColor;
        int tertiaryColor = mTertiaryColor;

        // For example, after only setPrimaryColor the flags are 0x2: 0x2 & 0x12 is nonzero, so the
        // footer is repainted, while 0x2 & 0x14 and 0x2 & 0x18 are 0, so the button and header are
        // skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            // read primaryColor
            this.footer.setBackgroundColor(primaryColor);
        }
        // ColorStateList.valueOf gives the one colour to every state, so pressed and disabled
        // buttons get the same tint.
        if ((dirtyFlags & 0x14L) != 0) {
            // read secondaryColor
            this.actionButton.setBackgroundTintList(ColorStateList.valueOf(secondaryColor));
        }
        // On the first pass, with flags 0x10 and no setter called, this sets the text colour to 0,
        // which is transparent.
        if ((dirtyFlags & 0x18L) != 0) {
            // read tertiaryColor
            this.headerText.setTextColor(tertiaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): primaryColor
        flag 2 (0x4L): secondaryColor
        flag 3 (0x8L): tertiaryColor
        flag 4 (0x10L): null
    flag mapping end*/
}
