/*
 * Builds toolbar buttons and menu entries for acting on a multi-item selection. The Actions
 * factories are composables: each resolves a localized label and an icon, and most derive the
 * entry's enabled flag from a SelectionState, so they must be called during composition. Each
 * factory returns an Action, which can render itself either as a tooltip icon button through
 * IconButton or as an entry inside a MenuScope through MenuItem. Menu holds further Actions and
 * shows them in a popup from its button, or as a submenu when it is itself placed inside a menu.
 */
package com.michaelflisar.toolbox.feature.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.CopyAll
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.michaelflisar.toolbox.components.MyIconButton
import com.michaelflisar.toolbox.components.MyTooltipBox
import com.michaelflisar.toolbox.core.resources.Res
import com.michaelflisar.toolbox.core.resources.menu_cut
import com.michaelflisar.toolbox.core.resources.menu_copy
import com.michaelflisar.toolbox.core.resources.menu_delete
import com.michaelflisar.toolbox.core.resources.menu_deselect_all
import com.michaelflisar.toolbox.core.resources.menu_duplicate
import com.michaelflisar.toolbox.core.resources.menu_invert_selection
import com.michaelflisar.toolbox.core.resources.menu_move
import com.michaelflisar.toolbox.core.resources.menu_region_selection
import com.michaelflisar.toolbox.core.resources.menu_select_all
import com.michaelflisar.toolbox.drawables.Move
import com.michaelflisar.toolbox.extensions.toIconComposable
import com.michaelflisar.toolbox.feature.selection.SelectionState
import org.jetbrains.compose.resources.stringResource

object MultiSelectionMenu {

    object Actions {

        /**
         * Unlike regionSelection, this passes no localized heading to the separator.
         */
        @Composable
        fun regionDivider() = Action.Separator("")

        @Composable
        fun regionSelection() = Action.Separator(stringResource(Res.string.menu_region_selection))

        /**
         * Disabled once every item is already selected, so the entry is only active when clicking
         * it can change something.
         */
        @Composable
        fun <ID : Comparable<ID>> selectAll(
            selection: SelectionState<ID>,
            enabled: Boolean = true
        ) = Action.Item(
            icon = Icons.Default.SelectAll.toIconComposable(),
            text = stringResource(Res.string.menu_select_all),
            enabled = enabled && !selection.isAllSelected(),
            onClick = remember(selection) { { selection.selectAll() } },
        )

        @Composable
        fun <ID : Comparable<ID>> deselectAll(
            selection: SelectionState<ID>,
            enabled: Boolean = true
        ) = Action.Item(
            icon = Icons.Default.Deselect.toIconComposable(),
            text = stringResource(Res.string.menu_deselect_all),
            enabled = enabled && selection.isSomethingSelected(),
            onClick = remember(selection) { { selection.clear() } },
        )

        /**
         * Always enabled apart from the caller's flag, because inverting an empty selection
         * selects everything in allIds.
         */
        @Composable
        fun <ID : Comparable<ID>> invertSelection(
            allIds: Collection<ID>,
            selection: SelectionState<ID>,
            enabled: Boolean = true
        ) = Action.Item(
            icon = Icons.Default.SwapHoriz.toIconComposable(),
            text = stringResource(Res.string.menu_invert_selection),
            enabled = enabled,
            onClick = remember(selection, allIds) {
                {
                    // The selected ids are taken before clear runs, so the filter below does not
                    // depend on what clear does to selection.selected. Example: allIds [1, 2, 3,
                    // 4] with {2, 4} selected ends with [1, 3] passed to set. Selected ids that
                    // are missing from allIds are dropped.
                    val selectedBefore = selection.selected.toSet()
                    selection.clear()
                    selection.set(allIds.filter { selectedBefore.contains(it) == false })
                }
            },
        )

        @Composable
        fun <ID : Comparable<ID>> delete(
            selection: SelectionState<ID>,
            enabled: Boolean = true,
            onClick: () -> Unit
        ): Action.Item {
            // The error tint uses the same condition as enabled, so the icon is only shown in red
            // when a delete can actually be triggered.
            return Action.Item(
                icon = Icons.Default.Delete.toIconComposable(
                    if (enabled && selection.isSomethingSelected()) MaterialTheme.colorScheme.error else Color.Unspecified
                ),
                text = stringResource(Res.string.menu_delete),
                enabled = enabled && selection.isSomethingSelected(),
                onClick = onClick
            )
        }

