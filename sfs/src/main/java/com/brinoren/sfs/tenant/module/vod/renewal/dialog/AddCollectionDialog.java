/*
 * Shows a full-screen dialog that offers to add one piece of content (a movie, music, book, photo
 * or custom list) to the user's collection, then offers follow-up actions. The factory packs the
 * content identifiers and a cover bitmap into arguments, and onCreateDialog unpacks them into
 * fields, turning negative numbers into null. The add button uploads the bitmap as JPEG with those
 * fields through an asynchronous task. A successful response stores the new collection id and
 * thumbnail URL and switches the layout to its "after" state, from which the user can jump to
 * posting or to the collection screen, each routed according to the host activity.
 */
package com.brinoren.sfs.tenant.module.vod.renewal.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistCollectionV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.RegistCollectionV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerDialogFragmentResultListener;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerDialogFragmentResultListener;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.data.IntentAttachmentData;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerDialogFragmentResultListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Dialog fragment driven entirely by its arguments bundle and one server call; its state moves
 * from "before add" to "after add" only when the server returns a collection id.
 */
public class AddCollectionDialog extends DialogFragment {
    /**
     * Tag under which callers can add and find this fragment in a FragmentManager.
     */
    public static String FRAGMENT_TAG = "AddCollectionDialog";

    /**
     * Argument keys carry the class name as a prefix so they cannot clash with other keys in the
     * same bundle.
     */
    public static final String ARG_PARAM_COLLECTION_KIND = AddCollectionDialog.class.getName() + ".collection_kind";
    public static final String ARG_PARAM_COMPOSED_CONTENTS_ID = AddCollectionDialog.class.getName() + ".composed_contents_id";
    public static final String ARG_PARAM_COMPOSED_CONTENTS_TITLE = AddCollectionDialog.class.getName() + ".composed_contents_title";
    public static final String ARG_PARAM_CONTENTS_ID = AddCollectionDialog.class.getName() + ".contents_id";
    public static final String ARG_PARAM_CONTENTS_TITLE = AddCollectionDialog.class.getName() + ".contents_title";
    public static final String ARG_PARAM_CONTENTS_TYPE = AddCollectionDialog.class.getName() + ".collection_type";
    public static final String ARG_PARAM_PLAYLIST_ID = AddCollectionDialog.class.getName() + ".playlist_id";
    public static final String ARG_PARAM_CUSTOM_ALBUM_ID = AddCollectionDialog.class.getName() + ".custom_album_id";
    public static final String ARG_PARAM_START_POSITION = AddCollectionDialog.class.getName() + ".startPosition";
    public static final String ARG_PARAM_IMAGE = AddCollectionDialog.class.getName() + ".image";

	/**
	 * Kept after onCreateView so that dispAddAfterDialog can change the same views once the
	 * asynchronous response arrives.
	 */
	private View rootView;
	/**
	 * Both messages are loaded from string resources in onCreateDialog; the first is shown on
	 * open, the second after a successful add.
	 */
	private String addBeforeMessage;
	private String addAfterMessage;

	/**
	 * Run from onDetach, and only when a collection was really registered, so the caller can react
	 * to a completed add.
	 */
	private View.OnClickListener closeClickListener;
	/**
	 * Only the value 1 changes behaviour: it adds the simple-pop extra to the post intent.
	 */
	private int needSimplePop;

	/**
	 * Stays -1 unless kind 0 or 3 arrives with contents type 1 and a start position; only the
	 * value 11 is read later, in the jump-to-collection handler.
	 */
	private int dataType = -1;
	/**
	 * Holds -1 until a successful response supplies the server's id; a value above zero is what
	 * makes onDetach call the close listener.
	 */
	private int collectionId = -1;
	private String imageUrl;
	/**
	 * Guards against a second upload while one is in flight; every response path and the catch
	 * block reset it.
	 */
	private boolean isRequesting = false;

