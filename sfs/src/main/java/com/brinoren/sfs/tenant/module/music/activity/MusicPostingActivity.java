/*
 * Builds a fan-feed post from the launch intent and the typed comment, then sends it on a
 * background task. One of the two factory methods fills the intent. onCreate shows the title and
 * image from that intent and wires the button to post. post picks the playlist or the track form
 * by whether a non-negative playlist ID is present. isRequesting is set before the task starts and
 * cleared in all three listener callbacks, so further taps are ignored until the server answers.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedResponseBean;
import com.brinoren.sfs.libapi.task.PostFCTFeedTask;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;

/**
 * Posts a music track or a playlist to the fan feed with the user's comment. Result 1 tells the
 * screen that opened it that the post went through.
 */
public class MusicPostingActivity extends ModuleBaseActivity implements PostFCTFeedTaskListener {

    /**
     * These keys are shared by the factory methods, onCreate and post; a track intent never
     * carries EXTRA_PLAYLIST_ID, and post uses that to tell the two kinds apart.
     */
    private static final String EXTRA_IMAGE_URL = "image_url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";
    private static final String EXTRA_ALBUM_CONTENTS_ID = "album_contents_id";
    private static final String EXTRA_CONTENTS_ID = "contents_id";
    /**
     * Set when a request starts and cleared by every listener callback, so taps while a post is in
     * flight do nothing.
     */
    private boolean isRequesting = false;

    public static Intent createIntentForPostingPlaylist(Context context, String imageUrl, String title, Integer playlistId) {
        Intent intent = new Intent(context, MusicPostingActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        // A null playlist ID is stored as -1, which post treats the same as a track intent and
        // sends as a music post.
        intent.putExtra(EXTRA_PLAYLIST_ID, playlistId == null ? -1 : playlistId);
        return intent;
    }

    public static Intent createIntentForPostingTrack(Context context, String imageUrl, String title, int albumContentsId, int contentsId) {
        Intent intent = new Intent(context, MusicPostingActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ALBUM_CONTENTS_ID, albumContentsId);
        intent.putExtra(EXTRA_CONTENTS_ID, contentsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_music_posting);
        ((TextView) findViewById(R.id.music_posting_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((NetworkImageView) findViewById(R.id.music_posting_image)).setImageUrl(getIntent().getStringExtra(EXTRA_IMAGE_URL),
                ((TenantApplication) getApplication()).getImageLoader());
        findViewById(R.id.music_posting_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    private void post() {
        String comment = ((EditText) findViewById(R.id.music_posting_comment)).getText().toString();
        // An empty comment sends nothing, but a comment of only spaces is not empty and is sent.
        if (isRequesting || comment.isEmpty()) {
            return;
        }
        isRequesting = true;
        PostFCTFeedRequestBean bean = new PostFCTFeedRequestBean();
        bean.setBody_text(comment);
        // Example: playlist ID 5 selects the playlist feed type with ID 5; a track intent has no
        // playlist extra, so the default -1 selects the music branch.
        int playlistId = getIntent().getIntExtra(EXTRA_PLAYLIST_ID, -1);
        if (playlistId >= 0) {
            // The feed type is the enum's ordinal, so reordering FeedType changes the number sent
            // to the server.
            bean.setFeed_type(FeedType.USER_PLAYLIST.ordinal());
            bean.setMusic_playlist_id(playlistId);
        } else {
            bean.setFeed_type(FeedType.USER_MUSIC.ordinal());
            bean.setAlbum_contents_id(getIntent().getIntExtra(EXTRA_ALBUM_CONTENTS_ID, -1));
            bean.setContents_id(getIntent().getIntExtra(EXTRA_CONTENTS_ID, -1));
        }
        PostFCTFeedTask task = new PostFCTFeedTask();
        task.setListener(this);
        // The thread pool runs the post without queuing behind other AsyncTasks on the default
        // serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bean);
    }

    @Override
    public void postFCTFeedOnResponse(PostFCTFeedResponseBean bean) {
        isRequesting = false;
        setResult(1);
        finish();
    }

    @Override
    public void postFCTFeedOnMentenance(BaseResponseBean bean) {
        // On maintenance or error the screen stays open with the comment still typed and the flag
        // cleared, so the user can tap again.
        isRequesting = false;
        showMaintain(bean);
    }

    @Override
    public void postFCTFeedOnException(Exception e) {
        isRequesting = false;
        showError(e);
    }
}
