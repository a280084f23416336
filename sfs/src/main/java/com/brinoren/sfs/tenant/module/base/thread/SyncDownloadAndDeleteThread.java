/*
 * Reconciles the VOD download records on the device with the server's sync list, then deletes what
 * has to go. When the device is online, it collects every record whose status is not WAIT and
 * leaves out the ones already in the caller's delete list. It sends the rest to the sync API while
 * holding a shared lock. The server's disable list marks records as ERROR, and its delete list is
 * merged into the local one. Every entry left in the delete list is then removed. The outcome is
 * posted to an optional Handler; a maintenance reply stops the thread before any deletion.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.renewal.SyncDownloadListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SyncDownloadListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SyncDownloadAndDeleteThread extends Thread {
	/**
	 * Values for Message.what; for MSG_ERROR, obj carries the Exception.
	 */
	public static final int MSG_ERROR = 0;
	public static final int MSG_SUCCESS = 1;
	public static final int MSG_SERVER_MENTENANCE = 2;

	private Handler handler;
	/**
	 * May be null. After a successful sync it is replaced by the merge of the server's delete list
	 * and this list.
	 */
	private List<Contents> deleteList;

	private Context context;

	/**
	 * Without a handler, sendMessage does nothing, so the result is not reported.
	 */
	public SyncDownloadAndDeleteThread(Context context, List<Contents> deleteList) {
		this.context = context;
		this.deleteList = deleteList;
		this.handler = null;
	}

	public SyncDownloadAndDeleteThread(Context context, List<Contents> deleteList, Handler handler) {
		this.context = context;
		this.deleteList = deleteList;
		this.handler = handler;
	}

	@Override
	public void run() {
		Timber.d("SyncDownloadAndDeleteThread run() start !! ");

		try {
			// インターネットに接続されている場合
			if (NetworkHelper.isNetworkConnected()) {
				// 未ダウンロード以外（ダウンロード中以上）ですべてのデータを取得する（管理するデータが多い場合のためメモリ使用は最低限とする ※ TODO 最も悪いパターンだとOutOfMemory発生の可能性あり）
				List<VodDownloadEntity> downloadList = TenantApplication.sfsDb.vodDownloadDao().findExceptForDownloadStatus(DownloadButtonView.DownloadStatus.WAIT.ordinal());

				// ローカル端末のデータ内に削除リストがある場合
				if (deleteList != null) {
					// ダウンロードリストから削除リストを除外する
					for (Contents deleteEntity : deleteList) {
						for (VodDownloadEntity vodDownloadEntity : downloadList) {
							// An entry with a null contents_id matches any record of that
							// composed_contents_id. The break removes only the first match per
							// entry and leaves the loop before the removal can disturb the
							// iteration.
							if (deleteEntity.getComposed_contents_id().intValue() == vodDownloadEntity.composed_contents_id) {
								if(deleteEntity.getContents_id() == null || deleteEntity.getContents_id().intValue() == vodDownloadEntity.contents_id) {
									downloadList.remove(vodDownloadEntity);
									break;
								}
							}
						}
					}
				}

				// Only the records left after the exclusion are sent to the server.
				Contents[] contentData = VodDownloadEntity.convertContentsArray(downloadList);

				// APIに接続
				SyncDownloadListRequestBean requestBean = new SyncDownloadListRequestBean();
				SyncDownloadListRequestBean.Data data = new SyncDownloadListRequestBean.Data();
				data.setContents(contentData);
				requestBean.setData(data);

				SyncDownloadListResponseBean responseBean = null;

				// ※ TODO 同期処理処理が走っているときは待つ（5回リトライ等の処理を考える）
				synchronized (VodDownloadUtil.syncDownloadListLockObject) {
					// Other code that locks syncDownloadListLockObject cannot run at the same time
					// as this request.
					responseBean = APIRequestHelper.fetchSyncDownloadList(requestBean);
				}

				// データが取得できた場合
				if(responseBean != null && responseBean.getHead() != null) {
					// Returns before the delete step, so even the caller's deleteList is left
					// untouched.
					if (responseBean.isMemtenance()) {
						sendMessage(MSG_SERVER_MENTENANCE , null);
						Timber.d("SyncDownloadAndDeleteThread run() server mentenance. ");
						return;
					}

					// Only a result code starting with "S" applies the server lists. Any other
					// code still falls through to delete the local list below.
					if(responseBean.getHead().getResultCode().startsWith("S")) {
						if(responseBean.getData() != null) {
							// 非表示リストにあるものはエラーとする
							Contents[] disableListArray = responseBean.getData().getDisable();
							if(disableListArray != null && disableListArray.length > 0) {
								// The array is copied into an ArrayList before it is passed on.
								List<Contents> disableList = new ArrayList<>(Arrays.asList(disableListArray));
								disableDownloadData(disableList);
							}

							// 削除リストにあるものは削除する
							Contents[] deleteListArray = responseBean.getData().getDelete();
							if(deleteListArray != null && deleteListArray.length > 0) {
								// 端末のデータの削除リストとマージする
								deleteList = Contents.mergeDeleteList(deleteListArray, deleteList);
							}
						}
					}
				}
			}

			// 削除リストが存在しない場合は処理を終了する
			if(deleteList == null || deleteList.size() < 1) {
				// A null or empty list reports success without touching the database.
				sendMessage(MSG_SUCCESS, null);
				Timber.d("SyncDownloadAndDeleteThread deleteList nothing. ");
				return;
			}

			deleteDownloadData(context, deleteList);
			sendMessage(MSG_SUCCESS, null);
			Timber.d("SyncDownloadAndDeleteThread run() end !! ");
		} catch (Exception e) {
			// Any exception, from the network check through the deletion, is reported as MSG_ERROR
			// with the exception attached.
			Timber.e(e, "SyncDownloadAndDeleteThread");
			sendMessage(MSG_ERROR, e);
		}
	}

	/**
	 * obj stays unset when object is null.
	 */
	private void sendMessage(int what, Object object) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = what;
		if (object != null) {
			msg.obj = object;
		}
		handler.sendMessage(msg);
	}

	/**
	 * 端末内のダウンロード済みコンテンツを削除する
	 * @param context
	 * @param deleteDataList
	 */
	public static void deleteDownloadData(Context context, List<Contents> deleteDataList) {
		// Works in two passes: every target is first flagged with del_flg 1 in the database, then
		// its data is deleted. A null contents_id selects every record of the
		// composed_contents_id, including records already flagged. Flagged records are not updated
		// again, but they are still deleted.
		Timber.d("deleteDownloadData() start !! : deleteDataList.size() = " + deleteDataList.size());

		VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();

		List<VodDownloadEntity> deleteList = new ArrayList<VodDownloadEntity>();
		// 削除データのダウンロードステータスを削除に更新し、削除リストに格納する
		for (Contents deleteData : deleteDataList) {
			// 同一のcomposed_contents_idがありcontents_idがnullの場合、すべてを対象にする
			if(deleteData.getContents_id() == null) {
				List<VodDownloadEntity> entities = vodDownloadDao.findByComposedContentsIdIncludingDelflg(deleteData.getComposed_contents_id());
				for(VodDownloadEntity entity : entities) {
					// 存在しない場合はなにもしない
					if (entity == null) {
						continue;
					}

					// 削除ステータスにし、削除リストに追加する
					if(entity.del_flg != 1) {
						entity.del_flg = 1;	// TODO : とりあえず読み込み中も考慮し削除ステータスとしておく
						vodDownloadDao.update(entity);
					}

					deleteList.add(entity);
				}
			} else {
				VodDownloadEntity deleteEntity = vodDownloadDao.findByPrimaryKeyIncludingDelflg(deleteData.getComposed_contents_id(), deleteData.getContents_id());

				// 存在しない場合はなにもしない
				if (deleteEntity == null) {
					continue;
				}

				// 削除ステータスにし、削除リストに追加する
				if(deleteEntity.del_flg != 1) {
					deleteEntity.del_flg = 1;	// TODO : とりあえず読み込み中も考慮し削除ステータスとしておく
					vodDownloadDao.update(deleteEntity);
				}

				deleteList.add(deleteEntity);
			}
		}

		// 削除リストの内容を削除する
		for (VodDownloadEntity deleteEntity : deleteList) {
			// A failure on one record is logged and the loop goes on to the rest.
			try {
				Timber.d("deleteDownloadData() : deleteEntity = %d, %d ", deleteEntity.composed_contents_id, deleteEntity.contents_id);
				boolean isExternal = false;
				// Only is_external equal to 1 counts as external storage.
				if(deleteEntity.is_external == 1) {
					isExternal = true;
				}
				VodDownloadUtil.deleteDownloadData(context, deleteEntity.composed_contents_id, deleteEntity.contents_id, isExternal);
			} catch(Exception e){
				Timber.e(e, "delete download data and file");
			}
		}
	}

	/**
	 * ダウンロード済みコンテンツを使用不可にする。
	 * @param disableList
	 */
	public static void disableDownloadData(List<Contents> disableList) {
		// Records that findByPrimaryKey does not return are skipped. Each other record gets the
		// ERROR status and progress 0, and its files are left in place.
		VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();

		// コンテンツのダウンロードステータスをエラーに更新する
		for (Contents disableData : disableList) {
			VodDownloadEntity downloadEntity = vodDownloadDao.findByPrimaryKey(disableData.getComposed_contents_id(),
					disableData.getContents_id());

			if(downloadEntity == null) {
				continue;
			}

			downloadEntity.download_status = DownloadButtonView.DownloadStatus.ERROR.ordinal();
			// ダウンロードの進捗を０にリセットする
			downloadEntity.download_progress = 0;
			vodDownloadDao.update(downloadEntity);
		}
	}
}
