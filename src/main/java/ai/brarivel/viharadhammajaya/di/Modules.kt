package ai.brarivel.viharadhammajaya.di

import ai.brarivel.viharadhammajaya.core.data.OrgConfigRepository
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.deeplink.DeepLinkHandler
import ai.brarivel.viharadhammajaya.core.data.local.AppSettings
import ai.brarivel.viharadhammajaya.core.data.warta.WartaDatabase
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import ai.brarivel.viharadhammajaya.presentation.arsip.ArsipEdisiViewModel
import ai.brarivel.viharadhammajaya.presentation.beranda.BerandaViewModel
import ai.brarivel.viharadhammajaya.presentation.edisi.EdisiDetailViewModel
import ai.brarivel.viharadhammajaya.presentation.admin.ReviewParseViewModel
import ai.brarivel.viharadhammajaya.presentation.admin.UploadDokumenViewModel
import ai.brarivel.viharadhammajaya.presentation.gereja.OrgConfigViewModel
import ai.brarivel.viharadhammajaya.presentation.doa.PokokDoaViewModel
import ai.brarivel.viharadhammajaya.presentation.kebaktian.KebaktianDetailViewModel
import ai.brarivel.viharadhammajaya.presentation.media.MediaViewModel
import ai.brarivel.viharadhammajaya.presentation.renungan.RenunganViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import picker.FilePicker

private val dataModule = module {
    single { AppSettings(androidContext()) }
    single { WartaApi(get()) }
    single { DeepLinkHandler() }
    single { NotificationScheduler(androidContext()) }
    single { WartaDatabase(androidContext().getDatabasePath("warta.db").path) }
    single { get<WartaDatabase>().orgConfigDao }
    single { get<WartaDatabase>().ibadahReminderDao }
    single { get<WartaDatabase>().kegiatanReminderDao }
    single { OrgConfigRepository(get(), get()) }
    single { FilePicker() }
}

private val viewModelModule = module {
    viewModelOf(::AuthViewModel)
    viewModelOf(::PokokDoaViewModel)
    viewModel { (ibadahId: Long) -> KebaktianDetailViewModel(ibadahId, get(), get()) }
    viewModelOf(::BerandaViewModel)
    viewModelOf(::ArsipEdisiViewModel)
    viewModel { (editionId: String) -> EdisiDetailViewModel(editionId, get()) }
    viewModelOf(::RenunganViewModel)
    viewModelOf(::MediaViewModel)
    viewModelOf(::OrgConfigViewModel)
    viewModelOf(::UploadDokumenViewModel)
    viewModel { (documentId: String) -> ReviewParseViewModel(documentId, get()) }
}

fun moduleList(): List<Module> = listOf(dataModule, viewModelModule)
