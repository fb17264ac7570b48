/*
 * Shows a horizontally scrolling lazy list with a scrollbar pinned to the bottom of a Box. The row
 * and the scrollbar share one LazyListState, so scrolling either one moves the other.
 */
package com.michaelflisar.toolbox.ui

import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.scrollbar
import com.michaelflisar.toolbox.spacing

/**
 * Callers who pass their own state can read or drive the scroll position from outside. Without it,
 * a state is remembered for this composition.
 */
@Composable
fun MyScrollableLazyRow(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = MaterialTheme.spacing.default,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    state: LazyListState = rememberLazyListState(),
    overlapScrollbar: Boolean = false,
    content: LazyListScope.() -> Unit,
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
) {
    // reserve room below the row for the scrollbar unless it should overlap the content
    val bottomPadding = if (overlapScrollbar) 0.dp else MaterialTheme.scrollbar.paddingForScrollbar
    // The row fills the Box's width, and its bottom padding decides whether the scrollbar gets its
    // own strip or is laid over the items.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding),
        state = state,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = verticalAlignment,
        content = content
    )
    // This is declared after the row, so it draws on top of it. Its adapter reads the shared state
    // to size and place the thumb.
    HorizontalScrollbar(
        adapter = rememberScrollbarAdapter(state),
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(MaterialTheme.scrollbar.size)
    )
}
