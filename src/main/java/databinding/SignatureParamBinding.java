/*
 * Holds the signature image and description views, with a param and a theme LiveData as bindable
 * variables. The constructor stores the views a subclass finds. The setters are abstract, and the
 * getters return the protected fields, which are null until set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.signature_param: a signature param's row and the signature drawn.
 */
public abstract class SignatureParamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  protected Param mParam;

  /**
   * The theme comes as a LiveData, so a subclass can observe it and update colours when the theme
   * changes.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  /**
   * Subclasses pass the image view first, then the description.
   */
  protected SignatureParamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.descriptionView = descriptionView;
  }

  public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  public abstract void setThemeLiveData(@Nullable LiveData<ThemeColors> themeLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeLiveData() {
    return mThemeLiveData;
  }

}
