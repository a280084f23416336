/*
 * Fills two text sections, staff and cast, from a series detail record. Each non-null entry
 * becomes one line made of its value, a separator string from resources, then its key. A section
 * is shown when its array has entries and hidden otherwise. setData returns true when at least one
 * of the two arrays is non-empty. Setup inflates the layout and keeps references to both section
 * containers and both text views.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

/**
 * スタッフ・キャスト情報
 *
 *
 */
public class ContentsInfoStaffCastView extends FrameLayout
{
	Context parentContext = null;
	private LinearLayout staff_section = null;		//スタッフ セクション
	private LinearLayout cast_section = null;		//キャスト セクション
	private TextView staffList = null;			//スタッフ リスト
	private TextView castList = null;			//キャスト リスト
	
	private String separetorString = "";	//名前と役名の間の区切り文字列
	
	public ContentsInfoStaffCastView(Context context)
	{
		super(context);
		ConstructInitialize(context);
	}

	public ContentsInfoStaffCastView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ConstructInitialize(context);
	}

	public ContentsInfoStaffCastView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		ConstructInitialize(context);
	}
	
	/**
	 * Inflates the layout into this frame, finds the four views by id and reads the separator
	 * string. Any error is logged and swallowed.
	 */
	private void ConstructInitialize(Context context)
	{
		try
		{
			parentContext = context;
			View view = LayoutInflater.from(parentContext).inflate(R.layout.view_module_vod_detail_contentsinfo_staffcast, this);
			staff_section = (LinearLayout)view.findViewById(R.id.staff_section);
			cast_section = (LinearLayout)view.findViewById(R.id.cast_section);
			staffList = (TextView)view.findViewById(R.id.staff_list);
			castList = (TextView)view.findViewById(R.id.cast_list);
			
			//名前と役名の間の区切り文字列読み込み
			separetorString = getResources().getString(R.string.vod_contents_info_separator);
		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}


	/**
	 * スタッフ・キャスト情報セット!
	 *
	 * @param series_detail_info
	 * @param imageLoader
	 * @return:セット結果
	 */
	public boolean setData(MovieDetailResponseBean.Series_detail_info series_detail_info, ImageLoader imageLoader)
	{
		//情報がnullなら
		if(series_detail_info == null) return false;
		
		// Stays false if an exception is thrown partway, even when one section was already filled.
		boolean result = false;
		try
		{
			
			// One builder serves both lists, and setLength(0) before and after each list keeps
			// staff lines out of the cast text.
			StringBuilder sb = new StringBuilder();
			//名前と役名の間の区切り文字列読み込み
			String split = parentContext.getResources().getString(R.string.vod_contents_info_separator);
			
			//スタッフ リスト
			MovieDetailResponseBean.Staff[] staffArray = series_detail_info.getStaff();
			// A null or empty array sets the section GONE. A later call with data sets it back
			// to VISIBLE.
			if(staffArray != null && staffArray.length > 0)
			{
				staff_section.setVisibility(View.VISIBLE);
				sb.setLength(0);
				for(int i = 0; i < staffArray.length; i ++)
				{
					MovieDetailResponseBean.Staff staff = staffArray[i];
					// Null entries are skipped. If every entry is null, the section stays visible
					// with empty text.
					if(staff != null)
					{
						// Example: value A, key B and separator S give the line "ASB" plus a
						// newline. Every line ends with a newline, the last one too.
						sb.append(staff.getValue()).append(split).append(staff.getKey()).append("\n");
					}
				}
				
				staffList.setText(sb.toString());
				sb.setLength(0);
				
			}
			else
			{
				//スタッフ情報がなければセクションを隠す
				staff_section.setVisibility(View.GONE);
			}
			
			
			//キャスト リスト
			MovieDetailResponseBean.Cast[] castArray = series_detail_info.getCast();
			// Follows the same rules as the staff list.
			if(castArray != null && castArray.length > 0)
			{
				cast_section.setVisibility(View.VISIBLE);
				sb.setLength(0);
				for(int i = 0; i < castArray.length; i ++)
				{
					MovieDetailResponseBean.Cast cast = castArray[i];
					if(cast != null)
					{
						sb.append(cast.getValue()).append(split).append(cast.getKey()).append("\n");
					}
				}
				
				castList.setText(sb.toString());
				sb.setLength(0);
				
			}
			else
			{
				//キャスト情報がなければセクションを隠す
				cast_section.setVisibility(View.GONE);
			}
			
			//スタッフ・キャスト どちらかの情報がある状態
			if((staffArray != null && staffArray.length > 0) || (castArray != null && castArray.length > 0))
			{
				// Example: two staff entries and a null cast array show only the staff section and
				// return true. Both arrays null or empty hide both sections and return false.
				result = true;
			}

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
		
		return result;

	}
	




}
