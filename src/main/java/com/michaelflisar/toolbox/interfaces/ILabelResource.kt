/*
 * Backs the label with a string resource, so implementers declare the resource and the default
 * composable resolves it to text.
 */
package com.michaelflisar.toolbox.interfaces

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

interface ILabelResource : ILabel {
    val label: StringResource

    @Composable
    override fun label(): String {
        return stringResource(resource = label)
    }
}
