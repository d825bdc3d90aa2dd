package com.zennetec.nowchat.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.chatserver.ChatServer

/** The SDK's REST interface, pointed at the stand-in chat server as the instance URL. */
fun ChatServer.platformService(): PlatformService =
    Retrofit.Builder().baseUrl(url())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(OkHttpClient())
        .build()
        .create(PlatformService::class.java)
