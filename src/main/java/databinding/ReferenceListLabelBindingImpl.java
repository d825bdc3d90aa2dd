/*
 * Implements the label binding: each color setter stores its value, ORs its dirty bit and requests
 * a rebind, and executeBindings later rebuilds the label's background or sets its text color from
 * the stored fields. The layout's only mapped view is the label itself, which is also the root.
 */
package databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.reference_list_label: the label is filled with primaryColor, bordered with
 * secondaryColor and written in tertiaryColor; ReferenceListViewHolder sets its text. Dirty bits
 * 0x1 primaryColor, 0x2 secondaryColor, 0x4 tertiaryColor, 0x8 a full invalidation.
 */
public class ReferenceListLabelBindingImpl extends ReferenceListLabelBinding {

    /**
     * Both are null because the layout has no includes and no views found by id, so mapBindings
     * fills only slot 0, from the root.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ReferenceListLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ReferenceListLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots; bindings[0] is the root, cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the root's tag once it has been mapped, and setRootTag then records this binding
        // on the root.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id, so the colors go only through their typed setters.
        return false;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.mPrimaryColor = primaryColor;
        // The OR runs under the lock that executeBindings uses to take and clear the flags, so a
        // bit set during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.mSecondaryColor = secondaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.mTertiaryColor = tertiaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Fill and border belong to one drawable, so a change to either color rebuilds it from
        // both stored values. For example, setSecondaryColor alone leaves 0x2, and 0x2 & 0x3 is
        // nonzero, so a new drawable is built with the stored primary fill. A color that was never
        // set is the int default 0, which as an ARGB value is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(mPrimaryColor);
            // The stroke width of 2 is in pixels, not dp, so the border looks thinner on denser
            // screens.
            background.setStroke(2, mSecondaryColor);
            this.label.setBackground(background);
        }
        // A separate mask, so the text color is written only when bit 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.label.setTextColor(mTertiaryColor);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryColor
        flag 1 (0x2L): secondaryColor
        flag 2 (0x4L): tertiaryColor
        flag 3 (0x8L): null
    flag mapping end*/
}
