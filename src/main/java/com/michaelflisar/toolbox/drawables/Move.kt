// Placeholder art for the "move" icon, whose drawing is missing: one solid diamond.
package com.michaelflisar.toolbox.drawables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A 24 dp icon on a 24-unit viewport, so one path unit is one dp at the default size.
 */
val Move: ImageVector = ImageVector.Builder(
    name = "Move",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).path(fill = SolidColor(Color.Black)) {
    // These four points are the edge midpoints inset by 2 units, so they trace a diamond centred
    // at (12, 12); close joins the last point back to the first.
    moveTo(12f, 2f)
    lineTo(22f, 12f)
    lineTo(12f, 22f)
    lineTo(2f, 12f)
    close()
}.build()
