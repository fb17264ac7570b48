/*
 * Jumps the horizontal offset straight to the given absolute value, with no animation, cancelling
 * any animation in progress.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapOffsetToNewValue(
    offsetX: Animatable<Float, AnimationVector1D>,
    newValue: Float
) {
    offsetX.snapTo(newValue)
}
