/*
 * Shows a download view state's file name and size in two text views and keeps them current.
 * setViewState stores the state and requests a rebind. executeBindings then reads each
 * ObservableField, registers a listener on it under local id 0 or 1, and writes its value. When a
 * field later changes, onFieldChange sets that field's own bit, so the next pass rewrites only the
 * matching text view. The theme colours are stored and flagged, but no view reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.resources2.R;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import theme.ThemeColors;

/**
 * Binds view_download_file: the view state's file name and size, followed as DownloadFileView sets them.
 */
public class DownloadFileViewBindingImpl extends DownloadFileViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the thumbnail, 2 the file name, 3 the file size.
        sViewsWithIds = new SparseIntArray();
        // Only the thumbnail is listed, so mapBindings finds the root and both text views by their
        // layout tags.
        sViewsWithIds.put(R.id.thumbnail, 1);
    }

    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DownloadFileViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadFileViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the view state's fileName, 1 its fileSize.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks of executeBindings, so a full invalidation refreshes
                // both texts.
                mDirtyFlags = 0x10L;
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
        // No BR ids in this build: the view uses the typed setters.
        return false;
    }

    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            // Bit 0x4 is in neither 0x19 nor 0x1a, so a theme change alone updates no view.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public void setViewState(@Nullable DownloadFileView.DownloadViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new view state re-reads and re-registers both of its
            // fields.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration for fileName and fileSize.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                    // Example: fileSize changes under id 1, so bit 0x2 is set. 0x2 matches 0x1a
                    // but not 0x19, so only the size text is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base schedule a rebind.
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
        DownloadFileView.DownloadViewState viewState = mViewState;
        String viewStateFileNameGet = null;
        String viewStateFileSizeGet = null;

        // 0x19 combines the fileName bit 0x1, the viewState bit 0x8 and the full bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewStateFileName = viewState != null ? viewState.fileName : null;
                // A null field, as when the view state is null, drops the listener left on the
                // previous state's field.
                updateRegistration(0, viewStateFileName);
                if (viewStateFileName != null) {
                    viewStateFileNameGet = viewStateFileName.get();
                }
                // With no state or no value, null is passed, which leaves the name text empty.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewStateFileNameGet);
        }
        // 0x1a combines the fileSize bit 0x2, the viewState bit 0x8 and the full bit 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewStateFileSize = viewState != null ? viewState.fileSize : null;
                updateRegistration(1, viewStateFileSize);
                if (viewStateFileSize != null) {
                    viewStateFileSizeGet = viewStateFileSize.get();
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStateFileSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.fileName
        flag 1 (0x2L): viewState.fileSize
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): viewState
        flag 4 (0x10L): null
    flag mapping end*/
}
