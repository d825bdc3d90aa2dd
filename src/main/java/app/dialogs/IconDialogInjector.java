/*
 * Fills an IconDialog's injected members: first the Android injector field of the Dagger support
 * dialog fragment, then the theme-colour model. Each injectMembers call takes one get() from each
 * provider.
 */
package app.dialogs;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import theme.ThemeColors;

public final class IconDialogInjector implements MembersInjector<IconDialog> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final javax.inject.Provider<ThemeColors> modelProvider;

  public IconDialogInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemeColors> modelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.modelProvider = modelProvider;
  }

  public static dagger.MembersInjector<IconDialog> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemeColors> modelProvider) {
    return new IconDialogInjector(androidInjectorProvider, modelProvider);
  }

  @Override
  public void injectMembers(IconDialog instance) {
    // The inherited field is set through the support fragment's own members injector, since that
    // field belongs to the Dagger base class.
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Plain assignment; a null model is stored as is and reaches the binding in onCreateView.
   */
  public static void injectModel(IconDialog instance, ThemeColors model) {
    instance.model = model;
  }
}
