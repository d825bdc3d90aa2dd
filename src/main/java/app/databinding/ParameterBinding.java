/*
 * Holds the text parameter modal's view handles and three bindable variables: the theme LiveData,
 * the Input and a max line count. Setters are abstract, so the concrete binding decides how each
 * value reaches the views. Each getter returns its protected field. inflate builds the binding
 * through the data binding library with the default component or one that is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import theme.ThemeColors;

/**
 * Base of the text parameter screen (fragment_parameter_string_modal, templateview.ParameterFragment):
 * the included simple toolbar, the input field and its clear-all button. The implementing class
 * supplies the setters of the three variables.
 */
public abstract class ParameterBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton deleteAllButton;

    @NonNull
    public final EditText inputField;

    /**
     * The included toolbar appears as its own binding, so its views are reached through it.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    /**
     * A LiveData variable is followed automatically only after setLifecycleOwner has been called
     * on the binding.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    @Bindable
    protected Input mInput;

    /**
     * A primitive int, so it reads 0 until setMaxLines is called.
     */
    @Bindable
    protected int mMaxLines;

    protected ParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton deleteAllButton, EditText inputField, ToolbarSimpleBinding toolbarLayout) {
        // _localFieldCount is how many observable fields the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAllButton = deleteAllButton;
        this.inputField = inputField;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    public abstract void setMaxLines(int maxLines);

    public int getMaxLines() {
        return mMaxLines;
    }

    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this base holds because the binding created for this layout extends it.
        return ViewDataBinding.<ParameterBinding>inflateInternal(inflater, R.layout.fragment_parameter_string_modal, root, attachToRoot, component);
    }
}
