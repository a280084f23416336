package com.brinoren.sfs.tenant.module.music.service.task.listener;

import com.brinoren.sfs.tenant.module.base.manager.FileManager;

/**
 * 以下イベントを取得します。
 *  ・楽曲情報（MusicMeta）取得結果
 *  ・例外発生
 */
public interface MusicMetaBeanListener {

    /**
     * 楽曲情報（MusicMeta）情報受信時イベント
     *
     * @param musicTrackInfo ダウンロードした楽曲情報（MusicMeta）
     * @param listPosition リスト表示位置
     */
    void MusicTrackInfoTaskOnResponse(FileManager.MusicTrackInfo musicTrackInfo, int listPosition);

    /**
     * 例外発生時イベント
     *
     * @param e 発生した例外
     */
    void MusicTrackInfoTaskOnError(Exception e);
}
