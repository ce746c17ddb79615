package ai.brarivel.viharadhammajaya.core.data.local

import android.content.Context

/** Small app settings, kept in the app's shared preferences so that they survive a restart. */
class AppSettings(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
