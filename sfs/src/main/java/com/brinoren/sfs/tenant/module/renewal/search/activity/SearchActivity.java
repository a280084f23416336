/*
 * Hosts the search screen, whose layout has one container, search_main_layout, that shows a single
 * fragment at a time, starting with SearchInputFragment on a fresh launch. Callers swap the shown
 * fragment through fragmentReplace and choose whether the back key can undo the swap. The public
 * constants only declare a request code, a result code and intent extra keys, and this class reads
 * none of them.
 */
package com.brinoren.sfs.tenant.module.renewal.search.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.renewal.search.fragment.SearchInputFragment;

import timber.log.Timber;

/**
 * サーチバー
 */
public class SearchActivity extends ModuleBaseCompatActivity {

    /** Activity遷移用request code */
    public static final int REQUEST_CODE_SEARCH = 3001;

    public static final int RESULT_CODE_SEARCH_END_START_TARGET = 301;

    /** Intent受け渡し用キー */
    public static final String INTENT_MOVE_COMPOSED_CONTENTS_ID = "composed_contents_id";
    public static final String INTENT_MOVE_CUSTOM_ALBUM_ID = "custom_album_id";
    public static final String INTENT_MOVE_PLAYLIST_ID = "playlist_id";
    public static final String INTENT_MOVE_ARTICLE_NO = "article_no";
    public static final String INTENT_MOVE_MEMBER_ID = "member_id";
    public static final String INTENT_MOVE_HASH_TAG_INFO = "hash_tag_info";
    public static final String INTENT_MOVE_FEED_TYPE = "feed_type";
    public static final String INTENT_MOVE_TAB_KIND = "tab_kind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_search);
            // On recreation the fragment manager restores the earlier fragment itself, so adding
            // the input fragment again would replace the restored one.
            if (savedInstanceState == null) {
                // Kept off the back stack so that back from the first page finishes the activity
                // instead of leaving an empty container.
                fragmentReplace(SearchInputFragment.createInstance(), SearchInputFragment.FRAGMENT_TAG, false);
            }
        } catch (Exception e) {
            // Any failure here, including from super.onCreate or the layout, is only logged and
            // not rethrown.
            Timber.e(e, "");
        }
    }

    /**
     * フラグメント遷移
     *
     * @param fragment       遷移先フラグメント
     * @param tag            フラグメントのタグ
     * @param isAddBackStack バックスタックに追加するか
     */
    public void fragmentReplace(BaseV4Fragment fragment, String tag, boolean isAddBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.search_main_layout, fragment, tag);
        if (isAddBackStack) {
            // The back stack entry has no name, and a later back press reverses this replace and
            // shows the earlier fragment again.
            fragmentTransaction.addToBackStack(null);
        }
        // commit runs asynchronously and throws IllegalStateException if it is called after the
        // activity state has been saved.
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