	/**
	 * Pass a negative number for any id, type or start position that does not apply, since
	 * onCreateDialog reads negatives as absent; for example playlistId -1 becomes null, while 0 is
	 * kept as 0.
	 */
	public static AddCollectionDialog createInstance(int collectionKind, int composedContentsId,
        String composedContentsTitle, int contentsId, String contentsTitle, int contentsType, int playlistId,
        int customAlbumId, int startPosition, Bitmap image) {
		AddCollectionDialog frag = new AddCollectionDialog();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_COLLECTION_KIND, collectionKind);
		args.putInt(ARG_PARAM_COMPOSED_CONTENTS_ID, composedContentsId);
		args.putString(ARG_PARAM_COMPOSED_CONTENTS_TITLE, composedContentsTitle);
		args.putInt(ARG_PARAM_CONTENTS_ID, contentsId);
		args.putString(ARG_PARAM_CONTENTS_TITLE, contentsTitle);
		args.putInt(ARG_PARAM_CONTENTS_TYPE, contentsType);
		args.putInt(ARG_PARAM_PLAYLIST_ID, playlistId);
		args.putInt(ARG_PARAM_CUSTOM_ALBUM_ID, customAlbumId);
		args.putInt(ARG_PARAM_START_POSITION, startPosition);
		args.putParcelable(ARG_PARAM_IMAGE, image);
		frag.setArguments(args);
		return frag;
	}

	public void setCloseClickListener(View.OnClickListener listener) {
		this.closeClickListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = null;
		try {
			dialog = new Dialog(getActivity(), R.style.FullscreenDialog);
			if (getArguments() != null) {
				// Bundle.getInt returns 0 for a missing key, so an absent argument reads as 0, not
				// as null.
				collection_kind = getArguments().getInt(ARG_PARAM_COLLECTION_KIND);
				composed_contents_id = getArguments().getInt(ARG_PARAM_COMPOSED_CONTENTS_ID);
				// A negative id is the factory's marker for "not given"; storing null lets the
				// request and the post intent tell it apart from a real id.
				if (0 > composed_contents_id) {
					composed_contents_id = null;
				}
				composed_contents_title = getArguments().getString(ARG_PARAM_COMPOSED_CONTENTS_TITLE, "");
				contents_id = getArguments().getInt(ARG_PARAM_CONTENTS_ID);
				if (0 > contents_id) {
					contents_id = null;
				}
				contents_title = getArguments().getString(ARG_PARAM_CONTENTS_TITLE, "");
				contents_type = getArguments().getInt(ARG_PARAM_CONTENTS_TYPE);
				if (0 > contents_type) {
					contents_type = null;
				}
				playlist_id = getArguments().getInt(ARG_PARAM_PLAYLIST_ID);
				if (0 > playlist_id) {
					playlist_id = null;
				}
				custom_album_id = getArguments().getInt(ARG_PARAM_CUSTOM_ALBUM_ID);
				if (0 > custom_album_id) {
					custom_album_id = null;
				}
				startPosition = getArguments().getInt(ARG_PARAM_START_POSITION);
				if (0 > startPosition) {
					startPosition = null;
				}
				// The bitmap is needed both for the preview image and as the uploaded JPEG;
				// registCollection refuses to run without it.
				image = getArguments().getParcelable(ARG_PARAM_IMAGE);
				addBeforeMessage = getString(R.string.music_add_collection_confirm_message);
				addAfterMessage = getString(R.string.music_add_collection_result_message);
				// Example: kind 0, contents type 1, start position 30 gives dataType 4; kind 3
				// with the same values gives 11; kind 0 without a start position leaves -1.
				if (collection_kind == 0) {
					if (null != contents_type) {
						if (1 == contents_type) {
							if (null != startPosition) {
								dataType = 4;
							}
						}
					}
				}
				else if (collection_kind == 3) {
					if (null != contents_type) {
						if (1 == contents_type) {
							if (null != startPosition) {
								dataType = 11;
							}
						}
					}
				}
			}
		}
		catch (Exception ex) {
			Timber.e(ex, "");
		}
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			rootView = inflater.inflate(R.layout.dialod_module_add_collection, null, false);
			// Image
			ImageView imageView = (ImageView)rootView.findViewById(R.id.add_collection_image);
			imageView.setImageBitmap(image);
			// Message
			TextView tv = (TextView)rootView.findViewById(R.id.add_collection_message);
			tv.setText(addBeforeMessage);

			// The before and after layouts each have their own close button; both simply dismiss.
			rootView.findViewById(R.id.add_collection_before_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			rootView.findViewById(R.id.add_collection_after_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			rootView.findViewById(R.id.add_collection_add_collection).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the values captured when the dialog was created, not values read again
					// from the arguments.
					registCollection(collection_kind, composed_contents_id, contents_id, contents_type, playlist_id, custom_album_id, startPosition, image);
				}
			});
			rootView.findViewById(R.id.add_collection_jump_post).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The post screen needs the collection id and thumbnail URL, which exist only
					// after a successful add; the dialog is closed once the intent has been handed
					// off.
					startPostTopActivity();
					dismiss();
				}
			});
			rootView.findViewById(R.id.add_collection_jump_collection).setOnClickListener(jumpCollectionClickListener);
		}
		catch (Exception ex) {
			Timber.e(ex, "");
		}
		return rootView;

	}

	@Override
	public void onDetach() {
		if (collectionId > 0) {
			if (closeClickListener != null) {
				closeClickListener.onClick(null);
			}
		}
		super.onDetach();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);
			WindowManager.LayoutParams attr = getDialog().getWindow().getAttributes();
			attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
			attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
			getDialog().getWindow().setAttributes(attr);
			getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.COL_TRANSPARENT));
		}
		catch (Exception ex) {
			Timber.e(ex, "");
		}
	}

	/**
	 * Decides where "go to collection" leads from the host activity. A player activity is finished
	 * with its own result code so whatever started it can react; from the navigation activity the
	 * MyPage fragment is opened instead. The dialog is dismissed before the activity is finished
	 * or the fragment is switched.
	 */
	private View.OnClickListener jumpCollectionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				VodPlayerActivity vodActivity = null;
				MusicPlayerActivity musicActivity = null;
				BookPlayerActivity bookActivity = null;
				if (getActivity() instanceof GlobalNaviActivity) {
					// そのまま進む
				}
				else if (getActivity() instanceof VodPlayerActivity) {
					vodActivity = ((VodPlayerActivity)getActivity());
				}
				else if (getActivity() instanceof MusicPlayerActivity) {
					musicActivity = ((MusicPlayerActivity)getActivity());
				}
				else if (getActivity() instanceof BookPlayerActivity) {
					bookActivity = ((BookPlayerActivity)getActivity());
				}
				else {
					// 未実装
				}
				dismiss();
				if (vodActivity != null) {
					vodActivity.setResult(101);
					vodActivity.finish();
				}
				else if (musicActivity != null) {
					musicActivity.setResult(201);
					musicActivity.finish();
				}
				else if (bookActivity != null) {
					bookActivity.setResult(501);
					bookActivity.finish();
				}
				else {
					// GlobalNaviActivity(Post, Myfragment) to Collection
					if (dataType == 11) {
						((GlobalNaviActivity)getActivity()).onBackPressed();
					}
					final MyPageFragment fragment = MyPageFragment.createInstance(-1, 1);
					((GlobalNaviActivity)getActivity()).startMyfragmentDeleteFragment(fragment,
                            TenantApplication.TASK.MYPAGE);
				}
			}
			catch (Exception e) {
				Timber.e(e, "");
			}
		}
	};

	private void
	registCollection(Integer collection_kind, Integer composed_contents_id, Integer contents_id, Integer contents_type, Integer playlist_id, Integer custom_album_id, Integer startPosition, Bitmap image) {
		if (null == image) {
			Timber.e("image is null. check your logic.");
			return;
		}
		try {
			if (true == this.isRequesting) {
				return;
			}
			this.isRequesting = true;
			// The non-cancelable progress dialog keeps the user from acting until one of the
			// listener callbacks hides it.
			showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));

			FileUtil fu = new FileUtil(getActivity());
			// The bitmap is encoded to JPEG bytes, and the current time in milliseconds serves as
			// the part's file name.
			BaseMultipartRequestBean.MultipartByte mb = new BaseMultipartRequestBean.MultipartByte(fu.jpegBinaryOutput(image), String.valueOf(System.currentTimeMillis()), "image/jpeg");

			RegistCollectionV2RequestBean httpparam = new RegistCollectionV2RequestBean();
			httpparam.setCollection_kind(collection_kind);
			httpparam.setComposed_contents_id(composed_contents_id);
			httpparam.setContents_id(contents_id);
			httpparam.setContents_type(contents_type);
			httpparam.setPlaylist_id(playlist_id);
			httpparam.setCustom_album_id(custom_album_id);
			httpparam.setStart_position(startPosition);
			httpparam.setFile(mb);

			RegistCollectionV2Task httptask = new RegistCollectionV2Task();
			httptask.set_listener(new RegistCollectionV2TaskListener() {
				@Override
				public void RegistCollectionV2OnResponse(RegistCollectionV2ResponseBean result) {
					// Only two result codes are acted on: one shows the server message as a toast,
					// the other, with a collection id present, records the result and switches to
					// the "after" view. Any other code just ends the request with no visible
					// change.
					try {
						if (result != null && result.getHead() != null) {
							if (result.getHead().getResultCode().equals("SS2025338")) {
								showAlert(result.getHead().getMessage());
							}
							else if (result.getHead().getResultCode().equals("SS2025000") && null != result.getData() && null != result.getData().getCollection_id()) {
								// Both values are read later by startPostTopActivity to build the
								// attachment for the post screen.
								collectionId = result.getData().getCollection_id();
								imageUrl = result.getData().getThumbnail_url();
								dispAddAfterDialog();
							}
						}
					}
					catch (Exception e) {
						Timber.e(e, "RegistCollectionV2OnResponse");
					}
					finally {
						isRequesting = false;
						hideProgressDialog();
					}
				}

				@Override
				public void RegistCollectionV2OnException(Exception exception) {
					// Only an InvalidResponseBeanException produces a dialog here; other
					// exceptions are just logged.
					hideProgressDialog();
					isRequesting = false;
					showError(exception);
					Timber.e(exception, "RegistCollectionV2OnException");// 例外発生時の処理
				}

				@Override
				public void RegistCollectionV2OnMaintenance(BaseResponseBean result) {
					// The maintenance message comes from the response head and is shown with the
					// maintenance title.
					hideProgressDialog();
					isRequesting = false;
					showMaintain(result);
					Timber.d("RegistCollectionV2OnMaintenance");// メンテナンス時の処理
				}
			});

			httptask.execute(httpparam);
		}
		catch (Exception e) {
			Timber.e(e, "");
			// Reached if building the request fails before the task starts, so the guard and
			// spinner are cleared here instead of in a callback.
			isRequesting = false;
			hideProgressDialog();
		}
	}

	/**
	 * Changes the inflated view in place rather than opening a new dialog, so the same fragment
	 * moves from the "before" to the "after" state.
	 */
	private void dispAddAfterDialog() {
		// メッセージ
		TextView tv = (TextView)rootView.findViewById(R.id.add_collection_message);
		tv.setText(addAfterMessage);
		// コレクションに追加するボタンを隠す
		rootView.findViewById(R.id.add_collection_before_layout).setVisibility(View.GONE);
		// コレクションに追加した後に表示する部分を出す
		rootView.findViewById(R.id.add_collection_after_layout).setVisibility(View.VISIBLE);
		// 投稿ボタンを出す
		rootView.findViewById(R.id.add_collection_jump_post).setVisibility(View.VISIBLE);
	}

	/**
	 * Must be called before the post button is tapped, since startPostTopActivity reads it at that
	 * moment.
	 */
	public void setNeedSimplePop(int needSimplePop) {
		this.needSimplePop = needSimplePop;
	}

	/**
	 * Builds the post screen intent: a one-item attachment array with the new collection's
	 * thumbnail URL and id, serialized to bytes, plus content extras chosen by collection kind. A
	 * host that implements one of the player result listeners receives the intent through that
	 * callback; any other host starts the activity directly.
	 */
	private void startPostTopActivity() {
		try {
			Timber.d("startPostTopActivity start :: ");
			Intent intent = new Intent(getActivity(), PostTopActivity.class);
			List<IntentAttachmentData> list = new ArrayList<IntentAttachmentData>();
			IntentAttachmentData data = new IntentAttachmentData();
			data.type = 2;
			data.image_url = this.imageUrl;
			data.collection_id = this.collectionId;
			list.add(data);
			// The list is turned into an array because the serialized extra carries an array of
			// attachments.
			IntentAttachmentData[] array = list.toArray(new IntentAttachmentData[0]);
			byte[] serialized = RenewalUtil.serialize(array);
			intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_DATAS, serialized);

			// For kinds 0, 1, 3 and 4 a null contents id means the whole pack; otherwise the
			// single item's id and title are added. Example: kind 1 with contents id 7 gives
			// "musicsingle" with both ids and both titles.
			if (collection_kind == 0) {
				if (null == contents_id) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviepack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
				}
				else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviesingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
				}
			}
			else if (collection_kind == 1) {
				if (null == contents_id) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicpack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
				}
				else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicsingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
				}
			}
			else if (collection_kind == 3) {
				if (null == contents_id) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "bookpack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
				}
				else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "booksingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
				}
			}
			else if (collection_kind == 4) {
				if (null == contents_id) {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photopack");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
				}
				else {
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photosingle");
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
					intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
				}
			}
			else if (collection_kind == 2) {
				intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musiccustom");
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, playlist_id);
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
			}
			else if (collection_kind == 5) {
				intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photocustom");
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, custom_album_id);
				intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
			}
			if (needSimplePop == 1) {
				intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_NEED_SIMPLEPOP, 1);
			}
			// Players receive the intent with this fragment's target request code and RESULT_OK,
			// so they decide how to open the post screen themselves.
			Activity activity = getActivity();
			if (activity instanceof VodPlayerDialogFragmentResultListener) {
				// VodPLayerActivityからの呼び出しの場合
				VodPlayerDialogFragmentResultListener l = (VodPlayerDialogFragmentResultListener)activity;
				l.onVodPlayerDialogFragmentResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
			}
			else if (activity instanceof MusicPlayerDialogFragmentResultListener) {
				// MusicPLayerActivityからの呼び出しの場合
				MusicPlayerDialogFragmentResultListener l = (MusicPlayerDialogFragmentResultListener)activity;
				l.onMusicPlayerDialogFragmentResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
			}
			else if (activity instanceof BookPlayerDialogFragmentResultListener) {
				// BookPLayerActivityからの呼び出しの場合
				BookPlayerDialogFragmentResultListener l = (BookPlayerDialogFragmentResultListener)activity;
				l.onBookPlayerDialogFragmentResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
			}
			else {
				// プレイヤーからの呼び出しではない場合
				startActivity(intent);
			}
		}
		catch (Exception ex) {
			Timber.e(ex, "");
		}
	}

	/**
	 * Shows the server's message for the result code that is reported as a plain toast.
	 */
	private void showAlert(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Turns an InvalidResponseBeanException into an error dialog with the message from the
	 * response head; other exception types show nothing.
	 */
	private void showError(Exception e) {
		if (e instanceof InvalidResponseBeanException) {
			InvalidResponseBeanException errex = (InvalidResponseBeanException)e;
			showAlertDialog(errex.getHeadMessage(), getResources().getString(R.string.dialog_title_error));
		}
	}

	/**
	 * Expects a response with a head, since the message is taken from it.
	 */
	private void showMaintain(BaseResponseBean result) {
		showAlertDialog(result.getHead().getMessage(), getResources().getString(R.string.dialog_title_maintenance));
	}

	/**
	 * Shows a simple alert with one OK button that only closes it.
	 */
	private void showAlertDialog(String message, String title) {
		final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity()).setMessage(message).setTitle(title).setNegativeButton(R.string.dialog_ok_button_name,
                new DialogInterface.OnClickListener() {
			         @Override
			         public void onClick(DialogInterface dialog, int which) {
			        	 dialog.dismiss();
			         }
			     });

		final AlertDialog dialog = alert.create();
		dialog.show();
	}

	/**
	 * Any earlier spinner is dismissed first so at most one is on screen; a failure while
	 * dismissing is logged and a new one is still shown.
	 */
	private void showProgressDialog(String text) {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch (Exception e) {
			Timber.e(e, "");
		}

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(text);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Safe to call more than once: after the first call the field is null and later calls return
	 * early.
	 */
	private void hideProgressDialog() {
		try {
			if (progressDialog == null) {
				return;
			}
			progressDialog.dismiss();
			progressDialog = null;
		}
		catch (Exception e) {
			Timber.e(e, "");
		}
	}

	/**
	 * Shared by showProgressDialog and hideProgressDialog; null means no spinner is showing.
	 */
	protected ProgressDialog progressDialog = null;
	/**
	 * Boxed Integer fields so that null can mean "not given", as set in onCreateDialog from
	 * negative arguments.
	 */
	private Integer collection_kind;
	private Integer composed_contents_id;
	private String composed_contents_title;
	private Integer contents_id;
	private String contents_title;
	private Integer contents_type;
	private Integer playlist_id;
	private Integer custom_album_id;
	private Integer startPosition;
	private Bitmap image;
}
