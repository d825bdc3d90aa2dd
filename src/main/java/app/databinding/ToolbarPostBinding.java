/*
 * Keeps final references to the post toolbar's three views: the ThemedToolbar root, a title text
 * view and a submit Button. The local field count is 0 and setVariable accepts no id, so the
 * binding holds no data. Its one dirty bit, 0x1, is set by invalidateAll and cleared by
 * executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.toolbar_post: the toolbar (the root, slot 0), its title and the
 * button that posts. The layout binds no variables; its screen sets the texts and the listener.
 */
public class ToolbarPostBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title and submit button map to slots 1 and 2, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
    }

    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button submitButton;

    /**
     * -1 counts as dirty until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarPostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, so the layout's root must be a ThemedToolbar.
        this.toolbar = (ThemedToolbar) bindings[0];
        this.title = (TextView) bindings[1];
        this.submitButton = (Button) bindings[2];
        // Drops the binding tag that mapBindings used to find the root.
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
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so a caller setting a variable gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are written; clearing the bit is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
