/*
 * Data binding for a form field row that shows an input's label, placeholder and mandatory marker,
 * colors its underline from a theme LiveData, and shows or hides the action icon from an
 * offline-state LiveData. Four variables arrive through setVariable, and two LiveData sources are
 * observed in local field slots 0 (theme) and 1 (offline state); a change to either only sets a
 * dirty bit. executeBindings reads the set bits, derives its values, adds a branch bit that
 * records whether the input is mandatory, and updates only the affected views. A click on the
 * field layout goes through a ClickListener to onItemClick, which asks the parameter listener to
 * show the current input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldBinding extends FormFieldBaseBinding implements listeners.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 theme LiveData, 0x2 offline-state LiveData, 0x4 input, 0x8 offline controller,
     * 0x10 parameter listener, 0x20 full refresh. 0x40 and 0x80 are set only in the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Wraps this binding as its click handler. It is created once and attached to the field layout
     * on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FormFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover the root at index 0 through index 6; with sViewsWithIds null, no view
        // is looked up by resource ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the cases in onFieldChange: slot 0 for the theme LiveData and
        // slot 1 for the offline-state LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.fieldLayout.setTag(null);
        this.underline.setTag(null);
        this.actionIcon.setTag(null);
        this.mandatoryIcon.setTag(null);
        // The root has no field in the base class, so it is kept here and has its tag cleared like
        // the other views.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Must exist before the first full bind, which attaches it to the field layout.
        mCallback1 = new listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x21, 0x24, 0x2a), and on its own it triggers
                // attaching the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 here is the theme LiveData; 52, 114 and 1 map to the input, the offline controller
        // and the parameter listener. Any other ID returns false.
        if (162 == variableId) {
            setItem((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (114 == variableId) {
            setOfflineModeController((app.resources2.OfflineModeController) variable);
        }
        else if (1 == variableId) {
            setParameterListener((app.injection.app.ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Item) {
        // Registering in slot 0 moves observation from any previous LiveData to this one, so only
        // the current source can mark bit 0x1 dirty.
        updateLiveDataRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setOfflineModeController(@Nullable app.resources2.OfflineModeController OfflineModeController) {
        // Replacing the controller marks 0x8; the LiveData it supplies is registered only later,
        // inside executeBindings.
        this.offlineModeController = OfflineModeController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setParameterListener(@Nullable app.injection.app.ParameterListener ParameterListener) {
        this.parameterListener = ParameterListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when an observed LiveData in a slot changes; returning true tells
        // it a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(androidx.lifecycle.LiveData<theme.ThemeColors> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ItemEnabled, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; any other ID is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> item = this.item;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemEnabled = null;
        java.lang.Boolean itemEnabledGetValue = null;
        theme.ThemeColors androidxLifecycleLiveDataGetValueNull = null;
        boolean inputMandatory = false;
        boolean androidxLifecycleLiveDataGetValueInverse = false;
        java.lang.String inputLabelMandatoryFormat = null;
        java.lang.String inputLabelDescription = null;
        int androidxLifecycleLiveDataGetValueNullFieldColor = 0;
        java.lang.String inputLabel = null;
        java.lang.String inputPlaceholder = null;
        app.resources2.OfflineModeController offlineModeController = this.offlineModeController;

        // 0x21 means the theme LiveData changed or a full refresh is due. A null LiveData or a
        // null value leaves the field color at 0.
        if ((dirtyFlags & 0x21L) != 0) {


                if (item != null) {
                    androidxLifecycleLiveDataGetValueNull = item.getValue();
                }


                if (androidxLifecycleLiveDataGetValueNull != null) {
                    androidxLifecycleLiveDataGetValueNullFieldColor = androidxLifecycleLiveDataGetValueNull.getFieldColor();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {


                if (input != null) {
                    // read input.label
                    inputLabel = input.getLabel();
                    // read input.mandatory
                    inputMandatory = input.getMandatory();
                    // read input.placeholder
                    inputPlaceholder = input.getPlaceholder();
                }
            // 0x80 marks a mandatory input, 0x40 an optional one
            if((dirtyFlags & 0x24L) != 0) {
                if(inputMandatory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x2a means the offline LiveData changed (0x2), the controller was replaced (0x8) or a
        // full refresh is due (0x20). The LiveData is fetched again and registered in slot 1, so a
        // new controller moves observation to its LiveData; a null controller registers null,
        // which stops observing.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (offlineModeController != null) {
                    // read offlineModeController.getOfflineState()
                    itemEnabled = offlineModeController.getOfflineState();
                }
            updateLiveDataRegistration(1, itemEnabled);


                if (itemEnabled != null) {
                    itemEnabledGetValue = itemEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false. For example, an offline state of true
                // gives false, which hides the icon, while null or false gives true.
                androidxLifecycleLiveDataGetValueInverse = !safeUnbox(itemEnabledGetValue);
        }
        // Runs only for mandatory inputs: String.format inserts the label into the format string
        // loaded from resources.
        if ((dirtyFlags & 0x80L) != 0) {

                inputLabelMandatoryFormat = this.labelView.getResources().getString(app.ui.common.StringRes.mandatoryFieldDescription);
                inputLabelMandatoryFormat = java.lang.String.format(inputLabelMandatoryFormat, inputLabel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // A mandatory input uses the formatted text as its accessibility description, and
                // an optional one uses the bare label. With a null input, mandatory stays false
                // and the description is null.
                inputLabelDescription = inputMandatory ? inputLabelMandatoryFormat : inputLabel;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh, because the callback object never changes after
            // construction.
            this.fieldLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.underline, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxLifecycleLiveDataGetValueNullFieldColor));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            app.ui.BindingAdapters.setVisible(this.actionIcon, androidxLifecycleLiveDataGetValueInverse);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            app.ui.BindingAdapters.setVisible(this.mandatoryIcon, inputMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, inputLabel);
            this.valueView.setHint(inputPlaceholder);
            // setContentDescription became available at API level 4, so the call is guarded by the
            // build's SDK level.
            if(getBuildSdkInt() >= 4) {
                this.labelView.setContentDescription(inputLabelDescription);
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the fields when the click happens, so the listener gets whatever input is bound at
        // that moment, even null; without a listener the click does nothing.
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        app.injection.app.ParameterListener parameterListener = this.parameterListener;
        if (parameterListener != null) {
            parameterListener.showInput(input);
        }
    }
}
