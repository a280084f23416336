/*
 * Shows the detail screen for a music track entry, building on the official detail screen. For a
 * user music feed it writes the album title into the title and the track title into the subtitle,
 * shows the title layout when either one is set, and shows the detail button with this activity as
 * its click listener. All link texts are hidden, the menu comes from the shared attachment, and no
 * billing module is provided.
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

public class FanfeedDetailMusicTrackActivity extends FanfeedDetailOfficialActivity implements View.OnClickListener {

    private static final String PARAM_FANFEED_DETAIL_MODEL = "fanfeed_detail_model";

    /**
     * Puts the model in the intent extras under this class's own key instead of building the
     * intent through the shared attachment.
     */
    public static Intent createIntent(final Context context, final FanfeedDetailModel detailModel) {
        final Intent intent = new Intent(context, FanfeedDetailMusicTrackActivity.class);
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

        // The parent's title setup runs first, so the album and track titles set below overwrite
        // what it wrote.
        super.setupCustomTitleView(titleView, detailModel);

        if (FeedType.USER_MUSIC.equals(detailModel.feedType())) {

            if (detailModel.music_track_info() != null) {
                String albumTitle = detailModel.music_track_info().album_title();
                String trackTitle = detailModel.music_track_info().track_title();

                TextView title = (TextView) titleView.findViewById(R.id.fanfeed_detail_title);
                TextView subTitle = (TextView) titleView.findViewById(R.id.fanfeed_detail_sub_title);

                // Each text is set on its own: an album title with an empty track title fills only
                // the title and leaves the subtitle's visibility as it was.
                if (albumTitle != null && !albumTitle.isEmpty() && title != null) {
                    title.setText(albumTitle);
                    titleView.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
                }
                // The subtitle is made visible only here, so with a missing or empty track title
                // it keeps whatever visibility the layout gives it.
                if (trackTitle != null && !trackTitle.isEmpty() && subTitle != null) {
                    subTitle.setText(trackTitle);
                    subTitle.setVisibility(View.VISIBLE);
                    titleView.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
                }

            }

            // The button is shown for every user music entry, even one without track info.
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

    /**
     * With all three link-text flags false, no link text of any kind is requested for tracks.
     */
    @Override
    public boolean isShowExternalLinkText(FanfeedDetailModel detailModel) {
        return false;
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_musictrack_title;
    }

    /**
     * No billing module is supplied for tracks, unlike the book detail screen.
     */
    @Override
    public SfsInappbillingModule getSfsInappbillingModule() {
        return null;
    }
}
