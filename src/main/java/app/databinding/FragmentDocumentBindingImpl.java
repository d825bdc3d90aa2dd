/*
 * Concrete binding for the upload row layout that keeps an upload item and a LiveData of theme
 * colours. Each setter stores its value, marks its own bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and sets the progress bar only when the item bit or the
 * full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds an upload row of the uploads sheet (UploadAdapter): the progress bar follows the item's progress; the
 * adapter sets the texts, the icon and which views show itself, so the theme colors are only kept.
 */
public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags below its root, so every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.detailText, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.actionText, 9);
        sViewsWithIds.put(R.id.iconImage, 10);
    }

    public FragmentDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed: neither LiveData emissions nor item changes
        // trigger a rebind by themselves. The root is slot 0, passed as the seventh argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[10]
            );
        // Only the root carried a binding tag; it is cleared here, and setRootTag then tags the
        // root with this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with the full-rebind bit.
                mDirtyFlags = 0x4L;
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
        // No variable id is accepted, so callers must use the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.accessibility4.UploadItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Result) {
        // The LiveData is stored without registration, and its bit 0x2 lies outside the 0x5 mask,
        // so this rebind changes no view.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        app.accessibility4.UploadItem viewModel = mViewModel;
        // 0x5 is the item bit plus the full-rebind bit. setViewModel marks 0x1, 0x1 & 0x5 is
        // non-zero, and the bar reads getProgress, or 0 for a null item. A later progress change
        // is seen only after another setViewModel or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setProgress(viewModel != null ? viewModel.getProgress() : 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
}
