/*
 * Keeps a viewing history of albums in a process-wide singleton. It holds a map from album
 * contents id to its history record, plus a list of those ids ordered most recent first. Changes
 * go through FileManager, so setContext must run before setData, loadData, removeData or
 * removeAllData, or the null manager fails. setData moves an album to the front by removing it and
 * reinserting it, then writes both structures back to file.
 */
package com.brinoren.sfs.tenant.module.vod.manager;

import android.content.Context;

import com.brinoren.sfs.tenant.module.base.manager.FileManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VodHistoryManager implements Serializable {
	private static final long serialVersionUID = -8418697686860722095L;

	public class HistoryData {
		private String title;
		private String storyTitle;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getStoryTitle() {
			return storyTitle;
		}

		public void setStoryTitle(String storyTitle) {
			this.storyTitle = storyTitle;
		}

		public int getStopPosition() {
			return stopPosition;
		}

		public void setStopPosition(int stopPosition) {
			this.stopPosition = stopPosition;
		}

		public int getAlbumContentsId() {
			return albumContentsId;
		}

		public void setAlbumContentsId(int albumContentsId) {
			this.albumContentsId = albumContentsId;
		}

		public int getContentsId() {
			return contentsId;
		}

		public void setContentsId(int contentsId) {
			this.contentsId = contentsId;
		}

		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public void setThumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
		}

		private int stopPosition;
		private int albumContentsId;
		private int contentsId;
		private String endDate;
		private String thumbnailUrl;
	}

	private static VodHistoryManager instance = new VodHistoryManager();

	private HashMap<Integer, HistoryData> historyDataMap = new HashMap<Integer, HistoryData>();
	private List<Integer> historyDataList = new ArrayList<Integer>();
	private FileManager manager;

	public void setContext(Context aContext) {
		manager = new FileManager(aContext);
	}

	public static VodHistoryManager getInstance() {
		return instance;
	}

	public void setData(Context aContext, int aAlbumContentsId, HistoryData aHistoryData) {
		// Reloading first replaces the in-memory map and list with the file's copy when one
		// exists, so the save below starts from the stored history.
		loadData(aContext);
		removeData(aAlbumContentsId);
		historyDataList.add(0, aAlbumContentsId);
		historyDataMap.put(aAlbumContentsId, aHistoryData);
		manager.saveVodHistoryFile(historyDataMap, historyDataList);
	}

	/**
	 * aCount is a position in the recency list, with 0 being the latest. A position outside the
	 * list throws IndexOutOfBoundsException.
	 */
	public HistoryData getData(int aCount) {
		return historyDataMap.get(historyDataList.get(aCount));
	}

	public HistoryData getDataForKey(int aAlbumContentsId) {
		return historyDataMap.get(aAlbumContentsId);
	}

	public void loadData(Context aContext) {
		FileManager.VodHistoryData data = manager.loadVodHistoryFile();
		if (data != null) {
			historyDataMap = data.historyDataMap;
			historyDataList = data.historyDataList;
		}
	}

	public int getCount() {
		return historyDataList.size();
	}

	public void removeData(int aAlbumContentsId) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < historyDataList.size(); i++) {
			if (historyDataList.get(i).intValue() == aAlbumContentsId) {
				list.add(i);
			}
		}
		if (list.size() > 0) {
			for (int remove : list) {
				// remove receives a primitive int here, so it removes by position, not by the id's
				// value.
				historyDataList.remove(remove);
			}
			historyDataMap.remove(aAlbumContentsId);
			manager.saveVodHistoryFile(historyDataMap, historyDataList);
		}
	}

	/**
	 * Writes the emptied structures to file too, so the clear survives a later loadData.
	 */
	public void removeAllData() {
		historyDataList.clear();
		historyDataMap.clear();
		manager.saveVodHistoryFile(historyDataMap, historyDataList);
	}

}
