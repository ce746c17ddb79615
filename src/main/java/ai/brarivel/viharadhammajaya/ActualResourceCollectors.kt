/*
 * Supplies the actual maps from resource name to Compose resource object, one map per resource
 * kind, each built on first access. The drawable, string and font maps are filled by their
 * matching collector functions, while the string-array and plural maps get no entries.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.viharadhammajaya

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>().apply { 
    _collectCommonMainDrawable0Resources(this) 
  }
}

actual val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply { 
    _collectCommonMainString0Resources(this) 
  }
}

/**
 * No collector is called here, so every lookup in this map finds nothing.
 */
actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

actual val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>().apply { 
    _collectCommonMainFont0Resources(this) 
  }
}
