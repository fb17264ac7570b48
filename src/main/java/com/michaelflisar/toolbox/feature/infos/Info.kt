/*
 * Renders a scrolling list of info entries held in a Compose snapshot list. Titles are shown in
 * bold and texts in plain body style, and each row is indented by the inset markers that come
 * before it. rememberInfos creates the backing list once per composition and wraps it in
 * InfoState. Infos reads the entry count to scroll to the last entry and to rebuild the rows.
 * Inset markers produce no row of their own; each visible line counts the markers above it to work
 * out its start padding.
 */
package com.michaelflisar.toolbox.feature.infos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.components.MyColumn
import com.michaelflisar.toolbox.spacing
import com.michaelflisar.toolbox.ui.MyScrollableLazyColumn

@Composable
fun rememberInfos(): InfoState {
    val infos = remember {
        mutableStateListOf<Info>()
    }
    return InfoState(infos)
}

@Composable
fun Infos(
    modifier: Modifier = Modifier,
    autoScroll: MutableState<Boolean> = remember { mutableStateOf(true) },
    infos: InfoState
) {
    val listState = rememberLazyListState()
    val size = infos.size()
    // The effect is keyed on the count and the flag, so adding an entry or turning auto-scroll
    // back on jumps to the newest entry; an empty list never scrolls.
    LaunchedEffect(size, autoScroll.value) {
        if (infos.size() > 0 && autoScroll.value) {
            listState.scrollToItem(infos.size() - 1)
        }
    }
    // Keyed on size, so infos.list is only read again when the entry count changes.
    val items = remember(size) { infos.list }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyScrollableLazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            MaterialTheme.spacing.mini,
            listState = listState
        ) {
            if (items.isEmpty()) {
                // Key -1 cannot clash with entry keys, which are list indices starting at 0.
                item(-1) {
                    Text("Keine Informationen vorhanden!")
                }
            }
            // The index serves as the lazy item key, and each row gets the entries before it so it
            // can compute its indentation.
            items.forEachIndexed { index, info ->
                when (info) {
                    is Info.Title -> item(index) { TitleLine(info, items.take(index)) }
                    is Info.Text -> item(index) { InfoText(info, items.take(index)) }
                    // Inset markers only shift the indentation of later rows and emit no item.
                    Info.InsetMinus -> Unit
                    Info.InsetPlus -> Unit
                }
            }
        }
    }
}

@Composable
private fun InfoText(info: Info.Text, infosAbove: List<Info>) {
    Line(
        text = info.text,
        subText = info.subText,
        style = MaterialTheme.typography.bodyMedium,
        color = info.color,
        infosAbove = infosAbove
    )
}

@Composable
private fun TitleLine(info: Info.Title, infosAbove: List<Info>) {
    Line(
        text = info.text,
        subText = info.subText,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Bold
        ),
        color = info.color,
        infosAbove = infosAbove
    )

}

@Composable
private fun Line(
    text: String,
    subText: String,
    style: TextStyle,
    color: Color,
    infosAbove: List<Info>
) {
    // indentation level is the net number of InsetPlus minus InsetMinus entries above this line
    val inc = infosAbove.count { it is Info.InsetPlus }
    val dec = infosAbove.count { it is Info.InsetMinus }
    val inset = inc - dec

    // For example, two InsetPlus and one InsetMinus above a line give inset 1, so the start
    // padding is 4.dp.
    val insetDp = INSET_STEP * inset

    MyColumn(modifier = Modifier.padding(start = insetDp)) {
        Text(text = text, color = color, style = style)
        // The sub text reuses the main text's colour and style.
        if (subText.isNotEmpty()) {
            Text(text = subText, color = color, style = style)
        }
    }
}

/**
 * Start padding added for each net indentation level.
 */
private val INSET_STEP = 4.dp
