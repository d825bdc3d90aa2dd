/*
 * Fills the two injected fields of an ErrorDetailDialog. injectMembers takes one value from each
 * provider. It hands the Android injector to the base dialog fragment's injector first, then
 * stores the themed dialog builder in the dialog.
 */
package app.error;

import dagger.android.DispatchingAndroidInjector;

import app.resources2.ThemedDialogBuilder;

public final class ModelMembersInjector implements dagger.MembersInjector<ErrorDetailDialog> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final javax.inject.Provider<ThemedDialogBuilder> themedAlertDialogProvider;

  public ModelMembersInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemedDialogBuilder> themedAlertDialogProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themedAlertDialogProvider = themedAlertDialogProvider;
  }

  public static dagger.MembersInjector<ErrorDetailDialog> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemedDialogBuilder> themedAlertDialogProvider) {
    return new ModelMembersInjector(androidInjectorProvider, themedAlertDialogProvider);
  }

  @Override
  public void injectMembers(ErrorDetailDialog instance) {
    // Both providers are asked again on every injectMembers call, so whether dialogs share one
    // builder depends on how those providers are scoped.
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDependency(instance, themedAlertDialogProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It only assigns, so a null
   * builder is stored as given.
   */
  public static void injectDependency(
      ErrorDetailDialog instance, ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
