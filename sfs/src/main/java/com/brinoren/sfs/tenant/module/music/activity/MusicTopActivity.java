/*
 * Drives the music top screen, whose three tabs switch between a genre-filtered album list, two
 * playlist lists (own playlists and favorites) and a list of tracks stored on the device. Each
 * list is filled by a server task whose response callback creates the list adapter for a first
 * page or appends later pages. Offsets and totals for each content type live in startNoArray and
 * totalCountArray, and a single isRequesting flag is checked by the scroll listeners before they
 * ask for another page. The first album page is requested only after the subscription status
 * response sets mbtc, which also gates playlist loading, download playback and adding to a
 * playlist; non-members are sent into the in-app billing flow. Row taps, row popup menus, the
 * search box and results from child screens all lead back into the loaders, which restart a list
 * from offset 0 when needed.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.ConfirmDeliveryMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicFavoritePlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.ConfirmDeliveryMusicTrackTask;
import com.brinoren.sfs.libapi.task.DeleteMyPlaylistTask;
import com.brinoren.sfs.libapi.task.MusicAlbumListTask;
import com.brinoren.sfs.libapi.task.MusicFavoritePlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicMyPlaylistListTask;
import com.brinoren.sfs.libapi.task.RemovePlaylistFromFavoriteTask;
import com.brinoren.sfs.libapi.task.listener.ConfirmDeliveryMusicTrackTaskListener;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicFavoritePlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopAlbumAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopDownloadListAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopFavoritePlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopMyPlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the listener for every task it starts, for the row callbacks of the playlist and
 * download adapters, for the search box, for popup menu items and for row taps in all four lists.
 * Because of that, one callback such as onItemClick or onMenuItemClick serves several lists and
 * has to tell them apart itself.
 */
