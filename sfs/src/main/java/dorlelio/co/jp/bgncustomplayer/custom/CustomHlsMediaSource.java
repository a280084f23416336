/*
 * Wraps one HlsMediaSource as the only child of a CompositeMediaSource and delegates the media
 * item, preparation and periods to it. Each timeline the child reports is passed on unchanged,
 * after the master playlist has been copied out of its manifest. That playlist can be serialized
 * to a per-url file in the app's files directory and read back into the same field, so the field
 * holds whichever was set last.
 */
package dorlelio.co.jp.bgncustomplayer.custom;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The HLS source of BgnExoPlayer: plays through an HlsMediaSource and keeps the master playlist
 * it loaded (masterPlayListBackup). The playlist can be backed up to a file, one per stream url,
 * and loaded back when the same url is set again.
 */
public class CustomHlsMediaSource extends CompositeMediaSource<Void> {

    /**
     * Each backup file name is this prefix plus the hex of the url string's hashCode, so two urls
     * with equal hashes share one file.
     */
    private static final String BACKUP_FILE_PREFIX = "bgn_master_playlist_";

    private final Uri uri;
    private final HlsMediaSource hlsMediaSource;
    /**
     * Public and mutable; it is null until a manifest has been refreshed or loadBackupData has
     * read a file.
     */
    public HlsMasterPlaylist masterPlayListBackup;

    public CustomHlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = uri;
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        if (eventHandler != null && eventListener != null) {
            addEventListener(eventHandler, eventListener);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return hlsMediaSource.getMediaItem();
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        prepareChildSource(null, hlsMediaSource);
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        // An empty timeline has no window 0 to read, so the previous playlist is kept, but the
        // timeline is still forwarded.
        if (!timeline.isEmpty()) {
            Object manifest = timeline.getWindow(0, new Timeline.Window()).manifest;
            if (manifest instanceof HlsManifest) {
                masterPlayListBackup = ((HlsManifest) manifest).masterPlaylist;
            }
        }
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Periods come straight from the child, so releasePeriod must hand them back to that same
        // child.
        return hlsMediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        hlsMediaSource.releasePeriod(mediaPeriod);
    }

    /** Loads the master playlist backed up for this url, if there is one. */
    public void loadBackupData(Context context) {
        File file = backupFile(context);
        // A missing file, a failed read or a failed cast all leave masterPlayListBackup as it was;
        // failures are only logged.
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            masterPlayListBackup = ((SerialzableMasterPlayList) in.readObject()).getHlsMasterPlaylist();
        } catch (Exception e) {
            Log.e("BgnExoPlayer ERROR", "master playlist backup not read: " + e);
        }
    }

    /** Writes the master playlist kept for this url to its backup file. */
    public void backupMasuterPlayerListFile(Context context) {
        // Nothing is written until a playlist is known, so an existing backup is never replaced by
        // an empty one.
        if (masterPlayListBackup == null) {
            return;
        }
        SerialzableMasterPlayList data = new SerialzableMasterPlayList();
        data.setDataFromMasterPlayList(masterPlayListBackup);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(backupFile(context)))) {
            out.writeObject(data);
        } catch (Exception e) {
            Log.e("BgnExoPlayer ERROR", "master playlist backup not written: " + e);
        }
    }

    private File backupFile(Context context) {
        // For example, a url whose hashCode is 255 maps to bgn_master_playlist_ff, while a hash of
        // -1 prints as ffffffff.
        return new File(context.getFilesDir(), BACKUP_FILE_PREFIX + Integer.toHexString(uri.toString().hashCode()));
    }
}
