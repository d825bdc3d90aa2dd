/*
 * Binds the list screen's theme colours to its included toolbar and keeps the toolbar and
 * scroll-to-top bindings in step with this one. setThemeColors registers the LiveData on slot 0
 * and sets bit 0x2; a later value change comes back through onFieldChange as bit 0x1.
 * executeBindings snapshots and clears the bits and, when any is set, hands the LiveData to the
 * toolbar before running both child bindings. setViewModel and setVariable change nothing on
 * screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.documents.di.ListTemplateViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the list screen (activity_listtemplatedetails): the theme colours go to the included toolbar
 * (toolbar_simple); DocumentListFragment fills the header, the tabs, the list and the footer itself.
 */
public class ActivityListtemplatedetailsBindingImpl extends ActivityListtemplatedetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0, found by its tag; every other view by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_list, 4);
        sViewsWithIds.put(R.id.subtitle_container, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.empty_state_container, 9);
        sViewsWithIds.put(R.id.footer_container, 10);
        sViewsWithIds.put(R.id.scroll_to_top, 11);
    }

    public ActivityListtemplatedetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root and eleven views by id, two of which are wrapped in bindings
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityListtemplatedetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for themeColors. The views at slots 1 and 11 are wrapped here
        // in new toolbar and scroll-to-top bindings, since no include lists them.
        super(bindingComponent, root, 1
            , new ToolbarSimpleBindingImpl(bindingComponent, (View) bindings[1])
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , new ScrollToTopBindingImpl(bindingComponent, (View) bindings[11])
            );
        ((View) bindings[0]).setTag(null);
        // Registers both wrapped bindings as contained bindings of this one.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.scrollToTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so a full invalidation hands the theme LiveData to
                // the toolbar again.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        scrollToTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while either child binding still has work, since
        // executeBindings runs them.
        return toolbarLayout.hasPendingBindings() || scrollToTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ListTemplateViewModel ViewModel) {
        // Stored only, with no dirty bit and no rebind, so nothing on screen reacts to it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Passing null drops the previous observer, and the toolbar then receives null on the next
        // pass.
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
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        scrollToTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is themeColors.
        if (fieldId != 0 || localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, a new ThemeColors posted to the registered LiveData arrives as
            // localFieldId 0 and sets 0x1, which mask 0x7 matches.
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

        // Mask 0x7 joins a value change (0x1), a new LiveData (0x2) and a full refresh (0x4); the
        // toolbar gets the LiveData itself, not its value.
        if ((dirtyFlags & 0x7L) != 0) {
            toolbarLayout.setStatus(themeColorsLiveData);
        }
        // The child bindings run after setStatus, so the toolbar binds the LiveData just passed
        // in.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(scrollToTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): themeColors (set)
        flag 2 (0x4L): null
    flag mapping end*/
}
