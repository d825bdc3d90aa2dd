/*
 * Binds an Input model and a ThemeColors value to a row that has a signature area. setInput and
 * setStatusModel each store a value, set a dirty bit and request a rebind. executeBindings then
 * reads the category, label, mandatory flag and placeholder from the input, and the primary color
 * from the theme. The category fills the title and hides it when empty, the placeholder becomes
 * the subtitle hint, the label fills the value text, and the left image shows only for mandatory
 * inputs. The theme tints the icon, and the arrow is styled by applyImageTheme.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.ui.common.StringRes;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class InputItemBinding extends SignatureBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The signature views in slots 7 to 11 are found by id; the tagged slots 0 to 6 have their
     * tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.signatureContainer, 7);
        sViewsWithIds.put(ViewIds.signatureActions, 8);
        sViewsWithIds.put(ViewIds.signatureView, 9);
        sViewsWithIds.put(ViewIds.signatureImage, 10);
        sViewsWithIds.put(ViewIds.signatureDivider, 11);
    }
    // 0x1: view state, 0x2: input, 0x4: full rebind, 0x8/0x10: optional/mandatory label
    private long mDirtyFlags = -1L;
    /**
     * The root layout in slot 0 is held here because the superclass constructor has no parameter
     * for it.
     */
    private final ConstraintLayout rootLayout2;

    public InputItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (SignatureView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            );
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.leftImage.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; both masks used in executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 162: statusModel, 52: input
        if (162 == variableId) {
            setStatusModel((ThemeColors) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusModel(ThemeColors StatusModel) {
        this.mStatusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors viewState = mStatusModel;
        Input input = mInput;
        // Starts false so that a null input counts as optional and the left image is hidden.
        boolean inputMandatory = false;
        // Mask 0x5 means the theme changed or a full rebind is due; a null theme gives color 0.
        int viewStatePrimaryColor = (dirtyFlags & 0x5L) != 0L && viewState != null ? viewState.getPrimaryColor() : 0;
        String inputPlaceholder;
        boolean categoryVisible;
        String inputCategory;
        String inputLabel;

        if ((dirtyFlags & 0x6L) != 0L) {
                if (input != null) {
                    inputCategory = input.getCategory();
                    inputLabel = input.getLabel();
                    inputMandatory = input.getMandatory();
                    inputPlaceholder = input.getPlaceholder();
                } else {
                    inputPlaceholder = null;
                    inputCategory = null;
                    inputLabel = null;
                }
            if((dirtyFlags & 0x6L) != 0) {
                // The bits 0x10 and 0x8 exist only in this local copy and record the mandatory
                // branch, so the formatted label is built only for mandatory inputs.
                if(inputMandatory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // TextUtils.isEmpty is true for both null and "", so a missing category hides the
                // title.
                categoryVisible = !TextUtils.isEmpty(inputCategory);
        } else {
            categoryVisible = false;
            inputPlaceholder = null;
            inputCategory = null;
            inputLabel = null;
        }

        // The mandatoryLabel resource is used as a format pattern with the label as its single
        // argument; it is null unless bit 0x10 was set above.
        String mandatoryLabel = (dirtyFlags & 0x10L) != 0L
                ? String.format(valueText.getResources().getString(StringRes.mandatoryLabel), inputLabel)
                : null;
        // Example: a mandatory input gets the formatted text as its description and an optional
        // one gets the plain label; when the input did not change, this value is null and is not
        // applied.
        String labelDescription = (dirtyFlags & 0x6L) != 0L ? (inputMandatory ? mandatoryLabel : inputLabel) : null;
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, inputCategory);
            BindingAdapters.setVisible(titleText, categoryVisible);
            subtitleText.setHint(inputPlaceholder);
            BindingAdapters.setVisible(leftImage, inputMandatory);
            TextViewBindingAdapter.setText(this.valueText, inputLabel);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                valueText.setContentDescription(labelDescription);
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // setImageTintList needs API 21. The arrow is themed separately by applyImageTheme
            // with the whole ThemeColors value, which may be null.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconView.setImageTintList(Converters.convertColorToColorStateList(viewStatePrimaryColor));
            }
            ViewBindingAdapters.applyImageTheme(arrowIcon, viewState);
        }
    }
}
