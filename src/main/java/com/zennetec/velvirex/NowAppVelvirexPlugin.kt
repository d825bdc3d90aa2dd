/*
 * Routes messages from a web page's bridge to native callbacks by action name. handleMessage first
 * handles actions that need no input: the three getter actions send provider values back through
 * the bridge's callback script, and refresh and reAuth run with no arguments. Only after that does
 * it read message options, which the four navigation and function actions need. Required string
 * options come from extractRequiredStringProperties, which reports the first missing key to the
 * callback's error handler and stops the action. Every path through handleMessage returns true,
 * including unknown actions and errors.
 */
package com.zennetec.velvirex

import com.google.gson.JsonObject
import com.zennetec.velvirex.reAuth.ReAuthUseCase
import timber.log.Timber

class NowAppVelvirexPlugin internal constructor(
  private val nowAppVelvirexPluginCallback: NowAppVelvirexPluginCallback,
  private val reAuthUseCase: ReAuthUseCase,
  private val nowAppVelvirexPluginContextPropertiesProvider: NowAppVelvirexPluginContextPropertiesProvider
) : VelvirexPlugin() {

  /**
   * Returns a map of every key to its non-empty value, or null at the first missing key after
   * reporting MissingRequiredArguments once. For example, keys table and recordId with only table
   * present yield null and one error naming recordId.
   */
  private fun extractRequiredStringProperties(options: JsonObject, vararg propKeys: String): Map<String, String>? {
    val keyMap: MutableMap<String, String> = HashMap()
    for (key in propKeys) {
      val value = getStringProperty(key, options)
      if (value == null) {
        handleError("Missing required argument: $key", NowAppError.MissingRequiredArguments)
        return null
      }
      keyMap[key] = value
    }
    return keyMap
  }

  private fun getStringProperty(name: String, jsonObject: JsonObject): String? = try {
    // Absent keys and empty strings both become null, so callers treat them alike; values that
    // asString rejects throw, are logged below and also map to null.
    jsonObject.get(name)?.asString.takeUnless { it.isNullOrEmpty() }
  } catch (e: Exception) {
    Timber.e(e, "Error fetching string property $name from $jsonObject")
    null
  }

  private fun handleError(message: String, error: NowAppError) {
    Timber.d(message)
    nowAppVelvirexPluginCallback.handleNowAppError(error)
  }

  private fun handleGetAppContext(message: VelvirexMessage, bridge: VelvirexBridge) {
    bridge.executeCallbackScript(message, nowAppVelvirexPluginContextPropertiesProvider.getAppContext())
  }

  private fun handleGetMobileProperties(message: VelvirexMessage, bridge: VelvirexBridge) {
    bridge.executeCallbackScript(message, nowAppVelvirexPluginContextPropertiesProvider.getMobileProperties())
  }

  private fun handleGetTheme(message: VelvirexMessage, bridge: VelvirexBridge) {
    bridge.executeCallbackScript(message, nowAppVelvirexPluginContextPropertiesProvider.getTheme())
  }

  private fun handleOpenLauncherScreen(options: JsonObject) {
    val requiredProperties = extractRequiredStringProperties(options, "launcherScreenId") ?: return
    // The map always holds this key once extraction succeeds, so orEmpty only satisfies the
    // nullable map lookup.
    nowAppVelvirexPluginCallback.handleOpenLauncherScreen(requiredProperties["launcherScreenId"].orEmpty())
  }

  private fun handleOpenScreen(options: JsonObject) {
    val requiredProperties = extractRequiredStringProperties(options, "screenId") ?: return
    nowAppVelvirexPluginCallback.handleOpenScreen(requiredProperties["screenId"].orEmpty())
  }

  private fun handleOpenScreenWithRecordContext(options: JsonObject) {
    val requiredProperties = extractRequiredStringProperties(options, "table", "recordId") ?: return
    // screenId is optional and may reach the callback as null; only table and recordId are
    // required.
    nowAppVelvirexPluginCallback.handleOpenScreenWithRecordContext(
      getStringProperty("screenId", options),
      requiredProperties["table"].orEmpty(),
      requiredProperties["recordId"].orEmpty()
    )
  }

  private fun handlePerformFunction(options: JsonObject) {
    val requiredProperties = extractRequiredStringProperties(options, "functionId") ?: return
    val table = getStringProperty("table", options)
    val recordId = getStringProperty("recordId", options)
    // Table and recordId must come together or not at all: both null runs a plain function, both
    // set runs it in record context, and exactly one set reports an error without calling the
    // callback.
    if (table != null && recordId == null || recordId != null && table == null) {
      handleError(
        "Must supply both a table and recordId to perform a record context function.",
        NowAppError.MissingRequiredArguments
      )
      return
    }
    nowAppVelvirexPluginCallback.handlePerformFunction(
      requiredProperties["functionId"].orEmpty(),
      table,
      recordId
    )
  }

  private fun handleReAuth(): Boolean {
    reAuthUseCase.invoke()
    return false
  }

  private fun handleRefresh(): Unit = nowAppVelvirexPluginCallback.handleRefresh()

  override fun getActions(): Array<String> =
    arrayOf(
      OPEN_SCREEN,
      OPEN_SCREEN_WITH_RECORD_CONTEXT,
      OPEN_LAUNCHER_SCREEN,
      PERFORM_FUNCTION,
      REFRESH,
      RE_AUTH,
      GET_THEME,
      GET_APP_CONTEXT,
      GET_MOBILE_PROPERTIES
    )

  override fun getIdentifier(): String = "com.zennetec.velvirex.nowapp"

  override fun handleMessage(
    action: String,
    message: VelvirexMessage,
    velvirexBridge: VelvirexBridge
  ): Boolean {
    // Actions in this block never read options, so they succeed even when message.options is null.
    when (action) {
      REFRESH -> handleRefresh().let { return true }
      RE_AUTH -> handleReAuth().let { return true }
      GET_THEME -> handleGetTheme(message, velvirexBridge).let { return true }
      GET_APP_CONTEXT -> handleGetAppContext(message, velvirexBridge).let { return true }
      GET_MOBILE_PROPERTIES -> handleGetMobileProperties(message, velvirexBridge).let { return true }
    }
    // The remaining actions all need message options
    val messageOptions = message.options
    // This check runs before the action is matched, so an unknown action with null options is
    // reported as NullMessageOptions rather than logged as unsupported.
    if (messageOptions == null) {
      handleError("Required velvirex message options are null for $action", NowAppError.NullMessageOptions)
      return true
    }
    when (action) {
      OPEN_SCREEN -> handleOpenScreen(messageOptions).let { return true }
      OPEN_SCREEN_WITH_RECORD_CONTEXT -> handleOpenScreenWithRecordContext(messageOptions).let { return true }
      OPEN_LAUNCHER_SCREEN -> handleOpenLauncherScreen(messageOptions).let { return true }
      PERFORM_FUNCTION -> handlePerformFunction(messageOptions).let { return true }
      else -> Timber.d("Unsupported action $action")
    }
    return true
  }

  enum class NowAppError {
    NullMessageOptions,
    MissingRequiredArguments,
    UnsupportedScreen
  }

  /**
   * Receives validated navigation, function and refresh requests, plus any validation error raised
   * while reading options.
   */
  interface NowAppVelvirexPluginCallback {
    fun handleNowAppError(error: NowAppError)
    fun handleOpenScreen(screenId: String)
    fun handleOpenScreenWithRecordContext(screenId: String?, table: String, recordId: String)
    fun handleOpenLauncherScreen(launcherScreenId: String)
    fun handlePerformFunction(functionId: String, table: String?, recordId: String?)
    fun handleRefresh()
  }

  /**
   * Supplies the values that the getter actions pass unchanged to the bridge as the callback
   * script's payload.
   */
  interface NowAppVelvirexPluginContextPropertiesProvider {
    fun getTheme(): Any
    fun getAppContext(): Any
    fun getMobileProperties(): Any
  }

  companion object {
    const val OPEN_SCREEN_WITH_RECORD_CONTEXT = "openScreenWithRecordContext"
    const val OPEN_SCREEN = "openScreen"
    const val OPEN_LAUNCHER_SCREEN = "openLauncherScreen"
    const val PERFORM_FUNCTION = "performFunction"
    const val REFRESH = "refresh"
    const val RE_AUTH = "reAuth"
    const val GET_THEME = "getTheme"
    const val GET_APP_CONTEXT = "getAppContext"
    const val GET_MOBILE_PROPERTIES = "getMobileProperties"
  }
}
