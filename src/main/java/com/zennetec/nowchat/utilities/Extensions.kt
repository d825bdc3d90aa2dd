package com.zennetec.nowchat.utilities

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.ui.models.Option
import org.json.JSONObject
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

internal fun View.addOnGlobalLayoutListener(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling function, so function runs once, on the
            // next layout pass only, rather than on every later layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

internal fun AlertDialog.addRtlSupport() {
    window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
}

/*
 * Recursive containsMap algorithm is implementation of below pseudocode.
 *
 * containsMap (a, b) {
 *      for (item in b) {
 *          if (!contains(b[item.key], a[item.key])) {
 *              return false
 *          }
 *      }
 *      return true
 * }
 * contains (a, b) {
 *      if (a and b are both maps) {
 *          return b.containsMap(a)
 *      } else if (a and b are both lists) {
 *          for (a_item in a) {
 *              if (no b_item in b with contains(a_item, b_item)) {
 *                  return false
 *              }
 *          }
 *          return true
 *      } else {
 *          return a equals b
 *      }
 * }
 */
internal fun Map<*, *>.containsMap(other: Map<*, *>?): Boolean {
    // A null other gives false, while an empty other gives true.
    if (other == null) {
        NowChatLog.e("Utils: Null value passed as parameter to containsMap()")
        return false
    }
    // Only keys of other are checked, so extra keys in this are ignored. A key missing from this
    // reads as null and matches only a required null. Example: {"a":1,"b":2}.containsMap({"a":1})
    // is true.
    for (item in other.entries) {
        if (!checkContains(item.value, this[item.key])) {
            return false
        }
    }
    return true
}

internal fun List<*>.containsElements(other: List<*>): Boolean {
    // An empty other gives true. One item of this may satisfy several required items, so
    // [1].containsElements([1, 1]) is true.
    outer@ for (itemA in other) {
        for (itemB in this) {
            if (checkContains(itemA, itemB)) {
                continue@outer
            }
        }
        // No item of this list contains Item A
        return false
    }
    return true
}

internal fun checkContains(requiredValue: Any?, actualValue: Any?): Boolean {
    // A map paired with a list, or a nested value paired with a plain one, falls through to
    // equality and so fails unless both are equal.
    if (requiredValue is Map<*, *> && actualValue is Map<*, *>) {
        // Map within map case
        return actualValue.containsMap(requiredValue)
    } else if (requiredValue is List<*> && actualValue is List<*>) {
        // List within list case
        return actualValue.containsElements(requiredValue)
    } else {
        // Simple values
        return requiredValue == actualValue
    }
}

private fun Context.getCursorContent(uri: Uri) = try {
    val cursor = this.contentResolver.query(uri, null, null, null, null)
    cursor?.use {
        // An empty cursor gives null. A missing display-name column throws, and the catch turns
        // that into null too.
        val fileName = if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        it.close()
        fileName
    }
} catch (e: Exception) {
    null
}

internal fun Context.getFileName(uri: Uri): String? {
    var fileName: String? = null
    // Schemes other than content and file, such as http, give null.
    when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            fileName = getCursorContent(uri)
        }
        ContentResolver.SCHEME_FILE -> {
            fileName = File(uri.path).name
        }
    }
    return fileName
}

/**
 * Reads data["data"]["messageId"]. A missing level, a non-map level or a non-string id gives null.
 */
internal fun Message.getMessageId(): String? = data?.let { messageData ->
    val path = arrayOf("data", "messageId")
    var currentMap: Map<*, *>? = messageData
    for (key in path.dropLast(1)) {
        currentMap = currentMap?.get(key) as? Map<*, *>
    }
    currentMap?.get(path.last()) as? String
}

@SuppressLint("PrintStackTraceIssue")
internal fun Throwable.getStackTrackString(): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * The tag is cut to 23 characters, the log tag length limit on older Android versions.
 */
internal val Any.TAG: String
    get() = this::class.java.simpleName.let {
        if (it.length <= 23) {
            it
        } else {
            it.substring(0, 23)
        }
    }

/**
 * Turns every web URL in the text into a clickable span which passes the decoded URL to [onClicked].
 */
