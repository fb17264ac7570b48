/*
 * Runs a desktop demo window. A pager with three pages shows the toolbox's buttons and swipe rows,
 * a multi-selection menu, and images, theme icons and colours, and a side panel lists what those
 * pages report. Pages report through callbacks that add entries to the info list remembered at the
 * window's top, so entries stay listed when the page changes. The image path comes from the first
 * program argument, or otherwise from a fixed path relative to the working directory.
 */
package com.michaelflisar.toolbox.example

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.michaelflisar.toolbox.MattColors
import com.michaelflisar.toolbox.components.ComposableSingletonsMyDropdownKt
import com.michaelflisar.toolbox.components.ComposableSingletonsMyThemeSwitcherKt
import com.michaelflisar.toolbox.components.MyColumn
import com.michaelflisar.toolbox.components.MyFilledIconButton
import com.michaelflisar.toolbox.components.MyFilledTonalIconButton
import com.michaelflisar.toolbox.components.MyIconButton
import com.michaelflisar.toolbox.components.MyOutlinedIconButton
import com.michaelflisar.toolbox.components.MyPager
import com.michaelflisar.toolbox.core.resources.Res
import com.michaelflisar.toolbox.core.resources.menu_select_all
import com.michaelflisar.toolbox.core.resources.menu_deselect_all
import com.michaelflisar.toolbox.extensions.toIconComposable
import com.michaelflisar.toolbox.feature.infos.Info
import com.michaelflisar.toolbox.feature.infos.Infos
import com.michaelflisar.toolbox.feature.infos.rememberInfos
import com.michaelflisar.toolbox.feature.menu.MultiSelectionMenu.Action
import com.michaelflisar.toolbox.feature.menu.MultiSelectionMenu.Actions
import com.michaelflisar.toolbox.feature.selection.rememberSelectionState
import com.michaelflisar.toolbox.feature.swipe.SwipeAction
import com.michaelflisar.toolbox.feature.swipe.SwipeToActionBox
import com.michaelflisar.toolbox.interfaces.ILabelAndShortLabelResource
import com.michaelflisar.toolbox.ui.MyImage
import com.michaelflisar.toolbox.ui.MyScrollableLazyRow
import java.io.File

/**
 * The label and short label point at the select-all and deselect-all strings, which the third page
 * prints side by side.
 */
private object SelectLabel : ILabelAndShortLabelResource {
    override val label = Res.string.menu_select_all
    override val labelShort = Res.string.menu_deselect_all
}

fun main(args: Array<String>) = application {
    // A relative path resolves against the working directory, so without an argument the demo must
    // be started where that path exists.
    val imageFile = File(args.getOrNull(0) ?: "src/main/resources/placeholder.png")
    Window(onCloseRequest = ::exitApplication, title = "Toolbox example") {
        MaterialTheme {
            Surface {
                // Remembered above the pager, so entries added from any page outlive a page
                // switch.
                val infos = rememberInfos()
                Row(Modifier.fillMaxSize().padding(8.dp)) {
                    // Pages are indexed 0 to 2 in the order of these titles. The when below maps
                    // each index to its page, and else catches index 2.
                    MyPager(listOf("Buttons & swipe", "Selection", "Images & theme"), { Text(it) }, Modifier.weight(1f)) { page ->
                        MyColumn(Modifier.fillMaxSize().padding(8.dp)) {
                            when (page) {
                                // The button page reports plain strings, which are wrapped into
                                // text entries here. The selection page builds its own Info
                                // entries.
                                0 -> ButtonsAndSwipe { infos.add(Info.Text(it)) }
                                1 -> Selection { infos.add(it) }
                                else -> ImagesAndTheme(imageFile)
                            }
                        }
                    }
                    // A fixed 260 dp log panel; the pager takes the remaining width through
                    // weight(1f).
                    Infos(Modifier.width(260.dp).fillMaxSize(), infos = infos)
                }
            }
        }
    }
}

/**
 * Shows each icon button style twice, once with text content and once with an icon lambda. All of
 * them share one click counter. Two swipe rows report their swipes through log.
 */
@Composable
private fun ButtonsAndSwipe(log: (String) -> Unit) {
    // Every enabled button increments this one counter; the disabled tonal button in the first row
    // is there to show the disabled look.
    var clicks by remember { mutableStateOf(0) }
    // No tint is given, so the lambda draws in whatever tint each button passes it.
    val icon = Icons.Default.Favorite.toIconComposable()
    Text("Clicks: $clicks")
    Row {
        MyIconButton(onClick = { clicks++ }) { Text("S") }
        MyOutlinedIconButton(onClick = { clicks++ }) { Text("O") }
        MyFilledIconButton(onClick = { clicks++ }) { Text("F") }
        MyFilledTonalIconButton(onClick = { clicks++ }, enabled = false) { Text("T") }
    }
    Row {
        MyIconButton(icon) { clicks++ }
        MyOutlinedIconButton(icon) { clicks++ }
        // Extra inner padding of 8 dp around the icon, for comparison with its neighbours.
        MyFilledIconButton(icon, iconPaddingValues = PaddingValues(8.dp)) { clicks++ }
        MyFilledTonalIconButton(icon) { clicks++ }
    }
    // Row 1 has an action on each side, and each action's success background is the dark main
    // shade of a theme colour.
    SwipeToActionBox(
        Modifier.fillMaxWidth(),
        swipeFromLeft = SwipeAction(Icons.Default.Archive, colorBackgroundSuccess = MattColors.Green.darkMain) { log("Row 1 swiped right") },
        swipeFromRight = SwipeAction(Icons.Default.Delete, colorBackgroundSuccess = MattColors.Red.darkMain) { log("Row 1 swiped left") },
    ) { Surface(Modifier.fillMaxWidth(), tonalElevation = 2.dp) { Text("Swipe me either way", Modifier.padding(16.dp)) } }
    // Row 2 reacts only to rightward swipes and sets finishBackAnimationBeforeCallback, as its log
    // text states.
    SwipeToActionBox(
        Modifier.fillMaxWidth(),
        swipeFromLeft = SwipeAction(Icons.Default.Archive, finishBackAnimationBeforeCallback = true) { log("Row 2 swiped right, after the back animation") },
    ) { Surface(Modifier.fillMaxWidth(), tonalElevation = 2.dp) { Text("Swipe me to the right", Modifier.padding(16.dp)) } }
}

