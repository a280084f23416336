package com.brinoren.sfs.libapi.convert;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DataCrypt {


	/**
	 * AES(128)暗号化
	 * @param data 変換対象データ
	 * @param key 共通鍵
	 * @return 変換後データ
	 */
	public static byte[] EncryptAES128ECB(byte[] data, String key) {
		return CryptAES128ECBInternal(data, key, Cipher.ENCRYPT_MODE);
	}

	/**
	 * AES(128)復号化
	 * @param data 変換対象データ
	 * @param key 共通鍵
	 * @return 変換後データ
	 */
	public static byte[] DecryptAES128ECB(byte[] data, String key) {
		return CryptAES128ECBInternal(data, key, Cipher.DECRYPT_MODE);
	}



	/**
	 * AES(128)暗号処理
	 * @param data 変換対象データ
	 * @param key 共通鍵
	 * @param mode 暗号化ｏｒ復号化
	 * @return 変換後データ
	 */
	private static byte[] CryptAES128ECBInternal(byte[] data, String key, int mode) {

		byte[] encrypted = null;
		try {

			// Initialize cipher (key is zero-padded to 16 bytes)
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			byte[] keyForAES = key.getBytes("UTF-8");
			byte[] keyForAES128 = new byte[16];

			for (int i = 0; i < keyForAES128.length; i++) {
				keyForAES128[i] = 0;
			}

			for (int i = 0; i < keyForAES.length; i++) {
				keyForAES128[i] = keyForAES[i];
			}
			cipher.init(mode, new SecretKeySpec(keyForAES128, "AES"));

			// Encrypt or decrypt data
			encrypted = cipher.doFinal(data);

		} catch (Exception ex) {
			ex.printStackTrace();
			encrypted = null;
		}

		return encrypted;
	}

}
