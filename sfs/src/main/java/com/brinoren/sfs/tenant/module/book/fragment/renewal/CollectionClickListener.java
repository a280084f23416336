/*
 * Click handler for the player's collection button, attached in BookPlayerFragment.setListeners;
 * it holds that fragment and on each click starts a new background task, keeping the latest one in
 * mCollectionBookTask.
 */
package com.brinoren.sfs.tenant.module.book.fragment.renewal;

import android.os.AsyncTask;
import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

class CollectionClickListener implements View.OnClickListener {
    private AsyncTask mCollectionBookTask;
    final BookPlayerFragment fragment;

    CollectionClickListener(BookPlayerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        AsyncTask<Object, Void, Boolean> task = new AsyncTask<Object, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... objects) {
                return false;
            }

        };
        // The task takes no arguments, so an empty array is passed.
        Object[] params = new Object[0];
        mCollectionBookTask = !(task instanceof AsyncTask)
                ? task.execute(params) : AsyncTaskInstrumentation.execute(task, params);
    }
}
