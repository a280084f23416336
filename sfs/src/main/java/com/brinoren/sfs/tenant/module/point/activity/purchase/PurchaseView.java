/*
 * Draws a point-purchase screen as a vertical stack of bitmaps and turns taps on its buttons into
 * item numbers for a listener. onMyDraw does both layout and painting: it scales each image to the
 * view width, places each one below the previous, records tap rectangles in points and stores the
 * total height in viewHeight. Called with a null canvas, as the width-and-height constructor does,
 * it runs the layout only, so getViewHeight can be read before the view is shown. onTouchEvent
 * records the press point, redraws to show the highlight, and on release hands the matching itemNo
 * to the IPointPurchase given to setOnPointPurchase.
 */
package com.brinoren.sfs.tenant.module.point.activity.purchase;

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

public class PurchaseView extends View {

    /**
     * Set at the end of each onMyDraw pass to the bottom of the back button plus twice its height,
     * which leaves that much room below it.
     */
    private float viewHeight;
    /**
     * Tap area built during layout; itemNo is the index into images and hasBtn for the product row
     * and the shikin button, or BTN_BACK for the back button.
     */
    class TOUCH_POINT
    {
        RectF rc;
        int itemNo;
    }
    /**
     * Item and button numbers are indices into images and hasBtn, and are the values passed to
     * PurchaseTapRowNum.
     */
    public static final int	ITEM_120PT = 2;
    public static final int	ITEM_360PT = 3;

    public static final int	ITEM_620PT = 4;
    public static final int	ITEM_1300PT = 5;
    public static final int	ITEM_3350PT = 6;
    public static final int	ITEM_8150PT = 7;
    public static final int	ITEM_12550PT = 8;
    public static final int	BTN_SHIKIN = 9;
    public static final int	BTN_BACK = 10;

    public static final String S_ITEM_120PT = "sfs_gfc_gpoint_120";
    public static final String S_ITEM_360PT = "sfs_gfc_gpoint_360";
    public static final String S_ITEM_620PT = "sfs_gfc_gpoint_600";
    public static final String S_ITEM_1300PT = "sfs_gfc_gpoint_1200";
    public static final String S_ITEM_3350PT = "sfs_gfc_gpoint_3000";
    public static final String S_ITEM_8150PT = "sfs_gfc_gpoint_6800";
    public static final String S_ITEM_12550PT = "sfs_gfc_gpoint_9800";
    /**
     * Product identifiers listed in the same order as the ITEM_ constants, from ITEM_120PT to
     * ITEM_12550PT.
     */
    public static final List<String> items = new ArrayList<>(Arrays.asList(S_ITEM_120PT, S_ITEM_360PT, S_ITEM_620PT, S_ITEM_1300PT,S_ITEM_3350PT,S_ITEM_8150PT,S_ITEM_12550PT));

    private int		_w;
    private int		_h;

    List<Bitmap> images;
    List<Float> ritsu;	//画面幅に対する 画像幅の比
    /**
     * Per index: 0 means no tap area, 1 a buy button drawn over the image, 2 the whole image is
     * the tap area. It has one entry more than images so that BTN_BACK (10) can be looked up too,
     * and its size is also the cap on points.
     */
    List<Integer> hasBtn;
    /**
     * Tap areas in the order they were laid out; onTouchEvent uses the first one that contains the
     * press point.
     */
    List<TOUCH_POINT> points;
    Bitmap img00;	//タイトル
    Bitmap img01;	//ルーフ
    Bitmap img02;	//120pt
    Bitmap img03;
    Bitmap img04;
    Bitmap img05;
    Bitmap img06;
    Bitmap img07;
    Bitmap img08;
    Bitmap img09;  //資金決済法
    Bitmap img10;  //戻る
    Bitmap img11;  //ボタン1
    Bitmap img12;  //ボタン1ハイライト
    Point touchPt;  //押されている位置 タッチしていない場合は null

    public void setOnPointPurchase(IPointPurchase _cb){
        OnPointPurchaseListener = _cb;
    }

    /**
     * Stores the size to lay out for and runs a layout-only pass with no canvas, filling points
     * and viewHeight before the view is measured; commonInit must come first because onMyDraw
     * reads the bitmaps.
     */
    public PurchaseView(Context context, int w, int h) {
        super(context);
        this.commonInit();
        this._w = w;
        this._h = h;
        this.onMyDraw(null);
    }

    public PurchaseView(Context context) {
        super(context);
        this.commonInit();
    }

