/*
 * Provides the public icon button overloads, each of which only turns its shape, colors and
 * optional border into a MyIconButton.Style from MyIconButtonDefaults and hands off to one of two
 * private MyIconButton functions. Those private functions take the style as an argument, and each
 * public overload calls them with a named `style`, which is how the calls resolve to them and not
 * to a public overload. One path renders caller-supplied content. The other wraps an icon lambda
 * in a padded Icon. Both end in `style.Button`, so the style decides which button is drawn.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.michaelflisar.toolbox.extensions.Icon

/**
 * Content-based overload: `onClick` comes first and `content` is the trailing lambda. This
 * overload has no `shape` parameter.
 */
@Composable
fun MyIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    content: @Composable () -> Unit
){
    // Only `colors` is passed to styleDefault by name, so the shape is whatever styleDefault uses
    // by default.
    MyIconButton(
        onClick = onClick,
        modifier = modifier,
        style = MyIconButtonDefaults.styleDefault(colors = colors),
        enabled = enabled,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * The border may be null. It is forwarded as given, together with the shape and colors, into
 * styleOutlined.
 */
@Composable
fun MyOutlinedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.outlinedShape,
    colors: IconButtonColors = IconButtonDefaults.outlinedIconButtonColors(),
    border: BorderStroke? = IconButtonDefaults.outlinedIconButtonBorder(true),
    content: @Composable () -> Unit
){
    // The shape, colors and border are passed positionally, so their order must match
    // styleOutlined's parameter order.
    MyIconButton(
        onClick = onClick,
        modifier = modifier,
        style = MyIconButtonDefaults.styleOutlined(shape, colors, border),
        enabled = enabled,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Filled and filled-tonal both default to `IconButtonDefaults.filledShape`. They differ only in
 * their color defaults and in which style factory they call.
 */
@Composable
fun MyFilledIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.filledShape,
    colors: IconButtonColors = IconButtonDefaults.filledIconButtonColors(),
    content: @Composable () -> Unit
){
    MyIconButton(
        onClick = onClick,
        modifier = modifier,
        style = MyIconButtonDefaults.styleFilled(shape, colors),
        enabled = enabled,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Same shape as the content-based MyFilledIconButton. The tonal color defaults and
 * styleFilledTonal pick the variant.
 */
@Composable
fun MyFilledTonalIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.filledShape,
    colors: IconButtonColors = IconButtonDefaults.filledTonalIconButtonColors(),
    content: @Composable () -> Unit
){
    MyIconButton(
        onClick = onClick,
        modifier = modifier,
        style = MyIconButtonDefaults.styleFilledTonal(shape, colors),
        enabled = enabled,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Icon-based overload: `icon` comes first and `onClick` is last, so a trailing lambda at the call
 * site becomes the click handler. The icon lambda receives a description, a modifier and a tint.
 */
@Composable
fun MyIconButton(
    icon: @Composable ( (description: String, modifier: Modifier, tint: Color) -> Unit),
    modifier: Modifier = Modifier,
    iconPaddingValues: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.standardShape,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    onClick: () -> Unit
){
    // Unlike the content-based MyIconButton, this one forwards an explicit shape to styleDefault.
    // `iconPaddingValues` travels separately to the private overload.
    MyIconButton(
        icon = icon,
        modifier = modifier,
        style = MyIconButtonDefaults.styleDefault(shape, colors),
        iconPaddingValues = iconPaddingValues,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * The outlined icon variant adds `border` and passes it on to styleOutlined with the shape and
 * colors.
 */
@Composable
fun MyOutlinedIconButton(
    icon: @Composable ( (description: String, modifier: Modifier, tint: Color) -> Unit),
    modifier: Modifier = Modifier,
    iconPaddingValues: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.outlinedShape,
    colors: IconButtonColors = IconButtonDefaults.outlinedIconButtonColors(),
    border: BorderStroke? = IconButtonDefaults.outlinedIconButtonBorder(true),
    onClick: () -> Unit
){
    MyIconButton(
        icon = icon,
        modifier = modifier,
        style = MyIconButtonDefaults.styleOutlined(shape, colors, border),
        iconPaddingValues = iconPaddingValues,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * For example, calling this with only `icon` and `onClick` builds `styleFilled(filledShape,
 * filledIconButtonColors())` and ends in `style.Button` with padding of zero.
 */
@Composable
fun MyFilledIconButton(
    icon: @Composable ( (description: String, modifier: Modifier, tint: Color) -> Unit),
    modifier: Modifier = Modifier,
    iconPaddingValues: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.filledShape,
    colors: IconButtonColors = IconButtonDefaults.filledIconButtonColors(),
    onClick: () -> Unit
){
    MyIconButton(
        icon = icon,
        modifier = modifier,
        style = MyIconButtonDefaults.styleFilled(shape, colors),
        iconPaddingValues = iconPaddingValues,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * The tonal icon variant mirrors MyFilledIconButton apart from its colors and the styleFilledTonal
 * factory.
 */
@Composable
fun MyFilledTonalIconButton(
    icon: @Composable ( (description: String, modifier: Modifier, tint: Color) -> Unit),
    modifier: Modifier = Modifier,
    iconPaddingValues: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.filledShape,
    colors: IconButtonColors = IconButtonDefaults.filledTonalIconButtonColors(),
    onClick: () -> Unit
){
    MyIconButton(
        icon = icon,
        modifier = modifier,
        style = MyIconButtonDefaults.styleFilledTonal(shape, colors),
        iconPaddingValues = iconPaddingValues,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * Shared sink for the content-based overloads. Its defaults only apply if it is called without a
 * `style`.
 */
@Composable
private fun MyIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: MyIconButton.Style = MyIconButtonDefaults.styleDefault(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
){
    // The button is drawn by the style object, so shape, colors and border take effect inside
    // Button.
    style.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * Shared sink for the icon-based overloads. It converts the icon lambda into button content.
 */
@Composable
private fun MyIconButton(
    icon: @Composable ( (description: String, modifier: Modifier, tint: Color) -> Unit),
    modifier: Modifier = Modifier,
    style: MyIconButton.Style = MyIconButtonDefaults.styleDefault(),
    iconPaddingValues: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
){
    // The padding goes on a fresh Modifier given to Icon, not on the caller's `modifier`, so it
    // insets the icon inside the button without changing the button's own size or placement.
    style.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        content = {Icon(icon, modifier = Modifier.padding(iconPaddingValues))}
    )
}
