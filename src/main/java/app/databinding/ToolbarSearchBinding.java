package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of toolbar_search, the toolbar of the list parameter screen: the toolbar, its title,
 * the search bar and its clear button. The layout has no variables, so nothing is bound here.
 */
public class ToolbarSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) is the toolbar; the other views are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.clearButton, 3);
    }

    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ParamsSearchView searchView;

    @NonNull
    public final ImageView clearButton;

    public ToolbarSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (ThemedToolbar) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.searchView = (ParamsSearchView) bindings[2];
        this.clearButton = (ImageView) bindings[3];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
