/*
 * Builds StringResource handles for the library's strings. Each getter makes a new handle that
 * names one key and the byte range its entry takes in a single compiled resource file. The
 * file-wide opt-in is needed because ResourceItem and this StringResource constructor are marked
 * as internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package com.michaelflisar.toolbox.core.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The library's string resources. Each one is a line of the resource file below, found by the
 * offset of its first byte and its length.
 */
object Res {
    /**
     * Empty holder object; the string getters below are extension properties on it.
     */
    object string
}

private const val STRINGS = "composeResources/com.michaelflisar.toolbox.core.resources/values/strings.commonMain.cvr"

/**
 * Offsets are contiguous with one byte between entries: menu_copy covers bytes 0 to 24, so
 * menu_cut starts at 0 + 25 + 1 = 26. Resizing any entry shifts every later offset.
 */
private fun string(key: String, offset: Long, size: Long) =
    StringResource("string:$key", key, setOf(ResourceItem(setOf(), STRINGS, offset, size)))

val Res.string.menu_copy: StringResource get() = string("menu_copy", 0, 25)
val Res.string.menu_cut: StringResource get() = string("menu_cut", 26, 20)
val Res.string.menu_delete: StringResource get() = string("menu_delete", 47, 27)
val Res.string.menu_deselect_all: StringResource get() = string("menu_deselect_all", 75, 41)
val Res.string.menu_duplicate: StringResource get() = string("menu_duplicate", 117, 34)
val Res.string.menu_invert_selection: StringResource get() = string("menu_invert_selection", 152, 53)
val Res.string.menu_move: StringResource get() = string("menu_move", 206, 25)
val Res.string.menu_region_selection: StringResource get() = string("menu_region_selection", 232, 41)
val Res.string.menu_select_all: StringResource get() = string("menu_select_all", 274, 39)
