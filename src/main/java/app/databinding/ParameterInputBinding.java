/*
 * Binds one parameter input row: label, category, description and a mandatory icon from an Input
 * model, their colours from ThemeColors, and the category's visibility from a highlighted flag.
 * Bits 0x1, 0x2 and 0x4 mark item, highlighted and input, and 0x8 is full rebind. During the pass
 * executeBindings adds derived bits: 0x20 or 0x10 for mandatory or not, and 0x80 or 0x40 for
 * highlighted or not. Later steps test 0x20 and 0x80, so the order of the blocks in
 * executeBindings matters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParameterInputBinding extends ParameterInputBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all five views through their binding tags; slot 0 is the
     * root, kept in mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ParameterInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; every change must come through a
        // setter or invalidateAll.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.categoryView.setTag(null);
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the flags, so the next pass runs every block, because each of the
                // masks 0x9, 0xe and 0xc includes 0x8.
                mDirtyFlags = 0x8L;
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
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        }
        else if (70 == variableId) {
            // A null Boolean is accepted and later unboxes to false.
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable theme.ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors item = this.item;
        java.lang.Boolean highlighted = this.highlighted;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        int itemIconTintColor = 0;
        int itemTextColor = 0;
        int itemLabelColor = 0;
        boolean highlightedSafeUnbox = false;
        java.lang.String inputCategory = null;
        java.lang.String inputLabel = null;
        java.lang.String inputDescription = null;
        boolean inputMandatory = false;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        java.lang.String inputAttributesDescriptionRenderType = null;
        java.lang.String labelViewMandatoryDescription = null;
        boolean inputCategoryNotEmpty = false;
        java.lang.String inputMandatoryContentDescription = null;
        boolean highlightedInputCategoryNotEmpty = false;

        // 0x9 is item or full rebind; a null item leaves all three colours at 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.getIconTintColor()
                    itemIconTintColor = item.getIconTintColor();
                    // read item.getTextColor()
                    itemTextColor = item.getTextColor();
                    // read item.getLabelColor()
                    itemLabelColor = item.getLabelColor();
                }
        }
        // 0xe includes the input bit because category visibility also depends on the input.
        // safeUnbox turns a null highlighted into false.
        if ((dirtyFlags & 0xeL) != 0) {

                // read highlighted
                highlightedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);

            if ((dirtyFlags & 0xeL) != 0) {
                if(highlightedSafeUnbox) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xc is input or full rebind. A null input leaves label, category and description null
        // and mandatory false, so the 0x10 bit is chosen.
        if ((dirtyFlags & 0xcL) != 0) {

            if (input != null) {
                // read input.getCategory()
                inputCategory = input.getCategory();
                // read input.getLabel()
                inputLabel = input.getLabel();
                // read input.getAttributes()
                inputAttributes = input.getAttributes();
                // read input.getDescription()
                inputDescription = input.getDescription();
                // read input.getMandatory()
                inputMandatory = input.getMandatory();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(inputMandatory) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The render type stays null when the input has no attributes, and the description
            // view receives that null.
            if (inputAttributes != null) {
                // read input.getAttributes().getDescriptionRenderType()
                inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
            }
        }
        // 0x20 can only be set by the block above in this same pass, so this runs only when the
        // input or a full rebind was dirty.
        if ((dirtyFlags & 0x20L) != 0) {

            // mandatory inputs announce the label through the mandatory format string
            labelViewMandatoryDescription = java.lang.String.format(this.labelView.getResources().getString(inputs.InputStrings.RES_INPUT_LABEL_MANDATORY), inputLabel);
        }
        // The category is read again because the 0xc block may have been skipped. After
        // setHighlighted(true) alone the flags are 0x2: 0x2 & 0xe adds 0x80, 0x2 & 0xc is 0, and
        // the category must still be checked for emptiness.
        if ((dirtyFlags & 0x80L) != 0) {

            if (input != null) {
                // read input.getCategory()
                inputCategory = input.getCategory();
            }
            // read !input.getCategory().empty
            inputCategoryNotEmpty = !android.text.TextUtils.isEmpty(inputCategory);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mandatory inputs use the formatted text as content description; others use the bare
            // label, which may be null.
            inputMandatoryContentDescription = ((inputMandatory) ? (labelViewMandatoryDescription) : (inputLabel));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // the category is only shown while highlighted and not empty
            highlightedInputCategoryNotEmpty = ((highlightedSafeUnbox) ? (inputCategoryNotEmpty) : (false));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Category text is set only when the input changes, while its visibility below follows
            // 0xe, so toggling highlighted never rewrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, inputCategory);
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputAttributesDescriptionRenderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, inputLabel);
            // The icon's visibility follows the mandatory flag, which is false for a null input.
            app.ui.BindingAdapters.setVisible(this.mandatoryIcon, inputMandatory);
            // The API 4 guard matches the platform version that introduced setContentDescription.
            if(getBuildSdkInt() >= 4) {
                this.labelView.setContentDescription(inputMandatoryContentDescription);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Text colours and the icon tint are applied only on item or full rebind, separately
            // from the input-driven text.
            this.categoryView.setTextColor(itemTextColor);
            this.labelView.setTextColor(itemLabelColor);
            app.ui.BindingAdapters.setImageTintColor(this.mandatoryIcon, itemIconTintColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When highlighted is false, highlightedInputCategoryNotEmpty stays false without
            // reading the category, so the view is hidden whatever the input holds.
            app.ui.BindingAdapters.setVisible(this.categoryView, highlightedInputCategoryNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): input
        flag 3 (0x8L): null
        flag 4 (0x10L): input.getMandatory() ? mandatory description : input.getLabel() == false
        flag 5 (0x20L): input.getMandatory() ? mandatory description : input.getLabel() == true
        flag 6 (0x40L): highlighted ? !input.getCategory().empty : false == false
        flag 7 (0x80L): highlighted ? !input.getCategory().empty : false == true
    flag mapping end*/
}
