/*
 * Builds the X-Transaction-Source header value that describes the client app and device, plus
 * per-scope parts, passing each value through the HeaderEncoder. The base value is computed once
 * at construction and cached. updateSource rebuilds it only when the release codename changes, and
 * interceptors read it through the getters.
 */
package api.mobile

import android.content.Context
import android.os.Build
import app.servicenow.AuthMetaData
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.rest.responces.AppScopeInfo

class TransactionSourceHelper(
    private val constants: AuthMetaData,
    private val headerChecker: HeaderEncoder,
    context: Context
) {
    private val sourceHeaderName = "X-Transaction-Source"
    private var sourceHeaderValue = buildSourceValue(context)

    private fun buildSourceParts(context: Context): List<String> {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val systemInfo = Build.MANUFACTURER + " " + Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        // mapOf keeps insertion order, so the parts are joined as Interface, Interface-Type,
        // Interface-Version, OS, System-Information. A null versionName is encoded as an empty
        // string. For maker M, model X and release 14, the encoded system string is "M X- 14".
        val map = mapOf(
            "Interface" to headerChecker.encode("Mobile"),
            "Interface-Type" to headerChecker.encode(constants.transactionSourceInterfaceType),
            "Interface-Version" to headerChecker.encode(pInfo.versionName.orEmpty()),
            "OS" to headerChecker.encode("Android"),
            "System-Information" to headerChecker.encode("$systemInfo- $osVersion")
        )
        return map.entries.map { (key, value) -> "%s=%s".format(key, value) }
    }

    private fun buildSourceValue(context: Context): String {
        val headerList = buildSourceParts(context)
        val headerValue = headerList.joinToString(", ")
        return headerValue
    }

    fun buildScopeHeaders(appScopeInfo: AppScopeInfo): List<String> {
        val map = mapOf(
            "Interface-Name" to headerChecker.encode(appScopeInfo.getName()),
            "Interface-ScopeID" to headerChecker.encode(appScopeInfo.getScope())
        )
        return map.entries.map { (key, value) -> "%s=%s".format(key, value) }
    }

    fun updateSource(releaseCodename: ReleaseCodename?, context: Context) {
        // Skips the rebuild when the codename is unchanged. The encoder's settings are assigned
        // before rebuilding, so every encode call in the rebuild runs with the new value.
        if (releaseCodename != headerChecker.settings) {
            headerChecker.settings = releaseCodename
            sourceHeaderValue = buildSourceValue(context)
        }
    }

    fun getSourceHeaderName(): String {
        return sourceHeaderName
    }

    fun getSourceHeaderValue(): String {
        return sourceHeaderValue
    }
}
