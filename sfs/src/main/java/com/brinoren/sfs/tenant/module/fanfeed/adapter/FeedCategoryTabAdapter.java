/*
 * Builds a horizontal row of feed category tabs from a server tab list and stored tab order, and
 * tracks which tab is selected. setData fills three maps keyed by a running tab index: index to
 * name, name to index, and index to FeedCategoryType. setupTabs then rebuilds the views inside the
 * given HorizontalScrollView from those maps. Clicks are reported through
 * OnFeedCategoryTabSelectedListener, and tabSelect scrolls to a tab and highlights it. The
 * three-argument setData must run first, since it supplies the scroll view and the response that
 * later one-argument calls reuse.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedCategoryTabAdapter {

    //初期タブのID ハードコード注意
    private int defaultTabIndex = 0;
    //obtainServerData:FanFeedのタブ一覧
    private FCTTabListResponseBean FCTTabListResponseBean = null;
    //タブのIDとタブ名の対応マップ
    private HashMap<Integer, String> tabMap = new HashMap<>();
    //タブ名とタブのID（インデックス）の対応マップ
    private HashMap<String, Integer> tabIndexMap = new HashMap<>();
    //タブのIDとタブの種類の対応マップ
    private HashMap<Integer, FeedCategoryType> tabTypeMap = new HashMap<>();
    /**
     * One TextView per tab in index order, including the edit tab's TextView, which is never
     * placed in the row. tabSelect sums widths from this list.
     */
    private List<TextView> tabList = new ArrayList<>();
    //コンテキスト
    private Context context;
    //選択中のタブ
    private int currentTab = 0;
    //リスナー
    private OnFeedCategoryTabSelectedListener listener = null;
    //タブ表示エリア本体
    private LinearLayout ll;
    //スクロールビュー
    private HorizontalScrollView parent;
    /**
     * Holds the edit-tab layout built by the most recent setupTabs call.
     */
    private LinearLayout categoryTabEditLayout;


    public interface OnFeedCategoryTabSelectedListener{
        /**
         * Receives the tab's index as assigned in the maps, not a server value.
         */
        void onTabSelected(int tabId);

        void onEditTabSelected();
    }

    public FeedCategoryTabAdapter(Context context){
        this.context = context;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getSize(){
        return tabList.size();
    }


    public void setListener(OnFeedCategoryTabSelectedListener listener) {
        this.listener = listener;
    }

    //タブ名からIDを取得
    public int getTabIndex(String tabName) {
        Integer index = tabIndexMap.get(tabName);
        // Returns -1 for a name with no tab. When two tabs share a name, the later index wins,
        // because each put overwrites the earlier one.
        return (index == null) ? -1 : index;
    }

    //タブIDからタブの種類を取得
    public FeedCategoryType getTabType(int id) {
        return tabTypeMap.get(id);
    }

    //タブ名を取得
    public String getTabName(int id){
        return tabMap.get(id);
    }

    public ArrayList<CharSequence> getTabNameListWithoutTag(){
        ArrayList<CharSequence> cslist = new ArrayList<>();

        // Walks indexes upward from 0. This works because setData assigns indexes contiguously
        // from 0, so size() is one past the last index.
        for(int i = 0; i< tabTypeMap.size(); i++){
            if(tabTypeMap.get(i) != FeedCategoryType.TAG &&
                    tabTypeMap.get(i) != FeedCategoryType.TABEDIT) {
                cslist.add(tabMap.get(i));
            }
        }
        return cslist;
    }
    public ArrayList<Integer> getTabTypeWithoutTag(){
        ArrayList<Integer> typeList = new ArrayList<>();

        for(int i = 0; i< tabTypeMap.size(); i++){
            //タグ、タブ編集を除く
            if(tabTypeMap.get(i) != FeedCategoryType.TAG &&
                    tabTypeMap.get(i) != FeedCategoryType.TABEDIT) {
                // Each kept tab is mapped to the same group key that setData passes to
                // Preference.getTabSeq: 1 for the user tab, 2 for news, official and special tabs,
                // and 4 for favorites. TAGLIST tabs match no branch and get 0.
                int id = 0;
                if(tabTypeMap.get(i) == FeedCategoryType.OFFICIAL ||
                        tabTypeMap.get(i) == FeedCategoryType.NEWSRSS ||
                        tabTypeMap.get(i) == FeedCategoryType.NEWSRICH){
                    id = 2;
                }else if(tabTypeMap.get(i) == FeedCategoryType.USER){
                    id = 1;
                }else if(tabTypeMap.get(i) == FeedCategoryType.FAVORITE){
                    id = 4;
                }else if (tabTypeMap.get(i) == FeedCategoryType.SPECIALLIVE ||
                        tabTypeMap.get(i) == FeedCategoryType.SPECIALNEWS){
                    id = 2;
                }
                typeList.add(id);
            }
        }
        return typeList;
    }

    /**
     * Stores the scroll view and the response for later one-argument setData calls, then rebuilds.
     */
    public void setData(HorizontalScrollView parent, FCTTabListResponseBean FCTTabListResponseBean, int favoriteCount) {
        this.parent = parent;
        this.FCTTabListResponseBean = FCTTabListResponseBean;
        setData(favoriteCount);
    }

    public void setData(int favoriteCount) {

        //カテゴリ
        int allSeq = Preference.getTabSeq(1);
        int newsSeq = Preference.getTabSeq(2);
        int tagSeq = Preference.getTabSeq(3);
        int favoriteSeq = Preference.getTabSeq(4);

        // Running index passed through each builder. Each builder writes its tabs at the current
        // value and returns the next free index.
        int  tabCount = 0;

        // Cleared so that a rebuild with fewer tabs leaves no stale entries.
        tabMap.clear();
        tabIndexMap.clear();
        tabTypeMap.clear();

        // Visits positions 1 to 4 in order and adds the group whose stored value equals the
        // position. A group whose value falls outside 1 to 4 is left out, and when two groups
        // share a value the earlier branch wins. Example: user 2, news 1, tag 3, favorite 4, with
        // two news tabs, one special tab, one tag tab and favoriteCount 0, gives news at 0 and 1,
        // special at 2, user at 3 and tag at 4, then tag list at 5 and edit at 6.
        for(int index=1; index<5; index++){
            if(index == (allSeq)){
                //ユーザ
                tabCount =  setAllData(tabCount);
            }else if(index == (newsSeq)){
                //ニュース　特設
                tabCount = setNewsData(tabCount);
                // Special tabs always follow the news tabs within the same group position.
                tabCount = setSpecialdData(tabCount);
            }else if(index == (tagSeq)){
                //タグ
                tabCount = setSelectTagData(tabCount);
            }else if(index == (favoriteSeq)){
                //お気に入り
                tabCount = setFavoriteData(tabCount, favoriteCount);
            }
        }
        //タグリスト
        tabCount = setTagListData(tabCount);
        //編集
        tabCount = setTagEditData(tabCount);

        //表示エリア更新
        setupTabs();
    }

    private int setNewsData(int tabCount){

        if(FCTTabListResponseBean != null && FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getNews_tab_info() != null){
            FCTTabListResponseBean.News_tab_info[] nti = FCTTabListResponseBean.getData().getNews_tab_info();
            for(int nt=0; nt<nti.length; nt++){
                tabMap.put(tabCount,  nti[nt].getTab_name());

                // A view_type of 0 maps to NEWSRSS, 1 maps to NEWSRICH, and any other value maps
                // to OFFICIAL.
                if(nti[nt].getView_type() == 0){
                    // RSS
                    tabIndexMap.put(nti[nt].getTab_name(), tabCount);
                    tabTypeMap.put(tabCount,  FeedCategoryType.NEWSRSS);
                }else if(nti[nt].getView_type() == 1){
                    // リッチ
                    tabIndexMap.put(nti[nt].getTab_name(), tabCount);
                    tabTypeMap.put(tabCount,  FeedCategoryType.NEWSRICH);
                }else{
                    //　公式
                    tabIndexMap.put(nti[nt].getTab_name(), tabCount);
                    tabTypeMap.put(tabCount, FeedCategoryType.OFFICIAL);
                }
                tabCount = tabCount + 1;
            }
        }
        return tabCount;
    }

    private int setSpecialdData(int tabCount){
        if(FCTTabListResponseBean != null && FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getSpecial_tab_info() != null){
            FCTTabListResponseBean.Special_tab_info[] sti = FCTTabListResponseBean.getData().getSpecial_tab_info();
            for(int nt=0; nt<sti.length; nt++){
                tabMap.put(tabCount,  sti[nt].getTab_name());
                // An info_type of 0 maps to SPECIALNEWS; any other value maps to SPECIALLIVE.
                if(sti[nt].getInfo_type() == 0){ // ニュース
                    //　公式特設
                    tabIndexMap.put(sti[nt].getTab_name(), tabCount);
                    tabTypeMap.put(tabCount, FeedCategoryType.SPECIALNEWS);
                }else{ // ライブ
                    //　公式特設
                    tabIndexMap.put(sti[nt].getTab_name(), tabCount);
                    tabTypeMap.put(tabCount, FeedCategoryType.SPECIALLIVE);
                }
                tabCount = tabCount + 1;
            }
        }
        return tabCount;
    }

    private int setAllData(int tabCount){
        tabMap.put(tabCount,  context.getString(R.string.fanfeed_tab_user));
        tabIndexMap.put(context.getString(R.string.fanfeed_tab_user), tabCount);
        tabTypeMap.put(tabCount, FeedCategoryType.USER);

        tabCount = tabCount + 1 ;

        return tabCount;
    }

    private int setFavoriteData(int tabCount, int favoriteCount){

        // With favoriteCount 0, no favorite tab is added and the index does not advance.
        if(favoriteCount != 0){
            tabMap.put(tabCount,  context.getString(R.string.fanfeed_tab_favorite));
            tabIndexMap.put(context.getString(R.string.fanfeed_tab_favorite), tabCount);
            tabTypeMap.put(tabCount, FeedCategoryType.FAVORITE);

            tabCount = tabCount + 1 ;
        }

        return tabCount;
    }

    private int setSelectTagData(int tabCount){

        if(FCTTabListResponseBean != null && FCTTabListResponseBean.getData() != null && FCTTabListResponseBean.getData().getTag_tab_info() != null){
            FCTTabListResponseBean.Tag_tab_info[] ttis = FCTTabListResponseBean.getData().getTag_tab_info();
            for(int tt=0; tt<ttis.length; tt++){
                tabMap.put(tabCount,  ttis[tt].getTab_name());
                tabIndexMap.put(ttis[tt].getTab_name(), tabCount);
                tabTypeMap.put(tabCount, FeedCategoryType.TAG);

                tabCount = tabCount + 1 ;
            }
        }
        return tabCount;
    }

    private int setTagListData(int tabCount){
        tabMap.put(tabCount,  context.getString(R.string.fanfeed_tab_tag_list));
        tabIndexMap.put(context.getString(R.string.fanfeed_tab_tag_list), tabCount);
        tabTypeMap.put(tabCount, FeedCategoryType.TAGLIST);

        tabCount = tabCount + 1 ;

        return tabCount;
    }

    private int setTagEditData(int tabCount){
        tabMap.put(tabCount,  context.getString(R.string.fanfeed_tab_edit_tabs));
        tabIndexMap.put(context.getString(R.string.fanfeed_tab_edit_tabs), tabCount);
        tabTypeMap.put(tabCount, FeedCategoryType.TABEDIT);

        tabCount = tabCount + 1 ;

        return tabCount;
    }


    /**
     * タブのセットアップ
     */
    private void setupTabs() {

        // A fresh LinearLayout replaces everything in the scroll view, so each call rebuilds every
        // tab view from the maps.
        ll = new LinearLayout(context);
        tabList.clear();
        parent.removeAllViews();
        parent.addView(ll);

        context.getResources().getDimensionPixelSize(R.dimen.fanfeed_text_size_large);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int index = 0; index < tabMap.size(); index++) {

            final TextView tabView;
            tabView = (TextView) inflater.inflate(R.layout.view_module_fanfeed_tab_item, null);
            // Tag tabs are shown with a leading #. The tag stored on the view stays the plain
            // name, so clicks can look it up in tabIndexMap.
            if(tabTypeMap.get(index) == FeedCategoryType.TAG){
                tabView.setText(ellipsize("#"+ tabMap.get(index)));
            }else{
                tabView.setText(ellipsize(tabMap.get(index)));
            }
            tabView.setTag(tabMap.get(index));
            tabView.setTextColor(context.getResources().getColor(R.color.tabTextColor));
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.fanfeed_text_size_small));

            ImageView triangleImage = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            triangleImage.setLayoutParams(params);
            triangleImage.setImageResource(R.drawable.tab_selected_triangle);

            if (ll != null) {

                // The edit tab is a separately inflated layout added directly to the row. Every
                // other tab is a FrameLayout holding the text at child 0 and the selection
                // triangle at child 1, which is the order setBackGround and clearBackGround read.
                if(getTabType(index) == FeedCategoryType.TABEDIT){

                    LinearLayout.LayoutParams paramsTabEdit = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    categoryTabEditLayout = (LinearLayout) inflater.inflate(R.layout.view_module_fanfeed_tab_edit, null);
                    categoryTabEditLayout.setLayoutParams(paramsTabEdit);
                    categoryTabEditLayout.setTag(tabMap.get(index));

                    if(Build.VERSION.SDK_INT >= 23){
                        categoryTabEditLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent, null));
                    }else{
                        categoryTabEditLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    }

                    TextView tabViewTabEdit = (TextView) categoryTabEditLayout.findViewById(R.id.tab_title_text);
                    tabViewTabEdit.setText(ellipsize(tabMap.get(index)));
                    tabViewTabEdit.setTag(tabMap.get(index));
                    tabViewTabEdit.setTextColor(context.getResources().getColor(R.color.tabToTabEdit));
                    tabViewTabEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.fanfeed_text_size_small));

                    ll.addView(categoryTabEditLayout);

                    categoryTabEditLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null){
                                listener.onEditTabSelected();
                            }
                        }
                    });
                }else{

                    FrameLayout framLayout = new FrameLayout(context);
                    framLayout.addView(tabView);
                    framLayout.addView(triangleImage);

                    ll.addView(framLayout);

                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null){
                                // Resolves the clicked tab's index from its name tag, so tabs with
                                // duplicate names both report the later index.
                                if(tabTypeMap.get(tabIndexMap.get(view.getTag())) == FeedCategoryType.TABEDIT){

                                }else{
                                    listener.onTabSelected(tabIndexMap.get(view.getTag()));
                                    //カレントタブ保持
                                    currentTab = tabIndexMap.get(view.getTag());
                                }
                            }
                        }
                    });
                }
            }

            // Added even for the edit tab, which keeps tabList indexes aligned with the map
            // indexes.
            tabList.add(tabView);
        }

        clearBackGround();
        // An index past the new tab count is reset, so that setBackGround does not read a child
        // that does not exist.
        if (currentTab >= tabMap.size()) {
            currentTab = defaultTabIndex;
        }
        setBackGround(currentTab);
    }

    public void tabSelect(String fanLocalPath){
        // Only highlights; it neither scrolls nor changes currentTab.
        setBackGround(tabIndexMap.get(fanLocalPath));
    }

    public void tabSelect(final int position){
        if(tabList.size() == 0){
            return;
        }

        // Sums the widths of the preceding tabs, then subtracts half the free space around the
        // selected tab so that it ends up centered. Example: three 100px tabs before it, a
        // selected width of 120 and a screen of 720 give a gap of 300 and a target scrollX of 0.
        // Widths read 0 until the row has been laid out.
        int move = 0;
        for(int index=0; index<position; index++){
            move = move + tabList.get(index).getWidth();
        }
        int selectedWidth = tabList.get(position).getWidth();
        int screenWidth = getScreenSize().x;
        int gap  = (screenWidth - selectedWidth )/2;
        move = move - gap;
        ObjectAnimator animX = ObjectAnimator.ofInt(parent, "scrollX", move);
        animX.setDuration(300);
        animX.addListener(new Animator.AnimatorListener(){
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            // The highlight is applied when the scroll animation ends, while currentTab is set at
            // once, below.
            @Override public void onAnimationEnd(Animator animation) {
                setBackGround(position);
            }
        });
        animX.start();

        //カレントタブ保持
        currentTab = position;
    }

    private void setBackGround(int index) {

        clearBackGround();

        // The last index is the edit tab, which is a LinearLayout rather than a FrameLayout.
        if(index == (tabMap.size()-1)){
            //編集タブ
            LinearLayout ll = (LinearLayout)this.ll.getChildAt(index);
            ll.setBackgroundResource(R.color.tabSelectedBackground);
        }else{
            FrameLayout fl = (FrameLayout)ll.getChildAt(index);
            TextView tabView = (TextView) fl.getChildAt(0);
            ImageView triangleImage = (ImageView) fl.getChildAt(1);

            setBackGround(tabView);
            triangleImage.setVisibility(View.VISIBLE);
        }
    }
    private void setBackGround(TextView tabView) {
        tabView.setBackgroundResource(R.color.tabSelectedBackground);
        tabView.setTextColor(context.getResources().getColor(R.color.tabSelectedTextColor));
    }

    /**
     * Resets every child to the unselected look and hides all triangles before one tab is
     * highlighted.
     */
    private void clearBackGround() {
        int childCount = ll.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if(index == (tabMap.size()-1)){
                //編集タブ
                LinearLayout ll = (LinearLayout)this.ll.getChildAt(index);
                ll.setBackgroundResource(R.color.tabBackground);
            }else{
                FrameLayout fl = (FrameLayout) ll.getChildAt(index);
                TextView tabView = (TextView) fl.getChildAt(0);
                ImageView triangleImage = (ImageView) fl.getChildAt(1);
                tabView.setBackgroundResource(R.color.tabBackground);
                tabView.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                triangleImage.setVisibility(View.GONE);
            }
        }
    }

    private String ellipsize(String original){
        int length =context.getResources().getInteger(R.integer.fanfeed_tab_ellipsize_size);
        String charSequence = context.getResources().getString(R.string.fanfeed_tab_ellipsize_str);

        String reuslt = original;
        // Text longer than the configured length is cut to length-1 characters plus the configured
        // suffix string. For example, with a length of 8, a 10-character name keeps its first 7
        // characters.
        if(original.length() > length){
            reuslt = original.substring(0, (length-1)) + charSequence;
        }
        return reuslt;
    }

    protected Point getScreenSize(){
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return RenewalUtil.getDisplaySize(wm, context);
    }

}
