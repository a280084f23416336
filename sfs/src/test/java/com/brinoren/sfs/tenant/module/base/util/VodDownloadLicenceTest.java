package com.brinoren.sfs.tenant.module.base.util;

import static org.junit.Assert.assertEquals;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.sfs.SfsServer;

/**
 * VOD downloads, offline play (the test device's network has neither a cellular nor a wifi transport):
 * a downloaded movie plays only while the clock is not turned back, the membership and the offline period last,
 * and inside the movie's own limit since its download. The last answer's time is the head.timestamp of a real answer of
 * the stand-in, whose clock is set ahead of or behind the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class VodDownloadLicenceTest {

    private static final int DAY = 24 * 60 * 60;

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** An API answer of a server whose clock runs offsetSec ahead of the device's. */
    private void answerAt(long offsetSec) throws Exception {
        server.setClockAhead(offsetSec);
        RegistDeviceRequestBean bean = new RegistDeviceRequestBean();
        bean.setDevice_id(JobSupport.DEVICE);
        APIRequestHelper.fetchRegistDevice(bean);
    }

    private static String date(long offsetSec) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + offsetSec * 1000L));
    }

    private static int check(int downloadedDaysAgo, int limitSec) {
        VodDownloadEntity e = new VodDownloadEntity();
        e.download_date = date(-downloadedDaysAgo * (long) DAY);
        e.download_limit_sec = limitSec;
        return VodDownloadUtil.checkViewingLimitDate(e);
    }

    @Test
    public void offlinePlayOfADownloadedMovie() throws Exception {
        Preference.setVodDownloadExpireLimitSec(30 * DAY);
        Preference.setVodDownloadMaxOfflineLimitSec(3 * DAY);
        Preference.setVodDownloadMemberExpirationDate(date(60L * DAY));
        answerAt(-DAY);
        assertEquals(VodDownloadUtil.VIEWING_LIMIT_ERROR_NONE, check(1, 7 * DAY));
        assertEquals(VodDownloadUtil.VIEWING_LIMIT_ERROR_EACH_DOWNLOAD_LIMIT, check(3, 2 * DAY));

        answerAt(DAY);
        assertEquals(VodDownloadUtil.VIEWING_LIMIT_ERROR_OFFLINE_BACK_IN_TIME, check(1, 7 * DAY));

        answerAt(-4 * DAY);
        assertEquals(VodDownloadUtil.VIEWING_LIMIT_ERROR_OFFLINE_LIMIT, check(1, 7 * DAY));

        answerAt(-DAY);
        Preference.setVodDownloadMemberExpirationDate(date(-2L * DAY));
        assertEquals(VodDownloadUtil.VIEWING_LIMIT_ERROR_OFFLINE_MEMBER_EXPIRATION_DATE, check(1, 7 * DAY));
    }
}
