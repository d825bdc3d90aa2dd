/*
 * Colours a page header from a ThemeColors model. The header layout and both title texts get the
 * header background colour, and both texts also get the primary text colour. setModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then clears the flags under the
 * lock and applies the colours. No field is observed here, so onFieldChange always reports no
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class PageHeaderBinding extends PageHeaderBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the icon and recycler view have ids but no bound expressions, so
        // they are found by id into slots 4 and 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iconView, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, header layout at 1, the two texts at 2 and 3, then the two id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 reserves no observer slots, which is why onFieldChange has nothing
        // to dispatch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.ui.views.IconView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // initialize components
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // The root LinearLayout is kept in a private field because the parent constructor takes no
        // slot for it; its tag is cleared like the others.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; the 0x5 mask in executeBindings matches it, so an
            // invalidation re-applies the colours.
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
        boolean variableSet = true;
        // Id 162 sets the model and 117 the page; any other id returns false, and a value of the
        // wrong type throws at the cast.
        if (162 == variableId) {
            setModel((theme.ThemeColors) variable);
        }
        else if (117 == variableId) {
            setPage((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page Page) {
        this.page = Page;
    }
    @Override
    public void setModel(@Nullable theme.ThemeColors Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 together with the full-rebind bit 0x4 forms the 0x5 mask tested when
            // binding.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copy and clear happen under one lock, so a setModel during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors model = this.model;
        int modelHeaderBackgroundColor = 0;
        int modelPrimaryTextColor = 0;

        // For example, after setModel the flags hold 0x1; 0x1 & 0x5 is nonzero, so both colours
        // are read and applied.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves both colours at 0, which as an ARGB value is fully
                // transparent for backgrounds and text alike.
                if (model != null) {
                    // read model.getHeaderBackgroundColor()
                    modelHeaderBackgroundColor = model.getHeaderBackgroundColor();
                    // read model.getPrimaryTextColor()
                    modelPrimaryTextColor = model.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same background colour goes to the header and both texts, so the texts sit on
            // the header colour with no contrasting box.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelHeaderBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelHeaderBackgroundColor));
            this.subtitleText.setTextColor(modelPrimaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelHeaderBackgroundColor));
            this.titleText.setTextColor(modelPrimaryTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
