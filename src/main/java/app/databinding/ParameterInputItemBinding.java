/*
 * Binds one parameter input row from five variables: a theme-colors LiveData, an expanded flag,
 * the input model, a presenter and a click callback. This covers the row's label, mandatory
 * marker, description, hint, icons and colors. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. The theme LiveData and the presenter's loading LiveData are observed
 * as local fields 0 and 1. executeBindings snapshots the flags and computes each value group only
 * when its mask is dirty, adding branch bits where a condition picks a value, then writes the
 * views group by group. Clicks reach the callback through onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.binding.ViewBindingAdapters;
import app.ui.common.StringRes;
import listeners.ClickListener;
import app.injection.app.ParameterListener;
import app.resources2.DimenIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import app.ui.BindingAdapters;

public class ParameterInputItemBinding extends ReferenceBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is found by id and goes into slot 9. It is the only mapped view whose tag
        // is not cleared in the constructor.
        sViewsWithIds.put(ViewIds.cardView, 9);
    }

    private final View.OnClickListener clickListener;

    /**
     * Bits 0x1 through 0x20 track result, loading, expanded, input, presenter and callback, in
     * that order, and 0x40 is invalidateAll. The starting value -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1;

    public ParameterInputItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParameterInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 for the result LiveData and 1 for the presenter's loading
        // LiveData, matching the cases in onFieldChange. Arguments follow the superclass's
        // parameter order, not slot order.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.descriptionView.setTag(null);
        this.labelText.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.expandIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.rootView.setTag(null);
        this.inputLayout.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the listener exists for the first executeBindings pass.
        // This binding is passed in as the ClickHandler, and its onItemClick is implemented below.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40. That bit belongs to all seven group masks (0x41, 0x57, 0x45, 0x56,
            // 0x44, 0x48, 0x52), so a full invalidate recomputes and rewrites every group.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each listed id calls the matching setter, and that setter fires notifyPropertyChanged
        // with the same id. Any unlisted id returns false.
        if (162 == variableId) {
            setResult((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        } else if (130 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        } else if (7 == variableId) {
            setPresenter((app.form.parameter.ClientScriptAffectedInputViewHolder) variable);
        } else if (1 == variableId) {
            setCallback((app.injection.app.ParameterListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library that the change needs a rebind. Local field ids outside
        // 0 and 1 return false.
        switch (localFieldId) {
            case 0:
                return onResultChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onResultChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> Livedata, int fieldId) {
        // Only field id 0 counts as a value change. It sets bit 0x2, which the 0x52, 0x56 and 0x57
        // masks test.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResult(LiveData<ThemeColors> Result) {
        // Registers the new LiveData as local field 0, replacing any earlier registration, before
        // storing it.
        updateLiveDataRegistration(0, Result);
        this.result = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        // Unlike result, the expanded, input, presenter and callback values are not observed.
        // Changes inside them show only after their setter or invalidateAll runs again.
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setInput(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setPresenter(app.form.parameter.ClientScriptAffectedInputViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCallback(ParameterListener Callback) {
        // Bit 0x20 is in no mask, so setting the callback rewrites no view. onItemClick reads the
        // field at click time instead.
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next one. Branch bits from 0x80 to 0x10000 are added only to this local
        // copy and record which side of a condition was taken.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at 0, false or null and keeps it when its source is null. For
        // example, a null input leaves readOnly false, so the alpha becomes 1.0.
        androidx.lifecycle.LiveData<theme.ThemeColors> result = this.result;
        theme.ThemeColors resultValue = null;
        int resultIconColor = 0;
        int resultTextColor = 0;
        int resultHintColor = 0;
        int resultDividerColor = 0;
        int resultMandatoryColor = 0;
        int rootLayoutBackgroundColor = 0;
        java.lang.Boolean expanded = this.expanded;
        boolean expandedUnboxed = false;
        boolean notExpanded = false;
        java.lang.String descriptionRenderTypeAttributes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoading = null;
        java.lang.Boolean presenterLoadingGetValue = null;
        boolean presenterLoadingGetValueBoolean = false;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        boolean inputMandatory = false;
        java.lang.String inputLabel = null;
        app.form.parameter.ClientScriptAffectedInputViewHolder presenter = this.presenter;
        int presenterLoadingViewTertiaryVisibilityInt = 0;
        java.lang.String labelContentDescription = null;
        java.lang.String inputPlaceholder = null;
        java.lang.String inputDescription = null;
        boolean presenterLoadingInverseBindingAdapterGetValueAndroidViewViewInputTextEnabled = false;
        boolean iconVisible = false;
        boolean inputReadOnly = false;
        float inputTextExpandedAlpha = 0;

        // The colors depend only on result. A null LiveData or a null value leaves all of them at
        // 0.
        if ((dirtyFlags & 0x41L) != 0) {


            if (result != null) {
                // read result.getValue()
                resultValue = result.getValue();
            }


            if (resultValue != null) {
                resultIconColor = resultValue.getIconColor();
                resultTextColor = resultValue.getTextColor();
                resultHintColor = resultValue.getHintColor();
                resultDividerColor = resultValue.getDividerColor();
                resultMandatoryColor = resultValue.getMandatoryColor();
            }
        }
        // Expanded is unboxed whenever any group that uses it is dirty, and safeUnbox turns a null
        // value into false.
        if ((dirtyFlags & 0x57L) != 0) {


            // read ViewDataBinding.safeUnbox(expanded)
            expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            // Chooses the background source: 0x400 when expanded, which uses a color resource, and
            // 0x200 when collapsed, which uses the theme background color.
            if ((dirtyFlags & 0x45L) != 0) {
                if (expandedUnboxed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Records expanded for the icon group. 0x4000 makes the loading value be read again
            // below, even when the presenter bits are clean.
            if ((dirtyFlags & 0x56L) != 0) {
                if (expandedUnboxed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Feeds the expand icon, which is visible only while the row is collapsed.
            if ((dirtyFlags & 0x44L) != 0) {
                // read !ViewDataBinding.safeUnbox(expanded)
                notExpanded = !expandedUnboxed;
            }
        }
        // Runs only when input changed or on a full invalidate. A null input leaves label,
        // placeholder, description and render type null, and both flags false.
        if ((dirtyFlags & 0x48L) != 0) {


            // A null attributes object gives a null render type instead of failing.
            if (input != null) {
                // read input.getAttributes()
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = input.getAttributes();
                // read input.getDescription()
                inputDescription = input.getDescription();
                // read input.getReadOnly()
                inputReadOnly = input.getReadOnly();
                // read input.getPlaceholder()
                inputPlaceholder = input.getPlaceholder();
                // read input.getLabel()
                inputLabel = input.getLabel();
                // read input.getMandatory()
                inputMandatory = input.getMandatory();

                // read input.getAttributes().getDescriptionRenderType()
                descriptionRenderTypeAttributes = inputAttributes != null ? inputAttributes.getDescriptionRenderType() : null;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (inputReadOnly) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // After this, alpha is 0.8 for a read-only input and 1.0 otherwise. A mandatory
            // input's content description is the mandatoryLabel string formatted with the label as
            // its argument, and otherwise it is the plain label.
            if ((dirtyFlags & 0x48L) != 0) {
                if (inputMandatory) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // read input.getReadOnly()?0.8f:1.0f
            inputTextExpandedAlpha = inputReadOnly ? 0.8f : 1.0f;
            // read input.getMandatory()?
            labelContentDescription = inputMandatory ?
                    // read String.format(labelText.getResources().getString(StringRes.mandatoryLabel),input.getLabel())
                    String.format(labelText.getResources().getString(StringRes.mandatoryLabel), inputLabel) : inputLabel;
        }
        // Runs when the presenter or its loading LiveData changed, or on invalidate. A null
        // presenter gives a null LiveData and a null value, which unboxes to false, meaning not
        // loading.
        if ((dirtyFlags & 0x52L) != 0) {


            if (presenter != null) {
                // read presenter.getLoading()
                presenterLoading = presenter.getShimmeringLiveData();
            }
            // Re-registers local field 1 with the presenter's current LiveData. A new presenter's
            // loading state is then observed, and the previous LiveData no longer drives this
            // field.
            updateLiveDataRegistration(1, presenterLoading);


            if (presenterLoading != null) {
                // read presenter.getLoading().getValue()
                presenterLoadingGetValue = presenterLoading.getValue();
            }


            // read ViewDataBinding.safeUnbox(presenter.getLoading().getValue())
            presenterLoadingGetValueBoolean = ViewDataBinding.safeUnbox(presenterLoadingGetValue);
            if ((dirtyFlags & 0x52L) != 0) {
                if (presenterLoadingGetValueBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read !ViewDataBinding.safeUnbox(presenter.getLoading().getValue())
            presenterLoadingInverseBindingAdapterGetValueAndroidViewViewInputTextEnabled = !presenterLoadingGetValueBoolean;
            // read ViewDataBinding.safeUnbox(presenter.getLoading().getValue())?View.INVISIBLE:View.VISIBLE
            presenterLoadingViewTertiaryVisibilityInt = presenterLoadingGetValueBoolean ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Collapsed case only: the background comes from the theme's background color, or 0 when
        // the theme value is null.
        if ((dirtyFlags & 0x200L) != 0) {

            if (result != null) {
                // read result.getValue()
                resultValue = result.getValue();
            }


            if (resultValue != null) {
                rootLayoutBackgroundColor = resultValue.getBackgroundColor();
            }
        }
        // Expanded case for the icon. When only expanded changed, the loading group above was
        // skipped, so loading is read here. Example: setting expanded to true with the presenter
        // unchanged gives bit 0x4, then 0x400 and 0x4000. This block reads loading, and the icon
        // shows only if loading is false.
        if ((dirtyFlags & 0x4000L) != 0) {


            if (presenter != null) {
                // read presenter.getLoading()
                presenterLoading = presenter.getShimmeringLiveData();
            }
            // Same registration as in the loading group, so the observed LiveData stays current
            // whichever block reads it.
            updateLiveDataRegistration(1, presenterLoading);


            if (presenterLoading != null) {
                // read presenter.getLoading().getValue()
                presenterLoadingGetValue = presenterLoading.getValue();
            }


            // read ViewDataBinding.safeUnbox(presenter.getLoading().getValue())
            presenterLoadingGetValueBoolean = ViewDataBinding.safeUnbox(presenterLoadingGetValue);
            if ((dirtyFlags & 0x52L) != 0) {
                if (presenterLoadingGetValueBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read !ViewDataBinding.safeUnbox(presenter.getLoading().getValue())
            presenterLoadingInverseBindingAdapterGetValueAndroidViewViewInputTextEnabled = !presenterLoadingGetValueBoolean;
        }
        // The expanded case uses a fixed color resource, so theme changes do not alter the
        // expanded background.
        if ((dirtyFlags & 0x45L) != 0) {

            if (expandedUnboxed) {
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout, DimenIds.expandedBackground);
            }
        }
        // The icon shows only when the row is expanded and not loading. A collapsed row always
        // hides it.
        if ((dirtyFlags & 0x56L) != 0) {

            // read expanded.booleanValue()?!presenter.getLoading().getValue():false
            iconVisible = expandedUnboxed ? presenterLoadingInverseBindingAdapterGetValueAndroidViewViewInputTextEnabled : false;
        }

        // The container uses the divider color as its background, the label and the text view
        // share the text color, and the hint color tints the expand icon as well as the hint text.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(resultDividerColor));
            BindingAdapters.setImageTintColor(this.icon, resultIconColor);
            this.labelText.setTextColor(resultTextColor);
            BindingAdapters.setImageTintColor(this.mandatoryIcon, resultMandatoryColor);
            BindingAdapters.setImageTintColor(this.expandIcon, resultHintColor);
            this.rootView.setTextColor(resultTextColor);
            this.rootView.setHintTextColor(resultHintColor);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            BindingAdapters.setVisible(this.icon, iconVisible);
        }
        // All input-derived values are written together, so any change of input rewrites the
        // description, label, mandatory icon, hint, content description and alpha.
        if ((dirtyFlags & 0x48L) != 0) {

            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(descriptionRenderTypeAttributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, inputLabel);
            BindingAdapters.setVisible(this.mandatoryIcon, inputMandatory);
            this.rootView.setHint(inputPlaceholder);
            // The API-level checks guard setContentDescription (level 4) and setAlpha (level 11).
            // On builds below those levels the calls are skipped.
            if (getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(labelContentDescription);
            }
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(inputTextExpandedAlpha);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The expand icon is visible only while the row is collapsed.
            BindingAdapters.setVisible(this.expandIcon, notExpanded);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Written whenever result or expanded changed, using the color chosen above for the
            // current expanded state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
        // While loading, the text view is set to INVISIBLE, which keeps its space, and the inverse
        // of loading is passed with the click listener for the input layout. When not loading, the
        // view is VISIBLE.
        if ((dirtyFlags & 0x52L) != 0) {

            this.rootView.setVisibility(presenterLoadingViewTertiaryVisibilityInt);
            ViewBindingAdapters.bindOnClick(this.inputLayout, this.clickListener, presenterLoadingInverseBindingAdapterGetValueAndroidViewViewInputTextEnabled);
        }
    }

    /**
     * Reads callback and input at click time, so the latest setter values are used even before a
     * rebind has run. With no callback the click does nothing, and a null input is passed on as it
     * is.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {

        // read callback
        ParameterListener callback = this.callback;
        // read input
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;


        if (callback != null) {
            callback.showInput(input);
        }
    }
}
