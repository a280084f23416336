/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode without padding, rebuilding the
 * key from a constant string on every call. encryptECB zero-fills its input to a multiple of 8
 * bytes, so decryptECB returns those trailing zeros too and the caller must trim them.
 */
package com.evtato.common.convert;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 暗号化/復号
 */
public class TrippleDes {
	
	// 秘密鍵
	private static final String SECRET_KEY = "KEY_HERE";

	/**
	 * ECBアルゴリズムによる暗号化
	 * @param src:暗号化するバイナリ
	 * @return 暗号化後のバイナリ
	 */
	public static byte[] encryptECB(byte[] src) throws Exception {
		
        // 8バイト単位にする
        int dataSize = src.length / 8;
        // Rounds up to whole 8-byte blocks: 13 bytes gives 1 + 1 = 2 blocks (16 bytes), 16 bytes
        // stays at 2, and an empty input gives 0.
        if (src.length % 8 != 0) {
            dataSize += 1;
        }
        byte[] data = new byte[8 * dataSize];
        for (int i = 0; i < data.length; i++) {
            data[i] = 0x00;
        }
        for (int i = 0; i < src.length; i++) {
            data[i] = src[i];
        }

		SecretKey key = getSecretKey();
		Cipher cipher = Cipher.getInstance(key.getAlgorithm() + "/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	/**
	 * ECBアルゴリズムによる復号
	 * @param src:復号するバイナリ
	 * @return 復号後のバイナリ
	 */
	public static byte[] decryptECB(byte[] src) throws Exception {
		
		SecretKey key = getSecretKey();
		Cipher cipher = Cipher.getInstance(key.getAlgorithm() + "/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		// With NoPadding, input whose length is not a multiple of 8 makes doFinal throw.
		return cipher.doFinal(src);
	}

	/**
	 * 秘密鍵の取得
	 * @return SecretKey
	 */
	private static SecretKey getSecretKey() throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException {
		
		byte[] keyBytes = null;
		byte[] orgKeyBytes = SECRET_KEY.getBytes();
		// The constant's default-charset bytes are copied three times into 24 bytes, so it must
		// encode to at most 8 bytes or the third copy fails.
		keyBytes = new byte[24];
		System.arraycopy(orgKeyBytes, 0, keyBytes, 0, orgKeyBytes.length);
		System.arraycopy(orgKeyBytes, 0, keyBytes, orgKeyBytes.length, orgKeyBytes.length);
		System.arraycopy(orgKeyBytes, 0, keyBytes, orgKeyBytes.length * 2, orgKeyBytes.length);
		DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESEde");
		return keyFactory.generateSecret(keySpec);
	}
}
