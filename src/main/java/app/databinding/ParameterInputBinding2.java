/*
 * Binds one report-parameter input row from several sources: an Input model, a Boolean that sets
 * the checked state, a view model whose shimmering LiveData drives placeholder cards, and two
 * LiveData for theme colours and loading state. Each setter and each observed LiveData change sets
 * a bit in mDirtyFlags (0x1 status colours, 0x2 loading, 0x4 shimmering, 0x8 input, 0x10 checked,
 * 0x40 view model, 0x80 full rebind). executeBindings derives values only for the masks that are
 * set and touches only the views those values feed. Higher bits are added to the local copy during
 * a pass to pass mandatory and shimmering results to later steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

import app.injection.app.ParameterListener;
import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.ui.BindingAdapters;
import app.ui.common.StringRes;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class ParameterInputBinding2 extends ParameterInputBaseBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x80 before
   * the first pass.
   */
  private long mDirtyFlags = -1L;

  public ParameterInputBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: 0 is the root LinearLayout, and 1 to 11 are handed to the base constructor below
    // in the order of its parameters.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ParameterInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable local fields: 0 status colours, 1 loading, and 2 the view model's shimmering
    // LiveData, which is registered inside executeBindings rather than by a setter.
    super(bindingComponent, root, 3
        , (AppCompatCheckBox) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[11]
        , (ParameterInputDescriptionView) bindings[10]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[6]
        , (SwitchCompat) bindings[8]
        , (CardView) bindings[3]
        , (CardView) bindings[9]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[7]
        );
    this.checkBox.setTag(null);
    this.checkboxLayout.setTag(null);
    this.divider.setTag(null);
    this.descriptionView.setTag(null);
    this.leadingIcon.setTag(null);
    this.trailingIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.switchView.setTag(null);
    this.primaryCard.setTag(null);
    this.secondaryCard.setTag(null);
    this.inputLayout.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask that executeBindings tests, so a full invalidation recomputes
        // and reapplies every view.
        mDirtyFlags = 0x80L;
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
    // Each known variable id maps to one setter; unknown ids return false and change nothing.
    if (162 == variableId) {
      setStatusData((LiveData<ThemeColors>) variable);
    }
    else if (62 == variableId) {
      setLoadingData((LiveData<Boolean>) variable);
    }
    else if (52 == variableId) {
      setInput((Input) variable);
    }
    else if (22 == variableId) {
      setMandatory((Boolean) variable);
    }
    else if (1 == variableId) {
      setActions((ParameterListener) variable);
    }
    else if (4 == variableId) {
      setViewModel((ClientScriptAffectedInputViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatusData(@Nullable LiveData<ThemeColors> statusData) {
    updateLiveDataRegistration(0, statusData);
    this.statusData = statusData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }
  @Override
  public void setLoadingData(@Nullable LiveData<Boolean> loadingData) {
    updateLiveDataRegistration(1, loadingData);
    this.loadingData = loadingData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setInput(@Nullable Input input) {
    this.input = input;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setMandatory(@Nullable Boolean mandatory) {
    // The value stored here is read as checked in executeBindings and sets the checked state of
    // both checkBox and switchView under mask 0x90. The mandatory marker comes from
    // Input.getMandatory instead.
    this.mandatory = mandatory;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setActions(@Nullable ParameterListener actions) {
    // Only stores the listener: it sets no dirty bit, sends no notification and requests no
    // rebind, and executeBindings never reads it.
    this.actions = actions;
  }
  @Override
  public void setViewModel(@Nullable ClientScriptAffectedInputViewHolder viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onReadOnlyChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onCheckedChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onStatusChanged(LiveData<ThemeColors> statusData, int fieldId) {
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
  private boolean onReadOnlyChanged(LiveData<Boolean> isReadOnly, int fieldId) {
    // Handles local field 1, the loading LiveData. A new value sets bit 0x2, which affects only
    // the switch theme through mask 0x83.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onCheckedChanged(LiveData<Boolean> looseShimmer, int fieldId) {
    // Handles local field 2, the shimmering LiveData. Bit 0x4 lies in masks 0xcc and 0xc4, so it
    // recomputes card, toggle and icon visibility.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> statusData = this.statusData;
    LiveData<Boolean> loadingData = this.loadingData;
    Input input = this.input;
    Boolean checked = this.mandatory;
    ClientScriptAffectedInputViewHolder viewModel = this.viewModel;
    int textColor;
    int backgroundColor;
    int iconColor;
    int primaryColor;
    int shadowColor;
    ThemeColors statusColors;
    Boolean loadingValue;
    // 0x83 means status, loading or full rebind. Both LiveData values are read because
    // applySwitchTheme at the end needs the pair even when only one of them changed.
    if ((dirtyFlags & 0x83L) != 0) {
      if (statusData != null) {
        statusColors = statusData.getValue();
      } else {
        statusColors = null;
      }
      if (loadingData != null) {
        loadingValue = loadingData.getValue();
      } else {
        loadingValue = null;
      }
      // Colours are taken only for 0x81. When only loading changed they stay 0, but they are not
      // applied, because the colour block below is also gated on 0x81.
      if ((dirtyFlags & 0x81L) != 0 && statusColors != null) {
        textColor = statusColors.getTextColor();
        backgroundColor = statusColors.getBackgroundColor();
        iconColor = statusColors.getIconColor();
        primaryColor = statusColors.getPrimaryColor();
        shadowColor = statusColors.getShadowColor();
      } else {
        textColor = 0;
        shadowColor = 0;
        backgroundColor = 0;
        iconColor = 0;
        primaryColor = 0;
      }
    } else {
      textColor = 0;
      shadowColor = 0;
      backgroundColor = 0;
      iconColor = 0;
      primaryColor = 0;
      statusColors = null;
      loadingValue = null;
    }
    float alpha = 0.0F;
    String descriptionStyle;
    int checkboxVisibility;
    int inputVisibility;
    boolean mandatory;
    boolean editable;
    boolean notLoading;
    String description;
    String label;
    // 0xcc covers input, view model, shimmering and full rebind. mandatory is computed for all of
    // these because icon visibility depends on it as well as on shimmering.
    if ((dirtyFlags & 0xccL) != 0) {
      long inputFlags = dirtyFlags & 0x88L;
      // Input-derived values are computed only for 0x88 (input or full rebind). With a null Input,
      // readOnly is false, so alpha is 1.0 and the row is editable and not loading. The render
      // type is null, so checkboxLayout is GONE and inputLayout VISIBLE.
      if (inputFlags != 0) {
        Attributes renderAttributes;
        Attributes descriptionAttributes;
        boolean readOnly;
        boolean loading;
        if (input != null) {
          renderAttributes = input.getAttributes();
          descriptionAttributes = input.getAttributes();
          description = input.getDescription();
          readOnly = input.getReadOnly();
          loading = input.isLoading();
          label = input.getLabel();
        } else {
          readOnly = false;
          loading = false;
          renderAttributes = null;
          descriptionAttributes = null;
          description = null;
          label = null;
        }
        if (inputFlags != 0) {
          dirtyFlags |= readOnly ? 0x800L : 0x400L;
        }
        RenderType renderType;
        if (renderAttributes != null) {
          renderType = renderAttributes.getRenderType();
        } else {
          renderType = null;
        }
        descriptionStyle = descriptionAttributes != null ? descriptionAttributes.getDescriptionRenderType() : null;
        // A read-only row is drawn at 80% opacity on the root and cannot be edited: the checkbox
        // is disabled and the switch made unclickable.
        alpha = readOnly ? 0.8F : 1.0F;
        editable = !readOnly;
        notLoading = !loading;
        RenderType checkboxType = RenderType.CHECKBOX;
        boolean isCheckbox = renderType == checkboxType;
        boolean isNotCheckbox = renderType != checkboxType;
        if ((dirtyFlags & 0x88L) != 0) {
          dirtyFlags |= isCheckbox ? 0x200000L : 0x100000L;
        }
        if ((dirtyFlags & 0x88L) != 0) {
          dirtyFlags |= isNotCheckbox ? 0x8000L : 0x4000L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. A CHECKBOX render type shows checkboxLayout and
        // hides inputLayout; any other type, including null, does the reverse.
        checkboxVisibility = isCheckbox ? 0 : 8;
        inputVisibility = isNotCheckbox ? 0 : 8;
      } else {
        inputVisibility = 0;
        checkboxVisibility = 0;
        editable = false;
        notLoading = false;
        descriptionStyle = null;
        description = null;
        label = null;
      }
      if (input != null) {
        mandatory = input.getMandatory();
      } else {
        mandatory = false;
      }
      if ((dirtyFlags & 0x88L) != 0) {
        // A mandatory input sets 0x2000 and 0x800000, which select the formatted content
        // descriptions for labelView and checkBox below.
        dirtyFlags |= mandatory ? 0x802000L : 0x401000L;
      }
      if ((dirtyFlags & 0xccL) != 0) {
        // 0x20000 records that a mandatory input may show icons, which makes the shimmering state
        // be read again further down to compute notShimmering.
        if (mandatory) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
    } else {
      mandatory = false;
      inputVisibility = 0;
      checkboxVisibility = 0;
      editable = false;
      notLoading = false;
      alpha = 0.0F;
      descriptionStyle = null;
      label = null;
      description = null;
    }
    boolean checkedValue;
    if ((dirtyFlags & 0x90L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset value unchecks both toggles.
      checkedValue = ViewDataBinding.safeUnbox(checked);
    } else {
      checkedValue = false;
    }
    long shimmeringFlags = dirtyFlags & 0xc4L;
    Boolean shimmeringValue;
    LiveData<Boolean> shimmeringLiveData;
    int toggleVisibility;
    int cardVisibility;
    if (shimmeringFlags != 0) {
      if (viewModel != null) {
        shimmeringLiveData = viewModel.getShimmeringLiveData();
      } else {
        shimmeringLiveData = null;
      }
      // Registering field 2 on every pass follows the view model to its current shimmering
      // LiveData, so a replaced view model's old LiveData stops marking this binding dirty.
      updateLiveDataRegistration(2, shimmeringLiveData);
      if (shimmeringLiveData != null) {
        shimmeringValue = shimmeringLiveData.getValue();
      } else {
        shimmeringValue = null;
      }
      boolean shimmering = ViewDataBinding.safeUnbox(shimmeringValue);
      if (shimmeringFlags != 0) {
        if (shimmering) {
          dirtyFlags |= 0x80200L;
        } else {
          dirtyFlags |= 0x40100L;
        }
      }
      // While shimmering, the placeholder cards are VISIBLE (0) and the toggles INVISIBLE (4), so
      // they keep their space. Otherwise the cards are GONE (8) and the toggles VISIBLE.
      cardVisibility = shimmering ? 0 : 8;
      toggleVisibility = shimmering ? 4 : 0;
    } else {
      cardVisibility = 0;
      toggleVisibility = 0;
      shimmeringLiveData = null;
      shimmeringValue = null;
    }
    // Mandatory inputs describe their label through a format resource
    String labelDescription;
    if ((dirtyFlags & 0x2000L) != 0) {
      // For a mandatory input labelled Amount, this is the mandatoryLabel resource formatted with
      // Amount; for a non-mandatory input it is later replaced by the plain label.
      labelDescription = String.format(this.labelView.getResources().getString(StringRes.mandatoryLabel), label);
    } else {
      labelDescription = null;
    }
    String checkBoxDescription;
    if ((dirtyFlags & 0x800000L) != 0) {
      checkBoxDescription = String.format(this.checkBox.getResources().getString(StringRes.mandatoryLabel), label);
    } else {
      checkBoxDescription = null;
    }
    boolean notShimmering;
    // Shimmering is read again here because this path can run on an input change alone. In that
    // case the 0xc4 block above was skipped and left shimmeringValue null.
    if ((dirtyFlags & 0x20000L) != 0) {
      if (viewModel != null) {
        shimmeringLiveData = viewModel.getShimmeringLiveData();
      }
      updateLiveDataRegistration(2, shimmeringLiveData);
      boolean shimmering = ViewDataBinding.safeUnbox(shimmeringLiveData != null ? shimmeringLiveData.getValue() : shimmeringValue);
      if ((dirtyFlags & 0xc4L) != 0) {
        if (shimmering) {
          dirtyFlags |= 0x80200L;
        } else {
          dirtyFlags |= 0x40100L;
        }
      }
      notShimmering = !shimmering;
    } else {
      notShimmering = false;
    }
    long inputBindFlags = dirtyFlags & 0x88L;
    if (inputBindFlags != 0) {
      // A non-mandatory input uses the plain label as the content description of both views,
      // replacing the null left by the skipped formatting.
      if (!mandatory) {
        labelDescription = label;
      }
      if (!mandatory) {
        checkBoxDescription = label;
      }
    } else {
      checkBoxDescription = null;
      labelDescription = null;
    }
    long iconFlags = dirtyFlags & 0xccL;
    // Parses as (iconFlags != 0 && mandatory) ? notShimmering : false, so the leading and trailing
    // icons show only for a mandatory input that is not shimmering.
    boolean showIcons = iconFlags != 0 && mandatory ? notShimmering : false;
    if ((dirtyFlags & 0x81L) != 0) {
      // Tint lists are applied only from API 21, where setButtonTintList and setImageTintList
      // exist; on older devices the previous tints stay.
      if (getBuildSdkInt() >= 21) {
        this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(primaryColor));
        this.trailingIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
      }
      this.checkBox.setTextColor(textColor);
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(backgroundColor));
      BindingAdapters.setImageTintColor(this.leadingIcon, iconColor);
      TextViewBindingAdapter.setShadowColor(this.switchView, shadowColor);
      this.labelView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
      CompoundButtonBindingAdapter.setChecked(this.switchView, checkedValue);
    }
    if (inputBindFlags != 0) {
      if (getBuildSdkInt() >= 4) {
        this.checkBox.setContentDescription(checkBoxDescription);
        this.labelView.setContentDescription(labelDescription);
      }
      this.checkBox.setEnabled(editable);
      TextViewBindingAdapter.setText(this.checkBox, label);
      this.checkboxLayout.setVisibility(checkboxVisibility);
      this.descriptionView.setInputDescContent(description);
      this.descriptionView.setInputDescStyle(descriptionStyle);
      // Both icons are enabled only when Input.isLoading is false; with a null Input they count as
      // not loading and are enabled.
      ViewBindingAdapters.setEnabledState(this.leadingIcon, notLoading);
      ViewBindingAdapters.setEnabledState(this.trailingIcon, notLoading);
      this.switchView.setClickable(editable);
      this.inputLayout.setVisibility(inputVisibility);
      TextViewBindingAdapter.setText(this.labelView, label);
      if (getBuildSdkInt() >= 11) {
        this.mboundView0.setAlpha(alpha);
      }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      this.checkBox.setVisibility(toggleVisibility);
      this.switchView.setVisibility(toggleVisibility);
      this.primaryCard.setVisibility(cardVisibility);
      this.secondaryCard.setVisibility(cardVisibility);
    }
    if (iconFlags != 0) {
      BindingAdapters.setVisible(this.leadingIcon, showIcons);
      BindingAdapters.setVisible(this.trailingIcon, showIcons);
    }
    if ((dirtyFlags & 0x83L) != 0) {
      // The switch theme combines status colours with the loading value, so it reruns when either
      // changes; either may be null here.
      ViewBindingAdapters.applySwitchTheme(this.switchView, statusColors, loadingValue);
    }
  }
}
