/*
 * Serves as a checkable list row whose checked state is held entirely by an inner radio button,
 * with a separate text view for the label. The row layout is inflated and added as the only child.
 * setChecked, isChecked and setText all act on views found by id inside it.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

/**
 *ジャンルリスト1行
 */
public class JenreListItemView extends FrameLayout implements Checkable
{

	private RadioButton radioButton;

	public JenreListItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initialize();
	}

	public JenreListItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}

	public JenreListItemView(Context context)
	{
		super(context);
		initialize();
	}

	private void initialize()
	{
		// Inflates with no parent and then adds the result, so the layout's root becomes this
		// frame's child.
		addView(inflate(getContext(), R.layout.view_module_base_select_jenre_list_item, null));
		radioButton = (RadioButton)findViewById(R.id.select_jenre_list_radio);
	}

	@Override
	public void setChecked(boolean checked)
	{
		radioButton.setChecked(checked);
	}

	@Override
	public boolean isChecked()
	{
		return radioButton.isChecked();
	}

	@Override
	public void toggle(){ }

	public void setText(String text)
	{
		// The text view is looked up by id on every call and is not kept in a field.
		TextView  textView = (TextView)findViewById(R.id.select_jenre_list_text);
		textView.setText(text);
	}
}
