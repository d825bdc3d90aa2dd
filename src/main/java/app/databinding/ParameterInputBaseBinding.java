/*
 * Declares the handles of a form input's header (category, label, mandatory icon and description)
 * and three bindable variables: a ThemeColors, a highlighted flag and the Input. Setters are
 * abstract and getters return the stored fields. With no inflate helper here, instances come only
 * from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import theme.ThemeColors;

/**
 * Base for the header of a form input: its category, label, mandatory icon and description,
 * coloured by the theme. ParameterInputBinding supplies the setters and the bindings.
 */
public abstract class ParameterInputBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final ParameterInputDescriptionView descriptionView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView mandatoryIcon;

    /**
     * Holds the colours as a plain value rather than as the LiveData used by the sibling bases.
     */
    @Bindable
    protected ThemeColors item;

    /**
     * A boxed Boolean, so getHighlighted can return null, which is distinct from false. Callers
     * that unbox it need a null check.
     */
    @Bindable
    protected Boolean highlighted;

    @Bindable
    protected Input input;

    /**
     * The views are stored in the order passed, with no null checks.
     */
    protected ParameterInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView categoryView, ParameterInputDescriptionView descriptionView, TextView labelView,
        ImageView mandatoryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
        this.descriptionView = descriptionView;
        this.labelView = labelView;
        this.mandatoryIcon = mandatoryIcon;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    @Nullable
    public Boolean getHighlighted() {
        return highlighted;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }
}
