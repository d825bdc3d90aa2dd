/*
 * Shows a remote image in Compose. The URL is made absolute, Picasso fetches the bitmap on the IO
 * dispatcher, and the result replaces the painter that Image draws. Picasso and the URL helper
 * come from composition locals, so an ancestor must provide both before NetworkImage composes, or
 * reading them throws. The optional onState callback gets Loading(true), then Success or Error,
 * then Loading(false). In inspection mode a fixed placeholder drawable is shown and nothing is
 * loaded.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The library uses Picasso for loading images from network.
 * This is a proxy to the library for usage in Composables
 */

object ComposeImageLoader {
    /**
     * Load images from network with support for request cancellation and
     * error handling.
     */
    interface ComposeImageState {
        /**
         * state is true when a fetch starts and false once it ends, whether it succeeded or
         * failed.
         */
        class Loading(val state: Boolean) : ComposeImageState
        /**
         * Holds the exception's message, or its class name when the message is null.
         */
        class Error(val message: String) : ComposeImageState
        class Success(val result: Result) : ComposeImageState
        /**
         * Pairs the raw Bitmap with a BitmapPainter over the same image, so callers can use either
         * one.
         */
        data class Result(
            val bitmap: Bitmap,
            val painter: Painter,
        )
    }

    /**
     * There is no default instance, so reading this without a provider calls error and throws
     * IllegalStateException.
     */
    val LocalPicassoSupplier = compositionLocalOf<Picasso> {
        error("No theme colors provided")
    }
    /**
     * Has the same contract as the Picasso supplier, and NetworkImage reads both on every
     * non-preview composition.
     */
    val LocalUrlUtilsSupplier = compositionLocalOf<UrlUtils> {
        error("No theme colors provided")
    }

    /**
     * Remote image loading with interception of possible errors
     */
    @ExcludeFromJacocoGeneratedReport
    @Composable
    fun NetworkImage(
        modifier: Modifier = Modifier,
        url: String,
        contentDescription: String?,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
        onState: ((ComposeImageState) -> Unit)? = null,
    ) {
        // This is true under preview tooling. The placeholder is a fixed 100dp square and ignores
        // the caller's modifier, url and contentDescription.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.ic_photo_size_select_large_black_24dp),
                contentDescription = "Default image",
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp)
            )
        } else {
            val urlUtils = LocalUrlUtilsSupplier.current
            val picasso = LocalPicassoSupplier.current

            // preserve url from caller
            val absoluteUrl = remember(url) { mutableStateOf(urlUtils.absolutePathifyUrlString(url)) }
            // set immediately
            val defaultPainter =
                remember { mutableStateOf<Painter>(object : Painter() {
                    // A 1x1 size and an empty onDraw draw nothing until the bitmap arrives.
                    // Because this remember has no key, a url change keeps the previous image on
                    // screen until the new one loads.
                    override val intrinsicSize: Size
                        get() = Size(1f, 1f)

                    override fun DrawScope.onDraw() {}
                }) }

            // Keyed on the remembered URL, which is recomputed when `url` changes, so a later
            // change to `url` starts a new load.
            LaunchedEffect(key1 = absoluteUrl.value) {
                // Sent before the fetch, so callers see loading begin even if the fetch fails at
                // once.
                onState?.invoke(ComposeImageState.Loading(true))
                try {
                    val (bitmap, painter) = withContext(Dispatchers.IO) {
                        // Picasso's get() blocks until the bitmap is ready or throws, which is why
                        // this runs on Dispatchers.IO.
                        val remoteImage = picasso.load(absoluteUrl.value).get()
                        // Converts the Android Bitmap to an ImageBitmap so Compose can draw it.
                        val bitmapPainter = BitmapPainter(remoteImage.asImageBitmap())
                        // immediately change painter
                        defaultPainter.value = bitmapPainter
                        // Destructured into bitmap and painter above for the Success report.
                        Pair(remoteImage, bitmapPainter)
                    }
                    onState?.invoke(
                        ComposeImageState.Success(
                            ComposeImageState.Result(bitmap, painter)
                        )
                    )
                } catch (e: CancellationException) {
                    // Cancellation raised when this composable leaves composition is passed on.
                    throw e
                } catch (e: Throwable) {
                    // Other failures are reported as Error.
                    onState?.invoke(
                        ComposeImageState.Error(
                            e.message ?: e.javaClass.name
                        )
                    )
                }
                // Reached after success or after a non-cancellation error, but not after
                // cancellation, because that exception is rethrown.
                onState?.invoke(ComposeImageState.Loading(false))
            }


            // finally render remote image
            Image(
                painter = defaultPainter.value,
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
        }
    }
}
