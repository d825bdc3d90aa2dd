/*
 * Binds one QR param row. The constructor maps five slots, passes four views to the base and
 * invalidates everything. Each of the three setters stores its value, sets its bit, notifies
 * listeners and asks for a rebind. executeBindings takes and clears the bits under the lock, and
 * rewrites the two texts only when the param or a full invalidation is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.qr_param (ParamsAdapter's QR rows): the param's text goes into the input (unchanged text is not set again, so the row's watcher is not told) and its label into the placeholder; the adapter sets visibilities and listeners itself. Dirty bits 0x1 param, 0x2 themeLiveData, 0x4 displayMode, 0x8 a full invalidation.
 */
public class QrParamBindingImpl extends QrParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderView, 1);
        sViewsWithIds.put(R.id.inputView, 2);
        sViewsWithIds.put(R.id.clearView, 3);
        sViewsWithIds.put(R.id.actionView, 4);
    }

    public QrParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the row root, then placeholder, input, clear icon and action
        // icon in the order of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QrParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: no LiveData is observed, so theme changes never reach
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending single bits; 0x8 alone makes the next pass
            // rewrite both texts.
            mDirtyFlags = 0x8L;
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
        // Unknown ids give false, so the caller knows the variable is not part of this layout.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setThemeLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (40 == variableId) {
            setDisplayMode((com.zennetec.mobilesky.ui.params.ParamLayoutType) variable);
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
    public void setDisplayMode(@Nullable com.zennetec.mobilesky.ui.params.ParamLayoutType displayMode) {
        this.mDisplayMode = displayMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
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
            // Reading and clearing under the lock means a setter running meanwhile leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        // The mask 0x9 covers param (0x1) and full invalidation (0x8). After only setDisplayMode
        // the flags are 0x4, and 0x4 & 0x9 = 0, so the texts stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null param, a null param value or a null inner value all become null, so the input
            // is cleared rather than throwing.
            Object value = param == null || param.getParamValue() == null ? null : param.getParamValue().getValue();
            // A non-null value is shown through toString, so for example an Integer 42 appears as
            // the text 42.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, value == null ? null : value.toString());
            // The placeholder takes the param's display label, or null when no param is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholderView, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): themeLiveData
        flag 2 (0x4L): displayMode
        flag 3 (0x8L): null
    flag mapping end*/
}
