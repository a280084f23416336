/*
 * Serves as the base for response beans: it keeps the server time and a HeadAttr header, and
 * classifies the header's resultCode by its first letter. isMemtenance, isWarning, isError and
 * isFatal each run the same guard chain. They check that head is present and resultCode is
 * non-null and non-empty, then upper-case the first character and compare it with M, W, E or F.
 * Because the four letters differ, at most one of these methods is true for a given code. A code
 * with any other first letter, or no code at all, makes all four false. getResponseCookie answers
 * COOKIE_NOT_EXIST here; subclasses can override it.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.BaseBean;

import java.util.Date;

/**
 * レスポンスBean基底
 */
public class BaseResponseBean implements BaseBean {

    private static final long serialVersionUID = 4597957374605346561L;

    //処理コードの先頭文字
    private static final String MENTENANCE_CODE = "M";
    private static final String WARNING_CODE = "W";
    private static final String ERROR_CODE = "E";
    private static final String FATAL_CODE = "F";

    /**
     * The two states that getResponseCookie reports.
     */
    public enum ResponseCookie {
        COOKIE_NOT_EXIST,
        COOKIE_EXIST
    }

    /**
     * レスポンス時にCookieがあったかどうか
     * @return
     */
    public ResponseCookie getResponseCookie() {
        // The base class always reports that no cookie was present. A subclass must override this
        // method to report COOKIE_EXIST.
        return ResponseCookie.COOKIE_NOT_EXIST;
    }

    /**
     * サーバ時刻
     */
    private Date serverDate;
    /**
     * ヘッダー情報
     */
    private HeadAttr head;

    /**
     * レスポンス日時
     *
     * @return
     */
    public Date getServerDate() {
        return serverDate;
    }

    /**
     * レスポンス日時
     */
    public void setServerDate(Date serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * ヘッダー情報
     *
     * @return
     */
    public HeadAttr getHead() {
        return head;
    }

    /**
     * ヘッダー情報
     *
     * @param head
     */
    public void setHead(HeadAttr head) {
        this.head = head;
    }

    /**
     * 処理結果がメンテナンスコードかどうか
     *
     * @return
     */
    public boolean isMemtenance() {
        // The && checks stop at the first false, so substring(0, 1) runs only when resultCode has
        // at least one character; without the isEmpty test, an empty code would throw. Example:
        // resultCode "m1001" gives "m", which upper-cases to "M", so the method returns true.
        if (head != null && head.resultCode != null && !head.resultCode.isEmpty() && head.resultCode.substring(0, 1).toUpperCase().equals(MENTENANCE_CODE)) {
            return true;
        }
        return false;
    }

    /**
     * 処理結果が警告ケースかどうか
     *
     * @return
     */
    public boolean isWarning() {
        // Uses the same guard chain as isMemtenance, compared with W. A code such as "W200" counts
        // as a warning; "E200" does not.
        if (head != null && head.resultCode != null && !head.resultCode.isEmpty() && head.resultCode.substring(0, 1).toUpperCase().equals(WARNING_CODE)) {
            return true;
        }
        return false;
    }

    /**
     * 処理結果がエラーケースかどうか
     *
     * @return
     */
    public boolean isError() {
        // Returns true for codes starting with E or e. A null head, or a null or empty resultCode,
        // gives false rather than throwing, so false alone does not show the call succeeded.
        if (head != null && head.resultCode != null && !head.resultCode.isEmpty() && head.resultCode.substring(0, 1).toUpperCase().equals(ERROR_CODE)) {
            return true;
        }
        return false;
    }

    /**
     * 処理結果が致命的なケースかどうか
     *
     * @return
     */
    public boolean isFatal() {
        // Checks for F in the same way. Like the other three checks, it reads head.resultCode
        // directly rather than through getResultCode.
        if (head != null && head.resultCode != null && !head.resultCode.isEmpty() && head.resultCode.substring(0, 1).toUpperCase().equals(FATAL_CODE)) {
            return true;
        }
        return false;
    }

    /**
     * The header block of each response bean. Its fields are plain holders, and resultCode is the
     * only one the outer class inspects.
     */
    public static class HeadAttr {
        /**
         * 処理コード
         */
        private String resultCode;
        /**
         * メッセージ
         */
        private String message;
        /**
         * メンテナンス画像URL
         */
        private String maintenance_image_url;
        /**
         * 再読み込みフラグ(0:再読み込み不要、1:再読み込み必要)
         */
        private Integer reload_flag;
        /**
         * タイムスタンプ(ミリ秒で Long型 の戻り値)
         */
        private Long timestamp;

        /**
         * 処理コード
         *
         * @return
         */
        public String getResultCode() {
            return resultCode;
        }

        /**
         * 処理コード
         *
         * @param resultCode
         */
        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * メッセージ
         *
         * @return
         */
        public String getMessage() {
            return message;
        }

        /**
         * メッセージ
         *
         * @param message
         */
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * メンテナンス画像URL
         *
         * @return
         */
        public String getMaintenance_image_url() {
            return maintenance_image_url;
        }

        /**
         * メンテナンス画像URL
         *
         * @param maintenance_image_url
         */
        public void setMaintenance_image_url(String maintenance_image_url) {
            this.maintenance_image_url = maintenance_image_url;
        }

        /**
         * 再読み込みフラグ(0:再読み込み不要、1:再読み込み必要)
         *
         * @return
         */
        public Integer getReload_flag() {
            // An Integer, so a header without the flag reads null, which is neither of the two
            // documented values 0 and 1.
            return reload_flag;
        }

        /**
         * 再読み込みフラグ(0:再読み込み不要、1:再読み込み必要)
         *
         * @param reload_flag
         */
        public void setReload_flag(Integer reload_flag) {
            this.reload_flag = reload_flag;
        }

        /**
         * タイムスタンプ(ミリ秒で Long型 の戻り値)
         *
         * @return
         */
        public Long getTimestamp() {
            // Kept as a Long count of milliseconds, separate from serverDate. Nothing here
            // converts between the two.
            return timestamp;
        }

        /**
         * タイムスタンプ(ミリ秒で Long型 の戻り値)
         *
         * @param timestamp
         */
        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }

}
