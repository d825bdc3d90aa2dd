/*
 * Binds the trace-history screen: the root LinearLayout is slot 0, the included toolbar binding
 * slot 1, and the list and empty view slots 2 and 3. A LiveData of theme colours is observed as
 * local field 0. Its changes come back through onFieldChange and set bit 0x1, and executeBindings
 * then hands the LiveData to the toolbar's setStatus. Invalidation, the pending check and the
 * lifecycle owner are passed on to the toolbar, so the two rebind together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.activity_debug_drawer_history (DebugDrawerHistoryActivity): its toolbar (the included toolbar_simple, slot 1) gets
 * the screen's theme colours. Dirty bits are 0x1 themeColors and 0x2 a full invalidation.
 */
public class ActivityDebugDrawerHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; the include entry says the root layout (index 0) holds
        // a toolbar_simple include stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no bound values; mapBindings puts them in slots 2 and 3.
        sViewsWithIds.put(R.id.traceList, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final RecyclerView traceList;
    @NonNull
    public final TextView emptyView;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mThemeColors;

    private long mDirtyFlags = -1L;

    public ActivityDebugDrawerHistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDebugDrawerHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed LiveData, registered at index 0 by
        // setThemeColors.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.toolbarLayout = (ToolbarSimpleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.traceList = (RecyclerView) bindings[2];
        this.emptyView = (TextView) bindings[3];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so it also redraws on the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included toolbar has dirty flags.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the id routed to setThemeColors, the same one notifyPropertyChanged reports.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Stops observing any previous LiveData and observes the new one; its changes arrive at
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar's own LiveData observations then follow the same lifecycle as this screen's.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A value change of the LiveData in slot 0 reports fieldId 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.mThemeColors;
        // 0x3 admits both a themeColors change (0x1) and a full invalidation (0x2). Right after
        // construction the flags are 0x2, so the toolbar still receives the LiveData, even while
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarLayout.setStatus(themeColors);
        }
        // Runs the toolbar's pending bindings in the same pass, after setStatus has marked it
        // dirty.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
