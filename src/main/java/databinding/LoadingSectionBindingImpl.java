/*
 * Connects the search screen's loading section to its two views: the frame, found through its tag,
 * and the loading view, found by id. The constructor clears the frame's tag, marks a full
 * invalidation and schedules a pass. executeBindings only resets the flags, and setThemeColors
 * stores its value without marking anything dirty or scheduling a pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The search screen's loading section. Its themeColors variable binds no view: the holder
 * (LoadingViewHolder) tints the loading view itself on every bind.
 */
public class LoadingSectionBindingImpl extends LoadingSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.geniusResultsLoadingView, 1);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x2, and the first pass
     * resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public LoadingSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the section's frame (found by its tag) at 0 and the loading view (by id) at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.loadingSection.setTag(null);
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
        // Always false, so themeColors cannot be set by variable id.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        // No dirty bit and no rebind, so hasPendingBindings reports the same as before the call.
        this.mThemeColors = ThemeColors;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
