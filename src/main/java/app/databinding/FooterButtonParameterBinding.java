/*
 * Applies up to six nullable values to a single MaterialButton, each guarded by its own dirty bit.
 * Each setter stores its value in an inherited field, ORs its bit under the object's lock,
 * announces the property and requests a rebind. executeBindings takes and clears the bits in one
 * step. For each set bit, or after a full invalidation, it applies the matching value, but only
 * when that value is not null.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.footer_button_parameter (DividerBinding): visible shows or hides the button;
 * textColor and then labelColor color the text, iconTint the icon, background the button's
 * fill and strokeColor its border. A variable never set leaves the button as the layout styles it
 * (the form's rows set none of them). Dirty bits are 0x1 visible, 0x2 textColor, 0x4 iconTint,
 * 0x8 background, 0x10 labelColor, 0x20 strokeColor and 0x40 a full invalidation.
 */
public class FooterButtonParameterBinding extends DividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x40 alone.
     */
    private long mDirtyFlags = -1L;

    public FooterButtonParameterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FooterButtonParameterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 0 is the root, which is the button itself, and it is passed
        // up as the base class's button.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so after this the next pass reapplies
            // each value that is not null.
            mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter announces; the casts let null through, which the
        // setter stores and executeBindings then skips.
        if (62 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (158 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (83 == variableId) {
            setIconTint((Integer) variable);
        }
        else if (15 == variableId) {
            setBackground((Integer) variable);
        }
        else if (91 == variableId) {
            setLabelColor((Integer) variable);
        }
        else if (152 == variableId) {
            setStrokeColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        // Storing null undoes nothing on screen: executeBindings skips null, so the button keeps
        // the visibility it last had.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setBackground(@Nullable Integer Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLabelColor(@Nullable Integer LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setStrokeColor(@Nullable Integer StrokeColor) {
        this.mStrokeColor = StrokeColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(152);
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
        Boolean visible = mVisible;
        Integer textColor = mTextColor;
        Integer iconTint = mIconTint;
        Integer background = mBackground;
        Integer labelColor = mLabelColor;
        Integer strokeColor = mStrokeColor;
        // Cast once for the three calls that exist only on MaterialButton: icon tint, fill tint
        // and stroke colour.
        MaterialButton materialButton = (MaterialButton) this.button;
        // Example: after setVisible(false) the flags hold 0x1, so only this check passes and the
        // button becomes GONE rather than INVISIBLE, giving up its space; the other five values
        // are not touched.
        if ((dirtyFlags & 0x41L) != 0 && visible != null) {
            this.button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // If textColor and labelColor are both set in one pass, labelColor is applied later and
        // wins; if only textColor changes, it overrides a labelColor applied earlier.
        if ((dirtyFlags & 0x42L) != 0 && textColor != null) {
            this.button.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x44L) != 0 && iconTint != null) {
            materialButton.setIconTint(ColorStateList.valueOf(iconTint));
        }
        if ((dirtyFlags & 0x48L) != 0 && background != null) {
            // The fill goes through the background tint, so the button keeps its background
            // drawable and only that drawable's colour changes.
            materialButton.setBackgroundTintList(ColorStateList.valueOf(background));
        }
        if ((dirtyFlags & 0x50L) != 0 && labelColor != null) {
            this.button.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x60L) != 0 && strokeColor != null) {
            materialButton.setStrokeColor(ColorStateList.valueOf(strokeColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): textColor
        flag 2 (0x4L): iconTint
        flag 3 (0x8L): background
        flag 4 (0x10L): labelColor
        flag 5 (0x20L): strokeColor
        flag 6 (0x40L): null
    flag mapping end*/
}
