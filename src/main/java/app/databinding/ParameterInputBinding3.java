/*
 * Binds a parameter input row from four variables: a status LiveData, input, viewModel and
 * actions. Each typed setter records a dirty bit and requests a rebind, and executeBindings later
 * reads the bits to push only the affected values into the views. Two LiveData sources are
 * observed under local field ids 0 and 1, and their changes arrive in onFieldChange, which sets
 * the same bits. Clicks on the input container go through mCallback3 to _internalCallbackOnClick.
 * mDirtyFlags is only read or written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields and the status, input, viewModel and actions fields used below are inherited.
 * Implementing ClickHandler lets the listener built in the constructor call back into this
 * binding.
 */
public class ParameterInputBinding3 extends InputDescriptionBindingBase implements listeners.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots in the bindings array.
     * input_card goes to slot 8, which the constructor hands to the superclass as the CardView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.input_card, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ParameterInputBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 9 slots, with slot 0 the root and the
        // others filled from binding tags and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching local ids 0 (status) and 1
        // (shimmering LiveData) passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // These views have already been located by mapBindings, so their tags are cleared.
        // setRootTag then tags the root with this binding.
        this.backgroundView.setTag(null);
        this.actionIcon.setTag(null);
        this.descriptionView.setTag(null);
        this.labelText.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.valueText.setTag(null);
        this.inputContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listeners.ClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the views get values even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings (0x21, 0x24, 0x2a), and 0x200 is
                // added during that pass when the input is mandatory, so one pass refreshes every
                // view. Assigning rather than OR-ing discards bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, onFieldChange or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to the typed setter whose notifyPropertyChanged call uses the same id.
     * An unknown id changes nothing and returns false; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setStatus((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (4 == variableId) {
            setViewModel((app.form.parameter.ClientScriptAffectedInputViewHolder) variable);
        }
        else if (1 == variableId) {
            setActions((app.injection.app.ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Status) {
        // Observes the new LiveData under local id 0, replacing any earlier registration, so later
        // value changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        // Only bit 0x4 is set, so the next pass refreshes label, description, hint, mandatory
        // icon, content description and alpha, but not the colours.
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.form.parameter.ClientScriptAffectedInputViewHolder ViewModel) {
        // Bit 0x8 is only in the 0x2a mask, so a new view model makes the next pass fetch and
        // re-register its shimmering LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable app.injection.app.ParameterListener Actions) {
        // Bit 0x10 appears in no mask of executeBindings; actions is read only when a click
        // arrives.
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for status, 1 for the view
        // model's shimmering LiveData. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Status, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Checked, int fieldId) {
        // Handles local id 1, the shimmering LiveData, and sets bit 0x2, which lies inside the
        // 0x2a mask.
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
        // Copies and clears the pending bits under the lock, so setters called during this pass
        // leave fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each block below runs only when its mask overlaps the taken bits. When a source is null,
        // the views receive the defaults declared here (null, false, 0).
        androidx.lifecycle.LiveData<theme.ThemeColors> Status = status;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        java.lang.String inputAttributesDescriptionRenderType = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean inputReadOnly = false;
        java.lang.String inputPlaceholder = null;
        java.lang.String inputLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShimmeringLiveData = null;
        theme.ThemeColors statusAGetValue = null;
        java.lang.Boolean vmShimmeringLiveDataGetValue = null;
        java.lang.CharSequence androidxDatabindingViewDataBindingSafeUnboxInputMandatoryContentDescription = null;
        int statusAIconTintCode = 0;
        int statusATextSecondary = 0;
        java.lang.String mandatoryLabelFormat = null;
        int statusACardViewBackgroundColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShimmeringLiveData = false;
        app.form.parameter.ClientScriptAffectedInputViewHolder vm = viewModel;
        java.lang.String inputMandatoryContentDescription = null;
        boolean inputMandatory = false;
        java.lang.String inputDescription = null;
        int statusATextPrimary = 0;
        float inputFloatValueReadOnly7010 = 0f;
        int statusATextDisabled = 0;
        int statusAIconTint = 0;
        boolean viewModelShimmeringLiveDataViewModelShimmeringLiveTrue = false;

        // Mask 0x21 means status (0x1) or invalidate-all (0x20). If the LiveData or its value is
        // null, all six colours stay 0 and are still applied below.
        if ((dirtyFlags & 0x21L) != 0) {
                    if (Status != null) {
                        // read Status.getValue()
                        statusAGetValue = Status.getValue();
                    }


                    if (statusAGetValue != null) {
                        // read status.textPrimary()
                        statusATextPrimary = statusAGetValue.textPrimary();
                        // read status.textDisabled()
                        statusATextDisabled = statusAGetValue.textDisabled();
                        // read status.cardBackground()
                        statusACardViewBackgroundColor = statusAGetValue.cardBackground();
                        // read status.iconTint()
                        statusAIconTint = statusAGetValue.iconTint();
                        // read status.indicatorTint()
                        statusAIconTintCode = statusAGetValue.indicatorTint();
                        // read status.textSecondary()
                        statusATextSecondary = statusAGetValue.textSecondary();
                    }
        }
        // Mask 0x24 means input (0x4) or invalidate-all. A null input leaves label, description
        // and placeholder null, and readOnly and mandatory false.
        if ((dirtyFlags & 0x24L) != 0) {

                    if (input != null) {
                        // read input.label
                        inputLabel = input.getLabel();
                        // read input.attributes
                        inputAttributes = input.getAttributes();
                        // read input.description
                        inputDescription = input.getDescription();
                        // read input.readOnly
                        inputReadOnly = input.getReadOnly();
                        // read input.mandatory
                        inputMandatory = input.getMandatory();
                        // read input.placeholder
                        inputPlaceholder = input.getPlaceholder();
                    }
            // These derived bits live only in the local copy and record which branch of readOnly
            // and mandatory was taken. Only 0x200 is tested later.
            if((dirtyFlags & 0x24L) != 0) {
                if(inputReadOnly) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(inputMandatory) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    if (inputAttributes != null) {
                        // read input.attributes.descriptionRenderType
                        inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                    }


                    // readOnly true gives alpha 0.8 and false gives 1.0; the value is applied to
                    // the root below.
                    if(inputReadOnly) {
                        inputFloatValueReadOnly7010 = 0.8f;
                    }
                    else {
                        inputFloatValueReadOnly7010 = 1.0f;
                    }
        }
        // Mask 0x2a means shimmering change (0x2), view model (0x8) or invalidate-all. A null view
        // model or null value unboxes to false, so the negated flag is true.
        if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.getShimmeringLiveData()
                        vmShimmeringLiveData = vm.getShimmeringLiveData();
                    }
            // Runs on every such pass, keeping local id 1 on the current view model's LiveData. A
            // null here drops the observer of the previous one.
            updateLiveDataRegistration(1, vmShimmeringLiveData);


                    if (vmShimmeringLiveData != null) {
                        // read vm.getShimmeringLiveData().getValue()
                        vmShimmeringLiveDataGetValue = vmShimmeringLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getShimmeringLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShimmeringLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmShimmeringLiveDataGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.getShimmeringLiveData().getValue())
                    viewModelShimmeringLiveDataViewModelShimmeringLiveTrue = !androidxDatabindingViewDataBindingSafeUnboxVmShimmeringLiveData;
        }
        // 0x200 is set above only when input.mandatory is true, so the format string is loaded and
        // filled with the label only for mandatory inputs.
        if ((dirtyFlags & 0x200L) != 0) {

                // read the mandatory label format string
                mandatoryLabelFormat = labelText.getResources().getString(app.ui.common.StringRes.mandatory_label_format);

                // read (String.format(mandatory label format, input.label))
                inputMandatoryContentDescription = (java.lang.String.format(mandatoryLabelFormat, inputLabel));
        }
        // A non-mandatory input labelled Name gets Name as its content description. A mandatory
        // one gets the mandatory format applied to Name.
        if ((dirtyFlags & 0x24L) != 0) {

                if(inputMandatory) {
                        androidxDatabindingViewDataBindingSafeUnboxInputMandatoryContentDescription = inputMandatoryContentDescription;
                }
                else {
                        // read input.label
                        androidxDatabindingViewDataBindingSafeUnboxInputMandatoryContentDescription = inputLabel;
                }
        }
        // Both calls get the negated shimmering flag. While the LiveData holds true, the action
        // icon gets visible=false and bindOnClick receives mCallback3 with false.
        if ((dirtyFlags & 0x2aL) != 0) {

            app.ui.BindingAdapters.setVisible(this.actionIcon, viewModelShimmeringLiveDataViewModelShimmeringLiveTrue);
            ui.binding.ViewBindingAdapters.bindOnClick(this.inputContainer, mCallback3, viewModelShimmeringLiveDataViewModelShimmeringLiveTrue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputAttributesDescriptionRenderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, inputLabel);
            app.ui.BindingAdapters.setVisible(this.mandatoryIcon, inputMandatory);
            this.valueText.setHint(inputPlaceholder);
            // These checks skip each setter on API levels below the one it requires.
            if(getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxInputMandatoryContentDescription);
            }
            if(getBuildSdkInt() >= 11) {
                this.root.setAlpha(inputFloatValueReadOnly7010);
            }
        }
        // Applies the status colours. The background gets a drawable made from cardBackground, the
        // label gets textSecondary, and the value gets textPrimary with a textDisabled hint. The
        // mandatory icon gets the indicator tint.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusACardViewBackgroundColor));
            this.labelText.setTextColor(statusATextSecondary);
            app.ui.BindingAdapters.setImageTintColor(this.mandatoryIcon, statusAIconTintCode);
            this.valueText.setTextColor(statusATextPrimary);
            this.valueText.setHintTextColor(statusATextDisabled);
            // setImageTintList needs API 21, so below that the action icon keeps its existing
            // tint.
            if(getBuildSdkInt() >= 21) {
                this.actionIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(statusAIconTint));
            }
        }
    }

    /**
     * Reads input and actions at click time, so a click uses the latest setter values even before
     * a rebind. A null actions makes the click do nothing, while a null input is passed on to
     * showInput as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        app.injection.app.ParameterListener actions = this.actions;

        // actions != null
        boolean actionsJavaLangObjectNull = false;

        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {


            actions.showInput(input);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): vm.shimmeringLiveData
        flag 2 (0x4L): input
        flag 3 (0x8L): vm
        flag 4 (0x10L): actions
        flag 5 (0x20L): null
        flag 6 (0x40L): !input.readOnly
        flag 7 (0x80L): input.readOnly
        flag 8 (0x100L): !input.mandatory
        flag 9 (0x200L): input.mandatory
    flag mapping end*/
}
