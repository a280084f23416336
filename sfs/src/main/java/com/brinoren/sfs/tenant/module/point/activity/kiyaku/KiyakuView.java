/*
 * Draws a vertical stack of three bitmaps scaled to the view width, adds a link button over the
 * last one, and reports a tap on that button to an IPointKiyaku listener. All geometry is computed
 * in onDraw. The sized constructor calls it with a null canvas, so the rectangles, touch area and
 * viewHeight come from the given width and height before the view is measured. onTouchEvent keeps
 * the down position and, on up, reports the item index of the first stored touch area that
 * contains it.
 */
package com.brinoren.sfs.tenant.module.point.activity.kiyaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KiyakuView extends View {
    /**
     * Equals the index in images of the outline bitmap, the only entry flagged in hasBtn, because
     * onDraw stores that index as itemNo.
     */
    public static final int KIYAKU_BTN_LINK = 2;

    interface IPointKiyaku {
        void KiyakuTapRowNum(int nItem);
    }

    // ポイントクリック
    class TOUCH_POINT {
        int itemNo;
        RectF rc;
    }

    private IPointKiyaku OnPointKiyakuListener;

    /**
     * Used as the content size only when onDraw runs without a canvas.
     */
    private int _w;
    private int _h;

    List<Bitmap> images;
    /**
     * Side-margin fractions by image index; entry 1 also sets the first image's left and top
     * offset.
     */
    List<Float> ritsu;
    /**
     * A 1 marks an image that gets the link button drawn over it.
     */
    List<Integer> hasBtn;

    Bitmap img00;
    Bitmap img01;
    Bitmap img02;
    Bitmap img03;

    Point touchPt;

    List<TOUCH_POINT> points;
    private float viewHeight;

    public void setOnPointKiyaku(IPointKiyaku f) {
        this.OnPointKiyakuListener = f;
    }

    public KiyakuView(Context context, int w, int h) {
        super(context);

        commonInit();

        _w = w;
        _h = h;

        // Runs the layout with _w and _h so getViewHeight is usable at once. Nothing is drawn
        // because MyDrawBitmap skips a null canvas.
        onDraw(null);
    }

    public KiyakuView(Context context) {
        super(context);
        commonInit();
    }

    public KiyakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit();
    }

    public KiyakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit();
    }

    private void commonInit() {
        this.img00 = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kounyuu_title);
        img01 = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kounyuu_roof);
        img02 = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kiyaku_outline);

        img03 = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kiyaku_button_link);

        // リスト
        images = Arrays.asList(img00, img01, img02);
        // Copied so the list is a mutable ArrayList.
        this.images = new ArrayList<Bitmap>(images);

        // 余白
        List<Float> tmpList = Arrays.asList(
                0.000f,
                0.025f,
                0.100f,
                0.170f
        );

        this.ritsu = new ArrayList<Float>(tmpList);

        List<Integer> tmpList2 = Arrays.asList(
                0,
                0,
                1
        );

        this.hasBtn = new ArrayList<Integer>(tmpList2);
        points = new ArrayList<TOUCH_POINT>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //MUST CALL THIS
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // タッチ開始
                touchPt = new Point((int)event.getX(),(int)event.getY());
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // ポイント確認
                for(int i=0;i<points.size();i++) {
                    TOUCH_POINT rc = points.get(i);
                    // touchPt is null if an up arrives without a down, and only the first matching
                    // area is reported.
                    if(touchPt != null && rc.rc.contains(touchPt.x,touchPt.y)) {
                        // TAP
                        if(OnPointKiyakuListener != null) {
                            OnPointKiyakuListener.KiyakuTapRowNum(rc.itemNo);
                        }
                        break;
                    }
                }
                touchPt = null;
                invalidate();
                break;

            default:
                return false;
        }
        return true;
    }

    // 矩形生成　( 左, 上, 幅, 高さ )
    Rect toMakeRect(int x, int y, int xx, int yy )
    {
        return new Rect(x,y,x+xx,y+yy);
    }

    RectF toMakeRectF(float x, float y, float xx, float yy )
    {
        return new RectF(x,y,x+xx,y+yy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rcContent;

        if(canvas == null) {
            rcContent = toMakeRectF(0, 0, _w, _h);
        }
        else {
            rcContent = toMakeRectF(0, 0, getWidth(), getHeight());
        }

        double pngRatio = 0.6;
        float b2_width = rcContent.width();
        // The title is scaled to 60% of the content width: at 1080 px wide with a 600 px bitmap,
        // b2 is 1.08 and the title is 648 px wide.
        float b2 = (float)(b2_width/img00.getWidth() * pngRatio);

        float cx = img00.getWidth() * b2;
        float cy = img00.getHeight() * b2;

        // Offset by 2.5% of the width on both axes, which is 27 px at 1080.
        RectF rcImage = toMakeRectF(rcContent.width() * ritsu.get(1),
                rcContent.width() * ritsu.get(1),
                cx,
                cy );

        // 最初の画像
        Rect rc = toMakeRect(0, 0, img00.getWidth(), img00.getHeight() );
        MyDrawBitmap(canvas, img00, null, rcImage);

        float b2_lm = 0.16f;

        // Each later image starts at the previous image's bottom and is placed by getImageRect
        // using its own margin fraction.
        for(int i=1; i<images.size(); i++)
        {
            Bitmap b0 = images.get(i);
            Bitmap b1;
            if(i == 1) {
                b1 = images.get(0);
            }
            else
            {
                b1 = images.get(i - 1);
            }

            float f = rcImage.top;
            f += rcImage.height() * 1.00f;

            rcImage = getImageRect(rcContent,  b1, b0, f, ritsu.get(i));
            rc = toMakeRect(0, 0, b0.getWidth(), b0.getHeight() );
            MyDrawBitmap(canvas, b0, null, rcImage);

            if(hasBtn.get(i) == 1) {
                PointF pt = new PointF(rcImage.width() * b2_lm, rcImage.height() * 0.5f);
                float gap = dpToPx(10);

                // Only the left, width and height of this rectangle are used. With ratio 0.17 the
                // button spans 83% of the width and starts 8.5% in.
                RectF rcButton = getImageRect(rcContent,  img02, img03, rcImage.top + rcImage.height(), 0.17f);

                // The button's top becomes the outline's vertical centre plus the button height
                // plus 10dp.
                RectF tapPt = toMakeRectF(rcButton.left, ((rcImage.centerY() + rcButton.height()) + gap),
                        rcButton.width(), rcButton.height());

                MyDrawBitmap(canvas, img03, null, tapPt);

                // ボタン
                if(points.size() < hasBtn.size()) {
                    TOUCH_POINT ptc = new TOUCH_POINT();;
                    ptc.itemNo = i;
                    ptc.rc = tapPt;
                    points.add(ptc);
                }
            }
        }
        // The height ends at the last image's bottom.
        viewHeight = rcImage.bottom;
    }

    public int getViewHeight()
    {
        Log.d("MyDebug", String.format("viewHeight : %f", viewHeight) );
        return (int)viewHeight;
    }

    // 画像をセンター位置に配置
    RectF getImageRect(RectF rcFill, Bitmap b1, Bitmap b2, float top, float ratio)
    {
        // Leaves a margin of ratio times the width, split evenly between both sides, and scales b2
        // to fill the rest, with a 15dp gap above. At 1080 px and ratio 0.100 the image is 972 px
        // wide starting at x = 54.
        float f = rcFill.width() * ratio;
        float cx = b2.getWidth();
        float cy = b2.getHeight();

        float pngRatio;
        pngRatio = (rcFill.width() - f) / cx;

        float gap = dpToPx(15);

        PointF pt = new PointF(f / 2.0f , top + gap);

        RectF rc = toMakeRectF(pt.x, pt.y, cx * pngRatio, cy * pngRatio);

        return rc;
    }

    void MyDrawBitmap(Canvas canvas,Bitmap btm, Rect src, RectF dst) {
        if(canvas != null) {
            // A null src draws the whole bitmap stretched into dst.
            canvas.drawBitmap(btm, src, dst, null);
        }
    }

    float dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Unlike the fragment's version, this one does not round.
        return dp * density;
    }
}
