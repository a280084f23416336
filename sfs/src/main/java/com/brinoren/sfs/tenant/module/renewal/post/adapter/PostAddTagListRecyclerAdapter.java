/*
 * Builds a sectioned list for choosing a hashtag: an optional header and a single row that offers
 * to create a new tag from the typed word, followed by a header and one row for each existing tag.
 * setData rebuilds rowSectionTypeList, which maps each adapter position to one of the four section
 * constants. That list drives getItemCount and getItemViewType, and through them the row layout
 * chosen in onCreateViewHolder. The section counters turn a position back into an index into
 * hashTagInfoList. addData appends more tags after setData has run. Taps on data rows call the
 * AdapterView.OnItemClickListener directly, so setOnItemClickListener has to be called before any
 * data row can be tapped.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

public class PostAddTagListRecyclerAdapter extends RecyclerView.Adapter<PostAddTagListRecyclerAdapter.ViewHolder> {
	/**
	 * Section codes used both as RecyclerView view types and as the entries of rowSectionTypeList.
	 */
	private final int NEW_TAG_HEADER_SECTION = 0;
	private final int NEW_TAG_DATA_SECTION = 1;
	private final int TAG_LIST_HEADER_SECTION = 2;
	private final int TAG_LIST_DATA_SECTION = 3;

	/**
	 * Row counts for each section, kept in step with rowSectionTypeList by setData and addData.
	 * The header and new-tag counts are only ever 0 or 1. Subtracting the counts of the sections
	 * above a row turns its position into a section index.
	 */
	private int NEW_TAG_HEADER_SECTION_NUM = 0;
	private int NEW_TAG_DATA_SECTION_NUM  = 0;
	private int TAG_LIST_HEADER_SECTION_NUM  = 0;
	private int TAG_LIST_DATA_SECTION_NUM  = 0;

	/**
	 * Holds one section code per adapter position. It stays null until the first setData, so
	 * getItemCount reports 0 before then.
	 */
	private ArrayList<Integer> rowSectionTypeList = null;
	        
	private Context mContext = null;

	/**
	 * Passed as the id argument of onItemClick so the listener can tell which kind of row was
	 * tapped; the values match NEW_TAG_DATA_SECTION and TAG_LIST_DATA_SECTION.
	 */
	public static final int ON_TAP_NEW_TAG_DATA_SECTION = 1;
	public static final int ON_TAP_TAG_LIST_DATA_SECTION = 3;

	/** 表示用のタグ一覧 */
	private List<hash_tag_info> hashTagInfoList = new ArrayList<hash_tag_info>(0);

	protected AdapterView.OnItemClickListener listener = null;

	/**
	 * Word typed by the user. setData stores it, and it becomes the label of the new-tag row.
	 */
	private String mInputTagWord = "";

	// コンストラクタ
	public PostAddTagListRecyclerAdapter(Context context) {
		this.mContext = context;
	}
	
	@Override
	public int getItemViewType(int position) {   
	    // Any failure of the lookup, such as a null list before setData or a position out of
	    // range, falls back to the tag row type.
	    try {
	        int s = rowSectionTypeList.get(position);
	        return s;
        } catch (Exception e) {
            return TAG_LIST_DATA_SECTION;
        }
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    // Both header types use the base list row with match-parent width, wrap-content height, no
	    // margins, and 12dp horizontal / 4dp vertical padding.
	    if (viewType == NEW_TAG_HEADER_SECTION) {
	        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			lp.setMargins(0, 0, 0, 0);
			vh.viewGroup.setLayoutParams(lp);
			vh.viewGroup.setPadding(RenewalUtil.convertDpToPx(mContext,12), RenewalUtil.convertDpToPx(mContext,4), RenewalUtil.convertDpToPx(mContext,12), RenewalUtil.convertDpToPx(mContext,4));
			return vh;
	    } else if (viewType == NEW_TAG_DATA_SECTION) {
	        // 検索ワードから新たに作成するタグ
	        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_post_registered_tag_item, parent, false));
			return vh;
	    } else if (viewType == TAG_LIST_HEADER_SECTION) {
			ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			lp.setMargins(0, 0, 0, 0);
			vh.viewGroup.setLayoutParams(lp);
			vh.viewGroup.setPadding(RenewalUtil.convertDpToPx(mContext,12), RenewalUtil.convertDpToPx(mContext,4), RenewalUtil.convertDpToPx(mContext,12), RenewalUtil.convertDpToPx(mContext,4));
			return vh;
	    }else if (viewType == TAG_LIST_DATA_SECTION) {
			// タグ一覧
			ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_post_registered_tag_item, parent, false));
			return vh;
		}
		return null;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
	    // Header holders are recycled, so their old children are removed first; otherwise a second
	    // header TextView would stack up on each rebind.
	    if(getItemViewType(position) == NEW_TAG_HEADER_SECTION ){
	        holder.viewGroup.removeAllViews();
	        holder.viewGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_SUB_BASE ));
	        holder.viewGroup.addView(makeHeaderText(mContext.getString(R.string.post_add_tag_section_new_add_tag_text)));
		} else if(getItemViewType(position) == NEW_TAG_DATA_SECTION ){
			// Passing null info makes makeDataCell hide the article count column and label the
			// chip with the typed word.
			makeDataCell(holder, null, mInputTagWord);
			holder.viewGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new-tag row exists only together with its header, so this index is always 1
				// - 1 = 0.
				listener.onItemClick(null, holder.viewGroup, position - NEW_TAG_HEADER_SECTION_NUM, ON_TAP_NEW_TAG_DATA_SECTION);
			}
			});
		} else if(getItemViewType(position) == TAG_LIST_HEADER_SECTION ){
			holder.viewGroup.removeAllViews();
			holder.viewGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_SUB_BASE ));
			holder.viewGroup.addView(makeHeaderText(mContext.getString(R.string.post_add_tag_section_tag_list_text)));
		}else if(getItemViewType(position) == TAG_LIST_DATA_SECTION ){
			// Skips every row above the tag list. With the new-tag section shown, positions 0–2
			// are header, new tag and tag header, so position 3 maps to 3 - 1 - 1 - 1 = 0. Without
			// that section, position 1 maps to 1 - 0 - 0 - 1 = 0.
			hash_tag_info info = hashTagInfoList.get(position - NEW_TAG_HEADER_SECTION_NUM - NEW_TAG_DATA_SECTION_NUM - TAG_LIST_HEADER_SECTION_NUM);
			makeDataCell(holder, info, "");
			holder.viewGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same list index is reported, so the listener can pass it to
					// getTagListData to get the tapped tag.
					listener.onItemClick(null, holder.viewGroup, position - NEW_TAG_HEADER_SECTION_NUM - NEW_TAG_DATA_SECTION_NUM - TAG_LIST_HEADER_SECTION_NUM, ON_TAP_TAG_LIST_DATA_SECTION);
				}
			});
		}
	}

	/**
	 * Header label: 12sp text, left-aligned and vertically centred.
	 */
	private TextView makeHeaderText(String string) {
		TextView tView = new TextView(this.mContext);
		tView.setText(string);
		tView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tView.setTextSize(12);
		tView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_TITLE));
		return tView;
	}
	/**
	 * Styles a tag row in place: a bottom rule, the count column (sized or hidden), a rounded chip
	 * with the label, a plus icon and, when info is given, the article count.
	 */
	private void makeDataCell(ViewHolder vh, hash_tag_info info, String inputTagText){
		GradientDrawable d = new GradientDrawable();
		int p = RenewalUtil.convertDpToPx(mContext, 1);
		d.setStroke(p, ContextCompat.getColor(mContext, R.color.COL_LINE));
		d.setColor(ContextCompat.getColor(mContext,R.color.COL_HMENU_BASE));

		LayerDrawable layer = new LayerDrawable(new Drawable[] {d});

		// Insetting the single layer by minus one stroke width on the left, top and right pushes
		// those edges outside the view bounds, so only the bottom stroke is drawn.
		layer.setLayerInset(0, -p, -p, -p, 0); //下線のみ表示

		// setBackground exists from API 16 (Jelly Bean); older versions need the deprecated
		// setBackgroundDrawable.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			vh.viewGroup.setBackground(layer);
		} else {
			vh.viewGroup.setBackgroundDrawable(layer);
		}

		// タグ記事数を入れる部分は、タグの記事数が渡された場合のみ表示
		// info が無ければタグを新規作成するための view なのでタグ記事数は非表示
		if (info != null) {
			// layout の width, margin を指定
			RelativeLayout rLayout = (RelativeLayout) vh.viewGroup.findViewById(R.id.post_add_tag_list_item_comment_layout);
			// The count column for existing tags is fixed at 70dp wide with a 12dp right margin.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rLayout.getLayoutParams();
			lp.width = RenewalUtil.convertDpToPx(mContext, 70);
			lp.rightMargin = RenewalUtil.convertDpToPx(mContext, 12);
			rLayout.setLayoutParams(lp);
		} else {
			vh.viewGroup.findViewById(R.id.post_add_tag_list_item_comment_layout).setVisibility(View.GONE);
		}

		// The chip gets 12dp rounded corners, the tag colour, a height of 24dp and 12dp left and
		// top margins.
		LinearLayout layout = (LinearLayout)vh.viewGroup.findViewById(R.id.postfeed_tag_item_layout);
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(RenewalUtil.convertDpToPx(mContext,12));
		gd.setColor(ContextCompat.getColor(mContext, R.color.COL_TAG_BASE));
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackground(gd);
		} else {
			layout.setBackgroundDrawable(gd);
		}
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
		mlp.height = RenewalUtil.convertDpToPx(mContext,24);
		mlp.leftMargin = RenewalUtil.convertDpToPx(mContext,12);
		mlp.topMargin = RenewalUtil.convertDpToPx(mContext,12);
		layout.setLayoutParams(mlp);

		View view = (View)layout.getParent();
		// The chip's parent is given FrameLayout params: full width and 48dp tall.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 48));
		view.setLayoutParams(layoutParams);

		final TextView tagLabel = (TextView)vh.viewGroup.findViewById(R.id.postfeed_top_tag_text);
		tagLabel.setTextSize(11); //SP
		tagLabel.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TAG_TEXT));
		if (info != null) {
			tagLabel.setText(info.getHash_tag_nm());
		} else {
			tagLabel.setText(inputTagText);
		}
		ViewGroup.MarginLayoutParams layoutLabel = (ViewGroup.MarginLayoutParams) tagLabel.getLayoutParams();
		// The label width is the measured width of the text, capped at the display width minus
		// 139dp. For example, on a 1080px display where 139dp converts to 417px, the cap is 663px,
		// so a 900px label is limited to 663px while a 200px label keeps 200px.
		int labelWidth = (int)Layout.getDesiredWidth(tagLabel.getText(), tagLabel.getPaint());
		Point displaySize = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
		int w = displaySize.x - RenewalUtil.convertDpToPx(mContext, 139);
		layoutLabel.width = (labelWidth > w) ? w : labelWidth;
		// The left margin is converted from dp, but the right margin of 5 is in raw pixels.
		layoutLabel.setMargins(RenewalUtil.convertDpToPx(mContext, 10), 0, 5, 0);
		tagLabel.setLayoutParams(layoutLabel);
		tagLabel.setGravity(Gravity.CENTER_VERTICAL);

		ImageView deleteIcon = (ImageView)vh.viewGroup.findViewById(R.id.postfeed_tag_item_delete_icon);
		// The view found by the delete-icon id shows a plus icon in this list.
		deleteIcon.setImageResource(R.drawable.icon_plus_white18_n);
		ViewGroup.MarginLayoutParams mDeleteIcon = (ViewGroup.MarginLayoutParams)deleteIcon.getLayoutParams();
		mDeleteIcon.width = RenewalUtil.convertDpToPx(mContext,23);
		mDeleteIcon.height = RenewalUtil.convertDpToPx(mContext,18);
		mDeleteIcon.topMargin = RenewalUtil.convertDpToPx(mContext,3);
		mDeleteIcon.rightMargin = RenewalUtil.convertDpToPx(mContext,3);
		deleteIcon.setLayoutParams(mDeleteIcon);
		deleteIcon.setPadding(RenewalUtil.convertDpToPx(mContext,5), 0, 0, 0);

		// Only rows for existing tags fill in the article count; the new-tag row has that column
		// hidden.
		if (info != null) {
			TextView textView = (TextView) vh.viewGroup.findViewById(R.id.post_add_tag_list_item_comment_count);
			textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
			textView.setTextSize(14);
			textView.setText(String.valueOf(info.getArticle_count()));
		}
	}


	@Override
	public int getItemCount() {
		if (rowSectionTypeList != null) {
			return rowSectionTypeList.size();
		}
		return 0;
	}
        
	/**
	 * Number of existing tags loaded by setData and addData, not counting the header or new-tag
	 * rows.
	 */
	public int getDataCount() {
	    return TAG_LIST_DATA_SECTION_NUM;
	}

	// クリックリスナーをセット
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
	    listener = l;
	}
    
	/**
	 * Both arguments must be non-null, because their length is read. The row map is cleared before
	 * rebuilding; the adapter does not notify itself, so callers have to refresh the RecyclerView
	 * after calling this.
	 */
	public void setData(hash_tag_info[] hash_tag_infos, String inputTagWord) {
	    if(rowSectionTypeList == null){
	        rowSectionTypeList = new ArrayList<Integer>(0);
	    }else{
	        rowSectionTypeList.clear();
	    }

		mInputTagWord = inputTagWord;

		// 既存のタグ一覧の１件目とinputの各が一致していなければ inputData を表示する
		boolean isExistHashTag = false;
		// Only the first tag is compared, and the comparison is exact. Typing "cat" hides the
		// new-tag section when the first tag is "cat", but shows it when the first tag is "cats".
		if (hash_tag_infos.length > 0 && inputTagWord.length() > 0) {
			isExistHashTag = hash_tag_infos[0].getHash_tag_nm().equals(inputTagWord);
		}

	    if (mInputTagWord.length() > 0 && !isExistHashTag) {
			rowSectionTypeList.add(NEW_TAG_HEADER_SECTION);
			rowSectionTypeList.add(NEW_TAG_DATA_SECTION);
	        NEW_TAG_HEADER_SECTION_NUM = 1;
	        NEW_TAG_DATA_SECTION_NUM = 1;
	    }else{
	        NEW_TAG_HEADER_SECTION_NUM = 0;
	        NEW_TAG_DATA_SECTION_NUM  = 0;
	    }

		// The tag-list header row is always added, even when no tags are passed in.
		hashTagInfoList = new ArrayList<hash_tag_info>(0);
		TAG_LIST_HEADER_SECTION_NUM = 1;
		TAG_LIST_DATA_SECTION_NUM = 0;
		rowSectionTypeList.add(TAG_LIST_HEADER_SECTION);

	    addData(hash_tag_infos);
	}

	/**
	 * Appends tags after the current rows. setData must run first, because rowSectionTypeList is
	 * null until then; no notify call is made here either.
	 */
	public void addData(hash_tag_info[] hash_tag_infos) {
		for(int j = 0; j < hash_tag_infos.length; j++) {
			hashTagInfoList.add(hash_tag_infos[j]);
			rowSectionTypeList.add(TAG_LIST_DATA_SECTION);
		}
		// The count is taken from the list size, so it includes tags from earlier addData calls.
		TAG_LIST_DATA_SECTION_NUM = hashTagInfoList.size();
	}

	/**
	 * Takes the tag-list index reported by onItemClick for tag rows, not an adapter position.
	 */
	public hash_tag_info getTagListData(int position){
		return hashTagInfoList.get(position);
	}
	
	/**
	 * ViewHolderクラス
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup viewGroup;

		public ViewHolder(View v) {
			super(v);
			// Every row layout used here must have a ViewGroup as its root, because of this cast.
			viewGroup = (ViewGroup)v;
		}
	}
}
