package ai.brarivel.viharadhammajaya.core.data

import ai.brarivel.viharadhammajaya.core.data.local.AppSettings
import ai.brarivel.viharadhammajaya.core.data.warta.EditionMetaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.LaguEntity
import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigEntity
import ai.brarivel.viharadhammajaya.core.data.warta.PokokDoaEntity
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Settings key of the church server's base URL. */
const val KEY_SERVER_URL = "server_url"
const val DEFAULT_SERVER_URL = "http://localhost:8088"
private const val KEY_SESSION = "session"

val WartaJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

/** The signed-in account; [role] is "jemaat" or "admin". */
@Serializable
data class Session(val token: String, val name: String, val email: String, val role: String) {
    val isAdmin: Boolean get() = role == "admin"
}

@Serializable
data class Credentials(val email: String, val password: String, val name: String = "")

@Serializable
data class IbadahDetail(val ibadah: IbadahEntity, val lagu: List<LaguEntity> = emptyList())

@Serializable
data class VideoItem(val judul: String, val link: String)

@Serializable
data class UploadResult(val documentId: String)

@Serializable
data class PrayerRequest(val isi: String)

/** A refusal or failure, with the server's message. */
class ApiException(message: String, val status: Int = 0) : Exception(message)

/** The app's client of the church server; it also keeps the session of the signed-in account. */
class WartaApi(private val settings: AppSettings) {
    private val _session = MutableStateFlow(settings.getString(KEY_SESSION, null)?.let { WartaJson.decodeFromString<Session>(it) })
    val session: StateFlow<Session?> = _session

    suspend fun login(email: String, password: String): Session = keep(post("/api/auth/login", Credentials(email, password)))

    suspend fun register(name: String, email: String, password: String): Session =
        keep(post("/api/auth/register", Credentials(email, password, name)))

    suspend fun googleSignIn(): Session = keep(post("/api/auth/google", Credentials("", "")))

    fun logout() {
        _session.value = null
        settings.putString(KEY_SESSION, null)
    }

    private fun keep(session: Session): Session {
        settings.putString(KEY_SESSION, WartaJson.encodeToString(session))
        _session.value = session
        return session
    }

    suspend fun editions(): List<EditionMetaEntity> = get("/api/editions")

    /** The newest published edition, or null when none is published yet. */
    internal suspend fun currentEdition(): EditionBundle? = try {
        get("/api/editions/current")
    } catch (e: ApiException) {
        if (e.status == 404) null else throw e
    }

    internal suspend fun edition(id: String): EditionBundle = get("/api/editions/$id")

    suspend fun ibadah(id: Long): IbadahDetail = get("/api/ibadah/$id")

    suspend fun media(): List<MediaEntity> = get("/api/media")

    suspend fun videos(): List<VideoItem> = get("/api/youtube")

    suspend fun prayers(): List<PokokDoaEntity> = get("/api/prayers")

    suspend fun sendPrayer(isi: String): PokokDoaEntity = post("/api/prayers", PrayerRequest(isi))

    suspend fun profile(): OrgConfigEntity = get("/api/profile")

    suspend fun saveProfile(profile: OrgConfigEntity): OrgConfigEntity = send("PUT", "/api/profile", profile)

    /** Uploads a document; the server reads it into a draft edition and answers with its id. */
    suspend fun upload(fileName: String, bytes: ByteArray): String =
        WartaJson.decodeFromString<UploadResult>(request("POST", "/api/documents?name=" + URLEncoder.encode(fileName, Charsets.UTF_8), bytes)).documentId

    internal suspend fun draft(documentId: String): EditionBundle = get("/api/documents/$documentId")

    internal suspend fun publish(documentId: String, bundle: EditionBundle): EditionMetaEntity =
        post("/api/documents/$documentId/publish", bundle)

    private suspend inline fun <reified T> get(path: String): T = WartaJson.decodeFromString(request("GET", path, null))

    private suspend inline fun <reified B, reified T> post(path: String, body: B): T = send("POST", path, body)

    private suspend inline fun <reified B, reified T> send(method: String, path: String, body: B): T =
        WartaJson.decodeFromString(request(method, path, WartaJson.encodeToString(body).toByteArray()))

    private suspend fun request(method: String, path: String, body: ByteArray?): String = withContext(Dispatchers.IO) {
        val base = settings.getString(KEY_SERVER_URL, DEFAULT_SERVER_URL) ?: DEFAULT_SERVER_URL
        val connection = URI(base.trimEnd('/') + path).toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 5000
            connection.readTimeout = 15000
            session.value?.let { connection.setRequestProperty("Authorization", "Bearer ${it.token}") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.use { it.readBytes().decodeToString() }.orEmpty()
            if (status >= 400) {
                val message = runCatching { WartaJson.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
                throw ApiException(message ?: "Permintaan gagal ($status)", status)
            }
            text
        } catch (e: IOException) {
            throw ApiException("Server tidak dapat dihubungi")
        } finally {
            connection.disconnect()
        }
    }
}
