/*
 * Applies the disabled flag to the included content's alpha and drives the content binding as a
 * child. Invalidation, pending-binding checks, the lifecycle owner and each binding pass are all
 * passed down to it. The theme LiveData is observed in slot 0 and marks bit 0x1 when it changes,
 * but executeBindings itself acts only on the disabled and full-invalidation bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.daimajia.swipe.SwipeLayout;
import theme.ThemeColors;

/**
 * Binds R.layout.favorite_item: a disabled row (offline and not available offline) shows its
 * content faded. The content (the included row_favorite_content, slot 3) is filled by the view
 * holder. Dirty bits are 0x1 theme, 0x2 disabled and 0x4 a full invalidation.
 */
public class FavoriteItemBindingImpl extends FavoriteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the swipe layout at 0, the two click areas at 1 and 2, found by id, and the
        // included content at 3, declared as an include under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"row_favorite_content"}
            , new int[] {3}
            , new int[] {R.layout.row_favorite_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.removeClickArea, 1);
        sViewsWithIds.put(R.id.moreClickArea, 2);
    }

    private long mDirtyFlags = -1L;

    public FavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SwipeLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[2]
            , (RowFavoriteContentBinding) bindings[3]
            );
        // Registers the content as this binding's child binding.
        setContainedBinding(this.favoriteContent);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind repaints the content, not only this row.
        favoriteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row counts as pending while its content still has work, even when its own bits are
        // clear.
        return favoriteContent.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 160 selects theme and 33 selects disabled, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (160 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else if (33 == variableId) {
            setDisabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> Theme) {
        // Moves the slot-0 observer to the new LiveData before storing it.
        updateLiveDataRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setDisabled(@Nullable Boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The content gets the same owner for any LiveData it observes.
        favoriteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null disabled into false, so an unset row is drawn at full opacity.
        boolean disabled = ViewDataBinding.safeUnbox(mDisabled);
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: disabled true gives alpha 0.38, while false or null gives 1. Only bits 0x2
            // and 0x4 reach this line, so a theme change alone leaves the alpha as it is.
            favoriteContent.getRoot().setAlpha(disabled ? 0.38f : 1f);
        }
        // Runs the content's own pending bindings after this row's, in the same pass.
        executeBindingsOn(favoriteContent);
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): disabled
        flag 2 (0x4L): null
    flag mapping end*/
}