internal fun TextView.handleUrlClicks(urlColor: Int? = null, onClicked: ((String) -> Unit)? = null) {
    val spannableString = SpannableString(text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        // The span starts at capture group 1 rather than at the match start, so text matched
        // before that group stays unlinked.
        val start = matcher.start(1)
        val end = matcher.end()
        val url = text.toString().substring(start, end)
        val color = urlColor ?: currentTextColor
        spannableString.setSpan(object : URLSpanNoUnderline(url, color) {
            override fun onClick(widget: View) {
                // The span keeps the raw URL text and decodes it only when clicked.
                onClicked?.invoke(Uri.decode(url))
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannableString
    // Without LinkMovementMethod the clickable spans never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

internal fun Map<*, *>.toJson(): String =
    NetModule.moshiBuilder.build().adapter(Any::class.java).toJson(this)

internal inline fun <reified T : Any> Map<*, *>.hydrate(): T? =
    NetModule.moshiBuilder.build().adapter(T::class.java).fromJson(JSONObject(this).toString())

inline fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T) {
    val iterator = this.listIterator()
    while (iterator.hasNext()) {
        val old = iterator.next()
        val new = mutator(old)
        // A mutator that returns the same instance leaves that slot untouched.
        if (new !== old) {
            iterator.set(new)
        }
    }
}

internal fun AssetManager.readFileToString(fileName: String): String {
    // use closes the reader and the asset stream even when reading throws.
    return open(fileName).bufferedReader(Charsets.UTF_8)
        .use { it.readText() }
}

/**
 * Gets rich control prefill option list from rich control map
 *
 * Json rich control string format sample extracted with "uiMetadata" key
 * "uiMetadata": {
 *     "selectedOptions": [
 *         {
 *             "label": "iPhone 5",
 *             "value": "iPhone 5",
 *             "description": "Apple iPhone 5 is a smartphone.",
 *             "attachment": "https://example.com/image1.png"
 *         },
 *         {
 *             "label": "Recently Viewed",
 *             "value": "Recently Viewed",
 *             "description": "Use this procedure to quickly create a laptop request."
 *         }
 *     ]
 * }
 * @return option list
 */
internal fun Map<String, *>.richControlPrefillOptionList(): List<Option<*>> {
    val result = arrayListOf<Option<*>>()
    val path = arrayOf("uiMetadata", "selectedOptions")
    var currentMap: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        currentMap = currentMap?.get(key) as? Map<*, *>
    }
    // Items with no label or value are skipped. A non-string label, value, description or
    // attachment throws ClassCastException.
    val listMap = currentMap?.get(path.last()) as? List<Map<String, Any>>
    listMap?.forEach {
        val label = it["label"] as String?
        val value = it["value"] as String?
        val description = it["description"] as String?
        if (label != null && value != null) {
            val optionIcon = it["attachment"] as String?
            result.add(Option(label, value, attachment = optionIcon, description = description))
        }
    }
    return result
}

/**
 *
 * Gets rich control option list from rich control map
 *
 * Json rich control string format sample extracted with "uiMetadata" key
 * "uiMetadata": {
 *    "label": "What action would you like to take?",
 *    "type": "dropdown",
 *    "options": [
 *      { "label": "Create", "value": "Create",
 *      "description": "This is a another option contains subtitle Create.",
 *      "attachment": "https://example.com/image3.png"},
 *      { "label": "Retire", "value": "Retire",
 *      "description": "This is a another option contains subtitle Retire."},
 *      { "label": "Clone", "value": "Clone",
 *      "description": "This is a another option contains subtitle Clone."}
 *     ],
 *   "placeholder": "Click here to choose an action"
 * }
 *
 * @return option list
 */
internal fun Map<String, *>.richControlToOptionList(): List<Option<*>> {
    val result = arrayListOf<Option<*>>()
    val path = arrayOf("uiMetadata", "options")
    var currentMap: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        currentMap = currentMap?.get(key) as? Map<*, *>
    }
    val listMap = currentMap?.get(path.last()) as? List<Map<String, Any>>
    listMap?.forEach {
        val label = it["label"] as String?
        val value = it["value"] as String?
        val description = it["description"] as String?
        if (label != null && value != null) {
            val optionIcon = it["attachment"] as String?
            result.add(Option(label, value, attachment = optionIcon, description = description))
        }
    }
    return result
}

/**
 * Extract richControl option list from a potentially nested dictionary with "richControl" key.
 *
 * Json string format sample:
 * "metadata": {
 *         "richControl": {
 *             "uiMetadata": {
 *                 "label": "What action would you like to take?",
 *                 "type": "dropdown",
 *                 "options": [
 *                     { "label": "Create", "value": "Create",
 *                     "description": "This is a another option contains subtitle Create.",
 *                     "attachment": "https://example.com/image3.png"},
 *                     { "label": "Retire", "value": "Retire",
 *                     "description": "This is a another option contains subtitle Retire."},
 *                     { "label": "Clone", "value": "Clone",
 *                     "description": "This is a another option contains subtitle Clone."}
 *                 ],
 *                 "placeholder": "Click here to choose an action"
 *             }
 *         }
 *     }
 *
 * @return option list
 */
internal fun Map<String, *>.toOptionList(): List<Option<*>> {
    // The path has one key, so the loop never runs and the lookup is this["richControl"]. A
    // missing or non-map value gives an empty list.
    val path = arrayOf("richControl")
    var currentMap: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        currentMap = currentMap?.get(key) as? Map<*, *>
    }
    return (currentMap?.get(path.last()) as? Map<String, *>)?.richControlToOptionList()
        ?: listOf()
}

/**
 * Extracts and returns options from the keyPath "metadata.richControl"
 */
internal fun Map<String, *>.toPrefillOptionList(): List<Option<*>> {
    val path = arrayOf("richControl")
    var currentMap: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        currentMap = currentMap?.get(key) as? Map<*, *>
    }
    return (currentMap?.get(path.last()) as? Map<String, *>)?.richControlPrefillOptionList()
        ?: listOf()
}

internal fun Uri.withRelativePath(relativePath: String): Uri = this
    .buildUpon()
    .encodedPath(Uri.parse(relativePath).path)
    .build()

/**
 * True when the item takes free text that the language understanding model interprets.
 */
internal fun ConversationItem.isNLUControl(): Boolean = responseType == ResponseType.NLU

internal fun ConversationItem.isMultiSelect(): Boolean =
    (((data?.get("richControl") as? Map<*, *>)?.get("uiMetadata") as? Map<*, *>)
        ?.get("multiSelect") as? Boolean) == true

/**
 * True for a list picker that shows its options as a carousel of images or cards.
 */
internal fun ConversationItem.isCarouselPicker(): Boolean =
    ((data?.get("richControl") as? Map<*, *>)?.get("uiMetadata") as? Map<*, *>)
        ?.get("style") == "carousel"

/**
 * This many dp in pixels of the device's display.
 */
internal val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
