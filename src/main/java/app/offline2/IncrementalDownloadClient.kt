package app.offline2

import app.servicenow.RestClient
import com.zennetec.nowchat.utilities.defaultSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * Handles getting and setting user settings around Offline, specifically for Incremental Download
 */
class IncrementalDownloadClient(
  private val restClient: RestClient) {

  /**
   * fetch information about if incremental sync is enabled
   */
  fun getIncrementalDownloadStatus(): Single<Boolean> {
    // The flag comes straight from the rest client, and this class keeps no copy of it.
    return restClient
      .userEnabledOfIncrementalDownloadStatus().defaultSchedulers()
  }

  /**
   * post incremental sync enabled flag
   */
  fun postIncrementalDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
    // The three post methods pass the flag unchanged and differ only in which rest client call
    // they make.
    return restClient
      .postUserEnabledIncrementalDownloadEnabled(enabledStatus).defaultSchedulers()
  }

  /**
   * post incremental sync preference flag
   */
  fun postIncrementalDownloadPreference(enabledStatus: Boolean): Single<Boolean> {
    return restClient
      .postUserEnabledIncrementalDownloadPreference(enabledStatus).defaultSchedulers()
  }

  /**
   * post incremental sync status
   */
  fun postIncrementalDownloadStatus(enabledStatus: Boolean): Single<Boolean> {
    return restClient
      .postUserEnabledIncrementalDownloadStatus(enabledStatus).defaultSchedulers()
  }
}
