package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the cell_media_pdf layout: loading shows the progress bar, showDownload the download button,
 * showError the error text, showPreview the rendered page and its page count (else the file icon).
 */
public class CellMediaPdfBinding extends PdfMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root (container) is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadButton, 1);
        sViewsWithIds.put(R.id.errorText, 2);
        sViewsWithIds.put(R.id.fileIcon, 3);
        sViewsWithIds.put(R.id.pageContainer, 4);
        sViewsWithIds.put(R.id.pageCountText, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.previewFrame, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public CellMediaPdfBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellMediaPdfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // No BR ids in this build: the holder uses the typed setters.
        return false;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    public void setShowDownload(boolean ShowDownload) {
        this.mShowDownload = ShowDownload;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }
    public void setShowPreview(boolean ShowPreview) {
        this.mShowPreview = ShowPreview;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }
    public void setPageCountText(@Nullable String PageCountText) {
        this.mPageCountText = PageCountText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }
    public void setTheme(@Nullable ThemeColors Theme) {
        // The holder tints the views from the theme itself; the layout binds nothing to it.
        this.mTheme = Theme;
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
        if ((dirtyFlags & 0x41L) != 0) {
            this.progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.downloadButton.setVisibility(mShowDownload ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.errorText.setVisibility(mShowError ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.preview.setVisibility(mShowPreview ? View.VISIBLE : View.GONE);
            this.pageCountText.setVisibility(mShowPreview ? View.VISIBLE : View.GONE);
            this.fileIcon.setVisibility(mShowPreview ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.pageCountText.setText(mPageCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): showDownload
        flag 2 (0x4L): showError
        flag 3 (0x8L): showPreview
        flag 4 (0x10L): pageCountText
        flag 5 (0x20L): theme
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
