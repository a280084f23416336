/*
 * A dialog that asks whether to leave the reader for the book's detail screen. Its arguments
 * bundle carries the ids and the request code. On yes, it builds an intent for that screen and
 * hands it to the hosting activity's result method, but only when that activity implements
 * BookPlayerDialogFragmentResultListener.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brinoren.sfs.tenant.R;

/**
 * Asks whether to leave the reader for the book's content (detail) screen. Yes hands the player
 * the intent for that screen, with the request code it was given; no just closes.
 */
public class BookPlayerMoveToContentDialogFragment extends DialogFragment {

    public static final String FRAGMENT_TAG = "BookPlayerMoveToContentDialogFragment";
    public static final String KEY_DATA_ID = "data_id";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_COMPOSED_CONTENT_ID = "composed_content_id";
    public static final String KEY_REQUEST_CODE = "request_code";
    public static final String KEY_BACK_URL = "back_url";

    /**
     * The values go into the fragment arguments, so they survive the dialog being recreated, for
     * example on rotation.
     */
    public static BookPlayerMoveToContentDialogFragment newInstance(Bundle args) {
        BookPlayerMoveToContentDialogFragment fragment = new BookPlayerMoveToContentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no bundle was set, so the dialog must be created through
        // newInstance.
        final Bundle args = requireArguments();
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.book_player_move_to_content_message)
                .setPositiveButton(R.string.book_player_move_to_content_yes, (dialog, which) -> {
                    // The activity is looked up at click time. If it is gone or is not a result
                    // listener, the instanceof check fails and the click does nothing.
                    Activity activity = getActivity();
                    if (activity instanceof BookPlayerDialogFragmentResultListener) {
                        Intent intent = new Intent(activity, BookDetailActivity.class);
                        // A missing id becomes -1. A missing request code below becomes 0, because
                        // getInt is called there without a default.
                        intent.putExtra(BookDetailActivity.INTENT_COMPOSITE_CONTENTS_ID, args.getInt(KEY_COMPOSED_CONTENT_ID, -1));
                        intent.putExtra(BookDetailActivity.INTENT_CONTENTS_ID, args.getInt(KEY_CONTENT_ID, -1));
                        ((BookPlayerDialogFragmentResultListener) activity).onBookPlayerDialogFragmentResult(
                                args.getInt(KEY_REQUEST_CODE), Activity.RESULT_OK, intent);
                    }
                })
                .setNegativeButton(R.string.book_player_move_to_content_no, null)
                .create();
    }
}
