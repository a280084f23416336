/*
 * Lets the user pick a scene of a video and returns it to the calling screen. It first asks a
 * broker for a country code. It then sends a player-parameter request for the given content and
 * movie, and fills a one-column grid adapter with the returned scene map. While the user scrolls,
 * a label shows the start time under the top of the list. sceneSelected returns the adapter's
 * bitmaps and scene time with RESULT_OK. The country code must arrive before the request is built,
 * because getPlayerParam reads it from a field.
 */
package com.brinoren.sfs.tenant.module.vod.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.evtato.core.Property;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.vod.adapter.VodSelectSceneAdapter;

import java.util.Map;

public class VodSelectSceneActivity extends ModuleBaseActivity implements AbsListView.OnScrollListener {
	public static String INTENT_MOVIE_ID= "movieId";
	public static String INTENT_CONTENTS_ID = "contentsId";
	public static String INTENT_DURATION = "duration";

		private VodSelectSceneAdapter adapter;
		private int contents_id;
		/**
		 * Device code sent with every player-parameter request.
		 */
		private int device_cd=3;
		private int duration;
		private String movie_id;

		private VodSelectSceneActivity me;
		private GridView listView;
		private TextView textView;

		private String countryCode;
		/**
		 * Scene map from the last successful response, keyed by string; null until that response
		 * arrives.
		 */
		private Map <String,PlayerParamResponseBean.Sqnscn_url> sqnscns;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any failure while building the screen hides the progress dialog and is logged, but the
		// activity stays open.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_vod_select_scene);
			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Vod);
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, this.getResources().getString(R.string.title_activity_vod_select_scene), -1);
			me = this;

			//get Parameter for VOD
			Intent intent = getIntent();
			// A missing extra leaves contents_id at -1 and duration at 0; movie_id may then be
			// null.
			contents_id = intent.getIntExtra(INTENT_CONTENTS_ID, -1);

			movie_id = intent.getStringExtra(INTENT_MOVIE_ID);

			duration = intent.getIntExtra(INTENT_DURATION, 0);

			listView = (GridView)findViewById(R.id.select_movie_scene_list);

			adapter = new VodSelectSceneAdapter(this);
			listView.setAdapter(adapter);
			listView.setNumColumns(1);
			listView.setOnScrollListener(this);
			textView = (TextView)findViewById(R.id.select_movie_scene_start_time);
			// Called last, so the adapter and label exist before any response can reach them.
			getData();
		} catch ( Exception e ) {
			hideProgressDialog();
			e.printStackTrace();
		}
	}
	@Override
	public void showProgressDialog(String message) {
		// Cancelling the progress dialog closes the whole screen instead of leaving an empty list.
		super.showProgressDialog(message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
	}
	private void getData() {
		showProgressDialog(getString(R.string.search_result_server_progress));
		// Property is initialized before the broker is created, and the country-code lookup starts
		// only at getCntryCdProcess.
		Property.initialize(this);
		BgnBroker broker = new BgnBroker(this.getApplicationContext(), "http://init.example/if/init.php");
		broker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
			@Override
			public void getCntryCdOnResponse(final String c) {
				try {
					// The code is stored before getPlayerParam runs, because that method copies
					// the field into the request.
					countryCode =c;
					getPlayerParam() ;
				} catch ( Exception e ) {
					// Hiding is posted to the UI thread because this callback may run elsewhere.
					runOnUiThread(new Runnable() {
						public void run() {
							hideProgressDialog();
						}
					});
					e.printStackTrace();
				}
			}
			@Override
			public void getCntryCdOnException(Exception e) {
				try {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							hideProgressDialog();
						}
					});
					showError( e );
				} catch ( Exception e1 ) {
					e1.printStackTrace();
				}
			}
		});
		broker.getCntryCdProcess();
	}

	protected void getPlayerParam() {
		PlayerParamRequestBean request = new PlayerParamRequestBean();
		request.setContents_id(contents_id);
		request.setMovie_id(movie_id);
		request.setDevice_cd(device_cd);
		request.setC(countryCode);
		// Sets sqnscns to 1 in the request, alongside the content, movie, device and country
		// values.
		request.setSqnscns(1);
		PlayerParamTask task = new PlayerParamTask();
		task.setListener(new PlayerParamTaskListener() {
			@Override
			public void playerParamOnResponse(final PlayerParamResponseBean response) {
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hideProgressDialog();
						}
					});

					// With a null response or null data, the dialog is hidden and the list simply
					// stays empty.
					if ( response != null && response.getData() != null ) {
						PlayerParamResponseBean.DataAttr data = response.getData();

						sqnscns = data.getSqnscns();

						// A null or empty scene map opens the error dialog, and dismissing that
						// dialog finishes the activity.
						if(sqnscns == null || sqnscns .size() == 0){
							showErrorDialog();
							return;
						}

						// The adapter gets the video duration with the scenes, and
						// notifyDataSetChanged makes the grid redraw.
						if (adapter != null) {
							adapter.setData(sqnscns, duration);
							adapter.notifyDataSetChanged();
						}
					}

				} catch ( Exception e ) {
					e.printStackTrace();
				}
			}
			@Override
			public void playerParamOnException( Exception e ) {
				try {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							hideProgressDialog();
						}
					});
					showError( e );
				} catch ( Exception e1 ) {
					e1.printStackTrace();
				}
			}
			@Override
			public void playerParamOnMentenance( BaseResponseBean response ) {
				try {
					runOnUiThread(new Runnable() {
						public void run() {
							hideProgressDialog();
						}
					});
					// A maintenance reply is passed to showMaintain after the dialog is hidden.
					showMaintain(response);
				} catch ( Exception e ) {
					e.printStackTrace();
				}
			}
		});
		PlayerParamRequestBean[] params = {request};
		task.execute(params);
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//nothing
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		try {
			Rect hitRect = new Rect();
			if (listView != null) {
				// If no child is laid out yet, the first visible item's view is taken from the
				// adapter.
				View firstView = view.getChildAt(0);
				if (firstView == null) {
					firstView = adapter.getPositionView(firstVisibleItem);
				}

				if (firstView != null) {
					firstView.getHitRect(hitRect);
					// The negated top is how far the first row has scrolled above the list's top,
					// for example top -120 gives 120.
					int position = -hitRect.top;

					// each counted scene step is 3 seconds
					int time = adapter.calcStartCount(position, (Integer)firstView.getTag())*3;

					// Splits seconds into fields, for example 3702 gives ss 42, mm 61%60=1, hh 1,
					// shown as "01:01:42".
					int ss = time%60;
					int mm = time/60%60;
					int hh = time/60/60;
					String newTime = String.format("%02d", hh) + ":" + String.format("%02d", mm) + ":" + String.format("%02d", ss);

					textView.setText(String.valueOf(newTime));

				} else {
					Log.d("scroll", "firstView is null item=" + firstVisibleItem);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the adapter's bitmap array and scene time under the keys bmpArray and sceneTime with
	 * RESULT_OK, then closes.
	 */
	public void sceneSelected() {
		
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.putExtra("bmpArray", adapter.getBmpArray());
		intent.putExtra("sceneTime", adapter.getSceneTime());
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
		
	}

	private void showErrorDialog() {
		String error_msg = this.getResources().getString(R.string.vod_select_scene_error);
		AlertDialog dialog = new AlertDialog.Builder(this).
				setMessage(error_msg).
				setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).
				setCancelable(true).
				create();
		// OK and a back-press cancel both end in dismiss, so either one closes the activity.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		dialog.show();
	}

}
