package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds an icon tile: the card in the theme's card background, the name and count in its primary and secondary text colours; an entry unavailable offline is dimmed.
 */
public class IconTilesNavigationBindingImpl extends IconTilesNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 0);
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.count_text, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView3;

    public IconTilesNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconTilesNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.zennetec.sdk.ui.views.IconView) bindings[1]
            );
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.mboundView3 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public void setItem(@Nullable theme.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors item = mItem;
        String title = mTitle;
        String subtitle = mSubtitle;
        Boolean isEnabled = mIsEnabled;
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setText(subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setText(title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The holder passes true for an entry that can't be opened offline while offline: it
            // is dimmed (0.25, as the other cards whose inputs can't be used).
            this.cardView.setAlpha(safeUnbox(isEnabled) ? 0.25f : 1.0f);
        }
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x11L) != 0 && item != null) {
            this.cardView.setCardBackgroundColor(item.getCardBackgroundColor());
            this.mboundView2.setTextColor(item.getTextSecondary());
            this.mboundView3.setTextColor(item.getTextPrimary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): isEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
