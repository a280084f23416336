/*
 * Shows a genre or tag picker and hands the choice back to the calling activity. The int extra
 * "type" chooses the action bar title, and the two receive lists preselect items in a
 * FeedTagListFragment. The fragment calls back with one tag or several; each path puts the choice
 * in the result Intent under its own keys, sets RESULT_OK and finishes.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedTagListFragment;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * ジャンル/タグ選択画面
 */

public class SelectJenreTagActivity extends Activity
        implements FeedTagListFragment.OnTagSelectedListener {
    /**
     * Result keys: the single pick uses KEY_ITEM_SEQ/KEY_HASH_TAG_NM, a multiple pick uses the
     * ARRAYLIST keys; the RECV keys are read from the incoming Intent.
     */
    public static final String KEY_ITEM_SEQ = "item_seq";
    public static final String KEY_HASH_TAG_NM = "hash_tag_nm";
    public static final String KEY_ITEM_SEQ_ARRAYLIST = "item_seq_arraylist";
    public static final String KEY_HASH_TAG_NM_ARRAYLIST = "hash_tag_nm_arraylist";
    public static final String KEY_RECV_ITEM_SEQ_ARRAY = "recv_item_seq_array";
    public static final String KEY_RECV_TAG_NM_ARRAY = "recv_tag_nm_array";

    /**
     * Defaults to 0 when the extra is missing; a value matching none of the resource integers
     * leaves the title unchanged.
     */
    private int type;

    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An exception in any step is logged and swallowed, so later steps, including createViews,
        // are skipped and the screen stays open.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_base_select_jenre);

            // 渡された値を判断する

            Intent intent = getIntent();
            type = intent.getIntExtra("type", 0);

            SfsModuleManager.getInstance()
                    .isLoadedWithException(SfsModuleSignature.Vod);

            ActionBarHelper.setDefaultNoIndicator(this);
            Resources resources = getResources();

            if (type == resources.getInteger(R.integer.select_jenre_movie)) {
                ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_choice_genre), -1);

            } else if(type == resources.getInteger(R.integer.select_tag_photo) || type == resources.getInteger(R.integer.select_tag_movie)){
                ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_postphoto_choice_tag), -1);
            }

            createViews();

        }catch(Exception e){
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // Leaving by Home sets no result, so the caller receives RESULT_CANCELED with no
                // data.
                case android.R.id.home:
                    // 戻るボタン
                    finish();
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    private void createViews() {

        // Missing extras become empty arrays, so the fragment always receives non-null arrays; the
        // two lists are not checked to have the same length.
        Integer[] itemSeqs = null;
        ArrayList<Integer> itemSeqArray = getIntent().getIntegerArrayListExtra(KEY_RECV_ITEM_SEQ_ARRAY);
        if(itemSeqArray != null) {
            itemSeqs = itemSeqArray.toArray(new Integer[0]);
        }else {
            itemSeqs = new Integer[0];
        }
        ArrayList<String> tagNames = getIntent().getStringArrayListExtra(KEY_RECV_TAG_NM_ARRAY);
        String[] tagNameString;
        if(tagNames != null) {
            tagNameString = tagNames.toArray(new String[0]);
        }else {
            tagNameString = new String[0];
        }

        BaseFragment frag = FeedTagListFragment.createNewInstance(true,itemSeqs,tagNameString,false);
        replaceContainerFragment(frag, false);
    }

    private void replaceContainerFragment(BaseFragment fragment, boolean isAddStack) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.vod_picspackage_list_container, fragment);
        // With isAddStack false, as in createViews, Back does not pop this fragment and leaves the
        // activity.
        if (isAddStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * タグを選択されたタイミングでこのメソッドが呼ばれる。
     * 呼び出し元へ選択されたアイテムの情報を返し、このActivity自体は閉じる。
     */
    @Override
    public void onTagSelected(String tag_name,  Integer item_seq) {
        Timber.d("onTagSelected: %s", tag_name);
        Intent intent = new Intent();
        intent.putExtra(KEY_HASH_TAG_NM, tag_name);
        intent.putExtra(KEY_ITEM_SEQ, item_seq);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMultiTagSelected(ArrayList<String> tagNames, ArrayList<Integer> itemSeqs) {
        Intent intent = new Intent();
        intent.putExtra(KEY_HASH_TAG_NM_ARRAYLIST, tagNames);
        intent.putExtra(KEY_ITEM_SEQ_ARRAYLIST, itemSeqs);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu can be shown, but it adds no items.
        return true;
    }
}
