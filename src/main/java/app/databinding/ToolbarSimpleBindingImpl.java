package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binding of the simple toolbar (toolbar_simple) that screens include: the including binding's theme
 * colours (status) go to the toolbar. Dirty bits are 0x1 status and 0x2 a full invalidation.
 */
public class ToolbarSimpleBindingImpl extends ToolbarSimpleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the toolbar (the root), 1 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 1);
    }

    public ToolbarSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.toolbar.setTag(null);
        // The screen's title goes in the toolbar's own text view: as an action bar, the toolbar shows no window title.
        this.toolbar.setTitle("");
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x3L) != 0 && status != null) {
            this.toolbar.setThemeColors(status);
            // The bar takes the screen header's colours, as the screens' other headers do.
            if (status.getValue() != null) {
                this.toolbar.setBackgroundColor(status.getValue().getScreenHeaderBackground());
                this.toolbarTitle.setTextColor(status.getValue().getScreenHeaderTextColor());
                // Its up arrow and overflow dots, drawn for a white bar, take the title's colour.
                if (this.toolbar.getNavigationIcon() != null) this.toolbar.getNavigationIcon().mutate().setTint(status.getValue().getScreenHeaderTextColor());
                this.toolbar.getOverflowIcon().mutate().setTint(status.getValue().getScreenHeaderTextColor());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
