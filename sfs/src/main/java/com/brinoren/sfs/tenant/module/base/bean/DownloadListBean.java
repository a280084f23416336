/*
 * Holds one download entry: content and album ids, names, URLs, file name, prices, album details
 * and a status drawn from the STATUS_ constants. It can travel in a Parcel or through Java
 * serialization. The key combines the album and content ids and is recomputed whenever either id
 * is set. A static helper orders a list of entries by the time they were enqueued.
 */
package com.brinoren.sfs.tenant.module.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * DownloadListData用Bean
 * ダウンロード項目の情報とステータス値を保持する
 */
public class DownloadListBean implements Parcelable, Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized entries unreadable.
     */
    private static final long serialVersionUID = 7235705321217999333L;
    private int contentsId;
    private int albumContentsId;
    private String name;
    private String stryName;
    private int status;
    private String downloadDate;
    private String downloadUrl;
    private String downloadThumbUrl;
    private int downloadUrlId;
    private String fileName;
    /**
     * Zero-padded "album-content" id pair, built by setKey. It is null on a new bean until an id
     * setter runs.
     */
    private String key;
    /**
     * Enqueue time as a long; sortDownloadListBean orders entries by this value.
     */
    private long downloadEnQueueDateLong;
    private int price;

    private String caption;
    private int slide_no;

    // album
    private String albumImageUrl;
    private String albumTitle;
    private int albumPrice;
    private boolean albumIsFree;
    private String albumStartDate;
    private int albumCondition;

    // ステータス値
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_WAITING_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOAD_COMPLETE = 2;
    public static final int STATUS_DOWNLOAD_ERROR = 3;
    public static final int STATUS_DOWNLOAD_CANCEL = 4;


    /**
     * Used by Parcel to rebuild entries and arrays of entries.
     */
    public static final Parcelable.Creator<DownloadListBean> CREATOR =
            new Parcelable.Creator<DownloadListBean>() {
                public DownloadListBean createFromParcel(Parcel in) {
                    return new DownloadListBean(in);
                }

                public DownloadListBean[] newArray(int size) {
                    return new DownloadListBean[size];
                }
            };

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field. The key is restored as written, not recomputed.
     */
    private DownloadListBean(Parcel in){
        contentsId = in.readInt();
        albumContentsId = in.readInt();
        name = in.readString();
        stryName = in.readString();
        contentsId = in.readInt();
        status = in.readInt();
        downloadDate = in.readString();
        downloadUrl = in.readString();
        downloadThumbUrl = in.readString();
        downloadUrlId = in.readInt();
        fileName = in.readString();
        key = in.readString();
        downloadEnQueueDateLong = in.readLong();
        price = in.readInt();

        caption = in.readString();
        slide_no = in.readInt();

        // album
        albumImageUrl = in.readString();
        albumTitle = in.readString();
        albumPrice = in.readInt();
        // albumIsFree travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        albumIsFree = in.readByte() != 0;
        albumStartDate = in.readString();
        albumCondition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentsId);
        dest.writeInt(albumContentsId);
        dest.writeString(name);
        dest.writeString(stryName);
        dest.writeInt(contentsId);
        dest.writeInt(status);
        dest.writeString(downloadDate);
        dest.writeString(downloadUrl);
        dest.writeString(downloadThumbUrl);
        dest.writeInt(downloadUrlId);
        dest.writeString(fileName);
        dest.writeString(key);
        dest.writeLong(downloadEnQueueDateLong);
        dest.writeInt(price);

        dest.writeString(caption);
        dest.writeInt(slide_no);

        // album
        dest.writeString(albumImageUrl);
        dest.writeString(albumTitle);
        dest.writeInt(albumPrice);
        dest.writeByte((byte) (albumIsFree ? 1 : 0));
        dest.writeString(albumStartDate);
        dest.writeInt(albumCondition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default and the key null until setContentsId or setAlbumContentsId
     * is called.
     */
    public DownloadListBean(){

    }

    public String getName() {
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getStryName() {
        return this.stryName;
    }

    public void setStryName(String stryName){
        this.stryName = stryName;
    }

    public int getContentsId() {
        return this.contentsId;
    }

    public void setContentsId(int contentsId){
        this.contentsId = contentsId;

        // The key depends on both ids, so it is rebuilt on every id change.
        setKey();
    }

    public int getAlbumContentsId() {
        return this.albumContentsId;
    }

    public void setAlbumContentsId(int albumContentsId){
        this.albumContentsId = albumContentsId;

        // The key is rebuilt here as well, so it always reflects the latest pair of ids.
        setKey();
    }

    /**
     * ステータス値
     * @return
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * ステータス値
     * @param status
     */
    public void setStatus(int status){
        this.status = status;
    }

    public long getDownloadEnQueueDateLong(){
        return this.downloadEnQueueDateLong;
    }

    /**
     * The date and time when enqueued
     */
    public void setDownloadEnQueueDateLong(long downloadEnQueueDateLong){
        this.downloadEnQueueDateLong = downloadEnQueueDateLong;
    }

    /**
     * The download date
     */
    public String getDownloadDate(){
        return this.downloadDate;
    }

    /**
     * The download date
     * @param downloadDate
     */
    public void setDownloadDate(String downloadDate){
        this.downloadDate = downloadDate;
    }

    public String getDownloadUrl(){
        return this.downloadUrl;
    }

    public void setDwonloadUrl(String url){
        this.downloadUrl = url;
    }

    public String getDownloadThumbUrl(){
        return this.downloadThumbUrl;
    }

    public void setDownloadThumbUrl(String url){
        this.downloadThumbUrl = url;
    }

    public int getDownloadUrlId(){
        return this.downloadUrlId;
    }

    public void setDownloadUrlId(int id){
        this.downloadUrlId = id;
    }

    public String getFileName(){
        return this.fileName;
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }

    public int getPrice(){
        return this.price;
    }

    public void setPrice(int price){
        this.price = price;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption){
        this.caption = caption;
    }

    public int getSlide_no() {
        return this.slide_no;
    }

    public void setSlide_no(int slide_no){
        this.slide_no = slide_no;
    }

    /*--- Album-------------------*/
    public String getAlbumImageUrl() {
        return this.albumImageUrl;
    }

    public void setAlbumImageUrl(String albumImageUrl){
        this.albumImageUrl = albumImageUrl;
    }

    public String getAlbumTitle() {
        return this.albumTitle;
    }

    public void setAlbumTitle(String albumTitle){
        this.albumTitle = albumTitle;
    }

    public int getAlbumPrice(){
        return this.albumPrice;
    }

    public void setAlbumPrice(int albumPrice){
        this.albumPrice = albumPrice;
    }

    public boolean getAlbumIsFree() {
        return this.albumIsFree;
    }

    public void setAlbumIsFree(boolean albumIsFree){
        this.albumIsFree = albumIsFree;
    }

    public String getAlbumStartDate() {
        return this.albumStartDate;
    }

    public void setAlbumStartDate(String albumStartDate){
        this.albumStartDate = albumStartDate;
    }

    public int getAlbumCondition(){
        return this.albumCondition;
    }

    public void setAlbumCondition(int albumCondition){
        this.albumCondition = albumCondition;
    }
    /*----------------------------*/


    public String getKey(){
        return this.key;
    }

    private void setKey() {
        // Each id is padded to 11 digits, so album 12 and content 345 give
        // "00000000012-00000000345". Keys of the same length then sort as text in numeric order.
        this.key = String.format("%011d-%011d",albumContentsId,contentsId);
    }

    public static List<DownloadListBean> sortDownloadListBean(List<DownloadListBean> downloadList){
        // Sorts the given list in place, oldest enqueue time first. Collections.sort is stable, so
        // entries with equal times keep their order.
        Collections.sort(downloadList, new Comparator<DownloadListBean>() {
           @Override
           public int compare(DownloadListBean lhs, DownloadListBean rhs) {
               Long lhslong = new Long(lhs.getDownloadEnQueueDateLong());
               // Compares the two enqueue times numerically, so an entry enqueued at 1000 comes
               // before one enqueued at 2000.
               return lhslong.compareTo(rhs.getDownloadEnQueueDateLong());
           }
        });

        // Returns the same list object that was passed in, now reordered.
        return downloadList;
    }
}
