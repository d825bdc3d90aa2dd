/*
 * Abstract binding for a labelled-value layout with three bindable strings and a LiveData of theme
 * colors, and no view fields. The static inflate methods inflate
 * ResourceIdsPrimary.labelledValueLayout through the data binding library and cast the result to
 * this type. Subclasses implement the four setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

public abstract class LabelledValueBinding extends ViewDataBinding {

    @Bindable
    protected String mFirstText;
    @Bindable
    protected String mSecondText;
    @Bindable
    protected String mThirdText;
    @Bindable
    protected LiveData<ThemeColors> mViewState;

    protected LabelledValueBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LabelledValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default, which is null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabelledValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The cast throws ClassCastException if the layout resource is bound to a different
        // binding class.
        return (LabelledValueBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.labelledValueLayout, root, attachToRoot, component);
    }

    public abstract void setFirstText(String firstText);

    public abstract void setViewState(LiveData<ThemeColors> viewState);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);
}
