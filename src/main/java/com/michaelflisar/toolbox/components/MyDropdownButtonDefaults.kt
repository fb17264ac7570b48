/*
 * Builds the two MyDropdownButton.Type variants for composable callers: a dropdown carrying its
 * entries and an expanded flag, or a plain click action.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object MyDropdownButtonDefaults {

    /**
     * The default expanded flag is remembered, so it survives recomposition and starts closed.
     */
    @Composable
    fun typeDropdown(
        items: List<MyDropdownButton.Entry>,
        expanded: MutableState<Boolean>? = remember { mutableStateOf(false) }
    ): MyDropdownButton.Type {
        return MyDropdownButton.Type.Dropdown(
            expanded = expanded,
            items = items
        )
    }

    @Composable
    fun typeClick(
        onClick: () -> Unit
    ): MyDropdownButton.Type {
        return MyDropdownButton.Type.Click(
            onClick = onClick
        )
    }
}
