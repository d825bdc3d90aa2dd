/*
 * Keeps a title and subtitle in step with a Param. Each setter stores its variable, sets its dirty
 * bit, announces the change by id and asks for a rebind. executeBindings later takes and clears
 * the bits under the same lock and writes the two texts only when the param bit or the full bit is
 * pending. The constructor ends with invalidateAll, so the first binding pass always writes both
 * texts. Every read and write of mDirtyFlags happens inside synchronized(this), so a setter that
 * overlaps a binding pass can't lose its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.progress_param (ParamsAdapter's text box rows): the param's label as the title and its value's text as the subtitle. Dirty bits 0x1 param, 0x2 viewState, 0x4 a full invalidation.
 */
public class ProgressParamBindingImpl extends ProgressParamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array that mapBindings fills, and slot 0 is the root. The
        // constructor casts slot 1 to the container, slot 2 to the title and so on, so these
        // numbers and those casts must agree.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
        sViewsWithIds.put(R.id.footerTextView, 8);
    }

    public ProgressParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Sets only the full bit 0x4, which falls inside executeBindings' 0x5 mask, so the first
        // pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: any pending param or viewState bits are dropped
            // because 0x4 already covers every write.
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
        // Unknown ids return false so the caller learns this layout has no such variable. A known
        // id given the wrong type fails at the cast.
        if (119 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (163 == variableId) {
            setViewState((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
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
            // Bit 0x1 is the one executeBindings tests together with the full bit before it
            // rewrites the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState) {
        this.mViewState = viewState;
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
            // The copy and the reset happen under one lock. A setter that runs after this block
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        // 0x5 is the param bit 0x1 plus the full bit 0x4. A change that sets only the viewState
        // bit 0x2 leaves both texts as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // Null-safe chain: a null param, or a param with no value, gives a null subtitle.
            // Example: a param whose value is the Integer 42 gives the subtitle "42".
            Object value = param == null || param.getParamValue() == null ? null : param.getParamValue().getValue();
            // The title comes from displayLabel(param), and a null param writes a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, param == null ? null : com.zennetec.mobilesky.ui.params.ParamLabelKt.displayLabel(param));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, value == null ? null : value.toString());
        }
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll then narrows it to 0x4 before any
     * binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
    flag mapping end*/
}
