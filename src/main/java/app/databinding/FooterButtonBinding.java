/*
 * Keeps four colour ints for the footer button and pushes them to the button together. Each setter
 * stores its value, ORs its own dirty bit under the object's lock, announces the property and
 * requests a rebind. executeBindings takes and clears the pending bits. The mask 0x1f covers all
 * four colour bits and the full-invalidation bit, so any change sends the current four values to
 * setButtonColors in one call. It then clears the background tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.footer_button: the background, border, ripple and text colors of the footer
 * action button go through ViewBindingAdapters.setButtonColors (its "backgroundColor",
 * "textColor", "borderColor" and "rippleColor" attributes; the disabled colors are left at 0).
 * Dirty bits are 0x1 background, 0x2 border, 0x4 ripple, 0x8 text and 0x10 a full invalidation.
 */
public class FooterButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Taken from slot 0 of the mapped array, which is the root itself; the layout has no other
     * bound views.
     */
    @NonNull
    public final Button button;

    /**
     * Plain ints default to 0 until their setter runs, so a colour that is never set is passed on
     * as 0.
     */
    private int mBackgroundColor;
    private int mBorderColor;
    private int mRippleColor;
    private int mTextColor;

    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public FooterButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FooterButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the colours are plain ints, so onFieldChange never has anything to
        // track.
        super(bindingComponent, root, 0);
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidation bit; because executeBindings tests all five bits
            // together, the next pass redraws the button with the stored colours.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returning inside the synchronized block reads the flags under the same lock that the
            // setters write them with.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The casts unbox to
        // int, so a null value throws a NullPointerException and a value of another type throws a
        // ClassCastException.
        if (14 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (17 == variableId) {
            setBorderColor((Integer) variable);
        }
        else if (138 == variableId) {
            setRippleColor((Integer) variable);
        }
        else if (158 == variableId) {
            setTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBorderColor(int BorderColor) {
        this.mBorderColor = BorderColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setRippleColor(int RippleColor) {
        this.mRippleColor = RippleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public int getRippleColor() {
        return mRippleColor;
    }

    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    public int getTextColor() {
        return mTextColor;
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
        // Reads each field once, so the call below gets the values as they stand after the flags
        // were taken.
        int backgroundColor = mBackgroundColor;
        int borderColor = mBorderColor;
        int rippleColor = mRippleColor;
        int textColor = mTextColor;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Argument order is background, text, border, two zeros for the disabled colours, then
            // ripple. A change of ripple alone (0x4) still resends all four colours.
            ui.binding.ViewBindingAdapters.setButtonColors(this.button, backgroundColor, textColor, borderColor, 0, 0, rippleColor);
            // The theme's button tint would recolour the background drawn from these colours.
            this.button.setBackgroundTintList(null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): borderColor
        flag 2 (0x4L): rippleColor
        flag 3 (0x8L): textColor
        flag 4 (0x10L): null
    flag mapping end*/
}
