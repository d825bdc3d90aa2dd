/*
 * Concrete binding for the calendar template that passes a LiveData of theme colours to the
 * included sticky date title row and keeps that child binding in step with this one.
 * setThemeColors registers the LiveData in observable slot 0 and marks a bit, and each emission of
 * that LiveData arrives at onFieldChange and marks another. executeBindings then passes the
 * LiveData itself to the child and runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import calendar2.Calendar2ViewModel;
import theme.ThemeColors;

/**
 * Binds the calendar template: the theme colours go to the sticky date title. The sticky title is
 * the included row_calendar_date_title; the fragment sets everything else.
 */
public class FragmentCalendar2TemplateBinding extends CalendarTemplateBinding {

    /**
     * There is no include info: the sticky title's root is found by its id in slot 11 and wrapped
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.filterText, 2);
        sViewsWithIds.put(R.id.clearFilterButton, 3);
        sViewsWithIds.put(R.id.calendarHeader, 4);
        sViewsWithIds.put(R.id.calendarDrawer, 5);
        sViewsWithIds.put(R.id.drawerBackground, 6);
        sViewsWithIds.put(R.id.drawerContainer, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.drawerHandle, 9);
        sViewsWithIds.put(R.id.rvAgenda, 10);
        sViewsWithIds.put(R.id.stickyDateTitle, 11);
        sViewsWithIds.put(R.id.fabQuickActions, 12);
        sViewsWithIds.put(R.id.quickActionsProgress, 13);
    }

    public FragmentCalendar2TemplateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus the 13 ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCalendar2TemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the themeColors LiveData in slot 0. Slot 11 is null-checked because
        // mapBindings leaves a slot null when its id is not found.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (bindings[11] != null) ? new RowCalendarDateTitleBinding(bindingComponent, (View) bindings[11]) : null
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        // Registering the child lets the base class treat the child's binding as part of this one.
        setContainedBinding(this.stickyDateTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title.
        stickyDateTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        return stickyDateTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so callers must use the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable Calendar2ViewModel ViewModel) {
        // Bit 0x4 lies outside the 0xb mask of executeBindings, and no rebind is requested, so the
        // view model is only stored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Observes the LiveData through the lifecycle owner and replaces any earlier registration
        // in slot 0; passing null removes it.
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
        // Passes the owner down so the child observes with the same lifecycle.
        stickyDateTitle.setLifecycleOwner(lifecycleOwner);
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

        // 0xb is 0x1|0x2|0x8, that is, an emission, a new LiveData or a full rebind. For example,
        // invalidateAll leaves 0x8, and 0x8 & 0xb is non-zero, so the title receives the LiveData.
        if ((dirtyFlags & 0xbL) != 0) {
            stickyDateTitle.setThemeColors(themeColorsLiveData);
        }
        // Runs the child's own pending bindings now instead of waiting for its next scheduled
        // pass.
        executeBindingsOn(stickyDateTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): themeColors (set)
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
