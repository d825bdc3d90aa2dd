/*
 * Holds the list screen's views and its two bindable inputs for the subclass that binds them. The
 * constructor only stores the views it is given, with the two included layouts already wrapped in
 * their own bindings. The getters return whatever the subclass's setters stored in mViewModel and
 * mThemeColors, so both stay null until those setters run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.documents.di.ListTemplateViewModel;
import theme.ThemeColors;

/**
 * Base binding of the list screen (DocumentListFragment, layout activity_listtemplatedetails): the
 * toolbar, the group tabs, the header with its list, the subtitle, the list under pull-to-refresh,
 * the empty-state and footer containers and the scroll-to-top button. The implementing class
 * supplies setViewModel, setThemeColors and the bindings.
 */
public abstract class ActivityListtemplatedetailsBinding extends ViewDataBinding {
    /**
     * A binding rather than a view, so its own inputs, such as the theme status, can be set
     * through it.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final RecyclerView headerList;

    @NonNull
    public final LinearLayout subtitleContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout emptyStateContainer;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * The scroll-to-top button as a nested binding, which the subclass invalidates and executes
     * together with this one.
     */
    @NonNull
    public final ScrollToTopBinding scrollToTop;

    @Bindable
    protected ListTemplateViewModel mViewModel;

    /**
     * Held as LiveData, so the subclass can register it and rebind when a new value is posted.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the views arrive
     * already found and cast.
     */
    protected ActivityListtemplatedetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding toolbarLayout, TabLayout tabLayout, FrameLayout header, RecyclerView headerList,
        LinearLayout subtitleContainer, TextView subtitleText, SwipeRefreshLayout refreshLayout, RecyclerView list,
        FrameLayout emptyStateContainer, LinearLayout footerContainer, ScrollToTopBinding scrollToTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.header = header;
        this.headerList = headerList;
        this.subtitleContainer = subtitleContainer;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.emptyStateContainer = emptyStateContainer;
        this.footerContainer = footerContainer;
        this.scrollToTop = scrollToTop;
    }

    public abstract void setViewModel(@Nullable ListTemplateViewModel viewModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public ListTemplateViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }
}
