/*
 * Parcelable value describing a movie to play. It holds the contents and movie ids, a free flag,
 * the duration, series and episode data, and a start offset in seconds, plus a helper that formats
 * that offset as text.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class MoviePlayInfoModel implements Parcelable {

    public abstract int contentsId();

    public abstract String movieId();

    public abstract boolean freeFlag();

    public abstract int duration();

    public abstract String seriesName();

    public abstract Integer seriesContentsId();

    public abstract String episodeTitle();

    public abstract int startSec();

    public interface Builder {

        Builder contentsId(int value);

        Builder movieId(String value);

        Builder freeFlag(boolean value);

        Builder duration(int value);

        Builder seriesName(String value);

        Builder seriesContentsId(Integer value);

        Builder episodeTitle(String value);

        Builder startSec(int value);

        MoviePlayInfoModel build();
    }

    public static Builder builder() {
        return new AutoParcel_MoviePlayInfoModel.Builder();
    }

    /**
     * Formats startSec as minutes and two-digit seconds: 125 gives "2:05", and 3725 gives "62:05"
     * because minutes never roll into hours. Zero or a negative value gives "0:00".
     */
    public String startSecString() {
        String left = String.format("%d:%02d", 0, 0);
        int startSec = startSec();
        if(startSec > 0) {
            left = String.format("%d:%02d",
                    startSec()/ 60, startSec() % 60);
        }
        return left;
    }

}
