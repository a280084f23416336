package dorlelio.co.jp.bgncustomplayer.custom;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * Track selector of BgnExoPlayer. ABS mode off is the automatic (adaptive) selection over all
 * video tracks. ABS mode on holds the video renderer to the selection asked for last: a whole
 * track group by index (adaptive within it), or the single track that fits a bitrate.
 */
public class BgnTrackSelector extends DefaultTrackSelector {

    private boolean absMode = false;
    private int videoRenderIndex = C.INDEX_UNSET;
    private SelectionOverride videoOverride = null;

    public BgnTrackSelector(ExoTrackSelection.Factory trackSelectionFactory) {
        super(trackSelectionFactory);
    }

    public void setVideoRenderIndex(int index) {
        videoRenderIndex = index;
    }

    /** The track groups mapped to the video renderer; empty before tracks are known. */
    public TrackGroupArray getCurrentVideoTrackGropus() {
        MappedTrackInfo info = getCurrentMappedTrackInfo();
        if (info == null || videoRenderIndex < 0 || videoRenderIndex >= info.getRendererCount()) {
            return TrackGroupArray.EMPTY;
        }
        return info.getTrackGroups(videoRenderIndex);
    }

    public void setABSMode(boolean mode) {
        absMode = mode;
        applyVideoOverride();
    }

    /** 1 while ABS mode is on, else 0. */
    public int getABSMode() {
        return absMode ? 1 : 0;
    }

    /** Plays the video track group at index, adapting among its tracks. */
    public void setAdaptiveVideoTrack(int index) {
        TrackGroupArray groups = getCurrentVideoTrackGropus();
        if (index < 0 || index >= groups.length) {
            return;
        }
        int[] tracks = new int[groups.get(index).length];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = i;
        }
        videoOverride = new SelectionOverride(index, tracks);
        setABSMode(true);
    }

    /**
     * Plays the video track of the highest bitrate not above bitrate; when every track is above
     * it, the track of the lowest bitrate.
     */
    public void setAdaptiveBitrate(int bitrate) {
        TrackGroupArray groups = getCurrentVideoTrackGropus();
        int bestGroup = -1, bestTrack = -1, lowGroup = -1, lowTrack = -1;
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                int rate = group.getFormat(t).bitrate;
                if (rate <= bitrate && (bestGroup < 0 || rate > groups.get(bestGroup).getFormat(bestTrack).bitrate)) {
                    bestGroup = g;
                    bestTrack = t;
                }
                if (lowGroup < 0 || rate < groups.get(lowGroup).getFormat(lowTrack).bitrate) {
                    lowGroup = g;
                    lowTrack = t;
                }
            }
        }
        if (lowGroup < 0) {
            return;
        }
        videoOverride = bestGroup >= 0 ? new SelectionOverride(bestGroup, bestTrack) : new SelectionOverride(lowGroup, lowTrack);
        setABSMode(true);
    }

    private void applyVideoOverride() {
        if (videoRenderIndex < 0) {
            return;
        }
        ParametersBuilder builder = buildUponParameters().clearSelectionOverrides(videoRenderIndex);
        TrackGroupArray groups = getCurrentVideoTrackGropus();
        if (absMode && videoOverride != null && videoOverride.groupIndex < groups.length) {
            builder.setSelectionOverride(videoRenderIndex, groups, videoOverride);
        }
        setParameters(builder);
    }
}
