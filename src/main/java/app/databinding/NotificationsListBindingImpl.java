/*
 * Binds the notifications screen: the refresh spinner follows the view model's progressVisible
 * flag, and the toolbar takes its header colours from the theme. Setters record bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits, refreshes the spinner and the
 * toolbar colours as the masks require, then runs the toolbar's own bindings. Only progressVisible
 * is observed, so its changes rerun the spinner step without any setter being called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import app.notifications.NotificationSettingsViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds notifications_list: the pull to refresh spinner shows while the view model's
 * progressVisible is set (a reload).
 */
public class NotificationsListBindingImpl extends NotificationsListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the included toolbar, 2 the refresh frame, 3 the list.
        sIncludes = new IncludedLayouts(4);
        // The toolbar_title include sits under the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public NotificationsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the view model's progressVisible, 1 the included toolbar.
        super(bindingComponent, root, 2
            , (ToolbarTitleBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.toolbarLayout);
        ((View) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and falls inside both 0xb and 0xc, so the first pass
                // runs both steps.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated too.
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
        // Bindings are pending if this binding or the toolbar has unrun bits.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the fragment uses the typed setters.
        return false;
    }

    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on gives the toolbar's LiveData observers the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any change reported there, whatever its fieldId,
        // marks progressVisible as dirty.
        if (localFieldId == 0) {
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
        NotificationSettingsViewModel viewModel = mViewModel;
        boolean viewModelProgressVisibleGet = false;

        // 0xb covers a progressVisible change, a new view model or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
                // With a new view model, slot 0 moves onto its flag; a null view model unregisters
                // the slot and leaves the value false, so the spinner stops.
                ObservableBoolean viewModelProgressVisible = viewModel != null ? viewModel.getProgressVisible() : null;
                updateRegistration(0, viewModelProgressVisible);
                if (viewModelProgressVisible != null) {
                    viewModelProgressVisibleGet = viewModelProgressVisible.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.swipeRefresh.setRefreshing(viewModelProgressVisibleGet);
        }
        // The bar takes the screen header's colours, as the screens' other headers do, and its overflow dots the title's.
        if ((dirtyFlags & 0xcL) != 0 && mThemeColors != null && mThemeColors.getValue() != null) {
            // 0xc covers new theme colours or a full rebind; the theme LiveData is not registered,
            // so this reruns only after setThemeColors or invalidateAll, and with no value yet the
            // toolbar keeps its current colours.
            this.toolbarLayout.toolbar.setBackgroundColor(mThemeColors.getValue().getScreenHeaderBackground());
            this.toolbarLayout.title.setTextColor(mThemeColors.getValue().getScreenHeaderTextColor());
            // mutate gives the icon its own drawable state, so the tint does not spread to other
            // drawables that share the same resource.
            this.toolbarLayout.toolbar.getOverflowIcon().mutate().setTint(mThemeColors.getValue().getScreenHeaderTextColor());
        }
        // Runs the toolbar's own pending bindings after its colours have been set here.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): null
    flag mapping end*/
}
