/*
 * Supplies CardCarouselInlineControl instances to the Dagger graph from eleven providers, one per
 * constructor parameter. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() asks every provider once and hands the results to newInstance, which
 * calls the control's constructor. All arguments travel by position, so a change to that
 * constructor's parameters has to be repeated here in the fields, the constructor, get, create and
 * newInstance, in the same order.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class CardCarouselInlineControl_Factory implements Factory<CardCarouselInlineControl> {
  /**
   * Resolves to the map of OutputCard instances keyed by String, which the control receives as its
   * first argument. The map's contents come from the graph's bindings, not from this class.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Passed on as the control's defaultOutputCard parameter. It is typed as FallbackOutputCard, not
   * as the map's OutputCard.
   */
  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * BottomSheetLauncher_Factory builds the launcher from a Moshi and a Fragment. If this provider
   * resolves through that factory, the graph that injects this control must also be able to supply
   * a Fragment.
   */
  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  public CardCarouselInlineControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
  }

  @Override
  public CardCarouselInlineControl get() {
    // Each call resolves all eleven providers in parameter order and constructs a new control.
    // Whether dependencies such as the Picasso or the card map are shared between controls depends
    // on how their providers are scoped.
    return newInstance(outputCardsProvider.get(), defaultOutputCardProvider.get(), interactionHandlerProvider.get(), themeColorSupplierProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), viewModelFactoryProvider.get(), feedbackUIHandlerProvider.get());
  }

  public static CardCarouselInlineControl_Factory create(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    return new CardCarouselInlineControl_Factory(outputCardsProvider, defaultOutputCardProvider, interactionHandlerProvider, themeColorSupplierProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, bottomSheetLauncherProvider, viewModelFactoryProvider, feedbackUIHandlerProvider);
  }

  /**
   * Builds a control directly, with no providers, for callers that already hold every dependency.
   * The arguments go to the constructor unchanged and in the same order.
   */
  public static CardCarouselInlineControl newInstance(Map<String, OutputCard> outputCards, FallbackOutputCard defaultOutputCard, UIInteractionHandler interactionHandler, ThemeColorSupplier themeColorSupplier, Picasso picasso, UrlUtils urlUtils, LinkLauncher linkLauncher, LongClickMenuManager longClickMenuManager, BottomSheetLauncher bottomSheetLauncher, ViewModelProvider.Factory viewModelFactory, FeedbackUIHandler feedbackUIHandler) {
    return new CardCarouselInlineControl(outputCards, defaultOutputCard, interactionHandler, themeColorSupplier, picasso, urlUtils, linkLauncher, longClickMenuManager, bottomSheetLauncher, viewModelFactory, feedbackUIHandler);
  }
}
