/*
 * Draws the text parts of a dropdown from the current MaterialTheme: a header with a small
 * label-style title over body-style text, each in a colour the caller gives, and an entry row
 * whose selected flag shows three ways, as primary colour, bold weight and the selected semantics
 * property that tests and accessibility read.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight

object MyDropdownDefaults {

    /**
     * The header of a dropdown: its title above its text, each in its colour.
     */
    @Composable
    fun Content(
        modifier: Modifier,
        title: String,
        text: String,
        titleColor: Color,
        textColor: Color
    ) = Column(modifier = modifier) {
        // The colours passed in take precedence over the colours of the typography styles, because
        // an explicit color argument to Text overrides the style's colour.
        Text(text = title, color = titleColor, style = MaterialTheme.typography.labelSmall)
        Text(text = text, color = textColor, style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * One row of a dropdown; a selected row is bold and in the primary colour.
     */
    @Composable
    fun DropdownContent(text: String, selected: Boolean) = Text(
        text = text,
        modifier = Modifier.semantics { this.selected = selected },
        color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
        fontWeight = if (selected) FontWeight.Bold else null
    )
}
