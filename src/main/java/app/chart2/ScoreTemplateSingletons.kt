/*
 * Exposes one shared composable lambda that draws DefaultEmptyState when invoked.
 */
package app.chart2

import androidx.compose.runtime.Composable

object ScoreTemplateSingletons {

    val templateLambda: @Composable () -> Unit = { DefaultEmptyState() }
}
