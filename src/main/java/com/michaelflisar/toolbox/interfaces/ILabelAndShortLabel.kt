/*
 * Adds a shorter display text alongside the full label, also resolved during composition.
 */
package com.michaelflisar.toolbox.interfaces

import androidx.compose.runtime.Composable

interface ILabelAndShortLabel : ILabel {
    @Composable
    fun labelShort(): String
}
