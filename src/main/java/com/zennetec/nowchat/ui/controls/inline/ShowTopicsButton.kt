/*
 * Draws a full-width inline topics button in one of two styles, filled or outlined.
 * ShowTopicsButton builds one modifier with side margins, full width and a gray ripple indication,
 * then centers it in a Box. It passes the text and colors from TopicsButtonState to
 * PromotedTopicButton or AllTopicsButton, chosen by isPromoted. Both styles share the corner
 * radius from resources, zero elevation and the button text style from LocalNowChatTextStyle.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.LocalNowChatTextStyle

/**
 * Filled Material Button whose colors all come from the caller; default and pressed elevation are
 * both zero, so the button stays flat, even while pressed.
 */
@Composable
fun AllTopicsButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor
        ),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_corner_radius)),
        onClick = onClick
    ) {
        Text(
            text = text,
            style = LocalNowChatTextStyle.current.buttonTextStyle()
        )
    }
}

/**
 * Outlined variant with the default outline border, the same corner shape and the same zero
 * elevation as AllTopicsButton, so the style of button is the main visible difference between the
 * two.
 */
@Composable
fun PromotedTopicButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor, contentColor = textColor),
        onClick = onClick,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_corner_radius)),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
    ) {
        Text(
            text = text,
            style = LocalNowChatTextStyle.current.buttonTextStyle()
        )
    }
}

/**
 * Preview that covers both branches of ShowTopicsButton: the first call leaves isPromoted at its
 * default of false and so draws AllTopicsButton, while the second sets it to true and draws
 * PromotedTopicButton; both click handlers do nothing.
 */
@Preview(showBackground = true, name = "Show Topics Button")
@Composable
fun PromotedTopicsButtonControlPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ShowTopicsButton(
            buttonState = TopicsButtonState(
                buttonText = "testing default",
                backgroundColor = Color.Green,
                textColor = Color.Red
            ),
            onClick = {

            }
        )
        ShowTopicsButton(
            buttonState = TopicsButtonState(
                buttonText = "testing promoted",
                backgroundColor = Color.Blue,
                textColor = Color.Yellow
            ),
            isPromoted = true,
            onClick = {

            }
        )


    }
}

@Composable
fun ShowTopicsButton(
    buttonState: TopicsButtonState,
    isPromoted: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the button fills the width left after the start and
    // end margins; for example, with a 16dp margin on a 360dp row the button is 328dp wide.
    val buttonModifier =
        Modifier
            .padding(
                start = dimensionResource(id = R.dimen.inline_control_button_default_margin),
                end = dimensionResource(id = R.dimen.inline_control_button_default_margin)
            )
            .fillMaxWidth()
            .wrapContentHeight()

    // remember keeps the same MutableInteractionSource across recompositions rather than creating
    // a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple color is read from a platform color resource, so it comes from Android resources
    // rather than from the caller's button colors.
    val modifier = buttonModifier
        .indication(
            interactionSource = interactionSource,
            indication = rememberRipple(color = colorResource(id = android.R.color.darker_gray))
        )

    // Outer Box takes the full width and centers the button horizontally and vertically within it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(), contentAlignment = Alignment.Center) {
        // Both branches get the same modifier, text, colors and onClick, so isPromoted changes
        // only which button style is drawn.
        when (isPromoted) {
            true -> {
                PromotedTopicButton(
                    text = buttonState.buttonText,
                    textColor = buttonState.textColor,
                    backgroundColor = buttonState.backgroundColor,
                    modifier = modifier,
                    onClick = onClick
                )
            }

            false -> {
                AllTopicsButton(
                    text = buttonState.buttonText,
                    textColor = buttonState.textColor,
                    backgroundColor = buttonState.backgroundColor,
                    modifier = modifier,
                    onClick = onClick
                )
            }
        }
    }
}
