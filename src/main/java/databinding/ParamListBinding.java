/*
 * Declares the views and variables of the list filter screen's binding. Four views are fixed at
 * construction, and two bindable variables have abstract setters, so a subclass can also mark them
 * dirty and schedule a rebind. The getters only return the last value a setter stored.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarSearchBinding;
import app.paramlist.OutboxViewModel;
import theme.ThemeColors;

/**
 * Base of the list filter's screen (param_list, app.paramlist.ParamListFragment): the search
 * toolbar, the select-all box, the rows and the apply button.
 */
public abstract class ParamListBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final ToolbarSearchBinding toolbarLayout;

    /**
     * Theme colours are held as LiveData rather than a plain value, so a subclass can observe them
     * and rebind when they change; null until setResultData runs.
     */
    @Bindable
    protected LiveData<ThemeColors> mResultData;

    @Bindable
    protected OutboxViewModel mViewModel;

    /**
     * Takes views that are already located; a subclass pulls them out of its mapped bindings array
     * and passes them in here.
     */
    protected ParamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button applyButton, RecyclerView recyclerView, CheckBox selectAllCheckBox,
        ToolbarSearchBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.recyclerView = recyclerView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setResultData(@Nullable LiveData<ThemeColors> resultData);

    @Nullable
    public LiveData<ThemeColors> getResultData() {
        return mResultData;
    }

    public abstract void setViewModel(@Nullable OutboxViewModel viewModel);

    @Nullable
    public OutboxViewModel getViewModel() {
        return mViewModel;
    }
}
