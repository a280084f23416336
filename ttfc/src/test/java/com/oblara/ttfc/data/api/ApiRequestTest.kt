/*
 * Robolectric tests that run the app's API classes against a local TtfcServer and read their
 * results from the EventBus. Each test starts a fresh server and points ApiClient at it through a
 * system property. Each test runs InitializeApi first, which stores the session token in
 * SharedPreferencesManager. Synchronous calls go through run, which picks out one result by type,
 * while the WebSocket test polls for events that arrive later.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AppPurchaseRequestModel
import com.oblara.ttfc.data.request.NewsDetailRequestModel
import com.oblara.ttfc.data.request.NewsListRequestModel
import com.oblara.ttfc.data.request.OwnPostListRequestModel
import com.oblara.ttfc.data.request.PostRequestModel
import com.oblara.ttfc.data.response.AppPurchaseErrorModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.InitializeResponseModel
import com.oblara.ttfc.data.response.MaintenanceResponseModel
import com.oblara.ttfc.data.response.NewsListResponseModel
import com.oblara.ttfc.data.response.OwnPostListResponseModel
import com.oblara.ttfc.data.response.PostResponseModel
import com.oblara.ttfc.data.response.WebSocketConnectedResponseModel
import com.oblara.ttfc.data.response.WebSocketReceiveMessageResponseModel
import com.oblara.ttfc.data.websocket.WebSocketManager
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ttfc.TtfcServer
import java.util.concurrent.CopyOnWriteArrayList

/** The request/response path of the Apis (GetBaseApi/PostBaseApi) against the ttfc stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    /**
     * A fresh server for each test, so paid flags or maintenance mode set by one test do not carry
     * into the next.
     */
    private lateinit var server: TtfcServer
    /**
     * Copy-on-write so events added from WebSocket callback threads can be read while the test
     * thread polls the list.
     */
    private val events = CopyOnWriteArrayList<Any>()
    private val collector = object {
        @Subscribe
        fun onEvent(event: Any) {
            events.add(event)
        }
    }

    @Before
    fun setUp() {
        server = TtfcServer.start(0)
        // The server was started on port 0, so its actual URL is read back from it and handed to
        // ApiClient through SERVER_PROPERTY.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.baseUrl())
        EventBus.getDefault().register(collector)
    }

    @After
    fun tearDown() {
        // Teardown undoes setUp, so neither the bus registration nor the property reaches the next
        // test.
        EventBus.getDefault().unregister(collector)
        System.clearProperty(ApiClient.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Clears earlier events, runs the API, and expects exactly one event of type T. single() fails
     * the test on zero or on two such events, while events of other types may be posted alongside.
     * run must post its result before returning.
     */
    private inline fun <reified T> run(api: BaseApi): T {
        events.clear()
        api.run()
        return events.filterIsInstance<T>().single()
    }

    @Test
    fun postedDraftComesBackInTheMembersOwnList() {
        run<InitializeResponseModel>(InitializeApi())
        assertTrue(SharedPreferencesManager.token.isNotEmpty())

        val posted = run<PostResponseModel>(PostApi(PostRequestModel(null, true, "a draft", false, emptyList(), emptyList())))
        assertTrue(posted.draftFlag)

        // The own-post list holds only the draft just posted, since each test has a fresh server.
        val drafts = run<OwnPostListResponseModel>(OwnPostListApi(OwnPostListRequestModel(null, 20, 1, 1, null, null)))
        assertEquals(listOf("a draft"), drafts.postList.map { it.text })
    }

    @Test
    fun aChangedMemberStateSendsTheUserBackToSplash() {
        val me = run<InitializeResponseModel>(InitializeApi())
        // Initialize also posts OnExclusionApiCallEvent, which is why run filters by type instead
        // of taking the only event.
        assertTrue(BaseApi.OnExclusionApiCallEvent in events)
        // Stores the member state the server returned, so later responses are compared against it.
        SharedPreferencesManager.memberId = me.memberId
        SharedPreferencesManager.paidMemberFlag = me.paidMemberFlag
        SharedPreferencesManager.bnidLinkFlag = me.bnidLinkFlag
        SharedPreferencesManager.mainDeviceFlag = me.mainDeviceFlag
        SharedPreferencesManager.billingPossibleFlag = me.billingPossibleFlag
        val news = NewsListApi(NewsListRequestModel(2, 1, false, null, null, null, null))

        assertEquals(2, run<NewsListResponseModel>(news).newsList.size)
        assertFalse(BaseApi.OnMoveToSplashEvent in events)

        // The server's paid flag now disagrees with the stored paidMemberFlag. The next call still
        // delivers its list, and OnMoveToSplashEvent is posted beside it.
        server.setPaid(me.memberId, true)
        run<NewsListResponseModel>(news)
        assertTrue(BaseApi.OnMoveToSplashEvent in events)
    }

    @Test
    fun failuresArePostedAsTheirModels() {
        run<InitializeResponseModel>(InitializeApi())
        // An unknown news id comes back as an ErrorResponseModel with code not_found.
        assertEquals("not_found", run<ErrorResponseModel>(NewsDetailApi(NewsDetailRequestModel(999999, false, null, null, null, null))).code)

        // A refused purchase posts AppPurchaseErrorModel, carrying the request's product code and
        // receipt back with the error code.
        val refused = run<AppPurchaseErrorModel>(AppPurchaseApi(AppPurchaseRequestModel(3, 0, "monthly", "receipt-1", null, null)))
        assertEquals(listOf("receipt_error", "monthly", "receipt-1"), listOf(refused.errorCode, refused.productCode, refused.receipt))

        // In maintenance mode even Initialize yields a MaintenanceResponseModel.
        server.setMaintenance(true)
        assertEquals("maintenance", run<MaintenanceResponseModel>(InitializeApi()).code)

        // With the server stopped the connection fails, and the failure is posted as an
        // ErrorResponseModel with code network_error.
        server.stop()
        assertEquals("network_error", run<ErrorResponseModel>(InitializeApi()).code)
    }

    /**
     * Polls every 20 ms, for up to 5 seconds, for the first event of type T. If none comes, it
     * fails with the type's simple name.
     */
    private inline fun <reified T> await(): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            events.filterIsInstance<T>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no " + T::class.java.simpleName)
    }

    @Test
    fun liveChatMessageComesBackFromTheRoom() {
        run<InitializeResponseModel>(InitializeApi())
        // Cleared after Initialize so the awaits below see only socket events.
        events.clear()
        // Waits for the connected event before sending. The room sends the message back as a
        // received-message event.
        WebSocketManager.open(1, 2)
        await<WebSocketConnectedResponseModel>()
        WebSocketManager.send("hello")
        assertEquals("hello", await<WebSocketReceiveMessageResponseModel>().data.message)
        // Closes the socket before tearDown stops the server.
        WebSocketManager.close()
    }
}
