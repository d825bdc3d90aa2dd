/*
 * Tracks the five inputs with one bit each in a dirty mask. Each setter stores its value, sets its
 * bit under the object's lock and requests a rebind. executeBindings later reads and clears the
 * mask and updates only the views whose bits are set. Bit 0x20 stands for everything, so
 * invalidateAll, which the constructor calls, makes the first pass apply every input. The title
 * and count views are found by id and held in private fields, since the base exposes only the
 * card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds a plain navigation card: its background colour, the title and count in the theme's primary and secondary text colours; a disabled entry is dimmed.
 */
public class BasicNavigationBindingImpl extends BasicNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; the slot numbers decide the casts
     * in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 0);
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.count_text, 2);
    }
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView1;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    public BasicNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the three mapped views under root, the root itself included, and passes them on as
        // a three-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BasicNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields: no input here is observable, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.mboundView1 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Schedules a first pass even if no setter is ever called. With all inputs null, both
        // texts get null, alpha is 1.0, and background and text colours are left as they are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings, so
                // the separate input bits are not needed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is accepted by id, so callers must use the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            // Bit 0x1 appears only in the 0x21 mask, so a theme change recolours the two texts and
            // touches nothing else.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsDisabled(@Nullable Boolean IsDisabled) {
        this.mIsDisabled = IsDisabled;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x22 mask, which controls the card's alpha.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            // Bit 0x10 pairs with 0x20 in the 0x30 mask for the card background.
            mDirtyFlags |= 0x10L;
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
        // Copies and clears the mask under the lock, so a setter called during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read into locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        theme.ThemeColors themeColors = mThemeColors;
        Boolean isDisabled = mIsDisabled;
        String count = mCount;
        String title = mTitle;
        Integer backgroundColor = mBackgroundColor;
        // For example, after setTitle alone the mask is 0x8. 0x8 & 0x28 is nonzero, while 0x8 &
        // 0x24, 0x22, 0x30 and 0x21 are all zero, so only the title text is set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setText(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView2.setText(count);
        }
        // safeUnbox turns a null isDisabled into false, so an unset flag leaves the card fully
        // opaque.
        if ((dirtyFlags & 0x22L) != 0) {
            // A disabled entry is dimmed (0.25, as the other cards whose inputs can't be used).
            this.cardView.setAlpha(safeUnbox(isDisabled) ? 0.25f : 1.0f);
        }
        // A null colour skips the call, so the card keeps the background it had rather than being
        // cleared.
        if ((dirtyFlags & 0x30L) != 0 && backgroundColor != null) {
            this.cardView.setCardBackgroundColor(backgroundColor);
        }
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x21L) != 0 && themeColors != null) {
            this.mboundView1.setTextColor(themeColors.getTextPrimary());
            this.mboundView2.setTextColor(themeColors.getTextSecondary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): isDisabled
        flag 2 (0x4L): count
        flag 3 (0x8L): title
        flag 4 (0x10L): backgroundColor
        flag 5 (0x20L): null
    flag mapping end*/
}
