package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the header of a group of search results (global_search_result_header): the group's
 * title and its see-all button. The layout has no variables; the group binding sets the title.
 */
public abstract class GlobalSearchResultHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout globalSearchResultHeader;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final Button seeAllButton;

    protected GlobalSearchResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout globalSearchResultHeader, TextView headerTitle, Button seeAllButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalSearchResultHeader = globalSearchResultHeader;
        this.headerTitle = headerTitle;
        this.seeAllButton = seeAllButton;
    }
}
