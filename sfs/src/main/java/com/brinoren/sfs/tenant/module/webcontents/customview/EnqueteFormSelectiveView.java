/*
 * Shows one or more selected answer strings as a vertical stack of single-line text rows inside an
 * inflated layout. Every constructor stores the context and inflates the layout, which finds the
 * row container. The setSelectedData overloads then replace the rows, so they must be called after
 * construction.
 */
package com.brinoren.sfs.tenant.module.webcontents.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;

public class EnqueteFormSelectiveView extends RelativeLayout {

  private Context mContext = null;                    // コンテキスト
  private View rootView = null;                       // レイアウトビュー
  private LinearLayout selectedLinearLayout = null;   // 選択項目レイアウト

  /**
   * コンストラクタ
   * @param context コンテキスト
   */
  public EnqueteFormSelectiveView(Context context) {
    super(context);
    mContext = context;
    initialize();
  }

  /**
   * コンストラクタ
   * @param context コンテキスト
   * @param attrs アトリビュート
   */
  public EnqueteFormSelectiveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initialize();
  }

  /**
   * コンストラクタ
   * @param context コンテキスト
   * @param attrs アトリビュート
   * @param defStyle スタイル情報
   */
  public EnqueteFormSelectiveView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    initialize();
  }

  /**
   * 初期化処理
   */
  private void initialize() {
    inflate(R.layout.view_module_enquete_form_selective_view);
  }


  /**
   * ビューの生成
   * @param layoutId レイアウトID
   */
  private void inflate(int layoutId) {

    // Inflating with this view as the parent attaches the layout's views to it, so findViewById on
    // the next line can find the container among this view's own children.
    rootView = LayoutInflater.from(mContext).inflate(layoutId, this);
    selectedLinearLayout = (LinearLayout) findViewById(R.id.selected_linear_layout);
  }

  /**
   * 選択データの設定
   * @param selectedString 選択文字列
   */
  public void setSelectedData(String selectedString) {

    // Wraps the single string in a one-element list so both overloads share one row-building path.
    ArrayList<String> arrayList = new ArrayList<String>(0);
    arrayList.add(selectedString);
    setSelectedData(arrayList);
  }

  /**
   * 選択データの設定
   * @param selectedDataList 選択データリスト
   */
  public void setSelectedData(ArrayList<String> selectedDataList) {

    // Clearing first makes each call replace the shown selection instead of appending to it; an
    // empty list leaves the container with no rows.
    selectedLinearLayout.removeAllViews();

    for(String text : selectedDataList) {

      TextView textView = makeTextView(text);
      selectedLinearLayout.addView(textView);
    }
  }

  /**
   * テキストビューの生成
   * @param text テキスト
   * @return テキストビュー
   */
  private TextView makeTextView(String text) {

    TextView textView = new TextView(mContext);

    textView.setText(text);
    textView.setTextSize(14);
    textView.setTypeface(Typeface.DEFAULT);
    textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_SEARCH_TEXT));
    // Single line plus an end ellipsis keeps each row one line high, cutting a long answer with a
    // trailing ellipsis instead of wrapping it.
    textView.setSingleLine(true);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    // Left, top and bottom padding are 4 dp converted to pixels for the screen density; the right
    // padding is zero.
    textView.setPadding(RenewalUtil.convertDpToPx(mContext,4),RenewalUtil.convertDpToPx(mContext,4),0,RenewalUtil.convertDpToPx(mContext,4));
    textView.setGravity(Gravity.CENTER_VERTICAL);

    return textView;
  }
}
