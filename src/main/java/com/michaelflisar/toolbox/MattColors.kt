/*
 * Defines six shared ThemeColor entries, each given only its dark main, weak and strong shades as
 * RGB colours.
 */
package com.michaelflisar.toolbox

import androidx.compose.ui.graphics.Color
import com.michaelflisar.toolbox.classes.ThemeColor

/**
 * In every entry, weak has lower red, green and blue values than main, and strong has higher ones;
 * for example, Yellow's red runs 180, 240, 255.
 */
object MattColors {

    val Yellow = ThemeColor(
        darkMain = Color(240, 201, 88),
        darkWeak = Color(180, 150, 60),
        darkStrong = Color(255, 230, 140)
    )

    val Green = ThemeColor(
        darkMain = Color(72, 140, 91),
        darkWeak = Color(50, 90, 60),
        darkStrong = Color(120, 180, 130)
    )

    val Blue = ThemeColor(
        darkMain = Color(44, 111, 187),
        darkWeak = Color(30, 70, 120),
        darkStrong = Color(100, 160, 220)
    )

    val Violet = ThemeColor(
        darkMain = Color(120, 90, 160),
        darkWeak = Color(80, 60, 110),
        darkStrong = Color(170, 140, 210)
    )

    val Red = ThemeColor(
        darkMain = Color(200, 80, 80),
        darkWeak = Color(120, 40, 40),
        darkStrong = Color(240, 130, 130)
    )

    /**
     * Color(r, g, b) takes 0–255 channels at full opacity.
     */
    val Orange = ThemeColor(
        darkMain = Color(226, 116, 41),
        darkWeak = Color(160, 80, 30),
        darkStrong = Color(255, 170, 90)
    )
}
