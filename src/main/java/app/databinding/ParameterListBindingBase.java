/*
 * Abstract binding for the item_parameter_modal_ranking_paging layout. It exposes the root
 * LinearLayout and a RecyclerView, plus six bindable variables: theme LiveData, input, drag and
 * choice-change listeners, a read-only flag and a presenter. A concrete subclass supplies the
 * setters. Callers inflate it, set the variables, and read them back through getters that return
 * the stored fields, null until set.
 */
package app.databinding;

import app.resources2.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import screen.inject.ChoicesChangedListener;
import screen.inject.DragListener;
import theme.ThemeColors;

/**
 * Base for a ranking input: the list of choices under the input's header. ParameterListBinding
 * supplies the setters and the bindings.
 */
public abstract class ParameterListBindingBase extends ViewDataBinding {

    /**
     * Both views are final and come from the constructor, so they exist as soon as inflation
     * returns, before any variable is set.
     */
    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected LiveData<ThemeColors> mDataSource;

    @Bindable
    protected Input mInput;

    /**
     * The DragListener and the ChoicesChangedListener are separate variables, so a caller can set
     * one without the other. Each getter returns null until its own setter runs.
     */
    @Bindable
    protected DragListener mCallbacks;

    @Bindable
    protected ChoicesChangedListener mListener;

    /**
     * Boxed Boolean: a null read-only flag is distinct from false. Unboxing getReadOnly() without
     * a check throws NullPointerException.
     */
    @Bindable
    protected Boolean mReadOnly;

    @Bindable
    protected ParameterListener mPresenter;

    /**
     * super runs before the two views are stored, as Java requires. _localFieldCount sizes the
     * base class's table of observed local fields.
     */
    protected ParameterListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mboundView0, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.recyclerView = recyclerView;
    }

    public abstract void setDataSource(@Nullable LiveData<ThemeColors> dataSource);

    @Nullable
    public LiveData<ThemeColors> getDataSource() {
        return mDataSource;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    public abstract void setCallbacks(@Nullable DragListener callbacks);

    @Nullable
    public DragListener getCallbacks() {
        return mCallbacks;
    }

    public abstract void setListener(@Nullable ChoicesChangedListener listener);

    @Nullable
    public ChoicesChangedListener getListener() {
        return mListener;
    }

    public abstract void setReadOnly(@Nullable Boolean readOnly);

    @Nullable
    public Boolean getReadOnly() {
        return mReadOnly;
    }

    public abstract void setPresenter(@Nullable ParameterListener presenter);

    @Nullable
    public ParameterListener getPresenter() {
        return mPresenter;
    }

    /**
     * Supplies DataBindingUtil's default binding component to the four-argument form.
     */
    @NonNull
    public static ParameterListBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterListBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates item_parameter_modal_ranking_paging and returns its binding cast to this type.
      return ViewDataBinding.<ParameterListBindingBase>inflateInternal(inflater, R.layout.item_parameter_modal_ranking_paging, root, attachToRoot, component);
    }
}
