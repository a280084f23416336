/*
 * Drives BgnTrackSelector through one video group of three H.264 formats, at 3000, 1500 and 800
 * kbps, offered to a renderer that takes each of them seamlessly. A first selection is made and
 * activated before the video renderer index is set, and every later setting change is followed by
 * a fresh selectTracks call through select. A manual bitrate of 1 500 001 must give the 1500 kbps
 * track alone, and 500 000, below all three, the 800 kbps track. Turning ABS mode off must bring
 * back an adaptive choice over all three.
 */
package dorlelio.co.jp.bgncustomplayer.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The band choice of BgnTrackSelector: a manual bitrate fixes one video track, ABS mode off adapts again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BgnTrackSelectorTest {

    private static Format video(int bitrate) {
        // Format.bitrate takes the peak bitrate when one is set, so the asserted bitrates equal
        // these values; the sizes follow from it, with 3 000 000 giving 1500 x 750.
        return new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setPeakBitrate(bitrate).setWidth(bitrate / 2000).setHeight(bitrate / 4000).build();
    }

    /** A video renderer that handles every format seamlessly. */
    private static final RendererCapabilities VIDEO = new RendererCapabilities() {
        @Override public String getName() { return "video"; }
        @Override public int getTrackType() { return C.TRACK_TYPE_VIDEO; }
        // FORMAT_HANDLED with ADAPTIVE_SEAMLESS makes each track both playable and switchable, so
        // the adaptive path may keep all three.
        @Override public int supportsFormat(Format format) {
            return RendererCapabilities.create(C.FORMAT_HANDLED, RendererCapabilities.ADAPTIVE_SEAMLESS, RendererCapabilities.TUNNELING_NOT_SUPPORTED);
        }
        @Override public int supportsMixedMimeTypeAdaptation() { return RendererCapabilities.ADAPTIVE_SEAMLESS; }
    };

    private final TrackGroupArray groups = new TrackGroupArray(new TrackGroup(video(3_000_000), video(1_500_000), video(800_000)));
    private final MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId(new Object());

    private ExoTrackSelection select(BgnTrackSelector selector) throws Exception {
        // There is a single renderer, so selections[0] is the video choice.
        return selector.selectTracks(new RendererCapabilities[]{VIDEO}, groups, periodId, Timeline.EMPTY).selections[0];
    }

    @Test
    public void manualBandFixesTheTrackAndAbsOffAdaptsAgain() throws Exception {
        BgnTrackSelector selector = new BgnTrackSelector(new AdaptiveTrackSelection.Factory());
        int[] invalidated = new int[1];
        selector.init(() -> invalidated[0]++, new DefaultBandwidthMeter());
        selector.onSelectionActivated(selector.selectTracks(new RendererCapabilities[]{VIDEO}, groups, periodId, Timeline.EMPTY).info);
        selector.setVideoRenderIndex(0);
        assertEquals(3, selector.getCurrentVideoTrackGropus().get(0).length);

        // a band of 1500 kbps, as the player passes it (1500 * 1000 + 1): that track alone
        selector.setAdaptiveBitrate(1_500_001);
        // 1 500 001 lies just above the 1500 kbps track and below the 3000 kbps one, so that track
        // is picked alone.
        ExoTrackSelection manual = select(selector);
        assertEquals(1, manual.length());
        assertEquals(1_500_000, manual.getFormat(0).bitrate);
        assertEquals(1, selector.getABSMode());

        // below every track: the lowest one
        selector.setAdaptiveBitrate(500_000);
        assertEquals(800_000, select(selector).getFormat(0).bitrate);

        // ABS off (auto): adaptive over all three again
        selector.setABSMode(false);
        assertEquals(3, select(selector).length());
        assertEquals(0, selector.getABSMode());
        // Counts the selector's invalidate callbacks since init; a change to which setters
        // invalidate moves this number.
        assertEquals(3, invalidated[0]);
    }
}
