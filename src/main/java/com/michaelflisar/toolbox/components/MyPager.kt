/*
 * Shows a tab row above a horizontal pager, both driven by one PagerState, so the highlighted tab
 * follows the visible page and tapping a tab moves the pager to that page.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/**
 * Tabs are built from pages.indices, but the pager shows as many pages as pagerState reports; the
 * default state reports pages.size.
 */
@Composable
fun <T> MyPager(
    pages: List<T>,
    tab: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(pageCount = { pages.size }),
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // Tab clicks run in this composition-bound scope, so pending scrolls are cancelled when
    // MyPager leaves the composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SecondaryTabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.fillMaxWidth()) {
            for (i in pages.indices) {
                Tab(
                    selected = pagerState.currentPage == i,
                    onClick = { scope.launch { pagerState.scrollToPage(i) } }
                ) {
                    tab(pages[i])
                }
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            pageContent = pageContent
        )
    }
}
