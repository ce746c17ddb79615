package ai.brarivel.viharadhammajaya.core.data.warta

import kotlinx.serialization.Serializable

/** One weekly edition; [tanggal] is its date as yyyy-MM-dd, so editions sort by it. */
@Serializable
data class EditionMetaEntity(
    val id: String,
    val judul: String,
    val tanggal: String,
    val publishedAt: Long = 0,
)

/** A service of an edition; [tanggal] is yyyy-MM-dd and [jam] HH:mm. */
@Serializable
data class IbadahEntity(
    val id: Long,
    val editionId: String = "",
    val jam: String? = null,
    val nama: String? = null,
    val lokasi: String? = null,
    val kategori: String? = null,
    val tanggal: String? = null,
    val youtubeUrl: String? = null,
    val bacaanAlkitab: String? = null,
    val pelayanFirman: String? = null,
    val koordinator: String? = null,
    val liturgi: String? = null,
    val majelisBertugas: String? = null,
    val prokantor: String? = null,
    val pemusik: String? = null,
    val pelantunMazmur: String? = null,
    val pelantunMazmurLabel: String? = null,
    val multimedia: String? = null,
)

/** A song sung in the service [ibadahId]. */
@Serializable
data class LaguEntity(val ibadahId: Long, val judul: String, val nomor: String? = null)

@Serializable
data class KegiatanEntity(
    val id: Long,
    val editionId: String = "",
    val judul: String,
    val tanggal: String? = null,
    val jam: String? = null,
    val lokasi: String? = null,
    val deskripsi: String? = null,
)

@Serializable
data class WartaEntity(val id: Long, val editionId: String = "", val judul: String, val isi: String = "")

@Serializable
data class RenunganEntity(
    val id: Long,
    val editionId: String = "",
    val judul: String,
    val ayat: String? = null,
    val isi: String = "",
    val penulis: String? = null,
)

/** The church profile, row 'current' of org_config; [bankAccounts] holds a JSON list of [BankAccount]. */
@Serializable
data class OrgConfigEntity(
    val id: String = "current",
    val orgId: String,
    val churchName: String,
    val greetingText: String? = null,
    val tagline: String? = null,
    val denomination: String? = null,
    val splashImageUrl: String? = null,
    val onboarding1Url: String? = null,
    val onboarding2Url: String? = null,
    val onboarding3Url: String? = null,
    val onboardingData: String? = null,
    val logoUrl: String? = null,
    val brandColor: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val website: String? = null,
    val whatsapp: String? = null,
    val bankAccounts: String? = null,
    val qrisUrl: String? = null,
    val heroImageUrl: String? = null,
    val youtubeChannelId: String? = null,
    val schemaVersion: Int = 1,
    val dataVersion: String? = null,
    val syncedAt: Long = 0,
)

@Serializable
data class BankAccount(val bank: String, val nomor: String, val atasNama: String)

/** A sermon recording. */
@Serializable
data class MediaEntity(
    val id: Long,
    val judul: String,
    val pengkhotbah: String? = null,
    val tanggal: String? = null,
    val ayat: String? = null,
    val link: String,
)

@Serializable
data class PokokDoaEntity(val id: Long, val isi: String, val createdAt: Long)
