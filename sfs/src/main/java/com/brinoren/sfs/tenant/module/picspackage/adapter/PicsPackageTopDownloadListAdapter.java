/*
 * Builds one list row per photo album, each offering the album's photos that are not yet on disk
 * for download through the base class's download service. setData turns the server albums into
 * per-album download maps via checkContents and resets the per-row flag arrays; getViewInner then
 * chooses which controls a row shows from those flags plus the progress the service reports. A
 * download click checks subscription status and then either calls getDownLoadPics, which enqueues
 * the album, or hands off to the activity. The animation helpers chain listener callbacks that
 * toggle visibility and, for the expand-in, rebind every row with notifyDataSetChanged. Before
 * setData no rows exist, because getCountInner returns 0 while downloadAlbumList is null.
 */
package com.brinoren.sfs.tenant.module.picspackage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.DownloadBaseAdapter;
import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;
import com.brinoren.sfs.tenant.module.picspackage.util.AlbumSortUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

import timber.log.Timber;

public class PicsPackageTopDownloadListAdapter extends DownloadBaseAdapter {
	private Context context;
	private Resources res;
	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	/**
	 * Cache handed to the ImageLoader built in the constructor, so each adapter instance has its
	 * own loader over the application's request queue.
	 */
	private ImageLoader.ImageCache imageCache = new NoImageCache();
	/**
	 * Albums as last passed to setData; checkContents reads them to build downloadAlbumList.
	 */
	private List<PhotoAlbumDetailResponseBean.DataAttr> photoDataAttrList;
	/**
	 * Keyed by album contents id; gives each row its title, thumbnail URL and condition, and gives
	 * checkContents each album's start date and condition.
	 */
	private HashMap<Integer, AlbumSortUtil.AlbumInfo> albumInfoMap;
	private PicsPackageTopActivity mActivity;
	
	/**
	 * Distinct album contents ids in first-seen order. A row position maps to its album through
	 * this list, and the same index is used in every flag array.
	 */
	private List<Integer> albumList;
	/**
	 * Album contents id to a map from bean key to bean, holding only the photos still missing from
	 * disk. Its size is the row count.
	 */
	private HashMap<Integer, HashMap<String, DownloadListBean>> downloadAlbumList;

	/**
	 * Per-row state flags indexed by row position. They are reallocated and set to false in
	 * setData, and getViewInner reads them to choose the row's layout.
	 */
	private Boolean[] isDownloading;
	private Boolean[] isComplete;
	private Boolean[] needFadeOut;
	private Boolean[] isCompleteAnimating;
	private Boolean[] isCanceled;
	
	/**
	 * Per-album counters keyed by album contents id. setData resets them to zero and countProgress
	 * adds one per call.
	 */
	private HashMap<Integer, Integer> progressValue;
	
	/**
	 * Guards the flag allocation in setData and the flag changes made by the click handlers, by
	 * binding and by the fade-in end callback.
	 */
	private Object LOCK = new Object();
	
	/**
	 * Cached child views of one row, stored as the row's tag so that a recycled row skips the
	 * findViewById lookups.
	 */
	class ViewHolder {
		public NetworkImageView thumb;
		public TextView title;
		public TextView status;
		public TextView complete;
		public ProgressBar progressBar;
		public FrameLayout btnDownload;
		public FrameLayout btnCancel;
		
		public FrameLayout iconFree;
		public View iconNew;
		public View iconUpdate;
	}
	
	/**
	 * The context serves inflation, string resources and FileManager. The activity supplies the
	 * application's Volley RequestQueue, and it also takes the download path for users without a
	 * subscription.
	 */
	public PicsPackageTopDownloadListAdapter(Context context, PicsPackageTopActivity activity) {
		super(context);
		
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		res = context.getResources();
		requestQueue = ((TenantApplication)activity.getApplication()).getRequestQueue();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		this.mActivity = activity;
	}

