/*
 * Builds a row of category tabs from a tab-list response. setData flattens the response into
 * tabMap (position to title) and tabIndexMap (title to position), appending fixed user, favorite,
 * tag-list and edit-tabs entries. setupTabs then rebuilds the TabWidget from tabMap, giving the
 * first and last tabs their own backgrounds. Each tab's tag is its title, which getTabIndex maps
 * back to a position. setDefaultCurrentTab re-fires the stored listener when the default tab is
 * already selected.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;

import java.util.HashMap;

/**
 * {@link TabHost}の拡張版。
 */
public class FeedCategoryTabHost extends TabHost {

    private Context context;

    /**
     * Always this, and setupTabs reaches the TabWidget through it.
     */
    private FeedCategoryTabHost me;

    private TabHost.OnTabChangeListener mOnTabChangeListener;

    /**
     * The position that setDefaultCurrentTab selects, and nothing shown changes it from 0.
     */
    private int			defaultTabIndex = 0;

    /**
     * Null until setData, and while it is null setupTabs adds no tabs.
     */
    private FCTTabListResponseBean FCTTabListResponseBean = null;

    /**
     * Position to title, filled with keys 0..n-1 without gaps, which the loop in setupTabs relies
     * on.
     */
    private HashMap<Integer,String>	tabMap = new HashMap<>();

    /**
     * Title to position, where a repeated title keeps only its last position.
     */
    private HashMap<String,Integer> tabIndexMap = new HashMap<>() ;

    public FeedCategoryTabHost(Context context) {
        super(context);
        this.context = context;
        me = this;
        initialize();
    }

    public FeedCategoryTabHost(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        me = this;
        initialize();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Calls setup() once the children are inflated, so the TabWidget and tab content exist
        // before setData adds tabs.
        setupTabs();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    private void initialize() {


    }

    /**
     * Runs from onFinishInflate with no data yet, where it only calls setup() and returns, and
     * again from setData. setup() must come before addTab. The tabs of an earlier setData are
     * removed, then tabs are added in tabMap key order 0..size-1.
     */
    private void setupTabs(){
        setup();

        Context 	context2;
        context2 = getContext();
        TabWidget tabWidget;
        tabWidget = getTabWidget();
        if( FCTTabListResponseBean == null )
        {
            return ;
        }
        // Drops the tabs of an earlier setData, so a second call does not append duplicates.
        clearAllTabs();
        int	tabCount = tabMap.size() ;
        for(int i=0;i<tabCount;i++){
            String tabTitle = tabMap.get(i) ;
            // The title is also the tab tag, so getCurrentTabTag returns a title.
            TabSpec tabSpec = newTabSpec(tabMap.get(i));
            View viewTabHost = createTabView( context2 , tabTitle ,i == 0 ,i == tabCount-1) ;

            tabSpec.setIndicator( viewTabHost);

            // コンテンツはTabSpecに紐づくFrameLayoutを設定する
            tabSpec.setContent(android.R.id.tabcontent);
            addTab(tabSpec);

            // With unique titles, index equals i, so the tab just added gets weight 0 and is sized
            // by its own content instead of sharing the width equally. For a repeated title, index
            // points past the tabs added so far, so getChildAt returns null and the step is
            // skipped.
            Integer index = tabIndexMap.get(tabTitle) ;
            if ( index != null )
            {
                if ( me.getTabWidget().getChildAt(index) != null )
                {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)me.getTabWidget().getChildAt(index).getLayoutParams();
                    params.weight = 0;
                    me.getTabWidget().getChildAt(index).setLayoutParams(params);
                }
            }
        }

        tabWidget.requestLayout();

        tabWidget.setStripEnabled(false); // 下線なし
        tabWidget.setDividerDrawable(null); // 区切り線なし
    }

    /**
     * Tabに表示するViewを作成して返す。
     *
     * @param isLeft 左端か？
     * @param isRight 右端か？
     */
    private View createTabView(Context context,String tabTitle, boolean isLeft, boolean isRight) {
        View res = LayoutInflater.from(context).inflate(
                R.layout.view_module_fanfeed_tab_item, null, false);

        TextView tv = res.findViewById(R.id.tab_title_text);
        tv.setText( tabTitle );

        // The left tab gets the left-end background and the right tab the right-end one, while
        // middle tabs keep the layout's own. After setData there are at least four tabs, so no tab
        // is both first and last.
        if (isLeft) {
            tv.setBackgroundResource( R.drawable.selector_fanfeed_tab_back_left );
        }else if(isRight){
            tv.setBackgroundResource( R.drawable.selector_fanfeed_tab_back_right );
        }

        return tv;
    }

