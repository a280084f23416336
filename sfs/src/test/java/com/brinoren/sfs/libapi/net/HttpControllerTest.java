/*
 * Drives real AsyncTasks through the API layer to a local SfsServer. Each listener is a dynamic
 * proxy that records the name and the first argument of the callback that ran. Server address,
 * client code and secret are set as system properties before each test. A test changes one of them
 * to provoke a failure, and tearDown clears all three. Responses, maintenance answers, a refused
 * signature and a dead port are each checked against the callback they are routed to.
 */
package com.brinoren.sfs.libapi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean.MultipartByte;
import com.brinoren.sfs.libapi.bean.request.MusicGenreListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.CountryAccessCheckRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.CountryAccessCheckResponseBean;
import com.brinoren.sfs.libapi.core.Preference;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.MusicGenreListTask;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.RegistSFSUserInfoTask;
import com.brinoren.sfs.libapi.task.listener.MusicGenreListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.CountryAccessCheckTaskListener;
import com.brinoren.sfs.libapi.task.renewal.CountryAccessCheckTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import stubs.sfs.SfsServer;

/** The API layer (task -> APIRequestHelper -> HttpController) against the sfs stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpControllerTest {

    /**
     * A new server for each test, so records and settings never carry over between tests.
     */
    private SfsServer server;

    /** The listener callback that ran last: its name and argument. */
    private String called;
    /**
     * The first argument of the callback named in called. It is overwritten by every callback.
     */
    private Object arg;

    @Before
    public void setUp() {
        // Port 0 lets the system pick a free port, and base() gives the URL to use.
        server = SfsServer.start(0);
        // The client code and secret the server accepts. A request signed with a different secret
        // is refused.
        server.addClient("h9-client", "h9-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "h9-client");
        System.setProperty("sfs.secret_key", "h9-secret");
        Application app = RuntimeEnvironment.getApplication();
        // The network layer and both preference stores need the application context before any
        // task runs.
        HttpController.setApplicationContext(app);
        Preference.initialize(app);
        // the app's preferences, as the application initializes them (each answer's server time is kept there)
        com.brinoren.sfs.common.core.Preference.initialize(app, "sfs-test");
        Property.initialize(app, 1);
    }

    @After
    public void tearDown() {
        // Clearing the properties keeps a changed secret or a closed port from reaching a later
        // test.
        server.stop();
        System.clearProperty("sfs.server");
        System.clearProperty("sfs.user_code");
        System.clearProperty("sfs.secret_key");
    }

    /**
     * Works for any listener interface. Each method used here must take at least one argument,
     * because for a call with none the argument array is null. Returning null fits only callbacks
     * that return void or an object.
     */
    private <L> L listener(Class<L> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            called = m.getName();
            arg = a[0];
            return null;
        }));
    }

    /**
     * get waits up to 30 seconds for the background work and throws TimeoutException after that.
     * The result callback is then queued on the main thread, so idling the main looper runs it
     * before the caller asserts on called and arg.
     */
    @SafeVarargs
    private static <P> void run(AsyncTask<P, ?, ?> task, P... params) throws Exception {
        task.execute(params);
        task.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers the device so the server creates a member and returns a session cookie, which
     * later requests send.
     */
    private void registDevice() throws Exception {
        RegistDeviceRequestBean bean = new RegistDeviceRequestBean();
        bean.setDevice_id("h9-device");
        RegistDeviceTask task = new RegistDeviceTask();
        task.setListener(listener(RegistDeviceTaskListener.class));
        run(task, bean);
        assertEquals("registDeviceOnResponse", called);
    }

    private void genreList() throws Exception {
        MusicGenreListTask task = new MusicGenreListTask();
        task.setListener(listener(MusicGenreListTaskListener.class));
        run(task, new MusicGenreListRequestBean());
    }

    @Test
    public void getAndMultipartPostReachTheServerSignedWithTheSession() throws Exception {
        // Must come first: without the stored cookie, the next requests would not belong to this
        // device's member.
        registDevice();
        // the session cookie the server set is kept for the next requests
        assertEquals(server.memberOfDevice("h9-device").get("session").getAsString(), Preference.getCookieValue());

        genreList();
        assertEquals("musicGenreListOnResponse", called);
        MusicGenreListResponseBean genres = (MusicGenreListResponseBean) arg;
        // The server's success codes begin with S.
        assertTrue(genres.getHead().getResultCode().startsWith("S"));
        // One entry for each genre record on the server, so nothing is lost or duplicated in
        // parsing.
        assertEquals(server.records("genres").size(), genres.getData().getGenre_info().length);

        // Includes a zero byte and 0xff, so the upload must keep binary data intact and not treat
        // it as text.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        RegistSFSUserInfoRequestBean post = new RegistSFSUserInfoRequestBean();
        post.setUsername("h9 user");
        post.setImage(new MultipartByte(png, "icon.png", "image/png"));
        RegistSFSUserInfoTask task = new RegistSFSUserInfoTask();
        task.setListener(listener(RegistSFSUserInfoTaskListener.class));
        run(task, post);
        assertEquals("registSFSUserInfoOnResponse", called);
        assertEquals("h9 user", server.memberOfDevice("h9-device").get("username").getAsString());
        // The icon is fetched back from the URL the server stored, to show that the multipart body
        // arrived byte for byte.
        try (InputStream in = new URL(server.memberOfDevice("h9-device").get("icon").getAsString()).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void maintenanceCodeGoesToTheMaintenanceCallback() throws Exception {
        // Every later answer from the server carries its maintenance code with this message.
        server.setMaintenance("under maintenance", null);
        genreList();
        // The listener method's name is spelled this way in the interface.
        assertEquals("musicGenreListOnMentenance", called);
        assertEquals("under maintenance", ((BaseResponseBean) arg).getHead().getMessage());
    }

    @Test
    public void aWrongSecretIsRefusedAndReportedAsAnErrorResponse() throws Exception {
        // Changed after setUp, so the request is signed with a key the server does not hold.
        System.setProperty("sfs.secret_key", "not-the-secret");
        genreList();
        assertEquals("musicGenreListOnException", called);
        // The refusal arrives as an ErrorResponseException that carries the server's parsed head.
        assertEquals("E0000401", ((ErrorResponseException) arg).getResponseBean().getHead().getResultCode());
    }

    @Test
    public void networkFailureGoesToTheExceptionCallback() throws Exception {
        int closed;
        // Binding to port 0 and closing the socket right away leaves a port number with nothing
        // listening, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("sfs.server", "http://127.0.0.1:" + closed);
        genreList();
        assertEquals("musicGenreListOnException", called);
        // A connection failure reaches the exception callback as the IOException itself, without a
        // response bean.
        assertTrue(arg instanceof IOException);
    }

    private boolean countryAccess() throws Exception {
        CountryAccessCheckRequestBean bean = new CountryAccessCheckRequestBean();
        bean.setDeviceId("h9-device");
        CountryAccessCheckTask task = new CountryAccessCheckTask();
        task.setListener(listener(CountryAccessCheckTaskListener.class));
        run(task, bean);
        // This listener's response callback is named OnResponse.
        assertEquals("OnResponse", called);
        return ((CountryAccessCheckResponseBean) arg).isAccess();
    }

    @Test
    public void countryAccessCheckFollowsTheServersAnswer() throws Exception {
        // The server allows the country until it is told otherwise, so the same request gives true
        // and then false.
        assertTrue(countryAccess());
        server.setCountryAllowed(false);
        assertFalse(countryAccess());
    }
}
