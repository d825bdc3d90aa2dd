/*
 * Binds the main content screen to a theme color LiveData and a loading flag. Status changes
 * recolor the banner, content and progress areas and pass the LiveData on to the included toolbar,
 * while the loading flag decides whether that toolbar is visible. Setters and observed changes set
 * bits in mDirtyFlags. executeBindings clears those bits, updates only the groups whose mask is
 * hit, and finishes with the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import com.zennetec.nowviews.ProgressView;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class MainContentBinding extends MainContentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Eight slots. The root in slot 0 includes toolbar_simple at slot 5, and slots 6 and 7
        // hold the web view container and the web view, found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {5},
            new int[] {ResourceIdsPrimary.toolbar_simple});
    }
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.web_view_container, 6);
        VIEW_IDS.put(ViewIds.web_view, 7);
    }
    /**
     * 0x1 status, 0x2 change reported through local field 1, 0x4 loading, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MainContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 for the status LiveData and 1 as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.nowviews.ProgressView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.ToolbarSimpleBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
        );
        this.banner.setTag(null);
        this.contentLayout.setTag(null);
        this.progress.setTag(null);
        this.progressLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, 0x9 and 0xc, so every group is
                // rebound.
                mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (151 == variableId) {
            // 151 is the id of the loading flag, which arrives as a boxed Boolean.
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Status is registered as local field 0, so its value changes return as case 0 in
        // onFieldChange.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // Marks only 0x4. The visibility is worked out in the next executeBindings.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onBannerChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }

            private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onBannerChanged(app.databinding.ToolbarSimpleBinding Banner, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so changes made during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> Status = this.status;
        boolean loading = this.loading;
        int toolbarVisibility = 0;
        ThemeColors statusValue = null;
        int bannerColor;
        int backgroundColor;

        // 0x9 means status changed or full invalidation. A missing LiveData or value gives 0 for
        // both colors.
        if ((dirtyFlags & 0x9L) != 0) {
                    if (Status != null) {
                    statusValue = Status.getValue();
                    }
                    if (statusValue != null) {
                        bannerColor = statusValue.getBannerBackgroundColor();
                        backgroundColor = statusValue.getBackgroundColor();
                    }
                    else {
                        bannerColor = 0;
                        backgroundColor = 0;
                    }
        }
        else {
            bannerColor = 0;
            backgroundColor = 0;
        }
        // 0xc means loading changed or full invalidation. toolbarVisibility starts at 0, which is
        // View.VISIBLE, and changes only when loading is false. For example, setLoading(false)
        // sets 0x4, 0x4 & 0xc is nonzero, and the toolbar root becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                    if ((dirtyFlags & 0xcL) != 0) {
                        if (loading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // the toolbar is only shown while the flag is set
                    if (!loading) {
                        toolbarVisibility = View.GONE;
                    }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            ViewBindingAdapters.applyBannerTheme(this.banner, statusValue);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(backgroundColor));
            // The progress view is themed from the same snapshot value, including null when no
            // status is set.
            ProgressView.applyTheme(this.progress, statusValue);
            ViewBindingAdapter.setBackground(this.progressLayout, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar gets the LiveData itself and observes it through its own registration.
            this.toolbar.setStatus(Status);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is set on the included layout's root view, because the include is held as
            // a binding, not a view.
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
        }
        // The toolbar's bindings run after it has received this pass's status.
        executeBindingsOn(this.toolbar);
    }
}
