package ai.brarivel.viharadhammajaya.presentation

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the bottom bar; [route] is the typed route it opens. */
data class BottomNavItem(val label: String, val icon: ImageVector, val route: Any)
