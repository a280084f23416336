/*
 * Lets a vertical drag resize the video frame between half and full size, and lets a floating menu
 * button be dragged around. getPlayerSize must run first: its one-shot layout listener records the
 * frame's measured size in llWidth and llHeight, which every scale step divides by. onTouch then
 * routes each event by view: touches on a view whose class is exactly ScrollView or LinearLayout
 * scale the frame by vertical finger travel, while touches on floatMenuBtn move that button. Both
 * paths share oldScrollY across events, with 0 meaning no reference point yet, and most resizes
 * are passed on to the thumbnail and prev/next hooks and to the player fragment if one is set.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;

/**
 * 映像のスケーリングを行うためのActivity
 * このクラスをExtendsしたクラスから呼び出してください。
 */
public abstract class ScalingViewBaseActivity extends ModuleBaseActivity implements View.OnTouchListener {
	protected ScalingViewBaseActivity me; 

	protected FrameLayout fl;
	/**
	 * One LayoutParams instance, created in onCreate and reused for every resize, so onTouch
	 * relies on onCreate having run.
	 */
	private FrameLayout.LayoutParams params;
	protected int prevNextHeight = 0;
	protected PlayerFragment playerFragment					= null;					// Fragment
	/**
	 * Frame size from the first real layout; scale is measured against these, and scaling never
	 * changes them.
	 */
	private int llWidth = 0;
	private int llHeight = 0;
	protected int oldHeight = 0;
	protected int oldWidth = 0;
	/**
	 * Current frame height as a fraction of llHeight, kept between 0.5 and 1.0 by onTouch.
	 */
	private float scale = 1.0f;
	/**
	 * Raw Y of the previous event; 0 means the next event becomes the reference.
	 */
	private int oldScrollY = 0;
	protected int oldScrollX = 0;
	/**
	 * Raw position where the current button drag started, or -1 between drags.
	 */
	protected int initialScrollY = -1;
	protected int initialScrollX = -1;
	protected float ivTop = 0;
	protected float ivLeft = 0;
	/**
	 * Upper bounds for ivTop and ivLeft while the button is dragged; the lower bound is 0.
	 */
	protected float  initialIvTop = 0;
	protected float  initialIvLeft = 0;