public class MusicTopActivity extends MusicBaseActivity implements
        MusicAlbumListTaskListener,
        MusicMyPlaylistListTaskListener,
        MusicFavoritePlaylistListTaskListener,
        MusicTopDownloadListAdapter.MusicTopDownloadListListener,
        DeleteMyPlaylistTaskListener,
        RemovePlaylistFromFavoriteTaskListener,
        MusicTopMyPlaylistAdapter.MusicTopMyPlaylistListener,
        MusicTopFavoritePlaylistAdapter.MusicTopFavoritePlaylistListener,
        SearchView.OnQueryTextListener,
        PopupMenu.OnMenuItemClickListener,
        AdapterView.OnItemClickListener
{

    /**
     * Content type ids. Each value is an index into startNoArray and totalCountArray and also a
     * menuMode value, so it must stay within 0 to MUSIC_TOP_LIST_NUM - 1.
     */
    public static final int CONTENTS_TYPE_ALBUM = 0;
    public static final int CONTENTS_TYPE_MY_PLAYLIST = 1;
    public static final int CONTENTS_TYPE_FAVORITE_PLAYLIST = 2;
    public static final int CONTENTS_TYPE_DOWNLOAD = 3;

    private TextView albumTextView;
    private TextView playlistTextView;
    private TextView downloadTextView;
    private TextView createPlaylistTextView;
    /**
     * Holds the genre bar and the playlist sub-tab bar; it is shown on the album and playlist tabs
     * and hidden on the download tab.
     */
    private FrameLayout musicGenreTypeWrapperLayout;
    private TextView selectGenreTextView;
    private ListView albumListView;
    private ListView downloadListView;
    private RelativeLayout albumGenreLayout;
    private FrameLayout playlistTypeLayout;
    private TextView myPlaylistTextView;
    private TextView favoritePlaylistTextView;
    private FrameLayout playlistWrapperLayout;
    private ListView myPlaylistListView;
    /**
     * Shared by both playlist sub-lists; it is shown when the visible sub-list has no rows and
     * also when a non-member opens either sub-list.
     */
    private FrameLayout playlistNoDataLayout;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to choose
     * which list to reload.
     */
    private static final int REQUEST_CODE_SELECT_GENRE = 1000;
    /**
     * Page size for every paged request. With 10, the first request covers start_no 0 and the next
     * one starts at whatever offset the received pages add up to.
     */
    public static final int RECEIVE_DATA_NUM = 10;
    private ArrayList<ParcelableMusicGenreDataBean> genreList;
    /**
     * Length of the two per-type arrays, one slot for each of the four content type ids 0 to 3.
     */
    private static final int MUSIC_TOP_LIST_NUM = 4;
    /**
     * Next start_no to request for each content type, which is the sum of the row counts of the
     * pages received since the last reset to 0.
     */
    private int[] startNoArray;
    /**
     * Server-reported total for each content type; scroll listeners stop asking for pages once the
     * list holds this many rows.
     */
    private int[] totalCountArray;
    /**
     * Shared by all lists: true from a task's execute until its callback runs, so a page still
     * pending on one list also blocks scroll paging on the others.
     */
    private boolean isRequesting;
    private ListView favoritePlaylistListView;
    /**
     * Codes for opening the track list from an album, an own playlist or a favorite playlist; an
     * OK result reloads that list.
     */
    private static final int REQUEST_CODE_ALBUM = 2001;
    private static final int REQUEST_CODE_MY_PLAYLIST = 2002;
    private SfsInappbillingModule inappbillingModule;
    private static final int REQUEST_CODE_FAVORITE_PLAYLIST = 2003;

    /**
     * Kept so onQueryTextSubmit can reach the SearchView action view; it is set in
     * onCreateOptionsMenu before any query can be submitted.
     */
    private Menu optionMenu;
    /**
     * Content type that decides the options menu; it starts at 0, the album value, matching the
     * album tab that afterCreate selects.
     */
    private int menuMode;

    /**
     * Code for the playlist edit screen; an OK result reloads the own-playlist list from offset 0.
     */
    private static final int REQUEST_CODE_EDIT_PLAYLIST = 3004;
    /**
     * Created on the first download tab click and then reused. The delete-from-device action
     * depends on it, and it is set by then because download rows only appear after that click.
     */
    private FileManager fileManager;
    /**
     * Subscription value from the status response: 0 until the response arrives or when it carries
     * none. Every SubscriptionUtil.isMember check on this screen reads it.
     */
    private int mbtc;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Styles the SearchView's internal views, which are found by framework id names through
        // getIdentifier. If a lookup or cast throws, the exception is printed and the remaining
        // styling and the query listener are skipped, but true is still returned so the menu is
        // shown.
        try {
            optionMenu = menu;
            getMenuInflater().inflate(R.menu.menu_search, menu);
            MenuItem item = menu.findItem(R.id.action_search_view);
            item.setVisible(true);
            SearchView mSearchView = (SearchView) item.getActionView();
            final ImageView searchButton = (ImageView) mSearchView.findViewById(
                    getResources().getIdentifier("android:id/search_button", null, null));
            searchButton.setImageResource(R.drawable.button_search_white);
            final EditText editText = (EditText) mSearchView.findViewById(
                    getResources().getIdentifier("android:id/search_src_text", null, null));
            editText.setTextColor(
                    getResources().getColor(R.color.editTextColor));
            editText.setCursorVisible(true);
            editText.setBackgroundColor(getResources().getColor(
                    R.color.editTextBackground));
            final ImageView closeButton = (ImageView) mSearchView.findViewById(
                    getResources().getIdentifier("android:id/search_close_btn", null, null));
            closeButton.setImageResource(R.drawable.icon_delete);
            // Starts collapsed to its icon with no submit button, so a search runs only when the
            // keyboard submits and this listener's onQueryTextSubmit is called.
            mSearchView.setIconified(true);
            mSearchView.setSubmitButtonEnabled(false);
            mSearchView.setOnQueryTextListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Runs after each invalidateOptionsMenu from a tab click. Search is offered only in album
        // mode; the own-playlist, favorite and download modes hide it.
        switch (menuMode) {
            case CONTENTS_TYPE_ALBUM:
                menu.findItem(R.id.action_search_view).setVisible(true);
                break;
            case CONTENTS_TYPE_MY_PLAYLIST:
            case CONTENTS_TYPE_FAVORITE_PLAYLIST:
            case CONTENTS_TYPE_DOWNLOAD:
                menu.findItem(R.id.action_search_view).setVisible(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView's default handling; only a submitted
        // query opens a search.
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty query is reported as unhandled, so the SearchView keeps its default
        // behavior and no screen opens.
        if (query == null || query.length() == 0) {
            return false;
        }

        Intent intent = new Intent(this, MusicSearchResultActivity.class);
        intent.putExtra("PARAM_KEYWORD", query);
        MenuItem searchItem = optionMenu.findItem(R.id.action_search_view);
        final SearchView mSearchView = (SearchView) searchItem.getActionView();
        // Collapses the search box before leaving, so it is closed when the user comes back to
        // this screen.
        mSearchView.onActionViewCollapsed();
        startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));

        setContentView(R.layout.activity_module_music_top);
        // Order matters: the views must exist before setListeners wires them, and afterCreate must
        // allocate genreList and the per-type arrays before getCurrentMemberStatus, whose response
        // calls getMusicAlbumList, which reads both.
        findViews();
        setListeners();
        afterCreate();
        getCurrentMemberStatus();

        // Reports the album screen at start because the album tab is the one afterCreate selects.
        sendAnalytics("音楽/アルバム");
    }

    /**
     * Looks up every view the tab handlers toggle; if the layout lacks one of these ids, the later
     * calls on that field throw.
     */
    private void findViews() {
        albumTextView = (TextView) findViewById(R.id.music_contents_album_textView);
        playlistTextView = (TextView) findViewById(R.id.music_contents_playlist_textView);
        downloadTextView = (TextView) findViewById(R.id.music_contents_download_textView);
        createPlaylistTextView = (TextView) findViewById(R.id.music_add_button_textView);
        musicGenreTypeWrapperLayout = (FrameLayout) findViewById(R.id.music_contents_genre_wrapper_layout);
        selectGenreTextView = (TextView) findViewById(R.id.music_album_genre_type_title);
        albumGenreLayout = (RelativeLayout) findViewById(R.id.book_genre_layout);
        playlistTypeLayout = (FrameLayout) findViewById(R.id.music_album_playlist_layout);
        myPlaylistTextView = (TextView) findViewById(R.id.music_contents_type_playlist_my_playlist);
        favoritePlaylistTextView = (TextView) findViewById(R.id.music_contents_type_playlist_favorite_playlist);
        albumListView = (ListView) findViewById(R.id.music_album_listView);
        playlistWrapperLayout = (FrameLayout) findViewById(R.id.music_playlist_wrapper_layout);
        myPlaylistListView = (ListView) findViewById(R.id.music_my_playlist_listView);
        favoritePlaylistListView = (ListView) findViewById(R.id.music_favorite_playlist_listView);
        downloadListView = (ListView) findViewById(R.id.music_download_listView);
        playlistNoDataLayout = (FrameLayout) findViewById(R.id.music_playlist_no_data_layout);
    }

    private void setListeners() {
        albumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the album tab is not selected yet, so a repeated tap neither
                // resends analytics nor touches the views. The album list keeps the rows it
                // already has; switching to this tab does not reload it.
                if (view.isSelected() == false) {
                    albumTextView.setSelected(true);
                    playlistTextView.setSelected(false);
                    downloadTextView.setSelected(false);
                    createPlaylistTextView.setVisibility(View.GONE);
                    musicGenreTypeWrapperLayout.setVisibility(View.VISIBLE);
                    albumGenreLayout.setVisibility(View.VISIBLE);
                    playlistTypeLayout.setVisibility(View.GONE);
                    albumListView.setVisibility(View.VISIBLE);
                    playlistWrapperLayout.setVisibility(View.GONE);
                    downloadListView.setVisibility(View.GONE);
                    playlistNoDataLayout.setVisibility(View.GONE);
                    menuMode = CONTENTS_TYPE_ALBUM;
                    // invalidateOptionsMenu makes onPrepareOptionsMenu run again, which shows the
                    // search item for album mode.
                    invalidateOptionsMenu();
                    sendAnalytics("音楽/アルバム");
                }
            }
        });
        playlistTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded like the album tab so a repeated tap does nothing.
                if (view.isSelected() == false) {
                    albumTextView.setSelected(false);
                    playlistTextView.setSelected(true);
                    downloadTextView.setSelected(false);
                    createPlaylistTextView.setVisibility(View.GONE);
                    musicGenreTypeWrapperLayout.setVisibility(View.VISIBLE);
                    albumGenreLayout.setVisibility(View.GONE);
                    playlistTypeLayout.setVisibility(View.VISIBLE);
                    albumListView.setVisibility(View.GONE);
                    playlistWrapperLayout.setVisibility(View.VISIBLE);
                    downloadListView.setVisibility(View.GONE);
                    playlistNoDataLayout.setVisibility(View.GONE);


                    // Reloads whichever sub-list is selected (own playlists by default, as set in
                    // afterCreate) from offset 0, which drops its adapter first. Non-members get
                    // no request, only the no-data layout.
                    if (myPlaylistTextView.isSelected()) {
                        if (SubscriptionUtil.isMember(mbtc)) {
                            getMusicMyPlaylistList(0, RECEIVE_DATA_NUM, true);
                        } else {
                            playlistNoDataLayout.setVisibility(View.VISIBLE);
                        }
                        sendAnalytics("音楽/プレイリスト/マイプレイリスト");

                    } else if (favoritePlaylistTextView.isSelected()) {
                        if (SubscriptionUtil.isMember(mbtc)) {
                            getMusicFavoritePlaylistList(0, RECEIVE_DATA_NUM, true);
                        } else {
                            playlistNoDataLayout.setVisibility(View.VISIBLE);
                        }
                        sendAnalytics("音楽/プレイリスト/お気に入り");
                    }

                    // The own-playlist mode is set even when the favorite sub-list is showing;
                    // onPrepareOptionsMenu hides search for both, so the menu looks the same.
                    menuMode = CONTENTS_TYPE_MY_PLAYLIST;
                    invalidateOptionsMenu();
                }
            }
        });
        downloadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded like the other tabs. Unlike them, this tab asks the server each time it
                // is opened, as long as tracks are stored on the device.
                if (view.isSelected() == false) {
                    sendAnalytics("音楽/ダウンロード");

                    albumTextView.setSelected(false);
                    playlistTextView.setSelected(false);
                    downloadTextView.setSelected(true);
                    createPlaylistTextView.setVisibility(View.GONE);
                    musicGenreTypeWrapperLayout.setVisibility(View.GONE);
                    albumGenreLayout.setVisibility(View.GONE);
                    playlistTypeLayout.setVisibility(View.GONE);
                    albumListView.setVisibility(View.GONE);
                    playlistWrapperLayout.setVisibility(View.GONE);
                    downloadListView.setVisibility(View.VISIBLE);
                    playlistNoDataLayout.setVisibility(View.GONE);

                    menuMode = CONTENTS_TYPE_DOWNLOAD;
                    invalidateOptionsMenu();
                    // Created lazily with the application context and kept for later clicks and
                    // for the delete-from-device action.
                    if (fileManager == null) {
                        fileManager = new FileManager(getApplicationContext());
                    }

                    List<Integer> localTrackList = fileManager.getLocalTrackContentsId();
                    // With no stored tracks there is no request, and an adapter from an earlier
                    // visit keeps its rows.
                    if (localTrackList == null || localTrackList.size() == 0) {
                        return;
                    }
                    // Sends the stored track contents ids to be confirmed; the response carries
                    // the album info rows that the download list shows.
                    ConfirmDeliveryMusicTrackRequestBean requestBean = new ConfirmDeliveryMusicTrackRequestBean();
                    requestBean.setContents_ids(localTrackList.toArray(new Integer[0]));
                    ConfirmDeliveryMusicTrackTask task = new ConfirmDeliveryMusicTrackTask();
                    task.setListener(new ConfirmDeliveryMusicTrackTaskListener() {
                        @Override
                        public void confirmDeliveredMusicTrackOnResponse(ConfirmDeliveryMusicTrackResponseBean confirmDeliveryList) {
                            // A response without album info leaves the list as it was.
                            if (confirmDeliveryList == null || confirmDeliveryList.getData() == null || confirmDeliveryList.getData().getAlbum_info() == null) {
                                return;
                            }

                            // Unlike the paged lists, each response replaces the whole download
                            // list: a new adapter the first time, otherwise the old rows are
                            // cleared and the new ones added.
                            MusicTopDownloadListAdapter confirmDeliveredMusicTrackAdapter = (MusicTopDownloadListAdapter) downloadListView.getAdapter();
                            if (confirmDeliveredMusicTrackAdapter == null) {
                                MusicTopDownloadListAdapter adapter = new MusicTopDownloadListAdapter(getApplicationContext(), confirmDeliveryList.getData().getAlbum_info(), MusicTopActivity.this, ((TenantApplication) getApplication()).getRequestQueue());
                                downloadListView.setAdapter(adapter);
                            } else {
                                confirmDeliveredMusicTrackAdapter.clearData();
                                confirmDeliveredMusicTrackAdapter.addData(confirmDeliveryList.getData().getAlbum_info());
                                confirmDeliveredMusicTrackAdapter.notifyDataSetChanged();
                            }
                            // The download list is not paged and has no scroll listener; both
                            // counters are set to the row count so offset and total agree. For 7
                            // returned rows both become 7.
                            startNoArray[CONTENTS_TYPE_DOWNLOAD] = confirmDeliveryList.getData().getAlbum_info().length;
                            totalCountArray[CONTENTS_TYPE_DOWNLOAD] = confirmDeliveryList.getData().getAlbum_info().length;
                        }

                        @Override
                        public void confirmDeliveredMusicTrackOnException(Exception ex) {
                            // Clears the shared flag and shows the error; the download list keeps
                            // whatever it showed before.
                            isRequesting = false;
                            showError(ex);
                        }

                        @Override
                        public void confirmDeliveredMusicTrackOnMentenance(BaseResponseBean errorResponseBean) {
                            isRequesting = false;
                            showMaintain(errorResponseBean);
                        }
                    });
                    task.execute(requestBean);
                }
            }
        });
        albumGenreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the genre picker with the current selection; its result comes back to
                // onActivityResult under REQUEST_CODE_SELECT_GENRE.
                Intent intent = new Intent(getApplicationContext(), MusicSelectGenreActivity.class);
                intent.putParcelableArrayListExtra("PARAM_MUSIC_GENRE_IDS", genreList);
                startActivityForResult(intent, REQUEST_CODE_SELECT_GENRE);
            }
        });

        // One listener serves all four lists; onItemClick tells them apart by the id of the tapped
        // row's root view.
        albumListView.setOnItemClickListener(this);
        myPlaylistListView.setOnItemClickListener(this);
        favoritePlaylistListView.setOnItemClickListener(this);
        downloadListView.setOnItemClickListener(this);

        myPlaylistTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the sub-tab that is already selected does nothing.
                if (v.isSelected()) {
                    return;
                }
                sendAnalytics("音楽/プレイリスト/マイプレイリスト");

                myPlaylistTextView.setSelected(true);
                favoritePlaylistTextView.setSelected(false);
                myPlaylistListView.setVisibility(View.VISIBLE);
                favoritePlaylistListView.setVisibility(View.GONE);
                // Loads only while the list has no adapter, starting at the stored offset. Once an
                // adapter exists, no request is made and the no-data layout simply follows its row
                // count: shown for 0 rows, hidden otherwise.
                if (myPlaylistListView.getAdapter()==null) {
                    if (SubscriptionUtil.isMember(mbtc)) {
                        getMusicMyPlaylistList(startNoArray[CONTENTS_TYPE_MY_PLAYLIST], RECEIVE_DATA_NUM, true);
                    } else {
                        playlistNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else if (myPlaylistListView.getAdapter().getCount()==0){
                    playlistNoDataLayout.setVisibility(View.VISIBLE);
                } else {
                    playlistNoDataLayout.setVisibility(View.GONE);
                }
            }
        });
        favoritePlaylistTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the own-playlist sub-tab, applied to the favorite list, its
                // adapter and its stored offset.
                if (v.isSelected()) {
                    return;
                }
                sendAnalytics("音楽/プレイリスト/お気に入り");

                myPlaylistTextView.setSelected(false);
                favoritePlaylistTextView.setSelected(true);
                myPlaylistListView.setVisibility(View.GONE);
                favoritePlaylistListView.setVisibility(View.VISIBLE);

                if (favoritePlaylistListView.getAdapter()==null) {
                    if (SubscriptionUtil.isMember(mbtc)) {
                        getMusicFavoritePlaylistList(startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST], RECEIVE_DATA_NUM, true);
                    } else {
                        playlistNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else if (favoritePlaylistListView.getAdapter().getCount()==0) {
                    playlistNoDataLayout.setVisibility(View.VISIBLE);
                } else {
                    playlistNoDataLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    private void afterCreate() {
        // Sets the first screen state: an empty genre filter, zeroed offsets and totals, and the
        // album tab and own-playlist sub-tab selected. This must run before any loader, because
        // every loader indexes startNoArray.
        genreList = new ArrayList<ParcelableMusicGenreDataBean>();
        startNoArray = new int[MUSIC_TOP_LIST_NUM];
        totalCountArray = new int[MUSIC_TOP_LIST_NUM];
        albumTextView.setSelected(true);
        playlistTextView.setSelected(false);
        downloadTextView.setSelected(false);
        myPlaylistTextView.setSelected(true);
        favoritePlaylistTextView.setSelected(false);

        // Gets the in-app billing module and starts it with this activity. onDestroy ends it, and
        // navigateToSubscriptionFlowActivity runs its subscription flow.
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        inappbillingModule.onCreate(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing module's work for this activity, matching the onCreate call in
        // afterCreate.
        if (inappbillingModule != null) {
            inappbillingModule.onDestroy(this);
        }
    }

    @Override
    public void showPopupMenuFromMyPlaylist(View v) {
        // Row popups requested by the adapters. Each one opens the menu resource for its list, and
        // the chosen item is handled in onMenuItemClick.
        createPopupMenu(this, R.menu.menu_music_my_playlist, v);
    }
    @Override
    public void showPopupMenu(View v,int position) {
        createPopupMenu(this, R.menu.menu_music_my_playlist, v);
    }
    @Override
    public void showPopupMenuFromFavoritePlaylist(final View v) {
        createPopupMenu(this, R.menu.menu_music_favorite_playlist, v);
    }
    @Override
    public void showPopupMenuFromDownloadList(final View v) {
        createPopupMenu(this, R.menu.menu_music_download, v);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each action reads the chosen row in a different way: the remove-favorite and delete
        // actions use selectedItemPosition, which this class reads but never sets; the edit action
        // uses the adapter's getPlaylistId; the download actions use the download adapter's
        // getSelectedItem. Every branch returns false.
        switch (menuItem.getItemId()) {

            case R.id.music_menu_remove_favorite_playlist: {// remove from favorite.
                // Only sends the removal request; the row leaves the list in
                // removePlaylistFromFavoriteOnResponse once the server answers.
                removePlaylistFromFavorite(((MusicFavoritePlaylistListResponseBean.Music_playlist_info) favoritePlaylistListView.getItemAtPosition(selectedItemPosition)).getPlaylist_id());
            }
            break;

            case R.id.music_menu_edit_my_playlist: {

                // After editing, an OK result reloads the own-playlist list from offset 0 in
                // onActivityResult.
                Intent intent = MusicCreatePlaylistActivity.createIntent(getApplicationContext(), ((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).getPlaylistId());
                startActivityForResult(intent, REQUEST_CODE_EDIT_PLAYLIST);

            }
            break;

            case R.id.music_menu_delete_my_playlist: {
                String okButtonString = ResourceHelper.getString(getApplicationContext(), R.string.music_confirm_delete_playlist_yes);
                String confirmString = ResourceHelper.getString(getApplicationContext(), R.string.music_confirm_delete_playlist_title);
                String messageString = ResourceHelper.getString(getApplicationContext(), R.string.music_confirm_delete_playlist_message);
                // The delete request is sent only from the positive button; the negative button
                // just closes the dialog.
                showConfirmDialog(okButtonString, confirmString, messageString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int pos2) {
                        deleteMyPlaylist(((MusicMyPlaylistListResponseBean.Music_playlist_info) myPlaylistListView.getItemAtPosition(selectedItemPosition)).getPlaylist_id());
                    }
                });
            }
            break;
            case R.id.music_menu_contents_list_add_playlist: {
                // Adding a downloaded track to a playlist needs membership. The album and track
                // contents ids of the selected download row are passed on; non-members go to the
                // subscription flow instead.
                if (SubscriptionUtil.isMember(mbtc)) {
                    Intent intent = new Intent(getApplicationContext(), MusicSelectPlaylistActivity.class);
                    intent.putExtra("PARAM_ALBUM_CONTENTS_ID", ((MusicTopDownloadListAdapter) downloadListView.getAdapter()).getSelectedItem().getContents_id());
                    intent.putExtra("PARAM_TRACK_CONTENTS_ID", ((MusicTopDownloadListAdapter) downloadListView.getAdapter()).getSelectedItem().getTrack_info().getContents_id());
                    startActivity(intent);
                } else {
                    navigateToSubscriptionFlowActivity();
                }
            }
            break;
            case R.id.music_menu_contents_list_delete_from_device: {
                ConfirmDeliveryMusicTrackResponseBean.Music_album_info item = ((MusicTopDownloadListAdapter) downloadListView.getAdapter()).getSelectedItem();
                // The row is removed from the list only when the local delete reports success; on
                // false the list stays unchanged.
                if (fileManager.deleteLocalTrack(item.getContents_id(), item.getTrack_info().getContents_id())) {
                    ((MusicTopDownloadListAdapter) downloadListView.getAdapter()).deleteSelectedItem();
                    ((MusicTopDownloadListAdapter) downloadListView.getAdapter()).notifyDataSetChanged();
                }
            }
            break;

            default:
                return false;
        }
        return false;

    }

    private void showConfirmDialog(String okButtonString, String confilmString, String messageString, DialogInterface.OnClickListener onClickListener) {
        // Builds a two-button dialog. The caller supplies the positive label and listener; the
        // negative button uses R.string.music_confirm_no with no listener, so it only closes the
        // dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(confilmString)
                .setMessage(messageString)
                .setPositiveButton(okButtonString, onClickListener)
                .setNegativeButton(R.string.music_confirm_no, null)
                .create();
        alertDialog.show();
    }

    private void getCurrentMemberStatus() {
        // Asks for the subscription status. A response sets mbtc and then loads the first album
        // page with a progress dialog; an exception or maintenance answer only shows the error,
        // and no album page is requested.
        RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean) {
                // Reset first, so that a null response or null data leaves 0 rather than an
                // earlier value.
                mbtc = 0;
                if (subscriptionStatusInAppResponseBean != null && subscriptionStatusInAppResponseBean.getData() != null) {
                    if (subscriptionStatusInAppResponseBean.getData().getMbtc() != null) {
                        mbtc = subscriptionStatusInAppResponseBean.getData().getMbtc();
                    } else {
                        mbtc = 0;
                    }
                }
                // At start the album list is requested only here, so its first page always waits
                // for the status answer and for mbtc.
                getMusicAlbumList(genreList, 0, RECEIVE_DATA_NUM, true);
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                Timber.e(e, "subscriptionStatusInAppOnException");
                showError(e);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean errorResponseBean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                showMaintain(errorResponseBean);
            }
        }, null);
    }

    @Override
    public void musicAlbumListOnResponse(MusicAlbumListResponseBean musicAlbumListResponseBean) {

        // A response without data, total_count or the album array leaves the list and counters as
        // they are, but the flag and the dialog below are still cleared.
        if (musicAlbumListResponseBean != null && musicAlbumListResponseBean.getData() != null && musicAlbumListResponseBean.getData().getTotal_count() != null && musicAlbumListResponseBean.getData().getMusic_album_list_info() != null) {

            MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
            // No adapter means a first page: either the first load or a reload from offset 0,
            // which set the adapter to null in getMusicAlbumList. A new scroll listener is
            // attached together with the new adapter.
            if (adapter == null) {
                MusicTopAlbumAdapter bookTopAdapter = new MusicTopAlbumAdapter(getApplicationContext(), musicAlbumListResponseBean.getData().getMusic_album_list_info(), ((TenantApplication) getApplication()).getRequestQueue());
                albumListView.setAdapter(bookTopAdapter);

                albumListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // The parameters are the first visible row, the visible row count and the total row
                        // count. Example: 10 of 25 loaded, rows 4 to 9 visible: 4 + 6 >= 10 and 10
                        // != 25, so start_no 10 is requested.
                        if (isRequesting == false && totalItemCount != totalCountArray[CONTENTS_TYPE_ALBUM] && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                            getMusicAlbumList(genreList, startNoArray[CONTENTS_TYPE_ALBUM], RECEIVE_DATA_NUM, false);
                        }
                    }
                });
            } else {
                // Later pages are appended to the rows already shown.
                adapter.addData(musicAlbumListResponseBean.getData().getMusic_album_list_info());
                adapter.notifyDataSetChanged();
            }
            // The offset grows by the rows received, and the total follows the latest server
            // value. Two pages of 10 with total_count 25 give start_no 20 and total 25; the third
            // page brings 5 more, and at 25 rows scrolling stops.
            startNoArray[CONTENTS_TYPE_ALBUM] += musicAlbumListResponseBean.getData().getMusic_album_list_info().length;
            totalCountArray[CONTENTS_TYPE_ALBUM] = musicAlbumListResponseBean.getData().getTotal_count();

        }
        // Cleared whatever the response held, so scrolling may ask again.
        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void musicAlbumListOnException(Exception e) {
        // Hides the dialog even when none was shown, since scroll pages pass false for it. The
        // flag is cleared and the offset is unchanged, so scrolling to the end asks for the same
        // page again.
        hideProgressDialog();
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicAlbumListOnMentenance(BaseResponseBean errorResponseBean) {
        hideProgressDialog();

        isRequesting = false;
        showMaintain(errorResponseBean);
    }

    @Override
    public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean musicMyPlaylistListResponseBean) {
        // Works like the album response, but without the total_count null check. Example with
        // total_count 23 in pages of 10: the offset goes 10, 20, 23, and at 23 rows totalItemCount
        // equals the total, so scrolling stops asking.
        if (musicMyPlaylistListResponseBean != null && musicMyPlaylistListResponseBean.getData() != null && musicMyPlaylistListResponseBean.getData().getPlaylist_info() != null) {

            MusicTopMyPlaylistAdapter adapter = (MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter();
            if (adapter == null) {
                MusicTopMyPlaylistAdapter musicTopAdapter = new MusicTopMyPlaylistAdapter(getApplicationContext(), musicMyPlaylistListResponseBean.getData().getPlaylist_info(), true, this, ((TenantApplication) getApplication()).getRequestQueue());
                myPlaylistListView.setAdapter(musicTopAdapter);

                myPlaylistListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Requests the next page when nothing is pending, the list is not yet
                        // complete and the last visible row has reached the end of the loaded
                        // rows.
                        if (isRequesting == false && totalItemCount != totalCountArray[CONTENTS_TYPE_MY_PLAYLIST] && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                            getMusicMyPlaylistList(startNoArray[CONTENTS_TYPE_MY_PLAYLIST], RECEIVE_DATA_NUM, false);
                        }
                    }
                });
                // Only a first page sets the no-data layout: 0 rows shows it and any rows hide it.
                // Appended pages leave it as it is.
                final int size = musicMyPlaylistListResponseBean.getData().getPlaylist_info().length;
                if (musicMyPlaylistListResponseBean.getData().getPlaylist_info().length == 0) {
                    playlistNoDataLayout.setVisibility(View.VISIBLE);
                } else if (size > 0) {
                    playlistNoDataLayout.setVisibility(View.GONE);
                }
            } else {
                adapter.addData(musicMyPlaylistListResponseBean.getData().getPlaylist_info());
                adapter.notifyDataSetChanged();
            }

            startNoArray[CONTENTS_TYPE_MY_PLAYLIST] += musicMyPlaylistListResponseBean.getData().getPlaylist_info().length;
            totalCountArray[CONTENTS_TYPE_MY_PLAYLIST] = musicMyPlaylistListResponseBean.getData().getTotal_count();
        }
        // Cleared in every outcome, so the next scroll or tab action can send a request.
        isRequesting = false;
        hideProgressDialog();

    }

    @Override
    public void musicMyPlaylistListOnException(Exception e) {
        // Same handling as the album failure: the dialog is hidden, the flag is cleared, the
        // offset is kept and the error is shown.
        hideProgressDialog();
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicMyPlaylistListOnMentenance(BaseResponseBean errorResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        showMaintain(errorResponseBean);
    }

    public void getMusicAlbumList(ArrayList<ParcelableMusicGenreDataBean> genreList, int startNo, int receiveDataNum, boolean isShowProgressDialod) {
        // Starting at 0 drops the adapter and resets the offset, so the response builds a fresh
        // adapter with its own scroll listener. The filter is sent as genre ids; an empty
        // genreList sends an empty array.
        if (startNo == 0) {
            albumListView.setAdapter(null);
            startNoArray[CONTENTS_TYPE_ALBUM] = 0;
        }

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < genreList.size(); i++) {
            list.add(genreList.get(i).getGenre_id());
        }

        MusicAlbumListRequestBean musicAlbumListRequestBean = new MusicAlbumListRequestBean();
        musicAlbumListRequestBean.setGenre_id(list.toArray(new String[0]));
        musicAlbumListRequestBean.setStart_no(startNo);
        musicAlbumListRequestBean.setCount(receiveDataNum);

        MusicAlbumListTask task = new MusicAlbumListTask();
        task.setListener(this);
        task.execute(musicAlbumListRequestBean);
        // Set right after execute; the matching callback clears it.
        isRequesting = true;
        if (isShowProgressDialod) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    public void getMusicMyPlaylistList(int startNo, int count, boolean isShowProgressDialod) {
        // Same reset as the album loader: offset 0 drops the adapter so the response rebuilds the
        // list from its first page.
        if (startNo == 0) {
            myPlaylistListView.setAdapter(null);
            startNoArray[CONTENTS_TYPE_MY_PLAYLIST] = 0;
        }
        MusicMyPlaylistListRequestBean musicMyPlaylistListRequestBean = new MusicMyPlaylistListRequestBean();
        musicMyPlaylistListRequestBean.setCount(count);
        musicMyPlaylistListRequestBean.setStart_no(startNo);

        MusicMyPlaylistListTask task = new MusicMyPlaylistListTask();
        task.setListener(this);
        task.execute(musicMyPlaylistListRequestBean);
        isRequesting = true;
        if (isShowProgressDialod) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    public void getMusicFavoritePlaylistList(int startNo, int count, boolean isShowProgressDialod) {
        // Same reset rule as the other loaders, for the favorite list.
        if (startNo == 0) {
            favoritePlaylistListView.setAdapter(null);
            startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] = 0;
        }
        MusicFavoritePlaylistListRequestBean musicFavoritePlaylistListRequestBean = new MusicFavoritePlaylistListRequestBean();
        musicFavoritePlaylistListRequestBean.setStart_no(startNo);
        musicFavoritePlaylistListRequestBean.setCount(count);

        MusicFavoritePlaylistListTask task = new MusicFavoritePlaylistListTask();
        task.setListener(this);
        task.execute(musicFavoritePlaylistListRequestBean);
        isRequesting = true;
        if (isShowProgressDialod) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * Sends the delete request with a progress dialog and blocks paging through the flag; the row
     * is removed in deleteMyPlaylistOnResponse.
     */
    public void deleteMyPlaylist(int playlistId) {
        DeleteMyPlaylistRequestBean requestBean = new DeleteMyPlaylistRequestBean();
        requestBean.setPlaylist_id(playlistId);

        DeleteMyPlaylistTask task = new DeleteMyPlaylistTask();
        task.setListener(this);
        task.execute(requestBean);
        isRequesting = true;
        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
    }

    /**
     * Sends the request to remove from favorites with a progress dialog; the row is removed in
     * removePlaylistFromFavoriteOnResponse.
     */
    public void removePlaylistFromFavorite(int playlistId) {
        RemovePlaylistFromFavoriteRequestBean requestBean = new RemovePlaylistFromFavoriteRequestBean();
        requestBean.setPlaylist_id(playlistId);

        RemovePlaylistFromFavoriteTask task = new RemovePlaylistFromFavoriteTask();
        task.setListener(this);
        task.execute(requestBean);
        isRequesting = true;
        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
    }

    @Override
    public void musicFavoritePlaylistListOnResponse(MusicFavoritePlaylistListResponseBean musicFavoritePlaylistListResponseBean) {

        // Same first-page and append logic as the own-playlist response, applied to the favorite
        // list.
        if (musicFavoritePlaylistListResponseBean != null && musicFavoritePlaylistListResponseBean.getData() != null && musicFavoritePlaylistListResponseBean.getData().getPlaylist_info() != null) {

            MusicTopFavoritePlaylistAdapter adapter = (MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter();
            if (adapter == null) {
                MusicTopFavoritePlaylistAdapter musicTopFavoritePlaylistAdapter = new MusicTopFavoritePlaylistAdapter(getApplicationContext(), musicFavoritePlaylistListResponseBean.getData().getPlaylist_info(), this, ((TenantApplication) getApplication()).getRequestQueue());
                favoritePlaylistListView.setAdapter(musicTopFavoritePlaylistAdapter);

                favoritePlaylistListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Besides the checks the other lists make, this also stops paging once the
                        // stored offset equals the total.
                        if (isRequesting == false && totalItemCount != totalCountArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] && startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] != totalCountArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                            getMusicFavoritePlaylistList(startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST], RECEIVE_DATA_NUM, false);
                        }
                    }
                });
                // Only a first page sets the no-data layout: shown for 0 rows, hidden otherwise.
                final int size = musicFavoritePlaylistListResponseBean.getData().getPlaylist_info().length;
                if (musicFavoritePlaylistListResponseBean.getData().getPlaylist_info().length == 0) {
                    playlistNoDataLayout.setVisibility(View.VISIBLE);
                } else if (size > 0) {
                    playlistNoDataLayout.setVisibility(View.GONE);
                }
            } else {
                adapter.addData(musicFavoritePlaylistListResponseBean.getData().getPlaylist_info());
                adapter.notifyDataSetChanged();
            }

            // Offset and total are kept as in the other paged lists, for the favorite slot.
            startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] += musicFavoritePlaylistListResponseBean.getData().getPlaylist_info().length;
            totalCountArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] = musicFavoritePlaylistListResponseBean.getData().getTotal_count();

        }
        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void musicFavoritePlaylistListOnException(Exception e) {
        // The dialog is hidden, the flag is cleared and the offset is kept, so a later scroll can
        // try the page again.
        hideProgressDialog();
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicFavoritePlaylistListOnMentenance(BaseResponseBean errorResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        showMaintain(errorResponseBean);
    }

    @Override
    public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean deleteMyPlaylistResponseBean) {

        // The response body is read here only under this null guard; the row removal below runs
        // whatever the response holds.
        if (deleteMyPlaylistResponseBean != null && deleteMyPlaylistResponseBean.getData() != null) {
            deleteMyPlaylistResponseBean.getData().getPlaylist_id();
        }

        ((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).removeSelectedItem();
        ((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).notifyDataSetChanged();
        // Both counters drop by one so the next page lines up with the server after the deletion.
        // Example: with 10 of 23 loaded, one deletion gives offset 9 and total 22, so the next
        // page asks for start_no 9.
        startNoArray[CONTENTS_TYPE_MY_PLAYLIST]--;
        totalCountArray[CONTENTS_TYPE_MY_PLAYLIST]--;

        // Shows the no-data layout once the adapter's own row count reaches 0.
        if (((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).getCountInner() == 0) {
            playlistNoDataLayout.setVisibility(View.VISIBLE);
        }

        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void deleteMyPlaylistOnException(Exception ex) {
        // The flag is cleared and the error shown; the list and counters keep their earlier
        // values.
        isRequesting = false;
        showError(ex);
        hideProgressDialog();
    }

    @Override
    public void deleteMyPlaylistOnMentenance(BaseResponseBean errorResponseBean) {
        isRequesting = false;
        showMaintain(errorResponseBean);
        hideProgressDialog();
    }

    @Override
    public void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean removePlaylistFromFavoriteResponseBean) {

        if (removePlaylistFromFavoriteResponseBean != null && removePlaylistFromFavoriteResponseBean.getData() != null) {
            removePlaylistFromFavoriteResponseBean.getData().getPlaylist_id();
        }

        ((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).removeSelectedData();
        ((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).notifyDataSetChanged();
        // Hides the dialog after the selected row is removed, then shows the no-data layout if the
        // favorite list is now empty. The offset and total are not adjusted here.
        hideProgressDialog();
        if (((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).getCountInner() == 0) {
            playlistNoDataLayout.setVisibility(View.VISIBLE);
        }
        isRequesting = false;
    }

    @Override
    public void removePlaylistFromFavoriteOnException(Exception ex) {
        // The flag is cleared and the error shown; the favorite list keeps its rows.
        hideProgressDialog();
        isRequesting = false;
        showError(ex);
    }

    @Override
    public void removePlaylistFromFavoriteOnMentenance(BaseResponseBean errorResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        showMaintain(errorResponseBean);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The intent is built up front for the three branches that open the track list; the
        // download branch plays the track instead. The id of the tapped row's root layout picks
        // the branch, and an id matching no case does nothing.
        Intent intent = new Intent(getApplicationContext(), MusicTrackListActivity.class);
        switch (view.getId()) {
            case R.id.music_album_list_root_layout:
                MusicAlbumListResponseBean.Music_album_list_info bookContentsBean = (MusicAlbumListResponseBean.Music_album_list_info) adapterView.getAdapter().getItem(position);
                int contentsId = bookContentsBean.getContents_id();

                // REQUEST_TYPE_ALBUM marks an album. PARAM_TRACK_CONTENTS_ID carries the album
                // contents id here and a playlist id in the playlist branches, which use
                // REQUEST_TYPE_PLAYLIST.
                intent.putExtra("REQUEST_TYPE", MusicTrackListActivity.REQUEST_TYPE_ALBUM);
                // The album branch sends the album contents id under this key with the album
                // request type; the playlist branches send a playlist id under the same key with
                // the playlist request type.
                intent.putExtra("PARAM_TRACK_CONTENTS_ID", contentsId);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;

            case R.id.music_downloaded_list_root_layout:
                ConfirmDeliveryMusicTrackResponseBean.Music_album_info downloadedItem = (ConfirmDeliveryMusicTrackResponseBean.Music_album_info) adapterView.getAdapter().getItem(position);

                ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean = new ParcelableSFSMusicMetaDataBean(downloadedItem);
                List<ParcelableSFSMusicMetaDataBean> list = new ArrayList<>();
                list.add(parcelableSFSMusicMetaDataBean);
                // Playing a downloaded track needs membership. A one-item list goes to the
                // inherited musicBinderService, a RemoteException is only printed, and non-members
                // go to the subscription flow.
                if (SubscriptionUtil.isMember(mbtc)) {
                    try {
                        musicBinderService.sendTrackListDataAndRequestPlay(list, 0, -1);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    navigateToSubscriptionFlowActivity();
                }
                break;

            case R.id.music_favorite_playlist_root_layout:
                // Favorite playlist.
                int playlistId = (((MusicFavoritePlaylistListResponseBean.Music_playlist_info) adapterView.getAdapter().getItem(position)).getPlaylist_id());

                intent.putExtra("REQUEST_TYPE", MusicTrackListActivity.REQUEST_TYPE_PLAYLIST);
                intent.putExtra("PARAM_TRACK_CONTENTS_ID", playlistId);
                // An OK result from the track list reloads the favorite list from offset 0.
                startActivityForResult(intent, REQUEST_CODE_FAVORITE_PLAYLIST);
                break;

            case R.id.music_my_playlist_root_layout:
                // MyPlaylist.
                playlistId = (((MusicMyPlaylistListResponseBean.Music_playlist_info) adapterView.getAdapter().getItem(position)).getPlaylist_id());

                intent.putExtra("REQUEST_TYPE", MusicTrackListActivity.REQUEST_TYPE_PLAYLIST);
                intent.putExtra("PARAM_TRACK_CONTENTS_ID", playlistId);
                // An OK result from the track list reloads the own-playlist list from offset 0.
                startActivityForResult(intent, REQUEST_CODE_MY_PLAYLIST);
                break;

        }
    }

    private void navigateToSubscriptionFlowActivity() {
        // Runs the billing module's subscription flow. Its listener shows a progress dialog while
        // the subscription is checked, hides it when the check ends, finishes the activity passed
        // to onPurchaseSucceeded when one is given, and shows maintenance and error messages on
        // this screen.
        inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null)
                    activity.finish();
            }

            @Override
            public void onMaintenance(String errorMessage) {
                showMaintain(errorMessage);
            }

            @Override
            public void onException(Exception e) {
                showError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than OK, a cancel included, leaves every list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_GENRE:
                // The picker's chosen genres replace genreList completely, and their names feed
                // both the label and the analytics value.
                Parcelable[] selectedGenres = data.getParcelableArrayExtra("PARAM_MUSIC_GENRE_INFOS");
                int allGenres = selectedGenres.length;
                int genreCount = selectedGenres.length;
                String[] candidateArray = new String[genreCount];
                genreList.clear();

                for (int i = 0; i < selectedGenres.length; i++) {
                    ParcelableMusicGenreDataBean item = (ParcelableMusicGenreDataBean) selectedGenres[i];
                    candidateArray[i] = item.getGenre_nm();
                    genreList.add(item);
                }
                // Label rule: no genre gives the default text, more than one gives the
                // multi-selection text, and exactly one gives that genre's name.
                if (selectedGenres.length == 0) {
                    selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_default));
                } else if (genreCount > 1) {
                    selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_multi_selected));
                } else {
                    selectGenreTextView.setText(candidateArray[0]);
                }

                // Clears the shown rows and both album counters before reloading page one with the
                // new filter; an adapter may not exist yet if the first page has not arrived.
                MusicTopAlbumAdapter albumAdapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
                // The album list may not have loaded yet
                if (albumAdapter != null) {
                    albumAdapter.clearData();
                }
                startNoArray[CONTENTS_TYPE_ALBUM] = 0;
                totalCountArray[CONTENTS_TYPE_ALBUM] = 0;

                getMusicAlbumList(genreList, startNoArray[CONTENTS_TYPE_ALBUM], RECEIVE_DATA_NUM, true);

                // Guarded because with no genres the builder is empty and length() - 1 would be
                // -1. Names A and B build "A,B," and the substring drops the last comma, sending
                // "A,B".
                if (genreCount != 0) {

                    StringBuilder analyticsValueBuilder = new StringBuilder();
                    for (int j = 0; j < genreCount; j++) {
                        analyticsValueBuilder.append(candidateArray[j]);
                        analyticsValueBuilder.append(",");
                    }

                    sendAnalytics("音楽/アルバム/絞込み/" + analyticsValueBuilder.substring(0, analyticsValueBuilder.length() - 1));
                }
                break;
            case REQUEST_CODE_ALBUM:
                // Returning from a track list or from the playlist editor with OK reloads the
                // matching list from offset 0, which rebuilds its adapter.
                getMusicAlbumList(genreList, 0, RECEIVE_DATA_NUM, true);
                break;
            case REQUEST_CODE_MY_PLAYLIST:
                getMusicMyPlaylistList(0, RECEIVE_DATA_NUM, true);
                break;
            case REQUEST_CODE_FAVORITE_PLAYLIST:
                getMusicFavoritePlaylistList(0, RECEIVE_DATA_NUM, true);
                break;
            case REQUEST_CODE_EDIT_PLAYLIST:
                getMusicMyPlaylistList(0, RECEIVE_DATA_NUM, true);
                break;
        }

    }

    /**
     * This screen does nothing on playback events; these service hooks and viewList below have
     * empty bodies.
     */
    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPlayServiceConnected(ComponentName componentName, IBinder iBinder, IMusicBinderService iMusicBinderService) {

    }


    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService iMusicBinderService) {

    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void viewList(String track) {

    }
}
