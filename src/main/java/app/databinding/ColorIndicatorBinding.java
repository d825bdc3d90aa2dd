/*
 * Binds a LiveData of ThemeColors to a row holding a colour swatch, an icon and a title. Setting
 * the LiveData registers it as observed field 0 and marks bit 0x1 dirty, and a later change of its
 * value arrives through onFieldChange and marks the same bit. invalidateAll marks 0x2 instead.
 * After requestRebind, executeBindings applies the colours whenever either bit is set, clearing
 * the flags under the instance lock first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.ui.BindingAdapters;
import theme.ThemeColors;

public class ColorIndicatorBinding extends ColorIndicatorBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ColorIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 views for the private constructor: index 0 the root
    // LinearLayout, 1 the title, 2 the icon and 3 the swatch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ColorIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the number of observable local fields; only the ThemeColors LiveData,
    // field 0, is observed.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.colorView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.attributionTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so this forces the
        // colours to be reapplied even when no variable changed.
        mDirtyFlags = 0x2L;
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
    // 162 is the only variable id this binding accepts; any other id is left unset and reported
    // with false.
    if (162 == variableId) {
      setThemeColors((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThemeColors(@Nullable LiveData<ThemeColors> colorData) {
    // Moves the observer on local field 0 to the new LiveData before storing it, so value changes
    // of the previous LiveData no longer mark this binding dirty.
    updateLiveDataRegistration(0, colorData);
    this.themeColors = colorData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onColorChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onColorChanged(LiveData<ThemeColors> colorData, int fieldId) {
    switch (fieldId) {
      // Field id 0 is a change of the LiveData's value. Returning true tells the base class to
      // schedule a rebind; other ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // Flags are read and cleared together under the lock, so a change that arrives while the
      // views are updating sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> colorData = this.themeColors;

    // Colours default to 0, so a null LiveData or a null value gives the swatch, icon tint and
    // title the colour 0, which is fully transparent.
    int integerNullableColorDataPrimaryColorJavaLangIntegerZero = 0;
    int integerNullableColorDataBackgroundColorJavaLangIntegerZero = 0;
    ThemeColors nullableColorData = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (colorData != null) {
        nullableColorData = colorData.getValue();
      }

      if (nullableColorData != null) {
        integerNullableColorDataBackgroundColorJavaLangIntegerZero = nullableColorData.getBackgroundColor();
        integerNullableColorDataPrimaryColorJavaLangIntegerZero = nullableColorData.getPrimaryColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.colorView, Converters.convertColorToDrawable(integerNullableColorDataBackgroundColorJavaLangIntegerZero));
      BindingAdapters.setImageTintColor(this.iconView, integerNullableColorDataPrimaryColorJavaLangIntegerZero);
      this.attributionTitle.setTextColor(integerNullableColorDataPrimaryColorJavaLangIntegerZero);
    }
  }
}
