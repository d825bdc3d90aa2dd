package input.form;

import dagger.internal.Factory;

/**
 * Singleton factory: create() always returns one shared instance, while get() builds a new
 * validator each time.
 */
public final class NumberInputValidatorFactory implements Factory<NumberInputValidator> {
  @Override
  public NumberInputValidator get() {
    return newInstance();
  }

  public static NumberInputValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberInputValidator newInstance() {
    return new NumberInputValidator();
  }

  /**
   * Holder class so INSTANCE is created on first create() call, with JVM class-init thread safety.
   */
  private static final class InstanceHolder {
    private static final NumberInputValidatorFactory INSTANCE = new NumberInputValidatorFactory();
  }
}