/**
 * Builds a selection over ids 1 to 5 and a toolbar of multi-selection actions, then lists the
 * items so that a click on one toggles it.
 */
@Composable
private fun Selection(log: (Info) -> Unit) {
    // The selection state is keyed on this list, so a list with different contents would start an
    // empty selection.
    val ids = remember { listOf(1, 2, 3, 4, 5) }
    val selection = rememberSelectionState(ids)
    // Logs the action name with the selection sorted; for example, with ids 4 and 2 selected the
    // subtext is "ids [2, 4]".
    val logSelected: (String) -> Unit = { log(Info.Title(it, "ids ${selection.selected.sorted()}")) }
    // Order matters. Indices 0 to 4 are the region header, three selection actions and a region
    // divider; drop(5) and take(4) below slice this list by position.
    val actions = listOf(
        Actions.regionSelection(),
        Actions.selectAll(selection),
        Actions.deselectAll(selection),
        Actions.invertSelection(ids, selection),
        Actions.regionDivider(),
        Actions.delete(selection) { logSelected("Delete") },
        Actions.move(selection) { logSelected("Move") },
        Actions.copy(selection) { logSelected("Copy") },
        Actions.duplicate(selection) { logSelected("Duplicate") },
        Actions.cut(selection) { logSelected("Cut") },
    )
    // Height is set to the children's minimum intrinsic height, which gives children that fill the
    // height a bounded size.
    Row(Modifier.height(IntrinsicSize.Min)) {
        actions.forEach { it.IconButton() }
        // A nested menu with the five item actions, from delete to cut.
        val edit = Action.Menu(Icons.Default.Edit.toIconComposable(), "Edit", subItems = actions.drop(5))
        // An overflow menu with the four entries of take(4), followed by the nested Edit menu, so
        // one menu holds both plain entries and a sub menu.
        Action.Menu(Icons.Default.MoreVert.toIconComposable(), "All actions", subItems = actions.take(4) + edit).IconButton()
    }
    // Each click replaces the selection with one that adds or removes this id, based on the
    // selected flag read in this composition.
    ids.forEach { id ->
        val selected = id in selection.selected
        Text(
            "Item $id",
            Modifier.fillMaxWidth()
                .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                .clickable { selection.set(if (selected) selection.selected - id else selection.selected + id) }
                .padding(8.dp)
        )
    }
}

/**
 * Shows the same image loaded from a file and from a bytes lambda, the three theme icons, a
 * scrollable row of 40 items, the dropdown parts, the label strings and three shades of each theme
 * colour.
 */
@Composable
private fun ImagesAndTheme(imageFile: File) {
    Row {
        MyImage(imageFile, Modifier.size(48.dp))
        // The lambda reads the whole file as bytes, so this image goes through the byte loading
        // path while its neighbour uses the file path.
        MyImage({ imageFile.readBytes() }, Modifier.size(48.dp))
        ComposableSingletonsMyThemeSwitcherKt.iconSystemTheme()
        ComposableSingletonsMyThemeSwitcherKt.iconDarkTheme()
        ComposableSingletonsMyThemeSwitcherKt.iconLightTheme()
    }
    MyScrollableLazyRow {
        items(40) { Text("Item $it", Modifier.background(MaterialTheme.colorScheme.secondaryContainer).padding(8.dp)) }
    }
    // The same dropdown header and row calls that the component test checks, here with theme
    // colours.
    ComposableSingletonsMyDropdownKt.headerContent1(Modifier, null, "Dropdown", "Header text", MaterialTheme.colorScheme.primary, Color.Gray)
    ComposableSingletonsMyDropdownKt.rowContent1(null, "Selected row", true)
    ComposableSingletonsMyDropdownKt.rowContent2(null, "Other row", false)
    // label() and labelShort() resolve their strings during composition.
    Text("Label: ${SelectLabel.label()}, short label: ${SelectLabel.labelShort()}")
    listOf(MattColors.Yellow, MattColors.Green, MattColors.Blue, MattColors.Violet, MattColors.Red, MattColors.Orange).forEach { color ->
        Row {
            // The shades run weak, main, strong; the component test checks that they go from
            // darker to lighter.
            listOf(color.darkWeak, color.darkMain, color.darkStrong).forEach { Box(Modifier.size(40.dp, 16.dp).background(it)) }
        }
    }
}
