/*
 * Sets the offset directly to the given absolute value without animation, exactly as
 * snapOffsetToNewValue does.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapOffsetToNewValueAgain(
    offsetX: Animatable<Float, AnimationVector1D>,
    newValue: Float
) {
    offsetX.snapTo(newValue)
}
