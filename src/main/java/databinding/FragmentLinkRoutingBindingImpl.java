/*
 * Binds the link routing screen. It has four slots: the root (0), the header toolbar (1), the
 * progress bar (2) and the text view (3). Three LiveData are observed in local fields: status (0),
 * the item's url data (1) and its loading state (2). A new value on any of them sets bit 1 <<
 * slot. When the item or its data changes, executeBindings re-reads the item's LiveData and
 * registers them again, then updates the progress visibility, the text and the header colours.
 * Finally it runs the header's own bindings.
 */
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
 * slot 1) gets the theme colours; the progress indicator (slot 2) shows while the view model's
 * loading state is true, and the text (slot 3) shows its url data, the message of a link that could
 * not be loaded. Dirty bits are 0x1 status, 0x2 item.urlData, 0x4 item.loadingState, 0x8 item and
 * 0x10 a full invalidation.
 */
public class FragmentLinkRoutingBindingImpl extends FragmentLinkRoutingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 2 is the size of the include table. The include list is attached to the view at index 0
        // and fills slot 1 from toolbar_simple.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {app.resources2.R.layout.toolbar_simple});
        // No view is looked up by id; mapBindings finds every slot through binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public FragmentLinkRoutingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots: the root, header, progress bar and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLinkRoutingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ToolbarSimpleBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Moves the slot 0 observer to this LiveData so new colour values reach onFieldChange.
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
        // Only the item is stored here. Its LiveData are registered in executeBindings, once bit
        // 0x8 makes that pass re-read them.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner, so its observers start and stop with this
        // binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 map to bits 0x1, 0x2 and 0x4. For example, a new loading value in
        // slot 2 sets 0x4, which the 0x1c masks below pick up.
        if (localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        DeepLinkViewModel2 item = mItem;
        String itemUrlDataGetValue = null;
        // Defaults to GONE, so the progress bar hides unless the loading value is true.
        int itemLoadingStateViewVISIBLEViewGONE = View.GONE;
        // 0x1a is url data (0x2), item (0x8) or full invalidation (0x10). Registering slot 1 again
        // moves its observer to the current item's url data, or drops it when the item is null.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<String> itemUrlData = item != null ? item.getUrlData() : null;
            updateLiveDataRegistration(1, itemUrlData);
            if (itemUrlData != null) {
                itemUrlDataGetValue = itemUrlData.getValue();
            }
        }
        // 0x1c is loading state (0x4), item (0x8) or full invalidation (0x10). The registration
        // follows the current item just as it does for the url data.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> itemLoadingState = item != null ? item.getLoadingState() : null;
            updateLiveDataRegistration(2, itemLoadingState);
            // safeUnbox turns a null Boolean into false, so a missing item or an unset loading
            // value leaves the progress bar GONE.
            if (ViewDataBinding.safeUnbox(itemLoadingState != null ? itemLoadingState.getValue() : null)) {
                itemLoadingStateViewVISIBLEViewGONE = View.VISIBLE;
            }
        }
        // 0x11 is status (0x1) or full invalidation (0x10). A status change alone reaches only the
        // header.
        if ((dirtyFlags & 0x11L) != 0) {
            header.setStatus(Status);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(itemLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null url data value, or a null item, sets null text and clears the message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemUrlDataGetValue);
        }
        // Runs the header's pending bindings after setStatus, so the new colours show in this same
        // pass.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): item.urlData
        flag 2 (0x4L): item.loadingState
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
