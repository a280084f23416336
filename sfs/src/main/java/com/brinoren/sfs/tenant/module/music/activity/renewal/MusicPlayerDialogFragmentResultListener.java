package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.content.Intent;

/**
 *
 * 音楽再生ダイアログの結果を受け取るリスナー
 *
 *  ミュージック関連
 *
 */
public interface MusicPlayerDialogFragmentResultListener {
	 /**
	  * 結果を受け取る
	  * @param responseCode
	  * @param resultCode
	  * @param data
	  */
    public void onMusicPlayerDialogFragmentResult(int responseCode, int resultCode, Intent data);
}
