/*
 * Holds small shared composables: a step checklist, an initials avatar, an uppercase section
 * heading and an icon-with-message empty state. Each takes only what it draws and reads colours
 * and text styles from MaterialTheme, so it follows whatever theme wraps it. None of them keep
 * state; callers pass in the done and active flags, the initials and the texts.
 */
package ai.brarivel.viharadhammajaya.ui.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * done and active are independent. A step can be both, and then it shows a tick and a bold label.
 */
data class ChecklistStep(val label: String, val done: Boolean, val active: Boolean = false)

/** A titled list of steps: done steps ticked, the active one in bold. */
@Composable
fun Checklist(title: String, steps: List<ChecklistStep>, modifier: Modifier = Modifier) {
    /**
     * clip comes before background, so the fill follows the 12 dp rounded corners. padding comes
     * last, so the 14 dp sits inside the fill.
     */
    Column(
        modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A step shows a filled tick only when done, and an outlined circle otherwise. The
                // tint is primary for done or active steps and muted for the rest, so the active
                // step's empty circle still stands out.
                Icon(
                    if (step.done) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (step.done || step.active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    step.label,
                    fontWeight = if (step.active) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/** A round avatar with the person's initials. */
@Composable
fun AppAvatar(
    initials: String,
    size: Dp,
    background: Color,
    contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
) {
    // Clipping to a circle before the background makes the fill round, and contentAlignment
    // centres the initials.
    Box(Modifier.size(size).clip(CircleShape).background(background), contentAlignment = Alignment.Center) {
        // The font size scales with the avatar at 0.36 of its diameter in sp; a 40 dp avatar gives
        // 14.4 sp. The initials are uppercased here, so callers may pass any case.
        Text(initials.uppercase(), color = contentColor, fontWeight = FontWeight.Bold, fontSize = (size.value * 0.36f).sp)
    }
}

/**
 * Uppercases the text and draws it as a bold, letter-spaced heading in primary. Its top padding
 * (18 dp) is larger than its bottom (6 dp), so it sits closer to the content it introduces.
 */
@Composable
fun SectionLabel(text: String) {
    Text(
        text.uppercase(),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 6.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * The caller's modifier comes first, so a width it sets applies outside the 24 dp padding. The
 * icon has no content description, so only the title is read out.
 */
@Composable
fun EmptyStateContent(icon: ImageVector, title: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    }
}
