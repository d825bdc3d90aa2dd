/*
 * Declares the Dagger subcomponent used to inject an OptionSelectView. It also binds that
 * subcomponent's factory into the map of AndroidInjector factories under the
 * OptionSelectView.class key.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.OptionSelectView;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.class)
public abstract class ActivityBuilder_BindOptionSelectView {
  private ActivityBuilder_BindOptionSelectView() {
  }

  @Binds
  @IntoMap
  @ClassKey(OptionSelectView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionSelectViewSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so the view can only receive bindings that are
   * visible from the parent component.
   */
  @Subcomponent
  public interface OptionSelectViewSubcomponent extends AndroidInjector<OptionSelectView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionSelectView> {
    }
  }
}
