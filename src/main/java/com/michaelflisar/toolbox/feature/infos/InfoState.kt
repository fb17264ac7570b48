/*
 * Holds the info log as an ordered list of entries that callers only append to. Reading list
 * returns a fresh copy each time, so a list already read never changes when more entries are added
 * later.
 */
package com.michaelflisar.toolbox.feature.infos

import androidx.compose.ui.graphics.Color

/**
 * An entry of the info log: a title or text line, or a marker that indents the lines below it one
 * step further ([InsetPlus]) or back ([InsetMinus]).
 */
sealed class Info {
    class Title(val text: String, val subText: String = "", val color: Color = Color.Unspecified) : Info()
    class Text(val text: String, val subText: String = "", val color: Color = Color.Unspecified) : Info()
    object InsetPlus : Info()
    object InsetMinus : Info()
}

/**
 * The entries of an info log, in the order they were added.
 */
class InfoState(private val infos: MutableList<Info>) {
    /**
     * A new copy on every read; size() counts entries without copying.
     */
    val list: List<Info>
        get() = infos.toList()

    fun size() = infos.size

    fun add(info: Info) {
        infos.add(info)
    }
}
