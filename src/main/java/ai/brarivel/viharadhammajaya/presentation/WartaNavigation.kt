/*
 * Builds the app's single navigation host and its bottom bar. WartaApp creates the NavController,
 * shows the four-tab bar only when the current destination matches a tab route, and registers
 * every screen with its callbacks. Tab screens get direction-aware slide transitions from tabEnter
 * and tabExit, which look up tab positions in TAB_INDEX; all other screens use the host's default
 * push and pop slides. Guest access is checked inside the callbacks through
 * authViewModel.isLoggedIn, and blocked actions go to the login gate. Pending deep links from
 * DeepLinkHandler become navigation once the graph has a destination and are then consumed, while
 * named menu entries go through navigateByName.
 */
package ai.brarivel.viharadhammajaya.presentation

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.label_edisi
import ai.brarivel.viharadhammajaya.core.data.deeplink.DeepLinkHandler
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanReminderDao
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import ai.brarivel.viharadhammajaya.presentation.admin.ReviewParseScreen
import ai.brarivel.viharadhammajaya.presentation.admin.UploadDokumenScreen
import ai.brarivel.viharadhammajaya.presentation.arsip.ArsipEdisiScreen
import ai.brarivel.viharadhammajaya.presentation.auth.DaftarScreen
import ai.brarivel.viharadhammajaya.presentation.auth.LoginScreen
import ai.brarivel.viharadhammajaya.presentation.beranda.BerandaScreen
import ai.brarivel.viharadhammajaya.presentation.beranda.KegiatanReminderDialog
import ai.brarivel.viharadhammajaya.presentation.doa.PokokDoaScreen
import ai.brarivel.viharadhammajaya.presentation.edisi.EdisiDetailScreen
import ai.brarivel.viharadhammajaya.presentation.gereja.EditOrgSettingsScreen
import ai.brarivel.viharadhammajaya.presentation.gereja.InfoGerejaScreen
import ai.brarivel.viharadhammajaya.presentation.guest.LoginGateScreen
import ai.brarivel.viharadhammajaya.presentation.kebaktian.KebaktianDetailScreen
import ai.brarivel.viharadhammajaya.presentation.media.MediaScreen
import ai.brarivel.viharadhammajaya.presentation.media.PemutarKhotbahScreen
import ai.brarivel.viharadhammajaya.presentation.navigation.AppRoutes
import ai.brarivel.viharadhammajaya.presentation.persembahan.PersembahanScreen
import ai.brarivel.viharadhammajaya.presentation.profil.ProfilSayaScreen
import ai.brarivel.viharadhammajaya.presentation.renungan.RenunganScreen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import java.net.URLEncoder

import kotlinx.coroutines.flow.first

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Qualified class names of the tab routes. A destination shows the bottom bar when its route
 * string contains one of these names.
 */
private val BOTTOM_NAV_ROUTES = setOf(
    AppRoutes.BerandaRoute::class.qualifiedName,
    AppRoutes.ArsipEdisiRoute::class.qualifiedName,
    AppRoutes.MediaRoute::class.qualifiedName,
    AppRoutes.ProfilSayaRoute::class.qualifiedName,
)

/**
 * Builds the tab items in bar order. One label comes from a string resource, so this must run
 * inside composition. The order here must match the indices in TAB_INDEX and the indices passed to
 * tabEnter and tabExit.
 */
@Composable
fun getBottomNavItems(): List<BottomNavItem> = listOf(
    BottomNavItem("Beranda", Icons.Filled.Home, AppRoutes.BerandaRoute),
    BottomNavItem(stringResource(Res.string.label_edisi), Icons.AutoMirrored.Filled.Article, AppRoutes.ArsipEdisiRoute),
    BottomNavItem("Media", Icons.Filled.PlayCircle, AppRoutes.MediaRoute),
    BottomNavItem("Profil", Icons.Filled.Person, AppRoutes.ProfilSayaRoute),
)

/**
 * Maps each tab route's qualified name to its position in the bar, which decides the slide
 * direction when moving between tabs.
 */
