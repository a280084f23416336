/*
 * Lays out answer choices as radio buttons or check boxes that flow left to right and wrap onto
 * new rows when the width runs out. setListData first puts every button into a hidden staging
 * frame so each one is measured in a real layout pass. A one-shot global layout listener then
 * reads each measured width and moves the buttons into horizontal row layouts under a vertical
 * list. For single choice, a click handler walks all the rows so that only the tapped radio button
 * stays checked. A constructor must store the context before setListData is called.
 */
package com.brinoren.sfs.tenant.module.webcontents.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import timber.log.Timber;

public class HorizontalAnswerListView extends FrameLayout {

  /**
   * Set by init from every constructor; used to build child views and to resolve colors and
   * dimensions.
   */
  private Context mContext;

  /**
   * コンストラクタ
   * @param context
   */
  public HorizontalAnswerListView(Context context) {
    super(context);
    init(context, null, 0);
  }

  /**
   * コンストラクタ
   * @param context
   * @param attrs
   */
  public HorizontalAnswerListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  /**
   * コンストラクタ
   *
   * @param context
   * @param attrs
   * @param defStyle
   */
  public HorizontalAnswerListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  /**
   * @param context
   * @param attrs
   * @param defStyle
   */
  private void init(Context context, AttributeSet attrs, int defStyle) {

    // コンテキストの保持
    this.mContext = context;
  }

  /**
   * 選択肢の表示
   * @param answerList  選択肢AnswerList
   * @param answerType  選択肢のタイプ：1=単一選択(ラジオボタン)、2=複数(チェックボックス)
   * @param answerIndex 選択肢Index
   */
  public void setListData(
          final String[] answerList,
          final int answerType,
          final Integer answerIndex) {

    try {
      // 間隔
      int elementLeftMargin = (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
      int elementLineBottomMargin = (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());

      // Removing all children first lets a repeated call replace the old choices instead of adding
      // a second list.
      this.removeAllViews();

      // ---------------------------------------------------

      // 選択肢の表示レイアウト
      final LinearLayout elementListLayout = new LinearLayout(mContext);
      elementListLayout.setOrientation(LinearLayout.VERTICAL);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      elementListLayout.setLayoutParams(params);

      // ---------------------------------------------------

      // 選択肢１つ分のラインレイアウト
      final FrameLayout tmpLineLayout = new FrameLayout(mContext);
      // The staging frame fills the row width and is added as the first child of the vertical
      // list; the layout listener later removes it.
      LinearLayout.LayoutParams elementLineParams = new LinearLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      tmpLineLayout.setLayoutParams(elementLineParams);

      // Type 1 builds radio buttons and type 2 builds check boxes. Any other value adds no
      // buttons, so the listener has nothing to move and only removes the empty staging frame.
      if(answerType == 1) {
        // ボタンの色
        ColorStateList radioButtonColorList =
                new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled

                        },
                        new int[] {

                                ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY),
                                ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY)
                        }
                );

