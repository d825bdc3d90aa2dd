package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.deeplink.DeepLinkViewModel2;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_link_routing (DeepLinkFragment): the toolbar (the included toolbar_simple,
 * slot 1) gets the theme colours; the view model is kept and bound to no view. Dirty bits are 0x1
 * status, 0x2 item and 0x4 a full invalidation.
 */
public class FragmentLinkRoutingBindingImpl extends FragmentLinkRoutingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {app.resources2.R.layout.toolbar_simple});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentLinkRoutingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentLinkRoutingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarSimpleBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
            return true;
        }
        if (87 == variableId) {
            setItem((DeepLinkViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable DeepLinkViewModel2 Item) {
        this.mItem = Item;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        LiveData<ThemeColors> Status = mStatus;
        if ((dirtyFlags & 0x5L) != 0) {
            header.setStatus(Status);
        }
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
