/*
 * Compose UI tests exercise four toolbox features through one compose rule: the info log, the
 * popup menu, the multi-selection menu actions and the swipe-to-action box. Each test composes its
 * content once. It copies the remembered state holder into a lateinit variable from inside
 * setContent, then alternates state changes in runOnIdle with semantics queries or injected
 * gestures. Assertions check the rendered tree (existence, enabled state, bounds) and the side
 * effects that callbacks append to local lists.
 */
package com.michaelflisar.toolbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.extensions.toIconComposable
import com.michaelflisar.toolbox.feature.infos.Info
import com.michaelflisar.toolbox.feature.infos.InfoState
import com.michaelflisar.toolbox.feature.infos.Infos
import com.michaelflisar.toolbox.feature.infos.rememberInfos
import com.michaelflisar.toolbox.feature.menu.MenuState
import com.michaelflisar.toolbox.feature.menu.MultiSelectionMenu.Action
import com.michaelflisar.toolbox.feature.menu.MultiSelectionMenu.Actions
import com.michaelflisar.toolbox.feature.menu.PopupMenu
import com.michaelflisar.toolbox.feature.menu.rememberMenuState
import com.michaelflisar.toolbox.feature.selection.SelectionState
import com.michaelflisar.toolbox.feature.selection.rememberSelectionState
import com.michaelflisar.toolbox.feature.swipe.SwipeAction
import com.michaelflisar.toolbox.feature.swipe.SwipeToActionBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class FeaturesTest {

    /**
     * The annotation targets the getter so that JUnit4 finds the rule; JUnit builds a fresh class
     * instance per test, so no composition is shared between tests.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun infoLogShowsItsEntriesIndentedByTheInsetMarkers() {
        // Assigned only during composition, so reading it before setContent has run would throw.
        lateinit var infos: InfoState
        rule.setContent {
            infos = rememberInfos()
            Infos(Modifier.size(300.dp), infos = infos)
        }
        // An empty log shows this placeholder text until the first entry is added.
        rule.onNodeWithText("Keine Informationen vorhanden!").assertIsDisplayed()
        // Changes run on the UI thread once it is idle, and the following node queries wait for
        // the resulting recomposition.
        rule.runOnIdle {
            infos.add(Info.Title("Title", "sub text"))
            infos.add(Info.InsetPlus)
            infos.add(Info.Text("inner"))
        }
        rule.onNodeWithText("sub text").assertIsDisplayed()
        rule.onNodeWithText("Keine Informationen vorhanden!").assertDoesNotExist()
        // Root-relative bounds let the two horizontal positions be compared; InsetPlus was added
        // before "inner", so its left edge must lie right of the title's.
        val title = rule.onNodeWithText("Title").fetchSemanticsNode().boundsInRoot
        val inner = rule.onNodeWithText("inner").fetchSemanticsNode().boundsInRoot
        assertTrue(inner.left > title.left)
    }

    @Test
    fun popupMenuShowsItsEntriesAndClosesOnAClick() {
        lateinit var menu: MenuState
        val clicks = mutableListOf<String>()
        rule.setContent {
            menu = rememberMenuState()
            PopupMenu(menu) {
                // The third argument is the enabled flag, so "Off", which passes false, must
                // neither record a click nor close the menu.
                MenuItem({ Text("Open") }, null, true) { clicks += "open" }
                MenuSeparator("Group")
                MenuItem({ Text("Off") }, null, false) { clicks += "off" }
                MenuSubMenu("More", null, true) {
                    MenuItem({ Text("Inner") }, null, true) { clicks += "inner" }
                }
            }
        }
        // The entries are not composed at all until show() is called.
        rule.onNodeWithText("Open").assertDoesNotExist()
        rule.runOnIdle { menu.show() }
        rule.onNodeWithText("Group").assertIsDisplayed()
        // Clicking a disabled entry leaves the menu open, as the next line checks.
        rule.onNodeWithText("Off").performClick()
        assertTrue(menu.visible)
        // Opening a submenu keeps the popup open, while clicking an item inside it closes the
        // whole menu.
        rule.onNodeWithText("More").performClick()
        rule.onNodeWithText("Inner").performClick()
        assertFalse(menu.visible)
        rule.runOnIdle { menu.show() }
        rule.onNodeWithText("Open").performClick()
        rule.onNodeWithText("Open").assertDoesNotExist()
        // "off" never appears because its entry was disabled, and the order matches the click
        // order.
        assertEquals(listOf("inner", "open"), clicks)
    }

    @Test
    fun multiSelectionActionsFollowTheSelection() {
        lateinit var selection: SelectionState<Int>
        val deleted = mutableListOf<Set<Int>>()
        val ids = listOf(1, 2, 3, 4)
        rule.setContent {
            // The ids list is also passed to invertSelection below, which inverts against those
            // same four values.
            selection = rememberSelectionState(ids)
            val actions = listOf(
                Actions.selectAll(selection),
                Actions.deselectAll(selection),
                Actions.invertSelection(ids, selection),
                Actions.regionSelection(),
                Actions.delete(selection) { deleted += selection.selected },
                Actions.move(selection) {},
                Actions.copy(selection) {},
                Actions.duplicate(selection) {},
                Actions.cut(selection) {},
            )
            // This single IconButton is the only clickable node while the menu is closed, which is
            // what the later hasClickAction queries rely on.
            Box { Action.Menu(Icons.Default.Add.toIconComposable(), "Actions", subItems = actions).IconButton() }
        }
        // Entries that are expected to be disabled while nothing is selected.
        val needASelection = listOf("Deselect all", "Delete", "Move", "Copy", "Duplicate", "Cut")
        rule.onNode(hasClickAction()).performClick()
        needASelection.forEach { rule.onNodeWithText(it).assertIsNotEnabled() }
        rule.onNodeWithText("Select all").assertIsEnabled()
        // The region selection entry is checked only for presence, not for its enabled state.
        rule.onNodeWithText("Selection").assertIsDisplayed()
        rule.onNodeWithText("Invert selection").assertIsEnabled()

        // Selects 2 and 4, so every entry that needs a selection becomes enabled.
        rule.runOnIdle { selection.set(listOf(2, 4)) }
        needASelection.forEach { rule.onNodeWithText(it).assertIsEnabled() }
        rule.onNodeWithText("Invert selection").performClick()
        // Inverting over [1, 2, 3, 4] with {2, 4} selected leaves {1, 3}.
        assertEquals(setOf(1, 3), selection.selected)

        // onNode needs exactly one match, so the menu must have closed after the last action click
        // for this reopen to work.
        rule.onNode(hasClickAction()).performClick()
        rule.onNodeWithText("Delete").performClick()
        // The delete callback ran once and saw the current selection {1, 3}.
        assertEquals(listOf(setOf(1, 3)), deleted)
        rule.onNode(hasClickAction()).performClick()
        rule.onNodeWithText("Select all").performClick()
        rule.onNode(hasClickAction()).performClick()
        // With all four ids selected, "Select all" has nothing left to do and is disabled.
        rule.onNodeWithText("Select all").assertIsNotEnabled()
    }

    @Test
    fun swipePastTheThresholdRunsTheActionOfThatSide() {
        val calls = mutableListOf<String>()
        val icon = Icons.Default.Add
        rule.setContent {
            Column {
                SwipeToActionBox(
                    Modifier.size(300.dp, 60.dp).testTag("both"),
                    swipeFromLeft = SwipeAction(icon) { calls += "left" },
                    swipeFromRight = SwipeAction(icon) { calls += "right" },
                ) { Text("both") }
                SwipeToActionBox(Modifier.size(300.dp, 60.dp).testTag("rightOnly"), swipeFromRight = SwipeAction(icon) { calls += "rightOnly" }) {
                    Text("rightOnly")
                }
                SwipeToActionBox(
                    Modifier.size(300.dp, 60.dp).testTag("waits"),
                    swipeFromLeft = SwipeAction(icon, finishBackAnimationBeforeCallback = true) { calls += "waits" },
                ) { Text("waits") }
            }
        }
        // A 20-pixel drag stays below the threshold, and rightOnly has no left-side action, so a
        // rightward swipe there triggers nothing.
        rule.onNodeWithTag("both").performTouchInput { swipe(center, center + Offset(20f, 0f)) }
        rule.onNodeWithTag("rightOnly").performTouchInput { swipeRight() }
        rule.waitForIdle()
        assertEquals(emptyList<String>(), calls)
        // A full rightward swipe triggers the action attached to swipeFromLeft.
        rule.onNodeWithTag("both").performTouchInput { swipeRight() }
        rule.waitForIdle()
        assertEquals(listOf("left"), calls)

        // Stopping the automatic clock lets the test step through the back animation.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithTag("waits").performTouchInput { swipeRight() }
        // After 100 ms the content is still shifted and the callback has not run, because this
        // action waits for the back animation to finish.
        rule.mainClock.advanceTimeBy(100)
        assertEquals(listOf("left"), calls)
        assertTrue(rule.onNodeWithText("waits").fetchSemanticsNode().positionInRoot.x > 0f)
        // Once the animation has finished, the callback runs and the content returns to the row's
        // left edge at x = 0.
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(listOf("left", "waits"), calls)
        assertEquals(0f, rule.onNodeWithText("waits").fetchSemanticsNode().positionInRoot.x)
    }
}
