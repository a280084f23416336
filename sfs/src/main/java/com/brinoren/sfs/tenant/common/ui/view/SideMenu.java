/*
 * Builds a sliding menu that opens from the left, attaches it to an activity's window and fills
 * its list with the level-0 menu contents. The menu instance is the list's click listener, so
 * generateSideMenu has to run before any tap can arrive. On a tap it first stamps the chosen entry
 * with a date, picked according to whether the entry is the message box. It then resolves a module
 * from the row id and starts that module's action with the entry's action code and any arguments.
 */
package com.brinoren.sfs.tenant.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.adapter.SideMenuItemListAdapter;
import com.brinoren.sfs.tenant.common.contents.SideMenuContents;
import com.brinoren.sfs.tenant.common.contents.SideMenuContentsListLevel0;
import com.brinoren.sfs.tenant.common.helper.SideMenuHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.messagebox.SfsMessageBoxModule;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

import timber.log.Timber;

/**
 * サイドメニュー
 */
public class SideMenu extends SlidingMenu implements ListView.OnItemClickListener {
    //--------------------------------------------------------------------------------------------------
    // field
    //--------------------------------------------------------------------------------------------------
    private List<SideMenuContents> dataList = null;
    //--------------------------------------------------------------------------------------------------
    // constructor
    //--------------------------------------------------------------------------------------------------
    public SideMenu(Context context) {
        super(context);
        // All three constructors delegate to initView, whose body is empty, so construction adds
        // nothing beyond SlidingMenu's own setup.
        initView(null, 0);
    }

