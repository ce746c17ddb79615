/*
 * Declares ten Compose Multiplatform font resources and exposes them as extension properties on
 * Res.font. Each property returns a private lazy FontResource that holds one ResourceItem pointing
 * at a .ttf file under the module's composeResources directory. The FontResource is therefore
 * built on first read and reused after that. _collectCommonMainFont0Resources copies all ten into
 * a caller-supplied map keyed by plain font name, and reading each property there forces its lazy
 * value to be created. The file-level opt-in is needed because the FontResource and ResourceItem
 * constructors are marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.viharadhammajaya

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each getter returns the same private lazy instance, so repeated reads of a property yield the
 * identical FontResource object.
 */
internal val Res.font.dmsans_bold: FontResource
  get() = dmsansBoldResource

internal val Res.font.dmsans_medium: FontResource
  get() = dmsansMediumResource

internal val Res.font.dmsans_regular: FontResource
  get() = dmsansRegularResource

internal val Res.font.montserrat_bold: FontResource
  get() = montserratBoldResource

internal val Res.font.montserrat_medium: FontResource
  get() = montserratMediumResource

internal val Res.font.montserrat_regular: FontResource
  get() = montserratRegularResource

internal val Res.font.playfairdisplay_bold: FontResource
  get() = playfairdisplayBoldResource

internal val Res.font.playfairdisplay_regular: FontResource
  get() = playfairdisplayRegularResource

internal val Res.font.sourceserifpro_bold: FontResource
  get() = sourceserifproBoldResource

internal val Res.font.sourceserifpro_regular: FontResource
  get() = sourceserifproRegularResource

/**
 * The default lazy mode is synchronized, so concurrent first reads still create a single instance.
 * The empty qualifier set makes this one file apply under every locale, theme and density. The id
 * follows the "font:" plus key pattern shared by all ten, where the key equals the property name
 * and the map key used below.
 */
private val dmsansBoldResource: FontResource by lazy {
      FontResource(id = "font:dmsans_bold", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/dmsans_bold.ttf", -1, -1),
      ))
    }

private val dmsansMediumResource: FontResource by lazy {
      FontResource(id = "font:dmsans_medium", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/dmsans_medium.ttf", -1, -1),
      ))
    }

private val dmsansRegularResource: FontResource by lazy {
      FontResource(id = "font:dmsans_regular", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/dmsans_regular.ttf", -1, -1),
      ))
    }

private val montserratBoldResource: FontResource by lazy {
      FontResource(id = "font:montserrat_bold", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/montserrat_bold.ttf", -1, -1),
      ))
    }

private val montserratMediumResource: FontResource by lazy {
      FontResource(id = "font:montserrat_medium", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/montserrat_medium.ttf", -1, -1),
      ))
    }

private val montserratRegularResource: FontResource by lazy {
      FontResource(id = "font:montserrat_regular", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/montserrat_regular.ttf", -1, -1),
      ))
    }

private val playfairdisplayBoldResource: FontResource by lazy {
      FontResource(id = "font:playfairdisplay_bold", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/playfairdisplay_bold.ttf", -1, -1),
      ))
    }

private val playfairdisplayRegularResource: FontResource by lazy {
      FontResource(id = "font:playfairdisplay_regular", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/playfairdisplay_regular.ttf", -1, -1),
      ))
    }

private val sourceserifproBoldResource: FontResource by lazy {
      FontResource(id = "font:sourceserifpro_bold", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/sourceserifpro_bold.ttf", -1, -1),
      ))
    }

private val sourceserifproRegularResource: FontResource by lazy {
      FontResource(id = "font:sourceserifpro_regular", items = setOf(
        ResourceItem(setOf(), "composeResources/ai.brarivel.viharadhammajaya/font/sourceserifpro_regular.ttf", -1, -1),
      ))
    }

/**
 * Adds one entry per font. Since put replaces an existing value under the same key, calling this
 * twice on one map leaves the same ten entries.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("dmsans_bold", Res.font.dmsans_bold)
  map.put("dmsans_medium", Res.font.dmsans_medium)
  map.put("dmsans_regular", Res.font.dmsans_regular)
  map.put("montserrat_bold", Res.font.montserrat_bold)
  map.put("montserrat_medium", Res.font.montserrat_medium)
  map.put("montserrat_regular", Res.font.montserrat_regular)
  map.put("playfairdisplay_bold", Res.font.playfairdisplay_bold)
  map.put("playfairdisplay_regular", Res.font.playfairdisplay_regular)
  map.put("sourceserifpro_bold", Res.font.sourceserifpro_bold)
  map.put("sourceserifpro_regular", Res.font.sourceserifpro_regular)
}
