/*
 * Adapts a java.net.CookieManager to the CookieStore interface by forwarding every call unchanged
 * to the manager's cookie store. That store is fetched once at construction, so all reads and
 * writes share it.
 */
package com.zennetec.nowchat.network

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

internal class JavaCookieStore(
    cookieManager: CookieManager
): CookieStore {

  private val cookieStore: CookieStore = cookieManager.cookieStore

  override fun add(uri: URI, cookie: HttpCookie) {
    cookieStore.add(uri, cookie)
  }

  override fun get(uri: URI): List<HttpCookie> {
    return cookieStore.get(uri)
  }

  override fun getCookies(): List<HttpCookie> {
    return cookieStore.cookies
  }

  override fun getURIs(): MutableList<URI> {
    return cookieStore.urIs
  }

  override fun remove(uri: URI, cookie: HttpCookie): Boolean {
    return cookieStore.remove(uri, cookie)
  }

  override fun removeAll(): Boolean {
    return cookieStore.removeAll()
  }
}
