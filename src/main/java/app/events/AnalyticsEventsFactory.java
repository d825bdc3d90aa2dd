/*
 * Supplies a new ClientBridge on each get(). The factory itself is a single shared instance,
 * created lazily through the nested Holder class on the first getInstance() call.
 */
package app.events;

import dagger.internal.Factory;

public final class AnalyticsEventsFactory implements Factory<ClientBridge> {
  public static AnalyticsEventsFactory getInstance() {
    return Holder.instance;
  }

  public static ClientBridge create() {
    return new ClientBridge();
  }

  @Override
  public ClientBridge get() {
    return create();
  }

  private static final class Holder {
    private static final AnalyticsEventsFactory instance = new AnalyticsEventsFactory();
  }
}
