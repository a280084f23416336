/*
 * A compound LinearLayout that inflates the reply layout into itself and keeps its icon and label
 * so setInfo can fill both in one call. Every constructor funnels into the three-argument one,
 * which inflates before the views are looked up.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

public class CustomReplyLayout extends LinearLayout {

	private Context context;
	private LayoutInflater inflater;
	private ImageView replyImageView;
	private TextView replyTextView;

	public CustomReplyLayout(Context context) {
		this(context, null);
	}

	public CustomReplyLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomReplyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view makes the inflated icon and label children of this layout, so the
		// lookups below find them.
		inflater.inflate(R.layout.view_module_fanfeed_detail_reply, this, true);
		replyImageView = (ImageView)findViewById(R.id.fanfeed_detail_reply_icon);
		replyTextView = (TextView)findViewById(R.id.fanfeed_detail_reply_textView);
	}
	
	public void setInfo(int image_resource, String text){
		replyImageView.setImageResource(image_resource);
		replyTextView.setText(text);
	}
	
	/**
	 * Sets the enabled state of this layout only; the icon and label children keep their own
	 * state.
	 */
	public void setReplyEnabled(boolean enabled){
		setEnabled(enabled);
	}
}
