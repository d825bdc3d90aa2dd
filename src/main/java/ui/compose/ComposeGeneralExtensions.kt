/*
 * Compose helpers: one invokes a composable lambda in place, the other converts a Dp to Sp using
 * the current LocalDensity.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun composable(composable: @Composable () -> Unit) {
    composable()
}

@Composable
fun Dp.dpToSp() = with(LocalDensity.current) { this@dpToSp.toSp() }
