/*
 * Builds the styles an icon button can be drawn in. Each factory captures a shape and colours,
 * plus a border for the outlined one, when it is called, and returns a Style whose Button passes
 * click, modifier, enabled state, interaction source and content on to the matching Material 3
 * icon button. The factories are composable, so their default colours come from the theme in
 * effect where they are called, not where the button later draws.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object MyIconButton {

    /**
     * The look of an icon button: it draws the Material 3 button of its kind around the content.
     */
    fun interface Style {
        /**
         * An implementation gets everything except the look from its caller and chooses only which
         * Material 3 container wraps the content.
         */
        @Composable
        fun Button(
            onClick: () -> Unit,
            modifier: Modifier,
            enabled: Boolean,
            interactionSource: MutableInteractionSource?,
            content: @Composable () -> Unit
        )
    }
}

object MyIconButtonDefaults {

    @Composable
    fun styleDefault(
        shape: Shape = IconButtonDefaults.standardShape,
        colors: IconButtonColors = IconButtonDefaults.iconButtonColors()
    ) = MyIconButton.Style { onClick, modifier, enabled, interactionSource, content ->
        IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)
    }

    /**
     * The default border is computed once, for the enabled state; the enabled flag that Button
     * later receives does not change which border is passed.
     */
    @Composable
    fun styleOutlined(
        shape: Shape = IconButtonDefaults.outlinedShape,
        colors: IconButtonColors = IconButtonDefaults.outlinedIconButtonColors(),
        border: BorderStroke? = IconButtonDefaults.outlinedIconButtonBorder(true)
    ) = MyIconButton.Style { onClick, modifier, enabled, interactionSource, content ->
        OutlinedIconButton(onClick, modifier, enabled, shape, colors, border, interactionSource, content)
    }

    /**
     * Filled and filled tonal both use the filled shape and differ only in their default colours.
     */
    @Composable
    fun styleFilled(
        shape: Shape = IconButtonDefaults.filledShape,
        colors: IconButtonColors = IconButtonDefaults.filledIconButtonColors()
    ) = MyIconButton.Style { onClick, modifier, enabled, interactionSource, content ->
        FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content)
    }

    @Composable
    fun styleFilledTonal(
        shape: Shape = IconButtonDefaults.filledShape,
        colors: IconButtonColors = IconButtonDefaults.filledTonalIconButtonColors()
    ) = MyIconButton.Style { onClick, modifier, enabled, interactionSource, content ->
        FilledTonalIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content)
    }
}
