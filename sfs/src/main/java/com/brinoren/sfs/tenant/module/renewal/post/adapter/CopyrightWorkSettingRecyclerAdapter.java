/*
 * Feeds a RecyclerView with one header row followed by one application-form row per JSONObject in
 * formInfoList. Form row at position p shows formInfoList.get(p - 1). The adapter never edits that
 * data itself. Each tap, checkbox change and text edit is reported through a single
 * AdapterView.OnItemClickListener: the event kind goes in the id argument as an ON_* constant, and
 * the position argument carries a row position, a list index or a checkbox state depending on the
 * event. The header checkbox is checked when the list is empty. The add button and code-search
 * link appear only on the last form row.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class CopyrightWorkSettingRecyclerAdapter extends RecyclerView.Adapter<CopyrightWorkSettingRecyclerAdapter.ViewHolder> {

    private final int DATA_ROW = 2;
	public static final int HEADER_ROW = 1;

    private Context mContext = null;

    /**
     * setData replaces this list by reference, so the caller's later edits show up once it
     * notifies the adapter.
     */
    private List<JSONObject> formInfoList = new ArrayList<JSONObject>(0);

    /**
     * Event codes passed as the id argument of listener.onItemClick; groups start at 0 (taps), 10
     * (text input) and 20 (checkbox state).
     */
    public static final int ON_TAP_CHECKBOX = 0;
    public static final int ON_TAP_ADD_FORM = 1;
	public static final int ON_TAP_DELETE_FORM = 2;
	public static final int ON_TAP_SEARCH_CODE = 3;
	public static final int ON_INPUT_TITLE = 10;
    public static final int ON_INPUT_ARTIST = 11;
    public static final int ON_INPUT_WRITER = 12;
    public static final int ON_INPUT_COMPOSER = 13;
    public static final int ON_INPUT_CODE = 14;
	public static final int ON_CHANGE_CHECKBOX = 20;

    /**
     * Called directly by every row callback, so it must be set before rows are bound and touched.
     */
    protected AdapterView.OnItemClickListener listener = null;

    public CopyrightWorkSettingRecyclerAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
	    Timber.d("getItemViewType start position :: " + position);
	    // Only position 0 is the header; every other position is a form row.
	    return (position == 0) ? HEADER_ROW : DATA_ROW;
    }

    @Override
    public CopyrightWorkSettingRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    Timber.d("onCreateViewHolder start viewType :: " + viewType);
	    if (viewType == HEADER_ROW) {
		    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_copyright_work_setting_description, parent, false);
		    return new CopyrightWorkSettingRecyclerAdapter.ViewHolder(headerView);
	    } else if (viewType == DATA_ROW) {
		    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_copyright_work_setting_application_form, parent, false);
		    return new CopyrightWorkSettingRecyclerAdapter.ViewHolder(itemView);
	    }
	    // Not reached with the types getItemViewType returns, which are only HEADER_ROW and
	    // DATA_ROW.
	    return null;
    }

    @Override
    public void onBindViewHolder(CopyrightWorkSettingRecyclerAdapter.ViewHolder holder, final int position) {
	    Timber.d("onBindViewHolder start position :: " + position);
	    if (isHeader(position)) {
		    // ヘッダーの説明文設定
		    TextView description1 = (TextView)holder.header.findViewById(R.id.copyright_description1);
		    setTextView(description1, false);

		    // ヘッダーのチェックボックス設定
		    CheckBox targetCheckbox = (CheckBox) holder.header.findViewById(R.id.copyright_checkbox);
		    targetCheckbox.setTextColor(ContextCompat.getColor(this.mContext, R.color.COL_TIMELINE_TEXT_BODY));
		    // The checked state takes the first colour and every other state the second, so the
		    // box is tinted only when ticked.
		    int[][] states = new int[][] {
				    new int[] { android.R.attr.state_checked},
				    new int[] { }
		    };

		    int[] colors = new int[] {
				    ContextCompat.getColor(this.mContext, R.color.COL_CONTENT_BTN),
				    ContextCompat.getColor(this.mContext, R.color.COL_TIMELINE_TEXT_BODY)
		    };

		    CompoundButtonCompat.setButtonTintList(targetCheckbox, new ColorStateList(states, colors));

		    targetCheckbox.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    listener.onItemClick(null, holder.header, position, ON_TAP_CHECKBOX);
			    }
		    });
		    // Reports the new state as 1 or 0 in the position argument. Because it is attached
		    // before setChecked below, binding also triggers this callback whenever the bound
		    // state differs from the view's current one.
		    targetCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			    @Override
			    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				    if (isChecked == true) {
					    listener.onItemClick(null, holder.header, 1, ON_CHANGE_CHECKBOX);
				    } else {
					    listener.onItemClick(null, holder.header, 0, ON_CHANGE_CHECKBOX);
				    }
			    }
		    });

		    // ヘッダーの説明文設定
		    TextView description2 = (TextView)holder.header.findViewById(R.id.copyright_description2);
		    setTextView(description2, false);

		    // Ticked when there are no forms and unticked when at least one exists.
		    if (formInfoList.size() == 0) {
			    targetCheckbox.setChecked(true);
		    } else {
			    targetCheckbox.setChecked(false);
		    }

	    } else {
		    // Formタイトル設定
		    TextView formText = (TextView)holder.item.findViewById(R.id.form_text_view);
		    // The row position doubles as the 1-based form number: position 2 is labelled as the
		    // second form.
		    formText.setText(mContext.getString(R.string.jasrac_form_application_top) + "(" + position + mContext.getString(R.string.jasrac_form_application_bottom) + ")");
		    setTextView(formText, false);

		    // 削除Buttonの処理
		    Button deleteButton = (Button)holder.item.findViewById(R.id.form_delete_button);
		    setButton(deleteButton);
		    deleteButton.setTag(position);
		    deleteButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    // Unlike the other events, this sends the list index: position 3 is reported
				    // as 2, matching formInfoList.get(2).
				    listener.onItemClick(null, holder.item, position -1, ON_TAP_DELETE_FORM);
			    }
		    });

		    // タイトル入力フェールドの設定
		    TextView titleText = (TextView)holder.item.findViewById(R.id.title_text_view);
		    EditText titleEdit = (EditText)holder.item.findViewById(R.id.title_edit_view);
		    // Slot 0 of holder.watchers belongs to the title field; artist, writer, composer and
		    // code use slots 1 to 4.
		    setTextWatcher(holder, 0, titleEdit, new TextWatcher() {
			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {}
			    @Override
			    public void afterTextChanged(Editable s) {
				    // Sends the adapter position, not the list index, so the receiver must
				    // subtract 1 itself. Because the watcher is attached before setText below,
				    // binding also fires this event.
				    listener.onItemClick(null, holder.item, position, ON_INPUT_TITLE);
			    }
		    });

		    // アーティスト入力フェールドの設定
		    TextView artistText = (TextView)holder.item.findViewById(R.id.artist_text_view);
		    EditText artistEdit = (EditText)holder.item.findViewById(R.id.artist_edit_view);
		    setTextWatcher(holder, 1, artistEdit, new TextWatcher() {
			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {}
			    @Override
			    public void afterTextChanged(Editable s) {
				    listener.onItemClick(null, holder.item, position, ON_INPUT_ARTIST);
			    }
		    });

		    // 作詞者入力フェールドの設定
		    TextView writerText = (TextView)holder.item.findViewById(R.id.writer_text_view);
		    EditText writerEdit = (EditText)holder.item.findViewById(R.id.writer_edit_view);
		    setTextWatcher(holder, 2, writerEdit, new TextWatcher() {
			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {}
			    @Override
			    public void afterTextChanged(Editable s) {
				    listener.onItemClick(null, holder.item, position, ON_INPUT_WRITER);
			    }
		    });

		    // 作曲者入力フェールドの設定
		    TextView composerText = (TextView)holder.item.findViewById(R.id.composer_text_view);
		    EditText composerEdit = (EditText)holder.item.findViewById(R.id.composer_edit_view);
		    setTextWatcher(holder, 3, composerEdit, new TextWatcher() {
			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {}
			    @Override
			    public void afterTextChanged(Editable s) {
				    listener.onItemClick(null, holder.item, position, ON_INPUT_COMPOSER);
			    }
		    });

		    // コード入力フェールドの設定
		    TextView codeText = (TextView)holder.item.findViewById(R.id.code_text_view);
		    EditText codeEdit = (EditText)holder.item.findViewById(R.id.code_edit_view);
		    setTextWatcher(holder, 4, codeEdit, new TextWatcher() {
			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {}
			    @Override
			    public void afterTextChanged(Editable s) {
				    listener.onItemClick(null, holder.item, position, ON_INPUT_CODE);
			    }
		    });

		    // Form追加Buttonの処理
		    Button addButton = (Button)holder.item.findViewById(R.id.form_add_button);
		    setButton(addButton);
		    addButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
					listener.onItemClick(null, holder.item, position, ON_TAP_ADD_FORM);
			    }
		    });

		    // コード 検索のテキスト
		    TextView codeSearchText = (TextView)holder.item.findViewById(R.id.code_search_text_view);
		    // Underlines the label's current text and colours it as a link over its full length.
		    SpannableStringBuilder sb = new SpannableStringBuilder();
		    sb.append(codeSearchText.getText());
		    sb.setSpan(new UnderlineSpan(), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.COL_TIMELINE_TEXT_LINK)), 0, sb.length(), 0);
		    codeSearchText.setText(sb);
		    codeSearchText.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    listener.onItemClick(null, holder.item, position, ON_TAP_SEARCH_CODE);
			    }
		    });

		    // Form rows start at position 1, so position p reads list index p - 1.
		    JSONObject formInfo = formInfoList.get(position - 1);
		    try {
			    // A missing key throws. Fields set before the failure keep their values, and the
			    // catch resets every label to the normal colour.
			    titleEdit.setText(formInfo.getString("title"));
			    artistEdit.setText(formInfo.getString("artist"));
			    writerEdit.setText(formInfo.getString("writer"));
			    composerEdit.setText(formInfo.getString("composer"));
			    codeEdit.setText(formInfo.getString("code"));

				setTextView(titleText, formInfo.getBoolean("titleErrorFlag"));
			    setTextView(artistText, formInfo.getBoolean("artistErrorFlag"));
			    setTextView(writerText, formInfo.getBoolean("writerErrorFlag"));
			    setTextView(composerText, formInfo.getBoolean("composerErrorFlag"));
			    setTextView(codeText, formInfo.getBoolean("codeErrorFlag"));
		    } catch (Exception e) {
			    Timber.d("Exception e :: " + e);
			    setTextView(titleText, false);
			    setTextView(artistText, false);
			    setTextView(writerText, false);
			    setTextView(composerText, false);
			    setTextView(codeText, false);

		    }

			// Form rows run from 1 to formInfoList.size(), so equality means this is the last
			// form.
			if (position == formInfoList.size()) {
				addButton.setVisibility(View.VISIBLE);
				codeSearchText.setVisibility(View.VISIBLE);
		    } else {
				addButton.setVisibility(View.GONE);
				codeSearchText.setVisibility(View.GONE);
		    }
	    }
    }

    /**
     * Marks a field label in the error colour when its flag is true and in the normal body colour
     * otherwise.
     */
    private void setTextView(TextView view, final boolean isError) {
	    if (isError == true) {
		    view.setTextColor(ContextCompat.getColor(this.mContext, R.color.COL_WINERED));
	    } else {
		    view.setTextColor(ContextCompat.getColor(this.mContext, R.color.COL_TIMELINE_TEXT_BODY));
	    }
    }

    /**
     * Gives the button a rounded background with a 12dp corner radius and the base button colour.
     */
    private void setButton(Button button) {
	    button.setTextColor(ContextCompat.getColor(this.mContext, R.color.COL_TEXT_BTN));

	    GradientDrawable drawable = new GradientDrawable();
	    drawable.setCornerRadius(RenewalUtil.convertDpToPx(this.mContext, 12));
	    drawable.setColor(ContextCompat.getColor(this.mContext, R.color.COL_BTN_BASE));

	    // setBackground exists from API 16; earlier versions use the deprecated
	    // setBackgroundDrawable.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		    button.setBackground(drawable);
	    } else {
		    button.setBackgroundDrawable(drawable);
	    }
    }

    /**
     * Holders are recycled, so the watcher from the previous bind, which still holds the old
     * position, is removed before the new one is added; without this one edit would report for
     * several rows.
     */
    private void setTextWatcher(ViewHolder holder, int index, EditText edit, TextWatcher watcher) {
	    if (holder.watchers[index] != null) {
		    edit.removeTextChangedListener(holder.watchers[index]);
	    }
	    holder.watchers[index] = watcher;
	    edit.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
	    Timber.d("getItemCount start formInfoList :: " + formInfoList);
	    if (formInfoList == null) return 0;
	    // One extra row for the header: two forms give three rows. A null list gives 0 rows, so
	    // not even the header shows.
	    return formInfoList.size() +1;
    }


    /**
     * Exactly one of header or item is set, chosen by the inflated root view's id; watchers holds
     * one TextWatcher per form text field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
	    public ViewGroup header;
	    public ViewGroup item;
	    private final TextWatcher[] watchers = new TextWatcher[5];
	    public ViewHolder(View itemView) {
		    super(itemView);
		    // Only the header layout's root carries this id, so every other view is treated as a
		    // form row.
		    if (itemView.getId() == R.id.copyright_description) {
			    this.header = (ViewGroup) itemView;
		    } else {
			    this.item = (ViewGroup) itemView;
		    }
	    }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 申請フォーム情報を設定する
     * @param formInfo
     */
    public void setData(List<JSONObject> formInfo) {this.formInfoList = formInfo;}

    /**
     * Same rule as getItemViewType: position 0 is the header.
     */
    public boolean isHeader(int position) {
	    return position == 0;
    }
}
