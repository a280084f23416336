/*
 * Collects the icon values of a feed detail's icon entries, in array order, into an
 * IineIconsModel.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.IineIconsModel;

import java.util.ArrayList;
import java.util.List;

public class IineIconsModelMapper {
    public static IineIconsModel transform(
            final FCTFeedDetailResponseBean.Icons_Info[] bean
    ){
        List<String> icons = new ArrayList<>();
        // A null array and an empty array both give null rather than an empty model, so callers
        // must check for null.
        if (bean == null){
            return null;
        }
        int length = bean.length;
        if (length == 0){
            return null;
        }
        // Icon values are added as they are, so a null icon ends up in the list.
        for (int i = 0; i < length; i++){
            icons.add(bean[i].getIcon());
        }
        return IineIconsModel.builder()
                .icons(icons)
                .build();
    }
}
