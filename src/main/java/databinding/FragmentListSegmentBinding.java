/*
 * Declares the view references and the two bindable variables of a list segment layout. A subclass
 * stores the variables through the abstract setters, and the getters read back whatever was last
 * stored in mUser and mColors.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.IncludeErrorStateBinding;
import app.documents.di.ListTemplateViewModel;
import theme.ThemeColors;

/**
 * Base binding of an embedded list segment (ListSegmentFragment): its list with pull-to-refresh,
 * the empty-state and footer containers and the error state with its retry button. The
 * implementing class supplies setUser, setColors and the bindings.
 */
public abstract class FragmentListSegmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout emptyStateItemViewContainer;

    @NonNull
    public final IncludeErrorStateBinding errorState;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds what the subclass's setUser last stored; getUser returns it as is, and it is null
     * before any call.
     */
    @Bindable
    protected ListTemplateViewModel mUser;

    /**
     * Stores the LiveData holder rather than a ThemeColors value; getColors hands back that same
     * holder, and it is null before setColors runs.
     */
    @Bindable
    protected LiveData<ThemeColors> mColors;

    /**
     * The five views stay fixed for the binding's life because the fields are final;
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected FragmentListSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout emptyStateItemViewContainer, IncludeErrorStateBinding errorState,
        LinearLayout footerContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateItemViewContainer = emptyStateItemViewContainer;
        this.errorState = errorState;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setUser(@Nullable ListTemplateViewModel user);

    public abstract void setColors(@Nullable LiveData<ThemeColors> colors);

    @Nullable
    public ListTemplateViewModel getUser() {
        return mUser;
    }

    @Nullable
    public LiveData<ThemeColors> getColors() {
        return mColors;
    }
}
