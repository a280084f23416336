package com.brinoren.sfs.libapi.bean;

/**
 * Shared int constants for bean fields. INVALID_INT (Integer.MIN_VALUE) marks an unset value,
 * because 0 and 1 are real flag values. The default bind state equals the unbind value 0, so an
 * unset bind reads as unbound. OS type codes skip 2.
 */
public interface BeanConst {

    /////////////////////////////////////////
    // Int Flg系
    /////////////////////////////////////////
    /** int型で使用するFlag系：無効値 */
    public static final int INVALID_INT = Integer.MIN_VALUE;

    /** Int : FALSE */
    public static final int BOOLEAN_FALSE	= 0;

    /** Int : TRUE */
    public static final int BOOLEAN_TRUE	= 1;

    /** 会員ステータス lv.0 */
    public static final int MEMBER_STATUS_LEVEL_0					= 0;

    /** 会員ステータス lv.1 */
    public static final int MEMBER_STATUS_LEVEL_1					= 1;

    /** 会員ステータス lv.2 */
    public static final int MEMBER_STATUS_LEVEL_2					= 2;

    /** MBTC Bind:状態未設定(= Unbind) */
    public static final int MBTC_BNID_BINDING_DEFAULT				= 0;

    /** MBTC Bind:Bind済み */
    public static final int MBTC_BNID_BINDING						= 1;

    /** MBTC Bind:Unbind済み */
    public static final int MBTC_BNID_UNBIND						= 0;

    /** MBTC サブスクリプション:未契約時 */
    public static final int MBTC_SUB_DEFAULT						= 0;

    /** MBTC サブスクリプション:契約中 */
    public static final int MBTC_SUB_BECOME_MEMBER					= 1;

    /** MBタブレット バインド状態 未使用状態 */
    public static final int MBTC_BIND_SERVICE_STATUS_NOT_USE		= 0;

    /** MBタブレット バインド状態 利用中 */
    public static final int MBTC_BIND_SERVICE_STATUS_USE			= 1;

    /** パラム系 OS種別(Android) */
    public static final int PARAM_OS_TYPE_ANDROID					= 1;

    /** パラム系 OS種別(Fire TV) */
    public static final int PARAM_OS_TYPE_FIRE_TV					= 3;

    /** パラム系 OS種別(Fire Tab) */
    public static final int PARAM_OS_TYPE_FIRE_TAB					= 4;

}
