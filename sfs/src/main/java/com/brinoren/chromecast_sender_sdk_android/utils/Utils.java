/*
 * Converts a cast MediaInfo into a Bundle of plain strings, numbers and a string list, and back
 * again, so the media can ride in an Intent extra. mediaInfoToBundle writes content id, content
 * and stream type, duration, title, subtitle, image URLs and custom data under the keys below, and
 * bundleToMediaInfo reads the same keys, so the two must change together.
 */
package com.brinoren.chromecast_sender_sdk_android.utils;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** MediaInfo to and from a Bundle, so that cast media can travel in an Intent. */
public class Utils {

    /**
     * Keys shared by both directions; a key renamed on one side only leaves that field unread on
     * the other.
     */
    private static final String KEY_URL = "movie-url";
    private static final String KEY_CONTENT_TYPE = "content-type";
    private static final String KEY_STREAM_TYPE = "stream-type";
    private static final String KEY_STREAM_DURATION = "stream-duration";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUBTITLE = "subtitle";
    private static final String KEY_IMAGES = "images";
    private static final String KEY_CUSTOM_DATA = "custom-data";

    /**
     * Returns null for null input; otherwise every scalar field is written, even when the
     * MediaInfo holds a null string.
     */
    public static Bundle mediaInfoToBundle(MediaInfo info) {
        if (info == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, info.getContentId());
        bundle.putString(KEY_CONTENT_TYPE, info.getContentType());
        bundle.putInt(KEY_STREAM_TYPE, info.getStreamType());
        bundle.putLong(KEY_STREAM_DURATION, info.getStreamDuration());
        MediaMetadata metadata = info.getMetadata();
        // Without metadata no title, subtitle or image keys are written, and the reverse direction
        // then builds metadata with no title or images.
        if (metadata != null) {
            bundle.putString(KEY_TITLE, metadata.getString(MediaMetadata.KEY_TITLE));
            bundle.putString(KEY_SUBTITLE, metadata.getString(MediaMetadata.KEY_SUBTITLE));
            ArrayList<String> images = new ArrayList<>();
            // Images become their URL strings in list order, so two images come back as two
            // WebImages in the same order.
            for (WebImage image : metadata.getImages()) {
                images.add(image.getUrl().toString());
            }
            bundle.putStringArrayList(KEY_IMAGES, images);
        }
        // Custom data travels as JSON text and is parsed again in bundleToMediaInfo.
        if (info.getCustomData() != null) {
            bundle.putString(KEY_CUSTOM_DATA, info.getCustomData().toString());
        }
        return bundle;
    }

    /** @throws IllegalArgumentException for a bundle that mediaInfoToBundle did not make */
    public static MediaInfo bundleToMediaInfo(Bundle bundle) {
        // Only the url key is required; a missing stream type or duration reads back as 0, the
        // Bundle default.
        if (bundle == null || bundle.getString(KEY_URL) == null) {
            throw new IllegalArgumentException("no cast media in the bundle");
        }
        // The rebuilt metadata is always of movie type, whatever type the sent metadata had.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (bundle.getString(KEY_TITLE) != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, bundle.getString(KEY_TITLE));
        }
        if (bundle.getString(KEY_SUBTITLE) != null) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, bundle.getString(KEY_SUBTITLE));
        }
        ArrayList<String> images = bundle.getStringArrayList(KEY_IMAGES);
        if (images != null) {
            for (String url : images) {
                metadata.addImage(new WebImage(Uri.parse(url)));
            }
        }
        JSONObject customData = null;
        try {
            String json = bundle.getString(KEY_CUSTOM_DATA);
            // Absent custom data stays null; malformed text surfaces as IllegalArgumentException
            // with the JSONException as its cause.
            customData = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad custom data", e);
        }
        return new MediaInfo.Builder(bundle.getString(KEY_URL))
                .setContentType(bundle.getString(KEY_CONTENT_TYPE))
                .setStreamType(bundle.getInt(KEY_STREAM_TYPE))
                .setStreamDuration(bundle.getLong(KEY_STREAM_DURATION))
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
    }
}
