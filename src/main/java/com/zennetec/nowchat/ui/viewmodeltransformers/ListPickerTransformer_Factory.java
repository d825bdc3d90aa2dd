/*
 * Dagger factory for ListPickerTransformer, which needs six dependencies: resources, Moshi, the
 * URL helper, a JSON adapter for string-keyed maps, a map of output cards keyed by string, and the
 * long-click menu manager. create and the constructor take one provider for each. get asks every
 * provider once, in that fixed order, and passes the values to newInstance, so each call returns a
 * new transformer built from whatever the providers yield at that moment. newInstance can also
 * build the transformer from values the caller already has.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ListPickerTransformer_Factory implements Factory<ListPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  /**
   * A JSON adapter that reads and writes maps from string keys to arbitrary values.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  /**
   * A map from string keys to OutputCard instances; its contents come from the provider's binding.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public ListPickerTransformer_Factory(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider, Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider, Provider<Map<String, OutputCard>> outputCardsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ListPickerTransformer get() {
    // Each provider is asked once per call, in constructor order, so six gets happen for every new
    // transformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get(), urlUtilsProvider.get(), genericJsonAdapterProvider.get(), outputCardsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ListPickerTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider, Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider, Provider<Map<String, OutputCard>> outputCardsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ListPickerTransformer_Factory(resourcesProvider, moshiProvider, urlUtilsProvider, genericJsonAdapterProvider, outputCardsProvider, longClickMenuManagerProvider);
  }

  /**
   * The parameter order must match the ListPickerTransformer constructor, since values are passed
   * through by position.
   */
  public static ListPickerTransformer newInstance(Resources resources, Moshi moshi, UrlUtils urlUtils, JsonAdapter<Map<String, Object>> genericJsonAdapter, Map<String, OutputCard> outputCards, LongClickMenuManager longClickMenuManager) {
    return new ListPickerTransformer(resources, moshi, urlUtils, genericJsonAdapter, outputCards, longClickMenuManager);
  }
}
