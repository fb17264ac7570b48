/*
 * Models a dropdown button's behaviour as data: a Dropdown type carries the entries to list and an
 * optional expanded state, and a Click type carries only the action to run.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.runtime.MutableState

object MyDropdownButton {

    /**
     * One entry of a dropdown: its text and what a click on it does.
     */
    class Entry(val text: String, val onClick: () -> Unit)

    /**
     * What a dropdown button does: open a list of entries, or run a click.
     */
    sealed class Type {
        class Dropdown(val expanded: MutableState<Boolean>?, val items: List<Entry>) : Type()
        class Click(val onClick: () -> Unit) : Type()
    }
}
