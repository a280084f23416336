/*
 * Acts as a collapsible section header: a title plus an arrow mark. A click toggles an attached
 * view group between shown and hidden with a 200 ms slide, vertical scale and fade, then turns the
 * arrow over 100 ms. setTargetViewGroup must be called before clicks do anything, and it starts a
 * close animation so the target begins hidden. The click handler and the animation callbacks share
 * the status and the closing flag. Opening sets OPEN at once, while closing sets CLOSE only when
 * its animation ends.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

/**
 * コンテンツ情報欄の各セクションのタイトルボタン
 * 
 * コンテンツ情報欄の各セクションのタイトルボタンのクラス
 *
 */
public class ContentsInfoSectionButton extends FrameLayout implements View.OnClickListener
{
	private TextView title = null;			//セクションのタイトルテキスト
	private View markView = null;			//矢印印(回転アニメーション)
	private ViewGroup targetViewGroup = null;	//開閉させるView

	/**
	 * onClick reads this value to choose the next transition, and getStatus returns it.
	 */
	public enum Status
	{
		/** 閉じた状態 */
		CLOSE,
		/** 開いた状態 */
		OPEN
	}

	private Context parentContext = null;

	/** 現在の状態 */
	private Status currentStatus = Status.CLOSE;

	/** 閉じるアニメーション中 */
	private boolean closing = false;


	public ContentsInfoSectionButton(Context context)
	{
		super(context);
		ConstructInitialize(context, null);
	}

	public ContentsInfoSectionButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ConstructInitialize(context, attrs);
	}

	public ContentsInfoSectionButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		ConstructInitialize(context, attrs);
	}
	
	/**
	 * Inflates the layout into this frame and makes the button its own click listener. When XML
	 * attributes are given, index 0 of the ContentsInfoSectionButton styleable becomes the first
	 * title, and the typed array is recycled after the read. Errors are logged and swallowed.
	 */
	private void ConstructInitialize(Context context, AttributeSet attrs)
	{
		try
		{
			parentContext = context;
			View view = LayoutInflater.from(parentContext).inflate(R.layout.view_module_vod_detail_contentsinfo_sectionbutton, this);
			title = (TextView)view.findViewById(R.id.section_title);
			markView = view.findViewById(R.id.yajirushi_mark);
			setOnClickListener(this);
			if(attrs != null)
			{
				TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentsInfoSectionButton);
				title.setText(typedArray.getText(0));
				typedArray.recycle();
			}
			
		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}


	/**
	 * セクションのタイトルをセット(テキスト形式)
	 */
	public void setTitle(String text)
	{
		// Does nothing if setup failed to find the title view.
		if(title != null)
		{
			title.setText(text);
		}
	}

	/**
	 * 閉じた状態に遷移
	 */
	public void toStatusClose()
	{
		try
		{
			// With no target there is nothing to animate, so the status and the closing flag stay
			// as they are.
			if(targetViewGroup == null) return;
			// Slides the target up by half its height while it shrinks to zero height and fades
			// out. For example, a 300 px target moves from 0 to -150, and because integer division
			// truncates, 301 px also gives -150. Before layout the height is 0, so there is no
			// slide.
			PropertyValuesHolder anime0 = PropertyValuesHolder.ofFloat("translationY", 0, -(targetViewGroup.getHeight() / 2));
			// Set before the animation starts, so onClick ignores clicks until onAnimationEnd
			// clears it.
			closing = true;
			PropertyValuesHolder anime1 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);
			PropertyValuesHolder anime2 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
			ObjectAnimator visibleGoneAnimator = ObjectAnimator.ofPropertyValuesHolder(targetViewGroup, anime0, anime1, anime2);
			visibleGoneAnimator.setDuration(200);

			visibleGoneAnimator.addListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation){ }

				@Override
				public void onAnimationRepeat(Animator animation){ }

				@Override
				public void onAnimationEnd(Animator animation)
				{
					// The status becomes CLOSE only after the 200 ms fade ends. Clicks during the
					// fade are ignored.
					targetViewGroup.setVisibility(View.GONE);
					currentStatus = Status.CLOSE;
					closing = false;
					// Once the section is hidden, the arrow turns back from 180 to 0 degrees.
					ObjectAnimator animator = ObjectAnimator.ofFloat(markView, "rotation", new float[]{ 180f, 0f });
					animator.setDuration(100);
					animator.start();

				}

				@Override
				public void onAnimationCancel(Animator animation){ }
			});
			visibleGoneAnimator.start();

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
	}

	/**
	 * 開いた状態に遷移
	 */
	public void toStatusOpen()
	{
		try
		{
			if(targetViewGroup == null) return;
			// Starts from the folded pose that toStatusClose ends in and returns the target to
			// full size, position and opacity.
			PropertyValuesHolder anime0 = PropertyValuesHolder.ofFloat("translationY", -(targetViewGroup.getHeight() / 2), 0);
			PropertyValuesHolder anime1 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
			PropertyValuesHolder anime2 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
			ObjectAnimator visibleGoneAnimator = ObjectAnimator.ofPropertyValuesHolder(targetViewGroup, anime0, anime1, anime2);
			visibleGoneAnimator.setDuration(200);

			visibleGoneAnimator.addListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{
					// The target was set GONE at the end of closing, so it must be made visible
					// here for the animation to show.
					targetViewGroup.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animator animation){ }

				@Override
				public void onAnimationEnd(Animator animation)
				{
					// Turns the arrow from 0 to 180 degrees once the section is fully shown.
					ObjectAnimator animator = ObjectAnimator.ofFloat(markView, "rotation", new float[]{ 0f, 180f });
					animator.setDuration(100);
					animator.start();
				}

				@Override
				public void onAnimationCancel(Animator animation){ }
			});
			visibleGoneAnimator.start();

			// Set right after the animation starts, so a click during opening is not ignored and
			// starts a close at once.
			currentStatus = Status.OPEN;

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
	}

	/**
	 * 現在のステータスを返す
	 */
	public Status getStatus()
	{
		return currentStatus;
	}

	/**
	 * 自分が制御するViewGroupをセット
	 */
	public void setTargetViewGroup(ViewGroup targetViewGroup)
	{
		try
		{
			this.targetViewGroup = targetViewGroup;
			// Also plays the close animation on the new target, which ends with it GONE and the
			// status CLOSE. Clicks are ignored during those 200 ms.
			toStatusClose();

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
	}



	@Override
	public void onClick(View v)
	{
		// Clicks do nothing until a target has been set, or while the section is closing.
		if(targetViewGroup == null || closing) return;
		// OPEN folds the target and CLOSE unfolds it.
		switch(currentStatus)
		{
			case OPEN:
				toStatusClose();
				break;
			case CLOSE:
				toStatusOpen();
				break;
		}
	}


	/**
	 * Blanks only the title and leaves the status, the target and the arrow's rotation unchanged.
	 */
	public void clear()
	{
		try
		{
			title.setText("");
		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		try
		{
			// Detach handling comes first, then the title is blanked.
			super.onDetachedFromWindow();
			clear();
		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

		
	}




}
