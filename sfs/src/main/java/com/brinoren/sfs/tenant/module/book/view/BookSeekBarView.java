/*
 * Composite page-navigation bar for the book viewer, made of a seek bar, a page counter, a
 * read-marker image with a point image, and header, close and collection buttons. setMax must run
 * first, because the progress callback and setReadMarker both use the page count it stores. The
 * seek bar is 0-based, while the counter and the read marker are 1-based. For right-bound books
 * the bar is rotated 180 degrees so page 1 sits at the right end, and setReadMarker places the
 * marker from the matching side. When the user releases the thumb, the 0-based progress goes to
 * the OnProgressChangeListener.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.book.util.Util;

import timber.log.Timber;

public class BookSeekBarView extends RelativeLayout {

    public interface OnProgressChangeListener {
        public void onProgressChange(int progress);
    }

    /**
     * Called from onStopTrackingTouch with no null check, so it must be set before the user can
     * drag the bar.
     */
    private OnProgressChangeListener mListener;

    private int mDefaultPage;
    private int mMaxPage;
    private RotationSeekBar mSeekBar;
    private ImageView mMarker;
    private ImageView mPoint;

    private TextView mPageText;
    private View mCloseButton;
    private View mBackButton;

    /**
     * Marker position as a fraction of pxSeekWidth measured from the binding edge: 1 for page 1, 0
     * for the last page.
     */
    private float markerPositionPercent;
    private boolean isBindingRight = true;
    private View m_book_player_add_collection;

    private View m_book_seek_bar_header;

    /**
     * Screen width in pixels, and that width less the side insets chosen in init; marker offsets
     * are computed against pxSeekWidth.
     */
    float pxWidth;
    float pxSeekWidth;


    public BookSeekBarView(Context context) {
        this(context, null);
    }

    public BookSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookSeekBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(final Context context) {
        Timber.d("Book: init");

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        pxWidth = metrics.widthPixels;
        // The inset depends on the platform level: 32dp at or below Jelly Bean, 63dp above it. On
        // a 1080px-wide screen at density 3 this gives 1080 - 96 = 984 or 1080 - 189 = 891 pixels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            pxSeekWidth = pxWidth - convertDpToPx(context, 32);
        } else {
            pxSeekWidth = pxWidth - convertDpToPx(context, 42 + 21);
        }

        // レイアウトインフレート
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates straight into this layout, because this view is passed as the root.
        View view = inflater.inflate(R.layout.view_module_book_seek_bar, this);

        mBackButton = view.findViewById(R.id.book_seek_bar_back_button_area);

        mCloseButton = view.findViewById(R.id.book_seek_bar_back_button);

        mSeekBar = (RotationSeekBar) view.findViewById(R.id.seek_bar);
        // Right binding is the default, so the bar starts flipped with progress 0 at the right;
        // setBindingRight undoes or restores this.
        mSeekBar.setRotation(180);
        mMarker = (ImageView) view.findViewById(R.id.marker);
        mPoint  = (ImageView) view.findViewById(R.id.point);

        mPageText = (TextView) view.findViewById(R.id.page_text);

        m_book_seek_bar_header = view.findViewById( R.id.book_seek_bar_header );

        m_book_player_add_collection = view.findViewById( R.id.book_player_add_collection );
        // The collection button starts visible only in portrait; setCollectionButtonVisible can
        // change it later.
        m_book_player_add_collection.setVisibility( Util.isPortrait( context ) ? View.VISIBLE : View.GONE );

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before setMax has run there is no page count, so the counter and the point are
                // left alone.
                if (mMaxPage == 0) {
                    return;
                }

                mPageText.setText(String.valueOf(mSeekBar.getProgress() + 1) + "/" + String.valueOf(mMaxPage));

                // Fraction from the binding edge, on the same scale as markerPositionPercent: with
                // 10 pages and progress 3, 1 - 3/9 = 0.667. With one page the float division by
                // zero yields NaN or Infinity instead of throwing, and the check below is skipped.
                float currentProgressPercent = 1f - ((float)mSeekBar.getProgress() / (float)(mMaxPage - 1));

                if (mMaxPage > 1) {
                    // Hides the point when the thumb is within 2% of the marker, that is, on or
                    // right next to the marked page.
                    if (Math.abs(markerPositionPercent - currentProgressPercent) < 0.02) {
                        mPoint.setVisibility(View.INVISIBLE);
                    } else {
                        mPoint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position is reported, not each intermediate value during the
                // drag.
                mListener.onProgressChange(mSeekBar.getProgress());
            }
        });
    }

    private int convertDpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 6dp at density 1.5 gives 9px, and 15dp at 2.625 gives 39px.
        return (int) (dp * scale);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public void setOnCloseButtonClickListener(View.OnClickListener listener) {
        mCloseButton.setOnClickListener(listener);
    }

    public void setOnHeaderClickListener(final View.OnClickListener listener) {
        m_book_seek_bar_header.setOnClickListener( listener );
    }

    public void setOnCollectionClickListener(final View.OnClickListener listener) {
        m_book_player_add_collection.setOnClickListener( listener );
    }

    public void setMax(int max) {
        // One page or fewer still gives the bar a max of 1 so it has a range, while mMaxPage keeps
        // the real count; 10 pages give progress values 0 through 9.
        if (max <= 1) {
            mSeekBar.setMax( 1 );
        } else {
            mSeekBar.setMax(max - 1);  // 0ベースなので合わせる
        }

        mMaxPage = max;

        // The counter resets to page 1, but no progress is set here.
        mPageText.setText("1/" + String.valueOf(mMaxPage));
    }

    // 引数：現在のページ数
    public void setReadMarker(int ReadMarker) {

        // ReadMarker is 1-based. With 10 pages and marker 4 this gives 1 - 3/9 = 0.667; with one
        // page or fewer the marker sits at fraction 0.
        if (mMaxPage <= 1) {
            markerPositionPercent = 0f;
        } else {
            markerPositionPercent = 1f - (float) (ReadMarker - 1) / (float) (mMaxPage - 1);
        }

        float currentProgressPercent = 1f - ((float)mSeekBar.getProgress() / (float)(mMaxPage - 1));

        if (Math.abs(markerPositionPercent - currentProgressPercent) < 0.02) {
            mPoint.setVisibility(View.INVISIBLE);
        } else {
            mPoint.setVisibility(View.VISIBLE);
        }

        // The counter shows the marker page, not the thumb position.
        mPageText.setText(String.valueOf(ReadMarker) + "/" + String.valueOf(mMaxPage));

        FrameLayout.LayoutParams markerLayoutParams = (FrameLayout.LayoutParams) mMarker.getLayoutParams();

        FrameLayout.LayoutParams pointLayoutParams = (FrameLayout.LayoutParams) mPoint.getLayoutParams();
        // The side is fixed when this method runs, so call setBindingRight first. Right binding
        // measures from the left edge and left binding from the right, mirroring the rotated and
        // unrotated bar. With pxSeekWidth 891 and fraction 0.667 the margin is 594px, plus 6dp for
        // the marker and 15dp for the point.
        if (isBindingRight) {
            markerLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            markerLayoutParams.leftMargin = (int) (pxSeekWidth * markerPositionPercent) + convertDpToPx(this.getContext(), 6);
            pointLayoutParams .gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            pointLayoutParams .leftMargin = (int) (pxSeekWidth * markerPositionPercent) + convertDpToPx(this.getContext(), 15);
        } else {
            markerLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            markerLayoutParams.rightMargin = (int) (pxSeekWidth * markerPositionPercent) + convertDpToPx(this.getContext(), 6);
            pointLayoutParams .gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            pointLayoutParams .rightMargin = (int) (pxSeekWidth * markerPositionPercent) + convertDpToPx(this.getContext(), 15);
        }
    }

    public void setProgress(int page) {
        // Takes a 0-based index; the bar's own change callback then updates the counter and the
        // point.
        mSeekBar.setProgress(page);
    }

    public void setBindingRight(boolean isRight) {
        // Rotates only when the side changes, keeping the rotation in step with the 180 degrees
        // set in init.
        if (isBindingRight != isRight) {
            int rotate = isRight ? 180 : 0;
            mSeekBar.setRotation(rotate);
        }

        this.isBindingRight = isRight;
    }

    public void setCollectionButtonVisible(int visibility) {
        m_book_player_add_collection.setVisibility( visibility );
    }
}