    public SideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public SideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }
    //--------------------------------------------------------------------------------------------------
    // View
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void onFinishInflate() {
        // The View overrides here only delegate to SlidingMenu and add no behaviour.
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
    //--------------------------------------------------------------------------------------------------
    // static generator
    //--------------------------------------------------------------------------------------------------
    /**
     * サイドメニューを生成してActivityに取り付ける。
     *
     * @param activity 呼び出し元Activity
     * @return SideMenu
     */
    @Deprecated
    public static SideMenu generateSideMenu(Activity activity) {
        // This stays null if anything fails before construction, so callers must handle a null
        // result; a failure after construction returns the menu as far as it was configured.
        SideMenu sideMenu = null;
        try {
            // タブレット判定
            boolean isNotTopUIAndIsTablet = (activity.getResources().getInteger(R.integer.is_tablet) == 1);

            // サイドメニューの生成
            sideMenu = new SideMenu(activity);
            // The menu opens from the left and can be dragged open from anywhere on the screen.
            sideMenu.setMode(SlidingMenu.LEFT);
            sideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
            // タブレットは画面幅の分数でオフセットを決める
            if (isNotTopUIAndIsTablet) {
                // With numerator 2 and denominator 3 on a display 1080 pixels wide, the offset is
                // 1080 * (3 - 2) / 3 = 360 pixels.
                sideMenu.setBehindOffset(getFractionalMenuOffsetSize(2, 3, activity));
            } else {
                sideMenu.setBehindOffsetRes(R.dimen.sidemenu_behind_offset);
            }
            sideMenu.setFadeDegree(0f);
            sideMenu.setSlidingEnabled(true);
            sideMenu.attachToActivity(activity, SlidingMenu.SLIDING_WINDOW);
            // The list view looked up below is part of this menu layout, so setMenu has to come
            // before that lookup.
            sideMenu.setMenu(R.layout.view_sidemenu);
            sideMenu.setBackgroundColor(activity.getResources().getColor(R.color.sidemenu_background_normal));

            // リスト
            ListView listview = (ListView)sideMenu.findViewById(R.id.sidemenu_main_listview);
            // The adapter is given the application's request queue, which needs the activity's
            // application to be a TenantApplication; otherwise the cast throws and is caught
            // below.
            SideMenuItemListAdapter sideMenuItemListAdapter = new SideMenuItemListAdapter(activity, ((TenantApplication)activity.getApplication()).getRequestQueue());
            sideMenuItemListAdapter.setData(new SideMenuContentsListLevel0());
            listview.setAdapter(sideMenuItemListAdapter);

            // The menu itself receives list clicks, which routes them to onItemClick.
            listview.setOnItemClickListener(sideMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sideMenu;
    }
    /**
     * メニュー項目の選択時に足跡を付け、対応するモジュールのアクションを開始する。
     *
     * @param adapter
     * @param id
     */
    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        // A row id of -1 is ignored entirely: no footstamp and no action.
        if (id == -1L) {
            return;
        }

        try {
            SideMenuItemListAdapter adp = (SideMenuItemListAdapter)adapter.getAdapter();
            List sideMenuContetntsList = adp.getDataList();
            // The entry is taken by position from the adapter's data list, while the module to
            // start is later taken from the row id, so the two come from separate sources.
            SideMenuContents sideMenuContetnts = (SideMenuContents)sideMenuContetntsList.get(position);
            // For the message box, the footstamp uses the module's latest date when the manager
            // returns the module and the no-date footStamp overload otherwise. Every other entry
            // uses the temporary latest-update date stored in preferences under the string form of
            // its signature.
            if (sideMenuContetnts.getSfsModuleSignature().equals(SfsModuleSignature.MessageBox)) {
                // メッセージボックスはモジュールの最新日付で足跡を付ける
                SfsBaseModule sfsBaseModule = SfsModuleManager.getInstance().getModule(SfsModuleSignature.MessageBox);
                if (sfsBaseModule != null) {
                    SfsMessageBoxModule module = (SfsMessageBoxModule)sfsBaseModule;
                    SideMenuHelper.footStamp(sideMenuContetnts, module.getLatestDate());
                } else {
                    SideMenuHelper.footStamp(sideMenuContetnts);
                }
            } else {
                SideMenuHelper.footStamp(sideMenuContetnts, Preference.getTemporaryLatestUpdateDateByModuleSignature(sideMenuContetnts.getSfsModuleSignature().toString()));
            }
            int action = sideMenuContetnts.getAction();
            List actionArgList = sideMenuContetnts.getActionArgList();
            // The footstamp is recorded before this check, so an entry whose id maps to Unknown or
            // Base is still stamped but starts no action.
            SfsModuleSignature sfsModuleSignature = SfsModuleSignature.getModuleSignature((int)id);
            if (sfsModuleSignature == SfsModuleSignature.Unknown || sfsModuleSignature == SfsModuleSignature.Base) {
                return;
            }

            SfsModuleManager sfsModuleManager = SfsModuleManager.getInstance();
            Context context = getContext();

            // Arguments are passed as an array only when the list is non-empty; a null or empty
            // list uses the overload without arguments.
            if (actionArgList != null && actionArgList.size() > 0) {
                sfsModuleManager.getModule(sfsModuleSignature).startAction(context, action, actionArgList.toArray());
            } else {
                sfsModuleManager.getModule(sfsModuleSignature).startAction(context, action);
            }
        } catch (Exception e) {
            // Any exception, such as a failed adapter cast, is printed, and the tap then has no
            // further effect.
            e.printStackTrace();
        }
    }

    private void initView(AttributeSet attrs, int defStyle) {
    }

    //--------------------------------------------------------------------------------------------------
    // method
    //--------------------------------------------------------------------------------------------------
    /**
     * 分数で指定された大きさ分、SlidingMenuの大きさ（ここではオフセットのサイズ）を算出する。<br>
     * activityがnullの場合、または分母が0の場合は0を返す<br>
     * numerator > denominator もしくはnumeratorが0以下だと計算結果が不正値になることを注意
     *
     * @param numerator 分子
     * @param denominator 分母
     * @param activity 呼び出し元Activity
     * @return デバイス幅からnumerator/denominator分を引いた値を返す
     */
    private static int getFractionalMenuOffsetSize(int numerator, int denominator, Activity activity) {
        if (activity == null) {
            Timber.e("activity is null. Can't get Device window size.");
            return 0;
        }
        if (denominator == 0) {
            Timber.e("Zero divide! Check your denominator num!!!!!!!!!!!");
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;
        // Integer arithmetic truncates: a width of 1000 with 2/3 gives 1000 * 1 / 3 = 333.
        return displayWidth * (denominator - numerator) / denominator;
    }
    //--------------------------------------------------------------------------------------------------
}
