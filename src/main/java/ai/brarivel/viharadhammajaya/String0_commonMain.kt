/*
 * Defines a lazily created StringResource for each common string key, each pointing at a byte
 * range inside one shared values/strings.commonMain.cvr file, plus a function that gathers them
 * all into a name-keyed map. Each property is an extension on Res.string, so callers reach it as
 * Res.string.<key> and pass it to the Compose resources API, which reads the given range when the
 * text is needed. The collector function reads every property, so calling it builds all the
 * StringResource objects at once. Keys, property names and map keys must stay identical so that a
 * lookup by name matches a lookup by property.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.viharadhammajaya

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below; the full path is this prefix plus
 * values/strings.commonMain.cvr, so moving the resource directory means changing only this
 * constant. The file-level OptIn covers the internal-API constructors used with it.
 */
private const val MD = "composeResources/ai.brarivel.viharadhammajaya/"

/**
 * The lazy block builds the StringResource on first read and returns that same instance
 * afterwards. With the default lazy mode the first initialization is synchronized, so concurrent
 * first reads still see one object.
 */
val Res.string.action_kirim_doa: StringResource by lazy {
      // The first argument is the id, "string:" plus the key, and the second is the key itself.
      // The single ResourceItem has an empty qualifier set, so this one entry serves every locale
      // and configuration. The last two numbers are the byte offset and the length in the .cvr
      // file, here bytes 10 through 45.
      StringResource("string:action_kirim_doa", "action_kirim_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 36),
      ))
    }

/**
 * Entries sit back to back in the .cvr file with one byte between them: the previous entry ends at
 * 10 + 36 = 46, and this one starts at 47. If one string's stored length changes, every later
 * offset shifts with it.
 */
val Res.string.benefit_pokok_doa: StringResource by lazy {
      StringResource("string:benefit_pokok_doa", "benefit_pokok_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47, 65),
      ))
    }

val Res.string.empty_edition_admin_msg: StringResource by lazy {
      StringResource("string:empty_edition_admin_msg", "empty_edition_admin_msg", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 113, 135),
      ))
    }

/**
 * Entries are listed in alphabetical key order, and offsets rise in that same order; 113 + 135 + 1
 * = 249 places this entry right after empty_edition_admin_msg.
 */
val Res.string.empty_pokok_doa: StringResource by lazy {
      StringResource("string:empty_pokok_doa", "empty_pokok_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 249, 51),
      ))
    }

val Res.string.label_admin_gereja: StringResource by lazy {
      StringResource("string:label_admin_gereja", "label_admin_gereja", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 301, 42),
      ))
    }

val Res.string.label_ayat: StringResource by lazy {
      StringResource("string:label_ayat", "label_ayat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 344, 26),
      ))
    }

val Res.string.label_bacaan_alkitab: StringResource by lazy {
      StringResource("string:label_bacaan_alkitab", "label_bacaan_alkitab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 371, 36),
      ))
    }

val Res.string.label_edisi: StringResource by lazy {
      StringResource("string:label_edisi", "label_edisi", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 408, 27),
      ))
    }

val Res.string.label_gereja: StringResource by lazy {
      StringResource("string:label_gereja", "label_gereja", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 436, 28),
      ))
    }

val Res.string.label_jemaat: StringResource by lazy {
      StringResource("string:label_jemaat", "label_jemaat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 465, 28),
      ))
    }

val Res.string.label_koordinator: StringResource by lazy {
      StringResource("string:label_koordinator", "label_koordinator", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 494, 69),
      ))
    }

val Res.string.label_lagu: StringResource by lazy {
      StringResource("string:label_lagu", "label_lagu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 564, 26),
      ))
    }

val Res.string.label_liturgi: StringResource by lazy {
      StringResource("string:label_liturgi", "label_liturgi", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 591, 37),
      ))
    }

val Res.string.label_majelis: StringResource by lazy {
      StringResource("string:label_majelis", "label_majelis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 629, 57),
      ))
    }

val Res.string.label_multimedia: StringResource by lazy {
      StringResource("string:label_multimedia", "label_multimedia", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 40),
      ))
    }

val Res.string.label_pelantun_mazmur: StringResource by lazy {
      StringResource("string:label_pelantun_mazmur", "label_pelantun_mazmur", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 728, 53),
      ))
    }

val Res.string.label_pelayan_firman: StringResource by lazy {
      StringResource("string:label_pelayan_firman", "label_pelayan_firman", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 782, 56),
      ))
    }

val Res.string.label_pemusik: StringResource by lazy {
      StringResource("string:label_pemusik", "label_pemusik", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 839, 33),
      ))
    }

val Res.string.label_pendeta: StringResource by lazy {
      StringResource("string:label_pendeta", "label_pendeta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 873, 37),
      ))
    }

val Res.string.label_penulis: StringResource by lazy {
      StringResource("string:label_penulis", "label_penulis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 911, 33),
      ))
    }

val Res.string.label_prokantor: StringResource by lazy {
      StringResource("string:label_prokantor", "label_prokantor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 945, 43),
      ))
    }

val Res.string.section_pelayan_utama: StringResource by lazy {
      StringResource("string:section_pelayan_utama", "section_pelayan_utama", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 989, 49),
      ))
    }

val Res.string.section_tim_pelayanan: StringResource by lazy {
      StringResource("string:section_tim_pelayanan", "section_tim_pelayanan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1039, 49),
      ))
    }

val Res.string.subtitle_pokok_doa: StringResource by lazy {
      StringResource("string:subtitle_pokok_doa", "subtitle_pokok_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1089, 66),
      ))
    }

val Res.string.tab_doa: StringResource by lazy {
      StringResource("string:tab_doa", "tab_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1156, 19),
      ))
    }