private val TAB_INDEX: Map<String?, Int> = mapOf(
    AppRoutes.BerandaRoute::class.qualifiedName to 0,
    AppRoutes.ArsipEdisiRoute::class.qualifiedName to 1,
    AppRoutes.MediaRoute::class.qualifiedName to 2,
    AppRoutes.ProfilSayaRoute::class.qualifiedName to 3,
)

/**
 * Picks the enter animation for the tab at myIndex by finding the tab being left. Example: going
 * from Beranda (0) to Media (2), fromIndex is 0 and 2 > 0, so the offset is +width and Media
 * slides in from the right. Going back from Media to Beranda gives -width, so Beranda slides in
 * from the left. Coming from a non-tab screen, only a 300 ms fade is used.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.tabEnter(myIndex: Int): EnterTransition {
    val fromRoute = initialState.destination.route
    // Matches by containment rather than equality, so a route string that carries more than the
    // bare class name still finds its tab. No match yields null.
    val fromIndex = TAB_INDEX.entries.firstOrNull { fromRoute?.contains(it.key.orEmpty()) == true }?.value
    return if (fromIndex != null) {
        val fromRight = myIndex > fromIndex
        slideInHorizontally(tween(300)) { if (fromRight) it else -it } + fadeIn(tween(300))
    } else fadeIn(tween(300))
}

/**
 * Mirror of tabEnter for the screen being left. Beranda (0) leaving for Media (2) has toIndex 2 >
 * 0, so Beranda slides out to -width, to the left, while Media comes in from the right. Leaving
 * for a non-tab screen uses a shorter 200 ms fade.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.tabExit(myIndex: Int): ExitTransition {
    val toRoute = targetState.destination.route
    val toIndex = TAB_INDEX.entries.firstOrNull { toRoute?.contains(it.key.orEmpty()) == true }?.value
    return if (toIndex != null) {
        val toLeft = toIndex > myIndex
        slideOutHorizontally(tween(300)) { if (toLeft) -it else it } + fadeOut(tween(300))
    } else fadeOut(tween(200))
}

/**
 * Root composable that owns the NavController, the deep-link handling and the shared
 * AuthViewModel. That view model is passed to the login and register screens and read by every
 * guest check below.
 */
