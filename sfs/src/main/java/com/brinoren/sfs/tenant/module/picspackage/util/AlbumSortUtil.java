/*
 * Sorts album id lists in place using a map of AlbumInfo, and sorts file paths by slide number.
 * setAlbumList and setAlbumInfo must be called before sortForFreeUser or sortForFreeMember. Each
 * of those sorts the stored list with Collections.sort and returns that same list object.
 * sortForSlideNo takes its inputs as arguments, stores a FileManager and the slide map in fields
 * that its comparator reads, and sorts the given list in place. AlbumInfo holds per-album values,
 * and its free flag is derived from the price.
 */
package com.brinoren.sfs.tenant.module.picspackage.util;

import android.content.Context;

import com.brinoren.sfs.tenant.module.base.manager.FileManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AlbumSortUtil {
    /**
     * Sorted in place, so the caller's own list is reordered.
     */
    private List<Integer> albumList;
    private HashMap<Integer, AlbumInfo> albumInfo;

    private FileManager fileManager;
    private HashMap<String, Integer> slideNoMap;

    public void setAlbumList(List<Integer> albumList) {
        this.albumList = albumList;
    }

    public void setAlbumInfo(HashMap<Integer, AlbumInfo> albumInfo) {
        this.albumInfo = albumInfo;
    }

    public List<Integer> sortForFreeUser() {
        // Without an info map the list is returned in its current order.
        if (albumInfo != null) {
            Collections.sort(albumList, new AlbumInfoComparatorForFreeUser());
        }

        return albumList;
    }

    /**
     * Free albums come first, then paid albums by ascending start date. Ids that are missing from
     * the map or have no start date compare as equal. For example, ids 1 (price 0), 2 (paid, start
     * "b") and 3 (paid, start "a") sort to 1, 3, 2. Collections.sort is stable, so free albums
     * keep their relative order.
     */
    private class AlbumInfoComparatorForFreeUser implements Comparator<Integer> {

        /**
         * ソート処理の実装
         *
         * @param lhs 比較対象の第1引数
         * @param rhs 比較対象の第2引数
         * @return 比較結果
         */

        @Override
        public int compare(Integer lhs, Integer rhs) {
            AlbumInfo lhsInfo = albumInfo.get(lhs);
            AlbumInfo rhsInfo = albumInfo.get(rhs);
            if (lhsInfo != null && rhsInfo != null) {
                if (lhsInfo.getStartDate() != null && rhsInfo.getStartDate() != null) {
                    //両方が無料
                    if (lhsInfo.getIsFree() && rhsInfo.getIsFree()) {
                        return 0;
                    }
                    //lhsのAlbumのみが無料
                    if (lhsInfo.getIsFree() && (!rhsInfo.getIsFree())) {
                        return -1;
                    }
                    //rhsのAlbumのみが無料
                    if (!(lhsInfo.getIsFree()) && (rhsInfo.getIsFree())) {
                        return 1;
                    }

                    //両方が有料の場合は開始日順
                    if (lhsInfo.getStartDate().compareTo(rhsInfo.getStartDate()) < 0) {
                        return -1;
                    } else if (lhsInfo.getStartDate().compareTo(rhsInfo.getStartDate()) > 0) {
                        return 1;
                    }
                    return 0;
                }
            }
            return 0;
        }
    }

    /**
     * Orders albums by start date only and ignores the free flag.
     */
    public List<Integer> sortForFreeMember() {
        if (albumInfo != null) {
            Collections.sort(albumList, new AlbumInfoComparatorForFreeMember());
        }
        return albumList;
    }

    /**
     * Ascending start date. Ids without info or without a start date compare as equal.
     */
    private class AlbumInfoComparatorForFreeMember implements Comparator<Integer> {

        /**
         * ソート処理の実装
         *
         * @param lhs 比較対象の第1引数
         * @param rhs 比較対象の第2引数
         * @return 比較結果
         */
        @Override
        public int compare(Integer lhs, Integer rhs) {
            AlbumInfo lhsInfo = albumInfo.get(lhs);
            AlbumInfo rhsInfo = albumInfo.get(rhs);
            if (lhsInfo != null && rhsInfo != null) {
                if (lhsInfo.getStartDate() != null && rhsInfo.getStartDate() != null) {
                    if (lhsInfo.getStartDate().compareTo(rhsInfo.getStartDate()) < 0) {
                        return -1;
                    } else if (lhsInfo.getStartDate().compareTo(rhsInfo.getStartDate()) > 0) {
                        return 1;
                    }
                }
            }
            return 0;
        }


    }

    /**
     * A null list is returned as null, and the fields are left untouched. The FileManager and
     * slide map stay stored after the sort.
     */
    public List<String> sortForSlideNo(Context context, List<String> filePaths, HashMap<String,Integer> slideNoMap) {
        if(filePaths != null) {
            this.fileManager = new FileManager(context);
            this.slideNoMap = slideNoMap;
            Collections.sort(filePaths, new FilePathComparatorForSlideNo());
        }
        return filePaths;
    }


    private class FilePathComparatorForSlideNo implements Comparator<String> {

        /**
         * ソート処理の実装
         *
         * @param lhs 比較対象の第1引数
         * @param rhs 比較対象の第2引数
         * @return 比較結果
         */
        @Override
        public int compare(String lhs, String rhs) {

            // Every path's contents id must be a key in slideNoMap, because a missing key unboxes
            // null and throws NullPointerException.
            String lhsContentsId = fileManager.getContentsId(lhs);
            int lhsSlideNo = slideNoMap.get(lhsContentsId);

            String rhsContentsId = fileManager.getContentsId(rhs);
            int rhsSlideNo = slideNoMap.get(rhsContentsId);

            // Ascending slide number. For example, slides 3, 1 and 2 come out as 1, 2, 3.
            if (lhsSlideNo < rhsSlideNo) {
                return -1;
            } else if (lhsSlideNo > rhsSlideNo) {
                return 1;
            }
            return 0;

        }


    }

    /**
     * A non-static inner class, so instances are created through an AlbumSortUtil instance, as in
     * util.new AlbumInfo().
     */
    public class AlbumInfo {
        private String imageUrl;
        private int albumContentsId;
        private String title;
        private int price;
        /**
         * There is no setter for this flag. A new instance has price 0 but isFree false until
         * setPrice is called.
         */
        private boolean isFree;
        private String startDate;
        private int condition;

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setAlbumContentsId(int albumContentsId) {
            this.albumContentsId = albumContentsId;
        }

        public int getAlbumContentsId() {
            return albumContentsId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPrice(int price) {
            this.price = price;
            // Deriving the flag here keeps it consistent with the price: only a price of exactly 0
            // counts as free.
            this.isFree = (price == 0);
        }

        public int getPrice() {
            return price;
        }


        public boolean getIsFree() {
            return isFree;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public int getCondition() {
            return condition;
        }
    }
}
