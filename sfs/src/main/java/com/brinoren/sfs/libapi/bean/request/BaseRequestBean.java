/*
 * Base of the request beans: subclasses declare parameter fields and override getRequestURI and
 * getRequestMethod, and getParamMap returns their parameters. serializeObject reads the instance
 * fields by reflection through createFieldList and turns non-null values into string parameters.
 * It then adds the shared format, auth_code, time_diff and tenant_id entries last, so those keys
 * replace any field with the same name. Stream and MultipartByte values are dropped here;
 * BaseMultipartRequestBean collects MultipartByte values separately.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.bean.BaseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libcommon.util.LibCommonLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * リクエストBeanの親クラス<br>
 * <br>
 *
 */
public abstract class BaseRequestBean implements BaseBean {
	private static final long serialVersionUID = -8523320660437203658L;

	public enum RequestMethod {
		HTTP_GET,
		HTTP_POST,
	}

	/**
	 * リクエストURL取得
	 * @return
     */
	public String getRequestURI() {
		return null;
	}

	 /**
	  * リクエストメソッド取得
	  * @return
      */
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 *　HashMapに格納されたBeanデータを取得する
	 * @return HashMapに格納されたBeanデータ
	 */
	public HashMap<String, String> getParamMap() {
		return serializeObject(this, "");
	}

