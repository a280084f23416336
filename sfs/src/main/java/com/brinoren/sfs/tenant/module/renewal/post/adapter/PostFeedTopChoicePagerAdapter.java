/*
 * Supplies the pages of a choice screen: a device media picker and a collection picker, or only
 * the collection picker when the integer resource ADD_DEVICE_COLLECTION_NO_USE is 1. getCount,
 * getItem and getPageTitle each read that resource from the stored context on every call, so they
 * agree on page count and order. Each page fragment gets the membership number and ImageLoader
 * passed to the constructor.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.PostFeedCollectionChoiceFragment;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.PostFeedDeviceChoiceFragment;

public class PostFeedTopChoicePagerAdapter extends FragmentPagerAdapter {

    private int currentMembershipNumber;
    private ImageLoader imageLoader = null;
    private Context mContext = null;

    public PostFeedTopChoicePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * This constructor stores the context whose resources getItem, getCount and getPageTitle read.
     */
    public PostFeedTopChoicePagerAdapter(FragmentManager fm,int currentMembershipNumber,ImageLoader imageLoader,Context context) {
        super(fm);
        this.currentMembershipNumber = currentMembershipNumber;
        this.imageLoader = imageLoader;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        print("getItem position ::" + position);
        BaseV4Fragment frg = null;
        // Single-page mode builds only the collection picker at position 0; other positions yield
        // null, which is not requested while getCount reports 1.
        if(mContext.getResources().getInteger(R.integer.ADD_DEVICE_COLLECTION_NO_USE) == 1){
            switch (position) {
                //マイコレのみ
                case 0:
                    frg = PostFeedCollectionChoiceFragment.createInstance(currentMembershipNumber,imageLoader);
                    break;
                default:
                    break;
            }
        }else{
            // In two-page mode, position 0 is the device picker and position 1, like any other,
            // the collection picker.
            switch (position) {
                //デバイス・マイコレ両方表示
                case 0:
                    frg = PostFeedDeviceChoiceFragment.createInstance(currentMembershipNumber,imageLoader);
                    break;
                default:
                    frg = PostFeedCollectionChoiceFragment.createInstance(currentMembershipNumber,imageLoader);
                    break;
            }
        }

        print("getItem frg ::" + frg);
        return frg;
    }

    @Override
    public int getCount() {
        if(mContext.getResources().getInteger(R.integer.ADD_DEVICE_COLLECTION_NO_USE) == 1){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same layout as getItem; in single-page mode any position but 0 falls
        // through to null.
        if(mContext.getResources().getInteger(R.integer.ADD_DEVICE_COLLECTION_NO_USE) == 1){
            switch (position) {
                case 0:
                    return mContext.getString(R.string.postfeed_add_collection_list_collection);
            }
        }else{
            switch (position) {
                case 0:
                    return mContext.getString(R.string.postfeed_add_collection_list_device);
                default:
                    return mContext.getString(R.string.postfeed_add_collection_list_collection);
            }
        }

        return null;
    }

    private void print(String msg) {}
}