    public PurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.commonInit();
    }

    public PurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.commonInit();
    }

    /**
     * Decodes every bitmap and builds the parallel lists read by onMyDraw. images holds img00 to
     * img09 only; the back and buy bitmaps are drawn directly from their fields.
     */
    private void commonInit() {
        this.img00 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_title);
        this.img01 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_roof);
        this.img02 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_120pt);
        this.img03 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_360pt);
        this.img04 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_620pt);
        this.img05 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_1300pt);
        this.img06 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_3350pt);
        this.img07 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_8150pt);
        this.img08 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_12550pt);
        this.img09 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_button_shikin);
        this.img10 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_button_back);
        this.img11 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_button_buy);
        this.img12 = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.kounyuu_button_buy_hilight);

        this.images = new ArrayList<>(Arrays.asList(img00, img01, img02, img03, img04, img05, img06, img07, img08, img09));
        // ritsu.get(i) is the fraction of the width left as horizontal margin for image i, half on
        // each side; entry 0 is not read because the title is placed separately.
        this.ritsu = new ArrayList<>(Arrays.asList(0.00f, 0.025f, 0.10f, 0.10f, 0.10f, 0.10f, 0.10f, 0.10f, 0.10f, 0.10f));
        this.hasBtn = new ArrayList<>(Arrays.asList(0, 0, 1, 1, 1, 1, 1, 1, 1, 2, 2));
        this.points = new ArrayList<>();
    }

    /**
     * Takes the sizes from both specs as they are, whatever their mode.
     */
    @Override
    protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        int measure_w = MeasureSpec.getSize(w);
        int measure_h = MeasureSpec.getSize(h);
        setMeasuredDimension(measure_w, measure_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch( event.getAction() ) {
            // The press point is kept until release and drives the highlight drawn in onMyDraw.
            case MotionEvent.ACTION_DOWN:
                this.touchPt = new Point((int) event.getX(), (int) event.getY());
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                //押されたときと同じボタンでなければ何もしない
                if ( this.touchPt != null ){
                    // The release position is not read: the area is chosen by the press point, and
                    // only the first matching area fires.
                    for (int i = 0; i < this.points.size(); i++) {
                        TOUCH_POINT pt = points.get(i);
                        if (this.touchPt != null && pt.rc.contains(this.touchPt.x, this.touchPt.y)) {
                            if ( this.OnPointPurchaseListener != null ) {
                                this.OnPointPurchaseListener.PurchaseTapRowNum(pt.itemNo);
                            }
                            break;
                        }
                    }
                }
                // Clearing the press point and redrawing removes the highlight.
                this.touchPt = null;
                this.invalidate();
                break;
            // Other actions, such as moves, are not consumed.
            default:
                return false;
        }
        return true;
    }

    Rect toMakeRect( int l, int t, int w, int h){
        return new Rect(l, t, l+w, t+h);
    }

    RectF toMakeRectF( float l, float t, float w, float h){
        return new RectF(l, t, l+w, t+h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.onMyDraw(canvas);
    }

    /**
     * Lays out against _w and _h when canvas is null and against the view's current size
     * otherwise; MyDrawBitmap skips painting when canvas is null, so the same code serves layout
     * and drawing.
     */
    void onMyDraw(Canvas canvas){
        RectF rcTarget;

        if ( canvas == null ){
            rcTarget = toMakeRectF(0.0f, 0.0f, this._w, this._h);
        }else{
            rcTarget = toMakeRectF(0.0f, 0.0f, this.getWidth(), this.getHeight());
        }

        //1,タイトルを表示する
        RectF newRc;
        // The title is scaled to 60 percent of the width and offset by 2.5 percent of it; for a
        // width of 1000 and a title 500 wide the ratio is 1.2 and the title starts at (25, 25).
        float ratio = rcTarget.width() / img00.getWidth();
        ratio *= 0.6;
        float x = rcTarget.width() * 0.025f;
        float y = rcTarget.width() * 0.025f;
        newRc = toMakeRectF(x, y, img00.getWidth() * ratio, img00.getHeight() * ratio);
        Rect rcRect = toMakeRect(0,0,img00.getWidth(), img00.getHeight());
        this.MyDrawBitmap(canvas, img00, null, newRc);

        // Starts at 1 because the title is already drawn; with ten images this draws the roof, the
        // 120 point row and the shikin button, since indices 3 to 8 are skipped.
        for (int i = 1; i < images.size(); i++) {
            Bitmap bmpOld, bmp;
            switch (i) {
                case 0:
                    //すでに表示済み
                    break;
                //360PT～12550PT は表示しない
                case ITEM_360PT:
                case ITEM_620PT:
                case ITEM_1300PT:
                case ITEM_3350PT:
                case ITEM_8150PT:
                case ITEM_12550PT:
                    break;
                default:
                    bmpOld = (i == 1)?images.get(0):images.get(i-1);
                    bmp = images.get(i);
                    // Each image goes below the bottom of the previous rectangle, newRc, which is
                    // replaced here, so skipped rows leave no gap.
                    newRc = getImageRect(rcTarget, bmpOld, bmp, newRc.top + newRc.height(), ritsu.get(i));
                    rcRect = toMakeRect(0,0,bmp.getWidth(), bmp.getHeight());
                    this.MyDrawBitmap(canvas, bmp, null, newRc);
                    //"購入" ボタンを表示
                    if (hasBtn.get(i) == 1) {
                        //120PT用"購入"ボタンを表示する
                        PointF _ptBuy = new PointF(newRc.width() * 0.16f, newRc.height() *  0.5f);
                        // The button is 16 percent of the row width and half its height,
                        // positioned from the row width rather than its right edge; for a row 900
                        // by 200 it is 144 by 100, starting at x 784.8 and about 21 above the
                        // row's centre.
                        RectF rcBuy = toMakeRectF( newRc.width() - _ptBuy.x / 1.25f, newRc.centerY() - newRc.height() / 9.5f, _ptBuy.x, _ptBuy.y);
                        this.MyDrawBitmap(canvas, img11, null, rcBuy);
                        //120PT用タップ領域
                        if (this.points.size() < hasBtn.size()) {
                            // Areas are added only while points is shorter than hasBtn (11
                            // entries); a full pass appends one here, one for the shikin button
                            // and one for the back button, so later passes keep appending until
                            // the cap.
                            TOUCH_POINT tp = new TOUCH_POINT();
                            tp.itemNo = i;
                            tp.rc = rcBuy;
                            this.points.add(tp);
                        }
                    }else if ( hasBtn.get(i) == 2 ){
                        if ( this.points.size() < hasBtn.size()){
                            TOUCH_POINT tp = new TOUCH_POINT();
                            tp.itemNo = i;
                            // For value 2 the whole image rectangle is the tap area.
                            tp.rc = newRc;
                            this.points.add(tp);
                        }
                    }
                    break;
            } //switch
        } // for

        //戻るボタン
        ratio = rcTarget.width() * 0.15f / img10.getWidth();
        // The back button is 15 percent of the width; ratio is 0 when the width is 0, and 1 is
        // then used so the rectangle keeps the bitmap size.
        if (ratio == 0) {
            ratio = 1.0f;
        }
        // Placed under the last drawn image, the shikin button, sharing its left edge, with a gap
        // of 2.5 percent of the width.
        newRc = toMakeRectF(newRc.left, newRc.top + newRc.height() + rcTarget.width() * 0.025f, img10.getWidth() * ratio, img10.getHeight() * ratio);
        this.MyDrawBitmap(canvas, img10, null, newRc);
        if ( this.points.size() < this.hasBtn.size()){
            TOUCH_POINT tp = new TOUCH_POINT();
            tp.itemNo = BTN_BACK;
            tp.rc = newRc;
            this.points.add(tp);
        }
        //最後のクリック領域を設定する
        if (ratio > 1.0f && this.points.size() == this.hasBtn.size()) {
            // Once points is full and the back button is scaled up, the last entry is replaced
            // with a new area holding this pass's back rectangle.
            TOUCH_POINT tp = new TOUCH_POINT();
            tp.itemNo = BTN_BACK;
            tp.rc = newRc;
            this.points.set(this.points.size() - 1, tp);
        }
        //押下状態を表示する
        for(int i = 0; i < this.points.size(); i++) {
            // Only areas of type 1 get the highlight bitmap; the shikin and back areas, both type
            // 2, show no pressed state.
            TOUCH_POINT pt = this.points.get(i);
            if ( this.touchPt != null && pt.rc.contains(this.touchPt.x, this.touchPt.y)) {
                if (this.hasBtn.get(pt.itemNo)==1) {
                    this.MyDrawBitmap(canvas, this.img12, null, pt.rc);
                }
            }
        }
        //現在の画面高さを記憶しておく
        this.viewHeight = (float) newRc.bottom + newRc.height() * 2.0f;
    }

    /**
     * Returns the height from the last onMyDraw pass, truncated to int; it is 0 until a pass has
     * run.
     */
    public int getViewHeight(){
        Log.d("MyDebug", String.format("viewHeight : %f",this.viewHeight));
        return (int) this.viewHeight;
    }


    /**
     * Scales bmp to the width minus the margin and centres it: left is half the margin, top is 15
     * below the given top. For a width of 1000 and prevRitsu 0.10 the rectangle starts at x 50 and
     * is 900 wide, its height scaled by 900 over the bitmap width.
     */
    RectF getImageRect(RectF rcTarget, Bitmap bmpOld, Bitmap bmp, float top, float prevRitsu) {
        float ritsu_w = rcTarget.width() * prevRitsu;	//規定画面左余白が入った場合の目標
        float ritsu = ritsu_w;
        float wImg = bmp.getWidth();
        float hImg = bmp.getHeight();
        ritsu = (rcTarget.width() - ritsu) / wImg;
        PointF pt;
        pt = new PointF(ritsu_w / 2.0f, top + 15.0f);

        RectF rc = toMakeRectF(pt.x, pt.y, wImg * ritsu, hImg * ritsu);

        return rc;
    }

    void MyDrawBitmap(Canvas canvas, Bitmap bmp, Rect src, RectF dst){
        if ( canvas != null ){
            canvas.drawBitmap(bmp, src, dst, null);
        }
    }

    private IPointPurchase OnPointPurchaseListener;

    /**
     * Receives the itemNo of the tapped area, which with this layout is ITEM_120PT, BTN_SHIKIN or
     * BTN_BACK.
     */
    interface IPointPurchase{
        void PurchaseTapRowNum(int iRowNum);
    }
}