    @Override
    public void setOnTabChangedListener(final TabHost.OnTabChangeListener onTabChangeListener) {
        super.setOnTabChangedListener(onTabChangeListener);
        // Kept so setDefaultCurrentTab can call it directly.
        mOnTabChangeListener = onTabChangeListener;
    }

    /**
     * デフォルトのタブにポジショニングする
     * タブ選択中にこのメソッドを呼ぶと、タブが変わらないため
     */
    public void setDefaultCurrentTab() {
        int currentTabIndex = getCurrentTab();
        // setCurrentTab with the current index fires no change event, so the listener is called by
        // hand with the current tag.
        if (currentTabIndex == defaultTabIndex) {
            if (mOnTabChangeListener != null) {
                mOnTabChangeListener.onTabChanged(getCurrentTabTag());
            }
        } else {
            setCurrentTab(defaultTabIndex);
        }
    }

    public FeedCategoryType getType(String text) {
        // Enum valueOf throws IllegalArgumentException when text matches no FeedCategoryType
        // constant name.
        FeedCategoryType res = FeedCategoryType.valueOf(text);
        return res;
    }

    public int getTabIndex( String text ) {
        // Unboxing throws NullPointerException when text is not a current tab title.
        return tabIndexMap.get(text) ;
    }

    public void setData(FCTTabListResponseBean bean){
        // bean must be non-null, since getData is called on it without a check.
        this.FCTTabListResponseBean = bean ;
        tabMap.clear();
        tabIndexMap.clear();
        int tabCount = 0 ;
        // Positions follow this order: news, special, user, favorite, tag tabs, tag list, edit
        // tabs. Example: 2 news, 1 special and 3 tag tabs give news 0-1, special 2, user 3,
        // favorite 4, tags 5-7, tag list 8 and edit 9, ten tabs in all.
        if ( FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getNews_tab_info() != null )
        {
            FCTTabListResponseBean.News_tab_info[] news_tab_info = FCTTabListResponseBean.getData().getNews_tab_info() ;
            for(int i = 0; i < news_tab_info.length; i++ )
            {
                tabMap.put( tabCount, news_tab_info[i].getTab_name() ) ;

                // getView_type must be non-null for intValue.
                if ( news_tab_info[i].getView_type().intValue() == 0 )
                {
                    tabIndexMap.put( news_tab_info[i].getTab_name() , tabCount) ;
                }
                else
                {
                    tabIndexMap.put( news_tab_info[i].getTab_name() , tabCount) ;
                }
                tabCount++;
            }
        }

        if ( FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getSpecial_tab_info() != null )
        {
            FCTTabListResponseBean.Special_tab_info[] special_tab_info = FCTTabListResponseBean.getData().getSpecial_tab_info() ;
            for(int i = 0; i < special_tab_info.length; i++ )
            {
                tabMap.put( tabCount, special_tab_info[i].getTab_name() ) ;

                if ( special_tab_info[i].getInfo_type().intValue() == 0 )
                {
                    tabIndexMap.put( special_tab_info[i].getTab_name() , tabCount) ;
                }
                else
                {
                    tabIndexMap.put( special_tab_info[i].getTab_name() , tabCount) ;
                }
                tabCount++;
            }
        }

        //ユーザタブ情報の設定
        tabMap.put( tabCount, context.getString(R.string.fanfeed_tab_user) ) ;
        tabIndexMap.put( context.getString(R.string.fanfeed_tab_user), tabCount) ;
        tabCount++ ;

        //お気に入りタブ
        tabMap.put( tabCount, context.getString(R.string.fanfeed_tab_favorite) ) ;
        tabIndexMap.put( context.getString(R.string.fanfeed_tab_favorite), tabCount) ;
        tabCount++ ;

        //tagの表示
        if ( FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getTag_tab_info() != null )
        {
            FCTTabListResponseBean.Tag_tab_info[] tag_tab_info = FCTTabListResponseBean.getData().getTag_tab_info() ;
            for(int i = 0; i < tag_tab_info.length; i++ ) {
                tabMap.put(tabCount, tag_tab_info[i].getTab_name());
                tabIndexMap.put( tag_tab_info[i].getTab_name(), tabCount ) ;
                tabCount++;
            }
        }

        tabMap.put( tabCount, context.getString(R.string.fanfeed_tab_tag_list) ) ;
        tabIndexMap.put( context.getString(R.string.fanfeed_tab_tag_list), tabCount) ;
        tabCount++;

        tabMap.put( tabCount, context.getString(R.string.fanfeed_tab_edit_tabs) ) ;
        tabIndexMap.put( context.getString(R.string.fanfeed_tab_edit_tabs), tabCount) ;

        // Rebuilds the visible tabs from the maps just filled.
        setupTabs();
    }

}
