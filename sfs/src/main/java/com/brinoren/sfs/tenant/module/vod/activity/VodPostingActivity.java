package com.brinoren.sfs.tenant.module.vod.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;

/**
 * Posting a movie to the fan feed from its detail screen: the keys of the movie the detail screens
 * pass; the post itself is made on the fan-feed posting screen, whose result is handed back.
 */
public class VodPostingActivity extends Activity {

	public static final String INTENT_ALBUM_CONTENTS_ID = VodPostingActivity.class.getSimpleName() + ".album_contents_id";
	public static final String INTENT_CONTENTS_ID = VodPostingActivity.class.getSimpleName() + ".contents_id";
	public static final String INTENT_MOVIE_ID = VodPostingActivity.class.getSimpleName() + ".movie_id";
	public static final String INTENT_DURATION = VodPostingActivity.class.getSimpleName() + ".duration";

	private static final int REQUEST_POST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			final Intent intent = new Intent(this, PostTopActivity.class);
			intent.putExtras(getIntent());
			startActivityForResult(intent, REQUEST_POST);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode, data);
		finish();
	}
}