	protected ImageView floatMenuBtn = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			me = this;
			// Built with size 0 by 0; onTouch overwrites width, height and gravity before each
			// use.
			params = new FrameLayout.LayoutParams(0, 0);
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}


    /** 画面のサイズを取得 */
    protected Point getScreenSize() {
        return RenewalUtil.getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)),this);
    }

    /** 画面のサイズを取得 */
    protected Point getRealSize() {
        return RenewalUtil.getDisplayRealSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)));
    }

	/**
	 * プレイヤーフラグメントを設定
	 * @param playerFragment
	 */
	protected void setPlayerFragment(final PlayerFragment playerFragment) {
		this.playerFragment = playerFragment;
		
	}
	/**
	 * プレイヤーフラグメントを取得
	 * @return playerFragment
	 */
	protected PlayerFragment getPlayerFragment() {
		return this.playerFragment;
	}

	/**
	 * グローバルリスナーの削除
	 */
	public static void removeGlobalOnLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener listener) {

		if (obs == null) {
			return;
		}

		// removeGlobalOnLayoutListener is the only form below API 16; removeOnGlobalLayoutListener
		// replaces it from API 16 on.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			obs.removeGlobalOnLayoutListener(listener);
		} else {
			obs.removeOnGlobalLayoutListener(listener);
		}
	}
	
	/**
	 * プレイヤーのサイズ取得
	 * @param id
	 */
	public void getPlayerSize(int id) {
		
		fl = (FrameLayout) findViewById(id);

		ViewTreeObserver vto = fl.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					try {
						if (fl == null) {
							return;
						}
						// Width 0 means the frame has not been laid out yet, so the listener stays
						// registered for a later pass.
						if (fl.getWidth() <= 0) {
							return;
						}
						// Removed after the first real measurement so that later layouts caused by
						// scaling do not overwrite the full size with a reduced one.
						removeGlobalOnLayoutListener(fl.getViewTreeObserver(), this);
						
						llWidth = fl.getWidth();
						llHeight = fl.getHeight();
						// Seeding oldHeight with the full height makes the first drag start from
						// full size.
						oldHeight = llHeight;
						
					} catch (Exception e) {
						e.printStackTrace();
						BLog.e(getClass().getName(), e);
					}
				}
			});
		}
		
	}

	protected void setFloatMenuBtn(ImageView imageView) {
		this.floatMenuBtn = imageView;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			// getClass equality means subclasses of ScrollView or LinearLayout land in this
			// branch, not in the scaling one.
			if (v.getClass() != ScrollView.class && v.getClass() != LinearLayout.class) {
				if (v == this.floatMenuBtn) {
					int newScrollY = (int) event.getRawY();
					int newScrollX = (int) event.getRawX();

					// After a reset to 0, the first following event seeds both the reference and
					// the drag start.
					if(oldScrollY == 0){
						oldScrollY = newScrollY;
						initialScrollY = newScrollY;
					}
					if(oldScrollX == 0){
						oldScrollX = newScrollX;
						initialScrollX = newScrollX;
					}

					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Clearing here makes the first MOVE, not the DOWN, the start point;
							// returning false lets the button still receive the event.
							initialScrollY = -1;
							initialScrollX = -1;
							oldScrollY = 0;
							oldScrollX = 0;
							return false;
						case MotionEvent.ACTION_UP:

							boolean returnFlg;
							// Example: first MOVE at y 200, UP at y 215; 15 > 10, so true consumes
							// the UP and a drag does not also count as a click. With no MOVE, the
							// UP seeds itself above and the difference is 0.
							if (Math.abs(newScrollY - initialScrollY) > 10 | Math.abs(newScrollX - initialScrollX) > 10) {
								returnFlg = true;
							} else {
								returnFlg = false;
							}
							initialScrollY = -1;
							initialScrollX = -1;
							oldScrollY = 0;
							oldScrollX = 0;

							return returnFlg;
						case MotionEvent.ACTION_MOVE:

							// The button follows the finger delta, clamped to 0..initialIvTop;
							// example: ivTop 50 and an 80 px move up gives -30, clamped to 0.
							if (newScrollY < oldScrollY) {
								//上へ
								ivTop = ivTop - Math.abs(newScrollY - oldScrollY);
								if (ivTop < 0) {
									ivTop = 0;
								}
								oldScrollY = newScrollY;
							} else if (newScrollY > oldScrollY) {
								//下
								ivTop = ivTop + Math.abs(newScrollY - oldScrollY);
								if (ivTop > initialIvTop) {
									ivTop = initialIvTop;
								}
								oldScrollY = newScrollY;
							}

							// The horizontal axis follows the same rule, clamped to
							// 0..initialIvLeft.
							if (newScrollX < oldScrollX) {
								//左へ
								ivLeft = ivLeft - Math.abs(newScrollX - oldScrollX);
								if (ivLeft < 0) {
									ivLeft = 0;
								}
								oldScrollX = newScrollX;
							} else if (newScrollX > oldScrollX) {
								//右
								ivLeft = ivLeft + Math.abs(newScrollX - oldScrollX);
								if (ivLeft > initialIvLeft) {
									ivLeft = initialIvLeft;
								}
								oldScrollX = newScrollX;
							}

							this.floatMenuBtn.setY(ivTop);
							this.floatMenuBtn.setX(ivLeft);
							return false;
						default:
							// Other actions, such as CANCEL, only refresh the references.
							oldScrollY = newScrollY;
							oldScrollX = newScrollX;
							break;
					}
				}

				return false;

			}

			//スクロールのY座標を取得
			int newScrollY = (int) event.getRawY();

			// A reference of 0 is seeded from the current event so the first MOVE does not see a
			// huge delta.
			if(oldScrollY == 0){
				oldScrollY = newScrollY;
			}


			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					oldScrollY = newScrollY;
					return false;
				case MotionEvent.ACTION_UP:
					// Cleared so the next gesture starts from its own position.
					oldScrollY = 0;
					return false;
				case MotionEvent.ACTION_MOVE:

					if (newScrollY < oldScrollY) {
						//上へ
						if (scale <= 0.5f) {
							return false;
						}

						// Height shrinks by the travel and width follows the same ratio. Example:
						// llWidth 1000, llHeight 600, oldHeight 600 and 60 px up gives height 540,
						// scale 0.9, width 900.
						int tmpHeight = oldHeight - Math.abs(newScrollY - oldScrollY);
						float tmpScale = (float) tmpHeight / llHeight;
						int tmpWidth = (int) (llWidth * tmpScale);

						// Clamped to exactly half of the measured size.
						if (tmpScale <= 0.5f) {
							tmpHeight = llHeight / 2;
							tmpWidth = llWidth / 2;
							tmpScale = 0.5f;
						}

						params.width = tmpWidth;
						params.height = tmpHeight;
						params.gravity = Gravity.CENTER_HORIZONTAL;
						fl.setLayoutParams(params);

						changeSizeThumbnailImageView(tmpWidth, tmpHeight);
						// The prev/next position drops from prevNextHeight by prevNextHeight times
						// (1 - scale) times the resource value over 10; at scale 1.0 the drop is
						// 0.
						changeLocationPrevNextImageView(prevNextHeight - (prevNextHeight * (1.0f - tmpScale) * (getResources().getInteger( R.integer.movie_detail_prev_next_location_scale)/10.0f)));

						if(playerFragment != null){
							playerFragment.changeScreenSize(tmpWidth,tmpHeight);
						}

						// Stored only after applying, so each MOVE measures travel from the
						// previous one.
						oldScrollY = newScrollY;
						oldWidth = tmpWidth;
						oldHeight = tmpHeight;
						scale = tmpScale;

					} else if (newScrollY > oldScrollY) {
						//下

						if (scale >= 1.0f) {
							params.width = llWidth;
							params.height = llHeight;
							params.gravity = Gravity.CENTER_HORIZONTAL;
							fl.setLayoutParams(params);
							changeSizeThumbnailImageView(llWidth, llHeight);
							return false;
						}

						// Example: oldHeight 300 at scale 0.5, llHeight 600, llWidth 1000 and 90
						// px down gives height 390, scale 0.65, width 650.
						int tmpHeight = oldHeight + Math.abs(newScrollY - oldScrollY);
						float tmpScale = (float) tmpHeight / llHeight;
						int tmpWidth = (int) (llWidth * tmpScale);

						// Clamped to the measured size.
						if (tmpScale >= 1.0f) {
							tmpHeight = llHeight;
							tmpWidth = llWidth;
							tmpScale = 1.0f;
						}

						params.width = tmpWidth;
						params.height = tmpHeight;
						params.gravity = Gravity.CENTER_HORIZONTAL;
						fl.setLayoutParams(params);

						changeSizeThumbnailImageView(tmpWidth, tmpHeight);
						changeLocationPrevNextImageView(prevNextHeight - (prevNextHeight * (1.0f - tmpScale) * (getResources().getInteger( R.integer.movie_detail_prev_next_location_scale)/10.0f)));

						if(playerFragment != null){
							playerFragment.changeScreenSize(tmpWidth,tmpHeight);
						}

						oldScrollY = newScrollY;
						oldWidth = tmpWidth;
						oldHeight = tmpHeight;
						scale = tmpScale;
					}else{
						return false;
					}
					break;

				default:
					oldScrollY = newScrollY;
					break;
			}
			return false;

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

		return false;

	}

	/** イメージサムネイルのサイズを変更 */
	protected void changeSizeThumbnailImageView(int width, int height) {
	}

	/** 前、次ボタンの位置を変更 */
	protected void changeLocationPrevNextImageView(float height) {
	}



	/** 待機ページを表示する処理 */
	protected abstract void visibleWaitingPage();

	/** 映像のフレームレイアウトのID */
	protected abstract int getVideoFrameId();

	/** 映像ビューのID */
	protected abstract int getVideoViewId();

}
