/*
 * Screen that lists answer choices in a one-column RecyclerView and returns the user's choice to
 * its caller. The caller passes an answer type, a newline-separated candidate string, the answers
 * already selected and a priority value. onCreate builds the action bar with cancel and confirm
 * buttons, creates the adapter, then loads the split candidates into it. Confirm returns RESULT_OK
 * with the priority and the adapter's current answer list, while the cancel button and the back
 * key return RESULT_CANCELED. Any exception during setup is logged and the activity finishes.
 */
package com.brinoren.sfs.tenant.module.webcontents.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.webcontents.adapter.SelectAnswerListRecyclerAdapter;

import java.util.ArrayList;

import timber.log.Timber;

public class SelectAnswerListActivity extends ModuleBaseCompatActivity  {

    /**
     * Each key is the simple class name plus a suffix, for example
     * SelectAnswerListActivity.answer_list; the selected-list and priority keys are reused for the
     * result intent.
     */
    public static final String INTENT_SELECT_ANSWER_TYPE = SelectAnswerListActivity.class.getSimpleName() + ".select_answer_type";
    public static final String INTENT_ANSWER_LIST = SelectAnswerListActivity.class.getSimpleName() + ".answer_list";
    public static final String INTENT_SELECTED_LIST = SelectAnswerListActivity.class.getSimpleName() + ".selected_list";
    public static final String INTENT_ENQUETE_PRIORITY = SelectAnswerListActivity.class.getSimpleName() + ".enquete_priority";


    /**
     * Created once in initAdapter; the confirm handler checks for null in case setup stopped
     * before it ran.
     */
    private SelectAnswerListRecyclerAdapter mAdapter = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // One try covers all setup: a missing action bar, view or answer-list extra throws, gets
        // logged, and the activity finishes without setResult, so the caller gets the default
        // cancelled result.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_module_webcontents);

            CompatActionBarHelper.setDefaultNoIndicator(this);
            ActionBar actionbar = getSupportActionBar();

            actionbar.setCustomView(R.layout.actionbar_postfeed);
            actionbar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TITLEBAR_BASE));

            ViewGroup customview = (ViewGroup) actionbar.getCustomView();

            TextView actionbarTitleTextView = (TextView) customview.findViewById(R.id.action_bar_title);
            actionbarTitleTextView.setText("");

            ViewGroup actionbarCancel = (ViewGroup) customview.findViewById(R.id.actionbar_title_left_button_layout);
            actionbarCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel returns an empty intent with no extras.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            });
            TextView actionbarCancelText = (TextView) customview.findViewById(R.id.actionbar_title_left_button_text);
            actionbarCancelText.setTextSize(16f);
            actionbarCancelText.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.COL_HTEXT_N));

            ViewGroup actionbarOK = (ViewGroup) findViewById(R.id.actionbar_title_right_button_layout);
            actionbarOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The priority is sent back exactly as received, or -1 if the caller did not
                    // send it.
                    intent.putExtra(INTENT_ENQUETE_PRIORITY, enquete_priority);

                    if (mAdapter != null) {
                        // If the adapter is null, the result carries only the priority.
                        intent.putStringArrayListExtra(INTENT_SELECTED_LIST, mAdapter.getAnswerData());
                    }

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            TextView actionbarOKText = (TextView) customview.findViewById(R.id.actionbar_title_right_button_text);
            actionbarOKText.setText("確定");
            actionbarOKText.setTextSize(16f);
            actionbarOKText.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.COL_HTEXT_N));

            // The adapter must exist before setData below; later calls to initAdapter return at
            // once.
            initAdapter();

            Intent intent = getIntent();

            // Missing int extras become -1; a missing selected list arrives as null and is passed
            // on as is.
            answer_type = intent.getIntExtra(INTENT_SELECT_ANSWER_TYPE,-1);
            answer = intent.getStringExtra(INTENT_ANSWER_LIST);
            selectedAnswer = intent.getStringArrayListExtra(INTENT_SELECTED_LIST);
            enquete_priority = intent.getIntExtra(INTENT_ENQUETE_PRIORITY,-1);

            // 改行区切りの回答候補を分割する
            String[] list = answer.split("\n",-1);

            // Splitting with limit -1 keeps trailing empty strings: "A\nB\n" gives three entries,
            // the last empty, and all reach the adapter.
            mAdapter.setData(answer_type,list,selectedAnswer);
            mAdapter.notifyDataSetChanged();

                
        } catch (Exception ex) {
            Timber.e(ex,"");
            finish();
        }
    }

    private GridLayoutManager mGridLayoutManager = null;

    /**
     * A span count of 1 makes the grid a single vertical column.
     */
    private final int SPAN_SIZE = 1;
    private String answer;
    private ArrayList<String> selectedAnswer;
    private int enquete_priority;
    private int answer_type;

    @Override
    public void onPause () {
        super.onPause();
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    // 回答リストのinit
    private void initAdapter() {
        // Guard that keeps a second call from replacing the adapter and dropping its data.
        if (mAdapter != null) return;

        RecyclerView mListView = (RecyclerView) findViewById(R.id.webcontents_recyclerview);

        // The layout manager is also stored in a field; it uses the base context, as the adapter
        // does.
        mListView.setLayoutManager(mGridLayoutManager = new GridLayoutManager(getBaseContext(),SPAN_SIZE));
        SelectAnswerListRecyclerAdapter adapter = new SelectAnswerListRecyclerAdapter(getBaseContext());
        mListView.setAdapter(adapter);

        mAdapter = adapter;

        return;
    }

    @Override
    public void onBackPressed() {
        Timber.d(" ----------------　onBackPressed() start ");

        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_CANCELED.
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }
    


}