	/**
	 * Replaces all data. Every row goes back to not downloading and not canceled, with completion
	 * read from disk, and all progress counts are cleared.
	 */
	public void setData(List<PhotoAlbumDetailResponseBean.DataAttr> list,
			HashMap<Integer, AlbumSortUtil.AlbumInfo> map, boolean existsNextData) {

		setExistNextData(existsNextData);
		photoDataAttrList = list;
		albumInfoMap = map;
		
		// Must run before the arrays are sized, because it rebuilds albumList from the new list.
		checkContents();
		synchronized(LOCK) {
			isDownloading = new Boolean[albumList.size()];
			isComplete = new Boolean[albumList.size()];
			isCanceled = new Boolean[albumList.size()];
			needFadeOut = new Boolean[albumList.size()];
			isCompleteAnimating = new Boolean[albumList.size()];
		}
		FileManager fm = new FileManager(context);
		for(int i = 0; i < isDownloading.length; ++i) {
			isDownloading[i] = false;
			isComplete[i] = false;
			isCanceled[i] = false;
			needFadeOut[i] = false;
			isCompleteAnimating[i] = false;
			
			HashMap<String, DownloadListBean> downloadList = downloadAlbumList.get(albumList.get(i));
			List<String> srcIdList = Arrays.asList(downloadList.keySet().toArray(new String[downloadList.size()]));
			// Only items not yet on disk remain in downloadList, and completeness is taken from the
			// FileManager with the same first argument, 2, used in checkContents.
			isComplete[i] = fm.isAllDownloaded(2, albumList.get(i), srcIdList);
		}
		// Only albums present in albumList get a counter, so countProgress for any other album
		// hits a null value.
		progressValue = new HashMap<Integer, Integer>();
		for(int i : albumList) {
			progressValue.put(i, 0);
		}
	}

	@Override
	public int getCountInner() {
		// Equals albumList's size, because both hold each album contents id once.
		if(downloadAlbumList == null) {
			return 0;
		}
		return downloadAlbumList.size();
	}

