/*
 * Wraps a list of hash tag names as a parcelable value made through a generated builder. It can
 * render the names as one joined string or as an array of prefixed strings.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class HashTagInfoModel implements Parcelable {

    public abstract List<String> names();

    public interface Builder {

        Builder names(List<String> value);

        HashTagInfoModel build();

    }

    /**
     * Builds a fresh instance from the given list through builder(); it neither reads nor changes
     * the instance it is called on.
     */
    public HashTagInfoModel create(List<String> names) {
         return builder().names(names).build();
    }

    public static Builder builder() {
        return new AutoParcel_HashTagInfoModel.Builder();
    }

    /**
     * Null and empty names are skipped, and the delimiter goes only between kept names. For
     * example, prefix "#", delimiter ",", names ["a", "", "b"] give "#a,#b"; with no kept names
     * the result is "".
     */
    public String joinNamesWith(String prefix, String delimiter) {
        String joined = "";
        String separator = "";
        for (String name : names()) {
            if (name != null && !name.isEmpty()) {
                joined = joined + separator + prefix + name;
                separator = delimiter;
            }
        }
        return joined;
    }

    /**
     * Returns null when names() is null. Otherwise each remaining name becomes prefix + delimiter
     * + name, so ["x", "x", "y"] with "#" and "_" gives ["#_x", "#_y"].
     */
    public String[] joinNamesWithArray(String prefix, String delimiter) {
        String[] array = null;
        if(names() != null) {
            int nameSize = names().size();
            int start = 0;
            // drop a leading duplicate of the first name
            if(nameSize > 1) {
                if(names().get(0).equals(names().get(1))) {
                    start = 1;
                }
            }

            array = names().subList(start, nameSize).toArray(new String[0]);
            for(int i = 0, j = 0; i < array.length; i++) {
                String name = array[i];
                array[j++] = prefix + delimiter + name;
            }
        }
        return array;
    }

}
