/*
 * Keeps feed data per id in an in-memory map backed by the parcel store. Store keys include a
 * SHA-256 hash of the environment URL, so entries from different environments stay apart. setFeeds
 * loads the wrapper, looking in memory and then in the store, or starts a new one. It stores only
 * when the incoming feeds differ from the slot the fetch type selects. Each store updates memory,
 * writes asynchronously and notifies every listener with the combined feeds.
 */
package adapters

import com.zennetec.mobilesky.ui.homepage.AlpFeedsWrapper
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.sdk.rest.responces.AlpFeeds
import javax.inject.Provider
import app.accessibility4.HashUtils
import logging.Logger
import org.parceler.Parcels

/**
 * Handles caching of feed data.
 */
class FeedsCache(
  private val parcelBox: AsyncParcelableStore,
  private val environmentUrl: Provider<String>,
  private val hashUtils: HashUtils,
) {
  companion object

  interface FeedsListener {
    fun onFeedsChanged(alpId: String, feeds: AlpFeeds?)
  }

  private val wrapperByAlpId: HashMap<String, AlpFeedsWrapper> = HashMap()
  private val listeners: MutableList<FeedsListener> = ArrayList()

  /**
   * Builds "alp_<hash>_<alpId>", or just "alp_<hash>" when no id is given, which is the form clear
   * passes to removeKeyAsync.
   */
  private fun buildKey(alpId: String? = null, environmentUrl: String?): String {
    val hash = hashUtils.sha256Base64UrlSafe(environmentUrl)
    return if (alpId != null) "alp_${hash}_$alpId" else "alp_${hash}"
  }

  private fun addNewFeeds(feeds: AlpFeeds, type: FetchType, alpId: String) {
    storeWrapper(AlpFeedsWrapper(), alpId, feeds, type)
  }

  private fun updateFeeds(alpId: String, feeds: AlpFeeds, type: FetchType) {
    val wrapper = loadWrapper(alpId)
    if (wrapper == null) {
      addNewFeeds(feeds, type, alpId)
    } else {
      updateExisting(wrapper, feeds, type, alpId)
    }
  }

  private fun loadWrapper(alpId: String): AlpFeedsWrapper? {
    // The store is read only on a memory miss; a null result is not cached, so later calls read
    // the store again.
    return wrapperByAlpId[alpId] ?: try {
      val wrapper: AlpFeedsWrapper? =
        Parcels.unwrap(parcelBox.getParcelable(buildKey(alpId, environmentUrl.get())))
      if (wrapper != null) {
        wrapperByAlpId[alpId] = wrapper
      }
      wrapper
    } catch (e: Exception) {
      Logger.instance.e(e)
      parcelBox.removeParcelableAsync(buildKey(alpId, environmentUrl.get()))
      null
    }
  }

  private fun storeWrapper(wrapper: AlpFeedsWrapper, alpId: String, feeds: AlpFeeds, type: FetchType) {
    when (type) {
      FetchType.Merge -> wrapper.setInitOrRefreshAlpFeeds(feeds)
      FetchType.Replace -> wrapper.setFeedsAlpFeeds(feeds)
    }
    // Memory is updated before the asynchronous write, so an immediate getFeeds sees the new data
    // whether or not the write has finished.
    wrapperByAlpId[alpId] = wrapper
    parcelBox.putParcelableAsync(buildKey(alpId, environmentUrl.get()), Parcels.wrap(wrapper))
    for (listener in listeners) {
      listener.onFeedsChanged(alpId, wrapper.getCombinedFeeds())
    }
  }

  private fun updateExisting(wrapper: AlpFeedsWrapper, feeds: AlpFeeds, type: FetchType, alpId: String) {
    val presentFeeds: AlpFeeds? = when (type) {
      FetchType.Merge -> wrapper.getInitOrRefreshAlpFeeds()
      FetchType.Replace -> wrapper.getFeedsAlpFeeds()
    }
    // Uses AlpFeeds equality; equal feeds skip both the write and the listener calls.
    if (presentFeeds != feeds) {
      // Feed has changed, store new version
      storeWrapper(wrapper, alpId, feeds, type)
    }
  }

  fun addListener(listener: FeedsListener) {
    listeners.add(listener)
  }

  fun clear(removeStored: Boolean, environmentUrl: String?) {
    // The memory map is always cleared, and the store only when removeStored is set; the key uses
    // the given URL, not the provider's.
    wrapperByAlpId.clear()
    if (removeStored) {
      parcelBox.removeKeyAsync(buildKey(environmentUrl = environmentUrl))
    }
  }

  fun getFeeds(alpId: String): AlpFeeds? {
    return loadWrapper(alpId)?.getCombinedFeeds()
  }

  fun setFeeds(alpId: String, alpFeeds: AlpFeeds, type: FetchType) {
    updateFeeds(alpId, alpFeeds, type)
  }
}
