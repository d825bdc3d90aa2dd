/*
 * Binds a cell layout whose list background and title text color follow a ThemeColors object.
 * Setters record each change as a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and applies only the colors they mark.
 */
package app.databinding;

import android.view.View;

public class AttachmentCellBinding2 extends AttachmentCellBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the bindings
     * array: header 3, space 4, progress 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.header, 3);
        sViewsWithIds.put(app.resources2.ViewIds.progress, 5);
        sViewsWithIds.put(app.resources2.ViewIds.space, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to the 0x4 bit.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AttachmentCellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and fills a six-slot array; slots 0 to 2 are the
        // tagged, bound views and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentCellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennetec.nowviews.ProgressView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Space) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.attachmentList.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 162 or 12 returns false, which tells the caller this layout has no
        // such variable.
        if (162 == variableId) {
            setThemeModel((theme.ThemeColors) variable);
        }
        else if (12 == variableId) {
            setAttachmentCell((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeModel(theme.ThemeColors ThemeModel) {
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setAttachmentCell(com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell) {
        this.mAttachmentCell = AttachmentCell;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeModel = mThemeModel;
        int themeModelBackgroundColor = 0;
        int themeModelLabelTextColor = 0;

        // 0x5 combines the theme bit 0x1 with the invalidate-all bit 0x4. With a null theme both
        // colors stay 0, so the list gets a transparent background and the title a transparent
        // text color.
        if ((dirtyFlags & 0x5L) != 0) {
                if (themeModel != null) {
                    // read themeModel.getBackgroundColor()
                    themeModelBackgroundColor = themeModel.getBackgroundColor();
                    // read themeModel.getLabelTextColor()
                    themeModelLabelTextColor = themeModel.getLabelTextColor();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attachmentList, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModelBackgroundColor));
            this.title.setTextColor(themeModelLabelTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeModel
        flag 2 (0x4L): null
    flag mapping end*/
}
