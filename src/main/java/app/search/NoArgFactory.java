/*
 * Supplies GlobalSearchState, which needs no dependencies. create returns one shared factory held
 * by a holder class, while get and newInstance build a new state object on every call.
 */
package app.search;

import dagger.internal.Factory;
public final class NoArgFactory implements Factory<GlobalSearchState> {

  public static NoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalSearchState newInstance() {
    return new GlobalSearchState();
  }

  @Override
  public GlobalSearchState get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();
  }
}
