package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.OnboardingApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.response.OnboardingResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ttfc.TtfcServer

/**
 * Each screen's view model asks the data layer (ApiManager, against the ttfc stand-in server) and
 * turns the result event into the LiveData its screen observes.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelResultsTest {
    companion object {
        private lateinit var server: TtfcServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TtfcServer.start(0)
            System.setProperty("ttfc.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("ttfc.server")
            server.stop()
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Stores the onboarding result as the splash screen does. */
    class OnboardingStore : OnboardingApi.OnResultEvent {
        @Volatile var done = false
        @Subscribe
        override fun onOnboardingResult(result: OnboardingResponseModel) {
            SharedPreferencesManager.updateOnboardings(RuntimeEnvironment.getApplication(), result.firstTime)
            done = true
        }
    }

    class RegistDone : RegistFavoriteApi.OnResultEvent {
        @Volatile var done = false
        @Subscribe
        override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) { done = true }
    }

    /** Sends a data-layer request and waits, off the main thread, for [isDone]. */
    private fun request(subscriber: Any, isDone: () -> Boolean, send: () -> Unit) {
        EventBus.getDefault().register(subscriber)
        try {
            send()
            val end = System.currentTimeMillis() + 15_000
            while (!isDone() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(isDone())
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /** Runs the main looper (EventBus MAIN delivery, postValue) until [done] holds for the value. */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(data.value)) return data.value
            Thread.sleep(20)
        }
        fail("no such value came: last ${data.value}")
        return null
    }

    /**
     * Registers [vm] for result events while [block] runs, maintenance off again afterwards. Its requests are
     * answered and delivered first: a main-thread delivery EventBus left pending at the test's end (the looper is
     * reset) would stop its deliveries to later tests.
     */
    private fun <V : BaseViewModel> registered(vm: V, block: (V) -> Unit) {
        vm.registerEventBus()
        try {
            block(vm)
        } finally {
            // none running nor queued (checkHasActiveThreads counts running ones only: a request its thread has yet to take counts as none)
            val pool = ApiManager::class.java.getDeclaredField("executors").apply { isAccessible = true }.get(ApiManager) as java.util.concurrent.ThreadPoolExecutor
            while (pool.queue.isNotEmpty() || pool.activeCount > 0) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            vm.unregisterEventBus()
            server.setMaintenance(false)
        }
    }

    @Test
    fun onboardingShowsTheServersSlidesAndTheFinishButtonOnTheLastOnly() {
        val store = OnboardingStore()
        request(store, { store.done }) { ApiManager.requestOnboarding() }
        val vm = OnboardingViewModel(app)
        vm.load()
        val slides = await(vm.onboardingUrlList) { it!!.isNotEmpty() }!!
        assertEquals(2, slides.size)
        assertTrue(slides.all { it.endsWith(".png") })
        assertEquals(View.GONE, await(vm.finishButtonVisibility) { it != null })
        vm.sliderItemChanged(1)
        assertEquals(View.VISIBLE, await(vm.finishButtonVisibility) { it == View.VISIBLE })
    }

    @Test
    fun topPageShowsMaintenanceAsADialog() {
        registered(TopViewModel(app)) { vm ->
            vm.showErrorDialog.observeForever { }
            server.setMaintenance(true)
            vm.load()
            assertNotNull(await(vm.showErrorDialog) { it != null }!!.peekContent())
            assertEquals(false, await(vm.isRefreshUpdate) { it == false })
        }
    }

    /** The device is on Wi-Fi (the episode screen reads from the server only when connected). */
    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun episodeDetailOfAnUnknownEpisodeEndsInTheErrorDialog() {
        online()
        registered(EpisodeDetailViewModel(app)) { vm ->
            vm.showErrorDialog.observeForever { }
            vm.load(999_999, 10, 0)
            await(vm.showErrorDialog) { it != null }
            assertEquals(false, await(vm.isRefreshUpdate) { it == false })
        }
    }

    @Test
    fun postDetailOfAnUnknownPostEndsInTheErrorDialog() {
        registered(PostDetailViewModel(app)) { vm ->
            vm.showErrorDialog.observeForever { }
            vm.load(999_999, officialFlag = false, scrollFlag = false)
            await(vm.showErrorDialog) { it != null }
        }
    }

    @Test
    fun favouriteTagsListWhatWasRegisteredAndOnlyPaidMembersMayToggle() {
        registered(FavoriteTagViewModel(app)) { vm ->
            vm.load()
            assertEquals(true, await(vm.isNoResult) { it == true })
        }
        val regist = RegistDone()
        request(regist, { regist.done }) { ApiManager.requestRegistFavorite(1L, FavoriteType.TAG.ordinal) }
        registered(FavoriteTagViewModel(app)) { vm ->
            vm.load()
            await(vm.isRefreshUpdate) { it == false }
            assertEquals(false, vm.isNoResult.value)
            assertEquals(1, vm.controller.getItemCount())
            // An unpaid member's toggle only offers the registration dialog.
            vm.onFavoriteButtonClicked(FavoriteTagItemViewModel.FavoriteTagItem(1, "rangers", "1", true))
            assertNotNull(await(vm.showNewMemberRegistrationDialog) { it != null })
        }
    }

    /**
     * The member picks the 1970s for a series' productions and cancels the filter before either list comes: the
     * filtered list, answered first, is not taken for the unfiltered one, which then shows.
     */
    @Test
    fun seriesProductionsShowTheListOfTheirLatestRequest() {
        registered(SeriesProductionViewModel(app)) { vm ->
            vm.seriesId = 2
            vm.load()
            await(vm.isRefreshUpdate) { it == false && vm.productionController.getItemCount() == 2 }
            val pool = ApiManager::class.java.getDeclaredField("executors").apply { isAccessible = true }.get(ApiManager) as java.util.concurrent.ThreadPoolExecutor
            val free = java.util.concurrent.Semaphore(0)
            // the request threads wait, and answer one request at a time when let go
            repeat(3) { pool.execute { free.acquireUninterruptibly() } }
            try {
                while (pool.activeCount < 3) Thread.sleep(10)
                vm.onConfirmClicked(listOf(PeriodItemViewModel.GregorianCalendarItem(1, "1970s", true)), false)
                pool.execute { free.acquireUninterruptibly() }
                vm.onCancelClicked()
                free.release()
                while (pool.queue.size > 1) Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
                free.release()
                while (pool.queue.isNotEmpty() || pool.activeCount > 2) Thread.sleep(10)
            } finally {
                free.release(2)
            }
            await(vm.isRefreshUpdate) { it == false }
            assertEquals(2, vm.productionController.getItemCount())
        }
    }
}
