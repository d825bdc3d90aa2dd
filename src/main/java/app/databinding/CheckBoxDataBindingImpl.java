/*
 * Setting themeColors, directly or through setVariable, marks a dirty bit and requests a rebind.
 * executeBindings then takes the bits and, when a colour set is present, applies the tint and the
 * divider colour.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.map_card_item (MapCardAdapter's rows): the check box takes the theme's primary colour, the divider its
 * divider colour; the adapter fills the card container itself. Dirty bits 0x1 themeColors, 0x2 a full invalidation.
 */
public class CheckBoxDataBindingImpl extends CheckBoxDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card container is found by id. Slots 0 to 2 come from binding tags in the
        // layout, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.checkBoxContainer, 3);
    }

    public CheckBoxDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three tagged views and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckBoxDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatCheckBox) bindings[1]
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass applies the theme if one is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the variable id this binding accepts, the same one setThemeColors reports; any
        // other id returns false to say it was not handled.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.themeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that this bindable changed before the view rebind
        // runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = this.themeColors;
        // Mask 0x3 covers a themeColors change and a full invalidation; with null colours the
        // previous tint and background stay.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // valueOf gives one colour for every state, so checked and unchecked boxes share the
            // primary colour.
            this.checkBox.setButtonTintList(ColorStateList.valueOf(themeColors.getPrimary()));
            this.divider.setBackgroundColor(themeColors.getDivider());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
