/*
 * Combines both label contracts so that implementers only declare two string resources, and each
 * text is looked up from its resource when composed.
 */
package com.michaelflisar.toolbox.interfaces

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

interface ILabelAndShortLabelResource : ILabelAndShortLabel, ILabelResource {
    val labelShort: StringResource

    @Composable
    override fun labelShort(): String {
        return stringResource(labelShort)
    }
}
