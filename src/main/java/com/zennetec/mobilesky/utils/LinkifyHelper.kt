/*
 * Turns text into styled text whose links open through a LinkClickHandler. linkifyHtml parses the
 * text twice. The first parse uses the image getter and has its markup anchors turned into handler
 * spans. The second parse is auto-linked for email, web and phone, and its clickable spans are
 * copied onto the first. linkifyDescription parses once, converts anchors, runs platform Linkify
 * and converts again. Both return the input unchanged when isLinkable rejects it or when parsing
 * does not yield a Spannable.
 */
@file:JvmName("LinkifyHelper")

package com.zennetec.mobilesky.utils

import android.text.Html
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import java.util.regex.Pattern
import activitystream.LinkClickHandler
import logging.Logger

/**
 * Accepts a phone match only when the characters just before and after it are a space or a
 * newline, or fall outside the text; in "call 5551234." the trailing period rejects the match.
 */
private val boundaryFilter = Linkify.MatchFilter { s, start, end ->
    isWordBoundary(s, start, end)
}

/**
 * Line breaks become <br/> so legacy HTML parsing keeps them; \r\n is replaced before lone \r and
 * \n so a CRLF pair gives one break rather than two.
 */
fun linkifyHtml(
    clickableSpanBuilder: LinkClickHandler,
    text: String,
    htmlImageGetter: Html.ImageGetter
): CharSequence {
    // Replace linebreaks with html line breaks
    val replaced = text.replace("\r\n", "<br/>", true)
        .replace("\r", "<br/>", true)
        .replace("\n", "<br/>", true)

    // This parse is the one returned, so images supplied by htmlImageGetter appear in the result.
    val html = HtmlCompat.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)

    return when (html) {
        is Spannable -> {
            if (!isLinkable(text)) return text

            val htmlSpannable = replaceUrlSpans(clickableSpanBuilder, html)

            // Linkify a second spannable
            val secondHtml = Html.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY)

            // Create a spanned object to return
            when (secondHtml) {
                is Spannable -> {
                    LinkifyCompat.addLinks(
                        secondHtml,
                        Patterns.EMAIL_ADDRESS,
                        "mailto:"
                    )
                    // Matched URLs without a known scheme are given the http:// prefix by
                    // LinkifyCompat.
                    LinkifyCompat.addLinks(
                        secondHtml,
                        Patterns.WEB_URL,
                        "http://",
                        arrayOf("https://", "rtsp://"),
                        null,
                        null
                    )
                    // Phone links are added after the click handler takes the others, as it
                    // ignores tel: links; as plain URL spans they open the dialer.
                    replaceUrlSpans(clickableSpanBuilder, secondHtml)
                    // These tel: URLSpans are ClickableSpan subclasses, so copyClickableSpans
                    // below carries them over as well.
                    LinkifyCompat.addLinks(
                        secondHtml,
                        Patterns.PHONE,
                        "tel:",
                        boundaryFilter,
                        Linkify.sPhoneNumberTransformFilter
                    )

                    // Every clickable span of the second parse is set on the first at the same
                    // offsets and flags, which relies on both parses producing the same text; the
                    // first spannable is the result.
                    copyClickableSpans(htmlSpannable, secondHtml)
                }
                else -> {
                    Logger.warn(
                        "Unable to add links due to wrong spannable type %s",
                        secondHtml.javaClass
                    )
                    text
                }
            }
        }
        else -> {
            Logger.warn(
                "Unable to add links due to wrong spannable type %s",
                html.javaClass
            )
            text
        }
    }
}

/**
 * Any [code] marker, in any letter case, becomes a <code> tag before parsing; text that isLinkable
 * rejects comes back untouched.
 */
fun linkifyDescription(clickableSpanBuilder: LinkClickHandler, description: CharSequence): CharSequence {
    if(!isLinkable(description.toString())) return description

    var descriptionText = description.toString()

    descriptionText = descriptionText.replace("[code]", "<code>", true)
    descriptionText = descriptionText.replace("[/code]", "</code>", true)

    val htmlRaw = Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
    val html = when (htmlRaw) {
        is Spannable -> htmlRaw
        else -> {
            Logger.warn(
                "Unable to add links due to wrong spannable type %s",
                htmlRaw.javaClass
            )
            return description
        }
    }

    val htmlSpannable = replaceUrlSpans(clickableSpanBuilder, replaceUrlSpans(clickableSpanBuilder, html))

    // Second linkify the spannable
    Linkify.addLinks(
        html,
        Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS or
                Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
    )

    // Create a spanned object to return
    return copyClickableSpans(htmlSpannable, replaceUrlSpans(clickableSpanBuilder, html))
}

/**
 * True when the neighbours of the range are blank; any index outside the text, such as -1 for a
 * match at offset 0, throws inside isSpaceAt and counts as a space.
 */
private fun isWordBoundary(s: CharSequence, start: Int, end: Int): Boolean {
    return isSpaceAt(s, start - 1) && isSpaceAt(s, end)
}

private fun isSpaceAt(s: CharSequence, index: Int): Boolean {
    return try {
        s[index] in listOf(' ', '\n')
    } catch (e: Exception) {
        true
    }
}

fun containsHtmlTag(str: CharSequence): Boolean {
    // Matches anything shaped like a tag: a <, then quoted strings or characters other than quotes
    // and >, then a >. "a < b > c" counts, and a > inside quotes, as in <a title='x>y'>, does not
    // end the match.
    val tagStart = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    return if (str.isEmpty()) false
    else tagStart.matcher(str).find()
}

fun isLinkable(text: String) =
    Patterns.EMAIL_ADDRESS.matcher(text).matches() ||
    (Patterns.WEB_URL.matcher(text).matches() && URLUtil.isValidUrl(text)) ||
    Patterns.PHONE.matcher(text).matches() ||
    text.contains("@") ||
    containsHtmlTag(text)

private fun copyClickableSpans(target: Spannable, source: Spannable): Spannable {
    source.getSpans(0, source.length, ClickableSpan::class.java).forEach {
        target.setSpan(
            it,
            source.getSpanStart(it),
            source.getSpanEnd(it),
            source.getSpanFlags(it)
        )
    }

    return target
}

/**
 * Edits the given spannable in place and returns that same object; each URLSpan is swapped for the
 * handler's span over the same range with the same flags.
 */
private fun replaceUrlSpans(clickableSpanBuilder: LinkClickHandler, spanned: Spannable): Spannable {
    // Replace url spans in the given spannable with clickable spans
    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    if (urlSpans.isEmpty()) {
        spanned.setSpan(spanned, 0, spanned.length, 0)
    } else {
        urlSpans.forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            val flags = spanned.getSpanFlags(it)

            val span = clickableSpanBuilder.createClickableSpan(it)

            spanned.removeSpan(it)
            spanned.setSpan(span, start, end, flags)
        }
    }

    return spanned
}
