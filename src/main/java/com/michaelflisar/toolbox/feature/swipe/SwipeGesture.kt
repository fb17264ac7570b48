/*
 * Runs one horizontal swipe: it waits for a press and for touch slop, takes the direction from the
 * sign of the slop, and goes on only if that side's action is enabled. Each later movement goes to
 * onHorizontalDrag, and the gesture ends with onDragEnd or onDragCancel.
 */
package com.michaelflisar.toolbox.feature.swipe

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Swipe gesture implementation.
 */
internal suspend fun AwaitPointerEventScope.swipeDragGesture(
    onDragCancel: () -> Unit,
    onDragStart: (Offset) -> Unit,
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Boolean,
    onDragEnd: () -> Unit,
    swipeFromLeft: State<SwipeAction?>,
    swipeFromRight: State<SwipeAction?>,
) {
    // Because unconsumed is not required, a press already consumed by children can still start a
    // swipe.
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f

    // This is null when the pointer lifts or is cancelled before slop, and the return then fires
    // no callback.
    val drag = awaitHorizontalPointerSlopOrCancellation(down.id, down.type) { change, over ->
        change.consume()
        overSlop = over
    } ?: return

    // For example, over = 3f means rightward movement, so the direction is LeftToRight and
    // swipeFromLeft applies.
    val direction = when {
        overSlop > 0 -> SwipeAction.Direction.LeftToRight
        overSlop < 0 -> SwipeAction.Direction.RightToLeft
        else -> null // almost impossible
    }

    val actions = mapOf(
        SwipeAction.Direction.LeftToRight to swipeFromLeft.value,
        SwipeAction.Direction.RightToLeft to swipeFromRight.value,
    )
    if (direction == null || actions[direction]?.enabled != true) {
        onDragCancel()
        return
    }

    onDragStart(drag.position)

    // Replays the slop overshoot, which horizontalDrag does not report.
    onHorizontalDrag(drag, overSlop)
    // This is false if another handler consumes a change before the pointer lifts.
    val successful = horizontalDrag(drag.id) { change ->
        val consume = onHorizontalDrag(change, change.positionChange().x)
        if (consume) {
            change.consume()
        }
    }

    if (successful) {
        onDragEnd()
    } else {
        onDragCancel()
    }
}
