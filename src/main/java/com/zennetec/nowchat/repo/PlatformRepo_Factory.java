/*
 * Dagger factory that builds PlatformRepo from six dependencies. Five of them are resolved to
 * values when get() runs. The base URL is passed on as a Provider, so PlatformRepo can read it
 * each time it needs it instead of receiving one fixed value.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.squareup.moshi.JsonAdapter;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class PlatformRepo_Factory implements Factory<PlatformRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Resolved once per get(); the resulting repo keeps that device id string.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  /**
   * Adapter for a JSON object read as a map of string keys to values.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  /**
   * Kept unresolved; PlatformRepo reads it itself.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * deviceIdProvider and baseUrlProvider share the type Provider<String>, so swapping them at a call site
   * still compiles. Argument position is the only thing that tells them apart.
   */
  public PlatformRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
    this.errorJsonAdapterProvider = errorJsonAdapterProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PlatformRepo get() {
    // The order of arguments must match newInstance exactly; deviceId is the second argument and
    // baseUrl the last.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), nowChatProvider.get(), errorJsonAdapterProvider.get(), locationUtilsProvider.get(), baseUrlProvider);
  }

  public static PlatformRepo_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider) {
    // Passes the arguments through in the same order, so any swap of the two string providers
    // reaches the repo unchanged.
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, nowChatProvider, errorJsonAdapterProvider, locationUtilsProvider, baseUrlProvider);
  }

  /**
   * baseUrl is typed as a Provider, unlike deviceId, so PlatformRepo can read a current value on
   * each use.
   */
  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      NowChat nowChat, JsonAdapter<Map<String, Object>> errorJsonAdapter,
      LocationUtils locationUtils, Provider<String> baseUrl) {
    return new PlatformRepo(platformService, deviceId, nowChat, errorJsonAdapter, locationUtils, baseUrl);
  }
}
