/*
 * Shows a page slider for the reader: the seek bar runs from 0 to max-1, a label shows progress+1
 * over the page count, and a marker shows the read page. The page count, read page and starting
 * page come in through the newInstance arguments. onAttach keeps the context and requires the host
 * to implement the nested listener, onCreate measures the usable bar width, and onCreateView wires
 * up the views. The listener is told the progress only when the user releases the thumb. A dot
 * beside the marker is hidden whenever the thumb comes within 2 percent of the marker.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;

public class SeekBarFragment extends Fragment {

    private static final String KEY_MAX = "max";
    private static final String KEY_READ = "read";
    private static final String KEY_DEFAULT = "default";

    private OnFragmentSeekBarChangeListener mListener;
    private int mMaxPage;
    private int mReadPage;
    private int mDefaultPage;
    private TextView mPageText;
    private SeekBar mSeekBar;
    private ImageView mPoint;
    private ImageView mMarker;
    private Context mContext;
    /**
     * Screen width in pixels, taken from the display metrics in onCreate.
     */
    float pxWidth;
    /**
     * Screen width minus the space beside the bar. The read marker's offset is computed as a
     * fraction of this width.
     */
    float pxSeekWidth;
    /**
     * The marker's position as a fraction of the bar, kept so onProgressChanged can compare it
     * with the thumb.
     */
    private float markerPositionPercent;


    public SeekBarFragment() {
        // Required empty public constructor
    }


    /**
     * Implemented by the host activity; onAttach throws if the host does not implement it.
     */
    public interface OnFragmentSeekBarChangeListener {
        void onFragmentSeekBarChange(int progress);
    }


    /**
     * param1 is the page count, param2 the read page, and param3 the starting progress, which is
     * zero-based.
     */
    public static SeekBarFragment newInstance(int param1, int param2, int param3) {
        SeekBarFragment fragment = new SeekBarFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MAX, param1);
        args.putInt(KEY_READ, param2);
        args.putInt(KEY_DEFAULT, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMaxPage = args.getInt(KEY_MAX);
            mReadPage = args.getInt(KEY_READ);
            mDefaultPage = args.getInt(KEY_DEFAULT);
        }

        // mContext is already set at this point, because onAttach runs before onCreate.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        pxWidth = metrics.widthPixels;
        // API 16 and older subtract 32dp; later versions subtract 63dp. For example, on a 1080px
        // screen at density 3 the later case gives 1080 - 189 = 891px.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            pxSeekWidth = pxWidth - convertDpToPx(mContext,32.0f);
        }else{
            pxSeekWidth = pxWidth - convertDpToPx(mContext,63.0f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_module_book_seekbar, container, false);

        LinearLayout seekbar_fragment_frame = (LinearLayout)view.findViewById(R.id.seekbar_fragment_frame);

        LinearLayout buttonArea = (LinearLayout) view.findViewById(R.id.book_seek_bar_back_button_area);

        // The back area closes the whole host activity, not just this fragment.
        buttonArea.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mMarker = (ImageView) view.findViewById(R.id.marker);
        mSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        mPoint = (ImageView) view.findViewById(R.id.point);
        mPageText = (TextView) view.findViewById(R.id.page_text);


        // タッチイベントをフレームで消費し、下のビューへ渡さない
        seekbar_fragment_frame.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return true;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            //　キー移動しているときに呼ばれる
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {

                // Progress is zero-based, so progress 4 on a 10-page book shows 5/10.
                mPageText.setText(String.valueOf(mSeekBar.getProgress() + 1) +
                        "/" + String.valueOf(mMaxPage));

                // With 10 pages, progress 4 gives 4/9 ≈ 0.444. A marker at 0.44 is within 0.02 of
                // that, so the dot is hidden.
                float per = (float)mSeekBar.getProgress() / (float)(mMaxPage-1);
                if (Math.abs(markerPositionPercent - per) < 0.02){
                    mPoint.setVisibility(View.INVISIBLE);
                }else{
                    mPoint.setVisibility(View.VISIBLE);
                }

            }

            //　つまんだとき
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //　離した時
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the released position is reported, so the positions passed through during a
                // drag never reach the listener.
                mListener.onFragmentSeekBarChange(mSeekBar.getProgress());
            }
        });
        // The marker is placed first. setMax then rewrites the label to 1/max, which is why the
        // label is set again below from the starting page.
        setReadMarker(mReadPage);
        setMax(mMaxPage);
        // The progress is set after setMax, so the value is checked against the page-based
        // maximum.
        mSeekBar.setProgress(mDefaultPage);
        mPageText.setText(String.valueOf(mDefaultPage+1) +
                "/" + String.valueOf(mMaxPage));

        return view;
    }

    /**
     * 最大ページを設定する
     *
     * @param max     最大ページ
     */
    private void setMax(int max) {
        // A single page leaves the bar with a range of 0, so only progress 0 is possible.
        if (max <= 1) {
            mSeekBar.setMax(0);
        } else {
            // Ten pages give a range of 0 to 9, which matches the zero-based progress shown as
            // progress+1.
            mSeekBar.setMax(max - 1);
        }
        // Resets the label to the first page, so callers that start elsewhere must set the label
        // again afterwards.
        mPageText.setText("1/" + String.valueOf(max));
    }

    /**
     * 赤マーカーの場所を設定する
     *
     * @param page     既読ページ
     */
    private void setReadMarker(int page) {

        float per = 0;
        // With one page or none, the marker sits at the left edge.
        if (mMaxPage <= 1) {
            per = 0;
        } else {
            // The read page is treated as one-based: read page 5 of 9 pages gives (5-1)/(9-1) =
            // 0.5.
            per = (float) (page - 1) / (float) (mMaxPage - 1);
        }

        markerPositionPercent = per;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMarker.getLayoutParams();
        // With pxSeekWidth 891 and a fraction of 0.5, the marker's left margin is 445px, and the
        // dot sits 15dp further right.
        lp.leftMargin = (int)(pxSeekWidth * per);
        FrameLayout.LayoutParams lpPoint = (FrameLayout.LayoutParams) mPoint.getLayoutParams();
        lpPoint.leftMargin = (int)(pxSeekWidth * per) + convertDpToPx(mContext,15.0f);

    }

    /**
     * スクローバーの位置を設定する。
     *
     * @param progress 設定値
     */
    public void setProgress(int progress) {
        // Moves the thumb without calling the listener, which fires only on release. The label and
        // dot still update through onProgressChanged when the value changes.
        mSeekBar.setProgress(progress);
    }

    /**
     * DpをPxに変換する
     *
     * @param context
     * @param dp      変換する数値
     * @return dpピクセルに変換した値
     */
    public int convertDpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result is truncated toward zero: 15dp at density 2.625 is 39.375px and is returned
        // as 39.
        float px = dp * metrics.density;
        return (int) px;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the convertDpToPx calls made in onCreate and setReadMarker.
        mContext = context;
        if (context instanceof OnFragmentSeekBarChangeListener) {
            mListener = (OnFragmentSeekBarChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentSeekBarChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detaching.
        mListener = null;
    }
}
