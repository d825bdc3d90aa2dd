package fc;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.activity_barcode: the toolbar, the scanner fragment's container,
 * the field that shows (and lets the user edit) the scanned text, and the submit button.
 */
public abstract class ActivityBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FloatingActionButton submitFloatingActionButton;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected ActivityBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, EditText editText, FloatingActionButton submitFloatingActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.editText = editText;
    this.submitFloatingActionButton = submitFloatingActionButton;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
