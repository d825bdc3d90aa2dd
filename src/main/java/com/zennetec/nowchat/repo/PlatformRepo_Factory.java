package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.squareup.moshi.JsonAdapter;

import gv.a;

import java.util.Map;

import tt.e;

/**
 * get() resolves five dependencies to values but passes baseUrlProvider itself, unresolved.
 * PlatformRepo therefore receives the holder, not a fixed string.
 */
public final class PlatformRepo_Factory implements e<PlatformRepo> {
  private final a<PlatformService> platformServiceProvider;

  private final a<String> deviceIdProvider;

  private final a<NowChat> nowChatProvider;

  private final a<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider;

  private final a<LocationUtils> locationUtilsProvider;

  private final a<String> baseUrlProvider;

  /**
   * deviceIdProvider and baseUrlProvider share the type a<String>, so swapping them at a call site
   * still compiles. Argument position is the only thing that tells them apart.
   */
  public PlatformRepo_Factory(a<PlatformService> platformServiceProvider,
      a<String> deviceIdProvider, a<NowChat> nowChatProvider,
      a<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      a<LocationUtils> locationUtilsProvider, a<String> baseUrlProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
    this.errorJsonAdapterProvider = errorJsonAdapterProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PlatformRepo get() {
    // Every call builds a new PlatformRepo and calls get() on five providers, once each.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), nowChatProvider.get(), errorJsonAdapterProvider.get(), locationUtilsProvider.get(), baseUrlProvider);
  }

  public static PlatformRepo_Factory create(a<PlatformService> platformServiceProvider,
      a<String> deviceIdProvider, a<NowChat> nowChatProvider,
      a<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      a<LocationUtils> locationUtilsProvider, a<String> baseUrlProvider) {
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, nowChatProvider, errorJsonAdapterProvider, locationUtilsProvider, baseUrlProvider);
  }

  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      NowChat nowChat, JsonAdapter<Map<String, Object>> errorJsonAdapter,
      LocationUtils locationUtils, a<String> baseUrl) {
    return new PlatformRepo(platformService, deviceId, nowChat, errorJsonAdapter, locationUtils, baseUrl);
  }
}
