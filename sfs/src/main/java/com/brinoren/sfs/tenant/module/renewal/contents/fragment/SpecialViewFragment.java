/*
 * Shows one special item as a thumbnail and adds a play icon when the item has movie info. The
 * factory writes the item and the ImageLoader straight into fields instead of the arguments and
 * marks the fragment as retained. onCreateView loads the thumbnail and attaches a click listener.
 * A tap picks the article number or the contents ID according to the info type and shows it in a
 * toast.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

/**
 * スペシャル.
 */
public class SpecialViewFragment extends BaseV4Fragment {

	/** FRAGMENT_TAG. */
	public static String	FRAGMENT_TAG	= SpecialViewFragment.class.getSimpleName();

	/** ImageLoader. */
	private ImageLoader		imageLoader;
	/** special_info. */
	private special_info	specialInfo;

	/**
	 * ファクトリインスタンス.
	 * @param info
	 */
	public static SpecialViewFragment createInstance(special_info info, ImageLoader imageLoader) {

		SpecialViewFragment fragment = new SpecialViewFragment();
		fragment.specialInfo = info;
		fragment.imageLoader = imageLoader;
		// The item and the loader are not in the arguments bundle, so they exist only on this
		// instance. Retaining the instance keeps them when the activity is re-created.
		fragment.setRetainInstance(true);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		View v = null;
		try {

			v = inflater.inflate(R.layout.fragment_module_contents_specialview, container, false);

			// サムネイル画像読込み
			loadThumbnail((CustomAnimationNetworkImageView) v.findViewById(R.id.contents_special_thumbnail), specialInfo.getThumbnail_url(), imageLoader);
			Timber.d("onCreateView : thumnail = " + specialInfo.getThumbnail_url());

			// 再生アイコン
			ImageView playIcon = ((ImageView) v.findViewById(R.id.contents_special_player_play));
			// The icon starts hidden and is shown only when has_movie_info equals 1. INVISIBLE
			// keeps its layout space, so the thumbnail does not shift.
			playIcon.setVisibility(View.INVISIBLE);
			if (specialInfo.getHas_movie_info() == 1) {
				playIcon.setVisibility(View.VISIBLE);
			}

			FrameLayout mLayout = (FrameLayout) v.findViewById(R.id.contents_special_layout);
			mLayout.setOnClickListener(contLayoutClickListener);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	/**
	 * 特集イベントリスナー.
	 */
	View.OnClickListener	contLayoutClickListener	= new View.OnClickListener() {
												@Override
												public void onClick(View v) {

													// Info type 0 selects the article number and 1
													// selects the contents ID. Any other type leaves the
													// id at 0.
													int selectId = 0;
													// 0 : 記事 , 1 : コンテンツ
													if (specialInfo.getInfo_type() == 0) {
														selectId = specialInfo.getArticle_no();

													} else if (specialInfo.getInfo_type() == 1) {
														selectId = specialInfo.getContents_id();

													}

													// 選択id
													Toast.makeText(getActivity(), "特集１件選択 id = " + selectId, Toast.LENGTH_SHORT).show();

												}
											};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
