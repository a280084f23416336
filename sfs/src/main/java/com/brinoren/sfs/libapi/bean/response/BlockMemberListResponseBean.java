/*
 * Maps the response that lists blocked users. data holds an array of Block_member_info entries and
 * total_count, the number of blocked users.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * ブロックユーザー一覧レスポンスBean
 */
public class BlockMemberListResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -3556148538074616862L;

    /**
     * Adds no members to CommonUserInfoBean. As a non-static inner class, each instance needs an
     * enclosing BlockMemberListResponseBean when it is created.
     */
    public class Block_member_info extends CommonUserInfoBean {}

    private DataAttr data;

    /**
     * Null until setData is called.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * プロパティ:ブロックしているメンバーの情報一覧
         */
        private Block_member_info[] block_member_info;
        /**
         * プロパティ:ブロック中ユーザー数
         */
        private Integer total_count;

        /**
         * プロパティ:ブロックしているメンバーの情報一覧
         */
        public Block_member_info[] getBlock_member_info() {
            return block_member_info;
        }

        /**
         * プロパティ:ブロックしているメンバーの情報一覧
         */
        public void setBlock_member_info(Block_member_info[] block_member_info) {
            this.block_member_info = block_member_info;
        }
        /**
         * プロパティ:ブロック中ユーザー数
         */
        public Integer getTotal_count() {
            // Nothing here ties this value to block_member_info.length; neither one is computed
            // from the other.
            return total_count;
        }
        /**
         * プロパティ:ブロック中ユーザー数
         */
        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
