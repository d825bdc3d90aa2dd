/*
 * Supplies QrScannerParamsStore to Dagger by delegating to QrScannerConfigModule. Each get() calls
 * the module again, so single-instance behaviour comes from the component's scoping. create
 * returns one shared factory, held lazily in InstanceHolder.
 */
package qrscanner.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrScannerConfigModule_ProvideParamsStoreFactory implements Factory<QrScannerParamsStore> {
  @Override
  public QrScannerParamsStore get() {
    return provideParamsStore();
  }

  public static QrScannerConfigModule_ProvideParamsStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrScannerParamsStore provideParamsStore() {
    return Preconditions.checkNotNullFromProvides(QrScannerConfigModule.INSTANCE.provideParamsStore());
  }

  private static final class InstanceHolder {
    private static final QrScannerConfigModule_ProvideParamsStoreFactory INSTANCE = new QrScannerConfigModule_ProvideParamsStoreFactory();
  }
}
