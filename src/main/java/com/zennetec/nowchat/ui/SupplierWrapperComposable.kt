/*
 * Wraps composable content in CompositionLocalProvider so that descendants can read the given
 * theme colours through their composition local. The fuller wrapper also provides the Picasso
 * instance, URL helper and long-click menu manager.
 */
package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.squareup.picasso.Picasso

/**
 * Supplies all four locals in one call; only content composed inside this call sees these values.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun AsyncImageLoaderSupplierWrapper(
    themeColors: ThemeColorSupplier,
    picasso: Picasso,
    urlUtils: UrlUtils,
    longClickMenuManager: LongClickMenuManager,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNowChatThemeColors provides themeColors,
        ComposeImageLoader.LocalPicassoSupplier provides picasso,
        ComposeImageLoader.LocalUrlUtilsSupplier provides urlUtils,
        LongClickMenuManager.LocalLongClickMenuManagerSupplier provides longClickMenuManager,
        content = content
    )
}

/**
 * Supplies only the theme colours; the other three locals keep whatever is provided further up.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun ThemeColorSupplierWrapper(
    themeColors: ThemeColorSupplier,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNowChatThemeColors provides themeColors,
        content = content
    )
}
