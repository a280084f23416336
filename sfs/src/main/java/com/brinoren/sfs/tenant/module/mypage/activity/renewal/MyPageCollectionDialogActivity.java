/*
 * Shows one collection entry as a dialog-style screen, built from a serialized collection_info and
 * an ownership flag passed in the launching Intent. onCreate chooses between an inline video
 * player fragment and a network thumbnail, fills in the title and start-position text, wires the
 * action buttons according to ownership, and then records a tracking event. The jump, post and
 * delete handlers all read the collectionInfo and collectionKind fields that onCreate sets, so
 * they rely on it having completed. Jump and post finish this screen before handing off to other
 * screens, while delete finishes only after the server responds. onPause stops the player fragment
 * when one was created.
 */
package com.brinoren.sfs.tenant.module.mypage.activity.renewal;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteCollectionV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.DeleteCollectionV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageVodFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.data.IntentAttachmentData;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class MyPageCollectionDialogActivity extends ModuleBaseCompatActivity {

	/**
	 * Extra key for the collection entry; the caller must put it as a byte array that
	 * RenewalUtil.deSerialize turns back into a collection_info.
	 */
	public static final String INTENT_COLLECTION_INFO = MyPageCollectionDialogActivity.class.getSimpleName() + ".collection_info";
	/**
	 * Extra key for the ownership flag; when absent, getBooleanExtra falls back to false and the
	 * screen behaves as another user's collection.
	 */
	public static final String INTENT_IS_MINE = MyPageCollectionDialogActivity.class.getSimpleName() + ".is_mine";

	private collection_info collectionInfo;
	private ImageLoader imageLoader;
	private boolean isMine = false;
	/**
	 * Copied from collectionInfo in onCreate and stays -1 if onCreate fails before that point;
	 * with -1, none of the jump or post branches match.
	 */
	int collectionKind = -1;
	/**
	 * Non-null only when onCreate took the inline player branch; onPause checks it before use.
	 */
	private FanfeedDetailPhotoDisplayPageVodFragment vodFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			// Everything up to the button wiring shares one try, so any failure, such as a missing
			// or undeserializable extra, skips the rest of setup and also skips tracking through
			// the early return.
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_mypage_collection_dialog);
			CompatActionBarHelper.setDefaultNoIndicator(this);
			ActionBar mActionBar = getSupportActionBar();
			mActionBar.setCustomView(R.layout.actionbar_notitle_withlogo);
			// A transparent bar lets the dialog content show through behind the close icon set up
			// in onCreateOptionsMenu.
			mActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TRANSPARENT));

			Intent intent = getIntent();
			collectionInfo = (collection_info) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_COLLECTION_INFO));
			isMine = intent.getBooleanExtra(INTENT_IS_MINE, false);

			imageLoader = ((TenantApplication)getApplication()).getImageLoader();

			collectionKind = collectionInfo.getCollection_kind();
			// Video collections with a playable duration show an inline player instead of a thumbnail
			if(collectionKind == 0 && collectionInfo.getContents_type() == 1 && collectionInfo.getDuration() > 0) {
				final View vodLayout = findViewById(R.id.mypage_collection_dialog_vod_layout);
				vodLayout.setVisibility(View.VISIBLE);
				// Full screen: sideways the player's frame takes the scrolling page's visible height (wrapping,
				// it kept the picture's upright height, the controls drawn over one another); upright it wraps the player again
				((View) vodLayout.getParent().getParent()).addOnLayoutChangeListener((page, l, t, r, b, oldL, oldT, oldR, oldB) -> {
					// Example: in landscape, with the page laid out at t = 0 and b = 720, the
					// player frame gets height 720; in portrait it gets WRAP_CONTENT (-2).
					int height = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? b - t : ViewGroup.LayoutParams.WRAP_CONTENT;
					// The comparison makes the listener do nothing once the height matches, so the
					// layout pass triggered by the change does not repeat without end.
					if (vodLayout.getLayoutParams().height != height) {
						vodLayout.getLayoutParams().height = height;
						// The request is posted rather than made directly because this callback
						// runs during a layout pass, and a request made there may not take effect
						// until the next frame.
						page.post(vodLayout::requestLayout);
					}
				});
				// Copies only the playback-related fields of the collection entry into the
				// attachment shape that the player fragment takes.
				attachment_contents_info vodInfo = new attachment_contents_info();
				vodInfo.setComposed_contents_id(collectionInfo.getComposed_contents_id());
				vodInfo.setContents_id(collectionInfo.getContents_id());
				vodInfo.setMovie_id(collectionInfo.getMovie_id());
				vodInfo.setDuration(collectionInfo.getDuration());
				vodInfo.setStart_position(collectionInfo.getStart_position());
				vodInfo.setTitle(collectionInfo.getTitle());
				vodInfo.setComposed_title(collectionInfo.getComposed_title());
				vodFragment = FanfeedDetailPhotoDisplayPageVodFragment.createInstance(vodInfo, collectionInfo.getImage_url(), true);
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				// Replace, rather than add, leaves a single player fragment in the container under
				// its known tag.
				transaction.replace(R.id.mypage_collection_dialog_vod_layout, vodFragment, FanfeedDetailPhotoDisplayPageVodFragment.FRAGMENT_TAG);
				transaction.commit();
			} else {
				// Every other case, including videos with no positive duration, shows the still
				// image, which Volley's ImageLoader fetches and caches.
				findViewById(R.id.other_thumbnail_layout).setVisibility(View.VISIBLE);
				((NetworkImageView)findViewById(R.id.other_thumbnail)).setImageUrl(collectionInfo.getImage_url(), imageLoader);
			}

			((TextView)findViewById(R.id.mypage_collection_dialog_composed_title)).setText(collectionInfo.getComposed_title());
			((TextView)findViewById(R.id.mypage_collection_dialog_title)).setText(collectionInfo.getTitle());
			TextView startView = (TextView)findViewById(R.id.mypage_collection_dialog_start);
			// The start label shows only for contents_type 1 with a positive duration: kind 0
			// formats start_position as a playback time and kind 3 as a page number. Other kinds
			// leave the layout's text visible, while INVISIBLE keeps the label's space so the rows
			// do not shift.
			if(collectionInfo.getContents_type() == 1 && collectionInfo.getDuration() > 0) {
				if(collectionKind == 0) {
					startView.setText(StringUtil.getVodTimeString(getApplicationContext(), collectionInfo.getStart_position()));
				} else if (collectionKind == 3) {
					startView.setText(StringUtil.getPageString(getApplicationContext(), collectionInfo.getStart_position()));
				}
			} else {
				startView.setVisibility(View.INVISIBLE);
			}

			findViewById(R.id.mypage_collection_dialog_contents_jump_layout).setOnClickListener(contentsJumpClickListener);
			// Only the owner gets post and delete handlers. For others, delete and the dummy
			// button are hidden but keep their space, while post is removed from the layout
			// entirely.
			if(isMine) {
				findViewById(R.id.mypage_collection_dialog_post_layout).setOnClickListener(postClickListener);
				findViewById(R.id.mypage_collection_dialog_del_layout).setOnClickListener(delClickListener);
			} else {
				findViewById(R.id.mypage_collection_dialog_del_layout).setVisibility(View.INVISIBLE);
				findViewById(R.id.mypage_collection_dialog_post_layout).setVisibility(View.GONE);
				findViewById(R.id.dummy_button).setVisibility(View.INVISIBLE);
			}

		} catch (Exception e) {
			// Logging and returning leaves the partly built screen open rather than closing it.
			Timber.e(e, "");
			return;
		}


		// Tracking sits in its own try whose catch is empty, so a tracking failure never affects
		// the screen that is already built.
		try {

			if (isMine) {
				// Owner path: the slash-separated segments are kind, composed id, contents id,
				// playlist id, custom album id and the two titles, with null titles replaced by
				// empty strings so no segment reads "null". The list repeats the same values as
				// strings.
				TrackingManager.sharedInstance().
						track(String.format("コレクション詳細/%d/%d/%d/%d/%d/%s/%s",
								collectionInfo.getCollection_kind(),
								collectionInfo.getComposed_contents_id(), collectionInfo.getContents_id(), collectionInfo.getPlaylist_id(),
								collectionInfo.getCustom_album_id(),
								(collectionInfo.getComposed_title() != null ? collectionInfo.getComposed_title() : ""),
								(collectionInfo.getTitle() != null ? collectionInfo.getTitle() : "")),
								"コレクション詳細",
								new ArrayList<String>(Arrays.asList(String.valueOf(collectionInfo.getCollection_kind()),
										String.valueOf(collectionInfo.getComposed_contents_id()), String.valueOf(collectionInfo.getContents_id()), String.valueOf(collectionInfo.getPlaylist_id()),
										String.valueOf(collectionInfo.getCustom_album_id()),
										(collectionInfo.getComposed_title() != null ? collectionInfo.getComposed_title() : ""),
										(collectionInfo.getTitle() != null ? collectionInfo.getTitle() : ""))));
			} else {
				// Other-user path: the same segments with a constant 0 placed first, both in the
				// formatted path and in the value list.
				TrackingManager.sharedInstance().
						track(String.format("相手コレクション詳細/%d/%d/%d/%d/%d/%d/%s/%s",
								0,
								collectionInfo.getCollection_kind(),
								collectionInfo.getComposed_contents_id(), collectionInfo.getContents_id(), collectionInfo.getPlaylist_id(),
								collectionInfo.getCustom_album_id(),
								(collectionInfo.getComposed_title() != null ? collectionInfo.getComposed_title() : ""),
								(collectionInfo.getTitle() != null ? collectionInfo.getTitle() : "")),
								"相手コレクション詳細",
								new ArrayList<String>(Arrays.asList(String.valueOf(0), String.valueOf(collectionInfo.getCollection_kind()),
										String.valueOf(collectionInfo.getComposed_contents_id()), String.valueOf(collectionInfo.getContents_id()), String.valueOf(collectionInfo.getPlaylist_id()),
										String.valueOf(collectionInfo.getCustom_album_id()),
										(collectionInfo.getComposed_title() != null ? collectionInfo.getComposed_title() : ""),
										(collectionInfo.getTitle() != null ? collectionInfo.getTitle() : ""))));
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Opens the detail screen that matches collectionKind: kinds 0, 1, 3 and 4 use
	 * composed_contents_id, kind 2 uses playlist_id and kind 5 uses custom_album_id.
	 */
	private View.OnClickListener contentsJumpClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {

				// The dialog finishes first, so even an unmatched kind or a thrown exception still
				// closes it.
				finish();


				// The new fragment is committed on the global navigation activity held by the
				// application, not on this activity, and the commit allows state loss.
				GlobalNaviActivity naviActivity = ((TenantApplication)getApplication()).getGlobalNaviInstance();
				if(collectionKind == 0) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(VodDetailFragment.createInstance(collectionInfo.getComposed_contents_id()), null);
				} else if(collectionKind == 1) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(MusicAlbumDetailFragment.createInstance(collectionInfo.getComposed_contents_id()), null);
				} else if(collectionKind == 2) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(MusicPlaylistDetailFragment.createInstance(collectionInfo.getPlaylist_id()), null);
				} else if(collectionKind == 3) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(BookDetailV2Fragment.createInstance(collectionInfo.getComposed_contents_id()), null);
				} else if(collectionKind == 4) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(PhotoAlbumDetailFragment.createInstance(collectionInfo.getComposed_contents_id()), null);
				} else if(collectionKind == 5) {
					naviActivity.startMyfragmentCommitAllowingStateLoss(PhotoCustomAlbumDetailFragment.createInstance(collectionInfo.getCustom_album_id()), null);
				}

			} catch (Exception e) {
				Timber.e(e, "");
			}
		}
	};

	/**
	 * Opens PostTopActivity to compose a post that carries this collection entry as its single
	 * attachment.
	 */
	private View.OnClickListener postClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {


			finish();


			Intent intent = new Intent(getApplicationContext(), PostTopActivity.class);

			IntentAttachmentData data = new IntentAttachmentData();
			// The entry travels as a one-element IntentAttachmentData array of type 2, serialized
			// to bytes under INTENT_ATTACHMENT_DATAS.
			data.type = 2;
			data.collection_id = collectionInfo.getCollection_id();
			data.image_url = collectionInfo.getImage_url();
			byte[] byteData = RenewalUtil.serialize(new IntentAttachmentData[]{data});
			intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_DATAS, byteData);

			// For kinds 0, 1, 3 and 4, a contents_id of 0 sends the "pack" type with only composed
			// id and title; any other value sends the "single" type and also adds contents id and
			// title. For example, kind 1 with contents_id 0 becomes "musicpack".
			if(collectionKind == 0) {
				if(collectionInfo.getContents_id() == 0) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviepack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
				} else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviesingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, collectionInfo.getContents_id());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, collectionInfo.getTitle());
				}
			} else if(collectionKind == 1) {
				if(collectionInfo.getContents_id() == 0) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicpack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
				} else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicsingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, collectionInfo.getContents_id());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, collectionInfo.getTitle());
				}
			} else if(collectionKind == 3) {
				if(collectionInfo.getContents_id() == 0) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "bookpack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
				} else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "booksingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, collectionInfo.getContents_id());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, collectionInfo.getTitle());
				}
			} else if(collectionKind == 4) {
				if(collectionInfo.getContents_id() == 0) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photopack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
				} else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photosingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getComposed_contents_id());
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, collectionInfo.getContents_id());
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, collectionInfo.getTitle());
				}
			} else if(collectionKind == 2) {
				intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musiccustom");
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getPlaylist_id());
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
			} else if(collectionKind == 5) {
				intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photocustom");
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, collectionInfo.getCustom_album_id());
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, collectionInfo.getComposed_title());
			}
			startActivity(intent);
		}
	};

	/**
	 * Asks for confirmation first; the server request is sent only from the positive button.
	 */
	private View.OnClickListener delClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			DialogInterface.OnClickListener positive_listener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					DeleteCollectionV2RequestBean requestBean = new DeleteCollectionV2RequestBean();
					// The request carries only collection_id; the other fields of the entry play
					// no part in the deletion.
					requestBean.setCollection_id(collectionInfo.getCollection_id());
					DeleteCollectionV2Task task = new DeleteCollectionV2Task();
					task.set_listener(new DeleteCollectionV2TaskListener() {

						@Override
						public void DeleteCollectionV2OnResponse(DeleteCollectionV2ResponseBean bean) {
							// The screen stays open until the server answers, and it finishes only
							// on a successful response.
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.mypage_collection_dialog_collection_deleted), Toast.LENGTH_SHORT).show();
							finish();
						}

						@Override
						public void DeleteCollectionV2OnException(Exception e) {
							// The handler has its own try so that a failure inside showError is
							// logged rather than thrown out of the task callback.
							try{ Timber.e(e, "DeleteCollectionV2OnException");
								showError(e); }catch(Exception ex){ Timber.e(ex, "DeleteCollectionV2OnException"); }
						}

						@Override
						public void DeleteCollectionV2OnMaintenance(BaseResponseBean bean) {
							Timber.d("DeleteCollectionV2OnMaintenance");
							// On maintenance the screen stays open and showMaintain handles the
							// response bean.
							showMaintain(bean);
						}
					});
					task.execute(requestBean);
				}
			};
			showConfirmDialog(getString(R.string.general_string_yes), getString(R.string.general_string_delete), getString(R.string.mypage_collection_delete_confirm_message), positive_listener);
		}
	};

	/**
	 * The negative button has no listener, so pressing it just dismisses the dialog and nothing is
	 * deleted.
	 */
	private void showConfirmDialog(String pos, String title, String msg, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this)
		               .setTitle(title)
		               .setMessage(msg)
		               .setPositiveButton(pos, listener)
		               .setNegativeButton(R.string.general_string_no, null)
		               .create()
		               .show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			// The logo image in the custom action bar view set in onCreate is reused as the close
			// button; if the view or id is absent, the exception is only logged.
			ViewGroup layout = (ViewGroup) getSupportActionBar().getCustomView();
			ImageView closeBtn = (ImageView) layout.findViewById(R.id.actionbar_notitle_withlogo_logo);
			closeBtn.setImageResource(R.drawable.icon_pic_close);
			closeBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		} catch (Exception e) {
			Timber.e(e, "");
		}

		// Returning true even after a failure keeps the options menu creation reported as handled.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pausing ends playback in the inline player, so the video does not keep running while the
		// screen is hidden; the thumbnail branch has nothing to stop.
		if(vodFragment != null) vodFragment.completePlay();
	}
}
