/*
 * Implements PushComponent by wiring one PushModule by hand. builder() returns a Builder whose
 * build() creates a fresh PushModule and host. provideFactory hands the module a new
 * CommonPushService.Factory on each call.
 */
package pushservice;

import push2.CommonPushService;
import push2.NowPushRegistration;
import push2.PushComponent;
import push2.PushModule;
import push2.PushServiceFactory;
import push2.RandomIntProvider;

/**
 * The generated implementation of {@link PushComponent}: PushModule provides the service factory,
 * CommonPushService.Factory builds each service around the registration it is given.
 */
public final class SGVListenerHost implements PushComponent {
  private final PushModule pushModule;

  private SGVListenerHost(PushModule pushModule) {
    this.pushModule = pushModule;
  }

  public static PushComponent.ComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public PushServiceFactory provideFactory() {
    return pushModule.provideService(new CommonPushServiceFactoryImpl());
  }

  private final class CommonPushServiceFactoryImpl implements CommonPushService.Factory {
    @Override
    public CommonPushService createService(NowPushRegistration nowPushRegistration) {
      // Each service gets the given registration, its own new RandomIntProvider and whatever
      // provideMoshi returns at that moment.
      return new CommonPushService(nowPushRegistration, new RandomIntProvider(), pushModule.provideMoshi());
    }
  }

  private static final class Builder implements PushComponent.ComponentBuilder {
    @Override
    public PushComponent build() {
      return new SGVListenerHost(new PushModule());
    }
  }
}
