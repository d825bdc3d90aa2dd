/*
 * Concrete binding for fragment_calendar_list that hands a LiveData of theme colours to the
 * included toolbar and keeps the included toolbar and error bindings in step with this one.
 * setThemeColors observes the LiveData in slot 0 and marks a bit, and each emission marks another
 * bit in onFieldChange. executeBindings then passes the LiveData to the toolbar's setStatus and
 * runs both children's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calendar.selection.CalendarViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the calendar list: the theme colours go to the toolbar. The toolbar is the included
 * toolbar_simple, the error the included include_error_state; the fragment sets everything else.
 */
public class FragmentCalendarListBindingImpl extends FragmentCalendarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.calendarContainer, 2);
        sViewsWithIds.put(R.id.calendarView, 3);
        sViewsWithIds.put(R.id.calendarModeButton, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
    }

    public FragmentCalendarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 7 are the roots of included layouts. Each is wrapped in its own binding, or
        // left null when mapBindings found no view for it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[3]
            , (bindings[7] != null) ? new IncludeErrorStateBinding(bindingComponent, (View) bindings[7]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (bindings[1] != null) ? new ToolbarSimpleBindingImpl(bindingComponent, (View) bindings[1]) : null
            );
        // Both children are registered so the base class handles them as part of this binding.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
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
        // Pending work in either child counts as pending work here.
        return errorLayout.hasPendingBindings() || toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        // Only stored: no dirty bit is marked and no rebind is requested, so no view is touched.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Slot 0 observes the LiveData through the lifecycle owner and drops any earlier one; each
        // emission calls onFieldChange.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner, so any LiveData they are given is observed with the same
        // lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is themeColors.
        if (fieldId != 0 || localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColorsLiveData = mThemeColors;

        // 0x7 covers an emission, a new LiveData and a full rebind. After construction,
        // invalidateAll leaves 0x4, so the toolbar receives the LiveData on the first pass.
        if ((dirtyFlags & 0x7L) != 0) {
            toolbarLayout.setStatus(themeColorsLiveData);
        }
        // The error binding gets no variable here, but its own pending bindings still run.
        executeBindingsOn(errorLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): themeColors (set)
        flag 2 (0x4L): null
    flag mapping end*/
}
