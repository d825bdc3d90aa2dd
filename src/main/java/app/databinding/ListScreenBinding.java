/*
 * Declares the binding surface of a list screen with search. It holds final references to its
 * views and included bindings, bindable Boolean, Integer, Input and ThemeColors LiveData
 * variables, and static inflate methods. The constructor only stores what it is handed. Variables
 * change through abstract setters that a concrete subclass implements, and a few have plain
 * getters here. inflate builds the list_screen layout through the data binding library and returns
 * the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import theme.ThemeColors;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * headerBar, toolbarContainer, searchBar and emptyState are bindings of included layouts, not
     * views, so their own views and variables are reached through them.
     */
    @NonNull
    public final DividerBinding headerBar;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final View shadow;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ListItemBinding searchBar;
    @NonNull
    public final View spacer;
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final DividerBinding toolbarContainer;
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final RecyclerView footerList;
    @NonNull
    public final View fadeView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerTitle;
    /**
     * Bindable fields use boxed types, so each may be null until set, and callers of the getters
     * below must allow for null.
     */
    @Bindable
    protected Boolean isLoading;
    @Bindable
    protected Boolean isEmpty;
    @Bindable
    protected LiveData<ThemeColors> liveData;
    @Bindable
    protected Input input;
    @Bindable
    protected Boolean visibleFlag;
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Boolean emptyFlag;
    @Bindable
    protected Boolean footerVisible;
    @Bindable
    protected Integer columnCount;
    @Bindable
    protected Boolean isSearching;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DividerBinding headerBar, RecyclerView resultsList, View divider, TextView title,
        View shadow, BannerMessageView bannerView, ProgressView progressView,
        ListItemBinding searchBar, View spacer, ParamsSearchView searchView,
        ConstraintLayout contentRoot, DividerBinding toolbarContainer,
        EmptyStateBinding emptyState, RecyclerView footerList, View fadeView,
        ConstraintLayout contentContainer, LinearLayout footerLayout, TextView footerTitle) {
        // Each argument is assigned to the field of the same name. None is checked or tagged here,
        // so swapping two arguments of the same type compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.resultsList = resultsList;
        this.divider = divider;
        this.title = title;
        this.shadow = shadow;
        this.bannerView = bannerView;
        this.progressView = progressView;
        this.searchBar = searchBar;
        this.spacer = spacer;
        this.searchView = searchView;
        this.contentRoot = contentRoot;
        this.toolbarContainer = toolbarContainer;
        this.emptyState = emptyState;
        this.footerList = footerList;
        this.fadeView = fadeView;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
    }

    public Boolean getSearchingFlag() {
        return isSearching;
    }

    public Input getInputValue() {
        return input;
    }

    public abstract void setLoading(Boolean flag);

    public abstract void setEmpty(Boolean flag);

    /**
     * Reads emptyFlag, which is a separate field from isEmpty. Nothing here links the two.
     */
    public Boolean getEmptyFlag() {
        return emptyFlag;
    }

    public abstract void setInput(Input flag);

    public abstract void setSearching(Boolean flag);

    public abstract void setColumnCount(Integer columnCount);

    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    public abstract void setVisibleFlag(Boolean flag);

    public abstract void setEnabledFlag(Boolean flag);

    public abstract void setFooterVisible(Boolean visible);

    public abstract void setLiveData(LiveData<ThemeColors> liveData);

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_screen, adds it to root only when attachToRoot is true,
        // and returns the binding the library creates for that layout.
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, ResourceIdsPrimary.list_screen, root, attachToRoot, component);
    }
}
