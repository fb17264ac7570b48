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
 * The empty body renders nothing.
 */
internal object ComposableSingletonsMyChipKt {
  // Start of properties and functions

  var lambda2009210370: @Composable () -> Unit = @Composable {
  }
}

/**
 * These properties are var, so assigning one replaces what every later reader of it renders.
 */
internal object ComposableSingletonsMyDropdownKt {
  // Start of properties and functions

  var lambdaNeg207240822: @Composable () -> Unit = @Composable {
  }

  var lambda1745433667: @Composable () -> Unit = @Composable {
  }

  /**
   * The Any? argument is dropped, so the rendered header depends only on modifier, title, text and
   * the two colors. All four of these lambdas render the same way.
   */
  var lambda369359636: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var lambda1955635280: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var lambdaNeg1703821062: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  var lambda1094472315: @Composable (Modifier, Any?, String, String, Color, Color) -> Unit =
      @Composable { modifier, _, title, text, titleColor, textColor ->
    MyDropdownDefaults.Content(modifier, title, text, titleColor, textColor)
  }

  /**
   * The Any? argument is dropped, so each row renders only from its text and selected flag. All
   * four of these lambdas render the same way.
   */
  var lambdaNeg923759427: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var lambda1918513266: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var lambda1144631367: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }

  var lambdaNeg55341277: @Composable (Any?, String, Boolean) -> Unit = @Composable { _, text, selected ->
    MyDropdownDefaults.DropdownContent(text, selected)
  }
}

internal object ComposableSingletonsMyLabeledInformationKt {
  // Start of properties and functions

  var lambda1173475523: @Composable () -> Unit = @Composable {
  }

  var lambdaNeg2101668790: @Composable () -> Unit = @Composable {
  }
}

internal object ComposableSingletonsMyThemeSwitcherKt {
  // Start of properties and functions

  var lambda2047529523: @Composable () -> Unit = @Composable {
    // A null contentDescription makes accessibility services treat the icon as decorative, so it
    // is not announced.
    Icon(imageVector = Icons.Default.PhoneAndroid, contentDescription = null)
  }

  var lambda842497612: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.DarkMode, contentDescription = null)
  }

  var lambdaNeg931475624: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.LightMode, contentDescription = null)
  }
}
