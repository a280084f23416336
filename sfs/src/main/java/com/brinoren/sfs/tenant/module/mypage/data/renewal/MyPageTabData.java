/*
 * Describes one my-page tab as a numeric kind plus a display name, and defines the TAB_KIND
 * constants, numbered 1 to 17. The static getTabIndexByType finds where a given kind sits within a
 * list of tabs.
 */
package com.brinoren.sfs.tenant.module.mypage.data.renewal;

import java.util.List;

public class MyPageTabData {

    /**
     * The default 0 matches none of the TAB_KIND constants, so a tab counts as typed only once the
     * constructor or setType assigns a kind.
     */
    private int Type = 0;
    private String Name = "";

    public static final int TAB_KIND_IINE = 1;// お気に入りチャンネル
    public static final int TAB_KIND_COLLECTION = 2;// フレーム
    public static final int TAB_KIND_FOLLOW = 3;//インフルエンサーフォロー
    public static final int TAB_KIND_FEED = 4;
    public static final int TAB_KIND_MESSAGE_CARD = 5;// 応援メッセージ
    public static final int TAB_KIND_MOVIE = 6;
    public static final int TAB_KIND_MUSIC = 7;
    public static final int TAB_KIND_BOOK = 8;
    public static final int TAB_KIND_SCREENSHOT = 9;
    public static final int TAB_KIND_TRUCK = 10;
    public static final int TAB_KIND_PLAYLIST = 11;//プレイリスト
    public static final int TAB_KIND_CLIPPING = 12;
    public static final int TAB_KIND_TAG = 13;
    public static final int TAB_KIND_USER = 14;// フォロー
    public static final int TAB_KIND_COMMENT = 15;// コメント
    public static final int TAB_KIND_HISTORY = 16;// 視聴履歴
    public static final int TAB_KIND_LIVE = 17;// ライブ

    public MyPageTabData(int type, String name) {
        Type = type;
        Name = name;
    }

    /**
     * Scans from the front and returns the index of the first tab whose type matches, or -1 when
     * no tab matches or the list is empty; for tabs [IINE, HISTORY], type 16 returns 1. A null
     * list throws NullPointerException.
     */
    public static int getTabIndexByType(List<MyPageTabData> mTabs, int type){
        for (int i=0; i<mTabs.size(); i++) {
            if (mTabs.get(i).getType() == type) {
                return  i;
            }
        }
        return -1;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
