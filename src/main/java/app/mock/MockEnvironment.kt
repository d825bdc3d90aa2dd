package app.mock

import app.servicenow.ReleaseCodename

object MockEnvironment {
    private val baseUrls = listOf(
        "https://mock.mock.com",
        "https://mock1.mock.com"
    )

    val defaultEnvironment = ReleaseCodename.WASHINGTON_DC
    val primaryConfigValue: String? = null
    val secondaryConfigValue: String? = null

    // Mock routing is switched off: no URL is served by the mock interceptor
    @JvmStatic
    fun isMockUrl(url: String?): Boolean {
        return false
    }
}
