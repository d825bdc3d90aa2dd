/*
 * Holds the nine views of the form screen and six bindable variables, and leaves it to
 * DocumentScreenBindingImpl to make the variables reach the views. In that class, showTabs and
 * showSegmentControl toggle the tab layout and the segment recycler, and the screen style colours
 * the toolbar. The view model and the sticky-segment and offline flags are only stored, for these
 * getters to return.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.nowviews.ThemedToolbar;

import app.document.fragment.FormScreenViewModel;
import theme.ThemeColors;

/**
 * Base binding of a form screen (DocumentFragment, layout document_screen): its toolbar, the action
 * header with its divider, the segment tabs or segmented control with the sticky segment, the pager
 * of embedded templates under pull-to-refresh, and the empty view. The implementing class supplies
 * the setters and the bindings.
 */
public abstract class DocumentScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionHeaderContainer;

    @NonNull
    public final View actionHeaderDivider;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final RecyclerView segmentRecycler;

    @NonNull
    public final FrameLayout stickySegmentContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected FormScreenViewModel mViewModel;

    /**
     * The screen style is held as a LiveData rather than a value. This lets
     * DocumentScreenBindingImpl observe it and restyle the toolbar when it changes, without the
     * setter being called again.
     */
    @Bindable
    protected LiveData<ThemeColors> mScreenStyle;

    @Bindable
    protected Boolean mShowTabs;

    @Bindable
    protected Boolean mShowSegmentControl;

    @Bindable
    protected Boolean mHasStickySegment;

    @Bindable
    protected Boolean mIsModifiedOffline;

    /**
     * The implementing class passes the views in already cast from its bindings array.
     * _localFieldCount is 1 there: one observed slot, for the screen style.
     */
    protected DocumentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionHeaderContainer, View actionHeaderDivider, FrameLayout emptyView,
        RecyclerView segmentRecycler, FrameLayout stickySegmentContainer, SwipeRefreshLayout swipeRefresh,
        TabLayout tabLayout, ThemedToolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionHeaderContainer = actionHeaderContainer;
        this.actionHeaderDivider = actionHeaderDivider;
        this.emptyView = emptyView;
        this.segmentRecycler = segmentRecycler;
        this.stickySegmentContainer = stickySegmentContainer;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable FormScreenViewModel viewModel);

    public abstract void setScreenStyle(@Nullable LiveData<ThemeColors> screenStyle);

    public abstract void setShowTabs(@Nullable Boolean showTabs);

    public abstract void setShowSegmentControl(@Nullable Boolean showSegmentControl);

    public abstract void setHasStickySegment(@Nullable Boolean hasStickySegment);

    public abstract void setIsModifiedOffline(@Nullable Boolean isModifiedOffline);

    /**
     * Each getter returns the last value stored by its setter, or null before that. For the screen
     * style it returns the LiveData holder, not its current value.
     */
    @Nullable
    public FormScreenViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LiveData<ThemeColors> getScreenStyle() {
        return mScreenStyle;
    }

    @Nullable
    public Boolean getShowTabs() {
        return mShowTabs;
    }

    @Nullable
    public Boolean getShowSegmentControl() {
        return mShowSegmentControl;
    }

    @Nullable
    public Boolean getHasStickySegment() {
        return mHasStickySegment;
    }

    @Nullable
    public Boolean getIsModifiedOffline() {
        return mIsModifiedOffline;
    }
}
