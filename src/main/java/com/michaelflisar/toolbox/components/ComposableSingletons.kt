/*
 * Holds reusable composable lambdas as mutable properties of internal singleton objects, grouped
 * per component. Some draw nothing. The dropdown ones ignore their Any? item argument and forward
 * text, colors and the selection flag to MyDropdownDefaults. The theme switcher ones each draw one
 * Material icon. Because each property is a var, reassigning one changes what every later reader
 * of that property gets.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Invoking this lambda composes nothing, so it can fill a content slot that must stay empty.
 */
internal object ComposableSingletonsMyChipKt {
  var emptyContent: @Composable () -> Unit = @Composable {
  }
}

/**
 * The four header lambdas share one body, as do the four row lambdas, so the numbered variants
 * render identically until one is reassigned.
 */
internal object ComposableSingletonsMyDropdownKt {
  var emptyContent1: @Composable () -> Unit = @Composable {
  }

  var emptyContent2: @Composable () -> Unit = @Composable {
  }

  /**
   * The Any? argument is dropped. Only modifier, title, text and the two colors reach
   * MyDropdownDefaults.Content, in that order.
   */
  var headerContent1: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var headerContent2: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var headerContent3: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var headerContent4: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  /**
   * Because the first argument is ignored, two rows with equal text and selected flag look the
   * same whatever their item is.
   */
  var rowContent1: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var rowContent2: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var rowContent3: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var rowContent4: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }
}

internal object ComposableSingletonsMyLabeledInformationKt {
  var emptyContent1: @Composable () -> Unit = @Composable {
  }

  var emptyContent2: @Composable () -> Unit = @Composable {
  }
}

/**
 * Each icon passes a null contentDescription, so accessibility services get no label from the icon
 * itself.
 */
internal object ComposableSingletonsMyThemeSwitcherKt {
  var iconSystemTheme: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.PhoneAndroid, contentDescription = null)
  }

  var iconDarkTheme: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.DarkMode, contentDescription = null)
  }

  var iconLightTheme: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.LightMode, contentDescription = null)
  }
}