	/**
	 * Beanデータを含むBeanデータをHashMap形式にして取得する<br>
	 * nullデータは除外し、配列・コレクションのデータは[連番]付きのキーになる<br>
	 * 配列・コレクション内のBeanデータは再帰的に処理する<br>
	 * 最後に共通パラメータ（format, auth_code, time_diff, tenant_id）を追加する
	 *
	 * @param obj フィールドオブジェクト
	 * @param parent 親フィールド名
	 * @return HashMapに格納されたBeanデータ（SHA-1が利用できない場合はnull）
	 */
	@SuppressWarnings("unchecked")
	protected HashMap<String, String> serializeObject(Object obj, String parent) {
		HashMap<String, String> ret = new HashMap<String, String>();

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

				String str_val = null;

				// char[] is handled before the array branch because it is not an Object[] and the
				// cast below would fail. For example, {'a','b'} becomes "ab".
				if (field_val instanceof char[]) {
					str_val = new String((char[])field_val);
				} else if (field_val instanceof Collection<?> || field_val.getClass().isArray()) {
					Object[] field_array = null;
					if (field_val instanceof Collection<?>) {
						field_array = ((Collection<Object>)field_val).toArray();
					} else {
						field_array = (Object[])field_val;
					}

					// Index keys differ by element type. A String at index 3 gives "name[3]",
					// while an Integer at index 3 gives "name[0000000003]" after ten-digit zero
					// padding.
					for (int i = 0; i < field_array.length; i++) {
						if (field_array[i].getClass() == String.class) {
							ret.put(parent + field_name + "[" + String.valueOf(i) + "]", (String)field_array[i]);
						} else if (field_array[i].getClass() == Integer.class) {
							// 連番を10桁の0埋めで文字列化
							ret.put(parent + field_name + "[" + String.format(Locale.JAPAN, "%010d", i) + "]", field_array[i].toString());
						} else if (field_array[i].getClass() == BaseMultipartRequestBean.MultipartByte.class) {
							// MultipartByteは除外
						} else {
							// Other elements go through a recursive call whose key prefix is
							// parent plus field name, with no index or separator. That call also
							// adds its own common parameters, which the puts after this loop then
							// replace.
							ret.putAll(serializeObject(field_array[i], parent + field_name));
						}
					}
				} else {
					// Scalars pass through isValidValue first, so Integer.MIN_VALUE, InputStream
					// and MultipartByte values add no parameter. An empty string is still sent,
					// because only null is skipped.
					if (true == isValidValue(field_val)) {
						str_val = field_val.toString();
					}
				}

				if (str_val != null) {
					ret.put(parent + field_name, str_val);
				}

			} catch (Exception e) {
				BLog.e("BaseRequestBean#serializeObject", e);
				LibCommonLog.e("BaseMultipartRequestBean#serializeByteObject", e);
			}
		}

		try {
			ret.put("format", "json");

			String user_code = Property.getProductionUserCode();
			String secret_key = Property.getProductionSecretKey();
			// The expiry is 600 seconds after now, in Unix seconds.
			long expire_date = System.currentTimeMillis() / 1000 + 600;
			long random_num = new SecureRandom().nextInt();
			String random_string = null;
			String auth_string = null;
			String temp_string = null;

			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// A random int is hashed with SHA-1, and only the first 8 of the 40 hex characters are
			// kept as the random_string nonce.
			String random_first_string = String.format("%d", random_num);
			random_string = toEncryptedString(md.digest(random_first_string.getBytes()));
			random_string = random_string.substring(0, 8);

			// The secret key is hashed together with the user code, expiry and nonce. Only the
			// resulting digest is sent, as the fourth of the comma-separated fields
			// user_code,expire_date,random_string,digest. MessageDigest.digest resets the digest,
			// which lets the same instance be reused here.
			temp_string = String.format("%s,%d,%s,%s", user_code, expire_date, random_string, secret_key);
			auth_string = toEncryptedString(md.digest(temp_string.getBytes()));

			temp_string = String.format("%s,%d,%s,%s", user_code, expire_date, random_string, auth_string);
			ret.put("auth_code", temp_string);

			GregorianCalendar calendar = new GregorianCalendar();
			TimeZone timezone = calendar.getTimeZone();
			long timeOffset = timezone.getOffset(System.currentTimeMillis());
			// Current offset in minutes, including daylight saving: +9:00 gives 540 and +5:30 gives
			// 330.
			long hours = TimeUnit.MINUTES.convert(timeOffset, TimeUnit.MILLISECONDS);
			ret.put("time_diff", String.format("%d", hours));

			// tenant_id comes from the libtenant Property class, not from the bean's fields, and
			// is put last.
			ret.put("tenant_id", com.brinoren.sfs.libtenant.Property.getTenantId());
		} catch(NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
		return ret;
	}

	/**
	 * バイトデータを16進文字列に変換処理<br>
	 * <br>
	 * @param input byteデータ
	 * @return	16進文字列
	 */
	private String toEncryptedString(byte[] input) {
		final int len = input.length;
		StringBuilder out = new StringBuilder();

		for (int i=0; i<len; i++) {
			out.append(String.format("%02x", input[i]));
		}

		return out.toString();
	}

    /**
     * リクエストパラメータとして値が有効か判定<br>
     * @param param
     * @return true:有効 false:無効
     */
    private boolean isValidValue(Object param) {
        if (param instanceof Number) {
            // 数字の場合
            if (param instanceof Integer) {
                // 　Integerにキャストしてみて、Integer.MIN値は除去
                int i = Integer.parseInt(param.toString());
                if (i==Integer.MIN_VALUE) {
                    return false;
                }
            }
            else if (param instanceof Float) {
                // Floatに変換してみて、変換できないデータは除去
                try {
                    Float f = Float.parseFloat(param.toString());
                } catch (NumberFormatException e) {
                    return false;
                }
            }

        } else {
            if (param instanceof InputStream) {
                // InputStreamのデータは除去
                return false;
            } else if (param instanceof BaseMultipartRequestBean.MultipartByte) {
                return false;
            }
        }
        return true;
    }

	/**
	 * BeanのField情報をリスト形式にして取得<br>
	 * 親のBeanが存在する場合も全て取得される<br>
	 * <br>
	 * 取得順としては子、親の順番<br>
	 * フィールドが存在する場合にはHashMap型にして変数のオーバーライドになる為、順番に意味はない<br>
	 * <br>
	 * @param argClass ベースにするBeanクラス
	 * @return BeanのField情報
	 */
	protected ArrayList<Field> createFieldList(Class<? extends Object> argClass) {
		ArrayList<Field> fieldList = new ArrayList<Field>();

		try {
			Field[] declaredFields = argClass.getDeclaredFields();
			for (Field field : declaredFields) {
				fieldList.add(field);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 親クラスが存在する場合、親のFieldも追加
		if (argClass != BaseRequestBean.class) {
			fieldList.addAll(createFieldList(argClass.getSuperclass()));
		}

		return fieldList;
	}
}
