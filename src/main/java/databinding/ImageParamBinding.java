/*
 * Holds the image param row's image layout and picker button view, plus two bindable variables.
 * The abstract setters store these variables in a subclass, and the getters return what was
 * stored.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.image_param: an image param's row, its images (mediaView) and the picker button.
 */
public abstract class ImageParamBinding extends ViewDataBinding {
  @NonNull
  public final ImageParamLayout mediaView;

  @NonNull
  public final View buttonView;

  /**
   * Read back by getParam; null until the subclass's setParam stores a value.
   */
  @Bindable
  protected Param mParam;

  /**
   * Holds the LiveData holder itself, not a ThemeColors value; getThemeLiveData returns that
   * holder.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  /**
   * buttonView is typed as a plain View, so any view type in the layout can serve as the picker
   * button.
   */
  protected ImageParamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageParamLayout mediaView, View buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
    this.buttonView = buttonView;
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
