/*
 * Dagger members injector that sets the four @Inject fields of TopicPickerDialogFragment: the
 * theming manager, the UI interaction handler, the topic list adapter and the view model factory.
 * create builds it from one provider per field. injectMembers calls get on each provider in that
 * order and hands each value to a static inject method that assigns the field. These fields must
 * be set before onViewCreated, which uses all four.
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
public final class TopicPickerDialogFragment_MembersInjector implements MembersInjector<TopicPickerDialogFragment> {
  // One provider per injected field, each asked again on every injectMembers call.
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The providers arrive in the same order that create takes them and that injectMembers uses
  // them.
  public TopicPickerDialogFragment_MembersInjector(Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicCategoryListAdapterProvider = topicCategoryListAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TopicPickerDialogFragment> create(Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TopicPickerDialogFragment_MembersInjector(themingManagerProvider, uiInteractionHandlerProvider, topicCategoryListAdapterProvider, viewModelFactoryProvider);
  }

  // Runs each static inject method in turn with a fresh value from the matching provider.
  @Override
  public void injectMembers(TopicPickerDialogFragment instance) {
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectTopicCategoryListAdapter(instance, topicCategoryListAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the fully qualified field; the direct write compiles because a Kotlin
  // lateinit property exposes its backing field with the setter's visibility.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment.themingManager")
  public static void injectThemingManager(TopicPickerDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment.uiInteractionHandler")
  public static void injectUiInteractionHandler(TopicPickerDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  // Sets the adapter that onViewCreated attaches to the list and fills with the chosen category's
  // topics.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment.topicCategoryListAdapter")
  public static void injectTopicCategoryListAdapter(TopicPickerDialogFragment instance, TopicPickerListAdapter topicCategoryListAdapter) {
    instance.topicCategoryListAdapter = topicCategoryListAdapter;
  }

  // Needed only when the category must be looked up again through the view model after a
  // re-creation.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(TopicPickerDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