@Composable
fun WartaApp() {
    val navController = rememberNavController()
    val authViewModel: AuthViewModel = koinViewModel()
    val deepLinkHandler: DeepLinkHandler = koinInject()

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // currentRoute is a copy of the destination route, set in an effect whenever the destination
    // changes. It therefore lags the back stack by one composition and starts as null, which hides
    // the bottom bar until the first destination is set.
    val currentRoute = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(navBackStackEntry?.destination) {
        currentRoute.value = navBackStackEntry?.destination?.route
    }

    // Handle deeplink: observe flow, lalu tunggu graph ready dan consume setelah navigate
    val pendingLink by deepLinkHandler.pendingDeepLink.collectAsState(null)
    // Re-runs whenever a new pending link arrives, and a null value just returns. It first
    // suspends until navController has a current destination, since NavHost has to set the graph
    // before navigate can resolve routes.
    LaunchedEffect(pendingLink) {
        val link = pendingLink ?: return@LaunchedEffect
        snapshotFlow { navController.currentDestination }.first { it != null }
        when {
            link.startsWith("mismaiti://kebaktian/") -> {
                // Example: a kebaktian link ending in 42 navigates to KebaktianDetailRoute(42). A
                // non-numeric tail gives null, and nothing is navigated.
                val id = link.removePrefix("mismaiti://kebaktian/").toLongOrNull()
                if (id != null) {
                    navController.navigate(AppRoutes.KebaktianDetailRoute(id)) { launchSingleTop = true }
                }
            }
            link.startsWith("mismaiti://login") || link.startsWith("mismaiti://home") -> {
                // Logged-in users land on Beranda with popUpTo(0). Guests get the login screen
                // pushed on top of the current one.
                if (authViewModel.isLoggedIn) {
                    navController.navigate(AppRoutes.BerandaRoute) { launchSingleTop = true; popUpTo(0) }
                } else {
                    navController.navigate(AppRoutes.LoginRoute) { launchSingleTop = true }
                }
            }
        }
        // Reached after every branch, including unmatched prefixes and bad ids, so consuming the
        // link does not depend on whether any navigation happened.
        deepLinkHandler.consumeDeepLink()
    }

    // Only the four tab destinations show the bar; detail, auth and admin screens hide it.
    val showBottomNav = BOTTOM_NAV_ROUTES.any { currentRoute.value?.contains(it.orEmpty()) == true }

    Scaffold(
        bottomBar = {
            if (showBottomNav) {
                NavigationBar {
                    getBottomNavItems().forEach { item ->
                        val routeName = item.route::class.qualifiedName.orEmpty()
                        // Selection uses the same containment test as bar visibility, so the
                        // highlighted tab follows the actual destination, including after Back.
                        val isSelected = currentRoute.value?.contains(routeName) == true
                        NavigationBarItem(
                            selected = isSelected,
                            onClick = {
                                // Guest lock: tab non-Beranda butuh login
                                if (!authViewModel.isLoggedIn && item.route != AppRoutes.BerandaRoute) {
                                    // A guest tapping any tab other than Beranda gets the gate
                                    // pushed as a normal screen, and the selected tab does not
                                    // change.
                                    navController.navigate(AppRoutes.LoginGateRoute)
                                } else {
                                    // Tab switch with saved state. Entries above the start
                                    // destination are popped with their state saved, a tab already
                                    // on top is not duplicated, and a tab visited before gets its
                                    // saved state back.
                                    navController.navigate(item.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                            },
                            icon = { Icon(item.icon, contentDescription = item.label) },
                            label = { Text(item.label, style = MaterialTheme.typography.labelSmall) },
                        )
                    }
                }
            }
        },
    ) { innerPadding ->
        val uriHandler = LocalUriHandler.current
        // Default transitions for non-tab screens. A pushed screen slides in from a full width on
        // the right while the one beneath shifts a quarter width left, and popping reverses this.
        // Tab destinations override these with tabEnter and tabExit.
        NavHost(
            navController = navController,
            startDestination = AppRoutes.BerandaRoute,
            modifier = Modifier.padding(innerPadding),
            enterTransition = { slideInHorizontally(tween(300)) { it } + fadeIn(tween(300)) },
            exitTransition = { slideOutHorizontally(tween(300)) { -it / 4 } + fadeOut(tween(300)) },
            popEnterTransition = { slideInHorizontally(tween(300)) { -it / 4 } + fadeIn(tween(300)) },
            popExitTransition = { slideOutHorizontally(tween(300)) { it } + fadeOut(tween(300)) },
        ) {
            composable<AppRoutes.LoginRoute> {
                // Login success opens Beranda with popUpTo(0) inclusive, the same reset used after
                // registering, logging out and publishing. External links here and below call
                // openUri inside try/catch, so an exception from opening a URI is ignored.
                LoginScreen(
                    viewModel = authViewModel,
                    onLoginSuccess = {
                        navController.navigate(AppRoutes.BerandaRoute) { popUpTo(0) { inclusive = true } }
                    },
                    onRegisterClick = { navController.navigate(AppRoutes.DaftarRoute) },
                    onForgotPasswordClick = {
                        val orgId = "YOUR_ORG_ID"
                        try { uriHandler.openUri("https://portal.example/reset-password?org_id=$orgId") } catch (_: Exception) {}
                    },
                )
            }
            composable<AppRoutes.DaftarRoute> {
                // Both Back and the login link pop this screen, returning to whatever entry pushed
                // it.
                DaftarScreen(
                    viewModel = authViewModel,
                    onRegisterSuccess = {
                        navController.navigate(AppRoutes.BerandaRoute) { popUpTo(0) { inclusive = true } }
                    },
                    onBack = { navController.popBackStack() },
                    onLoginClick = { navController.popBackStack() },
                )
            }
            composable<AppRoutes.BerandaRoute>(
                enterTransition = { tabEnter(0) }, exitTransition = { tabExit(0) },
                popEnterTransition = { tabEnter(0) }, popExitTransition = { tabExit(0) },
            ) {
                // Edition, service and quick-access taps all require login. Quick access to media
                // uses the same save-and-restore tab navigation as the bottom bar, and every other
                // name is passed to navigateByName.
                BerandaScreen(
                    onEditionClick = { editionId, initialTab ->
                        if (!authViewModel.isLoggedIn) {
                            navController.navigate(AppRoutes.LoginGateRoute)
                        } else {
                            navController.navigate(AppRoutes.EdisiDetailRoute(editionId = editionId, initialTab = initialTab))
                        }
                    },
                    onIbadahClick = { ibadahId ->
                        if (!authViewModel.isLoggedIn) navController.navigate(AppRoutes.LoginGateRoute)
                        else navController.navigate(AppRoutes.KebaktianDetailRoute(ibadahId))
                    },
                    onQuickAccessClick = { route ->
                        if (!authViewModel.isLoggedIn) navController.navigate(AppRoutes.LoginGateRoute)
                        else if (route == "media") {
                            navController.navigate(AppRoutes.MediaRoute) {
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        } else {
                            navigateByName(navController, route)
                        }
                    },
                    onLoginClick = { navController.navigate(AppRoutes.LoginRoute) },
                    onGuestActionClick = { navController.navigate(AppRoutes.LoginGateRoute) },
                    onUploadClick = { navController.navigate(AppRoutes.UploadDokumenRoute) },
                )
            }
            composable<AppRoutes.ArsipEdisiRoute>(
                enterTransition = { tabEnter(1) }, exitTransition = { tabExit(1) },
                popEnterTransition = { tabEnter(1) }, popExitTransition = { tabExit(1) },
            ) {
                // Edition taps here call navigate with no login check and pass only the edition
                // id.
                ArsipEdisiScreen(
                    onEditionClick = { editionId -> navController.navigate(AppRoutes.EdisiDetailRoute(editionId)) },
                    onUploadClick = { navController.navigate(AppRoutes.UploadDokumenRoute) },
                )
            }
            composable<AppRoutes.MediaRoute>(
                enterTransition = { tabEnter(2) }, exitTransition = { tabExit(2) },
                popEnterTransition = { tabEnter(2) }, popExitTransition = { tabExit(2) },
            ) {
                // External media links open through the URI handler, and the callback's second
                // argument is unused.
                MediaScreen(
                    onSpoteeSermonClick = { mediaId -> navController.navigate(AppRoutes.PemutarKhotbahRoute(mediaId)) },
                    onMediaClick = { link, _ ->
                        try { uriHandler.openUri(link) } catch (_: Exception) {}
                    },
                )
            }
            composable<AppRoutes.ProfilSayaRoute>(
                enterTransition = { tabEnter(3) }, exitTransition = { tabExit(3) },
                popEnterTransition = { tabEnter(3) }, popExitTransition = { tabExit(3) },
            ) {
                // logout is called before the reset navigation to Beranda.
                ProfilSayaScreen(
                    onMenuClick = { route -> navigateByName(navController, route) },
                    onLogout = {
                        authViewModel.logout()
                        navController.navigate(AppRoutes.BerandaRoute) { popUpTo(0) { inclusive = true } }
                    },
                )
            }
            composable<AppRoutes.EdisiDetailRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.EdisiDetailRoute>()
                // Holds the activity whose reminder dialog is open, and null means no dialog. It
                // is remembered inside this destination's composition, so the dialog appears only
                // while this screen is composed.
                val selectedKegiatan = remember { mutableStateOf<KegiatanEntity?>(null) }
                selectedKegiatan.value?.let { keg ->
                    val reminderDao: KegiatanReminderDao = koinInject()
                    val scheduler: NotificationScheduler = koinInject()
                    KegiatanReminderDialog(keg, reminderDao, scheduler) { selectedKegiatan.value = null }
                }
                // The edition id and initial tab come from the typed route arguments decoded by
                // toRoute.
                EdisiDetailScreen(
                    editionId = route.editionId,
                    initialTab = route.initialTab,
                    onBack = { navController.popBackStack() },
                    onIbadahClick = { ibadahId -> navController.navigate(AppRoutes.KebaktianDetailRoute(ibadahId)) },
                    onKegiatanClick = { keg -> selectedKegiatan.value = keg },
                )
            }
            composable<AppRoutes.RenunganRoute> { RenunganScreen(onBack = { navController.popBackStack() }) }
            composable<AppRoutes.KebaktianDetailRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.KebaktianDetailRoute>()
                // parametersOf hands the id to the view model's definition, alongside the per-id
                // key.
                KebaktianDetailScreen(
                    ibadahId = route.ibadahId,
                    // Keyed by id: a link reusing this entry (launchSingleTop) must not keep the old service's model.
                    viewModel = koinViewModel(key = "ibadah-${route.ibadahId}") { parametersOf(route.ibadahId) },
                    onBack = { navController.popBackStack() },
                    onOpenYoutube = { link -> try { uriHandler.openUri(link) } catch (_: Exception) {} },
                )
            }
            composable<AppRoutes.PemutarKhotbahRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.PemutarKhotbahRoute>()
                PemutarKhotbahScreen(mediaId = route.mediaId, onBack = { navController.popBackStack() })
            }
            composable<AppRoutes.InfoGerejaRoute> {
                // Contact actions build platform URIs. The address is form-encoded, so "a b"
                // becomes "a+b" in the geo query, while the phone number and email are inserted as
                // given.
                InfoGerejaScreen(
                    onBack = { navController.popBackStack() },
                    onEditClick = { navController.navigate(AppRoutes.EditOrgSettingsRoute) },
                    onOpenMaps = { address -> try { uriHandler.openUri("geo:0,0?q=${URLEncoder.encode(address, Charsets.UTF_8)}") } catch (_: Exception) {} },
                    onOpenPhone = { phone -> try { uriHandler.openUri("tel:$phone") } catch (_: Exception) {} },
                    onOpenEmail = { email -> try { uriHandler.openUri("mailto:$email") } catch (_: Exception) {} },
                    onOpenUrl = { url -> try { uriHandler.openUri(url) } catch (_: Exception) {} },
                )
            }
            composable<AppRoutes.EditOrgSettingsRoute> { EditOrgSettingsScreen(onBack = { navController.popBackStack() }) }
            composable<AppRoutes.PersembahanRoute> { PersembahanScreen(onBack = { navController.popBackStack() }) }
            composable<AppRoutes.PokokDoaRoute> { PokokDoaScreen(onBack = { navController.popBackStack() }) }
            composable<AppRoutes.UploadDokumenRoute> {
                // A successful upload pushes the review screen for the returned document id, with
                // the upload screen left behind it on the stack.
                UploadDokumenScreen(
                    onBack = { navController.popBackStack() },
                    onUploadSuccess = { documentId -> navController.navigate(AppRoutes.ReviewParseRoute(documentId)) },
                )
            }
            composable<AppRoutes.ReviewParseRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.ReviewParseRoute>()
                // Publishing navigates to Beranda with the reset option rather than popping back
                // to the upload screen.
                ReviewParseScreen(
                    documentId = route.documentId,
                    onBack = { navController.popBackStack() },
                    onPublished = { navController.navigate(AppRoutes.BerandaRoute) { popUpTo(0) { inclusive = true } } },
                )
            }
            composable<AppRoutes.LoginGateRoute> {
                // The gate pushes LoginScreen above itself, and Back only pops the gate.
                LoginGateScreen(onLoginClick = { navController.navigate(AppRoutes.LoginRoute) }, onBack = { navController.popBackStack() })
            }
        }
    }
}

/**
 * Maps menu and quick-access names to routes with a plain navigate, and unknown names do nothing.
 * The media case here has no save or restore options, unlike the tab bar path.
 */
private fun navigateByName(navController: NavHostController, routeName: String) {
    when (routeName) {
        "pokok_doa" -> navController.navigate(AppRoutes.PokokDoaRoute)
        "persembahan" -> navController.navigate(AppRoutes.PersembahanRoute)
        "upload_dokumen" -> navController.navigate(AppRoutes.UploadDokumenRoute)
        "renungan" -> navController.navigate(AppRoutes.RenunganRoute)
        "media" -> navController.navigate(AppRoutes.MediaRoute)
        "info_gereja" -> navController.navigate(AppRoutes.InfoGerejaRoute)
    }
}