        // 選択肢の表示：単一選択
        for(int i=0; i<answerList.length; i++) {
          Timber.d("answerList[" + i + "] :: " + answerList[i]);

          RadioButton radioButton = new RadioButton(mContext);
          radioButton.setText(answerList[i]);
          radioButton.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
          // ラジオボタンの色変更
          if(Build.VERSION.SDK_INT >= 21) {
            // setButtonTintList exists only from API 21, so older devices keep the theme's button
            // colors. Both states map to the same color, so disabled buttons look the same as
            // enabled ones.
            radioButton.setButtonTintList(radioButtonColorList);
          }
          radioButton.setSingleLine(false);

          // The tag holds the choice's index in answerList as a string, for example "0" for the
          // first choice, so a button can be mapped back to its answer.
          radioButton.setTag(i + "");
          FrameLayout.LayoutParams rdLayoutParams = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
          Timber.d("radioButton.getWidth() [" + i + "] :: " + radioButton.getWidth());

          // Inside the staging FrameLayout the buttons sit on top of one another; at this stage
          // only their measured widths matter.
          tmpLineLayout.addView(radioButton);
          radioButton.setLayoutParams(rdLayoutParams);

          Timber.d("answerList[" + i + "] :: " + answerList[i]);

          // タップされたラジオボタンだけを選択状態にする
          radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Timber.d("onClick view :: " + v);
              Timber.d("onClick elementListLayout :: " + elementListLayout.getChildCount());

              // The buttons are not in a RadioGroup and end up in separate rows, so exclusivity is
              // done by hand. Every RadioButton in every LinearLayout row is unchecked except the
              // tapped view. The staging frame is a FrameLayout, so this loop skips it.
              for (int i = 0; i < elementListLayout.getChildCount(); i++) {
                Timber.d("onClick radioGroup.getChildAt("+i+") :: " + elementListLayout.getChildAt(i));

                if(elementListLayout.getChildAt(i) instanceof LinearLayout) {

                  LinearLayout lineLayout = (LinearLayout) elementListLayout.getChildAt(i);
                  Timber.d("onClick layout "+i+" :: " + lineLayout.getChildCount());

                  for(int j=0; j<lineLayout.getChildCount(); j++) {
                    Timber.d("onClick layout"+i+".getChildAt("+j+") :: " + lineLayout.getChildAt(j));

                    if(lineLayout.getChildAt(j) == v) {
                      ((RadioButton)v).setChecked(true);
                    }
                    else {
                      if (lineLayout.getChildAt(j) instanceof RadioButton) {
                        ((RadioButton) lineLayout.getChildAt(j)).setChecked(false);
                      }
                    }
                  }
                }
              }
            }
          });
        }
      }
      else if(answerType == 2) {
        // ボタンの色
        ColorStateList checkBoxColorList =
                new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled

                        },
                        new int[] {

                                ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY),
                                ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY)
                        }
                );

        // 選択肢の表示：複数選択
        for(int i=0; i<answerList.length; i++) {

          // Check boxes get no click handler, so each one toggles on its own and any number of
          // them may be checked.
          CheckBox checkBox = new CheckBox(mContext);
          checkBox.setTag(i + "");
          checkBox.setText(answerList[i]);
          checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));

          // チェックボックスの色変更
          if(Build.VERSION.SDK_INT >= 21) {
            checkBox.setButtonTintList(checkBoxColorList);
          }
          checkBox.setSingleLine(false);

          FrameLayout.LayoutParams cbLayoutParams = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
          tmpLineLayout.addView(checkBox);
          checkBox.setLayoutParams(cbLayoutParams);
        }
      }

      // INVISIBLE rather than GONE keeps the frame and its buttons in measure and layout, so every
      // button has a real width when the listener runs. The user still does not see the stacked
      // buttons.
      tmpLineLayout.setVisibility(View.INVISIBLE);
      elementListLayout.addView(tmpLineLayout);
      this.addView(elementListLayout);

      // ---------------------------------------------------

      // 表示サイズの判定

      ViewTreeObserver viewTreeObserver = elementListLayout.getViewTreeObserver();
      // This runs after the list has been laid out, when getWidth returns measured sizes; before
      // layout the widths are 0.
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
          try {
            // 表示サイズ
            int width =
                    elementListLayout.getWidth() - RenewalUtil.convertDpToPx(getContext(), 12);
            Timber.d(" ---------------- width = %d ---------------- ", width);

            // --------------------------------------------------

            int childCount = tmpLineLayout.getChildCount();

            // The value -1 means no row exists yet, which forces the first button to open a row.
            // After that the value holds the current row's pixel length, including gaps.
            int tagLineSumLength = -1;    // 1ライン長の合計値
            LinearLayout tmpLLayout = null;

            // 選択肢の配置と高さの決定
            for(int index=0; index<childCount; index++) {
              // 選択肢の取得
              View tagView = tmpLineLayout.getChildAt(0);
              // The loop always takes child 0, because each pass removes that button from the
              // staging frame and the next one moves to the front; index only counts passes.
              Timber.d(" ---------------- index = %d, tagView.getWidth() = %d, tagLineSumLength = %d",
                      index, tagView.getWidth(), tagLineSumLength);

              // 表示サイズが足りない時、ボタンを追加するラインレイアウトを作成
              if(width <= tagView.getWidth() + tagLineSumLength
                      + (tagLineSumLength > 0 ? elementLeftMargin : 0) || tagLineSumLength == -1) {
                // A new row opens when the button, plus the current row length, plus one gap would
                // reach the usable width (list width minus 12 dp). Example with width 300, gap 12
                // and buttons 120, 100 and 90 wide: the first opens a row (length 120). The second
                // fits, since 100+120+12=232 < 300, and the row becomes 232. The third gives
                // 90+232+12=334 ≥ 300, so it starts a new row.
                tmpLLayout = new LinearLayout(mContext);
                tmpLLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams tmpLLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each row gets a 12 dp bottom margin to separate it from the next row.
                tmpLLayoutParams.setMargins(0,0,0,elementLineBottomMargin);
                tmpLLayout.setLayoutParams(tmpLLayoutParams);
                elementListLayout.addView(tmpLLayout);
                // Resetting to 0 means the first button of the new row gets no left margin.
                tagLineSumLength = 0;
              }

              // タグラインレイアウトからタグを削除
              tmpLineLayout.removeView(tagView);
              // A view can have only one parent, so the button must leave the staging frame before
              // it is added to the row, or addView would throw.
              tmpLLayout.addView(tagView);

              if(tagLineSumLength > 0) {
                // 同じ行の2つ目以降のタグに間隔を付与
                LinearLayout.LayoutParams tagViewParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                // The cast holds because adding the button to a LinearLayout converts its frame
                // layout params into LinearLayout params.
                tagViewParams.leftMargin = elementLeftMargin;
                tagView.setLayoutParams(tagViewParams);

                // The gap is counted in the row length, so the next fit check includes it.
                tagLineSumLength += elementLeftMargin;
              }

              // Uses the width measured while the button was in the staging frame, which does not
              // change when the button is moved.
              tagLineSumLength += tagView.getWidth();
            }

            // 仮のラインレイアウトを削除
            elementListLayout.removeView(tmpLineLayout);
          }
          catch (Exception ex) {
            // A failure is only logged. The listener is still removed below, so the same failure
            // is not retried on every layout pass.
            Timber.e(ex, "");
          }

          // --------------------------------------------------


          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Removing the listener after its first run stops later layout passes, including the
            // ones caused by moving the buttons, from sorting an already emptied staging frame
            // again. removeOnGlobalLayoutListener exists from API 16; older versions use the
            // deprecated name.
            elementListLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
          else {
            elementListLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
      });
    }
    catch (Exception ex) {
      // An error while building the choices is logged, and any views already added stay in place.
      Timber.e(ex,"onGlobalLayout ex :: "+ex);
    }
  }
}
