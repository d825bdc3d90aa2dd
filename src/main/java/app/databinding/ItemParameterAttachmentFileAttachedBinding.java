/*
 * Holds the attached file, the file vault, a view model and the theme colours for one row, each
 * with its own dirty bit, and applies them to the icon, name and size views. Each setter stores
 * its value, ORs in its bit, notifies property listeners with the variable's id and schedules a
 * rebind. executeBindings takes and clears the mask under the lock, then updates only the view
 * groups whose inputs changed. The view model is stored, but no binding reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment2.AttachedFileBindingAdapters;
import app.injection.app.ParameterViewModel;
import app.storage.FileVault;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import theme.ThemeColors;

/**
 * Binds a row of the attached files list (item_parameter_attachment_file_attached): the file's
 * icon through AttachedFileBindingAdapters' "modalAttachedFile"/"modalFileVault", its key as its
 * name, its size through "modalFileSizeText", and the theme's text colours.
 */
public class ItemParameterAttachmentFileAttachedBinding extends AttachedFileItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id: all four slots, with the root at 0, are found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root row; it is kept only so that its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ItemParameterAttachmentFileAttachedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the icon, the name and the size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemParameterAttachmentFileAttachedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        // Each bound view has its lookup tag removed now that it is held in a field.
        this.fileIcon.setTag(null);
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings (0x13, 0x11 and 0x18), so one
                // full pass rebinds all three view groups.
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
        boolean variableSet = true;
        // Ids 87, 44, 176 and 162 go to the item, vault, view model and theme setters; any other
        // id returns false and changes nothing.
        if (87 == variableId) {
            setItem((AttachedFile) variable);
        }
        else if (44 == variableId) {
            setFileVault((FileVault) variable);
        }
        else if (176 == variableId) {
            setViewModel((ParameterViewModel) variable);
        }
        else if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AttachedFile Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setFileVault(@Nullable FileVault FileVault) {
        this.mFileVault = FileVault;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ParameterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so changing the view model schedules a
            // pass that updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step means a setter that runs during the
        // pass sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every group in this pass uses the same values.
        AttachedFile item = mItem;
        FileVault fileVault = mFileVault;
        ThemeColors themeColors = mThemeColors;

        // The adapters take non-null values: a row binds once it has both its file and the vault.
        if ((dirtyFlags & 0x13L) != 0 && item != null && fileVault != null) {
            // Example: setFileVault alone leaves 0x2, and 0x2 & 0x13 is nonzero, so the icon is
            // redrawn if an item is already set; while the item is null nothing happens until
            // setItem adds 0x1.
            AttachedFileBindingAdapters.bindImage(this.fileIcon, item, fileVault);
        }
        if ((dirtyFlags & 0x11L) != 0 && item != null) {
            // The name shown is the file's key, passed through the standard text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, item.getFileKey());
            AttachedFileBindingAdapters.bindModalFileSizeText(this.fileSize, item.getFileSize());
        }
        // Theme changes and full rebinds both match 0x18; with a null theme the layout's own text
        // colours stay.
        if ((dirtyFlags & 0x18L) != 0 && themeColors != null) {
            this.fileName.setTextColor(themeColors.getTextColor());
            this.fileSize.setTextColor(themeColors.getSecondaryTextColor());
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fileVault
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): themeColors
        flag 4 (0x10L): null
    flag mapping end*/
}
