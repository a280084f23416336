/*
 * Shows one album's images as a grid and opens the player, either at the tapped image or from the
 * first one with a slideshow. The grid width is captured once, after the first layout, and the
 * album's file list is then built from the album id in the intent, ordered by slide number, and
 * given to the adapter. The adapter's canceled flag is set before the player starts and on
 * destroy. It is cleared, with a refresh, when the player returns.
 */
package com.brinoren.sfs.tenant.module.picspackage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.picspackage.adapter.PicsPackageLibraryGridAdapter;
import com.brinoren.sfs.tenant.module.picspackage.util.AlbumSortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicsPackageLibraryAlbumGridActivity extends ModuleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView albumGridView;
	private LinearLayout btnPlay;

	private int gridViewWidth;
	private PicsPackageLibraryGridAdapter albumGridAdapter;
	
	private int albumId;
	private FileManager fileManager;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        try {
			super.onCreate( savedInstanceState );
			setContentView( R.layout.activity_module_picspackage_library_album_grid );
			
			// Any exception from this check or the setup below is caught and logged at the end, so
			// onCreate does not fail, but steps after the failing one never run.
			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.PicsPackage);
			
            // ActionBarの初期化 ======================
            ActionBarHelper.setDefaultNoIndicator( this );
            ActionBarHelper.setTitle( this, this.getResources().getString( R.string.title_activity_picspackage_libraryalbumgrid ), -1 );
            
            // Falls back to 0 when the extra is missing.
            albumId = getIntent().getIntExtra("albumId", 0);
            fileManager =  new FileManager(this);
            
            createViews();
            
            // The grid's width is 0 until its first layout, so loading data waits for this
            // listener.
            albumGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressLint("NewApi")
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					try {
			            gridViewWidth = albumGridView.getWidth();
						setAlbumGridData(albumId);
		                // removeOnGlobalLayoutListener exists from Jelly Bean onward; older
		                // systems use the deprecated name. Removing the listener keeps the data
		                // from being rebuilt on every later layout pass.
		                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		                	albumGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		                }else{
		                	albumGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		                }
	            	} catch( Exception e ) {
	            		e.printStackTrace();
	            	}
				}
            });
        } catch( Exception e ) {
            e.printStackTrace();
            BLog.e( this.getClass().getName(), e );
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }
    
	private void createViews(){
		btnPlay = (LinearLayout)findViewById(R.id.picspackage_library_album_grid_float_play);
		btnPlay.setOnClickListener(this);

		// The adapter starts empty; data arrives only after layout.
		albumGridAdapter = new PicsPackageLibraryGridAdapter(this);
        albumGridView = (GridView)findViewById(R.id.photo_grid_view);
		albumGridView.setAdapter(albumGridAdapter);
		albumGridView.setOnItemClickListener(this);
	}

	private void setAlbumGridData(int albumID) {
        AlbumSortUtil sortUtil = new AlbumSortUtil();
		List<String> fileList = new ArrayList<String>();
        HashMap<String, Integer> SalideNoMap = new HashMap<String, Integer>();
		String contentsIdStr = fileManager.getContentsIdStr(albumID);
		// file type 2: images
		for( String file : fileManager.getFileList( 2, contentsIdStr ) ) {
			fileList.add(String.format("%s/%s", contentsIdStr, file));
            String contentsId = fileManager.getContentsId(file);
            // Files with no contents id get no slide-number entry in the map.
            if(contentsId != null && !contentsId.equals("")) {
                SalideNoMap.put(contentsId, fileManager.getSlideNo(2, Integer.valueOf(contentsIdStr), Integer.valueOf(file)));
            }
		}
        // fileList is used as-is afterwards, so any reordering has to happen in the list itself.
        sortUtil.sortForSlideNo(this, fileList, SalideNoMap);
		albumGridAdapter.setData(fileList.toArray(new String[fileList.size()]), gridViewWidth);
		albumGridAdapter.notifyDataSetChanged();
	}
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// The null check covers an onCreate that failed before createViews ran.
    	if( albumGridAdapter != null ){
    		albumGridAdapter.setCanceled(true);
    	}
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated, so the menu stays empty.
        return true;
    }

	@Override
	public void onClick(View v) {
		// The play button always starts at position 0 with the slideshow flag, under the
		// photo_play request code, which onActivityResult uses to restore the grid.
		if(v == btnPlay){
			albumGridAdapter.setCanceled(true);
			Intent intent = new Intent(this, PicsPackageLibraryPlayActivity.class);
			intent.putExtra("position", 0);
			intent.putExtra("data", albumGridAdapter.getData());
			intent.putExtra("startSlideShow", true);
			startActivityForResult(intent, getResources().getInteger(R.integer.photo_play));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks from this activity's grid start the player.
		if(parent == albumGridView){
			albumGridAdapter.setCanceled(true);
			Intent intent = new Intent(this, PicsPackageLibraryPlayActivity.class);
			intent.putExtra("position", position);
			intent.putExtra("data", albumGridAdapter.getData());
			startActivityForResult(intent, getResources().getInteger(R.integer.album_play));
		}
	}

    // /////////////////////////////////////////////////////////////////////////////////////// //
    // ACTIVITY
    // /////////////////////////////////////////////////////////////////////////////////////// //
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        try {
            super.onActivityResult( requestCode, resultCode, data );
            // Both request codes take the same path, and resultCode and data are ignored. The flag
            // set before launch is cleared so the grid can resume.
            if( requestCode == getResources().getInteger( R.integer.album_play) ) {
            	albumGridAdapter.setCanceled(false);
        		albumGridAdapter.notifyDataSetChanged();
            }
            if( requestCode == getResources().getInteger( R.integer.photo_play) ) {
            	albumGridAdapter.setCanceled(false);
        		albumGridAdapter.notifyDataSetChanged();
            }
        } catch( Exception e ) {
    		e.printStackTrace();
    	}
    }
}
