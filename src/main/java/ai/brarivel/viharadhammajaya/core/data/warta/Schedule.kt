package ai.brarivel.viharadhammajaya.core.data.warta

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Epoch milliseconds of [tanggal] (yyyy-MM-dd) at [jam] ("HH:mm" or "HH.mm", anything after it
 * ignored; the start of the day when missing), or null when the date is missing or unreadable.
 */
fun startMillis(tanggal: String?, jam: String?): Long? = runCatching {
    val time = jam?.trim()?.take(5)?.replace('.', ':')?.let(LocalTime::parse) ?: LocalTime.MIDNIGHT
    LocalDate.parse(tanggal!!.trim()).atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}.getOrNull()
