/*
 * Holds the outbox screen's nested toolbar binding and its list view, plus two bindable variables
 * that a subclass stores through the abstract setters.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarSimpleBinding;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;
import theme.ThemeColors;

/**
 * Base for the outbox screen (fragment_outbox): its toolbar and the list of outbox items.
 */
public abstract class FragmentOutboxBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @NonNull
    public final RecyclerView outboxList;

    /**
     * Set through the subclass's setViewModel; this class declares no getter for it.
     */
    @Bindable
    protected OutboxViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * The toolbar arrives as a nested binding of an included layout, alongside the plain
     * RecyclerView.
     */
    protected FragmentOutboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding toolbarLayout, RecyclerView outboxList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.outboxList = outboxList;
    }

    public abstract void setViewModel(@Nullable OutboxViewModel viewModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);
}
