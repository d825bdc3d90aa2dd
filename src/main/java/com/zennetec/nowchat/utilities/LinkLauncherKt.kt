/*
 * Makes a given LinkLauncher readable through LinkLauncher.LocalLinkLauncherSupplier inside
 * content, so that content does not hit the local's default error.
 */
@file:JvmName("LinkLauncherKt")

package com.zennetec.nowchat.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport

@Composable
@ExcludeFromJacocoGeneratedReport
fun ComposeLinkLauncher(
    linkLauncher: LinkLauncher,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LinkLauncher.LocalLinkLauncherSupplier provides linkLauncher,
        content = content
    )
}
