/*
 * Holds a user-profile response: the base response fields plus a Serializable DataAttr. DataAttr
 * has nickname, icon, profile text, level, service class, extended attributes, favorite and block
 * selections, and four arrays (badges, hash tags, message cards, favorite users). Each array
 * except favorite_users has its own separately stored count. Every accessor is a plain field read
 * or write except getBadge_id, which turns a missing id into -1. The element types come from the
 * shared data package.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.messagecard_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class GetSFSUserInfoV2ResponseBean extends BaseResponseBean {

    /**
     * Fixes the outer bean's serialization version. DataAttr keeps its own separate value, so
     * changing one does not affect the other.
     */
    private static final long serialVersionUID = 153073773175938183L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself and has its own serialVersionUID. Any non-null array it holds
     * also needs serializable element types, or writing it fails with NotSerializableException.
     */
    public static class DataAttr implements Serializable{
        /**
         * Two codes, 0 and 1, are declared here, but setFavorite_selected stores any Integer,
         * including null, without checking it against them.
         */
        public static final int FAVORITE_SELECTED_OFF =0;
        public static final int FAVORITE_SELECTED_ON =1;

        private static final long serialVersionUID =  3804071602171874852L;

        /**
         * Each count is stored apart from its array, so badge_count need not equal
         * badge_list.length, and a count can be set while its array is still null.
         */
        private Integer badge_count;
        private Integer badge_id;
        private badge_info[] badge_list;
        private String badge_url;
        private Integer block_selected;
        /**
         * A boxed Integer; no format or range is enforced here.
         */
        private Integer ext_birthday;
        private String ext_city;
        private Integer ext_sex;
        private Integer favorite_count;
        private Integer favorite_selected;
        private user_info[] favorite_users;
        private Integer hash_tag_count;
        private hash_tag_info[] hash_tag_list;
        private String icon;
        private Integer icon_id;
        private Integer level;
        private Integer message_card_count;
        private messagecard_info[] message_card_list;
        private String nickname;
        private String profile;
        private Integer profile_private_flg;
        private String service_class;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Integer getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(Integer icon_id) {
            this.icon_id = icon_id;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public Integer getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(Integer favorite_count) {
            this.favorite_count = favorite_count;
        }

        public Integer getFavorite_selected() {
            return favorite_selected;
        }

        public void setFavorite_selected(Integer favorite_selected) {
            this.favorite_selected = favorite_selected;
        }

        public Integer getBlock_selected() {
            return block_selected;
        }

        public void setBlock_selected(Integer block_selected) {
            this.block_selected = block_selected;
        }

        public Integer getExt_sex() {
            return ext_sex;
        }

        public void setExt_sex(Integer ext_sex) {
            this.ext_sex = ext_sex;
        }

        public Integer getExt_birthday() {
            return ext_birthday;
        }

        public void setExt_birthday(Integer ext_birthday) {
            this.ext_birthday = ext_birthday;
        }

        public String getExt_city() {
            return ext_city;
        }

        public void setExt_city(String ext_city) {
            this.ext_city = ext_city;
        }

        public Integer getProfile_private_flg() {
            return profile_private_flg;
        }

        public void setProfile_private_flg(Integer profile_private_flg) {
            this.profile_private_flg = profile_private_flg;
        }

        /**
         * Turns null into -1, so this getter never returns null. For example, after
         * setBadge_id(null) it returns -1, and after setBadge_id(7) it returns 7. A stored -1 and
         * a missing id look the same to callers.
         */
        public Integer getBadge_id() {
            return (badge_id == null) ? -1 : badge_id;
        }

        /**
         * Stores null as given; the -1 replacement happens only when the value is read, so the
         * field itself can still be null.
         */
        public void setBadge_id(Integer badge_id) {
            this.badge_id = badge_id;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public void setBadge_url(String badge_url) {
            this.badge_url = badge_url;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setService_class(String service_class) {
            this.service_class = service_class;
        }

        public String getService_class() {
            return service_class;
        }

        public user_info[] getFavorite_users() {
            return favorite_users;
        }

        /**
         * Keeps the caller's array rather than a copy, and the same holds for the badge, hash tag
         * and message card setters.
         */
        public void setFavorite_users(user_info[] favorite_users) {
            this.favorite_users = favorite_users;
        }

        public Integer getBadge_count() {
            return badge_count;
        }

        public void setBadge_count(Integer badge_count) {
            this.badge_count = badge_count;
        }

        public badge_info[] getBadge_list() {
            return badge_list;
        }

        public void setBadge_list(badge_info[] badge_list) {
            this.badge_list = badge_list;
        }

        public Integer getHash_tag_count() {
            return hash_tag_count;
        }

        public void setHash_tag_count(Integer hash_tag_count) {
            this.hash_tag_count = hash_tag_count;
        }

        public hash_tag_info[] getHash_tag_list() {
            return hash_tag_list;
        }

        public void setHash_tag_list(hash_tag_info[] hash_tag_list) {
            this.hash_tag_list = hash_tag_list;
        }

        public Integer getMessage_card_count() {
            return message_card_count;
        }

        public void setMessage_card_count(Integer message_card_count) {
            this.message_card_count = message_card_count;
        }

        public messagecard_info[] getMessage_card_list() {
            return message_card_list;
        }

        public void setMessage_card_list(messagecard_info[] message_card_list) {
            this.message_card_list = message_card_list;
        }
    }
}
