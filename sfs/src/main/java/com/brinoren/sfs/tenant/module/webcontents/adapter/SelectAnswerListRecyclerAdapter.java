/*
 * Shows a question's answers as radio buttons for single choice or checkboxes for multiple choice,
 * and keeps track of which answers are chosen. setData picks the row type from answerTypes, stores
 * the answers and seeds selectedMap from earlier selections; onBindViewHolder builds a fresh
 * control per row and checks it when its text is in selectedMap. Clicks update selectedMap, and
 * getAnswerData reads it back in answer order. Selection is keyed by answer text, so answers with
 * the same text share one checked state. setData must run before binding or getAnswerData, since
 * it creates the type list and the map.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class SelectAnswerListRecyclerAdapter extends RecyclerView.Adapter<SelectAnswerListRecyclerAdapter.ViewHolder> {

    /**
     * These values double as the view types stored in rowSectionTypeList.
     */
    private final int RADIOBUTTON_SECTION = 0;
    private final int CHECKBOX_SECTION    = 1;
    private ArrayList<Integer> rowSectionTypeList = null;
    private Context mContext = null;
    private String[] answers = null;
    /**
     * Selected answers keyed by their own text; the values are the same strings and are not read.
     */
    private HashMap<String, String> selectedMap = null;
    /**
     * Position of the checked radio row, or -1 when none, so that row can be rebound to show it
     * unchecked when the choice moves.
     */
    private int lastSelectedPosition = -1;

    public SelectAnswerListRecyclerAdapter(Context context) {
        super();

        this.mContext = context;
    }

    /**
     * Returns -1 when the type list is null or the position is out of range.
     */
    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);
        int ret = -1;

        try {
            ret = rowSectionTypeList.get(position).intValue();
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same row layout; the control inside is added at bind time.
        if(viewType == this.RADIOBUTTON_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (viewType == this.CHECKBOX_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);
        if(getItemViewType(position) == this.RADIOBUTTON_SECTION){
            // Holders are reused, so the previous row's control is removed before a new one is
            // added.
            holder.baseGroup.removeAllViews();

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setText(answers[position]);
            radioButton.setTextSize(14);
            radioButton.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));

            int[][] states = new int[][] {
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{} // unchecked
            };
            // Both states use the same color, so the button tint stays the same whether checked or
            // not.
            int[] colors = new int[] {
                    ContextCompat.getColor(mContext, R.color.COL_BTN_BASE),
                    ContextCompat.getColor(mContext, R.color.COL_BTN_BASE)
            };
            CompoundButtonCompat.setButtonTintList(radioButton, new ColorStateList(states, colors));
            radioButton.setSingleLine(false);
            // The tag carries the bound position into the click listener, which records it as
            // lastSelectedPosition.
            radioButton.setTag(position);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RadioButton radioButton = (RadioButton) view;

                    // Choosing a new answer replaces the whole selection, then the old row is
                    // rebound to uncheck; for example checking position 2 while position 0 is
                    // chosen leaves only position 2's text in the map and refreshes row 0.
                    if (!selectedMap.containsKey(radioButton.getText().toString())) {
                        selectedMap.clear();
                        selectedMap.put(radioButton.getText().toString(), radioButton.getText().toString());

                        if (lastSelectedPosition > -1) {
                            notifyItemChanged(lastSelectedPosition);
                        }

                        lastSelectedPosition = (Integer) radioButton.getTag();

                    } else {
                        // Tapping the already chosen answer clears the selection; a tap leaves a
                        // radio button checked, so the rebind of its row is what shows it
                        // unchecked.
                        selectedMap.clear();

                        if (lastSelectedPosition > -1) {
                            notifyItemChanged(lastSelectedPosition);
                        }

                        lastSelectedPosition = -1;
                    }
                }
            });

            // セットアップ時のみ実行 チェック状態を保持する
            if (selectedMap.containsKey(answers[position])) {
                radioButton.setChecked(true);
                // Binding also restores lastSelectedPosition, so a selection preset by setData is
                // refreshed and unchecked when another answer is chosen.
                lastSelectedPosition = position;
            } else {
                radioButton.setChecked(false);
            }

            holder.baseGroup.addView(radioButton);

            setBorderView(holder.baseGroup);

        } else if(getItemViewType(position) == this.CHECKBOX_SECTION) {
            holder.baseGroup.removeAllViews();

            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setText(answers[position]);
            checkBox.setTextSize(14);
            checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));

            int[][] states = new int[][] {
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{} // unchecked
            };
            int[] colors = new int[] {
                    ContextCompat.getColor(mContext, R.color.COL_BTN_BASE),
                    ContextCompat.getColor(mContext, R.color.COL_BTN_BASE)
            };
            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
            checkBox.setSingleLine(false);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkBox = (CheckBox) view;

                    // The click has already toggled the box when this runs, so isChecked gives the
                    // new state; the map gains or loses that answer and other rows are left as
                    // they are.
                    if (checkBox.isChecked()) {
                        selectedMap.put(checkBox.getText().toString(), checkBox.getText().toString());
                    } else {
                        selectedMap.remove(checkBox.getText().toString());
                    }
                }
            });

            // セットアップ時のみ実行 チェック状態を保持する
            if (selectedMap.containsKey(answers[position])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            holder.baseGroup.addView(checkBox);

            setBorderView(holder.baseGroup);
        }
    }

    // 各質問に枠線追加
    private void setBorderView(ViewGroup viewGroup) {
        // 線タイプの枠線を作成
        GradientDrawable bgShape = new GradientDrawable();
        // Border width in pixels, reused as the inset so the top, left and right edges move
        // exactly one stroke width out of bounds.
        int borderSize = RenewalUtil.convertDpToPx(mContext, 1);
        bgShape.setStroke(borderSize, ContextCompat.getColor(mContext, R.color.COL_COMMENT_LINE));
        bgShape.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

        // 枠線タイプのlayerDrawableを作成
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {
                bgShape
        });

        // 上左右の線を見えなくするための補正（0にすると生きるので「-」を付ける）
        layerDrawable.setLayerInset(0, -borderSize, -borderSize, -borderSize, 0);

        // 枠線をセットする
        if (Build.VERSION.SDK_INT >= 16) {
            // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
            viewGroup.setBackground(layerDrawable);
        } else {
            viewGroup.setBackgroundDrawable(layerDrawable);
        }
    }

    @Override
    public int getItemCount() {
        // No rows until setData has run.
        if(rowSectionTypeList != null) {
            return rowSectionTypeList.size();
        }
        return 0;
    }

    // RadioButtonを作成する際は answerTypes:1
    // CheckBoxを作成する際は  answerTypes:2 をセットする
    public void setData(int answerTypes, String[] answers, ArrayList<String> selectedAnswers) {
        if(rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<>(0);
        } else {
            rowSectionTypeList.clear();
        }

        // Any answerTypes other than 1 or 2 adds no rows, so the list shows nothing.
        if(answerTypes == 1/* answerTypes:1 ラジオボタンの場合は、１選択式 */) {
            for(int i = 0;i < answers.length;i++) {
                rowSectionTypeList.add(Integer.valueOf(RADIOBUTTON_SECTION));
            }
        } else if(answerTypes == 2/* answerTypes:2 チェックボックスの場合は、複数選択式 */) {
            for(int i = 0;i < answers.length;i++) {
                rowSectionTypeList.add(Integer.valueOf(CHECKBOX_SECTION));
            }
        }

        this.answers = answers;

        // The map is reused across calls, so each setData starts from only the given selections.
        if (selectedMap != null) {
            selectedMap.clear();
        } else {
            selectedMap = new HashMap<>(0);
        }

        // Empty strings are skipped, so a blank earlier answer is not treated as selected.
        for (int i = 0;i < selectedAnswers.size();i++) {
            if(selectedAnswers.get(i).length() > 0) {
                selectedMap.put(selectedAnswers.get(i), selectedAnswers.get(i));
            }
        }

        // Reset because positions from a previous question no longer apply; binding sets it again
        // when a selected radio row appears.
        lastSelectedPosition = -1;
    }

    public ArrayList<String> getAnswerData() {
        ArrayList<String> answers = new ArrayList<>(0);

        // Walks the answers array rather than the map, so results follow answer order, not click
        // order; an empty selection gives an empty list.
        if (selectedMap.size() > 0) {
            for (int i = 0;i < this.answers.length;i++) {
                if (selectedMap.containsKey(this.answers[i])) {
                    answers.add(this.answers[i]);
                }
            }
        }

        return answers;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup baseGroup;

        /**
         * baseGroup is set only when the root view has the expected row id; otherwise it stays
         * null.
         */
        public ViewHolder(View v) {
            super(v);

            if(v.getId() == R.id.webcontents_base_row) {
                baseGroup = (ViewGroup) v;
            }
        }
    }
}
