/*
 * Exposes the input sheet's three views and its InputState variable, and inflates
 * dialog_text_input through data binding, which creates the concrete subclass. The views are final
 * and fixed at construction. mInputState is assigned only through a subclass's setInputState, so
 * getInputState returns null before the first call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.document2.TextInputDialogFragment;
import app.resources2.R;

/**
 * Base for the bottom sheet that asks for one text parameter: its title and input field. The
 * implementing class supplies setInputState and the bindings.
 */
public abstract class TextInputDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView title;

    @Bindable
    protected TextInputDialogFragment.InputState mInputState;

    /**
     * The parameter order must match the slots the subclass casts: container from slot 0,
     * inputField from slot 2 and title from slot 1.
     */
    protected TextInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, EditText inputField, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputField = inputField;
        this.title = title;
    }

    public abstract void setInputState(@Nullable TextInputDialogFragment.InputState inputState);

    @Nullable
    public TextInputDialogFragment.InputState getInputState() {
        return mInputState;
    }

    @NonNull
    public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextInputDialogBinding>inflateInternal(inflater, R.layout.dialog_text_input, root, attachToRoot, component);
    }
}
