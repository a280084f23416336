/*
 * Converts an ExoPlayer HLS master playlist into a tree of Java-serializable objects and back, so
 * the playlist can be written with standard Java serialization and rebuilt later.
 * setDataFromMasterPlayList walks the playlist and makes one SerializableHlsUrl for each variant,
 * audio and subtitle entry. Each of those holds a SerializableFormat, which in turn holds a
 * SerializableDrmInitData (an array of SerializableSchemeData) and a SerializableColorInfo.
 * getHlsMasterPlaylist walks the same tree in reverse, asking each wrapper to build its ExoPlayer
 * object. The round trip keeps only what the wrappers store and pass back: urls, part of each
 * format, DRM scheme data and color data. Fill the object, or deserialize it, before rebuilding.
 */
package dorlelio.co.jp.bgncustomplayer.custom;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.video.ColorInfo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Writing an instance needs every referenced object to be serializable; the nested wrappers and
 * the ArrayLists built here are, but tags holds whatever list object the playlist supplied, so
 * that list's class must be serializable too.
 */
public class SerialzableMasterPlayList implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier streams readable after compatible field changes: Java
     * serialization gives fields added since then their defaults and ignores removed ones, while
     * changing this number makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4611531316084584408L;

    public String baseUri;
    public List<String> tags;
    /**
     * Null until setDataFromMasterPlayList sees a non-empty source list; getHlsMasterPlaylist
     * treats null and empty alike and passes an empty list.
     */
    public List<SerializableHlsUrl> variants;
    public List<SerializableHlsUrl> audios;
    public List<SerializableHlsUrl> subtitles;
    /**
     * Null when the source playlist had no muxed audio format, and then passed back as null.
     */
    public SerializableFormat muxedAudioFormat;
    /**
     * Unlike variants, audios and subtitles, this list is rebuilt as null, not as an empty list,
     * when nothing is stored.
     */
    public List<SerializableFormat> muxedCaptionFormats;

    public String getBaseUri() {
        return baseUri;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<SerializableHlsUrl> getVariants() {
        return variants;
    }

    public List<SerializableHlsUrl> getAudios() {
        return audios;
    }

    public List<SerializableHlsUrl> getSubtitles() {
        return subtitles;
    }

    public SerializableFormat getMuxedAudioFormat() {
        return muxedAudioFormat;
    }

    public List<SerializableFormat> getMuxedCaptionFormats() {
        return muxedCaptionFormats;
    }


    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setVariants(List<SerializableHlsUrl> variants) {
        this.variants = variants;
    }

    public void setAudios(List<SerializableHlsUrl> audios) {
        this.audios = audios;
    }

    public void setSubtitles(List<SerializableHlsUrl> subtitles) {
        this.subtitles = subtitles;
    }

    public void setMuxedAudioFormat(SerializableFormat muxedAudioFormat) {
        this.muxedAudioFormat = muxedAudioFormat;
    }

    public void setMuxedCaptionFormats(List<SerializableFormat> muxedCaptionFormats) {
        this.muxedCaptionFormats = muxedCaptionFormats;
    }

    /**
     * Copies a playlist into this object, and a null playlist changes nothing. Each list field is
     * replaced by a fresh ArrayList only when its source list is non-empty; an empty or null
     * source leaves the current value, which stays null on a fresh object. Example: a playlist
     * with 3 variants, no audios and 1 subtitle gives variants of size 3, audios null and
     * subtitles of size 1.
     */
    public void setDataFromMasterPlayList(HlsMasterPlaylist hlsMasterPlaylist) {
        if (hlsMasterPlaylist == null) {
            return;
        }
        setBaseUri(hlsMasterPlaylist.baseUri);
        // Stores the playlist's own tags list reference; no copy is made.
        setTags(hlsMasterPlaylist.tags);
        if (hlsMasterPlaylist.variants != null && hlsMasterPlaylist.variants.size() > 0) {
            this.variants = new ArrayList<>();
            // Only url and format are taken from each variant; its other members are not stored,
            // and the rebuilt Variant gets null for them.
            for (HlsMasterPlaylist.Variant hlsUrl : hlsMasterPlaylist.variants) {
                SerializableHlsUrl serializableHlsUrl = new SerializableHlsUrl();
                serializableHlsUrl.setDataFromHlsUrl(hlsUrl.url, hlsUrl.format);
                this.variants.add(serializableHlsUrl);
            }
        }
        if (hlsMasterPlaylist.audios != null && hlsMasterPlaylist.audios.size() > 0) {
            this.audios = new ArrayList<>();
            // Renditions also give only url and format; a rendition with a null url is stored with
            // a null url string.
            for (HlsMasterPlaylist.Rendition hlsUrl : hlsMasterPlaylist.audios) {
                SerializableHlsUrl serializableHlsUrl = new SerializableHlsUrl();
                serializableHlsUrl.setDataFromHlsUrl(hlsUrl.url, hlsUrl.format);
                this.audios.add(serializableHlsUrl);
            }
        }
        if (hlsMasterPlaylist.subtitles != null && hlsMasterPlaylist.subtitles.size() > 0) {
            this.subtitles = new ArrayList<>();
            for (HlsMasterPlaylist.Rendition hlsUrl : hlsMasterPlaylist.subtitles) {
                SerializableHlsUrl serializableHlsUrl = new SerializableHlsUrl();
                serializableHlsUrl.setDataFromHlsUrl(hlsUrl.url, hlsUrl.format);
                this.subtitles.add(serializableHlsUrl);
            }
        }
        // Left at its current value when the playlist has no muxed audio format.
        if (hlsMasterPlaylist.muxedAudioFormat != null) {
            SerializableFormat serializableFormat = new SerializableFormat();
            serializableFormat.setDataFromFormat(hlsMasterPlaylist.muxedAudioFormat);
            setMuxedAudioFormat(serializableFormat);
        }
        if (hlsMasterPlaylist.muxedCaptionFormats != null && hlsMasterPlaylist.muxedCaptionFormats.size() > 0) {
            this.muxedCaptionFormats = new ArrayList<>();
            // Caption formats are wrapped one by one, keeping the source list order.
            for (Format format : hlsMasterPlaylist.muxedCaptionFormats) {
                SerializableFormat serializableFormat = new SerializableFormat();
                serializableFormat.setDataFromFormat(format);
                this.muxedCaptionFormats.add(serializableFormat);
            }
        }

    }

    /**
     * Builds a new HlsMasterPlaylist from the stored data on every call, with nothing cached.
     * Every Format is rebuilt by SerializableFormat.getFormatData, so any field that method does
     * not pass back is lost in the result.
     */
    public HlsMasterPlaylist getHlsMasterPlaylist() {
        ArrayList<HlsMasterPlaylist.Variant> variants = new ArrayList<>();
        if (this.variants != null && this.variants.size() > 0) {
            for (SerializableHlsUrl serializableHlsUrl : this.variants) {
                // Each stored entry must carry a format. Entries filled by setDataFromHlsUrl always
                // do. An entry never filled has a null format and fails here with
                // NullPointerException.
                SerializableFormat serializableFormat = serializableHlsUrl.getFormat();
                Format format = serializableFormat.getFormatData();
                // The four trailing arguments are null because no group data is stored. The stored
                // url goes to Uri.parse without the null check that the audio and subtitle loops
                // apply.
                HlsMasterPlaylist.Variant hlsUrl = new HlsMasterPlaylist.Variant(Uri.parse(serializableHlsUrl.url), format, null, null, null, null);
                variants.add(hlsUrl);
            }
        }
        ArrayList<HlsMasterPlaylist.Rendition> audios = new ArrayList<>();
        if (this.audios != null && this.audios.size() > 0) {
            for (SerializableHlsUrl serializableHlsUrl : this.audios) {
                SerializableFormat serializableFormat = serializableHlsUrl.getFormat();
                Format format = serializableFormat.getFormatData();
                // A null stored url becomes a null Uri instead of being parsed; the two trailing
                // arguments are null because nothing else about the rendition is stored.
                HlsMasterPlaylist.Rendition hlsUrl = new HlsMasterPlaylist.Rendition(serializableHlsUrl.url == null ? null : Uri.parse(serializableHlsUrl.url), format, null, null);
                audios.add(hlsUrl);
            }
        }
        ArrayList<HlsMasterPlaylist.Rendition> subtitles = new ArrayList<>();
        if (this.subtitles != null && this.subtitles.size() > 0) {
            for (SerializableHlsUrl serializableHlsUrl : this.subtitles) {
                SerializableFormat serializableFormat = serializableHlsUrl.getFormat();
                Format format = serializableFormat.getFormatData();
                HlsMasterPlaylist.Rendition hlsUrl = new HlsMasterPlaylist.Rendition(serializableHlsUrl.url == null ? null : Uri.parse(serializableHlsUrl.url), format, null, null);
                subtitles.add(hlsUrl);
            }
        }

        Format muxedAudioFormat = null;
        if (this.muxedAudioFormat != null) {
            muxedAudioFormat = this.muxedAudioFormat.getFormatData();
        }
        // Stays null when nothing is stored, and that null is what the rebuilt playlist receives.
        ArrayList<Format> mouxedCaptionFormats = null;
        if (this.muxedCaptionFormats != null && this.muxedCaptionFormats.size() > 0) {
            mouxedCaptionFormats = new ArrayList<>();
            for (SerializableFormat serializableFormat : this.muxedCaptionFormats ) {
                Format format = serializableFormat.getFormatData();
                mouxedCaptionFormats.add(format);
            }
        }
        // Only the stored parts are passed. Every other list argument is Collections.emptyList(),
        // the map is empty and the flag is false, whatever the source playlist held in those
        // positions.
        return new HlsMasterPlaylist(baseUri, tags, variants, Collections.emptyList(), audios, subtitles, Collections.emptyList(), muxedAudioFormat, mouxedCaptionFormats, false, Collections.emptyMap(), Collections.emptyList());
    }

    /**
     * Static nested, so it serializes without an enclosing SerialzableMasterPlayList instance;
     * holds one playlist entry as a url string plus its format wrapper.
     */
    public static class SerializableHlsUrl implements Serializable {
        private static final long serialVersionUID = -5157616845762994357L;
        public String url;
        public SerializableFormat format;

        /**
         * Takes the url and format of a Variant or Rendition (a Rendition's url may be null).
         */
        public void setDataFromHlsUrl(Uri url, Format hlsUrlFormat) {
            // A null Uri is kept as a null string, which the audio and subtitle loops in
            // getHlsMasterPlaylist turn back into a null Uri.
            setUrl(url == null ? null : url.toString());
            // A format wrapper is attached even when the format is null. In that case the
            // wrapper keeps its default field values: null strings and zero numbers.
            SerializableFormat serializableFormat = new SerializableFormat();
            serializableFormat.setDataFromFormat(hlsUrlFormat);
            setFormat(serializableFormat);
        }

        /**
         * Builds one Variant from this entry alone, in the same way getHlsMasterPlaylist does for
         * each variant; format must be set, and url is parsed with no null check.
         */
        public HlsMasterPlaylist.Variant getHlsUrl() {
            Format format = this.format.getFormatData();
            return new HlsMasterPlaylist.Variant(Uri.parse(url), format, null, null, null, null);
        }

        public String getUrl() {
            return url;
        }

        public SerializableFormat getFormat() {
            return format;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFormat(SerializableFormat format) {
            this.format = format;
        }
    }

    /**
     * Primitive fields are copied by value, while strings, byte arrays and the initialization data
     * list are stored by reference, so changing those arrays in the source Format changes them
     * here as well. DRM and color data get their own wrapper classes.
     */
    public static class SerializableFormat implements Serializable {
        private static final long serialVersionUID = 7180344138495910658L;
        public static final int NO_VALUE = -1;

        /**
         * A value for {@link #subsampleOffsetUs} to indicate that subsample timestamps are relative to
         * the timestamps of their parent samples.
         */
        public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

        /**
         * An identifier for the format.
         */
        public String id;
        /**
         * The average bandwidth in bits per second.
         */
        public int bitrate;
        /**
         * The codecs of the format.
         */
        public String codecs;
        /**
         * The MIME type of the container.
         */
        public String containerMimeType;
        /**
         * The sample MIME type.
         */
        public String sampleMimeType;
        /**
         * The maximum size of a buffer of data.
         */
        public int maxInputSize;
        /**
         * Initialization data that must be provided to the decoder.
         */
        public List<byte[]> initializationData;
        /**
         * DRM initialization data of the format.
         */
        public SerializableDrmInitData drmInitData;

        // Video specific.
        /**
         * The width of the video in pixels.
         */
        public int width;
        /**
         * The height of the video in pixels.
         */
        public int height;

        /**
         * The frame rate in frames per second.
         */
        public float frameRate;

        /**
         * The clockwise rotation that should be applied to the video during playback.
         */
        public int rotationDegrees;

        /**
         * The width to height ratio of pixels in the video.
         */
        public float pixelWidthHeightRatio;

        /**
         * The stereo layout for 360/3D/VR video.
         */
        public int stereoMode;

        /**
         * Projection data for 360/VR video.
         */
        public byte[] projectionData;

        /**
         * The color metadata associated with the video.
         */
        public SerializableColorInfo colorInfo;

        // Audio specific.

        /**
         * The number of audio channels.
         */
        public int channelCount;
        /**
         * The audio sampling rate in Hz.
         */
        public int sampleRate;
        /**
         * The encoding for PCM audio.
         */
        public int pcmEncoding;
        /**
         * The number of frames to trim from the start of the decoded audio stream.
         */
        public int encoderDelay;
        /**
         * The number of frames to trim from the end of the decoded audio stream.
         */
        public int encoderPadding;

        // Text specific.

        /**
         * For samples that contain subsamples, this is an offset that should be added to subsample
         * timestamps. A value of {@link #OFFSET_SAMPLE_RELATIVE} indicates that subsample timestamps
         * are relative to the timestamps of their parent samples.
         */
        public long subsampleOffsetUs;

        // Audio and text specific.

        /**
         * The language.
         */
        public String language;

        /**
         * Track selection flags.
         */
        public int selectionFlags;

        /**
         * The Accessibility channel.
         */
        public int accessibilityChannel;

        /**
         * A null format returns at once and leaves every field at its Java default: null for
         * objects and 0 for numbers. A later getFormatData then gives bitrate 0 and width and
         * height 0, not -1.
         */
        public void setDataFromFormat(Format format) {
            if (format == null) {
                return;
            }
            setId(format.id);
            setBitrate(format.bitrate);
            setCodecs(format.codecs);
            setContainerMimeType(format.containerMimeType);
            setSampleMimeType(format.sampleMimeType);
            setMaxInputSize(format.maxInputSize);
            setInitializationData(format.initializationData);
            setWidth(format.width);
            setHeight(format.height);
            setFrameRate(format.frameRate);
            setRotationDegrees(format.rotationDegrees);
            setPixelWidthHeightRatio(format.pixelWidthHeightRatio);
            setStereoMode(format.stereoMode);
            setProjectionData(format.projectionData);
            setChannelCount(format.channelCount);
            setSampleRate(format.sampleRate);
            setPcmEncoding(format.pcmEncoding);
            setEncoderDelay(format.encoderDelay);
            setEncoderPadding(format.encoderPadding);
            setSubsampleOffsetUs(format.subsampleOffsetUs);
            setSelectionFlags(format.selectionFlags);
            setLanguage(format.language);
            setAccessibilityChannel(format.accessibilityChannel);
            // Both wrappers are attached even when the source Format has no DRM or color data. The
            // DRM wrapper's schemeDatas then stays null and getDrimInitData returns null, while
            // the color wrapper keeps its zero defaults.
            SerializableDrmInitData serializableDrmInitData = new SerializableDrmInitData();
            serializableDrmInitData.setDataFromDrmInitData(format.drmInitData);
            setDrmInitData(serializableDrmInitData);
            SerializableColorInfo serializableColorInfo = new SerializableColorInfo();
            serializableColorInfo.setDataFromeColorInfo(format.colorInfo);
            setColorInfo(serializableColorInfo);
        }

        /**
         * Builds a container Format from id, container and sample MIME types, codecs, bitrate,
         * selection flags and language, with the stored resolution, color and DRM data. The other
         * stored fields are not passed to the returned Format.
         */
        public Format getFormatData() {
            ColorInfo colorInfo = null;
            // A wrapper filled from a Format without color data holds only zeros, which no
            // ColorInfo carries.
            if (this.colorInfo != null && (this.colorInfo.colorSpace != 0 || this.colorInfo.colorRange != 0
                    || this.colorInfo.colorTransfer != 0 || this.colorInfo.hdrStaticInfo != null)) {
                // Example: colorSpace 0, colorRange 0, colorTransfer 0 and a null hdrStaticInfo
                // give a null ColorInfo, but any one non-zero value or a non-null hdrStaticInfo
                // builds a ColorInfo from all four.
                colorInfo = this.colorInfo.getColorInfo();
            }
            DrmInitData drmInitData = null;
            // A non-null wrapper can still give null here, because getDrimInitData returns null
            // when it holds no scheme data.
            if (this.drmInitData != null) {
                drmInitData = this.drmInitData.getDrimInitData();
            }
            // The two arguments with no stored source are passed as null and 0. buildUpon starts a
            // builder from this Format and overrides width, height, color and DRM data on the
            // Format it builds.
            Format format = Format.createContainerFormat(id,
            null,
            containerMimeType,
            sampleMimeType,
            codecs ,
            bitrate,
            selectionFlags,
            0,
            language).buildUpon()
            .setWidth(width)
            .setHeight(height)
            .setColorInfo(colorInfo)
            .setDrmInitData(drmInitData)
            .build();
            return format;
        }

        public String getId() {
            return id;
        }

        public int getBitrate() {
            return bitrate;
        }

        public String getCodecs() {
            return codecs;
        }

        public String getContainerMimeType() {
            return containerMimeType;
        }

        public String getSampleMimeType() {
            return sampleMimeType;
        }

        public int getMaxInputSize() {
            return maxInputSize;
        }

        public List<byte[]> getInitializationData() {
            return initializationData;
        }

        public SerializableDrmInitData getDrmInitData() {
            return drmInitData;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getFrameRate() {
            return frameRate;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public float getPixelWidthHeightRatio() {
            return pixelWidthHeightRatio;
        }

        public int getStereoMode() {
            return stereoMode;
        }

        public byte[] getProjectionData() {
            return projectionData;
        }

        public SerializableColorInfo getColorInfo() {
            return colorInfo;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getPcmEncoding() {
            return pcmEncoding;
        }

        public int getEncoderDelay() {
            return encoderDelay;
        }

        public int getEncoderPadding() {
            return encoderPadding;
        }

        public long getSubsampleOffsetUs() {
            return subsampleOffsetUs;
        }

        public int getSelectionFlags() {
            return selectionFlags;
        }

        public String getLanguage() {
            return language;
        }

        public int getAccessibilityChannel() {
            return accessibilityChannel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setCodecs(String codecs) {
            this.codecs = codecs;
        }

        public void setContainerMimeType(String containerMimeType) {
            this.containerMimeType = containerMimeType;
        }

        public void setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
        }

        public void setMaxInputSize(int maxInputSize) {
            this.maxInputSize = maxInputSize;
        }

        public void setInitializationData(List<byte[]> initializationData) {
            this.initializationData = initializationData;
        }

        public void setDrmInitData(SerializableDrmInitData drmInitData) {
            this.drmInitData = drmInitData;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setFrameRate(float frameRate) {
            this.frameRate = frameRate;
        }

        public void setRotationDegrees(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public void setPixelWidthHeightRatio(float pixelWidthHeightRatio) {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        }

        public void setStereoMode(int stereoMode) {
            this.stereoMode = stereoMode;
        }

        public void setProjectionData(byte[] projectionData) {
            this.projectionData = projectionData;
        }

        public void setColorInfo(SerializableColorInfo colorInfo) {
            this.colorInfo = colorInfo;
        }

        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
        }

        public void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public void setPcmEncoding(int pcmEncoding) {
            this.pcmEncoding = pcmEncoding;
        }

        public void setEncoderDelay(int encoderDelay) {
            this.encoderDelay = encoderDelay;
        }

        public void setEncoderPadding(int encoderPadding) {
            this.encoderPadding = encoderPadding;
        }

        public void setSubsampleOffsetUs(long subsampleOffsetUs) {
            this.subsampleOffsetUs = subsampleOffsetUs;
        }

        public void setSelectionFlags(int selectionFlags) {
            this.selectionFlags = selectionFlags;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setAccessibilityChannel(int accessibilityChannel) {
            this.accessibilityChannel = accessibilityChannel;
        }
    }

    /**
     * Holds DRM init data as an array of scheme data wrappers, in the same index order as the
     * source.
     */
    public static class SerializableDrmInitData implements Serializable {
        private static final long serialVersionUID = -2450417442615233740L;

        public SerializableSchemeData[] schemeDatas;

        public SerializableSchemeData[] getSchemeDatas() {
            return schemeDatas;
        }

        public void setSchemeDatas(SerializableSchemeData[] schemeDatas) {
            this.schemeDatas = schemeDatas;
        }

        /**
         * Leaves schemeDatas unchanged when the source is null or has no scheme data, so on a
         * fresh wrapper it stays null. Otherwise it builds a new array of exactly schemeDataCount
         * entries; for 2 scheme datas the array has length 2, and element i wraps
         * drmInitData.get(i).
         */
        public void setDataFromDrmInitData(DrmInitData drmInitData) {
            if (drmInitData == null) {
                return;
            }
            int schemeDataCount = drmInitData.schemeDataCount;
            if (schemeDataCount == 0) {
                return;
            }
            SerializableSchemeData[] serializableSchemeDatas = new SerializableSchemeData[schemeDataCount];
            for (int i = 0; i < schemeDataCount; i++) {
                DrmInitData.SchemeData schemeData = drmInitData.get(i);
                SerializableSchemeData serializableSchemeData = new SerializableSchemeData();
                serializableSchemeData.setDataFromSchemeData(schemeData);
                serializableSchemeDatas[i] = serializableSchemeData;
            }
            this.schemeDatas = serializableSchemeDatas;
        }

        /**
         * Returns null when no array is stored or the array has length 0. Every element must be
         * non-null because the loop calls it directly, and arrays built by setDataFromDrmInitData
         * hold no null elements.
         */
        public DrmInitData getDrimInitData() {
            ArrayList<DrmInitData.SchemeData> schemeDatas = new ArrayList<>();
            if (this.schemeDatas == null) {
                return null;
            }
            for (SerializableSchemeData serializableSchemeData : this.schemeDatas) {
                DrmInitData.SchemeData schemeData =  serializableSchemeData.getSchemeData();
                schemeDatas.add(schemeData);
            }
            if (schemeDatas.size() == 0) {
                return null;
            }
            // A new DrmInitData is built from the rebuilt scheme list, in array order.
            return new DrmInitData(schemeDatas);
        }
    }

    public static class SerializableSchemeData implements Serializable {
        private static final long serialVersionUID = -4734263513729228858L;

        public UUID uuid;
        public String type;
        public String mimeType;
        public byte[] data;
        public boolean requiresSecureDecryption;

        public UUID getUuid() {
            return uuid;
        }

        public String getType() {
            return type;
        }

        public String getMimeType() {
            return mimeType;
        }

        public byte[] getData() {
            return data;
        }

        public boolean isRequiresSecureDecryption() {
            return requiresSecureDecryption;
        }

        public void setUuid(UUID uuid) {
            this.uuid = uuid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setRequiresSecureDecryption(boolean requiresSecureDecryption) {
            this.requiresSecureDecryption = requiresSecureDecryption;
        }

        /**
         * A null scheme data returns without change. If the uuid lookup below fails, the error is
         * only logged and uuid keeps its earlier value, null on a fresh wrapper, which
         * getSchemeData then passes on.
         */
        public void setDataFromSchemeData(DrmInitData.SchemeData schemeData) {
            if (schemeData == null) {
                return;
            }
            this.mimeType = schemeData.mimeType;
            // The byte array reference is stored as it is, not copied.
            this.data = schemeData.data;
            // The uuid field is not publicly readable, so it is read by reflection.
            try {
                // getDeclaredField searches only the runtime class's own declared fields, not
                // those of superclasses, and needs the exact name; otherwise it throws
                // NoSuchFieldException, caught below.
                Field field = schemeData.getClass().getDeclaredField("uuid");
                // Without this call, field.get on a field that is not accessible throws
                // IllegalAccessException, which is also caught below.
                field.setAccessible(true);
                // The cast expects a UUID in the field; any other type would throw
                // ClassCastException, which neither catch handles.
                uuid = (UUID)field.get(schemeData);
            } catch (NoSuchFieldException e) {
                Log.e("BgnExoPlayer ERROR", "reflection error");
            } catch (IllegalAccessException e) {
                Log.e("BgnExoPlayer ERROR", "reflection error illegal");
            }
        }

        /**
         * Builds only from uuid, mimeType and data; whatever the other fields hold is not passed
         * on.
         */
        public DrmInitData.SchemeData getSchemeData() {
            return new DrmInitData.SchemeData(uuid, mimeType, data);
        }
    }

    /**
     * A fresh instance and one filled from a null ColorInfo both hold 0, 0, 0 and null, the state
     * that getFormatData treats as having no color data.
     */
    public static class SerializableColorInfo implements Serializable {
        private static final long serialVersionUID = -4259180288689376652L;

        public int colorSpace;
        public int colorRange;
        public int colorTransfer;
        public byte[] hdrStaticInfo;

        public int getColorSpace() {
            return colorSpace;
        }

        public int getColorRange() {
            return colorRange;
        }

        public int getColorTransfer() {
            return colorTransfer;
        }

        public byte[] getHdrStaticInfo() {
            return hdrStaticInfo;
        }

        public void setColorSpace(int colorSpace) {
            this.colorSpace = colorSpace;
        }

        public void setColorRange(int colorRange) {
            this.colorRange = colorRange;
        }

        public void setColorTransfer(int colorTransfer) {
            this.colorTransfer = colorTransfer;
        }

        public void setHdrStaticInfo(byte[] hdrStaticInfo) {
            this.hdrStaticInfo = hdrStaticInfo;
        }

        /**
         * A null ColorInfo returns without change. Otherwise the three ints are copied and
         * hdrStaticInfo is stored by reference.
         */
        public void setDataFromeColorInfo(ColorInfo colorInfo) {
            if (colorInfo == null) {
                return;
            }
            setColorSpace(colorInfo.colorSpace);
            setColorRange(colorInfo.colorRange);
            setColorTransfer(colorInfo.colorTransfer);
            setHdrStaticInfo(colorInfo.hdrStaticInfo);
        }

        /**
         * Always builds a ColorInfo from the four stored values, even when all are zero;
         * getFormatData does the zero check before calling this.
         */
        public ColorInfo getColorInfo() {
            return new ColorInfo(colorSpace, colorRange, colorTransfer, hdrStaticInfo);
        }
    }

}
