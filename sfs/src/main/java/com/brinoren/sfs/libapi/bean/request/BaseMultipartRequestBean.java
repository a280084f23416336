/*
 * Collects the binary parts of a multipart request. getByteMap walks the bean's instance fields,
 * from the concrete class up to BaseRequestBean, through createFieldList, and keeps only
 * MultipartByte values. BaseRequestBean.serializeObject drops those same values from the text
 * parameters, so the two maps split one bean into text fields and file parts.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libcommon.util.LibCommonLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;

/**
 * multipart通信を行うリクエストBeanの親クラス<br>
 * <br>
 *
 */
public class BaseMultipartRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 5412002952043638509L;

	/**
	 * byteデータ保持用Class<br>
	 * <br>
	 *
	 */
	public static class MultipartByte {
		private byte[] bytes = null;
		private String filename = null;
		private String mimeType = null;
		/**
		 * @param bytes
		 * @param filename
		 * @param mimeType
		 */
		public MultipartByte(byte[] bytes, String filename, String mimeType) {
			this.bytes = bytes;
			this.filename = filename;
			this.mimeType = mimeType;
		}
		public String getFilename() {
			return filename;
		}
		public byte[] getBytes() {
			return bytes;
		}
		public String getMimeType() {
			return mimeType;
		}
	}

	/**
	 * byteデータを保持するHashMapに格納されたBeanデータを取得する<br>
	 * @return HashMapに格納されたBeanデータ
	 */
	public HashMap<String, MultipartByte> getByteMap() {
		return serializeByteObject(this, "");
	}

	/**
	 * byteデータを含むBeanデータをHashMap形式にして取得する<br>
	 * Map形式で扱うため配列・コレクションのデータは[連番]付きのキーになる<br>
	 * <br>
	 * @param obj フィールドオブジェクト
	 * @param parent 親フィールド名
	 * @return HashMapに格納されたBeanデータ
	 */
	@SuppressWarnings("unchecked")
	private HashMap<String, MultipartByte> serializeByteObject(Object obj, String parent) {
		HashMap<String, MultipartByte> ret = new HashMap<String, MultipartByte>();

		for (Field f : createFieldList(obj.getClass())) {
			try {
				// static定数・final定数除外
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
					continue;
				}

				String field_name = f.getName();
				f.setAccessible(true);

				Object field_val = f.get(obj);

				if (field_val == null) {
					continue;
				}

				BaseMultipartRequestBean.MultipartByte byte_val = null;

				// A MultipartByte inside an array or collection is keyed with its index. For
				// example, a list field "images" whose second element is a MultipartByte gives the
				// key "images[1]". Elements must be exactly MultipartByte, and other elements are
				// ignored.
				if (field_val instanceof Collection<?> || field_val.getClass().isArray()) {
					Object[] field_array = null;
					if (field_val instanceof Collection<?>) {
						field_array = ((Collection<Object>)field_val).toArray();
					} else {
						field_array = (Object[])field_val;
					}

					for (int i = 0; i < field_array.length; i++) {
						if (field_array[i].getClass() == BaseMultipartRequestBean.MultipartByte.class) {
							ret.put(parent + field_name + "[" + String.valueOf(i) + "]", (BaseMultipartRequestBean.MultipartByte)field_array[i]);
						}
					}
				} else {
					if (field_val instanceof BaseMultipartRequestBean.MultipartByte) {
						byte_val = (BaseMultipartRequestBean.MultipartByte)field_val;
					}
				}

				// A direct MultipartByte field is keyed by parent plus field name. getByteMap
				// passes "" as parent, so a field "icon" gives the key "icon". Nested beans are
				// not searched.
				if (byte_val != null) {
					ret.put(parent + field_name, byte_val);
				}

			} catch (Exception e) {
				BLog.e("BaseMultipartRequestBean#serializeByteObject", e);
				LibCommonLog.e("BaseMultipartRequestBean#serializeByteObject", e);
			}
		}

		return ret;
	}
}
