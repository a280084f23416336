/*
 * Shows the device's images from MediaStore in a grid, newest first, and lets the user pick up to
 * postPhotoNum of them. It returns their MediaStore _ID values as a long[] extra under
 * INTENT_PARAM_SELECTED_LIST. Loading waits for the grid's first layout, because the adapter needs
 * the measured width, and on Android 6 and later it also waits for the read-images permission.
 * Taps record grid positions in selectedList, and registPhotoSelected maps those positions through
 * uris when the user confirms.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.PostPhotoChoicePhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoChoicePhotoActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The result extra holds image _ID values in the order they were tapped.
     */
    public static final String INTENT_PARAM_SELECTED_LIST = "selected_list";

    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private final int REQUEST_PERMISSION = 10;

    private GridView photoGridView;
    private PostPhotoChoicePhotoGridAdapter adapter;
    private int gridViewWidth;

    /**
     * Grid positions in tap order; that order is carried into the result array.
     */
    private List<Integer> selectedList;
    private ArrayList<Long> selectedUriList;

    /**
     * Maximum selection size, read from an integer resource.
     */
    private int postPhotoNum;

    /**
     * Image ids indexed by grid position; registPhotoSelected relies on this alignment.
     */
    private List<Long> uris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception here, including one thrown by isLoadedWithException, is logged, the steps
        // after it are skipped, and the screen closes.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_fanfeed_post_photo_choice_photo);

            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.PicsPackage);

            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_postphoto_choice_photo), -1);

            selectedList = new ArrayList<Integer>();
            postPhotoNum = getResources().getInteger(R.integer.fanfeed_post_photo_num);

            createViews();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The button is a custom action view, and clicks on such a view are not routed to
        // onOptionsItemSelected, so it gets its own click listener.
        MenuItem menuItem = menu.add(0, R.id.fanfeed_menu_btn_activity,
                0, "");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setActionView(R.layout.view_module_fanfeed_menu_button_update);
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registPhotoSelected();

            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void createViews() {

        adapter = new PostPhotoChoicePhotoGridAdapter(this);
        photoGridView = (GridView) findViewById(R.id.photo_grid_view);
        photoGridView.setAdapter(adapter);
        photoGridView.setOnItemClickListener(this);
        // Before layout the grid's width is 0. This listener waits for the first measured layout,
        // passes the width to the adapter, loads the images, and then unregisters itself so
        // loading happens once.
        photoGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            gridViewWidth = photoGridView.getWidth();
                            adapter.setGridViewWidth(gridViewWidth);

                            getData();

                            // removeOnGlobalLayoutListener exists from Jelly Bean; older releases
                            // only have the deprecated removeGlobalOnLayoutListener.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                photoGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                photoGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getData() {

        // Runtime permissions exist only from Android 6; older versions were granted access at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            getDataMain();
        }
    }

    public void checkPermission() {
        int permissionResult = PackageManager.PERMISSION_DENIED;
        // From Android 13, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionResult = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);

        } else {
            permissionResult = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            getDataMain();
        } else {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        String[] permissions = new String[]{permission};
        // Both branches request the permission; only when no rationale is due, as on the first ask
        // or after "don't ask again", is an explanatory toast shown first.
        if (shouldShowRequestPermissionRationale(permission)) {
            requestPermissions(permissions, REQUEST_PERMISSION);
        }else {
            Toast.makeText(this, getResources().getString(R.string.picspackage_runtime_permission_message), Toast.LENGTH_SHORT).show();
            requestPermissions(permissions, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case REQUEST_PERMISSION: {
                // An interrupted request delivers no results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDataMain();
                } else {
                    // A denied permission closes the screen, because the grid cannot be filled.
                    Toast.makeText(this, getResources().getString(R.string.picspackage_runtime_permission_message), Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            }
        }
    }

    private void getDataMain() {

        uris = new ArrayList<Long>();

        ContentResolver contentResolver = getContentResolver();
        // Sorted by DATE_ADDED descending, so position 0 is the newest image; only the _ID column
        // is read.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        if (cursor.moveToFirst()) {
            do {
                int fieldIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                long id = cursor.getLong(fieldIndex);
                uris.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();
        adapter.setData(uris);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Tapping a selected cell deselects it. remove is given an Integer so it removes by value;
        // remove(int) would remove by index. With postPhotoNum 4 and four cells selected, a tap on
        // an unselected cell is ignored.
        if (selectedList.contains(position)) {
            selectedList.remove(Integer.valueOf(position));
            ((ImageView) view.findViewById(R.id.checkbox)).setVisibility(View.GONE);
        } else if (selectedList.size() >= postPhotoNum) {
            // GridViewの選択枚数はpostPhotoNum枚まで
            return;
        } else {
            selectedList.add(Integer.valueOf(position));
            ((ImageView) view.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
        }

        // The adapter gets the same list so recycled cells draw the right checkmarks while
        // scrolling.
        adapter.setSelectedList(selectedList);

    }

    /**
     * Maps positions to ids and copies them into a primitive array for the intent extra;
     * selectedList [5, 2] yields uris[5] then uris[2]. An empty selection returns an empty array
     * with RESULT_OK.
     */
    private void registPhotoSelected() {

        selectedUriList = new ArrayList<Long>();
        for (int i = 0; i < selectedList.size(); i++) {
            selectedUriList.add(uris.get(selectedList.get(i)));
        }

        Intent intent = new Intent();
        long[] selectedUriLongArray = new long[selectedUriList.size()];
        for (int i = 0; i < selectedUriList.size(); i++) {
            selectedUriLongArray[i] = selectedUriList.get(i);
        }
        intent.putExtra(INTENT_PARAM_SELECTED_LIST, selectedUriLongArray);

        setResult(RESULT_OK, intent);
        finish();
    }

}
