/*
 * One page of a series pager. It lays out, top to bottom, the episode's large image, the series
 * name and the episode title, with all three views built in code. The bundle holds the series
 * detail and the episode as Parcelables. A tap opens BookDetailActivity with the series id as the
 * composite content id and the episode's own id as the content id.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.book.activity.BookDetailActivity;

/**
 * One page of the series pager: an episode's image and title under the series name; a tap opens
 * the series detail on that episode.
 */
public class BookListContentFragment extends Fragment {

    private static final String ARG_BOOK = "book";
    private static final String ARG_DETAIL = "detail";
    private static final String ARG_EPISODE = "episode";

    /**
     * All three beans go into the arguments as Parcelables, so the page can be rebuilt from the
     * arguments alone after recreation.
     */
    public static BookListContentFragment newInstance(BookSeriesListResponseBean.DataAttr.BookInfo bookInfo,
            BookSeriesDetailResponseBean.BookSeriesDetailInfo detailInfo, BookSeriesDetailResponseBean.BookEpisodeListInfo episode) {
        BookListContentFragment fragment = new BookListContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BOOK, bookInfo);
        args.putParcelable(ARG_DETAIL, detailInfo);
        args.putParcelable(ARG_EPISODE, episode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getParcelable returns null when a key is absent, which is why each value is checked
        // before use below.
        final BookSeriesDetailResponseBean.BookSeriesDetailInfo detail = requireArguments().getParcelable(ARG_DETAIL);
        final BookSeriesDetailResponseBean.BookEpisodeListInfo episode = requireArguments().getParcelable(ARG_EPISODE);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        NetworkImageView image = new NetworkImageView(getContext());
        // Zero height with weight 1 lets the image take all the height left over after the two
        // text views.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView name = new TextView(getContext());
        TextView title = new TextView(getContext());
        page.addView(name);
        page.addView(title);
        // Without the detail, the name stays blank. Without the episode, both the title and the
        // image stay blank.
        if (detail != null) {
            name.setText(detail.getName());
        }
        if (episode != null) {
            title.setText(episode.getTitle());
            image.setImageUrl(episode.getImage_big_url(), ((TenantApplication) requireActivity().getApplication()).getImageLoader());
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing unless both beans are present, since the intent needs an id
                // from each.
                if (detail == null || episode == null) return;
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                // The composite id comes from the series detail and the content id from the
                // episode, so the detail screen opens on this episode within its series.
                intent.putExtra(BookDetailActivity.INTENT_COMPOSITE_CONTENTS_ID, detail.getContents_id());
                intent.putExtra(BookDetailActivity.INTENT_CONTENTS_ID, episode.getContents_id());
                startActivity(intent);
            }
        });
        return page;
    }
}
