package com.michaelflisar.toolbox.classes

import androidx.compose.ui.graphics.Color

/**
 * The dark shades of one theme colour: main, a weak (darker) and a strong (lighter) variant.
 */
class ThemeColor(
    val darkMain: Color,
    val darkWeak: Color,
    val darkStrong: Color
)
