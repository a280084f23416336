/*
 * Renders an enquete detail page as a flat RecyclerView list whose rows are described by an
 * ordered list of row-type codes. setData stores the response, resets the answer maps and calls
 * makeSectionList to build that list; getItemViewType reads it, onCreateViewHolder inflates one of
 * three layouts, and onBindViewHolder rebuilds each row's child views from mDataAttr and the
 * answer maps. Free-text answers are written into enqueteTextMap by a TextWatcher, while
 * selections and error flags arrive from outside through setEnqueteData and setEnqueteErrorData.
 * Taps go to a single AdapterView.OnItemClickListener with an ON_TAP code in the id argument.
 * completeEnquete either clears the answers or marks the enquete as answered, then rebuilds the
 * rows.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.webcontents.customview.EnqueteFormSelectiveView;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class EnqueteDetailRecyclerAdapter extends RecyclerView.Adapter<EnqueteDetailRecyclerAdapter.ViewHolder> {

	/**
	 * Row-type codes stored in rowSectionTypeList and returned by getItemViewType;
	 * onCreateViewHolder and onBindViewHolder branch on them.
	 */
	private final int MRB_SECTION = 0;
	private final int DATE_SECTION = 1;
	private final int TITLE_SECTION = 2;
	private final int TEXT_SECTION = 3;
	private final int IMAGE_SECTION = 4;
	private final int ENQUETE_SECTION = 5;
	private final int SPACE_SECTION = 6;
	private final int BUTTON_SECTION = 7;
	private final int MISMATCH_SECTION = 8;
	private final int SPACE_SECTION2 = 9;

	/**
	 * Tap codes passed as the fourth (id) argument of onItemClick so the listener can tell which
	 * kind of row was tapped; each is the matching row-type code plus one.
	 */
	public static final int ON_TAP_MRB_SECTION = 1;
	public static final int ON_TAP_DATE_SECTION = 2;
	public static final int ON_TAP_TITLE_SECTION = 3;
	public static final int ON_TAP_TEXT_SECTION = 4;
	public static final int ON_TAP_IMAGE_SECTION = 5;
	public static final int ON_TAP_ENQUETE_SECTION = 6;
	public static final int ON_TAP_SPACE_SECTION = 7;
	public static final int ON_TAP_BUTTON_SECTION = 8;
	public static final int ON_TAP_MISMATCH_SECTION = 9;
	public static final int ON_TAP_SPACE_SECTION2 = 10;

	/**
	 * Keeps the row root under one of three fields, chosen by the root view's id, so exactly one
	 * of them is non-null for a holder built from one of those layouts.
	 */
	public static class  ViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup memberGroup = null;
		public ViewGroup imageGroup = null;
		public ViewGroup baseGroup = null;

		public ViewHolder(View itemView) {
			super(itemView);

			if (itemView.getId() == R.id.member_registration_row) {
				memberGroup = (ViewGroup) itemView;
			} else if (itemView.getId() == R.id.webcontents_page_image_row) {
				imageGroup  = (ViewGroup) itemView;
			} else if (itemView.getId() == R.id.webcontents_base_row) {
				baseGroup   = (ViewGroup) itemView;
			}
		}
	}

	/**
	 * One row-type code per adapter position; stays null until setData runs, and getItemCount
	 * reports 0 while it is null.
	 */
	private ArrayList<Integer>						rowSectionTypeList		=  null;
	private Context									mContext				=  null;
	private ImageLoader								mImageLoader			;
	private GetEnqueteDetailResponseBean.DataAttr	mDataAttr				=  null;
	/**
	 * Receives every tap; the parent argument is always passed as null and the id argument carries
	 * an ON_TAP code.
	 */
	protected AdapterView.OnItemClickListener		listener				=  null;
	/**
	 * A non-empty value adds the banner row at the top in makeSectionList and is the URL the
	 * banner image loads.
	 */
	private String									mSubscriptionImagePath	=  "";

	/**
	 * Has no behaviour; bind removes it before adding it, so a recycled pager never holds more
	 * than one copy.
	 */
	private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int pos) {
		}

		public void onPageScrolled(int pos, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int pos) {
		}
	};

	/**
	 * Adapter position of the first enquete row; position minus this gives the form-item index.
	 * Example: banner, date, title and text rows take positions 0 to 3, so the start is 4 and
	 * position 6 maps to item 2.
	 */
	private int										enqueteSectionStartPosition = 0;
	/**
	 * Answer and error maps are keyed by each form item's priority value rather than by its
	 * position.
	 */
	private HashMap<Integer, ArrayList<String>>		enqueteSelectedMap		=  null;
	private HashMap<Integer, String>				enqueteTextMap			=  null;
	private HashMap<Integer, Boolean>				enqueteErrorMap			=  null;

	/**
	 * The context must be a GlobalNaviActivity whose application is a TenantApplication, otherwise
	 * the casts throw ClassCastException.
	 */
	public EnqueteDetailRecyclerAdapter(Context context) {
		super();

		mContext     = context;
		mImageLoader = ((TenantApplication)((GlobalNaviActivity) context).getApplication()).getImageLoader();
	}

	/**
	 * Returns -1 when the list is null or the position is out of range, because the exception is
	 * swallowed; onCreateViewHolder then has no matching branch and returns null.
	 */
	@Override
	public int getItemViewType(int position) {
		Timber.d("getItemViewType start position :: " + position);

		int type = -1;
		try {
			type = rowSectionTypeList.get(position);
		} catch (Exception ex) {
		}

		return type;
	}

	/**
	 * Banner and image rows inflate their own layouts; every other type shares the base list
	 * layout and has its content built at bind time.
	 */
	@Override
	public EnqueteDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		Timber.d("onCreateViewHolder start viewType :: " + type);

		if(type == MRB_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));

		} else if(type == DATE_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == TITLE_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == TEXT_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == IMAGE_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_page_image, parent, false));

		} else if(type == ENQUETE_SECTION) {
			// Enquete rows reset the root's margins to zero and use 12dp horizontal and 4dp
			// vertical padding.
			ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			params.setMargins(0, 0, 0, 0);
			viewHolder.baseGroup.setLayoutParams(params);
			viewHolder.baseGroup.setPadding(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 4)
					, RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 4));

			return viewHolder;

		} else if(type == SPACE_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == BUTTON_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == MISMATCH_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));

		} else if(type == SPACE_SECTION2) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
		}

		return null;
	}

	/**
	 * Most branches first remove all children of baseGroup, because a recycled holder still has
	 * the views added for its previous position.
	 */
	@Override
	public void onBindViewHolder(EnqueteDetailRecyclerAdapter.ViewHolder holder, int position) {
		Timber.d("onBindViewHolder start position :: " + position);

		// Final copy captured by the click listeners, so a tap reports the position as it was when
		// the row was bound.
		final int currentPosition = position;
		if (getItemViewType(position) == MRB_SECTION) {//会員登録バナー
			CustomImageLoaderView mrbImageView = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
			mrbImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

			Point screenSize = RenewalUtil.getDisplaySize((android.view.WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
			// Banner is screen width minus 12dp per side at 16:9. Example: 1080px screen at
			// density 3 gives 1080 - 72 = 1008 wide, 1008 * 9 / 16 = 567 high.
			int imageWidth = screenSize.x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
			int imageHeight = imageWidth * 9 / 16;
			FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
					imageWidth,
					imageHeight);
			imageParams.gravity = Gravity.CENTER;
			mrbImageView.setLayoutParams(imageParams);

			mrbImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onItemClick(null, holder.memberGroup, currentPosition, ON_TAP_MRB_SECTION);
				}
			});

		} else if(getItemViewType(position) == DATE_SECTION) {//配信日
			holder.baseGroup.removeAllViews();

			TextView dateTextView = new TextView(mContext);
			dateTextView.setText(mDataAttr.getPublish_start_date());
			dateTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			dateTextView.setTextSize(12);
			dateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
			dateTextView.setTypeface(Typeface.DEFAULT);
			holder.baseGroup.addView(dateTextView);

		} else if(getItemViewType(position) == TITLE_SECTION) {//タイトル
			holder.baseGroup.removeAllViews();

			TextView titleTextView = new TextView(mContext);
			titleTextView.setText(mDataAttr.getEnquete_title());
			titleTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			titleTextView.setTextSize(14);
			titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
			titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
			holder.baseGroup.addView(titleTextView);

		} else if(getItemViewType(position) == TEXT_SECTION) {//本文
			holder.baseGroup.removeAllViews();

			TextView  textTextView = new TextView(mContext);
			textTextView.setTextSize(14);
			textTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
			textTextView.setTypeface(Typeface.DEFAULT);
			textTextView.setText(mDataAttr.getBody_text());
			holder.baseGroup.addView(textTextView);

		} else if(getItemViewType(position) == IMAGE_SECTION) {//画像リスト
			// The images array is read without a null check; makeSectionList adds this row only
			// after reading the same array's length.
			GetEnqueteDetailResponseBean.enquete_images[] imageList = mDataAttr.getEnquete_images();

			/*
				画像一覧エリア表示
			 */
			FrameLayout pageControlLayout = (FrameLayout) holder.imageGroup.findViewById(R.id.webcontents_page_control_layout);

			Point screenSize  = RenewalUtil.getDisplaySize((android.view.WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
			int imageWidth = screenSize.x;
			int imageHeight = 0;
			int layoutWidth = 0;
			// Screens wider than 768dp size the height from three quarters of the width, others
			// from the full width. Example: 2048px at density 2 exceeds 1536, so layoutWidth 1536
			// gives 864; a 1080px phone gives 1080 * 9 / 16 = 607.
			if(imageWidth > RenewalUtil.convertDpToPx(mContext,768)){
				layoutWidth = imageWidth * 3 / 4;//画面幅の3/4がレイアウト幅
				imageHeight = layoutWidth * 9 / 16;
			}else{
				imageHeight = imageWidth * 9 / 16;
			}

			// The cast requires the page-control layout's parent to be a LinearLayout.
			LinearLayout.LayoutParams divisionParams = (LinearLayout.LayoutParams) pageControlLayout.getLayoutParams();
			divisionParams.height = imageHeight;
			pageControlLayout.setLayoutParams(divisionParams);

			//Pagerデータ作成
			String[] thumbnailPathList = new String[imageList.length];
			for(int i = 0; i < imageList.length; i++){
				thumbnailPathList[i] = imageList[i].getThumbnail();
            }

			SmoothScrollViewPager imageViewPager  = (SmoothScrollViewPager)holder.imageGroup.findViewById(R.id.webcontents_page_list_container);
			// A new pager adapter is created on every bind, so the pager always shows the images
			// of the current data.
			WebContentsPageImagePagerAdapter pageImageAdapter = new WebContentsPageImagePagerAdapter(
					this.mContext, thumbnailPathList, mImageLoader, false);
			pageImageAdapter.setImageClickListener(new WebContentsPageImagePagerAdapter.OnPageImageClickListener() {
				@Override
				public void OnPageImageClick(View view, int position) {
					// Here position is the tapped page index, which shadows the row position, so
					// the listener receives the image index.
					listener.onItemClick(null, holder.imageGroup, position, ON_TAP_IMAGE_SECTION);
				}
			});

			imageViewPager.setAdapter(pageImageAdapter);
			imageViewPager.setOffscreenPageLimit(1);
			imageViewPager.setDuration(500);// 切り替えを 0.5秒で実行
			pageImageAdapter.destroyAllItem(imageViewPager);
			pageImageAdapter.notifyDataSetChanged();
			imageViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
			imageViewPager.setCurrentItem(0);
			imageViewPager.removeOnPageChangeListener(mPageChangeListener);
			imageViewPager.addOnPageChangeListener(mPageChangeListener);

			PageIndicatorView indicatorView = (PageIndicatorView) holder.imageGroup.findViewById(R.id.webcontents_page_indicator_view);
			// The indicator is shown only when there are at least two images; a single image hides
			// it.
			if (thumbnailPathList.length > 1) {
				indicatorView.setVisibility(View.VISIBLE);
				indicatorView.setViewPager(imageViewPager);
				indicatorView.setPosition(0);
			}else{
				indicatorView.setVisibility(View.GONE);
			}

		} else if(getItemViewType(position) == ENQUETE_SECTION) {//アンケート項目
			holder.baseGroup.removeAllViews();

			GetEnqueteDetailResponseBean.enquete_form_items itemBean;
			// Relies on all enquete rows being contiguous from enqueteSectionStartPosition, in the
			// same order as the form-item array.
			itemBean = mDataAttr.getEnquete_form_items()[position - enqueteSectionStartPosition];

			// contentsLayout holds the question column and, added last so it sits on top, the grey
			// overlay used once the enquete is answered.
			FrameLayout contentsLayout = new FrameLayout(mContext);
			contentsLayout.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			contentsLayout.setPadding(RenewalUtil.convertDpToPx(mContext,12)
					, RenewalUtil.convertDpToPx(mContext,4)
					, RenewalUtil.convertDpToPx(mContext,12)
					, 0);
			contentsLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

			LinearLayout contentsLayer = new LinearLayout(mContext);
			contentsLayer.setOrientation(LinearLayout.VERTICAL);
			contentsLayer.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView titleTextView;

			String question = itemBean.getQuestion();
			// Items whose required value is 1 get the required marker appended to the question
			// text.
			if(itemBean.getRequired() == 1){
				question += "(必須)";
			}
			titleTextView = makeTextView(question, 14, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY), false, false);
			// The title turns wine red only when the item's flag is true; makeSectionList seeds
			// false entries and setEnqueteErrorData sets them.
			if(enqueteErrorMap.containsKey(itemBean.getPriority())){
				Boolean errorFlag = enqueteErrorMap.get(itemBean.getPriority());
				if(errorFlag != null){
					if(errorFlag.booleanValue() == true){
						titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WINERED));
					}
				}
			}
			titleTextView.setSingleLine(false);
			contentsLayer.addView(titleTextView);

			// Type 0 is free text, types 1 and 2 use the selective view; any other type shows only
			// the question and overlay.
			if(itemBean.getType() == 0) {//フリーテキストフォーム
				//edittext
				final EditText editTextView = new EditText(mContext);
				editTextView.setTextSize(14);
				editTextView.setTypeface(Typeface.DEFAULT);
				editTextView.setMinLines(5);
				if(mDataAttr.getApplicant_status() != 0){//回答済みの場合
					editTextView.setEnabled(false);
				}else{
					editTextView.setEnabled(true);
				}

				// The saved text is restored before the watcher is attached, so restoring it does
				// not write back into the map.
				if(enqueteTextMap.containsKey(itemBean.getPriority())){//値を保持しているならセットする
					editTextView.setText(enqueteTextMap.get(itemBean.getPriority()));
				}
				// The tag carries the item's priority so the watcher stores text under the right
				// key.
				editTextView.setTag(itemBean.getPriority());
				editTextView.addTextChangedListener(new TextWatcher(){
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void afterTextChanged(Editable s) {
						// Every edit overwrites the map entry with the full current text, so the
						// map always holds the latest value for each item.
						Integer idKey = (Integer)editTextView.getTag();
						enqueteTextMap.put(idKey, s.toString());
					}
				});

				contentsLayer.addView(editTextView);
				contentsLayout.addView(contentsLayer);
			}else if(itemBean.getType() == 1 || itemBean.getType() == 2){
				EnqueteFormSelectiveView enqueteView = new EnqueteFormSelectiveView(mContext);

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext,12),
						RenewalUtil.convertDpToPx(mContext,12),
						RenewalUtil.convertDpToPx(mContext,12),
						0);
				enqueteView.setLayoutParams(layoutParams);
				enqueteView.setGravity(Gravity.CENTER);

				GradientDrawable gdback = new GradientDrawable();
				gdback.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 5));
				gdback.setColor(ContextCompat.getColor(mContext, R.color.COL_SEARCH_BASE));
				if(Build.VERSION.SDK_INT >= 16){
					enqueteView.setBackground(gdback);
				}else{
					enqueteView.setBackgroundDrawable(gdback);
				}

				// A non-empty saved selection is displayed; otherwise the placeholder answer
				// prompt is shown.
				if(enqueteSelectedMap.containsKey(itemBean.getPriority())){//選択データがあれば表示
					enqueteView.setSelectedData(enqueteSelectedMap.get(itemBean.getPriority()));
				}else{//未選択なら初期文言をセット
					enqueteView.setSelectedData("回答する");
				}
				enqueteView.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						// Despite its name this value is the form-item index (position minus the
						// section start), not the item's priority value.
						int priority = currentPosition - enqueteSectionStartPosition;
						listener.onItemClick(null, holder.baseGroup, priority, ON_TAP_ENQUETE_SECTION);
					}
				});
				contentsLayer.addView(enqueteView);
				contentsLayout.addView(contentsLayer);
			}

			FrameLayout fl = new FrameLayout(mContext);
			fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			fl.setAlpha(0.5f);
			fl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_GRAY));
			// Returning true consumes every touch, so while visible the overlay blocks input to
			// the form beneath it.
			fl.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			contentsLayout.addView(fl);


			// A non-zero applicant status greys out and locks the item; zero hides the overlay and
			// restores full opacity and the base colour.
			if (mDataAttr.getApplicant_status() != 0) {//回答済みの場合
				fl.setVisibility(View.VISIBLE);
				contentsLayout.setAlpha(0.5f);
				contentsLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_GRAY));
				holder.baseGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_GRAY));
			} else {
				fl.setVisibility(View.GONE);
				contentsLayout.setAlpha(1);
				contentsLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
				holder.baseGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
			}

			holder.baseGroup.addView(contentsLayout);

		} else if(getItemViewType(position) == SPACE_SECTION) {//スペース
			holder.baseGroup.removeAllViews();
			FrameLayout spaceLayout = new FrameLayout(mContext);
			spaceLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 50)));
			spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
			holder.baseGroup.addView(spaceLayout);

		} else if(getItemViewType(position) == BUTTON_SECTION) {//応募ボタン
			holder.baseGroup.removeAllViews();

			// Width is three quarters of the screen, e.g. 810px on a 1080px screen, centred
			// horizontally.
			Button applyButton = new Button(mContext);
			applyButton.setText(mDataAttr.getButton_label());

			Point screenSize  = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
			applyButton.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));

			FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams((int)(screenSize.x * 3/4), ViewGroup.LayoutParams.MATCH_PARENT);
			buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
			applyButton.setLayoutParams(buttonParams);

			GradientDrawable gdback = new GradientDrawable();
			gdback.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 30));
			gdback.setColor(ContextCompat.getColor(mContext, R.color.COL_TAB_TEXT_S));
			if(Build.VERSION.SDK_INT >= 16){
				applyButton.setBackground(gdback);
			}else{
				applyButton.setBackgroundDrawable(gdback);
			}

			applyButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends the enquete id in the position argument instead of the row position.
					listener.onItemClick(null, holder.baseGroup, mDataAttr.getEnquete_id(), ON_TAP_BUTTON_SECTION);//応募ボタン
				}
			});
			holder.baseGroup.addView(applyButton);

		} else if(getItemViewType(position) == MISMATCH_SECTION) {//エラー時の文言
			holder.baseGroup.removeAllViews();
			TextView errorTextView;

			errorTextView = makeTextView("", 14, ContextCompat.getColor(mContext, R.color.COL_WINERED), false, false);

			// Message is chosen in order: non-member, then already answered, then the condition
			// and profile status pairs; when both statuses are 1 no branch matches and the text
			// stays empty.
			if (mDataAttr.getMember_kind() == 0) {
				errorTextView.setText(mContext.getString(R.string.webcontents_enquete_error_nonmember));
				errorTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						listener.onItemClick(null, holder.memberGroup, currentPosition, ON_TAP_MRB_SECTION);//会員登録誘導
					}
				});
			} else if (mDataAttr.getApplicant_status().intValue() == 1) {//回答済みのthanksページ
				errorTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
				errorTextView.setTypeface(Typeface.DEFAULT_BOLD);
				errorTextView.setText(mContext.getString(R.string.webcontents_enquete_default_thanks_text));

			} else if (mDataAttr.getCondition_status().intValue() == 0 && mDataAttr.getProfile_status().intValue() == 0 ) {
				SpannableStringBuilder editProfileTextBuilder = makeEditProfileTextView(mContext.getString(R.string.webcontents_enquete_error_no_profile_registration_and_insufficient_number_of_days)
						, mContext.getString(R.string.webcontents_enquete_click_here_to_edit_profile), holder, currentPosition);

				errorTextView.setText(editProfileTextBuilder);
				// LinkMovementMethod is needed for the ClickableSpan in the text to receive taps.
				errorTextView.setMovementMethod(LinkMovementMethod.getInstance());

			} else if (mDataAttr.getCondition_status().intValue() == 0 && mDataAttr.getProfile_status().intValue() == 1 ) {
				errorTextView.setText(mContext.getString(R.string.webcontents_enquete_error_insufficient_number_of_days));

			} else if (mDataAttr.getCondition_status().intValue() == 1 && mDataAttr.getProfile_status().intValue() == 0 ) {
				SpannableStringBuilder editProfileTextBuilder = makeEditProfileTextView(mContext.getString(R.string.webcontents_enquete_error_no_profile_registration)
						, mContext.getString(R.string.webcontents_enquete_click_here_to_edit_profile), holder, currentPosition);

				errorTextView.setText(editProfileTextBuilder);
				errorTextView.setMovementMethod(LinkMovementMethod.getInstance());
			}

			holder.baseGroup.addView(errorTextView);

		} else if(getItemViewType(position) == SPACE_SECTION2) {//スペース
			holder.baseGroup.removeAllViews();

			FrameLayout spaceLayout = new FrameLayout(mContext);
			spaceLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 20)));
			spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
			holder.baseGroup.addView(spaceLayout);
		}
	}

	/**
	 * With isLeft false the gravity is left at the TextView default.
	 */
	private TextView makeTextView(String text, int textSize, int selectedColor, boolean isBold, boolean isLeft) {

		TextView textView = new TextView(mContext);
		textView.setText(text);
		if (isLeft) {
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		textView.setTextSize(textSize);
		textView.setTextColor(selectedColor);
		if (isBold) {
			textView.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			textView.setTypeface(Typeface.DEFAULT);
		}
		return textView;
	}

	/**
	 * Builds errorText in wine red followed by postfix coloured, underlined and clickable.
	 * Example: a 20-char error and 5-char postfix give the red span 0 to 20 and the link spans 20
	 * to 25.
	 */
	private SpannableStringBuilder makeEditProfileTextView(String errorText, String  postfix, final EnqueteDetailRecyclerAdapter.ViewHolder holder, final int  position) {

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		spannableStringBuilder.append(errorText);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COL_WINERED)), 0, spannableStringBuilder.length(), 0);

		int start = spannableStringBuilder.length();
		spannableStringBuilder.append(postfix);

		spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COL_BTN_BASE)), start, spannableStringBuilder.length(), 0);
		spannableStringBuilder.setSpan(new UnderlineSpan(), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannableStringBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(final View view) {
				// After a tap the view is disabled for 2000 ms, so repeated taps in that window
				// send no further events; the Handler posts to the looper of the thread running
				// onClick.
				if (view.isEnabled()) {
					view.setEnabled(false);
					listener.onItemClick(null, holder.baseGroup, position, ON_TAP_MISMATCH_SECTION);//ユーザー情報編集

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							view.setEnabled(true);
						}
					}, 2000);
				}
			}
		}, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		return spannableStringBuilder;
	}

	@Override
	public int getItemCount() {
		Timber.d("getItemCount start rowSectionTypeList :: " + rowSectionTypeList);

		if (rowSectionTypeList != null) {
			Timber.d("getItemCount start rowSectionTypeList.size() :: " + rowSectionTypeList.size());

			return rowSectionTypeList.size();
		} else {
			return 0;
		}
	}

	/**
	 * Clears the three answer maps, creating them on first use, and stores the URL and data before
	 * makeSectionList reads them; it does not call notifyDataSetChanged.
	 */
	public void setData(GetEnqueteDetailResponseBean.DataAttr dataAttr, String imageUrl) {

		this.mSubscriptionImagePath = imageUrl;

		if(enqueteTextMap != null){
			enqueteTextMap.clear();
		}else {
			enqueteTextMap = new HashMap<Integer, String>(0);
		}

		if(enqueteSelectedMap != null){
			enqueteSelectedMap.clear();
		}else {
			enqueteSelectedMap = new HashMap<Integer, ArrayList<String>>(0);
		}

		if(enqueteErrorMap != null){
			enqueteErrorMap.clear();
		}else {
			enqueteErrorMap = new HashMap<Integer, Boolean>(0);
		}

		this.mDataAttr = dataAttr;

		// isInitial true seeds a false error flag for every form item.
		makeSectionList(true);
	}

	/**
	 * Row order: optional banner, date, title, optional images, text, one row per form item,
	 * space, then button or message row, then a final space. Example: no banner, images, 3 items,
	 * an unanswered member with a label gives 10 rows with enquete start 4.
	 */
	private void makeSectionList(boolean isInitial){
		if (rowSectionTypeList == null) {
			this.rowSectionTypeList = new ArrayList<>(0);
		} else{
			rowSectionTypeList.clear();
		}

		if(this.mSubscriptionImagePath.length() > 0){
			rowSectionTypeList.add(MRB_SECTION);
		}

		rowSectionTypeList.add(DATE_SECTION);
		rowSectionTypeList.add(TITLE_SECTION);
		if(mDataAttr.getEnquete_images().length > 0){
			rowSectionTypeList.add(IMAGE_SECTION);
		}
		rowSectionTypeList.add(TEXT_SECTION);

		//項目数取得
		enqueteSectionStartPosition = rowSectionTypeList.size();
		GetEnqueteDetailResponseBean.enquete_form_items[] items = mDataAttr.getEnquete_form_items();
		for(int i = 0; i < items.length; i++){
			rowSectionTypeList.add(ENQUETE_SECTION);
			// completeEnquete passes false, so error flags cleared there are not re-seeded and
			// titles bind without the red colour.
			if(isInitial){
				enqueteErrorMap.put(items[i].getPriority(), false);
			}
		}

		rowSectionTypeList.add(SPACE_SECTION);

		// Only member_kind 1 counts as a member; any other value gets the message row.
		boolean isMember = (mDataAttr.getMember_kind() == 1);
		if (isMember) {
			if (mDataAttr.getApplicant_status() == 0) {//未回答
				// An unanswered member with a null or empty button label gets neither a button nor
				// a message row.
				if(mDataAttr.getButton_label() != null && mDataAttr.getButton_label().length() > 0) {
					rowSectionTypeList.add(BUTTON_SECTION);//応募ボタン
				}
			}else{//回答済
				rowSectionTypeList.add(MISMATCH_SECTION);
			}
		} else {//非会員
			rowSectionTypeList.add(MISMATCH_SECTION);
		}

		rowSectionTypeList.add(SPACE_SECTION2);

		Timber.d("makeSectionList end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener _l) {
		listener = _l;
	}

	public GetEnqueteDetailResponseBean.DataAttr getEnqueteDetailResponseBeanData(){
		return this.mDataAttr;
	}
	/**
	 * An empty list removes the key so the row falls back to the placeholder prompt; every call
	 * refreshes the whole list.
	 */
	public void setEnqueteData(Integer key, ArrayList<String> selectedStringList) {

		if(enqueteSelectedMap == null){
			enqueteSelectedMap = new HashMap<>(0);
		}

		if(selectedStringList.size() > 0) {//値入力あり
			enqueteSelectedMap.put(key, selectedStringList);
		}else{//値なし
			enqueteSelectedMap.remove(key);
		}

		notifyDataSetChanged();
	}

	/**
	 * Does not refresh the list; a new flag shows on the next bind of that row.
	 */
	public void setEnqueteErrorData(Integer key, boolean hasError){
		if(enqueteErrorMap == null){
			enqueteErrorMap = new HashMap<>(0);
		}

		enqueteErrorMap.put(key, hasError);//値更新
	}

	/**
	 * Returns the adapter's own map, so changes made through it affect what later binds display.
	 */
	public HashMap<Integer, ArrayList<String>> getEnqueteSelectedData() {
		return this.enqueteSelectedMap;
	}

	public HashMap<Integer, String> getEnqueteTextData() {
		return this.enqueteTextMap;
	}

	/**
	 * When one_time_flg is 0 the answers are cleared so the form can be answered again; otherwise
	 * applicant status becomes 1, so rebuilding replaces the button row with the message row,
	 * which then shows the thanks text.
	 */
	public void completeEnquete(){
		if(mDataAttr.getOne_time_flg() == 0){//同じページで連続で回答できる場合のみリセット
			if(enqueteTextMap != null){
				enqueteTextMap.clear();
			}else{
				enqueteTextMap = new HashMap<>(0);
			}

			if(enqueteSelectedMap != null){
				enqueteSelectedMap.clear();
			}else{
				enqueteSelectedMap = new HashMap<>(0);
			}

			if(enqueteErrorMap != null){
				enqueteErrorMap.clear();
			}else{
				enqueteErrorMap = new HashMap<>(0);
			}
		}else{//応募済みとする→thanksページ表示のため
			mDataAttr.setApplicant_status(1);
		}

		makeSectionList(false);
		notifyDataSetChanged();
	}

	/**
	 * Returns the thumbnail path of each image in order, or an empty list when no data or no image
	 * array is set.
	 */
	public ArrayList<String> getThumbnailPathList(){

		ArrayList<String> thumbnailPathList = new ArrayList<>(0);

		if(mDataAttr == null){
			return thumbnailPathList;
		}

		GetEnqueteDetailResponseBean.enquete_images[] imageList = mDataAttr.getEnquete_images();
		if(imageList == null){
			return thumbnailPathList;
		}

		for(int i = 0; i < imageList.length; i++){
			thumbnailPathList.add(imageList[i].getThumbnail());
		}

		return thumbnailPathList;
	}
}
