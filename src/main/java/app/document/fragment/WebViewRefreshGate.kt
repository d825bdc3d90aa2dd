/*
 * Decides whether the current tab's web view may refresh. It requires an
 * EmbeddedTemplatePagerAdapter and an online state, and for URL templates it also requires the
 * view to be scrolled to the top.
 */
package app.document.fragment

import androidx.viewpager.widget.PagerAdapter
import app.resources2.OfflineModeController
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

class WebViewRefreshGate {

	fun canRefresh(
		pagerAdapter: PagerAdapter?,
		selectedTabPosition: Int,
		offlineModeTracker: OfflineModeController,
		isWebViewScrolledToTop: Boolean
	): Boolean {
		if (pagerAdapter == null) return false
		if (pagerAdapter !is EmbeddedTemplatePagerAdapter) return false

		val model = pagerAdapter.getModel(selectedTabPosition)
		// A missing model for that tab counts as a non-URL template, so only the offline check
		// applies.
		val isUrlTemplate = model?.templateType == TemplateType.URL
		val isOffline = offlineModeTracker.isOffline()
		// URL templates may only refresh while their web view is scrolled to the top
		return !isOffline && (!isUrlTemplate || isWebViewScrolledToTop)
	}
}
