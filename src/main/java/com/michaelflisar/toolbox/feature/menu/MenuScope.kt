/*
 * Defines the entries of a popup menu as default methods of MenuScope, so any scope instance can
 * draw them. Entries read the menu's state, level and start paddings from composition locals that
 * ProvideMenuLocals and ProvideUpdatedMenuLocals must supply above them; reading the state local
 * without a provider throws. A plain item closes the whole menu through the shared state after its
 * click runs. A sub menu keeps its own expanded flag and opens a nested DropdownMenu one level
 * deeper.
 */
package com.michaelflisar.toolbox.feature.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.extensions.Icon

/**
 * The entries a popup menu can hold.
 */
interface MenuScope {

    /**
     * A click runs [onClick] and closes the whole menu.
     */
    @Composable
    fun MenuItem(
        text: @Composable () -> Unit,
        icon: (@Composable (description: String?, modifier: Modifier, tint: Color) -> Unit)?,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // Read during composition; the default value of this local raises an error, so a MenuItem
        // composed outside a provider fails.
        val state = LocalMenuState.current
        // onClick runs before hide, so a handler still sees the menu as visible. The start padding
        // is the sum of all provided paddings; for example, [8 dp, 4 dp] indents by 12 dp and an
        // empty list by 0 dp.
        DropdownMenuItem(
            text = text,
            onClick = {
                onClick()
                state.hide()
            },
            modifier = Modifier.padding(start = LocalMenuPaddings.current.fold(0.dp) { sum, padding -> sum + padding }),
            enabled = enabled,
            leadingIcon = icon?.let { { Icon(it) } }
        )
    }

    /**
     * A divider, with [text] below it as a small header when it is not empty.
     */
    @Composable
    fun MenuSeparator(text: String) {
        // The divider is always drawn; an empty text gives a bare line with no header.
        HorizontalDivider()
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    /**
     * An entry that opens [content] in a nested menu beside it, one level deeper.
     */
    @Composable
    fun MenuSubMenu(
        text: String,
        icon: (@Composable (description: String?, modifier: Modifier, tint: Color) -> Unit)?,
        enabled: Boolean,
        content: @Composable MenuScope.() -> Unit
    ) {
        // A flag for this entry only, separate from MenuState: a click opens just this nested
        // menu, and dismissing it leaves the parent open.
        var expanded by remember { mutableStateOf(false) }
        // Last measured size of the entry; it stays zero until the entry is first measured.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // Read outside the nested menu, so the child level is this entry's level plus one.
        val level = LocalMenuLevel.current
        // Wraps the item, so the measured size is that of the entry itself and feeds the offset
        // below.
        Box(modifier = Modifier.onSizeChanged { size = it }) {
            DropdownMenuItem(
                text = { Text(text) },
                onClick = { expanded = true },
                enabled = enabled,
                leadingIcon = icon?.let { { Icon(it) } },
                trailingIcon = { Icon(Icons.AutoMirrored.Filled.ArrowRight, contentDescription = null) }
            )
            // Placed beside the entry: to its right and up by its height, so both tops align.
            val offset = with(LocalDensity.current) { DpOffset(size.width.toDp(), -size.height.toDp()) }
            // With an entry of 200 × 48 px at density 2, the nested menu is offset by (100 dp, −24
            // dp). Dismissing it resets only this sub menu's flag.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = offset,
                shape = MaterialTheme.shapes.small
            ) {
                // Paddings reset to empty so nested items are not indented by the parent's
                // paddings. State and setup are still inherited from the outer provider, so an
                // item click here hides the whole menu.
                ProvideUpdatedMenuLocals(paddings = emptyList(), level + 1) {
                    // Remembered, so the nested content keeps one scope instance across
                    // recompositions.
                    remember { MenuScopeInstance() }.content()
                }
            }
        }
    }
}

/**
 * Has no state of its own; all its behaviour comes from MenuScope's default methods.
 */
class MenuScopeInstance : MenuScope
