/*
 * Holds a list of icon strings for likes as a parcelable value and converts it into the Icons_Info
 * objects used by the feed detail response bean.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean.Icons_Info;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class IineIconsModel implements Parcelable {

    public abstract List<String> icons();

    public interface Builder {
        Builder icons(List<String> value);
        IineIconsModel build();
    }

    public static Builder builder() {
        return new AutoParcel_IineIconsModel.Builder();
    }

    /**
     * Returns null when icons() is null. Otherwise the array has the same length and order as the
     * list, with each string set as an icon, so an empty list yields an empty array.
     */
    public Icons_Info[] getIconsInfoArray() {

        Icons_Info[] iconsInfoArray = null;

        if (icons() != null) {
            iconsInfoArray = new Icons_Info[icons().size()];
            for (int i = 0; i < iconsInfoArray.length; i++) {
                iconsInfoArray[i] = new Icons_Info();
                iconsInfoArray[i].setIcon(icons().get(i));
            }
        }
        return iconsInfoArray;
    }
}
