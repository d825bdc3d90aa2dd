/*
 * Abstract holder for one group of search results: the group's row, its included header binding,
 * its list, and the title and theme colours that the subclass binds into the header. The getters
 * return the stored fields, and the subclass implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeColors;

/**
 * Base for a group of search results (global_search_result): the group's header (an included
 * global_search_result_header) and its rows. The implementing class supplies setTitle,
 * setThemeColors and the bindings.
 */
public abstract class GlobalSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout globalSearchResult;

    @NonNull
    public final GlobalSearchResultHeaderBinding header;

    @NonNull
    public final RecyclerView resultsList;

    /**
     * The subclass writes this into the header's title.
     */
    @Bindable
    @Nullable
    protected String mTitle;

    @Bindable
    @Nullable
    protected ThemeColors mThemeColors;

    protected GlobalSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout globalSearchResult, GlobalSearchResultHeaderBinding header, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalSearchResult = globalSearchResult;
        this.header = header;
        // Makes the header a child of this binding, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.header);
        this.resultsList = resultsList;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }
}
