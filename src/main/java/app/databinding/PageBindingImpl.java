/*
 * Applies the theme's primary and actionable text colours to a parameter page's note text and bar
 * action. Dirty bits are 0x1 theme, 0x2 page and 0x4 a full invalidation. Setters store, flag,
 * notify and request a rebind, and executeBindings applies the colours when bit 0x1 or 0x4 is set.
 * The Page is stored for getPage, but no view here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;

import app.resources2.R;
import theme.ThemeColors;

public class PageBindingImpl extends PageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id; noteText (slot 1) and barAction (slot 2) are found by
        // their layout tags instead.
        sViewsWithIds.put(R.id.notesContainer, 3);
        sViewsWithIds.put(R.id.noteIcon, 4);
        sViewsWithIds.put(R.id.sectionList, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public PageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0: neither ThemeColors nor Page is registered for observation, so a
        // change inside them shows only after the setter is called again.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.zennetec.sdk.ui.views.IconView) bindings[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these two views.
        this.noteText.setTag(null);
        this.barAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 mask, so a full invalidation always sets both colours.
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
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (123 == variableId) {
            setPage((Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setPage(Page Page) {
        // No mask below includes 0x2, so setPage triggers a rebind pass that changes no view.
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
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
        ThemeColors themeColors = this.themeColors;
        int themeColorsTextPrimary = 0;
        int themeColorsTextActionable = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // Example: with a null theme both colours stay 0, and setTextColor(0) makes the
                // two texts fully transparent.
                if (themeColors != null) {
                    themeColorsTextPrimary = themeColors.getTextPrimary();
                    themeColorsTextActionable = themeColors.getTextActionable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.noteText.setTextColor(themeColorsTextPrimary);
            this.barAction.setTextColor(themeColorsTextActionable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
