/*
 * Holds what one side of a swipe box shows and runs: an icon, optional colours for the normal and
 * succeeded states, icon scales that default to 1 and 1.5, and the callback.
 * finishBackAnimationBeforeCallback defaults to false.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * What a swipe to one side of a [SwipeToActionBox] shows and does. A null colour is the theme's.
 */
class SwipeAction(
    val icon: ImageVector,
    val enabled: Boolean = true,
    val finishBackAnimationBeforeCallback: Boolean = false,
    val colorBackground: Color? = null,
    val colorBackgroundSuccess: Color? = null,
    val colorForeground: Color? = null,
    val colorForegroundSuccess: Color? = null,
    val iconScale: Float = 1f,
    val iconScaleSuccess: Float = 1.5f,
    val onSwipe: () -> Unit
) {
    enum class Direction {
        LeftToRight,
        RightToLeft,
        Settled
    }
}

object SwipeActionDefaults {
    /**
     * Built from the horizontal and vertical card paddings when SwipeActionDefaults is first
     * accessed.
     */
    val cardContentPadding = PaddingValues(
        horizontal = cardContentPaddingHorizontal,
        vertical = cardContentPaddingVertical
    )
}
