/*
 * Dagger factory for MediaUploader. The OkHttpClient and host URL providers are passed to
 * MediaUploader as providers, so it can ask for a client and a URL whenever it uses them. The
 * ContentResolver, Moshi and NowChat, by contrast, are drawn once, when get builds the uploader.
 * create only stores the five providers, and newInstance takes the same mix of providers and
 * values.
 */
package com.zennetec.nowchat.utilities;

import android.content.ContentResolver;
import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class MediaUploader_Factory implements Factory<MediaUploader> {
  private final Provider<OkHttpClient> clientProviderProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<String> hostUrlProviderProvider;

  private final Provider<NowChat> nowChatProvider;

  public MediaUploader_Factory(Provider<OkHttpClient> clientProviderProvider, Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider, Provider<String> hostUrlProviderProvider, Provider<NowChat> nowChatProvider) {
    this.clientProviderProvider = clientProviderProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.moshiProvider = moshiProvider;
    this.hostUrlProviderProvider = hostUrlProviderProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public MediaUploader get() {
    // get is not called on the client and host URL providers here, which lets MediaUploader read
    // those two values when it uses them rather than when it is built.
    return newInstance(clientProviderProvider, contentResolverProvider.get(), moshiProvider.get(), hostUrlProviderProvider, nowChatProvider.get());
  }

  public static MediaUploader_Factory create(Provider<OkHttpClient> clientProviderProvider, Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider, Provider<String> hostUrlProviderProvider, Provider<NowChat> nowChatProvider) {
    return new MediaUploader_Factory(clientProviderProvider, contentResolverProvider, moshiProvider, hostUrlProviderProvider, nowChatProvider);
  }

  public static MediaUploader newInstance(Provider<OkHttpClient> clientProvider, ContentResolver contentResolver, Moshi moshi, Provider<String> hostUrlProvider, NowChat nowChat) {
    return new MediaUploader(clientProvider, contentResolver, moshi, hostUrlProvider, nowChat);
  }
}
