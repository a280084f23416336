/*
 * Shows the detail screen for a music playlist entry, reusing the official detail screen and
 * changing only its title area, link texts, menu and billing. For a user playlist feed it replaces
 * the title with the playlist name and shows the detail button with this activity as its click
 * listener. All link texts are hidden and no billing module is provided.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import timber.log.Timber;

public class FanfeedDetailMusicPlaylistActivity extends FanfeedDetailOfficialActivity implements View.OnClickListener {

    private static final String PARAM_FANFEED_DETAIL_MODEL = "fanfeed_detail_model";

    /**
     * Puts the model in the intent extras under this class's own key instead of building the
     * intent through the shared attachment.
     */
    public static Intent createIntent(final Context context, final FanfeedDetailModel detailModel) {
        final Intent intent = new Intent(context, FanfeedDetailMusicPlaylistActivity.class);
        intent.putExtra(PARAM_FANFEED_DETAIL_MODEL, detailModel);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Timber.d("onCreate: %s", savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private Button detailButton;

    @Override
    public void setupCustomTitleView(final ViewGroup titleView, final FanfeedDetailModel detailModel) {

        // The parent's title setup runs first, so the playlist name set below overwrites the title
        // it wrote.
        super.setupCustomTitleView(titleView, detailModel);

        if (FeedType.USER_PLAYLIST.equals(detailModel.feedType())) {

            if (detailModel.music_playlist_info() != null) {

                //プレイリスト名を表示する
                String playList = detailModel.music_playlist_info().playlist_name();

                TextView title = (TextView) titleView.findViewById(R.id.fanfeed_detail_title);
                // The title is replaced only when the view exists and the name is non-empty;
                // otherwise the parent's title stays.
                if (title != null && playList != null && !playList.isEmpty()) {
                    title.setText(playList);
                    titleView.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
                }

            }

            // The button is shown for every user playlist entry, even one without playlist info.
            Button button = (Button) findViewById(commonAttachment.getDetailButtonId());
            if (button != null) {
                button.setOnClickListener(this);
                button.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Menu creation is left to the shared attachment, and its return value decides whether the
        // menu is shown.
        return commonAttachment.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean isShowAnyLinkText() {
        return false;
    }

    @Override
    public boolean isShowInternalLinkText() {
        return false;
    }

    @Override
    public boolean isShowExternalLinkText(FanfeedDetailModel detailModel) {
        return false;
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_musicplaylist_title;
    }

    /**
     * No billing module is supplied for playlists, unlike the book detail screen.
     */
    @Override
    public SfsInappbillingModule getSfsInappbillingModule() {
        return null;
    }
}
