package com.brinoren.sfs.libcommon.convert;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * TrippleDES暗号化／復号(ECBモード/パディングレス)クラス.
 * <p>
 * 
 * 暗号化からBase64変換まで
 * <pre>
 * <code>
 * // 暗号化
 * byte[] plain = TrippleDes.encryptECB(plainData.getBytes());
 * // Base64変換
 * String base64 = Base64.encodeToString(plain, Base64.DEFAULT);
 * </code>
 * </pre>
 * 
 * Base64変換から復号まで
 * <pre>
 * <code>
 * // 復号
 * byte[] base64Decode = Base64.decode(base64, Base64.DEFAULT);
 * byte[] plain = TrippleDes.decryptECB(base64Decode);
 * </code>
 * </pre>
 * 
 */
public class TrippleDes {

	/** 暗号化/復号用キー */
	private static final String SECRET_KEY = "YOUR_KEY";

	/**
	 * 暗号化(ECBモード)
	 * 
	 * @param original
	 *            暗号化するデータ
	 * @return 暗号化されたデータ
	 * @throws Exception
	 *             例外
	 */
	public static byte[] encryptECB(byte[] original) throws Exception {
		// 8byte(64bit)単位のブロック数を算出
		int iBlockCount = original.length / 8;
		// 8byte単位に余りがでるときはデータ末尾に余剰領域を作成する
		int iAmari = original.length % 8;

		// 不足分を0で埋めた8byte単位のデータを構築
		int iBlockTotal = iBlockCount + (iAmari == 0 ? 0 : 1);
		int iDataLength = iBlockTotal * 8;
		byte[] target = new byte[iDataLength];
		for (int i = 0; i < iDataLength; i++) {
			target[i] = 0;
		}
		for (int i = 0; i < original.length; i++) {
			target[i] = original[i];
		}

		byte[] streamStrDigest;

		// 3重DES(ECBモード/パディングなし)で暗号化
		SecretKey key = getSecretKey();
		Cipher cipher = Cipher.getInstance(key
				.getAlgorithm() + "/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		streamStrDigest = cipher.doFinal(target);

		/* 暗号化されたデータを返す */
		return streamStrDigest;

	}

	/**
	 * 復号化(ECBモード)
	 * 
	 * @param digest
	 *            暗号化されたデータ
	 * @return 復号したデータ
	 * @throws Exception
	 *             例外
	 */
	public static byte[] decryptECB(byte[] digest) throws Exception {
		SecretKey key = getSecretKey();
		Cipher cipher = Cipher.getInstance(key
				.getAlgorithm() + "/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(digest);
	}

	/**
	 * 暗号化・復号用キーを返す
	 * 
	 * @return 秘密鍵
	 * @throws InvalidKeyException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 */
	private static SecretKey getSecretKey()
			throws InvalidKeyException,
			InvalidKeySpecException,
			NoSuchAlgorithmException {

		String key = SECRET_KEY + SECRET_KEY + SECRET_KEY;
		byte[] keyRawData = key.getBytes();

		DESedeKeySpec desKeySpec = new DESedeKeySpec(
				keyRawData);
		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("DESEde");
		return keyFactory.generateSecret(desKeySpec);
	}

}
