package ai.brarivel.viharadhammajaya.presentation.media

import ai.brarivel.viharadhammajaya.core.data.VideoItem
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import ai.brarivel.viharadhammajaya.presentation.LoadViewModel

/** [sermons] newest first, as the server lists them. */
data class MediaContent(val sermons: List<MediaEntity>, val videos: List<VideoItem>)

class MediaViewModel(api: WartaApi) : LoadViewModel<MediaContent>({ MediaContent(api.media(), api.videos()) })
