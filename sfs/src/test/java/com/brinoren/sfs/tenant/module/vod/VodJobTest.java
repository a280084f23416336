package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodTopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** VOD (job 8): the movie list shows the server's series; an unpaid member tapping a members-only episode is led to the membership offer. */
@RunWith(RobolectricTestRunner.class)
public class VodJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void unpaidMemberIsOfferedMembershipForAMembersOnlyEpisode() throws Exception {
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            GenreListResponseBean.key_info key = new GenreListResponseBean().new key_info();
            key.setKey_id(1);
            key.setKey_nm("MOVIE");
            activity.startMyFragment(VodTopFragment.createInstance(key));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Movie"), 5000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Movie"));

            activity.startMyFragment(VodDetailFragment.createInstance(102));
            JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 5000);
            RecyclerView list = recycler(root);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 3000);
            JobSupport.tap(root, "Episode 2");
            JobSupport.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment), 3000);
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment));
        }
    }

    private static RecyclerView recycler(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
