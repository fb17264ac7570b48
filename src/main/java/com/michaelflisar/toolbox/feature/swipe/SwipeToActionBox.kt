/*
 * Wraps content in a box that can be dragged sideways to reveal a coloured icon background behind
 * it, and runs a swipe action when the drag is released past a 56 dp threshold. Each drag step
 * moves an Animatable horizontal offset. The content is drawn shifted by that offset, and the
 * background for the revealed side is chosen from the offset's sign. On release, the offset sets a
 * direction state, and a LaunchedEffect keyed on that state animates the offset back to zero and
 * then clears it. Each action's callback fires either at release or after that animation,
 * depending on finishBackAnimationBeforeCallback.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Eight-dp insets kept internal for use elsewhere in the module; nothing in this file reads them.
 */
internal val cardContentPaddingVertical = 8.dp
internal val cardContentPaddingHorizontal = 8.dp

@Composable
fun SwipeToActionBox(
    modifier: Modifier = Modifier,
    swipeFromLeft: SwipeAction? = null,
    swipeFromRight: SwipeAction? = null,
    backgroundShape: Shape? = null,
    cardContentPadding: PaddingValues = SwipeActionDefaults.cardContentPadding,
    content: @Composable () -> Unit
) {
    // The pointerInput(Unit) block is never restarted, so it reads these holders to see the latest
    // actions rather than the ones captured at first composition.
    val swipeFromLeftState = rememberUpdatedState(swipeFromLeft)
    val swipeFromRightState = rememberUpdatedState(swipeFromRight)

    val threshold = 56.dp
    // The threshold in pixels depends on density; at density 2 it is 112 px.
    val thresholdInPx = with(LocalDensity.current) { threshold.toPx() }

    val scope = rememberCoroutineScope()
    // Null means idle; onDragEnd sets a direction and the effect below resets it to null once it
    // has finished.
    val swiped = remember { mutableStateOf<SwipeAction.Direction?>(null) }
    // Positive values mean the content has moved right (revealing the left action), negative
    // values mean it has moved left.
    val offsetX = remember { Animatable(0f) }

    // Keyed on the direction, so every release restarts the effect; the reset to null also
    // relaunches it, but then the offset is already zero and no branch fires.
    LaunchedEffect(swiped.value) {
        offsetX.animateTo(0f, animationSpec = tween(300))

        // Only actions that wait for the back animation are called here; those with the flag set
        // to false were already called in onDragEnd, so each swipe calls onSwipe at most once.
        when (swiped.value) {
            null, SwipeAction.Direction.Settled -> Unit
            SwipeAction.Direction.LeftToRight -> {
                val swipeAction = swipeFromLeftState.value
                if (swipeAction?.finishBackAnimationBeforeCallback == true) {
                    swipeAction.onSwipe()
                }
            }

            SwipeAction.Direction.RightToLeft -> {
                val swipeAction = swipeFromRightState.value
                if (swipeAction?.finishBackAnimationBeforeCallback == true) {
                    swipeAction.onSwipe()
                }
            }
        }
        // Clearing the state lets a later swipe in the same direction change the key again and
        // relaunch the effect.
        swiped.value = null
    }

    // Holds the measured size; its width caps single-sided drags so the content cannot slide past
    // its own width.
    val size = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier
            .onSizeChanged {
                size.value = it
            }
            .pointerInput(Unit) {
                awaitEachGesture {
                    swipeDragGesture(
                        onDragStart = { },
                        onHorizontalDrag = onHorizontalDrag@{ _, dragAmount ->
                            if (swipeFromLeftState.value?.enabled == true && swipeFromRightState.value?.enabled == true) {
                                scope.launch {
                                    snapOffsetBy(offsetX, dragAmount)
                                }
                                return@onHorizontalDrag true
                            } else if (swipeFromLeftState.value?.enabled == true) {
                                // Only the left action is enabled, so the offset stays within 0 to
                                // width. For example, with a width of 300 and an offset of 290, a
                                // drag of +20 gives 300; at an offset of 0, a drag of -10 stays at
                                // 0 and the step reports false.
                                val newOffsetX = (offsetX.value + dragAmount)
                                    .coerceAtLeast(0f)
                                    .coerceAtMost(size.value.width.toFloat())
                                if (newOffsetX != offsetX.value) {
                                    scope.launch {
                                        snapOffsetToNewValue(offsetX, newOffsetX)
                                    }
                                    return@onHorizontalDrag true
                                }
                                return@onHorizontalDrag false
                            } else if (swipeFromRightState.value?.enabled == true) {
                                // This mirrors the left-only case: the offset stays within minus
                                // width to 0.
                                val newOffsetX = (offsetX.value + dragAmount)
                                    .coerceAtMost(0f)
                                    .coerceAtLeast(-size.value.width.toFloat())
                                if (newOffsetX != offsetX.value) {
                                    scope.launch {
                                        snapOffsetToNewValue(offsetX, newOffsetX)
                                    }
                                    return@onHorizontalDrag true
                                }
                                return@onHorizontalDrag false
                            }
                            // With neither side enabled, the content never moves.
                            return@onHorizontalDrag false
                        },
                        onDragCancel = { },
                        onDragEnd = {
                            if (offsetX.value > thresholdInPx) {
                                swiped.value = SwipeAction.Direction.LeftToRight
                                val swipeAction = swipeFromLeftState.value
                                if (swipeAction?.finishBackAnimationBeforeCallback == false) {
                                    swipeAction.onSwipe()
                                }
                            } else if (offsetX.value < -thresholdInPx) {
                                swiped.value = SwipeAction.Direction.RightToLeft
                                val swipeAction = swipeFromRightState.value
                                if (swipeAction?.finishBackAnimationBeforeCallback == false) {
                                    swipeAction.onSwipe()
                                }
                            } else {
                                // Settled still changes the effect key, so the content animates
                                // back to zero without any callback.
                                swiped.value = SwipeAction.Direction.Settled
                            }
                        },
                        swipeFromLeft = swipeFromLeftState,
                        swipeFromRight = swipeFromRightState,
                    )
                }
            }
    ) {
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Reading offsetX.value during composition makes this Row recompose on every frame of
            // the drag and of the return animation.
            val direction = when {
                offsetX.value > 0 -> SwipeAction.Direction.LeftToRight
                offsetX.value < 0 -> SwipeAction.Direction.RightToLeft
                else -> SwipeAction.Direction.Settled
            }

            // Only the background for the side being revealed is drawn, and only if its action is
            // enabled; otherwise the area behind the content stays empty.
            swipeFromLeftState.value?.let { swipeAction ->
                if (swipeAction.enabled && direction == SwipeAction.Direction.LeftToRight) {
                    CreateRowSwipeBackground(
                        direction = direction,
                        offsetInPx = abs(offsetX.value),
                        thresholdInPx = thresholdInPx,
                        swipeAction = swipeAction,
                        backgroundShape = backgroundShape,
                        cardContentPadding = cardContentPadding,
                    )
                }
            }
            swipeFromRightState.value?.let { swipeAction ->
                if (swipeAction.enabled && direction == SwipeAction.Direction.RightToLeft) {
                    CreateRowSwipeBackground(
                        direction = direction,
                        offsetInPx = abs(offsetX.value),
                        thresholdInPx = thresholdInPx,
                        swipeAction = swipeAction,
                        backgroundShape = backgroundShape,
                        cardContentPadding = cardContentPadding,
                    )
                }
            }
        }

        // The lambda form of offset reads the value at placement time and rounds it to whole
        // pixels.
        Box(
            modifier = Modifier.offset {
                IntOffset(offsetX.value.roundToInt(), 0)
            },
        ) {
            content()
        }
    }
}

