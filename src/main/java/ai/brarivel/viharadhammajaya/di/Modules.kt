package ai.brarivel.viharadhammajaya.di

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.deeplink.DeepLinkHandler
import ai.brarivel.viharadhammajaya.core.data.local.AppSettings
import ai.brarivel.viharadhammajaya.core.data.warta.WartaDatabase
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import ai.brarivel.viharadhammajaya.presentation.doa.PokokDoaViewModel
import ai.brarivel.viharadhammajaya.presentation.kebaktian.KebaktianDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val dataModule = module {
    single { AppSettings(androidContext()) }
    single { WartaApi(get()) }
    single { DeepLinkHandler() }
    single { NotificationScheduler(androidContext()) }
    single { WartaDatabase(androidContext().getDatabasePath("warta.db").path) }
    single { get<WartaDatabase>().orgConfigDao }
    single { get<WartaDatabase>().ibadahReminderDao }
    single { get<WartaDatabase>().kegiatanReminderDao }
}

private val viewModelModule = module {
    viewModelOf(::AuthViewModel)
    viewModelOf(::PokokDoaViewModel)
    viewModel { (ibadahId: Long) -> KebaktianDetailViewModel(ibadahId, get(), get()) }
}

fun moduleList(): List<Module> = listOf(dataModule, viewModelModule)
