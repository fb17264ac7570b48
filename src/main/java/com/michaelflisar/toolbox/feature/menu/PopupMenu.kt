/*
 * Shows a Material dropdown popup only while the menu state is visible, with menu locals taken
 * from the state and setup. Each layout writes the popup's rounded screen position back into the
 * state, and a dismiss request hides the state.
 */
package com.michaelflisar.toolbox.feature.menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.unit.round

@Composable
fun PopupMenu(
    state: MenuState,
    modifier: Modifier = Modifier,
    setup: MenuSetup = rememberMenuSetup(),
    content: @Composable MenuScope.() -> Unit
) {
    // When hidden, nothing here is composed, so the dropdown leaves composition instead of
    // collapsing.
    if (!state.visible)
        return

    ProvideMenuLocals(
        state = state,
        setup = setup,
        -1
    ) {
        // `expanded` can stay fixed at true because the early return above already handles
        // visibility.
        DropdownMenu(
            // track the popup's screen position in the menu state
            modifier = modifier
                .onGloballyPositioned {
                    state.offset.value = it.positionOnScreen().round()
                },
            expanded = true,
            offset = setup.offset,
            shape = MaterialTheme.shapes.small,
            onDismissRequest = {
                state.hide()
            }
        ) {
            ProvideUpdatedMenuLocals(
                paddings = emptyList(), // no child padding in popups
                0
            ) {
                // `remember` keeps one scope instance across recompositions of this popup.
                remember { MenuScopeInstance() }.content()
            }
        }
    }
}