        /**
         * This and the copy, duplicate and cut factories below share one pattern: the entry is
         * enabled only while something is selected, and the caller supplies the action, which is
         * passed through without being remembered here.
         */
        @Composable
        fun <ID : Comparable<ID>> move(
            selection: SelectionState<ID>,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) = Action.Item(
            icon = Move.toIconComposable(),
            text = stringResource(Res.string.menu_move),
            enabled = enabled && selection.isSomethingSelected(),
            onClick = onClick,
        )

        @Composable
        fun <ID : Comparable<ID>> copy(
            selection: SelectionState<ID>,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) = Action.Item(
            icon = Icons.Default.CopyAll.toIconComposable(),
            text = stringResource(Res.string.menu_copy),
            enabled = enabled && selection.isSomethingSelected(),
            onClick = onClick,
        )

        @Composable
        fun <ID : Comparable<ID>> duplicate(
            selection: SelectionState<ID>,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) = Action.Item(
            icon = Icons.Default.ContentCopy.toIconComposable(),
            text = stringResource(Res.string.menu_duplicate),
            enabled = enabled && selection.isSomethingSelected(),
            onClick = onClick,
        )

        @Composable
        fun <ID : Comparable<ID>> cut(
            selection: SelectionState<ID>,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) = Action.Item(
            icon = Icons.Default.ContentCut.toIconComposable(),
            text = stringResource(Res.string.menu_cut),
            enabled = enabled && selection.isSomethingSelected(),
            onClick = onClick,
        )
    }

    /**
     * Every subtype implements both renderings, so one list of actions can fill a toolbar or a
     * menu.
     */
    @Stable
    sealed class Action {

        @Stable
        class Item(
            val icon: @Composable (description: String?, modifier: Modifier, tint: Color) -> Unit,
            val text: String,
            val enabled: Boolean = true,
            val onClick: () -> Unit
        ) : Action() {
            @Composable
            override fun IconButton() {
                // The label text is shown as the button's tooltip.
                MyTooltipBox(text) {
                    MyIconButton(
                        icon = icon,
                        enabled = enabled,
                        onClick = onClick
                    )
                }
            }

            /**
             * The label is wrapped in a Text composable, because the scope's MenuItem takes
             * composable content rather than a plain string.
             */
            @Composable
            override fun MenuItem(scope: MenuScope) = scope.MenuItem(
                { Text(text) },
                icon = icon,
                enabled = enabled,
                onClick = onClick
            )
        }

        @Stable
        class Separator(val text: String) : Action() {
            @Composable
            override fun IconButton() {
                // In a row of buttons the separator is drawn as a vertical divider and its text is
                // not shown.
                VerticalDivider()
            }

            @Composable
            override fun MenuItem(scope: MenuScope) {
                scope.MenuSeparator(text)
            }
        }

        @Stable
        class Menu(
            val icon: @Composable (description: String?, modifier: Modifier, tint: Color) -> Unit,
            val text: String,
            val enabled: Boolean = true,
            val subItems: List<Action>
        ) : Action() {
            @Composable
            override fun IconButton() {
                // The menu state is remembered here, so each Menu button keeps its own open or
                // closed state across recompositions.
                val menu = rememberMenuState()
                MyTooltipBox(text) {
                    Box {
                        MyIconButton(
                            icon = icon,
                            enabled = enabled,
                            onClick = remember(menu) { { menu.show() } }
                        )

                        PopupMenu(menu) {
                            // Each sub-item is rendered as a menu entry with the popup's scope, so
                            // a nested Menu appears as a submenu rather than as another button.
                            subItems.forEach { it.MenuItem(this) }
                        }
                    }
                }
            }

            @Composable
            override fun MenuItem(scope: MenuScope) = scope.MenuSubMenu(
                text,
                icon = icon,
                enabled = enabled
            ) {
                // Inside an existing menu the sub-items are added to the submenu's scope in the
                // same way, so nesting can go to any depth.
                subItems.forEach { it.MenuItem(this) }
            }
        }

        /**
         * Renders the action as a toolbar-style control.
         */
        @Composable
        abstract fun IconButton()

        /**
         * Renders the action as an entry of the given menu scope.
         */
        @Composable
        abstract fun MenuItem(scope: MenuScope)
    }
}
