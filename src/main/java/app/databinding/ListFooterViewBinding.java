package app.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The selected places' header and footer row: back button, title, the selected title and count.
 * Base binding of layout list_footer_view; no file inflates it, so it has no Impl.
 */
public abstract class ListFooterViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView selectedPoiTitle;

    @NonNull
    public final TextView tvXSelected;

    protected ListFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton,
            TextView title,
            TextView selectedPoiTitle,
            TextView tvXSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.title = title;
        this.selectedPoiTitle = selectedPoiTitle;
        this.tvXSelected = tvXSelected;
    }
}
