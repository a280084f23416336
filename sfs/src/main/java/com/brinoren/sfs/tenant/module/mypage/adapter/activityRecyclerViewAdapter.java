/*
 * Lays out a RecyclerView as two fixed rows followed by one row per activity. getItemCount adds
 * HEAD_ROWS to the list size, and getItemViewType picks a row type from the position alone.
 * onCreateViewHolder inflates one view per type, and onBindViewHolder wires the history strip and
 * the click listeners. Of the setters, only setActivityHistory refreshes a row itself.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.activity_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.mypage.renewal.customview.HorizontalContentsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The my page activity tab: row 0 is the viewing history strip with its "see more" link (hidden
 * while there is no history), row 1 the head of the activity list, and every further row one
 * activity that opens its feed when tapped. So two rows mean no activity at all.
 */
public class activityRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Receives this adapter, the index into the activity list (position minus HEAD_ROWS) and the
	 * entry at that index.
	 */
	public interface OnItemClickListener {
		void onItemClick(activityRecyclerViewAdapter adapter, int position, activity_info activityInfo);
	}

	private static final int TYPE_HISTORY = 0;
	private static final int TYPE_HEAD = 1;
	private static final int TYPE_ACTIVITY = 2;
	/**
	 * Rows ahead of the first activity; getItemCount and the index computed in onBindViewHolder
	 * both rely on it.
	 */
	private static final int HEAD_ROWS = 2;

	private final GlobalNaviActivity activity;
	private final ImageLoader imageLoader;
	private List<activity_info> data = new ArrayList<activity_info>();
	private List<HorizontalContentsListView.ContentsData> history = new ArrayList<HorizontalContentsListView.ContentsData>();
	private View.OnClickListener historySeemoreClickListener;
	private OnItemClickListener onItemClickListener;

	public activityRecyclerViewAdapter(GlobalNaviActivity activity, ImageLoader imageLoader) {
		this.activity = activity;
		this.imageLoader = imageLoader;
	}

	public void setData(List<activity_info> list) {
		// Copies the given list, so later changes the caller makes to it do not reach the adapter.
		data = new ArrayList<activity_info>(list);
	}

	public void addData(List<activity_info> list) {
		// Appends to the adapter's own list, which setData created as a copy.
		data.addAll(list);
	}

	public void setActivityHistory(List<HorizontalContentsListView.ContentsData> list) {
		// Keeps the caller's list itself rather than a copy.
		history = list;
		// Rebinds only row 0, the history strip.
		notifyItemChanged(0);
	}

	public void setHistorySeemoreClickListener(View.OnClickListener listener) {
		historySeemoreClickListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		// For example, 3 activities give 5 rows.
		return HEAD_ROWS + data.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on position: 0 is history, 1 is the head and 2 or more is an
		// activity.
		return position == 0 ? TYPE_HISTORY : position == 1 ? TYPE_HEAD : TYPE_ACTIVITY;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view;
		if (viewType == TYPE_HISTORY) {
			view = inflater.inflate(R.layout.list_row_module_mypage_activity_history, parent, false);
		} else if (viewType == TYPE_HEAD) {
			// The head row is a plain empty View with no layout or content.
			view = new View(activity);
		} else {
			view = inflater.inflate(R.layout.list_row_module_my_page_activity, parent, false);
		}
		// RecyclerView.ViewHolder is abstract, hence the empty subclass; it caches no views, so
		// each bind looks its views up again.
		return new RecyclerView.ViewHolder(view) { };
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		View view = holder.itemView;
		if (position == 0) {
			// GONE collapses the whole row while the history list is empty.
			view.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
			((HorizontalContentsListView) view.findViewById(R.id.contents_history_list_layout)).setListData(history, imageLoader);
			view.findViewById(R.id.contents_history_seemore_layout).setOnClickListener(historySeemoreClickListener);
		} else if (position >= HEAD_ROWS) {
			// For example, position 5 gives index 3 and data.get(3).
			final int index = position - HEAD_ROWS;
			// A new listener is set on every bind, so a recycled row always reports its current
			// index.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after binding still receives
					// clicks.
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(activityRecyclerViewAdapter.this, index, data.get(index));
					}
				}
			});
		}
	}
}
