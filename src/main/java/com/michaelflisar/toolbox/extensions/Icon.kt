/*
 * Adapts icon lambdas that take a description, a modifier and a tint. One function draws such a
 * lambda in the current content colour; the other turns an ImageVector into such a lambda. For
 * example, toIconComposable(Color.Red) always draws red, while the default Unspecified tint draws
 * in whatever colour the caller passes.
 */
package com.michaelflisar.toolbox.extensions

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws an icon lambda in the current content colour, without a description.
 */
@Composable
fun Icon(
    icon: @Composable (description: String, modifier: Modifier, tint: Color) -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes an empty string as the description rather than null, and takes the tint from
    // LocalContentColor at this point in the tree.
    icon("", modifier, LocalContentColor.current)
}

/**
 * An icon lambda that draws this vector, in [tint] where one is given, else in the tint it is
 * called with.
 */
fun ImageVector.toIconComposable(
    tint: Color = Color.Unspecified
): @Composable (description: String?, modifier: Modifier, tint: Color) -> Unit =
    { description, modifier, callTint ->
        androidx.compose.material3.Icon(
            imageVector = this,
            contentDescription = description,
            modifier = modifier,
            tint = if (tint.isSpecified) tint else callTint
        )
    }
