/*
 * Builds Glide URLs for remote images and gates their loading on an access token. The delegate
 * gets its collaborators (authentication manager, environment, file vault) from the environment
 * component in its init, and subclasses use these fields in every load. Attachment URLs are
 * rewritten to a sized variant. The size label comes from dimensions stored by setImageSize, so
 * that call must happen before the URL is built. Requests to the environment's own host carry a
 * bearer header; other hosts get a bare URL. loadWhenAuthorized runs a caller's load only after
 * the token Single succeeds.
 */
package com.zennetec.sdk.ui.views

import android.annotation.SuppressLint
import android.net.Uri
import com.zennetec.sdk.auth.AuthInterceptor
import com.zennetec.sdk.auth.AuthenticationManager
import com.zennetec.sdk.rest.models.general.UrlModel
import app.servicenow.ServiceNowManager as SdkManager
import app.servicenow.ServiceComponent
import app.storage.FileVault
import com.bumptech.glide.load.model.GlideUrl as h
import com.bumptech.glide.load.model.LazyHeaders as k
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

public open class BaseImageDelegate() {
  public enum class ImageSize(private val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    ;

    public fun getLabel(): String = value
  }

  /**
   * Both dimensions start at 0, which buildSizedUrl maps to LARGE until setImageSize is called.
   */
  private var imageWidth: Int = 0

  private var imageHeight: Int = 0

  /**
   * These lateinit fields are filled only if the environment component exists and injects them;
   * reading one before that throws UninitializedPropertyAccessException.
   */
  public lateinit var authenticationManager: AuthenticationManager

  public lateinit var environment: ServiceComponent

  public lateinit var fileVault: FileVault

  init {
    val environmentComponent = SdkManager.getInstance().getEnvironmentComponent()
    environmentComponent?.injectView(this)
  }

  private fun buildAuthHeaders(): k {
    return k.Builder()
      .addHeader("Authorization", AuthInterceptor.buildBearerHeader(getAuthToken()))
      .build()
  }

  /**
   * Picks a size label from the stored dimensions. It then builds a new URI that keeps only the
   * scheme and authority of imageURI, so the original query is dropped and replaced by a single t
   * parameter.
   */
  @Throws(UnsupportedOperationException::class)
  private fun buildSizedUrl(
    imageURI: Uri,
    path: String,
  ): String {
    // Both limits must hold for a bucket. 0x0 gives large, 120x90 gives small, and 200x150 gives
    // medium. 100x300 fails both height limits, so it gives large.
    val sizeLabel = when {
      imageWidth == 0 && imageHeight == 0 -> ImageSize.LARGE.getLabel()
      imageWidth <= 150 && imageHeight <= 100 -> ImageSize.SMALL.getLabel()
      imageWidth <= 320 && imageHeight <= 240 -> ImageSize.MEDIUM.getLabel()
      else -> ImageSize.LARGE.getLabel()
    }

    return Uri.Builder()
      .authority(imageURI.authority)
      .scheme(imageURI.scheme)
      .path(path)
      .appendQueryParameter("t", sizeLabel)
      .build()
      .toString()
  }

  public fun setImageSize(width: Int, height: Int) {
    imageWidth = width
    imageHeight = height
  }

  private fun getAuthToken(): String? = authenticationManager.getAccessToken()

  private fun getAuthTokenSingle(urlModel: UrlModel?): Single<String> {
    // Checks initialization here so that a missing manager becomes an Rx error handled by the
    // error consumer, rather than an exception thrown at the caller.
    return if (this::authenticationManager.isInitialized) {
      // The environment is only read when the URL model reports the same host, because &&
      // short-circuits.
      if (urlModel?.isUrlHostSameAsEnvironment() == true && !environment.usesStoredToken()) {
        authenticationManager.getAccessTokenSingle()
      } else {
        // This branch never fails on a missing token, because it yields an empty string instead.
        // With no scheduler set, it runs on the subscribing thread.
        Single.fromCallable {
          fetchTokenOrEmpty()
        }
      }
    } else {
      Single.error(IllegalStateException("AuthenticationManager is not initialized"))
    }
  }

  private fun fetchTokenOrEmpty(): String {
    return authenticationManager.getAccessToken() ?: ""
  }

  /**
   * With isLoadFull false, the URL may be rewritten to a sized attachment URL. A blank result
   * yields null, and only same-host URLs get the Authorization header.
   */
  public fun createGlideUrl2(imageUrl: UrlModel, isLoadFull: Boolean): h? {
    val url: String = if (isLoadFull) {
      imageUrl.fullUrl
    } else {
      rewriteAttachmentUrl(imageUrl.fullUrl)
    }
    return when {
      url.isBlank() -> null
      imageUrl.isUrlHostSameAsEnvironment() -> h(url, buildAuthHeaders())
      else -> h(url)
    }
  }

  /**
   * Prefixes a path with the environment id, adding "/" only when the path lacks one. Base B with
   * "img/a.png" or "/img/a.png" gives "B/img/a.png". Returns null when there is no environment id.
   */
  public fun createRelativeGlideUrl(imageUrl: String): h? {
    val baseUrl = SdkManager.getInstance().getEnvironmentId()
    if (baseUrl == null) {
      return null
    } else {
      val sb = StringBuilder(baseUrl)
      if (!imageUrl.startsWith("/")) {
        sb.append("/")
      }
      sb.append(imageUrl)
      return h(sb.toString(), buildAuthHeaders())
    }
  }

  /**
   * The token value is not passed on: success only triggers glideLoad. On error, the error is
   * logged and no load happens.
   */
  @SuppressLint("CheckResult")
  public fun loadWhenAuthorized(model: UrlModel?, glideLoad: () -> Unit) {
    getAuthTokenSingle(model).subscribe(LoadOnSuccess(glideLoad), LogErrorConsumer)
  }

  /**
   * Rewrites a URL only when its path contains sys_attachment.do and its query has a non-blank
   * sys_id. The new path becomes that id plus ".iix". Any other URL comes back unchanged.
   */
  public fun rewriteAttachmentUrl(imageURL: String): String {
    return try {
      val imageURI = Uri.parse(imageURL)
      val path = imageURI.path ?: ""
      val query = imageURI.query ?: ""
      if (path.contains("sys_attachment.do") && query.contains("sys_id=")) {
        imageURI.getQueryParameter("sys_id")?.takeUnless { it.isBlank() }?.let {
          buildSizedUrl(imageURI, "$it.iix")
        } ?: imageURL
      } else {
        imageURL
      }
    } catch (e: UnsupportedOperationException) {
      Timber.e(e)
      imageURL
    }
  }
}
