/*
 * Tracks a playlist as two lists of the same MetaData objects: normalPlaylist keeps the order
 * given to the constructor, and playingPlaylist holds the order used for playback, with
 * currentPosition indexing playingPlaylist. Shuffling reorders only playingPlaylist, and
 * setNormalPlaylist copies the original order back while keeping the current track. The prev and
 * next methods move currentPosition circularly and return the item there.
 */
package com.brinoren.sfs.tenant.module.music.playlist.manager;

import com.brinoren.sfs.tenant.module.music.playlist.data.MetaData;
import com.brinoren.sfs.tenant.module.music.playlist.data.MusicMetaData;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistManager {
    private ArrayList<MetaData> normalPlaylist;
    private ArrayList<MetaData> playingPlaylist;
    private int currentPosition;

    /**
     * Starts at -1 and changes only through setPlaylist_id; no method here reads it.
     */
    private int playlist_id = -1;

    public PlaylistManager(ArrayList<MetaData> playList, int selected) {
        for (int i = 0; i < playList.size(); i++) {
            // Stamps the original order onto the items before they are added, so each item's
            // playlistIndex matches its slot in normalPlaylist.
            playList.get(i).setPlaylistIndex(i);
        }
        cloneList(playList, normalPlaylist);
        cloneList(playList, playingPlaylist);
        init(playList);

        // Not range-checked; an out-of-range value makes later get or remove calls throw
        // IndexOutOfBoundsException.
        currentPosition = selected;
    }

    public int getPlaylistSize() {
        if (playingPlaylist == null) {
            return 0;
        }

        return playingPlaylist.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }

    public void setShufflePlaylist() {
        // The current track is pulled out so only the others are shuffled; with [A,B,C,D] and
        // position 2, C is removed, the rest shuffle to, say, [D,A,B], and the list becomes
        // [C,D,A,B] with position 0.
        MetaData currentData = playingPlaylist.remove(currentPosition);
        Collections.shuffle(playingPlaylist);
        playingPlaylist.add(0, currentData);
        currentPosition = 0;
    }

    public void setNormalPlaylist() {
        int trackNo = ((MusicMetaData) playingPlaylist.get(currentPosition)).getTrackNo();

        // 再生中の楽曲を通常リスト内で探し、その位置を現在位置にする
        int position = -1;
        // The first entry with a matching track number wins; if none matches, currentPosition
        // keeps its old value.
        for (MetaData metaData : normalPlaylist) {
            position++;
            if (((MusicMetaData) metaData).getTrackNo() == trackNo) {
                currentPosition = position;
                break;
            }
        }

        copyNormalListToPlayingList();
    }

    public void clearPlaylist() {
        // Replaces both lists with empty ones, so getPlaylistSize returns 0 and the metadata
        // getters throw IndexOutOfBoundsException.
        normalPlaylist = new ArrayList<MetaData>();
        playingPlaylist = new ArrayList<MetaData>();
        currentPosition = 0;
    }

    public MetaData getPrevMetaData() {
        if (playingPlaylist != null && playingPlaylist.size() > currentPosition) {
            if (currentPosition > 0) {
                currentPosition--;
            } else if (currentPosition == 0) {
                // Wraps from the first item to the last; with 4 items, position 0 becomes 3.
                currentPosition = playingPlaylist.size() - 1;
            }
        }
        return playingPlaylist.get(currentPosition);
    }

    public MetaData getCurrentMetaData() {
        return playingPlaylist.get(currentPosition);
    }

    public MetaData getNextMetaData() {
        if (playingPlaylist != null && playingPlaylist.size() > currentPosition) {
            if (currentPosition == playingPlaylist.size() - 1) {
                // Wraps from the last item to the first; with 4 items, position 3 becomes 0.
                currentPosition = 0;
            } else {
                currentPosition++;
            }
        }
        return playingPlaylist.get(currentPosition);
    }

    public MetaData getMetaDataFromSelectedItem(int selected) {
        return (MusicMetaData) playingPlaylist.get(selected);
    }

    private void cloneList(ArrayList<MetaData> origin, ArrayList<MetaData> destination) {
        destination = new ArrayList<MetaData>();
        destination.addAll(origin);
    }

    private void init(ArrayList<MetaData> playlist) {
        if (normalPlaylist == null) {
            normalPlaylist = new ArrayList<MetaData>();
        }
        if (playingPlaylist == null) {
            playingPlaylist = new ArrayList<MetaData>();
        }
        normalPlaylist.addAll(playlist);
        playingPlaylist.addAll(playlist);
    }

    private void copyNormalListToPlayingList() {
        playingPlaylist.clear();
        playingPlaylist.addAll(normalPlaylist);
    }
}
