/*
 * Base cast request that holds the fields shared by every request type and turns them into a
 * Google Cast MediaInfo. Callers fill it through the setters or public fields and then call
 * getPlayMediaInfo. That method builds metadata from title, subtitle and the two thumbnail URLs,
 * then asks the subclass for custom data through createJsonObject. The base class supplies no
 * custom data, and BCHRequest, BGNRequest and LiveRequest override it.
 */
package com.brinoren.chromecast_sender_sdk_android.DataModels;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import org.json.JSONObject;

public class BasetRequest {

    protected String title = null;
    protected String subtitle = null;
    protected String videoUrl = null;
    protected String thumbImageURL = null;
    protected String bigThumbImageUrl = null;
    /**
     * Defaults to buffered playback; only STREAM_TYPE_LIVE switches getPlayMediaInfo to its live
     * branch.
     */
    protected int streamType = MediaInfo.STREAM_TYPE_BUFFERED;
    public String playlog_key;
    protected ArrayList<MediaTrack> mediaTracks;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setThumbImageURL(String thumbImageURL) {
        this.thumbImageURL = thumbImageURL;
    }

    public String getThumbImageURL() {
        return this.thumbImageURL;
    }

    public void setBigThumbImageUrl(String bigThumbImageUrl) {
        this.bigThumbImageUrl = bigThumbImageUrl;
    }

    public String getBigThumbImageUrl() {
        return this.bigThumbImageUrl;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public String getPlaylog_key() {
        return playlog_key;
    }

    public void setPlaylog_key(String playlog_key) {
        this.playlog_key = playlog_key;
    }

    public ArrayList<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public void setMediaTracks(ArrayList<MediaTrack> mediaTracks) {
        this.mediaTracks = mediaTracks;
    }

    /**
     * Returns null unless both videoUrl and title are set. Otherwise it builds a new MediaInfo on
     * every call, with custom data regenerated from the current field values.
     */
    public final MediaInfo getPlayMediaInfo() {
        if (videoUrl == null || title == null) {
            return null;
        }
        MediaMetadata movieMetadata;
        if (streamType == MediaInfo.STREAM_TYPE_LIVE) {
            movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        } else {
            movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        }
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        if (subtitle != null) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        }

        // Empty strings are skipped like nulls, and when both URLs are present the small thumbnail
        // is added before the big one.
        if (thumbImageURL != null && thumbImageURL.length() != 0) {
            movieMetadata.addImage(new WebImage(Uri.parse(thumbImageURL)));
        }
        if (bigThumbImageUrl != null && bigThumbImageUrl.length() != 0) {
            movieMetadata.addImage(new WebImage(Uri.parse(bigThumbImageUrl)));
        }

        JSONObject customData = getJsonObject();

        MediaInfo mediaInfo;

        // Both branches use the m3u8 content type. The live branch marks the duration as -1 and
        // leaves out mediaTracks, while the other branch attaches them.
        if(streamType == MediaInfo.STREAM_TYPE_LIVE) {
            mediaInfo = new MediaInfo.Builder(videoUrl)
                    .setContentType("video/m3u8")
                    .setStreamDuration(-1)
                    .setStreamType(streamType)
                    .setMetadata(movieMetadata)
                    .setCustomData(customData)
                    .build();
        }else{
            mediaInfo = new MediaInfo.Builder(videoUrl)
                    .setContentType("video/m3u8")
                    .setStreamType(streamType)
                    .setMetadata(movieMetadata)
                    .setCustomData(customData)
                    .setMediaTracks(mediaTracks)
                    .build();
        }
        return mediaInfo;
    }

    private final JSONObject getJsonObject(){
        return createJsonObject();
    }

    /**
     * Hook for subclasses; the base version yields null, so a plain BasetRequest sends no custom
     * data.
     */
    protected JSONObject createJsonObject(){
        return null;
    }
}
