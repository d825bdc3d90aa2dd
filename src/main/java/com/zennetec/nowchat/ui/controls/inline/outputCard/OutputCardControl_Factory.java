/*
 * Builds OutputCardControl for Dagger from seven providers, among them a map from String keys to
 * OutputCard values and a FallbackOutputCard. Each get reads every provider afresh and passes the
 * values in order to newInstance, which calls the OutputCardControl constructor. The factory holds
 * providers, not values, so no control or dependency is built when the factory is created, only
 * when get is called.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class OutputCardControl_Factory implements Factory<OutputCardControl> {
  /**
   * One get on this provider yields the whole String-keyed map of OutputCard values passed to the
   * control.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Typed as the concrete FallbackOutputCard, so the control receives that card as its default
   * separately from any entry of the map.
   */
  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  public OutputCardControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
  }

  @Override
  public OutputCardControl get() {
    // All seven providers are read on each call, so two get calls give two separate controls, each
    // with what its bindings yield at that moment.
    return newInstance(outputCardsProvider.get(), defaultOutputCardProvider.get(), longClickMenuManagerProvider.get(), interactionHandlerProvider.get(), linkLauncherProvider.get(), bottomSheetLauncherProvider.get(), feedbackUIHandlerProvider.get());
  }

  public static OutputCardControl_Factory create(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    return new OutputCardControl_Factory(outputCardsProvider, defaultOutputCardProvider, longClickMenuManagerProvider, interactionHandlerProvider, linkLauncherProvider, bottomSheetLauncherProvider, feedbackUIHandlerProvider);
  }

  /**
   * Arguments go to the OutputCardControl constructor in the same order; the seven types all
   * differ, so a reordering there shows up as a compile error here.
   */
  public static OutputCardControl newInstance(Map<String, OutputCard> outputCards, FallbackOutputCard defaultOutputCard, LongClickMenuManager longClickMenuManager, UIInteractionHandler interactionHandler, LinkLauncher linkLauncher, BottomSheetLauncher bottomSheetLauncher, FeedbackUIHandler feedbackUIHandler) {
    return new OutputCardControl(outputCards, defaultOutputCard, longClickMenuManager, interactionHandler, linkLauncher, bottomSheetLauncher, feedbackUIHandler);
  }
}