val Res.string.tab_ibadah: StringResource by lazy {
      StringResource("string:tab_ibadah", "tab_ibadah", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1176, 42),
      ))
    }

val Res.string.tab_kegiatan: StringResource by lazy {
      StringResource("string:tab_kegiatan", "tab_kegiatan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1219, 32),
      ))
    }

val Res.string.tab_persembahan: StringResource by lazy {
      StringResource("string:tab_persembahan", "tab_persembahan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1252, 39),
      ))
    }

val Res.string.tab_renungan: StringResource by lazy {
      StringResource("string:tab_renungan", "tab_renungan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1292, 32),
      ))
    }

val Res.string.tab_warta: StringResource by lazy {
      StringResource("string:tab_warta", "tab_warta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1325, 25),
      ))
    }

val Res.string.title_edisi_detail: StringResource by lazy {
      StringResource("string:title_edisi_detail", "title_edisi_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1351, 42),
      ))
    }

val Res.string.title_edit_org: StringResource by lazy {
      StringResource("string:title_edit_org", "title_edit_org", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1394, 46),
      ))
    }

val Res.string.title_ibadah: StringResource by lazy {
      StringResource("string:title_ibadah", "title_ibadah", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1441, 36),
      ))
    }

val Res.string.title_info_gereja: StringResource by lazy {
      StringResource("string:title_info_gereja", "title_info_gereja", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1478, 49),
      ))
    }

val Res.string.title_lagu_ibadah: StringResource by lazy {
      StringResource("string:title_lagu_ibadah", "title_lagu_ibadah", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1528, 45),
      ))
    }

val Res.string.title_pelayanan: StringResource by lazy {
      StringResource("string:title_pelayanan", "title_pelayanan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1574, 47),
      ))
    }

val Res.string.title_pokok_doa: StringResource by lazy {
      StringResource("string:title_pokok_doa", "title_pokok_doa", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1622, 35),
      ))
    }

val Res.string.title_profil_gereja: StringResource by lazy {
      StringResource("string:title_profil_gereja", "title_profil_gereja", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1658, 47),
      ))
    }

/**
 * This is the last entry and spans bytes 1706 through 1740, so the .cvr file must hold at least
 * 1741 bytes for every range here to be readable.
 */
val Res.string.title_warta: StringResource by lazy {
      StringResource("string:title_warta", "title_warta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1706, 35),
      ))
    }

/**
 * Fills the caller's map with every StringResource defined above, keyed by the same names, and
 * reading each property runs its lazy initializer. Because put replaces any value already stored
 * under a key, calling this twice, or with a map that already holds these keys, leaves one entry
 * per key pointing at the same cached instance. The caller owns the map and must pass a mutable
 * one; nothing here clears it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the second argument passed to StringResource for that property; a
  // mismatch would make a lookup by name return a resource whose own key differs.
  map.put("action_kirim_doa", Res.string.action_kirim_doa)
  map.put("benefit_pokok_doa", Res.string.benefit_pokok_doa)
  map.put("empty_edition_admin_msg", Res.string.empty_edition_admin_msg)
  map.put("empty_pokok_doa", Res.string.empty_pokok_doa)
  map.put("label_admin_gereja", Res.string.label_admin_gereja)
  map.put("label_ayat", Res.string.label_ayat)
  map.put("label_bacaan_alkitab", Res.string.label_bacaan_alkitab)
  map.put("label_edisi", Res.string.label_edisi)
  map.put("label_gereja", Res.string.label_gereja)
  map.put("label_jemaat", Res.string.label_jemaat)
  map.put("label_koordinator", Res.string.label_koordinator)
  map.put("label_lagu", Res.string.label_lagu)
  map.put("label_liturgi", Res.string.label_liturgi)
  map.put("label_majelis", Res.string.label_majelis)
  map.put("label_multimedia", Res.string.label_multimedia)
  map.put("label_pelantun_mazmur", Res.string.label_pelantun_mazmur)
  map.put("label_pelayan_firman", Res.string.label_pelayan_firman)
  map.put("label_pemusik", Res.string.label_pemusik)
  map.put("label_pendeta", Res.string.label_pendeta)
  map.put("label_penulis", Res.string.label_penulis)
  map.put("label_prokantor", Res.string.label_prokantor)
  map.put("section_pelayan_utama", Res.string.section_pelayan_utama)
  map.put("section_tim_pelayanan", Res.string.section_tim_pelayanan)
  map.put("subtitle_pokok_doa", Res.string.subtitle_pokok_doa)
  map.put("tab_doa", Res.string.tab_doa)
  map.put("tab_ibadah", Res.string.tab_ibadah)
  map.put("tab_kegiatan", Res.string.tab_kegiatan)
  map.put("tab_persembahan", Res.string.tab_persembahan)
  map.put("tab_renungan", Res.string.tab_renungan)
  map.put("tab_warta", Res.string.tab_warta)
  map.put("title_edisi_detail", Res.string.title_edisi_detail)
  map.put("title_edit_org", Res.string.title_edit_org)
  map.put("title_ibadah", Res.string.title_ibadah)
  map.put("title_info_gereja", Res.string.title_info_gereja)
  map.put("title_lagu_ibadah", Res.string.title_lagu_ibadah)
  map.put("title_pelayanan", Res.string.title_pelayanan)
  map.put("title_pokok_doa", Res.string.title_pokok_doa)
  map.put("title_profil_gereja", Res.string.title_profil_gereja)
  // A new string key needs both a property above and a line here. Without the line, the string can
  // still be used through its property but cannot be found through the map.
  map.put("title_warta", Res.string.title_warta)
}
