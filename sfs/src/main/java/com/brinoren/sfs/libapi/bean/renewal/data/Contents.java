/*
 * Holds a content group ID and a content ID. It merges an array of such pairs into a delete list
 * and skips any pair the list already covers, comparing group IDs with null taken as equal.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.util.ArrayList;
import java.util.List;

/**
 * ステータス：コンテンツ操作.
 */
public class Contents {

    /** コンテンツ群ID. */
    private Integer composed_contents_id;

    /** コンテンツID. */
    private Integer contents_id;

    public Contents() {
    }

    public Contents(Integer composed_contents_id, Integer contents_id) {
        this.composed_contents_id = composed_contents_id;
        this.contents_id = contents_id;
    }

    /** コンテンツ群ID. */
    public Integer getComposed_contents_id() {
        return composed_contents_id;
    }

    public void setComposed_contents_id(Integer composed_contents_id) {
        this.composed_contents_id = composed_contents_id;
    }

    /** コンテンツID. */
    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    /**
     * コンテンツ削除レコードを統合
     */
    public static List<Contents> mergeDeleteList(Contents[] contents_ary, List<Contents> delete_list) {

        // A null list is replaced by a new one, so the result is never null; otherwise the
        // caller's list is changed in place and returned.
        if (delete_list == null) {
            delete_list = new ArrayList<Contents>();
        }

        // contents_ary must not be null, because the for-each loop would throw.
        for (Contents order : contents_ary) {

            boolean hit = false;
            for (Contents delete : delete_list) {
                Integer orderComposedId = order.getComposed_contents_id();
                if (orderComposedId == null
                        ? delete.getComposed_contents_id() == null
                        : orderComposedId.equals(delete.getComposed_contents_id())) {
                    // An incoming record with a null content ID matches any entry in the same
                    // group. Example: with (5,7) listed, (5,null) is skipped, while (5,8) is added
                    // because 8 differs from 7.
                    if (order.getContents_id() != null) {
                        if (order.getContents_id().equals(delete.getContents_id())) {
                            hit = true;
                            break;
                        }
                    } else {
                        hit = true;
                        break;
                    }
                }
            }

            if (!hit) {
                // Added records join the list that later records are checked against, so
                // duplicates inside the array are also dropped.
                delete_list.add(order);
            }
        }

        return delete_list;
    }
}
