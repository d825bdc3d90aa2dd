/*
 * Declares the stack trace screen's toolbar binding, trace text view and theme colours for a
 * generated subclass, and offers inflate helpers that build it from the activity_stack_trace
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the stack trace screen (activity_stack_trace): the shared toolbar above the trace's text.
 */
public abstract class ActivityStackTraceBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @NonNull
    public final TextView stackTraceText;

    /**
     * Read by the subclass at each rebind and passed on to the toolbar.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected ActivityStackTraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding toolbarLayout, TextView stackTraceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registered here in the base constructor, so the subclass does not repeat it.
        setContainedBinding(this.toolbarLayout);
        this.stackTraceText = stackTraceText;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static ActivityStackTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStackTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivityStackTraceBinding>inflateInternal(inflater, app.resources2.R.layout.activity_stack_trace, root, attachToRoot, component);
    }
}
