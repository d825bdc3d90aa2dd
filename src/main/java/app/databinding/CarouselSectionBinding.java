/*
 * Abstract binding base for a carousel section: it holds final references to eight views and four
 * bindable values, namely the section model, two Boolean flags and the theme colors. Only the
 * section model and the theme colors get an abstract setter and a getter here. The two flags are
 * plain fields with no accessor in this class. Subclasses apply these values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.zennetec.mobilesky.utils.InterceptFrameLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import theme.ThemeColors;

/**
 * Holds the views of a carousel section: a title, a subtitle, a paged RecyclerView, its page
 * indicator (dots, or a page number past eight items) and the empty state.
 */
public abstract class CarouselSectionBinding extends ViewDataBinding {

    public final TextView titleView;
    public final InterceptFrameLayout interceptLayout;
    public final FrameLayout pageIndicatorFL;
    public final PageIndicatorView pageIndicatorView;
    public final TextView pageNumberTextView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final View emptyStateView;

    @Bindable
    protected AlpCarouselSectionModel mCarouselSection;
    /**
     * Boxed Booleans, so these flags can also be null, not only true or false.
     */
    @Bindable
    protected Boolean mShowDots;
    @Bindable
    protected Boolean mShowTitle;
    @Bindable
    protected ThemeColors mViewState;

    protected CarouselSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , InterceptFrameLayout interceptLayout
        , FrameLayout pageIndicatorFL
        , PageIndicatorView pageIndicatorView
        , TextView pageNumberTextView
        , TextView subtitleView
        , RecyclerView recyclerView
        , View emptyStateView
    ) {
        // The superclass is built first with the root and local field count, and then the eight
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.interceptLayout = interceptLayout;
        this.pageIndicatorFL = pageIndicatorFL;
        this.pageIndicatorView = pageIndicatorView;
        this.pageNumberTextView = pageNumberTextView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
    }

    public abstract void setCarouselSection(AlpCarouselSectionModel carouselSection);

    /**
     * Returns whatever the subclass setter last stored, or null if it was never called.
     */
    public AlpCarouselSectionModel getCarouselSection() {
        return mCarouselSection;
    }

    public abstract void setViewState(ThemeColors viewState);

    public ThemeColors getViewState() {
        return mViewState;
    }
}
