/*
 * Checks the toolbox's Compose components in a test host: icon buttons of each style, pager tabs,
 * image loading, scrollbar room in a lazy row, dropdown parts and types, theme icons, colour
 * shades and string labels. Each test sets its content through one compose rule, then finds nodes
 * by text or test tag and asserts on clicks, semantics, bounds or captured pixels. The pixel
 * checks sample captured images, so they need the components to actually draw, not only compose.
 */
package com.michaelflisar.toolbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.components.ComposableSingletonsMyDropdownKt
import com.michaelflisar.toolbox.components.ComposableSingletonsMyThemeSwitcherKt
import com.michaelflisar.toolbox.components.MyDropdownButton
import com.michaelflisar.toolbox.components.MyDropdownButtonDefaults
import com.michaelflisar.toolbox.components.MyFilledIconButton
import com.michaelflisar.toolbox.components.MyFilledTonalIconButton
import com.michaelflisar.toolbox.components.MyIconButton
import com.michaelflisar.toolbox.components.MyOutlinedIconButton
import com.michaelflisar.toolbox.components.MyPager
import com.michaelflisar.toolbox.core.resources.Res
import com.michaelflisar.toolbox.core.resources.menu_copy
import com.michaelflisar.toolbox.core.resources.menu_cut
import com.michaelflisar.toolbox.extensions.toIconComposable
import com.michaelflisar.toolbox.interfaces.ILabelAndShortLabelResource
import com.michaelflisar.toolbox.ui.MyImage
import com.michaelflisar.toolbox.ui.MyScrollableLazyRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class ComponentsTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh rule and
     * composes from scratch.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun iconButtonsOfEachStyleAndOverloadRunTheirClick() {
        // Records click order, so the expected list also checks that no handler ran twice or out
        // of turn.
        val clicks = mutableListOf<String>()
        val icon = Icons.Default.Add.toIconComposable()
        rule.setContent {
            Column {
                MyIconButton(onClick = { clicks += "c0" }) { Text("c0") }
                MyOutlinedIconButton(onClick = { clicks += "c1" }) { Text("c1") }
                MyFilledIconButton(onClick = { clicks += "c2" }) { Text("c2") }
                MyFilledTonalIconButton(onClick = { clicks += "c3" }) { Text("c3") }
                MyFilledIconButton(onClick = { clicks += "off" }, enabled = false) { Text("off") }
                // Test tags are used here because the icon overloads show no text to find the node
                // by.
                MyIconButton(icon, Modifier.testTag("i0")) { clicks += "i0" }
                MyOutlinedIconButton(icon, Modifier.testTag("i1")) { clicks += "i1" }
                MyFilledIconButton(icon, Modifier.testTag("i2")) { clicks += "i2" }
                MyFilledTonalIconButton(icon, Modifier.testTag("i3")) { clicks += "i3" }
                MyIconButton(icon, Modifier.testTag("iOff"), enabled = false) { clicks += "iOff" }
            }
        }
        // Clicks go in list order and include the disabled buttons, whose handlers must add
        // nothing.
        listOf("c0", "c1", "c2", "c3", "off").forEach { rule.onNodeWithText(it).performClick() }
        listOf("i0", "i1", "i2", "i3", "iOff").forEach { rule.onNodeWithTag(it).performClick() }
        // Exactly eight entries: the two disabled buttons, off and iOff, are absent.
        assertEquals(listOf("c0", "c1", "c2", "c3", "i0", "i1", "i2", "i3"), clicks)
    }

    @Test
    fun clickOnATabShowsItsPage() {
        rule.setContent {
            // Each page shows "page N" for its index, so tab C leads to "page 2".
            MyPager(listOf("A", "B", "C"), tab = { Text("tab $it") }, Modifier.size(300.dp)) { Text("page $it") }
        }
        rule.onNodeWithText("page 0").assertIsDisplayed()
        rule.onNodeWithText("tab C").performClick()
        rule.onNodeWithText("page 2").assertIsDisplayed()
    }

    @Test
    fun imageIsDecodedFromFileAndFromBytes() {
        // A temporary PNG that is deleted when the JVM exits.
        val file = File.createTempFile("image", ".png").apply { deleteOnExit() }
        // A solid red 4×4 image, so any sampled pixel, including the centre after scaling to 20
        // dp, is red.
        val png = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB)
        png.graphics.apply { color = java.awt.Color.RED; fillRect(0, 0, 4, 4) }
        // The file is written before setContent, so both loaders find it complete.
        ImageIO.write(png, "png", file)
        rule.setContent {
            Column {
                MyImage(file, Modifier.size(20.dp).testTag("file"))
                MyImage({ file.readBytes() }, Modifier.size(20.dp).testTag("bytes"))
            }
        }
        for (tag in listOf("file", "bytes")) {
            val pixels = rule.onNodeWithTag(tag).captureToImage().toPixelMap()
            // Samples the centre pixel and compares it with Color.Red exactly.
            assertEquals(Color.Red, pixels[pixels.width / 2, pixels.height / 2])
        }
    }

    @Test
    fun lazyRowLeavesRoomForItsScrollbarBelowTheItems() {
        rule.setContent {
            MyScrollableLazyRow(Modifier.width(200.dp).testTag("row")) {
                items(30) { Text("item $it") }
            }
        }
        // Ensures the first item is composed before its bounds are read.
        rule.onNodeWithText("item 0").assertIsDisplayed()
        val row = rule.onNodeWithTag("row").fetchSemanticsNode().boundsInRoot
        val item = rule.onNodeWithText("item 0").fetchSemanticsNode().boundsInRoot
        // The strip height in pixels at the test density; for example, 12 dp at density 1 is 12
        // px, so the item's bottom must lie at least 12 px above the row's bottom.
        val scrollbarStrip = with(rule.density) { MaterialTheme.scrollbar.paddingForScrollbar.toPx() }
        assertTrue(item.bottom <= row.bottom - scrollbarStrip)
    }

    @Test
    fun dropdownDefaultsRenderHeaderAndRowsAndBuildTheTypes() {
        var clicked = false
        // lateinit because the types are built inside composition; they are read only after
        // setContent has composed.
        lateinit var dropdown: MyDropdownButton.Type
        lateinit var click: MyDropdownButton.Type
        val items = listOf(MyDropdownButton.Entry("one") {})
        rule.setContent {
            dropdown = MyDropdownButtonDefaults.typeDropdown(items)
            click = MyDropdownButtonDefaults.typeClick { clicked = true }
            Column {
                ComposableSingletonsMyDropdownKt.headerContent1(Modifier, null, "Title", "Text", Color.Red, Color.Blue)
                ComposableSingletonsMyDropdownKt.rowContent1(null, "Chosen", true)
                ComposableSingletonsMyDropdownKt.rowContent2(null, "Other", false)
            }
        }
        rule.onNodeWithText("Title").assertIsDisplayed()
        rule.onNodeWithText("Text").assertIsDisplayed()
        // The selected state is read from semantics, not from colour or weight.
        rule.onNodeWithText("Chosen").assertIsSelected()
        rule.onNodeWithText("Other").assertIsNotSelected()
        // The list handed in must come back as the type's items, compared with equals.
        assertEquals(items, (dropdown as MyDropdownButton.Type.Dropdown).items)
        (click as MyDropdownButton.Type.Click).onClick()
        assertTrue(clicked)
    }

    @Test
    fun themeSwitcherLambdasDrawTheirIcons() {
        rule.setContent {
            Column {
                Box(Modifier.testTag("phone")) { ComposableSingletonsMyThemeSwitcherKt.iconSystemTheme() }
                Box(Modifier.testTag("dark")) { ComposableSingletonsMyThemeSwitcherKt.iconDarkTheme() }
                Box(Modifier.testTag("light")) { ComposableSingletonsMyThemeSwitcherKt.iconLightTheme() }
            }
        }
        for (tag in listOf("phone", "dark", "light")) {
            val pixels = rule.onNodeWithTag(tag).captureToImage().toPixelMap()
            // A tag passes when some pixel has alpha above 0.5 and luminance below 0.5, so a blank
            // or all-light capture fails.
            val drawn = (0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y].let { it.alpha > 0.5f && it.luminance() < 0.5f } } }
            assertTrue(tag, drawn)
        }
    }

    @Test
    fun eachThemeColourHasADarkerWeakAndALighterStrongShade() {
        val colors = listOf(MattColors.Yellow, MattColors.Green, MattColors.Blue, MattColors.Violet, MattColors.Red, MattColors.Orange)
        for (color in colors) {
            // Luminance orders the shades: weak lies below main and strong above it, for all six
            // colours.
            assertTrue(color.darkWeak.luminance() < color.darkMain.luminance())
            assertTrue(color.darkStrong.luminance() > color.darkMain.luminance())
        }
    }

    @Test
    fun labelsReadTheirStringResources() {
        // An anonymous label using the copy and cut strings, read through label() and labelShort()
        // during composition.
        val label = object : ILabelAndShortLabelResource {
            override val label = Res.string.menu_copy
            override val labelShort = Res.string.menu_cut
        }
        rule.setContent {
            Column {
                Text(label.label())
                Text(label.labelShort())
            }
        }
        // Passing requires each resource to resolve to exactly these words.
        rule.onNodeWithText("Copy").assertIsDisplayed()
        rule.onNodeWithText("Cut").assertIsDisplayed()
    }
}
