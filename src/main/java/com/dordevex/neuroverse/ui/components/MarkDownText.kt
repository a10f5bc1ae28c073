/*
 * Renders chat markdown as Compose text. MarkDownText splits the message on triple backticks. Odd
 * segments become monospace code panels with a button that puts the code on the clipboard. The
 * other non-blank segments go to markdownLine, which turns headings, bold, italic and inline code
 * into styled spans of one AnnotatedString. The two icons are vector paths built lazily on first
 * use.
 */
package com.dordevex.neuroverse.ui.components

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.dordevex.neuroverse.ui.theme.rDP

// Built once on first use and shared afterwards.
private val previewIcon: ImageVector by lazy {
    // Path coordinates are in a 24 by 24 viewport, drawn at 24 dp by default and scaled to the
    // size set on the Icon.
    ImageVector.Builder(
        "Rounded.PlayArrow", 24.dp, 24.dp, 24f, 24f
    ).apply {
        // The black fill is only a base colour; Icon tints the path with its own colour when
        // drawing.
        path(fill = SolidColor(Color.Black)) {
            moveTo(8f, 6.82f)
            verticalLineToRelative(10.36f)
            curveToRelative(0f, 0.79f, 0.87f, 1.27f, 1.54f, 0.84f)
            lineToRelative(8.14f, -5.18f)
            curveToRelative(0.62f, -0.39f, 0.62f, -1.29f, 0f, -1.69f)
            lineTo(9.54f, 5.98f)
            curveTo(8.87f, 5.55f, 8f, 6.03f, 8f, 6.82f); close()
        }
    }.build()
}

// Built once on first use and shared afterwards.
private val copyIcon: ImageVector by lazy {
    ImageVector.Builder(
        "Rounded.ContentCopy", 24.dp, 24.dp, 24f, 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(15f, 20f); horizontalLineTo(5f); verticalLineTo(7f)
            curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f); horizontalLineToRelative(0f)
            curveTo(3.45f, 6f, 3f, 6.45f, 3f, 7f); verticalLineToRelative(13f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(10f)
            curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f); verticalLineToRelative(0f)
            curveTo(16f, 20.45f, 15.55f, 20f, 15f, 20f); close()
            moveTo(20f, 16f); verticalLineTo(4f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); horizontalLineTo(9f)
            curveTo(7.9f, 2f, 7f, 2.9f, 7f, 4f); verticalLineToRelative(12f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(9f)
            curveTo(19.1f, 18f, 20f, 17.1f, 20f, 16f); close()
            moveTo(18f, 16f); horizontalLineTo(9f); verticalLineTo(4f)
            horizontalLineToRelative(9f); verticalLineTo(16f); close()
        }
    }.build()
}

@Composable
private fun previewIconContent() {
    Icon(
        imageVector = previewIcon,
        contentDescription = "Preview",
        modifier = Modifier.size(rDP(20))
    )
}

@Composable
private fun copyIconContent() {
    Icon(
        imageVector = copyIcon,
        contentDescription = "Copy",
        modifier = Modifier.size(rDP(20))
    )
}

/**
 * Markdown as chat text: headings, bold, italic and inline code in paragraphs, and fenced code
 * blocks in a panel with a copy button.
 */
@Composable
fun MarkDownText(text: String, modifier: Modifier = Modifier) {
    // setClipEntry suspends, so the copy button launches it in this composition's scope.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Odd indexes lie between a pair of fences: "a```kt\nx```b" splits into a, kt\nx and b, so
        // index 1 is code. An unclosed fence leaves everything after it at an odd index, and that
        // text is shown as code.
        text.split("```").forEachIndexed { index, part ->
            if (index % 2 == 1) {
                // Inside a fence: the first line names the language.
                val code = part.substringAfter('\n', part).trimEnd()
                Surface(color = MaterialTheme.colorScheme.surfaceVariant, shape = MaterialTheme.shapes.small) {
                    Row(Modifier.fillMaxWidth().padding(8.dp)) {
                        // weight(1f) gives the code the width left over after the copy button.
                        Text(code, Modifier.weight(1f), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                        IconButton(onClick = { scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("code", code))) } }) {
                            copyIconContent()
                        }
                    }
                }
            } else if (part.isNotBlank()) {
                // Only newlines next to the fences are trimmed; leading spaces stay.
                Text(markdownLine(part.trim('\n')))
            }
        }
    }
}

// Inline markdown of a paragraph: "# " headings, **bold**, *italic* and `code`.
private fun markdownLine(text: String): AnnotatedString = buildAnnotatedString {
    // Newlines are put back between lines, never after the last one.
    text.lines().forEachIndexed { number, line ->
        if (number > 0) append('\n')
        // The pattern is one to six hashes then a space, so "####### x" is not a heading because a
        // seventh hash follows the sixth. A heading line is bolded whole and skips inline parsing.
        val heading = Regex("^#{1,6} ").find(line)
        if (heading != null) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(line.removePrefix(heading.value)) }
            return@forEachIndexed
        }
        var rest = line
        // Bold is tried first, so "**a**" comes out bold rather than as italic around *a*. The
        // lazy groups make "*a* and *b*" two matches rather than one.
        val token = Regex("\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|`(.+?)`")
        while (true) {
            val match = token.find(rest) ?: break
            append(rest.substring(0, match.range.first))
            // Groups that did not take part come back as empty strings, so the when picks the
            // group that matched, and code is the remaining case.
            val (bold, italic, code) = match.destructured
            when {
                bold.isNotEmpty() -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
                italic.isNotEmpty() -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(italic) }
                else -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(code) }
            }
            // Trace of "x *y* z": x is appended plain and y in italic, and rest becomes " z". That
            // finds no token and is appended after the loop.
            rest = rest.substring(match.range.last + 1)
        }
        append(rest)
    }
}
