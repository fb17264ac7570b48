/*
 * Holds the state of a popup menu and hands it to the entries through composition locals. The
 * visible flag is Compose state that only show and hide can change, so both recompose its readers.
 * The menu's owner must wrap its entries in ProvideMenuLocals, because the state and setup locals
 * throw when read without a provider. ProvideUpdatedMenuLocals then overrides only the level and
 * paddings for nested menus.
 */
package com.michaelflisar.toolbox.feature.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset

/**
 * Whether a popup menu is shown, and where on the screen it was placed last.
 */
class MenuState {
    var visible by mutableStateOf(false)
        private set
    /**
     * A separate state that callers write directly; show and hide never touch it.
     */
    val offset: MutableState<IntOffset> = mutableStateOf(IntOffset.Zero)

    fun show() {
        visible = true
    }

    fun hide() {
        visible = false
    }
}

/**
 * Remembered without keys, so one MenuState lasts as long as the caller's place in the
 * composition.
 */
@Composable
fun rememberMenuState() = remember { MenuState() }

/**
 * How a popup menu is placed: [offset] shifts it from its anchor.
 */
class MenuSetup(val offset: DpOffset)

/**
 * Keyed on offset: a different offset creates a new setup, while an equal one keeps the old
 * instance.
 */
@Composable
fun rememberMenuSetup(offset: DpOffset = DpOffset.Zero) = remember(offset) { MenuSetup(offset) }

internal val LocalMenuState = compositionLocalOf<MenuState> { error("no menu state provided") }
internal val LocalMenuSetup = compositionLocalOf<MenuSetup> { error("no menu setup provided") }
/**
 * Level 0 and no paddings are the defaults for a top-level menu when no provider sets them.
 */
internal val LocalMenuLevel = compositionLocalOf { 0 }
internal val LocalMenuPaddings = compositionLocalOf { emptyList<Dp>() }

/**
 * Hands the menu's state, setup and level down to its entries, so that an entry can close the menu.
 */
@Composable
fun ProvideMenuLocals(
    state: MenuState,
    setup: MenuSetup,
    level: Int,
    content: @Composable () -> Unit
) = CompositionLocalProvider(
    LocalMenuState provides state,
    LocalMenuSetup provides setup,
    LocalMenuLevel provides level,
    content = content
)

/**
 * Hands the level of a (sub) menu's entries and the start paddings they are indented by down to them.
 */
@Composable
fun ProvideUpdatedMenuLocals(
    paddings: List<Dp>,
    level: Int,
    content: @Composable () -> Unit
) = CompositionLocalProvider(
    LocalMenuPaddings provides paddings,
    LocalMenuLevel provides level,
    content = content
)
