package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

/**
 * Binding for the video header layout: the header colour fills the toolbar, the text colour tints
 * its title and the back button.
 */
public class VideoHeaderBindingImpl extends VideoHeaderBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root toolbar.
        sViewsWithIds.put(ViewIds.backButton, 1);
    }

    public VideoHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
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
        // The two colours have no BR ids: the screen sets them through their setters.
        return false;
    }

    @Override
    public void setHeaderColor(int HeaderColor) {
        this.mHeaderColor = HeaderColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHeaderTextColor(int HeaderTextColor) {
        this.mHeaderTextColor = HeaderTextColor;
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
        int HeaderColor = mHeaderColor;
        int HeaderTextColor = mHeaderTextColor;

        // 0x5 is headerColor (0x1) or invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setBackgroundColor(HeaderColor);
        }
        // 0x6 is headerTextColor (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitleTextColor(HeaderTextColor);
            this.backButton.setColorFilter(HeaderTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerColor
        flag 1 (0x2L): headerTextColor
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
