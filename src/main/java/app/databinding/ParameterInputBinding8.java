/*
 * Binds one form parameter input: a label with a mandatory icon and a description, plus two input
 * variants, a boxed one and a line one, of which the render type shows exactly one. Three kinds of
 * data drive it. A LiveData of ThemeColors supplies the colours. The Input model supplies text,
 * read-only, mandatory and render type. Two view-holder models each supply a shimmering LiveData
 * that hides one of the inputs. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits under the lock, computes the values from the
 * fields, and touches only the views whose group of bits is dirty, with 0x80 forcing every group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import app.ui.common.StringRes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class ParameterInputBinding8 extends ParameterInputDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 10 to 13. Slots 0 to 9 are found through binding tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parameterInputContent, 10);
        sViewsWithIds.put(ViewIds.parameterInputSpaceEnd, 11);
        sViewsWithIds.put(ViewIds.parameterInputBarrier, 12);
        sViewsWithIds.put(ViewIds.parameterInputSpaceStart, 13);
    }
    /**
     * Slot 0 is not passed to the base constructor, so the root layout is kept here;
     * executeBindings sets its alpha.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // One bit per variable or observed LiveData whose bindings still have to run
    private long mDirtyFlags = -1L;
    public ParameterInputBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 holds the theme LiveData, 1 the first model's shimmering
        // LiveData, and 2 the second model's. Slots 1 and 2 are registered inside executeBindings,
        // not by a setter.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.EditText) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[11]
        );
        // Ten views were located through their binding tags; once they are held in fields, those
        // tags are reset to null.
        this.boxBackgroundView.setTag(null);
        this.lineBackgroundView.setTag(null);
        this.boxInput.setTag(null);
        this.boxInputContainer.setTag(null);
        this.lineInput.setTag(null);
        this.lineInputContainer.setTag(null);
        this.inputDescription.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, the bit shared by the theme, input and both shimmer masks. On its
                // own it also triggers clearing the line input's background.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setLiveValue((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (1 == variableId) {
            setPresenter((app.injection.app.ParameterListener) variable);
        }
        else if (5 == variableId) {
            setFirstModel((app.form.parameter.ClientScriptAffectedInputViewHolder) variable);
        }
        else if (6 == variableId) {
            setSecondModel((app.form.parameter.ClientScriptAffectedInputViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveValue(androidx.lifecycle.LiveData<theme.ThemeColors> LiveValue) {
        // Moves the slot-0 observation to the new LiveData, or ends it for null, so later colour
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, LiveValue);
        this.liveValue = LiveValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInput(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized(this) {
            // Bit 0x8 drives the input group (mask 0x88): label, hint, description, read-only,
            // mandatory and render type.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setPresenter(app.injection.app.ParameterListener Presenter) {
        // Only stores the listener. No bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.presenter = Presenter;
    }
    @Override
    public void setFirstModel(app.form.parameter.ClientScriptAffectedInputViewHolder FirstModel) {
        this.firstModel = FirstModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass fetch the first model's shimmering LiveData again and
            // register slot 1 to it, so a new model switches which LiveData is observed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSecondModel(app.form.parameter.ClientScriptAffectedInputViewHolder SecondModel) {
        this.secondModel = SecondModel;
        synchronized(this) {
            // Same as the first model, with bit 0x40, slot 2 and the line input.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 comes from setLiveValue, 1
        // and 2 from executeBindings. Each handler returns true only for field id 0, and that
        // makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onReadOnlyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onMandatoryChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ValueLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onReadOnlyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ReadOnlyLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is the slot-1 LiveData changing. It falls only in mask 0xa2, so
                        // only the box input's visibility is refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMandatoryChanged(androidx.lifecycle.LiveData<java.lang.Boolean> MandatoryLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is the slot-2 LiveData changing. It falls only in mask 0xc4,
                        // refreshing only the line input's visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> LiveValue = liveValue;
        Input inputModel = input;
        ClientScriptAffectedInputViewHolder firstModel = this.firstModel;
        ClientScriptAffectedInputViewHolder secondModel = this.secondModel;
        ThemeColors colorsIfNotNull = null;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int inputBackgroundColor = 0;
        int indicatorColor = 0;
        boolean mandatory = false;
        float viewAlpha = 0;
        boolean editable = false;
        boolean isLine = false;
        boolean notLine = false;
        int boxInputContainerVisibility = 0;
        int lineInputContainerVisibility = 0;
        java.lang.String inputDesc = null;
        java.lang.String descRenderType = null;
        java.lang.String inputLabel = null;
        java.lang.String inputPlaceholder = null;
        int firstModelVisibility = 0;
        int secondModelVisibility = 0;
        java.lang.String contentDescription = null;

        // Mask 0x81 is the theme bit or a full rebind. A missing LiveData or null value leaves all
        // four colours at 0 and colorsIfNotNull null, which is still passed to the tint and cursor
        // adapters.
        if ((dirtyFlags & 0x81L) != 0) {
                if (LiveValue != null) {
                    colorsIfNotNull = LiveValue.getValue();
                }
                if (colorsIfNotNull != null) {
                    primaryTextColor = colorsIfNotNull.getPrimaryTextColor();
                    secondaryTextColor = colorsIfNotNull.getSecondaryTextColor();
                    inputBackgroundColor = colorsIfNotNull.getInputBackgroundColor();
                    indicatorColor = colorsIfNotNull.getIndicatorColor();
                }
        }

        if ((dirtyFlags & 0x88L) != 0) {
                Attributes attributes = null;
                boolean readOnly = false;
                RenderType renderType = null;

                // A null Input leaves readOnly and mandatory false and renderType null. The box
                // input is then shown, editable and at full alpha, and the label, hint and
                // description are null.
                if (inputModel != null) {
                    attributes = inputModel.getAttributes();
                    inputDesc = inputModel.getDescription();
                    readOnly = inputModel.getReadOnly();
                    inputPlaceholder = inputModel.getPlaceholder();
                    inputLabel = inputModel.getLabel();
                    mandatory = inputModel.getMandatory();
                }
                // Bits from 0x100 upward are set only in this local copy, recording which branch
                // each value took, and are never written back. Of these, only 0x8000 is read
                // below.
                if (readOnly) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // 0x8000 marks that the "required" content description is needed
                if (mandatory) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }

                if (attributes != null) {
                    renderType = attributes.getRenderType();
                    descRenderType = attributes.getDescriptionRenderType();
                }

                // Example: readOnly true gives the root alpha 0.8 and makes both inputs
                // unfocusable; readOnly false gives alpha 1.0 and focusable inputs.
                viewAlpha = readOnly ? 0.8F : 1.0F;
                editable = !readOnly;
                // Any render type other than LINE, including null, counts as a box. isLine and
                // notLine are always opposite, so one container is VISIBLE and the other GONE.
                notLine = (renderType != RenderType.LINE);
                isLine = (renderType == RenderType.LINE);
                if (notLine) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                if (isLine) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                boxInputContainerVisibility = notLine ? View.VISIBLE : View.GONE;
                lineInputContainerVisibility = isLine ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<java.lang.Boolean> firstModelGetShimmeringLiveData = null;
                java.lang.Boolean firstModelGetShimmeringLiveDataGetValue = null;

                if (firstModel != null) {
                    firstModelGetShimmeringLiveData = firstModel.getShimmeringLiveData();
                }
                // Runs on each pass of this group, so slot 1 follows whatever LiveData the current
                // first model returns. A null model or a null LiveData ends the observation.
                updateLiveDataRegistration(1, firstModelGetShimmeringLiveData);

                if (firstModelGetShimmeringLiveData != null) {
                    firstModelGetShimmeringLiveDataGetValue = firstModelGetShimmeringLiveData.getValue();
                }
                // safeUnbox turns a null value into false, so an unset or empty LiveData leaves
                // the box input VISIBLE. INVISIBLE rather than GONE keeps the layout from
                // shifting.
                boolean firstModelShimmering = ViewDataBinding.safeUnbox(firstModelGetShimmeringLiveDataGetValue);
                if (firstModelShimmering) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // hidden while shimmering, but keeps its space in the layout
                firstModelVisibility = firstModelShimmering ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Boolean> secondModelGetShimmeringLiveData = null;
                java.lang.Boolean secondModelGetShimmeringLiveDataGetValue = null;

                if (secondModel != null) {
                    secondModelGetShimmeringLiveData = secondModel.getShimmeringLiveData();
                }
                // Same registration as for slot 1, here following the second model's LiveData.
                updateLiveDataRegistration(2, secondModelGetShimmeringLiveData);

                if (secondModelGetShimmeringLiveData != null) {
                    secondModelGetShimmeringLiveDataGetValue = secondModelGetShimmeringLiveData.getValue();
                }
                boolean secondModelShimmering = ViewDataBinding.safeUnbox(secondModelGetShimmeringLiveDataGetValue);
                if (secondModelShimmering) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                secondModelVisibility = secondModelShimmering ? View.INVISIBLE : View.VISIBLE;
        }

        // 0x8000 is set above only when the input group ran with mandatory true. The label is then
        // inserted into the required-label format string, so a label "Name" gives
        // String.format(thatFormat, "Name").
        if ((dirtyFlags & 0x8000L) != 0) {
            contentDescription = java.lang.String.format(
                    labelText.getResources().getString(StringRes.requiredLabelFormat), inputLabel);
        }

        // Inside the input group, a non-mandatory input uses the plain label as its description.
        // Outside the group the value becomes null, but it is only applied within that same group.
        if ((dirtyFlags & 0x88L) != 0) {
            if (!mandatory) {
                    contentDescription = inputLabel;
            }
        }
        else {
                contentDescription = null;
        }
        // Both backgrounds share the input background colour. The line input gets only the text
        // colour, not the tint and cursor that the box input receives.
        if ((dirtyFlags & 0x81L) != 0) {
            ViewBindingAdapter.setBackground(this.boxBackgroundView, Converters.convertColorToDrawable(inputBackgroundColor));
            ViewBindingAdapter.setBackground(this.lineBackgroundView, Converters.convertColorToDrawable(inputBackgroundColor));
            this.boxInput.setTextColor(primaryTextColor);
            ViewBindingAdapters.applyEditTextTint(this.boxInput, colorsIfNotNull);
            BindingAdapters.setThemeCursor(this.boxInput, colorsIfNotNull);
            this.lineInput.setTextColor(primaryTextColor);
            BindingAdapters.setImageTintColor(this.mandatoryIcon, indicatorColor);
            this.labelText.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The two backgrounds get the same flags as the two containers, so each background
            // follows its container.
            BindingAdapters.setVisible(this.boxBackgroundView, notLine);
            BindingAdapters.setVisible(this.lineBackgroundView, isLine);
            this.boxInput.setFocusable(editable);
            this.boxInput.setFocusableInTouchMode(editable);
            this.boxInput.setHint(inputPlaceholder);
            this.boxInputContainer.setVisibility(boxInputContainerVisibility);
            this.lineInput.setFocusable(editable);
            this.lineInput.setFocusableInTouchMode(editable);
            this.lineInput.setHint(inputPlaceholder);
            this.lineInputContainer.setVisibility(lineInputContainerVisibility);
            // The description view takes its text from the Input and its style from the
            // attributes' description render type. Both are null when the Input or its attributes
            // are null.
            this.inputDescription.setInputDescContent(inputDesc);
            this.inputDescription.setInputDescStyle(descRenderType);
            BindingAdapters.setVisible(this.mandatoryIcon, mandatory);
            TextViewBindingAdapter.setText(this.labelText, inputLabel);
            // API 11 and API 4 are the levels where setAlpha and setContentDescription first exist
            // on View.
            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(viewAlpha);
            }
            if(getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Mask 0xa2: the first model was set, its LiveData changed, or a full rebind is
            // running.
            this.boxInput.setVisibility(firstModelVisibility);
        }
        // Only on a full rebind, so the line input's background is cleared once and not on later
        // theme or input changes.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setBackground(this.lineInput, (android.graphics.drawable.Drawable)null);
        }
        // Mask 0xc4: the second model was set, its LiveData changed, or a full rebind is running.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.lineInput.setVisibility(secondModelVisibility);
        }
    }
}
