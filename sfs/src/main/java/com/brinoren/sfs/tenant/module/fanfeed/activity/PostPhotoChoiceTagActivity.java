/*
 * Hosts a tag-list fragment that lets the user pick feed tags for a photo post, and returns the
 * choice to the calling screen as an activity result. Callers build the launch intent with
 * createIntent and can pass item sequence numbers and tag names chosen earlier. onCreate unpacks
 * these into arrays for the fragment. The fragment reports back through the two listener methods,
 * which put the selection into a result intent and finish. Callers then read a multi-tag result
 * with the two static getters.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedTagListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Fanfeed 投稿写真のタグ選択を行うActivity.
 */
public class PostPhotoChoiceTagActivity extends ModuleBaseActivity implements
        FeedTagListFragment.OnTagSelectedListener {

    /**
     * Public keys for the multi-tag result, read back by getTagArrayListResult and
     * getItemSeqArrayListResult; the RECV keys only carry the earlier selection into this screen.
     */
    public static final String KEY_HASH_TAG_NM_ARRAYLIST = "hash_tag_nm_arraylist";
    public static final String KEY_ITEM_SEQ_ARRAYLIST = "item_seq_arraylist";
    private static final String KEY_RECV_TAG_NM_ARRAY = "recv_tag_nm_array";
    private static final String KEY_RECV_ITEM_SEQ_ARRAY = "recv_item_seq_array";

    /**
     * Keys for a single-tag result from onTagSelected; they are private and neither static getter
     * reads them.
     */
    private static final String KEY_HASH_TAG_NM = "hash_tag_nm";
    private static final String KEY_ITEM_SEQ = "item_seq";

    /**
     * 起動用のIntentを生成する.
     *
     * @param context 呼び出しもとのコンテキスト
     */
    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, PostPhotoChoiceTagActivity.class);

        return intent;
    }

    /**
     * 起動用のIntentを生成する.
     *
     * @param context 呼び出しもとのコンテキスト
     */
    public static Intent createIntent(Context context, Integer[] itemSeqs, String[] tagNms) {

        Intent intent = new Intent(context, PostPhotoChoiceTagActivity.class);

        // Both lists are stored only when itemSeqs has at least one entry, so a null or empty
        // itemSeqs starts the screen with no earlier selection even if tagNms holds names.
        if ( itemSeqs != null && itemSeqs.length > 0 ) {
            ArrayList<Integer> seqs = new ArrayList<Integer>(Arrays.asList(itemSeqs));
            intent.putExtra(KEY_RECV_ITEM_SEQ_ARRAY, seqs);

            ArrayList<String> tags = new ArrayList<String>(Arrays.asList(tagNms));
            intent.putExtra(KEY_RECV_TAG_NM_ARRAY, tags);
        }

        return intent;
    }

    /**
     * 実行結果からタグArrayListを取り出す.
     *
     * @param data 実行結果のIntent
     *
     * @return 実行結果から取り出したタグ文字列ArrayList
     */
    public static ArrayList<String> getTagArrayListResult(Intent data) {

        // Returns null both when data is null and when the result has no tag list, for example
        // after a single-tag selection.
        if (data != null) {
            return data.getStringArrayListExtra(KEY_HASH_TAG_NM_ARRAYLIST);
        } else {
            return null;
        }
    }

    /**
     * 実行結果からItemSeqArrayListを取り出す.
     *
     * @param data 実行結果のIntent
     *
     * @return 実行結果から取り出したItemSeqのArrayList
     */
    public static ArrayList<Integer> getItemSeqArrayListResult(Intent data) {

        if (data != null) {
            return data.getIntegerArrayListExtra(KEY_ITEM_SEQ_ARRAYLIST);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Timber.d("onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_fanfeed_post_photo_choice_tag);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.title_activity_postphoto_choice_tag), -1);

        // Runs only on a first start; after recreation the fragment manager restores the fragment
        // already in the container, and replacing it here would throw that state away.
        if (savedInstanceState == null) {

            ArrayList<Integer> integers = getIntent().getIntegerArrayListExtra(KEY_RECV_ITEM_SEQ_ARRAY);
            Integer[] itemSeqs;
            // Missing extras become empty arrays, so the fragment always gets non-null arrays.
            if ( integers != null ) {
                itemSeqs = integers.toArray(new Integer[0]);
            } else {
                itemSeqs = new Integer[] {};
            }
            ArrayList<String> strings = getIntent().getStringArrayListExtra(KEY_RECV_TAG_NM_ARRAY);
            String[] tags;
            if ( strings != null ) {
                tags = strings.toArray(new String[0]);
            } else {
                tags = new String[] {};
            }

            FeedTagListFragment f = FeedTagListFragment.createNewInstance(true, itemSeqs, tags, false);
            // Not added to the back stack, so Back leaves the activity instead of emptying the
            // container.
            replaceContainerFragment(f, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Timber.d("onOptionsItemSelected: %s", item);

        switch (item.getItemId()) {

            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED with no data, so
                // both static getters return null.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Container FrameLayout のFragmentを置き換える.
     *
     * @param fragment    表示するFragment
     * @param backstacked バックスタックに積むかどうか
     */
    private void replaceContainerFragment(BaseFragment fragment, boolean backstacked) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.feed_list_container, fragment);

        if ( backstacked ) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commit();
    }

    @Override
    public void onTagSelected(String tagNm, Integer itemSeq) {

        Timber.d("onTagSelected: %s", tagNm);

        Intent intent = new Intent();
        intent.putExtra(KEY_HASH_TAG_NM, tagNm);
        intent.putExtra(KEY_ITEM_SEQ, itemSeq);
        // A single selection ends the screen at once with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMultiTagSelected(ArrayList<String> tags, ArrayList<Integer> itemSeqs) {

        Intent intent = new Intent();
        intent.putExtra(KEY_HASH_TAG_NM_ARRAYLIST, tags);
        // Same finish as the single case, but under the public list keys that the static getters
        // read.
        intent.putExtra(KEY_ITEM_SEQ_ARRAYLIST, itemSeqs);
        setResult(RESULT_OK, intent);
        finish();
    }
}
