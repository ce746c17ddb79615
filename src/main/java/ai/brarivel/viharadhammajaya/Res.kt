/*
 * Entry point for the module's Compose resources. readBytes and getUri prefix a relative path with
 * the module's composeResources directory before delegating to the library. The nested objects act
 * as receivers for accessors such as the Res.font extensions.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.viharadhammajaya

import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {

  internal suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ai.brarivel.viharadhammajaya/$path")

  @Throws(URISyntaxException::class)
  internal fun getUri(path: String): String =
      getResourceUri("composeResources/ai.brarivel.viharadhammajaya/$path")

  internal object array

  internal object drawable

  internal object font

  internal object plurals

  object string
}