/**
 * Fills the row with the action's background colour and icon. Once the drag distance reaches the
 * threshold, it animates to the success colours and the success icon scale, and it animates back
 * when the drag falls below it.
 */
@Composable
private fun CreateRowSwipeBackground(
    direction: SwipeAction.Direction,
    offsetInPx: Float,
    thresholdInPx: Float,
    swipeAction: SwipeAction,
    backgroundShape: Shape?,
    cardContentPadding: PaddingValues,
) {
    // Uses greater-or-equal, so an offset exactly at the threshold already shows the success
    // style.
    val passedThreshold = offsetInPx >= thresholdInPx

    // Each success colour falls back to its normal colour, and each normal colour falls back to
    // the theme's background or onBackground.
    val backgroundColor = swipeAction.colorBackground ?: MaterialTheme.colorScheme.background
    val backgroundColorSuccess = swipeAction.colorBackgroundSuccess ?: backgroundColor
    val iconColor = swipeAction.colorForeground ?: MaterialTheme.colorScheme.onBackground
    val iconColorSuccess = swipeAction.colorForegroundSuccess ?: iconColor

    val color = animateColorAsState(
        targetValue = if (passedThreshold) {
            backgroundColorSuccess
        } else {
            backgroundColor
        },
        label = ""
    )
    val colorIcon = animateColorAsState(
        targetValue = if (passedThreshold) {
            iconColorSuccess
        } else {
            iconColor
        },
        label = ""
    )

    // The icon sits on the side being uncovered; the Settled branch only makes the when
    // exhaustive, since callers pass just the two moving directions.
    val alignment = when (direction) {
        SwipeAction.Direction.LeftToRight -> Alignment.CenterStart
        SwipeAction.Direction.RightToLeft -> Alignment.CenterEnd
        SwipeAction.Direction.Settled -> Alignment.Center
    }
    val scale = animateFloatAsState(
        targetValue = if (passedThreshold) {
            swipeAction.iconScaleSuccess
        } else {
            swipeAction.iconScale
        },
        label = ""
    )

    // Clipping comes before the background so the colour takes the shape, and padding comes after
    // it so only the icon is inset while the colour fills the whole area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(backgroundShape ?: MaterialTheme.shapes.medium)
            .background(color.value)
            .padding(cardContentPadding),
        contentAlignment = alignment
    ) {
        // The 24 dp base size is multiplied by the animated scale, so a scale of 1.5 draws the
        // icon at 36 dp.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .scale(scale.value),
            imageVector = swipeAction.icon,
            contentDescription = "",
            tint = colorIcon.value
        )
    }
}
