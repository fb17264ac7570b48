/*
 * Tracks which ids of a list are selected, in Compose state, so readers recompose on every change.
 * Every change goes through set, which copies the given ids into a new Set and so drops
 * duplicates.
 */
package com.michaelflisar.toolbox.feature.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The selected ones among the ids of a list.
 */
class SelectionState<ID>(private val ids: List<ID>) {
    var selected: Set<ID> by mutableStateOf(emptySet())
        private set

    /**
     * True for an empty id list, since containsAll of nothing holds. Selected ids that are not in
     * the list do not affect the result.
     */
    fun isAllSelected() = selected.containsAll(ids)

    fun isSomethingSelected() = selected.isNotEmpty()

    fun selectAll() = set(ids)

    fun clear() = set(emptyList())

    /**
     * Replaces the selection with [ids].
     */
    fun set(ids: Collection<ID>) {
        selected = ids.toSet()
    }
}

@Composable
fun <ID> rememberSelectionState(ids: List<ID>) = remember(ids) { SelectionState(ids) }
