/*
 * Maps a swipeable entry's views into the base binding's fields and tracks one variable, result, a
 * LiveData of theme colors. setResult stores it, sets bit 0x1, notifies its id and requests a
 * rebind. executeBindings only takes and clears the flags, so neither the result nor a full
 * invalidation writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.multi_entry_review (MultiEntryParamValueAdapter's entries): no expressions; the adapter fills the rows. Dirty bits 0x1 result, 0x2 a full invalidation.
 */
public class SwipeItemBindingImpl extends SwipeItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionContainer, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public SwipeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are allocated; slot 0 is the root, found by its tag, and slots 1 to 6 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not slot order. For
        // example, the divider in slot 6 comes first and the root in slot 0 third.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 130 is the id setResult notifies. A value under it that is not a LiveData fails the
        // cast.
        if (130 == variableId) {
            setResult((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> result) {
        this.result = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits makes hasPendingBindings return false; no bit selects a
        // view update here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
