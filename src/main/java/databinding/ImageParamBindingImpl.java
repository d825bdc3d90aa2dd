/*
 * Maps the root, two id-tagged views and an untagged label TextView, then binds only the label
 * text from the param. Each setter stores its value, sets a dirty bit, notifies observers of that
 * property and requests a rebind. No LiveData is registered, and executeBindings never reads the
 * theme holder.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.image_param (ParamsAdapter's image rows): the adapter gives the images to mediaView and opens the picker from buttonView; the param's label is bound. Dirty bits 0x1 param, 0x2 themeLiveData, 0x4 a full invalidation.
 */
public class ImageParamBindingImpl extends ImageParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mediaView and buttonView take slots 1 and 2; the label in slot 3 has no id and is
        // located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaView, 1);
        sViewsWithIds.put(R.id.buttonView, 2);
    }

    @NonNull
    private final android.widget.TextView mboundView3;

    public ImageParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root, the two id-mapped views and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the theme LiveData is never registered, so its emissions do not trigger
        // a rebind.
        super(bindingComponent, root, 0
            , (com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass writes the label from whatever param is set by then, or clears it if none
        // is.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 119 and 163 route to the typed setters; any other id returns false.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setThemeLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param) {
        this.mParam = param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding as an Observable see that the param property
        // changed.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setThemeLiveData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeLiveData) {
        this.mThemeLiveData = themeLiveData;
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
        // 0x5 means the param changed or a full invalidation; a theme change alone (0x2) leaves
        // the label untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null param sets null text; otherwise displayLabel(mParam) supplies the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mParam == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(mParam));
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4. It is initialized once
     * the super constructor returns, before the rest of the constructor body runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): themeLiveData
        flag 2 (0x4L): null
    flag mapping end*/
}
