/*
 * Implements the factory by handing the caller's Context to ProgressViewProvider_Factory, which
 * adds the injected callback and theming manager. The static create wraps one instance in a
 * Provider that returns that same instance every time.
 */
package com.zennetec.nowchat.ui.views;

import android.content.Context;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProgressViewBuilderFactory_Impl implements ProgressViewBuilderFactory {
  private final ProgressViewProvider_Factory delegateFactory;

  ProgressViewBuilderFactory_Impl(ProgressViewProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgressViewProvider create(Context context) {
    return delegateFactory.get(context);
  }

  public static Provider<ProgressViewBuilderFactory> create(
      ProgressViewProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ProgressViewBuilderFactory_Impl(delegateFactory));
  }
}
