package com.brinoren.sfs.libcommon.core;

import android.content.Context;

/**
 * 共通プロパティ設定クラス.
 */
public class Property extends BaseProperty {

	/** 環境 */
	public static enum Environment {
		/** 本番 */
		PRODUCTION,
		/** ステージング */
		STAGING,
		/** 検証機I */
		DEVELOP,
		/** 検証機II */
		DEV01,
		/** ローカル */
		LOCAL01,
		/** ステージング(開発用) */
		STAGINGBNRM,
		/** PFU */
		PFU
	}

	/** HTTP接続タイムアウト */
	private static final int PROP_HTTP_TIME_OUT = 30000;

	/** HTTP Socket Time Out */
	private static final int PROP_HTTP_SO_TIME_OUT = 30000;

	/** リトライ回数 */
	private static final int PROP_COMM_RETRY_COUNT = 2;

	/** ログ出力 (1:する 0:しない) */
	private static final int PROP_LOG_OUTPUT = 1;

	/** 環境 */
	private static Environment environment = Environment.STAGING;

	/**
	 * プライベートコンストラクタ.
	 * <p>
	 * インスタンスを生成させないために、
	 * プライベートコンストラクタを定義
	 */
	private Property() {

	}

	/**
	 * コンテキストを設定.
	 * 
	 * @param targetContext
	 *            {@link Context}
	 */
	public static void initialize(Context targetContext) {
		BaseProperty.context = targetContext;
	}

	/**
	 * 接続環境を設定.
	 * <p>
	 * 実行環境を設定します。
	 * 
	 * @param environment
	 *            実行環境
	 */
	public static void setEnvironment(Environment environment) {
		Property.environment = environment;
	}

	/**
	 * 接続環境を取得.
	 * <p>
	 * 実行環境を取得する。
	 * 
	 * @return 実行環境
	 */
	public static Environment getEnvironment() {
		return environment;
	}

	/**
	 * ログ出力設定を取得.
	 * 
	 * @return 1:する 0:しない
	 */
	public static int getLogOutput() {
		return PROP_LOG_OUTPUT;
	}

}
