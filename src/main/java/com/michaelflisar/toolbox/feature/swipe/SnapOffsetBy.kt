/*
 * Shifts the horizontal offset by the drag amount with no animation; e.g. value 10 with dragAmount
 * -4 becomes 6.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapOffsetBy(
    offsetX: Animatable<Float, AnimationVector1D>,
    dragAmount: Float
) {
    offsetX.snapTo(offsetX.value + dragAmount)
}
