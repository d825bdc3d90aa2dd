/*
 * Dagger Factory that builds a MessageIdentifier from a map from each MessageType to a map of
 * string keys to objects, resolved on every get.
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class MessageIdentifier_Factory implements Factory<MessageIdentifier> {
  private final Provider<Map<MessageType, Map<String, Object>>> templateMapProvider;

  public MessageIdentifier_Factory(Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    this.templateMapProvider = templateMapProvider;
  }

  @Override
  public MessageIdentifier get() {
    return newInstance(templateMapProvider.get());
  }

  public static MessageIdentifier_Factory create(Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    return new MessageIdentifier_Factory(templateMapProvider);
  }

  /**
   * Builds an identifier directly from a template map the caller supplies.
   */
  public static MessageIdentifier newInstance(Map<MessageType, Map<String, Object>> templateMap) {
    return new MessageIdentifier(templateMap);
  }
}
