/*
 * Reduces tag-list response entries to hash tag names or to a HashTagInfoModel, dropping entries
 * that are null or have no name.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.HashTagInfoModel;

import java.util.ArrayList;
import java.util.List;

public class HashTagInfoModelMapper {
    /**
     * Collects names in array order, skipping null entries and null names, and returns an empty
     * list for a null array. Duplicate names are kept.
     */
    public static List<String> transformTagList(
            final FCTTagListResponseBean.Hash_tag_info[] bean
    ){
        final List<String> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                if (bean[i] != null) {
                    if (bean[i].getHash_tag_nm() != null) {
                        ret.add(bean[i].getHash_tag_nm());
                    }
                }
            }
        }
        return ret;
    }
    /**
     * Filters with the same rule as transformTagList but returns the response objects themselves
     * in a new list, not copies of them.
     */
    public static List<FCTTagListResponseBean.Hash_tag_info> transformHashTagInfoList(
            final FCTTagListResponseBean.Hash_tag_info[] bean
    ){
        final List<FCTTagListResponseBean.Hash_tag_info> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                if (bean[i] != null) {
                    if (bean[i].getHash_tag_nm() != null) {
                        ret.add(bean[i]);
                    }
                }
            }
        }
        return ret;
    }
    public static HashTagInfoModel transform(
            final FCTTagListResponseBean.Hash_tag_info[] bean
    ){
        // Only the first entry is used and the rest are ignored; a null or empty array yields a
        // model with an empty names list.
        FCTTagListResponseBean.Hash_tag_info info = (bean != null && bean.length > 0)? bean[0] : null;
        return transform(info);
    }
    public static HashTagInfoModel transform(
            final FCTTagListResponseBean.Hash_tag_info bean
    ){
        // The list holds zero or one name.
        List<String> names = new ArrayList<>();
        if (bean != null){
            if (bean.getHash_tag_nm() != null){
                names.add(bean.getHash_tag_nm());
            }
        }
        return HashTagInfoModel.builder().names(names).build();
    }
}
