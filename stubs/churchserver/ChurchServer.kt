// Stand-in for the church's server, which no registry serves: a small HTTP server on this machine
// that keeps accounts, editions, documents, media, prayer requests and the church profile in memory
// and answers the app's calls (core.data.WartaApi). Its sign-in is a plain account list with one
// admin account, Google sign-in always signs in one stand-in member, "Jemaat Google" (google@gereja.test),
// created the first time, the document reader understands only the simple form
// that DocumentReader describes, and the YouTube listing is built from the profile's channel id and
// the video links of published services.
package churchserver

import ai.brarivel.viharadhammajaya.core.data.Credentials
import ai.brarivel.viharadhammajaya.core.data.IbadahDetail
import ai.brarivel.viharadhammajaya.core.data.PrayerRequest
import ai.brarivel.viharadhammajaya.core.data.Session
import ai.brarivel.viharadhammajaya.core.data.UploadResult
import ai.brarivel.viharadhammajaya.core.data.VideoItem
import ai.brarivel.viharadhammajaya.core.data.WartaJson
import ai.brarivel.viharadhammajaya.core.data.warta.EditionMetaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigEntity
import ai.brarivel.viharadhammajaya.core.data.warta.PokokDoaEntity
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

const val ADMIN_EMAIL = "admin@gereja.test"
const val ADMIN_PASSWORD = "admin123"
private const val GOOGLE_EMAIL = "google@gereja.test"

private class Account(val name: String, val email: String, val password: String, val role: String)

private class Refusal(val status: Int, message: String) : Exception(message)

class ChurchServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val accounts = mutableMapOf(ADMIN_EMAIL to Account("Admin Gereja", ADMIN_EMAIL, ADMIN_PASSWORD, "admin"))
    private val tokens = mutableMapOf<String, String>()
    private val editions = mutableListOf<EditionBundle>()
    private val drafts = mutableMapOf<String, Pair<EditionBundle, List<MediaEntity>>>()
    private val media = mutableListOf<MediaEntity>()
    private val prayers = mutableMapOf<String, MutableList<PokokDoaEntity>>()
    private var profile = OrgConfigEntity(orgId = "vdj", churchName = "Vihara Dhamma Jaya")
    private var nextId = 1L

    val port: Int get() = http.address.port
    val url: String get() = "http://localhost:$port"

    init {
        http.createContext("/api/") { exchange -> synchronized(this) { answer(exchange) } }
    }

    fun start(): ChurchServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Publishes [text] as read, as if the admin had uploaded and published it (the start command's -Dseed). */
    internal fun seed(fileName: String, text: String): EditionBundle = synchronized(this) {
        val (draft, sermons) = DocumentReader(fileName, text) { nextId++ }.read()
        draft.copy(edition = draft.edition?.copy(publishedAt = System.currentTimeMillis())).also { editions += it; media += sermons }
    }

    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            200 to route(exchange.requestMethod, exchange.requestURI.path.removePrefix("/api/").trimEnd('/'), exchange)
        } catch (e: Refusal) {
            e.status to WartaJson.encodeToString(buildJsonObject { put("error", e.message) })
        } catch (e: Exception) {
            400 to WartaJson.encodeToString(buildJsonObject { put("error", "Permintaan tidak valid: ${e.message}") })
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, exchange: HttpExchange): String {
        val body by lazy { exchange.requestBody.use { it.readBytes() } }
        val parts = path.split('/')
        return when {
            method == "POST" && path == "auth/register" -> {
                val c = WartaJson.decodeFromString<Credentials>(body.decodeToString())
                if (c.name.isBlank() || c.email.isBlank() || c.password.isBlank()) throw Refusal(400, "Nama, email dan password wajib diisi")
                if (c.email in accounts) throw Refusal(409, "Email sudah terdaftar")
                accounts[c.email] = Account(c.name, c.email, c.password, "jemaat")
                json(sessionOf(accounts.getValue(c.email)))
            }
            method == "POST" && path == "auth/login" -> {
                val c = WartaJson.decodeFromString<Credentials>(body.decodeToString())
                val account = accounts[c.email]?.takeIf { it.password == c.password }
                    ?: throw Refusal(401, "Email atau password salah")
                json(sessionOf(account))
            }
            method == "POST" && path == "auth/google" ->
                json(sessionOf(accounts.getOrPut(GOOGLE_EMAIL) { Account("Jemaat Google", GOOGLE_EMAIL, UUID.randomUUID().toString(), "jemaat") }))
            method == "GET" && path == "editions" -> json(published().mapNotNull { it.edition })
            method == "GET" && path == "editions/current" -> json(published().firstOrNull() ?: throw Refusal(404, "Belum ada edisi"))
            method == "GET" && parts[0] == "editions" && parts.size == 2 ->
                json(editions.firstOrNull { it.edition?.id == parts[1] } ?: throw Refusal(404, "Edisi tidak ditemukan"))
            method == "GET" && parts[0] == "ibadah" && parts.size == 2 -> {
                val id = parts[1].toLong()
                val edition = editions.firstOrNull { e -> e.ibadah.any { it.id == id } } ?: throw Refusal(404, "Ibadah tidak ditemukan")
                json(IbadahDetail(edition.ibadah.first { it.id == id }, edition.lagu.filter { it.ibadahId == id }))
            }
            method == "GET" && path == "media" -> json(media.sortedByDescending { it.tanggal.orEmpty() })
            method == "GET" && path == "youtube" -> json(videos())
            method == "GET" && path == "prayers" -> json(prayers[account(exchange).email].orEmpty().sortedByDescending { it.createdAt })
            method == "POST" && path == "prayers" -> {
                val isi = WartaJson.decodeFromString<PrayerRequest>(body.decodeToString()).isi.trim()
                if (isi.isEmpty()) throw Refusal(400, "Pokok doa tidak boleh kosong")
                val list = prayers.getOrPut(account(exchange).email) { mutableListOf() }
                val createdAt = maxOf(System.currentTimeMillis(), (list.maxOfOrNull { it.createdAt } ?: 0) + 1)
                json(PokokDoaEntity(nextId++, isi, createdAt).also { list += it })
            }
            method == "GET" && path == "profile" -> json(profile)
            method == "PUT" && path == "profile" -> {
                admin(exchange)
                val update = WartaJson.decodeFromString<OrgConfigEntity>(body.decodeToString())
                if (update.churchName.isBlank()) throw Refusal(400, "Nama gereja wajib diisi")
                profile = update.copy(id = "current", syncedAt = System.currentTimeMillis())
                json(profile)
            }
            method == "POST" && path == "documents" -> {
                admin(exchange)
                val name = exchange.requestURI.rawQuery.orEmpty().removePrefix("name=").let { URLDecoder.decode(it, Charsets.UTF_8) }
                if (body.isEmpty()) throw Refusal(400, "Dokumen kosong")
                val documentId = "doc-" + UUID.randomUUID().toString().take(8)
                drafts[documentId] = DocumentReader(name, body.decodeToString()) { nextId++ }.read()
                json(UploadResult(documentId))
            }
            method == "GET" && parts[0] == "documents" && parts.size == 2 -> {
                admin(exchange)
                json((drafts[parts[1]] ?: throw Refusal(404, "Dokumen tidak ditemukan")).first)
            }
            method == "POST" && parts[0] == "documents" && parts.size == 3 && parts[2] == "publish" -> {
                admin(exchange)
                val (_, sermons) = drafts.remove(parts[1]) ?: throw Refusal(404, "Dokumen tidak ditemukan")
                val bundle = WartaJson.decodeFromString<EditionBundle>(body.decodeToString())
                val edition = (bundle.edition ?: throw Refusal(400, "Edisi kosong")).copy(publishedAt = System.currentTimeMillis())
                editions += bundle.copy(edition = edition)
                media += sermons
                json(edition)
            }
            else -> throw Refusal(404, "Tidak ditemukan: $method /api/$path")
        }
    }

    /** Published editions, newest date first; of one date, the later published first. */
    private fun published() = editions.sortedWith(
        compareByDescending<EditionBundle> { it.edition?.tanggal.orEmpty() }.thenByDescending { it.edition?.publishedAt ?: 0 },
    )

    private fun videos(): List<VideoItem> =
        listOfNotNull(profile.youtubeChannelId?.takeIf { it.isNotBlank() }?.let { VideoItem(profile.churchName, "https://www.youtube.com/channel/$it") }) +
            published().flatMap { e -> e.ibadah.filter { !it.youtubeUrl.isNullOrBlank() }.map { VideoItem("${it.nama.orEmpty()} ${it.tanggal.orEmpty()}".trim(), it.youtubeUrl!!) } }

    private fun sessionOf(account: Account): Session {
        val token = UUID.randomUUID().toString()
        tokens[token] = account.email
        return Session(token, account.name, account.email, account.role)
    }

    private fun account(exchange: HttpExchange): Account {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return tokens[token]?.let { accounts[it] } ?: throw Refusal(401, "Silakan masuk terlebih dahulu")
    }

    private fun admin(exchange: HttpExchange) {
        if (account(exchange).role != "admin") throw Refusal(403, "Hanya admin gereja")
    }

    private inline fun <reified T> json(value: T): String = WartaJson.encodeToString(value)
}
