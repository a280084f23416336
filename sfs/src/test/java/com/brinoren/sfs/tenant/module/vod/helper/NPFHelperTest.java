/*
 * Drives NPFHelper through one play. The helper is built from a player parameter that carries only
 * a playlog key, and a listener turns every callback into a string. After the play, the rows each
 * putvlProcess call left are read back from the app database through its DAO.
 */
package com.brinoren.sfs.tenant.module.vod.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * View logs of a downloaded movie played offline (the test device's network has no validated transport): each log is
 * kept in the local table with its sequence, position and the play key stamped with the send time, and reported
 * as sent; no log goes before the play has started.
 */
@RunWith(RobolectricTestRunner.class)
public class NPFHelperTest {

    @Test
    public void offlineDownloadPlayKeepsItsViewLogs() throws Exception {
        PlayerParamV2ResponseBean.DataAttr param = new PlayerParamV2ResponseBean.DataAttr();
        PlayParamBaseDataAttr.Playlog playlog = new PlayParamBaseDataAttr.Playlog();
        playlog.setKey("play-key");
        param.setPlaylog(playlog);
        // The third constructor argument is passed as it stands; the assertions below only cover
        // what the helper stores and reports.
        NPFHelper helper = new NPFHelper(RuntimeEnvironment.getApplication(), param, true);
        List<String> results = new ArrayList<>();
        // Each callback appends one string, so the final check catches an unexpected exception or
        // limit callback as well as a missing or extra report.
        helper.setNpfPutvlTaskListener(new NPFPutvlTaskListener() {
            @Override public void npfPutvlOnResponse(NPFPutvlResponseBean response) { results.add(response.getResult()); }
            @Override public void npfPutvlOnException(Exception e) { results.add("exception"); }
            @Override public void npfFailureLimitExceeded() { results.add("limit"); }
        });
        try {
            // Before startMovie this call must throw NPFNotPreparationException; fail is reached
            // only if the call returns.
            helper.putvlProcess(0);
            fail("a view log before the play started");
        } catch (NPFNotPreparationException expected) {
        }

        helper.startMovie();
        // Positions 5000 and 35000 are stored as sequence 1 and 2, which the row checks below
        // expect in that order.
        helper.putvlProcess(5000);
        helper.putvlProcess(35000);

        List<NPFPutvlEntity> rows = TenantApplication.sfsDb.npfPutvlDao().findAll();
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).c);
        assertEquals(5000, rows.get(0).p);
        assertEquals(2, rows.get(1).c);
        assertEquals(35000, rows.get(1).p);
        // The send time varies, so only its digits after the comma are matched; the actual key is
        // the failure message.
        assertTrue(rows.get(1).key, rows.get(1).key.matches("play-key,\\d+"));
        // Exactly two successes, and the refused call reported nothing.
        assertEquals(List.of(NPFNotPreparationException.SUCCESS_CODE, NPFNotPreparationException.SUCCESS_CODE), results);
    }
}
