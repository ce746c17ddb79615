/*
 * Declares the drawable resources of the common source set, each created lazily with one resource
 * item under the MD path prefix and no qualifiers. It also registers them by name for the
 * all-drawables lookup map.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.viharadhammajaya

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ai.brarivel.viharadhammajaya/"

internal val Res.drawable.app_icon: DrawableResource by 
    lazy { DrawableResource("drawable:app_icon", setOf(
      ResourceItem(setOf(), "${MD}drawable/app_icon.png", -1, -1),
    )) }

internal val Res.drawable.compose_multiplatform: DrawableResource by 
    lazy { DrawableResource("drawable:compose_multiplatform", setOf(
      ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
    )) }

internal val Res.drawable.logo_church: DrawableResource by 
    lazy { DrawableResource("drawable:logo_church", setOf(
      ResourceItem(setOf(), "${MD}drawable/logo_church.png", -1, -1),
    )) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("app_icon", Res.drawable.app_icon)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("logo_church", Res.drawable.logo_church)
}
