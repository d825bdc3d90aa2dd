/*
 * Maps the users' list, its container and the search view into the base fields. It observes the
 * status LiveData in local slot 0, whose changes set bit 0x1 through onFieldChange.
 * executeBindings only clears the bits, because no expression reads status. invalidateAll sets 0x2
 * and requests a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_impersonate_list_users (ImpersonateListFragment): the search bar over the
 * users' list. The search view colours itself from the theme it is injected with, so status is
 * kept and no view reads it. Dirty bits are 0x1 status and 0x2 a full invalidation.
 */
public class ParamsSearchBindingImpl extends ParamsSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings fills slots 0 to 2 with plain views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1 and the search view slot 2. Slot 0 is the root container.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.searchView, 2);
    }

    private long mDirtyFlags = -1L;

    public ParamsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParamsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the status LiveData, which is registered in setStatus
        // under index 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ParamsSearchView) bindings[2]
            );
        // The container is the root and is bound by position, so its tag is cleared before
        // setRootTag links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no nested bindings, so only its own bits decide the result.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the id accepted for status; any other id returns false without storing anything.
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Re-registers slot 0 on the new LiveData, so the old one no longer triggers
        // onFieldChange.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            // Only the bit is set here. A pass runs when something else requests one, such as
            // invalidateAll or onFieldChange returning true.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the status LiveData, and fieldId 0 is a change to its whole value.
        // Returning true lets ViewDataBinding schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are dropped, which ends the pending state; no view depends on status.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
