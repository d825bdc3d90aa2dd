/*
 * A factory whose get returns a new SingleEventLiveData on every call. create hands out one shared
 * factory instance, unchecked-cast to whatever T the caller asks for.
 */
package livedata;

import dagger.internal.Factory;

public final class SingleEventLiveData_Factory<T> implements Factory<SingleEventLiveData<T>> {
  @Override
  public SingleEventLiveData<T> get() {
    return newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <T> SingleEventLiveData_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> SingleEventLiveData<T> newInstance() {
    return new SingleEventLiveData<T>();
  }

  @SuppressWarnings("rawtypes")
  private static final class InstanceHolder {
    static final SingleEventLiveData_Factory INSTANCE = new SingleEventLiveData_Factory();
  }
}
