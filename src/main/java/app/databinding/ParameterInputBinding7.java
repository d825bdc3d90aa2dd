/*
 * Binds one parameter input row, showing an Input's label, description, mandatory marker and
 * read-only state, colored from LiveData of ThemeColors. Each setter stores its value, sets a
 * dirty bit (data 0x1, input 0x2, listener 0x4; invalidateAll uses 0x8) and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * sources changed. The LiveData is registered as local field 0, so a new theme value marks 0x1
 * dirty through onFieldChange. A click on the container goes through a ClickListener built with
 * this object as handler and reaches the ParameterListener.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import listeners.ClickListener;
import app.injection.app.ParameterListener;
import theme.ThemeColors;
import app.ui.BindingAdapters;

public class ParameterInputBinding7 extends ParameterInputBase implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 alone, which
   * every mask below (0x9, 0xa, 0xb, 0x8) includes, so the first pass writes every view.
   */
  private long mDirtyFlags = -1;

  private final View.OnClickListener clickListener;

  public ParameterInputBinding7(DataBindingComponent bindingComponent, View root) {
    // Seven views are mapped from the inflated layout, and the private constructor casts each
    // array slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ParameterInputBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[6]
        , (ParameterInputDescriptionView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // The tags the layout carried for lookup are cleared, and the root gets this binding's tag
    // instead.
    this.container.setTag(null);
    this.actionIcon.setTag(null);
    this.divider.setTag(null);
    this.descriptionView.setTag(null);
    this.mandatoryIcon.setTag(null);
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    // Handler id 1. onItemClick ignores the id because this is the only click handler here.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a setter called during this pass sets
    // fresh bits and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> themeData = data;
    Input inputValue = input;
    ThemeColors colors;
    int backgroundColor;
    int indicatorColor;
    int iconColor;
    int labelColor;
    int hintColor;
    // Colors are read only for data or invalidateAll (mask 0x9). If the mask misses, the LiveData
    // is null or it holds no value, all five colors fall back to 0. For example, setData(null)
    // leaves colors null, so the labels get color 0.
    readColors: {
      if ((dirtyFlags & 0x9L) != 0) {
        if (themeData != null) {
          colors = themeData.getValue();
        } else {
          colors = null;
        }
        if (colors != null) {
          backgroundColor = colors.getBackgroundColor();
          indicatorColor = colors.getIndicatorColor();
          iconColor = colors.getIconColor();
          labelColor = colors.getLabelColor();
          hintColor = colors.getHintColor();
          break readColors;
        }
      } else {
        colors = null;
      }
      backgroundColor = 0;
      indicatorColor = 0;
      iconColor = 0;
      labelColor = 0;
      hintColor = 0;
    }
    // Mask 0xb covers data, input and invalidateAll, because the value text color depends on both
    // the theme and the read-only state.
    long inputOrDataFlags = dirtyFlags & 0xbL;
    String label = null;
    String description = null;
    String descriptionRenderType = null;
    boolean hasDescription = false;
    boolean mandatory = false;
    boolean readOnly = false;
    float alpha = 0.0f;
    if (inputOrDataFlags != 0) {
      // These fields come only from the Input, so they are recomputed only for 0x2 or 0x8. With a
      // null Input they stay null or false, and the description is hidden.
      if ((dirtyFlags & 0xaL) != 0) {
        Attributes attributes = null;
        if (inputValue != null) {
          label = inputValue.getLabel();
          attributes = inputValue.getAttributes();
          description = inputValue.getDescription();
          mandatory = inputValue.getMandatory();
        }
        if (attributes != null) {
          descriptionRenderType = attributes.getDescriptionRenderType();
        }
        hasDescription = !TextUtils.isEmpty(description);
      }
      // readOnly is read even when only the theme changed, because it decides which color the
      // value text takes.
      if (inputValue != null) {
        readOnly = inputValue.getReadOnly();
      }
      // 0x20 selects the read-only value color, 0x10 the editable one
      if (readOnly) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      // Read-only rows are dimmed to alpha 0.8 and editable rows use 1.0. The alpha is applied
      // only under mask 0xa below.
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= readOnly ? 0x80L : 0x40L;
        alpha = readOnly ? 0.8f : 1.0f;
      }
    }
    int textColor;
    // The colors are fetched again because the readColors block leaves them null when only the
    // input changed. Editable rows take the theme's text color and read-only rows its hint color.
    // For example, setInput alone with a read-only Input sets 0x20, so hintColor is re-read here
    // and copied into textColor below.
    if ((dirtyFlags & 0x30L) != 0) {
      if (themeData != null) {
        colors = themeData.getValue();
      }
      textColor = (dirtyFlags & 0x10L) != 0 && colors != null ? colors.getTextColor() : 0;
      hintColor = (dirtyFlags & 0x20L) != 0 && colors != null ? colors.getHintColor() : hintColor;
    } else {
      textColor = 0;
    }
    // A read-only value is shown in the hint color. When neither theme nor input changed, the
    // value color is not written at all.
    if (inputOrDataFlags != 0) {
      if (readOnly) {
        textColor = hintColor;
      }
    } else {
      textColor = 0;
    }

    if ((dirtyFlags & 0xaL) != 0) {
        // setAlpha needs SDK 11 and setImageTintList needs SDK 21, so on older builds those calls
        // are skipped.
        if (getBuildSdkInt() >= 11) {
            this.container.setAlpha(alpha);
        }
        this.descriptionView.setInputDescContent(description);
        this.descriptionView.setInputDescStyle(descriptionRenderType);
        BindingAdapters.setVisible(this.descriptionView, hasDescription);
        BindingAdapters.setVisible(this.mandatoryIcon, mandatory);
        TextViewBindingAdapter.setText(this.labelView, label);
    }
    // The click listener is attached only on invalidateAll, which the constructor calls. Input and
    // listener are read at click time, so later setters need not reattach it.
    if ((dirtyFlags & 0x8L) != 0) {
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        if (getBuildSdkInt() >= 21) {
            this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            this.mandatoryIcon.setImageTintList(Converters.convertColorToColorStateList(indicatorColor));
        }
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(backgroundColor));
        this.labelView.setTextColor(labelColor);
        this.labelView.setHintTextColor(hintColor);
        this.valueView.setHintTextColor(hintColor);
    }
    if (inputOrDataFlags != 0) {
        this.valueView.setTextColor(textColor);
    }
  }
  @Override
  public void setListener(ParameterListener listener) {
      // Bit 0x4 is tested by no mask in executeBindings, because the listener matters only when a
      // click arrives.
      this.listener = listener;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }
  @Override
  public void setInput(Input input) {
      this.input = input;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
  }
  @Override
  public void setData(LiveData<ThemeColors> data) {
      // Registering before storing ties changes of this LiveData to local field 0 and replaces any
      // earlier registration for that field.
      updateLiveDataRegistration(0, data);
      this.data = data;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(162);
      super.requestRebind();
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
    // Sets 0x8 alone instead of adding to the pending bits, because 0x8 already forces every view
    // update.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (162 == variableId) {
          setData((LiveData<ThemeColors>) variable);
      }
      else if (52 == variableId) {
          setInput((Input) variable);
      }
      else if (1 == variableId) {
          setListener((ParameterListener) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the theme LiveData, is observed. A change with fieldId 0 marks 0x1 dirty
    // and returns true, so the base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(LiveData<ThemeColors> themeData, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int handlerId, View view) {
        Input argInput = input;
        ParameterListener argParameterListener = listener;
        if (argParameterListener != null) {
            argParameterListener.showInput(argInput);
        }
  }
}
