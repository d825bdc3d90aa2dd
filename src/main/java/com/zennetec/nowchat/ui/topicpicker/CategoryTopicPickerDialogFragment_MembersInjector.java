/*
 * Dagger members injector that sets the four @Inject fields of CategoryTopicPickerDialogFragment:
 * the list adapter, the theming manager, the UI interaction handler and the view model factory.
 * create builds it from one provider per field. injectMembers then calls get on each provider in
 * that order and passes each value to the matching static inject method, which assigns the field
 * directly. The fragment's lateinit fields must be set this way before onViewCreated reads them,
 * or reading them throws.
 */
package com.zennetec.nowchat.ui.topicpicker;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryTopicPickerDialogFragment_MembersInjector implements MembersInjector<CategoryTopicPickerDialogFragment> {
  // One provider for each injected field; each one is asked anew on every injectMembers call.
  private final Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The providers arrive in the same order that create takes them and that injectMembers uses
  // them.
  public CategoryTopicPickerDialogFragment_MembersInjector(Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryTopicPickerDialogFragment> create(Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryTopicPickerDialogFragment_MembersInjector(topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider, viewModelFactoryProvider);
  }

  // Each field gets a fresh get from its provider, so what the fragment holds, for example its
  // adapter, is whatever the provider yields for this call.
  @Override
  public void injectMembers(CategoryTopicPickerDialogFragment instance) {
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the fully qualified field that this method writes. The direct assignment
  // compiles because a Kotlin lateinit property exposes its backing field with the setter's
  // visibility, here public.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment.topicPickerListAdapter")
  public static void injectTopicPickerListAdapter(CategoryTopicPickerDialogFragment instance, CategoryTopicPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment.themingManager")
  public static void injectThemingManager(CategoryTopicPickerDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment.uiInteractionHandler")
  public static void injectUiInteractionHandler(CategoryTopicPickerDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  // Must run before onViewCreated, which builds the view model through this factory.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(CategoryTopicPickerDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
