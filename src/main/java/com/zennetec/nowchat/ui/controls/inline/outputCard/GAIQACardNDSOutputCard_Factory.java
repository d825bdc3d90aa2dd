/*
 * Supplies GAIQACardNDSOutputCard to Dagger, building each card around a ThemeColorSupplier taken
 * from a provider.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GAIQACardNDSOutputCard_Factory implements Factory<GAIQACardNDSOutputCard> {
  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  public GAIQACardNDSOutputCard_Factory(Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  @Override
  public GAIQACardNDSOutputCard get() {
    // The supplier is read on every get, so each new card gets what the provider returns then;
    // with a scoped binding that is the same supplier each time.
    return newInstance(themeColorSupplierProvider.get());
  }

  public static GAIQACardNDSOutputCard_Factory create(Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    return new GAIQACardNDSOutputCard_Factory(themeColorSupplierProvider);
  }

  /**
   * Takes the supplier directly, so a card can be built with any supplier and no provider.
   */
  public static GAIQACardNDSOutputCard newInstance(ThemeColorSupplier themeColorSupplier) {
    return new GAIQACardNDSOutputCard(themeColorSupplier);
  }
}
