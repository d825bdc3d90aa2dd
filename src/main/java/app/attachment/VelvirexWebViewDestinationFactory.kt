package app.attachment

import android.os.Bundle
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.general.UrlModel

/** Factory for creating Velvirex WebView destinations with standardized parameters. */
class VelvirexWebViewDestinationFactory {

  /**
   * Creates a destination screen for displaying content in a Velvirex WebView.
   *
   * @param urlModel the URL metadata for the WebView content
   * @param title the screen title
   */
  fun createWebViewDestination(urlModel: UrlModel, title: String?): DestinationScreen {
    // The title may be null and is stored as null. The up button is always marked enabled for
    // these screens.
    return DestinationFactory.create(
      DestinationScreen.StaticDestinationScreen.Type.VELVIREX_WEBVIEW,
      Bundle().apply {
        putString("extra_title", title)
        putParcelable("extra_url_model", urlModel)
        putBoolean("extra_should_display_up_as_enabled", true)
      },
    )
  }
}
