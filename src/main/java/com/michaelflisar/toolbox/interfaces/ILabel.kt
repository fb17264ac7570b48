/*
 * Lets a type supply its display text, resolved while composing.
 */
package com.michaelflisar.toolbox.interfaces

import androidx.compose.runtime.Composable

interface ILabel {
    @Composable
    fun label(): String
}
