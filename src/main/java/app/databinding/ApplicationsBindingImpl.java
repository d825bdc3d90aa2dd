/*
 * Keeps the pull-to-refresh spinner in step with the view model's isLoading. Setting the view
 * model flags it dirty and schedules a rebind; executeBindings then reads isLoading, listens to it
 * in slot 0 and copies its value to the refresh layout. Later changes of isLoading come back
 * through onFieldChange, which flags slot 0 so the next pass repeats the copy. Every read and
 * write of the flags happens under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import app.ui.applications.ApplicationsViewModel;
import theme.ThemeColors;

/**
 * Binds applications: the pull to refresh spinner shows while the view model's isLoading is set.
 */
public class ApplicationsBindingImpl extends ApplicationsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ApplicationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ApplicationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view model's isLoading.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate flag, which the mask 0xb in executeBindings includes, so
                // the first bind always sets the spinner.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the fragment uses the typed setters.
        return false;
    }

    public void setViewModel(@Nullable ApplicationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setScreenHeader(@Nullable LiveData<ThemeColors> ScreenHeader) {
        this.mScreenHeader = ScreenHeader;
        synchronized(this) {
            // 0x4 is outside the mask 0xb, so this flag leads to a bind pass that touches no view.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isLoading listener; any change there asks for a rebind by returning
        // true.
        if (localFieldId == 0) {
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
            // Copy and clear under the lock so flags raised during the bind are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplicationsViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        // 0xb = isLoading (0x1) | viewModel (0x2) | invalidate (0x8). For example, setViewModel
        // alone leaves 0x2, and 0x2 & 0xb is 0x2, so the spinner is updated.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                // Moves the slot 0 listener to the current isLoading, or drops it when the view
                // model is null.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            // A null view model or field leaves the default false, which hides the spinner.
            this.swipeRefresh.setRefreshing(viewModelIsLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): screenHeader
        flag 3 (0x8L): null
    flag mapping end*/
}
