/*
 * Builds one light colour scheme and a typography that keeps Material 3's default sizes and
 * weights but changes the font family for each style group. AppTheme passes both to MaterialTheme,
 * so screens pick a font only by picking a typography style. No dark scheme is defined, and system
 * settings are not consulted.
 */
package ai.brarivel.viharadhammajaya.presentation.theme

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.dmsans_bold
import ai.brarivel.viharadhammajaya.dmsans_medium
import ai.brarivel.viharadhammajaya.dmsans_regular
import ai.brarivel.viharadhammajaya.montserrat_bold
import ai.brarivel.viharadhammajaya.montserrat_medium
import ai.brarivel.viharadhammajaya.montserrat_regular
import ai.brarivel.viharadhammajaya.playfairdisplay_bold
import ai.brarivel.viharadhammajaya.playfairdisplay_regular
import ai.brarivel.viharadhammajaya.sourceserifpro_bold
import ai.brarivel.viharadhammajaya.sourceserifpro_regular
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.Font

/**
 * Only these roles are set; every other colour role keeps lightColorScheme's default. The shown
 * screens draw from primary, onPrimaryContainer, surfaceVariant and onSurfaceVariant.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF1E3A8A),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFDCE4FA),
    onPrimaryContainer = Color(0xFF0B1C4D),
    secondary = Color(0xFFB8860B),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFFFF1CC),
    onSecondaryContainer = Color(0xFF3D2C00),
    background = Color(0xFFF8F9FC),
    surface = Color.White,
    surfaceVariant = Color(0xFFEDEFF5),
    onSurfaceVariant = Color(0xFF4A5060),
    outlineVariant = Color(0xFFD5D9E2),
    error = Color(0xFFC62828),
)

/** Material 3 theme: headings in Playfair Display, titles in Montserrat, text in DM Sans, long reading in Source Serif. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Each family lists one file per weight. A weight with no file, such as Medium for the heading
    // family, is left to Compose's font matching.
    val heading = FontFamily(Font(Res.font.playfairdisplay_regular), Font(Res.font.playfairdisplay_bold, FontWeight.Bold))
    val title = FontFamily(
        Font(Res.font.montserrat_regular),
        Font(Res.font.montserrat_medium, FontWeight.Medium),
        Font(Res.font.montserrat_bold, FontWeight.Bold),
    )
    val text = FontFamily(
        Font(Res.font.dmsans_regular),
        Font(Res.font.dmsans_medium, FontWeight.Medium),
        Font(Res.font.dmsans_bold, FontWeight.Bold),
    )
    val reading = FontFamily(Font(Res.font.sourceserifpro_regular), Font(Res.font.sourceserifpro_bold, FontWeight.Bold))
    // Each style starts from the default Typography, and copy changes only fontFamily, so size,
    // line height and weight stay Material's.
    val base = Typography()
    val typography = Typography(
        displayLarge = base.displayLarge.copy(fontFamily = title),
        displayMedium = base.displayMedium.copy(fontFamily = heading),
        displaySmall = base.displaySmall.copy(fontFamily = heading),
        headlineLarge = base.headlineLarge.copy(fontFamily = heading),
        headlineMedium = base.headlineMedium.copy(fontFamily = heading),
        headlineSmall = base.headlineSmall.copy(fontFamily = heading),
        titleLarge = base.titleLarge.copy(fontFamily = title),
        titleMedium = base.titleMedium.copy(fontFamily = title),
        titleSmall = base.titleSmall.copy(fontFamily = title),
        bodyLarge = base.bodyLarge.copy(fontFamily = reading),
        bodyMedium = base.bodyMedium.copy(fontFamily = text),
        bodySmall = base.bodySmall.copy(fontFamily = text),
        labelLarge = base.labelLarge.copy(fontFamily = text),
        labelMedium = base.labelMedium.copy(fontFamily = text),
        labelSmall = base.labelSmall.copy(fontFamily = text),
    )
    // The fonts are built on each composition of AppTheme. Font from compose resources is a
    // composable call, so these families must stay inside the composable.
    MaterialTheme(colorScheme = LightColors, typography = typography, content = content)
}
