/*
 * Cross-fades between two composables stacked in full-size boxes, driven by a flow of animation
 * updates. A collector writes each update's percentage into two fraction states and flags
 * animation while that percentage lies strictly between 0 and 1. While animating, each box takes
 * its alpha from its fraction and both layouts are composed; otherwise only the settled layout is
 * composed, at full alpha.
 */
package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ui.compose.CrossFadeAnimation.CrossFadeLayout

@Composable
fun StatefulCrossFadeAnimation(
    initialLayout: CrossFadeLayout,
    state: Flow<CrossFadeAnimation>,
    layout1: @Composable () -> Unit,
    layout2: @Composable () -> Unit
) {

    // Settled layout, used for alpha and visibility whenever isAnimating is false.
    val layout = remember { mutableStateOf(initialLayout) }

    val layout1Fraction = remember { mutableStateOf(if(initialLayout == CrossFadeLayout.Layout1) 1f else 0f) }
    val isAnimating = remember { mutableStateOf(false) }

    composable {
        val layout1Alpha = remember {
            derivedStateOf {
                when {
                    // For percentage 0.25, layout1 gets alpha 0.25 and layout2 gets 0.75.
                    isAnimating.value -> layout1Fraction.value
                    layout.value == CrossFadeLayout.Layout1 -> 1f
                    else -> 0f
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .graphicsLayer {
                    // Reading the state inside the graphicsLayer block lets alpha changes update
                    // the layer without recomposing the box content.
                    val alphaValue = layout1Alpha.value

                    alpha = alphaValue
                },
            contentAlignment = Alignment.TopStart
        ) {

            composable {
                // Keeps layout1 composed during the fade so it can fade out; once settled on
                // Layout2 it leaves composition.
                if (isAnimating.value || layout.value == CrossFadeLayout.Layout1) {
                    layout1()
                }
            }
        }
    }

    val layout2Fraction = remember { mutableStateOf(if(initialLayout != CrossFadeLayout.Layout2) 1f else 0f) }

    composable {
        val layout2Alpha = remember {
            derivedStateOf {
                when {
                    isAnimating.value -> layout2Fraction.value
                    layout.value == CrossFadeLayout.Layout1 -> 0f
                    else -> 1f
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .graphicsLayer {
                    val alphaValue = layout2Alpha.value

                    alpha = alphaValue
                },
            contentAlignment = Alignment.TopStart
        ) {
            composable {
                // Mirrors the layout1 rule, so both layouts exist only while a fade is in
                // progress.
                if (isAnimating.value || layout.value == CrossFadeLayout.Layout2) {
                    layout2()
                }
            }
        }
    }

    //Collect the animation status
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection runs for the lifetime of this composable and is not
        // restarted if a different flow is passed later.
        state.onEach {
            val percentage = it.percentage
            layout2Fraction.value = 1.0f - percentage
            layout1Fraction.value = percentage

            // Animating only while the fraction lies strictly between 0 and 1
            val value = !(percentage >= 1.0f) && !(percentage <= 0f)
            if (value != isAnimating.value) {
                isAnimating.value = value
            }

            // Once percentage reaches 0 or 1, the result depends only on currentLayout, so the
            // final emission must carry the target layout.
            if(it.currentLayout != layout.value) {
                layout.value = it.currentLayout
            }

        }.launchIn(this)
    }
}