	@Override
	public Object getItemInner(int position) {
		// The item is the boxed position itself; callers map it to an album through albumList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getViewInner(final int positionLocal, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder viewHolder;

		// Standard view-holder reuse: inflate and cache the views once, and on later binds read
		// them back from the tag.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.list_row_module_picspackage_top_download_list, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.thumb = (NetworkImageView) rowView.findViewById(R.id.photo_top_download_list_thumbnail_imageview);
			viewHolder.thumb.setDefaultImageResId(R.drawable.default_loading_image_background);
			viewHolder.thumb.setErrorImageResId(R.drawable.error_loading_image_background);
			viewHolder.title = (TextView) rowView.findViewById(R.id.picspackage_top_download_list_alubum_text);
			viewHolder.progressBar = (ProgressBar) rowView.findViewById(R.id.picspackage_top_download_list_progress);
			viewHolder.iconFree = (FrameLayout)rowView.findViewById(R.id.picspackage_top_download_icon_free);
			viewHolder.status = (TextView) rowView.findViewById(R.id.picspackage_top_download_list_status);
			viewHolder.complete = (TextView) rowView.findViewById(R.id.picspackage_top_download_list_complete);
			viewHolder.btnDownload = (FrameLayout)rowView.findViewById(R.id.picspackage_top_download_list_download);
			viewHolder.btnCancel = (FrameLayout)rowView.findViewById(R.id.picspackage_top_download_list_cancel);
			viewHolder.iconNew = (View)rowView.findViewById(R.id.picspackage_top_download_list_new);
			viewHolder.iconUpdate = (View)rowView.findViewById(R.id.picspackage_top_download_list_update);
			rowView.setTag(viewHolder);
		}
		else {

			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Row position becomes an album contents id through albumList, then the display info comes
		// from albumInfoMap.
		AlbumSortUtil.AlbumInfo albumInfo = albumInfoMap.get(albumList.get(positionLocal));

		viewHolder.iconFree.setVisibility(View.GONE);
		
		viewHolder.thumb.setImageUrl(albumInfo.getImageUrl(), imageLoader);
		
		// These fade-ins use repeat 0, so their end callback never makes the view visible, and
		// with position -1 they touch no flag. They only stand in for a running repeating
		// animation before the view is hidden.
		Animation btnDownloadFadeIn = viewFadeIn(viewHolder.btnDownload, -1, 0);
		Animation statusFadeIn = viewFadeIn(viewHolder.status, -1, 0);
		Animation progressFadeIn = viewFadeIn(viewHolder.progressBar, -1, 0);
		Animation cancelFadeIn = viewFadeIn(viewHolder.btnCancel, -1, 0);
		Animation completeFadeIn = viewFadeIn(viewHolder.complete, -1, 0);
		
		if(albumInfo != null) {
			viewHolder.title.setText(albumInfo.getTitle());
		}
		// Every control is hidden and the progress is zeroed first, so a recycled row carries no
		// state from its previous album. The branch chain at the end reveals what this album
		// needs.
		viewHolder.btnDownload.clearAnimation();
		if(viewHolder.btnDownload.getAnimation() != null && viewHolder.btnDownload.getAnimation().getRepeatCount() != 0) {
			viewHolder.btnDownload.startAnimation(btnDownloadFadeIn);
		}
		viewHolder.btnDownload.setVisibility(View.GONE);
		if(viewHolder.btnCancel.getAnimation() != null && viewHolder.btnCancel.getAnimation().getRepeatCount() != 0) {
			viewHolder.btnCancel.startAnimation(cancelFadeIn);
		}
		viewHolder.btnCancel.setVisibility(View.GONE);
		if(viewHolder.progressBar.getAnimation() != null && viewHolder.progressBar.getAnimation().getRepeatCount() != 0) {
			viewHolder.progressBar.startAnimation(progressFadeIn);
		}
		viewHolder.progressBar.setProgress(0);
		viewHolder.progressBar.setVisibility(View.GONE);
		if(viewHolder.status.getAnimation() != null && viewHolder.status.getAnimation().getRepeatCount() != 0) {
			viewHolder.status.startAnimation(statusFadeIn);
		}
		viewHolder.status.setVisibility(View.GONE);
		if(viewHolder.complete.getAnimation() != null && viewHolder.complete.getAnimation().getRepeatCount() != 0) {
			viewHolder.complete.startAnimation(completeFadeIn);
		}
		viewHolder.complete.setVisibility(View.GONE);
		
		// condition 1: new album
		viewHolder.iconNew.setVisibility(View.GONE);
		if(albumInfo.getCondition() == 1) {
			viewHolder.iconNew.setVisibility(View.VISIBLE);
		}
		
		// condition 2: updated album
		viewHolder.iconUpdate.setVisibility(View.GONE);
		if(albumInfo.getCondition() == 2) {
			viewHolder.iconUpdate.setVisibility(View.VISIBLE);
		}
		
		// Captured by both click handlers; it holds only the photos of this album that are missing
		// from disk.
		final HashMap<String, DownloadListBean> downloadList = downloadAlbumList.get(albumList.get(positionLocal));
		viewHolder.btnDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The button stays unclickable until the subscription request answers through any
				// of its three callbacks, each of which re-enables it.
				view.setClickable(false);

				RequestHelper.checkSubscriptionStatusInAppRequestBean(context,
						new SubscriptionStatusInAppTaskListener() {

							@Override
							public void subscriptionStatusInAppOnResponse(
									SubscriptionStatusInAppResponseBean responseBean) {

								Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);

								// mbtc stays 0 when the response has no data or no value. That
								// sends the user to the activity's path instead of downloading
								// directly.
								int mbtc = 0;
								if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
									mbtc = responseBean.getData().getMbtc();
									Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
								}
								view.setClickable(true);
								if (mbtc != 0) {
									getDownLoadPics(downloadList, positionLocal,
											view);
									// Sends an analytics event built from a fixed prefix, the
									// album's contents id and its title.
									sendAnalytics("\u5199\u771f/\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9/" + albumInfo.getAlbumContentsId() + "/" + albumInfo.getTitle());
								}
								else {
									mActivity.navigateToDownLoadPicsIfPurchased(downloadList, positionLocal,
											view);
								}
							}

							@Override
							public void subscriptionStatusInAppOnException(
									Exception exception) {
								Timber.e(exception, "subscriptionStatusInAppOnException");
								view.setClickable(true);
							}

							@Override
							public void subscriptionStatusInAppOnMentenance(
									BaseResponseBean baseBean) {
								Timber.d("subscriptionStatusInAppOnMentenance");
								view.setClickable(true);
							}
						}, null);
			}
		});
		viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The key set is copied into a list because every service call here takes a list
				// of source ids.
				List<String> srcIdList = Arrays.asList(downloadList.keySet().toArray(new String[downloadList.size()]));

				if(service != null) {
					try {
						// Flags and UI change only after stopAlbumDownload returns; a
						// RemoteException leaves the row as it was.
						service.stopAlbumDownload(srcIdList);
						synchronized(LOCK) {
							isCanceled[positionLocal] = true;
						}
						viewHolder.progressBar.setProgress(0);
						// The status goes back to zero of the album's pending photo count, for
						// example 0 of 12.
						String status = res.getString(R.string.picspackage_top_download_list_downloading_start) + "0" +
							res.getString(R.string.picspackage_top_download_list_downloading_separator) + downloadList.size() + 
							res.getString(R.string.picspackage_top_download_list_downloading_end);
						viewHolder.status.setText(status);
						
						// The expand-in's end callback calls notifyDataSetChanged, so the row is
						// rebuilt from its flags once the animation ends. bringToFront keeps the
						// fading cancel button drawn above the growing download button.
						Animation btnDownloadFadeIn = viewExpandIn();
						Animation cancelFadeOut = viewFadeOut(view);
						Animation progressFadeOut = viewFadeOut(viewHolder.progressBar);
						Animation statusFadeOut = viewFadeOut(viewHolder.status);
						viewHolder.btnCancel.bringToFront();
						viewHolder.btnDownload.setVisibility(View.VISIBLE);
						viewHolder.btnDownload.startAnimation(btnDownloadFadeIn);
						view.startAnimation(cancelFadeOut);
						viewHolder.progressBar.startAnimation(progressFadeOut);
						viewHolder.status.startAnimation(statusFadeOut);
						viewHolder.complete.setVisibility(View.GONE);

					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		List<String> srcIdList = Arrays.asList(downloadList.keySet().toArray(new String[downloadList.size()]));
		try {
			if(service != null) {
				// A negative count from the service is handled like a user cancel: the album is
				// stopped and the row returns to the download button. This happens once, because
				// isCanceled stays set until getDownLoadPics clears it.
				long cnt = service.getAlbumProgress(srcIdList);
				if(isCanceled[positionLocal] == false && cnt < 0) {
					
					service.stopAlbumDownload(srcIdList);
					synchronized(LOCK) {
						isCanceled[positionLocal] = true;
					}
					viewHolder.progressBar.setProgress(0);
					String status = res.getString(R.string.picspackage_top_download_list_downloading_start) + "0" +
						res.getString(R.string.picspackage_top_download_list_downloading_separator) + downloadList.size() + 
						res.getString(R.string.picspackage_top_download_list_downloading_end);
					viewHolder.status.setText(status);
					
					Animation btnDownloadExpandIn = viewExpandIn();
					Animation cancelFadeOut = viewFadeOut(viewHolder.btnCancel);
					Animation progressFadeOut = viewFadeOut(viewHolder.progressBar);
					Animation statusFadeOut = viewFadeOut(viewHolder.status);
					viewHolder.btnCancel.bringToFront();
					viewHolder.btnDownload.setVisibility(View.VISIBLE);
					viewHolder.btnDownload.startAnimation(btnDownloadExpandIn);
					viewHolder.btnCancel.startAnimation(cancelFadeOut);
					viewHolder.progressBar.startAnimation(progressFadeOut);
					viewHolder.status.startAnimation(statusFadeOut);
					viewHolder.complete.setVisibility(View.GONE);
				}
				else if(isCanceled[positionLocal] == false && (isDownloading[positionLocal] || service.isDownloading(srcIdList))) {
					
					viewHolder.btnCancel.setVisibility(View.VISIBLE);
					viewHolder.progressBar.setVisibility(View.VISIBLE);
					viewHolder.status.setVisibility(View.VISIBLE);
					viewHolder.btnDownload.setVisibility(View.GONE);
					viewHolder.complete.setVisibility(View.GONE);

					long downloadNum = service.getAlbumProgress(srcIdList);
					String status = res.getString(R.string.picspackage_top_download_list_downloading_start) + downloadNum +
							res.getString(R.string.picspackage_top_download_list_downloading_separator) + downloadList.size() + 
							res.getString(R.string.picspackage_top_download_list_downloading_end);
					viewHolder.status.setText(status);
					// A maximum of 1000 gives per-mille steps. For 3 of 8 photos the bar shows 3 *
					// 1000 / 8 = 375.
					viewHolder.progressBar.setMax(1000);
					int progress = (int)((float)downloadNum * (float)1000 / (float)downloadList.size());
					viewHolder.progressBar.setProgress(progress);
					// Completion is detected only while binding. The flags move to complete with
					// needFadeOut, so the next bind runs the fade-out branch, and the service
					// drops the album's ids.
					if(downloadNum == downloadList.size()) {
						
						viewHolder.progressBar.setProgress(1000);
						status = res.getString(R.string.picspackage_top_download_list_downloading_start) + downloadList.size() +
								res.getString(R.string.picspackage_top_download_list_downloading_separator) + downloadList.size() + 
								res.getString(R.string.picspackage_top_download_list_downloading_end);
						viewHolder.status.setText(status);
						
						synchronized(LOCK) {
							isDownloading[positionLocal] = false;
							isComplete[positionLocal] = true;
							needFadeOut[positionLocal] = true;
						}
						service.removeList(srcIdList);
					}
				}
				else if(isComplete[positionLocal] == false){
					
					viewHolder.btnDownload.setVisibility(View.VISIBLE);
					viewHolder.btnCancel.setVisibility(View.GONE);
					viewHolder.progressBar.setVisibility(View.GONE);
					viewHolder.status.setVisibility(View.GONE);
					viewHolder.complete.setVisibility(View.GONE);
					
				}
				else if(needFadeOut[positionLocal] == true) {
					
					viewHolder.btnDownload.setVisibility(View.GONE);
					viewHolder.btnCancel.setVisibility(View.GONE);
					viewHolder.complete.setVisibility(View.VISIBLE);

					Animation cancelFadeOut = viewFadeOut(viewHolder.btnCancel);
					Animation progressFadeOut = viewFadeOut(viewHolder.progressBar);
					Animation statusFadeOut = viewFadeOut(viewHolder.status);

					Animation completeFadeInAtRow = viewFadeIn(viewHolder.complete, positionLocal, 1);

					synchronized(LOCK) {
						isCompleteAnimating[positionLocal] = true;
						needFadeOut[positionLocal] = false;
					}

					viewHolder.btnCancel.startAnimation(cancelFadeOut);
					viewHolder.progressBar.startAnimation(progressFadeOut);
					viewHolder.status.startAnimation(statusFadeOut);
					viewHolder.complete.startAnimation(completeFadeInAtRow);

				}
				else if(isCompleteAnimating[positionLocal] == false) {
					viewHolder.btnDownload.setVisibility(View.GONE);
					viewHolder.btnCancel.setVisibility(View.GONE);
					viewHolder.progressBar.setVisibility(View.GONE);
					viewHolder.status.setVisibility(View.GONE);
					viewHolder.complete.setVisibility(View.VISIBLE);
				}
				else {
					synchronized(LOCK) {
						isCompleteAnimating[positionLocal] = false;
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return rowView;
	}

	/**
	 * Queues every pending photo of the album with the service, marks the row as downloading, and
	 * swaps the clicked download button for the cancel button, status and progress bar.
	 */
	public void getDownLoadPics(HashMap<String, DownloadListBean> downloadList, int positionLocal, View view) {

		if(service == null) {
			return;
		}

		// Each bean is enqueued separately; a RemoteException on one is logged and the rest are
		// still enqueued.
		for (Entry<String, DownloadListBean> entry : downloadList.entrySet()) {

			if(service != null) {
				try {
					service.enQueue(entry.getValue());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		if(service != null) {
			try {
				service.getFile(false);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The flags are set even when a service call above threw, so the next bind treats the row
		// as downloading.
		synchronized(LOCK) {
			isDownloading[positionLocal] = true;
			isCanceled[positionLocal] = false;
		}

		// The sibling controls are looked up under the clicked view's direct parent; findViewById
		// returns null for any id that parent does not contain.
		View parentView = (View) view.getParent();
		FrameLayout btnCancel = (FrameLayout) parentView.findViewById(R.id.picspackage_top_download_list_cancel);
		TextView status = (TextView)parentView.findViewById(R.id.picspackage_top_download_list_status);
		ProgressBar progressBar = (ProgressBar)parentView.findViewById(R.id.picspackage_top_download_list_progress);
		
		Animation statusFadeIn = viewFadeIn(status);
		Animation progressFadeIn = viewFadeIn(progressBar);
		Animation cancelFadeIn = viewFadeIn(btnCancel);
		// The cancel button fades in during the shrink. Status and progress fade in only from the
		// shrink-out's end callback, after the download button is gone.
		Animation btnShrinkOut = viewShrinkOut(view, btnCancel, status, progressBar, statusFadeIn, progressFadeIn);
		
		btnCancel.startAnimation(cancelFadeIn);
		btnCancel.setVisibility(View.VISIBLE);
		view.startAnimation(btnShrinkOut);

	}
	
	/**
	 * Loads the shrink-out animation. Its end callback hides the button, shows the cancel button,
	 * status and progress bar, and starts the two fade-ins it was given.
	 */
	private Animation viewShrinkOut(final View button, final View btnCancel, final View status, 
			final View progressBar, final Animation statusFadeIn, final Animation progressFadeIn) {
		Animation btnShrinkOut = AnimationUtils.loadAnimation(
			context, R.anim.download_btn_shrink_out);
		btnShrinkOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				button.setVisibility(View.GONE);
				btnCancel.setVisibility(View.VISIBLE);
				status.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				
				status.startAnimation(statusFadeIn);
				progressBar.startAnimation(progressFadeIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		return btnShrinkOut;
	}
	/**
	 * Loads the expand-in animation, whose end callback rebinds all rows by calling
	 * notifyDataSetChanged.
	 */
	private Animation viewExpandIn() {
		Animation expandIn = AnimationUtils.loadAnimation(
			context, R.anim.download_btn_expand_in);
		expandIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				notifyDataSetChanged();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		return expandIn;
	}
	/**
	 * Passes position -1, so the end callback only hides the view and leaves every row flag alone.
	 */
	private Animation viewFadeOut(final View view) {
		return viewFadeOut(view, -1);
	}
	/**
	 * Loads the fade-out animation. Its end callback sets the view to GONE, and for a position of
	 * 0 or more also clears that row's isCompleteAnimating.
	 */
	private Animation viewFadeOut(final View view, final int position) {
		Animation fadeOut = AnimationUtils.loadAnimation(
			context, R.anim.fade_out);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				view.setVisibility(View.GONE);
				if(position >= 0) {
					isCompleteAnimating[position] = false;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		return fadeOut;
	}
	/**
	 * Repeat 1 plays the fade twice, and because the count is not zero the end callback makes the
	 * view visible.
	 */
	private Animation viewFadeIn(final View view) {
		return viewFadeIn(view, -1, 1);
	}
	/**
	 * The repeat count is the number of extra plays. The end callback shows the view only when
	 * that count is not zero, and for a position of 0 or more clears that row's
	 * isCompleteAnimating under LOCK.
	 */
	private Animation viewFadeIn(final View view, final int position, int repeat) {
		Animation fadeIn = AnimationUtils.loadAnimation(
			context, R.anim.fade_in);
		fadeIn.setRepeatCount(repeat);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				if(animation.getRepeatCount() != 0) {
					view.setVisibility(View.VISIBLE);
				}
				if(position >= 0) {
					synchronized(LOCK) {
						isCompleteAnimating[position] = false;
					}
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		return fadeIn;
	}
	private Animation btnCancelFadeIn(final View btnCancel, final View status, 
			final View progressBar, final Animation statusFadeIn, final Animation progressFadeIn) {
		Animation fadeIn = AnimationUtils.loadAnimation(
			context, R.anim.fade_in);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				

				btnCancel.setVisibility(View.VISIBLE);
				status.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				
				status.startAnimation(statusFadeIn);
				progressBar.startAnimation(progressFadeIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		return fadeIn;
	}
	
	/**
	 * Adds one to the counter of the album named by the part of srcId before the first hyphen. For
	 * example, a srcId of "12-5" raises album 12's count by one.
	 */
	public void countProgress(String srcId) {
		if(srcId == null) {
			return;
		}
		String[] keys = srcId.split("-");
		// A srcId made only of hyphens, such as "-", splits to an empty array and is ignored.
		if(keys.length < 1) {
			return;
		}
		try {
			int albumContentsId = Integer.parseInt(keys[0]);
			// An album without a counter, or any call before setData, throws NullPointerException
			// on unboxing. A non-numeric id throws NumberFormatException. Both are caught and
			// logged, with no count changed.
			int cnt = progressValue.get(albumContentsId);
			progressValue.put(albumContentsId, cnt + 1);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds albumList and downloadAlbumList from photoDataAttrList. Each photo becomes a
	 * DownloadListBean, and photos already saved for the album are removed afterwards.
	 */
	private void checkContents() {
		FileManager fm = new FileManager(context);
		downloadAlbumList = new HashMap<Integer, HashMap<String, DownloadListBean>>();
		albumList = new ArrayList<Integer>();
		
		for(PhotoAlbumDetailResponseBean.DataAttr data : photoDataAttrList) {
			HashMap<String, DownloadListBean> albumDownloadList = new HashMap<String, DownloadListBean>();
			PhotoAlbumDetailResponseBean.Photo_album_detail_info albumInfo = data.getPhoto_album_detail_info();
			PhotoAlbumDetailResponseBean.Photo_detail_info[] contentsArray = data.getPhoto_info();

			int albumContentsId = albumInfo.getContents_id();
			// albumInfoMap must hold every album in the list, because its start date and condition
			// are read below without a null check.
			AlbumSortUtil.AlbumInfo albumDetailInfo = albumInfoMap.get(albumContentsId);

			for(PhotoAlbumDetailResponseBean.Photo_detail_info contents : contentsArray) {

				int contentsId = contents.getContents_id();
				
				DownloadListBean dlBean = new DownloadListBean();
				dlBean.setAlbumContentsId(albumContentsId);
				dlBean.setContentsId(contentsId);
				dlBean.setDownloadThumbUrl(contents.getPhoto_image_small_url());
				dlBean.setDwonloadUrl(contents.getPhoto_image_big_url());
				dlBean.setName(albumInfo.getP_album_title());
				dlBean.setSlide_no(contents.getSlide_no());
				dlBean.setAlbumImageUrl(albumInfo.getPhoto_image_small_url());
				dlBean.setAlbumTitle(albumInfo.getP_album_title());
				// Missing prices count as 0, so an album with no price is also flagged free below.
				if(albumInfo.getPrice() == null) {
					dlBean.setAlbumPrice(0);
				}
				else {
					dlBean.setAlbumPrice(albumInfo.getPrice());
				}
				dlBean.setAlbumStartDate(albumDetailInfo.getStartDate());
				dlBean.setAlbumCondition(albumDetailInfo.getCondition());
				
				if(contents.getPrice() == null) {
					dlBean.setPrice(0);
				}
				else {
					dlBean.setPrice(contents.getPrice());
				}
				if(albumInfo.getPrice() == null) {
					dlBean.setAlbumPrice(0);
				}
				else {
					dlBean.setAlbumPrice(albumInfo.getPrice());
				}
				dlBean.setAlbumIsFree(dlBean.getAlbumPrice() == 0 ? true : false);
				dlBean.setCaption(contents.getCaption());
				
				// Beans are keyed by getKey; a second photo with the same key replaces the first.
				albumDownloadList.put(dlBean.getKey(), dlBean);
				
			}

			// drop contents that are already downloaded
			List<String> downloadSrcIds = fm.getDownloadedContentsId(2, albumContentsId);
			for(String downloadSrcId : downloadSrcIds) {
				String key = fm.getKeyStr(String.valueOf(albumContentsId), downloadSrcId);
				albumDownloadList.remove(key);
			}

			// If an album appears twice in the list, the later photo map replaces the earlier one,
			// while albumList keeps the album at its first position.
			downloadAlbumList.put(albumContentsId, albumDownloadList);
			if(!albumList.contains(albumContentsId)) {
				albumList.add(albumContentsId);
			}
		}
	}

	/**
	 * Forwards the event to the application object, which must be a TenantApplication for the cast
	 * to succeed.
	 */
	protected void sendAnalytics(String name) {

		((TenantApplication) mActivity.getApplication()).sendAnalytics(name);
	}

	/**
	 * Same forwarding as above, also passing a contents id.
	 */
	protected void sendAnalytics(String name, int contentsId) {

		((TenantApplication) mActivity.getApplication()).sendAnalytics(name, contentsId);
	}
}
