/*
 * Keeps an ExoPlayer HLS master playlist in a form that an Android Parcel can carry, and rebuilds
 * a playlist from it. convertData copies the base URI, tags and muxed formats as they are, and
 * turns each variant, audio and subtitle entry into a BackupHlsUrl that holds only a URL string
 * and a Format. getData turns those back into Variant and Rendition objects and passes them to the
 * HlsMasterPlaylist constructor. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order.
 */
package dorlelio.co.jp.bgncustomplayer.custom;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields are public and mutable, and each list holds whatever convertData or the parcel
 * constructor put there, so any of them may be null.
 */
public class BackUpMasterPlayList implements Parcelable {

    public String baseUri;
    public List<String> tags;
    public List<BackupHlsUrl> variants;
    public List<BackupHlsUrl> audios;
    public List<BackupHlsUrl> subtitles;
    public Format muxedAudioFormat;
    public List<Format> muxedCaptionFormats;

    public BackUpMasterPlayList() {
    }

    /**
     * A section list is replaced only when the source list is non-empty: a playlist with 3
     * variants and no subtitles sets variants to 3 entries and leaves subtitles null on a new
     * object, or unchanged on a reused one.
     */
    public void convertData(HlsMasterPlaylist data){
        this.baseUri = data.baseUri;
        // tags and muxedCaptionFormats are assigned by reference, so this object and the source
        // playlist share those lists.
        this.tags = data.tags;
        this.muxedAudioFormat = data.muxedAudioFormat;
        this.muxedCaptionFormats = data.muxedCaptionFormats;
        if(data.variants != null && data.variants.size() > 0){
            this.variants = new ArrayList<>();
            for (HlsMasterPlaylist.Variant variant : data.variants) {
                BackupHlsUrl tmp = new BackupHlsUrl();
                tmp.convertDate(variant.url, variant.format);
                this.variants.add(tmp);
            }
        }
        if(data.audios != null && data.audios.size() > 0){
            this.audios = new ArrayList<>();
            for (HlsMasterPlaylist.Rendition audio : data.audios) {
                BackupHlsUrl tmp = new BackupHlsUrl();
                tmp.convertDate(audio.url, audio.format);
                this.audios.add(tmp);
            }
        }
        if(data.subtitles != null && data.subtitles.size() > 0){
            this.subtitles = new ArrayList<>();
            for (HlsMasterPlaylist.Rendition subtitle : data.subtitles) {
                BackupHlsUrl tmp = new BackupHlsUrl();
                tmp.convertDate(subtitle.url, subtitle.format);
                this.subtitles.add(tmp);
            }
        }
    }

    public HlsMasterPlaylist getData(){
        List<HlsMasterPlaylist.Variant> tmpVariants = Collections.emptyList();
        List<HlsMasterPlaylist.Rendition> tmpAudios = Collections.emptyList();
        List<HlsMasterPlaylist.Rendition> tmpSubtitles = Collections.emptyList();

        // Null or empty lists reach the constructor as empty lists, never as null.
        if(this.variants != null && this.variants.size() > 0){
            tmpVariants = new ArrayList<>();
            for (BackupHlsUrl variant : this.variants) {
                tmpVariants.add(variant.getData());
            }
        }
        if(this.audios != null && this.audios.size() > 0){
            tmpAudios = new ArrayList<>();
            for (BackupHlsUrl audio : this.audios) {
                tmpAudios.add(audio.getRendition());
            }
        }
        if(this.subtitles != null && this.subtitles.size() > 0){
            tmpSubtitles = new ArrayList<>();
            for (BackupHlsUrl subtitle : this.subtitles) {
                tmpSubtitles.add(subtitle.getRendition());
            }
        }
        // baseUri and tags come from convertData or from the parcel constructor.
        HlsMasterPlaylist data = new HlsMasterPlaylist(this.baseUri, this.tags, tmpVariants, Collections.emptyList(), tmpAudios, tmpSubtitles,
                Collections.emptyList(), this.muxedAudioFormat, this.muxedCaptionFormats, false, Collections.emptyMap(), Collections.emptyList());
        return data;
    }

    public static final class BackupHlsUrl implements Parcelable {
        public String url;
        public Format format;

        public BackupHlsUrl() {
        }

        /**
         * Stores the Uri in its string form because a String can be written to a Parcel directly;
         * a null Uri stays null.
         */
        public void convertDate(Uri url, Format format){
            this.url = url == null ? null : url.toString();
            this.format = format;
        }

        /**
         * Only the URL and format are restored; the four other Variant arguments are passed as
         * null.
         */
        public HlsMasterPlaylist.Variant getData(){
            // A new Variant is built on every call.
            return new HlsMasterPlaylist.Variant(Uri.parse(this.url), this.format, null, null, null, null);
        }

        public HlsMasterPlaylist.Rendition getRendition(){
            // A null url gives a null Uri, and the two trailing Rendition arguments are passed as
            // null.
            return new HlsMasterPlaylist.Rendition(this.url == null ? null : Uri.parse(this.url), this.format, null, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeParcelable(this.format, flags);
        }

        protected BackupHlsUrl(Parcel in) {
            this.url = in.readString();
            this.format = in.readParcelable(Format.class.getClassLoader());
        }

        public static final Creator<BackupHlsUrl> CREATOR = new Creator<BackupHlsUrl>() {
            @Override
            public BackupHlsUrl createFromParcel(Parcel source) {
                return new BackupHlsUrl(source);
            }

            @Override
            public BackupHlsUrl[] newArray(int size) {
                return new BackupHlsUrl[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // baseUri and tags are written to the parcel first
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseUri);
        dest.writeStringList(this.tags);
        // writeTypedList records a null list as a marker that createTypedArrayList reads back as
        // null, so a list left null by convertData is still null after a round trip.
        dest.writeTypedList(this.variants);
        dest.writeTypedList(this.audios);
        dest.writeTypedList(this.subtitles);
        dest.writeParcelable(this.muxedAudioFormat, flags);
        dest.writeTypedList(this.muxedCaptionFormats);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * misaligns every field read after them.
     */
    protected BackUpMasterPlayList(Parcel in) {
        this.baseUri = in.readString();
        this.tags = in.createStringArrayList();
        this.variants = in.createTypedArrayList(BackupHlsUrl.CREATOR);
        this.audios = in.createTypedArrayList(BackupHlsUrl.CREATOR);
        this.subtitles = in.createTypedArrayList(BackupHlsUrl.CREATOR);
        this.muxedAudioFormat = in.readParcelable(Format.class.getClassLoader());
        this.muxedCaptionFormats = in.createTypedArrayList(Format.CREATOR);
    }

    public static final Creator<BackUpMasterPlayList> CREATOR = new Creator<BackUpMasterPlayList>() {
        @Override
        public BackUpMasterPlayList createFromParcel(Parcel source) {
            return new BackUpMasterPlayList(source);
        }

        @Override
        public BackUpMasterPlayList[] newArray(int size) {
            return new BackUpMasterPlayList[size];
        }
    };
}
