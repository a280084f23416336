package com.brinoren.sfs.tenant.module.live.core;

import android.content.Context;

import com.evtato.common.core.BasePreference;

public class Preference extends BasePreference {

   //-------------------------------------------------------------------------------------
   // 定数
   //-------------------------------------------------------------------------------------
   /** テナントID             */
   private static final String PREF_LIVE_TENANTID = "PREF_LIVE_TENANTID";
   /** バーチャルチャンネルID */
   private static final String PREF_LIVE_BCHID = "PREF_LIVE_BCHID";
   /** ライブコード           */
   private static final String PREF_LIVE_LIVECODE = "PREF_LIVE_LIVECODE";
   /** トークンコール         */
   private static final String PREF_LIVE_MBTC= "PREF_LIVE_LIVEMBTC";
   /** ライブ視聴待機時間      */
   private static final String PREF_LIVE_DELAY = "PREF_LIVE_DELAY";
   /** ライブAPI              */
   private static final String PREF_LIVE_LIVEAPI = "PREF_LIVE_LIVEAPI";
   /** ドームAPI              */
   private static final String PREF_LIVE_DOMEAPI = "PREF_LIVE_DOMEAPI";
   /** ライブ開始画像urL       */
   private static final String PREF_LIVE_SOONIMAGE = "PREF_LIVE_SOONIMAGE";
   /** ライブ終了画像url       */
   private static final String PREF_LIVE_ENDIMAGE = "PREF_LIVE_ENDIMAGE";
   /** チケット               */
   private static final String PREF_LIVE_TICKET = "PREF_LIVE_TICKET";
   //ドーム用トークン
   private static final String PREF_LIVE_TOKEN = "PREF_LIVE_TOKEN";

   //-------------------------------------------------------------------------------------
   // 初期化処理
   //-------------------------------------------------------------------------------------
   /**
    * 初期化処理
    *
    * @param context  コンテキスト
    */
   public static void initialize(Context context) {
       BasePreference.context = context;
   }

   /**
    * 初期化処理
    *
    * @param context    コンテキスト
    * @param pTenantId  テナントID
    * @param pBchId     バーチャルチャンネルID
    * @param pLiveCode  ライブコード
    * @param pLiveMbtc  トークンコール
    * @param pDelay     ライブ視聴待機時間
    * @param pLiveApi   ライブAPI
    * @param pDomeApi   ドームAPI
    * @param pSoonImage ライブ開始画像url
    * @param pEndImage  ライブ終了画像url
    * @param pTicket    チケット
    */
   public static void inizialize(Context context, String pTenantId, String pBchId,
		   String pLiveCode, String pLiveMbtc, String pDelay,
		   String pLiveApi, String pDomeApi, String pSoonImage, String pEndImage, String pTicket) {
	   Preference.context = context;
       //設定し直し
       Preference.reset();
       Preference.putString(PREF_LIVE_TENANTID, pTenantId);
       Preference.putString(PREF_LIVE_BCHID, pBchId);
       Preference.putString(PREF_LIVE_LIVECODE, pLiveCode);
       Preference.putString(PREF_LIVE_MBTC, pLiveMbtc);
       Preference.putString(PREF_LIVE_DELAY, pDelay);
       Preference.putString(PREF_LIVE_LIVEAPI, pLiveApi);
       Preference.putString(PREF_LIVE_DOMEAPI, pDomeApi);
       Preference.putString(PREF_LIVE_SOONIMAGE, pSoonImage);
       Preference.putString(PREF_LIVE_ENDIMAGE, pEndImage);
       Preference.putString(PREF_LIVE_TICKET, pTicket);
   }

   /**
    * リセット
    */
   public static void reset(){
       remove(PREF_LIVE_TENANTID);
       remove(PREF_LIVE_BCHID);
       remove(PREF_LIVE_LIVECODE);
       remove(PREF_LIVE_MBTC);
       remove(PREF_LIVE_DELAY);
       remove(PREF_LIVE_LIVEAPI);
       remove(PREF_LIVE_DOMEAPI);
       remove(PREF_LIVE_SOONIMAGE);
       remove(PREF_LIVE_ENDIMAGE);
       remove(PREF_LIVE_TICKET);
       remove(PREF_LIVE_TOKEN);
   }

   //-------------------------------------------------------------------------------------
   // インターフェース
   //-------------------------------------------------------------------------------------
   /**
    * テナントID の取得
    *
    * @return テナントID
    */
   public static String getTenantId() {
       return getString(PREF_LIVE_TENANTID, null);
   }

   /**
    * バーチャルチャンネルID の取得
    *
    * @return バーチャルチャンネルID
    */
   public static String getBchID() {
       return getString(PREF_LIVE_BCHID, "0");
   }

   /**
    * ライブコード の取得
    *
    * @return ライブコード
    */
   public static String getLiveCode() {
       return getString(PREF_LIVE_LIVECODE, null);
   }

   /**
    * トークンコール の取得
    *
    * @return トークンコール
    */
   public static String getMbtc() {
       return getString(PREF_LIVE_MBTC, null);
   }

   /**
    * ライブ視聴待機時間 の取得
    *
    * @return ライブ視聴待機時間
    */
   public static String getDelay() {
       return getString(PREF_LIVE_DELAY, null);
   }

   /**
    * ライブAPI の取得
    *
    * @return ライブAPI
    */
   public static String getLiveAPI() {
       return getString(PREF_LIVE_LIVEAPI, null);
   }

   /**
    * ドームAPI の取得
    *
    * @return ドームAPI
    */
   public static String getDomeAPI() {
       return getString(PREF_LIVE_DOMEAPI, null);
   }

   /**
    * ライブ開始画像url の取得
    *
    * @return ライブ開始画像url
    */
   public static String getSoonImage() {
       return getString(PREF_LIVE_SOONIMAGE, null);
   }

   /**
    * ライブ終了画像url の取得
    *
    * @return ライブ終了画像url
    */
   public static String getEndImage() {
       return getString(PREF_LIVE_ENDIMAGE, null);
   }

   /**
    * チケット の取得
    *
    * @return チケット
    */
   public static String getTicket() {
       return getString(PREF_LIVE_TICKET, null);
   }
   /**
    * トークン の取得
    *
    * @return トークン
    */
   public static String getToken() {
       return getString(PREF_LIVE_TOKEN, null);
   }
   /**
    * トークン の設定
    *
    * @param pToken トークン
    */
   public static void setToken(String pToken) {
       putString(PREF_LIVE_TOKEN, pToken);
   }
}
