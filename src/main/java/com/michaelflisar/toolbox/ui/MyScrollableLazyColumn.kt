/*
 * Stacks a lazy column and a vertical scrollbar in one box. The column is padded at its end by the
 * width of the scrollbar strip, and the bar is aligned to that end edge, so items never sit under
 * the bar. Both share one LazyListState, which is how the bar follows the list's scrolling. Item
 * spacing defaults to the theme's 8 dp.
 */
package com.michaelflisar.toolbox.ui

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.michaelflisar.toolbox.scrollbar
import com.michaelflisar.toolbox.spacing

/**
 * The column twin of [MyScrollableLazyRow]: a lazy column with a vertical scrollbar pinned to its
 * end edge, in a strip that the column leaves free.
 */
@Composable
fun MyScrollableLazyColumn(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = MaterialTheme.spacing.default,
    listState: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
) {
    // With the default theme values the strip is 12 dp and the bar 8 dp wide, leaving 4 dp between
    // the items and the bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = MaterialTheme.scrollbar.paddingForScrollbar),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        content = content
    )
    // The adapter reads the same listState that the column uses; giving it a different state would
    // detach the bar from the list.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(listState),
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .width(MaterialTheme.scrollbar.size)
    )
}
