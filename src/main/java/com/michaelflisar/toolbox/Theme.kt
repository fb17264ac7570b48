/*
 * Gives MaterialTheme fixed spacing and scrollbar sizes; both getters always return one shared
 * default instance and never read values from the current theme.
 */
package com.michaelflisar.toolbox

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spacing(
    val default: Dp = 8.dp,
    val mini: Dp = 4.dp
)

class Scrollbar(
    val size: Dp = 8.dp,
    val paddingForScrollbar: Dp = 12.dp
)

private val DefaultSpacing = Spacing()
private val DefaultScrollbar = Scrollbar()

val MaterialTheme.spacing: Spacing
    get() = DefaultSpacing

val MaterialTheme.scrollbar: Scrollbar
    get() = DefaultScrollbar
