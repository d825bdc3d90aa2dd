/*
 * Keeps a LiveData of theme colours and a SqlCountViewModel as binding variables over a
 * FrameLayout that holds a header, a container and a list. The LiveData is registered as
 * observable slot 0, so each change it emits reaches onFieldChange, sets the status bit and
 * triggers a rebind. setItem just stores the model and sets its bit. executeBindings only clears
 * the mask, so none of the three views is written here, and the variables serve the code holding
 * the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection2.SqlCountViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_debug_drawer_expanded_trace (DebugDrawerExpandedTraceFragment): the trace's header,
 * container and transaction list; variables status (the theme colours) and item (the trace's view model).
 * Dirty bits 0x1 status, 0x2 item, 0x4 all.
 */
public class ListLayoutBinding2Impl extends ListLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included; the header, container and list are found by id in slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    private long mDirtyFlags = -1L;

    public ListLayoutBinding2Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the FrameLayout root and the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, which setStatus uses for the LiveData.
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 covers all variables at once and replaces any bits already set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 144 and 76 return false. A value of the wrong class throws
        // ClassCastException, but the LiveData's element type is not checked.
        if (144 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        } else if (76 == variableId) {
            setItem((SqlCountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Replaces whatever LiveData slot 0 was watching with this one, and then stores the field.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SqlCountViewModel Item) {
        // Stored in the field sql. Nothing observes the model, so later changes inside it set no
        // bit.
        this.sql = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 is a change to the LiveData's value. Returning true asks the
        // library to rebind, and any other slot or field is ignored.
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
        synchronized(this) {
            // Clearing the mask is all a pass does, so hasPendingBindings turns false without any
            // view changing.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
