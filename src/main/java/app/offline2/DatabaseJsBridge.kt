/*
 * Exposes a JsonDatabase to JavaScript in a WebView. Each annotated method can be called from
 * script, passes the SQL straight to the database helper, logs it at debug level and returns the
 * result as a string, because only simple types cross the JavaScript interface.
 */
package app.offline2

import android.webkit.JavascriptInterface
import app.document.JsBridge
import app.storage.JsonDatabase
import org.json.JSONException
import logging.Logger

class DatabaseJsBridge(localGlideDbHelper: JsonDatabase) : JsBridge {

    private val localGlideDbHelper: JsonDatabase

    companion object {
    }

    init {
        this.localGlideDbHelper = localGlideDbHelper
    }

    /**
     * This override exists only to carry the annotation, which the WebView requires before script
     * can call a method.
     */
    @JavascriptInterface
    public override fun error(s: String) {
        super.error(s)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    public fun executeQuery(sql: String): String {
        Logger.debug("in LocalGlideJSDataBridge::executeQuery with SQL = " + sql)
        return localGlideDbHelper.executeQuery(sql).toString()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    public fun executeStatement(sql: Array<String>): String {
        Logger.debug("in LocalGlideJSDataBridge::executeStatement with SQL: ")
        for (statement in sql) {
            Logger.debug(statement)
        }
        return localGlideDbHelper.executeStatements(sql)
            .toString()
    }

    public override val name: String
        get() = "databaseBridge"

    @JavascriptInterface
    public override fun log(s: String) {
        super.log(s)
    }
}
