/*
 * Fills the four @Inject fields of OptionSelectView. Every injectMembers call draws one value from
 * each provider and writes it straight into the view's lateinit field. OptionSelectView runs
 * injection from its init block only outside edit mode and only when NowChat.getInjector() is not
 * null. Otherwise none of these fields is set, and the view's isInitialized checks on the adapter
 * keep both init and configure from touching it.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptionSelectView_MembersInjector implements MembersInjector<OptionSelectView> {
  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OptionSelectView_MembersInjector(Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.optionSelectViewAdapterProvider = optionSelectViewAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<OptionSelectView> create(
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptionSelectView_MembersInjector(markdownUtilsProvider, optionSelectViewAdapterProvider, themingManagerProvider, dispatcherProvider);
  }

  // Injection happens before the rest of init, so the adapter is already set when init attaches it
  // to the recycler. A view that was not injected keeps an empty list, and its configure returns
  // early.
  @Override
  public void injectMembers(OptionSelectView instance) {
    injectMarkdownUtils(instance, markdownUtilsProvider.get());
    // The view keeps whatever adapter this provider returns for as long as it lives, and configure
    // calls setConfiguration on it.
    injectOptionSelectViewAdapter(instance, optionSelectViewAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    // configure uses this dispatcher as the context of the SupervisorJob scope that it passes to
    // onPostOptionsDrawn.
    injectDispatcher(instance, dispatcherProvider.get());
  }

  // The annotation names the Kotlin field that each static method writes.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.views.OptionSelectView.markdownUtils")
  public static void injectMarkdownUtils(OptionSelectView instance, MarkdownUtils markdownUtils) {
    instance.markdownUtils = markdownUtils;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.views.OptionSelectView.optionSelectViewAdapter")
  public static void injectOptionSelectViewAdapter(OptionSelectView instance,
      OptionSelectViewAdapter optionSelectViewAdapter) {
    instance.optionSelectViewAdapter = optionSelectViewAdapter;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.views.OptionSelectView.themingManager")
  public static void injectThemingManager(OptionSelectView instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.views.OptionSelectView.dispatcher")
  public static void injectDispatcher(OptionSelectView instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
