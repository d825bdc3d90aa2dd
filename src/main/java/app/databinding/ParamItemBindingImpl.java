/*
 * Shows a param's display label, computed by ParamLabelKt.displayLabel, in valueView and leaves
 * the other views to code outside the binding. The setters for param and dataSource store the
 * value, set a dirty bit, notify observers and request a rebind. executeBindings sets the label
 * when bit 0x1 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.param_item (ParamsAdapter's date and date-time rows): the param's label on valueView; the adapter sets the date text and icon itself. Dirty bits 0x1 param, 0x2 dataSource, 0x4 a full invalidation.
 */
public class ParamItemBindingImpl extends ParamItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by id; the root ConstraintLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.statusIcon, 3);
        sViewsWithIds.put(R.id.valueView, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ParamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ParamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: titleView is slot 1, divider 5, iconView
        // 2, statusIcon 3, root 0 and valueView 4.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Just 0x4, which the 0x5 mask includes, so the first pass sets the label.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 119 maps to setParam and 163 to setDataSource; any other id returns false.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setDataSource((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param) {
        this.param = param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setDataSource(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> dataSource) {
        // Not registered as an observed field (the local field count is 0), so values the LiveData
        // emits cause no rebind.
        this.dataSource = dataSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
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
        // Mask 0x5 covers a param change or a full invalidation. Example: setParam(null) sets 0x1
        // and valueView's text becomes null; a dataSource change (0x2) alone leaves the label as
        // it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // The date text goes on titleView (set by the adapter); the param's label on valueView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): dataSource
        flag 2 (0x4L): null
    flag mapping end*/
}
