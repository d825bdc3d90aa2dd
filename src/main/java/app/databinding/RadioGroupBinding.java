/*
 * Abstract binding for a labelled group of three radio buttons. A subclass constructor hands in
 * the views. A bindable ThemeColors is applied by subclasses through bindViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

/**
 * View for a simple radio group.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
    /**
     * Separate from the _root passed to the superclass; the subclass supplies both.
     */
    public final ConstraintLayout root;

    public final View divider;

    public final RadioButton radioOne;

    public final RadioButton radioTwo;

    public final RadioButton radioThree;

    public final RadioGroup radioGroup;

    public final TextView label;

    @Bindable
    protected ThemeColors viewModel;

    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, View divider, RadioButton radioOne, RadioButton radioTwo,
        RadioButton radioThree, RadioGroup radioGroup, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.label = label;
    }

    public abstract void bindViewModel(ThemeColors viewModel);
}
