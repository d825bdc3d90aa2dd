package app.chart

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.github.mikephil.charting.charts.PieChart
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.instance.InstanceServer

/** P08 job 1: a chart document opens in the chart screen, which fetches the template's report from the instance and draws it. */
@RunWith(RobolectricTestRunner::class)
class ChartDocumentTest {
    /** Hosts the screen with the tab screen's theme (the manifest's); the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(packageManager.getActivityInfo(ComponentName(this, TabsActivity::class.java), 0).themeResource)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":""" +
                """{"Id":"chart1","Type":"Chart","Title":"Incidents","ChartReportId":"r1"}}}""")
        }
        .route("POST", "/api/now/v2/reporting/reports/series/r1") {
            InstanceServer.Answer(200, """{"report_id":"r1","status_code":200,"result":{"type":"pie","payload":""" +
                """{"name":"Incidents","chart_title":"By state","series_config":{"count":{"y":"count","color":"#FF0000"}},""" +
                """"series_data":[{"x":"Open","count":"30"},{"x":"Closed","count":"90"}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aChartDocumentShowsTheReportTheInstanceServes() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader,
            DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "chart-doc", type = "Template-Chart")))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun slices(): List<String> = fragment.view?.findViewById<PieChart>(R.id.donutChart)?.data?.dataSet
            ?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } }.orEmpty()
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (slices().isNotEmpty()) break
            Thread.sleep(20)
        }

        assertEquals(listOf("Open", "Closed"), slices())
        assertEquals("chart-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }
}
