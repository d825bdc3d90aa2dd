/*
 * Wires PermissionsActivity into dagger.android. The module declares a subcomponent for the
 * activity, plus a multibinding that maps PermissionsActivity.class to that subcomponent's
 * factory, which is looked up when the activity is injected.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.PermissionsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPermissionsActivity {
  private ActivityBuilder_BindPermissionsActivity() {
  }

  /**
   * The class key must match the injected activity's runtime class exactly for this factory to be
   * found in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PermissionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PermissionsActivitySubcomponent extends AndroidInjector<PermissionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionsActivity> {
    }
  }
}
