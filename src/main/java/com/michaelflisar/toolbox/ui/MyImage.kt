/*
 * Draws an image from a file or from a suspending byte loader by decoding the bytes into a bitmap
 * that a painter shows.
 */
package com.michaelflisar.toolbox.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.decodeToImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import java.io.File
import java.io.FileInputStream

@Composable
fun MyImage(file: File, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    // Keyed on file, so the read and decode run again only when a different file is passed;
    // reading happens synchronously during composition.
    val bitmap = remember(file) {
        FileInputStream(file).use { it.readAllBytes().decodeToImageBitmap() }
    }
    Image(
        painter = BitmapPainter(bitmap),
        contentDescription = "",
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun MyImage(bytes: suspend () -> ByteArray, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val state = remember { mutableStateOf(ByteArray(0)) }
    // The Unit key loads once while this stays composed; a new bytes lambda does not trigger a
    // reload.
    LaunchedEffect(Unit) {
        state.value = bytes()
    }
    // nothing to show until the bytes have been loaded
    if (state.value.isEmpty())
        // A loader that returns an empty array also leaves nothing drawn.
        return
    val bitmap = state.value.decodeToImageBitmap()
    Image(
        painter = BitmapPainter(bitmap),
        contentDescription = "",
        modifier = modifier,
        contentScale = contentScale
    )
}
