package com.brinoren.sfs.tenant.module.vod.bean.request;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.bean.BaseBean;
import com.brinoren.sfs.tenant.module.vod.bean.BeanConst;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Base for request beans. Non-static, non-final fields of the subclass chain, including this
 * class, become request parameters through reflection.
 */
public abstract class BaseRequestBean implements BaseBean
{
	/** シリアライズID */
	private static final long serialVersionUID = -8523320660437203658L;

	/**
	 * リクエストメソッド
	 */
	public enum RequestMethod {
		HTTP_GET,
		HTTP_POST,
	}

	/**ページセッションコード（暗号化）*/
	private String page_ssn_c;
	/**プレイヤーセッションコード（暗号化）*/
	private String plyr_ssn_c;

	/**
	 * @return page_ssn_c String
	 */
	public String getPage_ssn_c() {
		return page_ssn_c;
	}
	/**
	 * @param page_ssn_c セットする page_ssn_c
	 */
	public void setPage_ssn_c(String page_ssn_c) {
		this.page_ssn_c = page_ssn_c;
	}
	/**
	 * @return plyr_ssn_c String
	 */
	public String getPlyr_ssn_c() {
		return plyr_ssn_c;
	}
	/**
	 * @param plyr_ssn_c セットする plyr_ssn_c
	 */
	public void setPlyr_ssn_c(String plyr_ssn_c) {
		this.plyr_ssn_c = plyr_ssn_c;
	}

	/**
	 * リクエストパラメータMAPの構築
	 * @return リクエストパラメータMAP
	 */
	public HashMap<String, String> getParamMap() {

		return serializeObject(this, "");
	}

	/**
	 * 各Objectの値リスト化
	 * @param pObject 対象オブジェクト
	 * @param pPrefix プレフィックス
	 *
	 * @return キーと値のMAP
	 */
	private HashMap<String, String> serializeObject( Object pObject, String pPrefix ) {

		HashMap<String,String> ret = new HashMap<String,String>();
		Object[] objects;
		ArrayList<Field> filedArray = createFieldList( pObject.getClass() );

		for( Field field : filedArray) {
			try {
				// Constants, including serialVersionUID, are skipped.
				if(Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;

				String key = field.getName();
				String value = null;
				field.setAccessible(true);

				Object obj = field.get( pObject );
				// A null field is still sent, as an empty string.
				if( obj == null ) {
					value = "";
				} else if( obj instanceof char[]) {			//charをStringに変換
					value = new String((char[]) obj);
				} else if( obj instanceof Collection || obj.getClass().isArray() ) {

					if( obj instanceof Collection<?> ) {
						objects = ((Collection<?>)obj).toArray();
					} else if( obj.getClass().getComponentType().isPrimitive() ) {
						// Primitive arrays other than char[] are sent as String elements.
						objects = new Object[Array.getLength(obj)];
						for( int j=0; j<objects.length; j++ ) {
							objects[j] = String.valueOf( Array.get(obj, j) );
						}
					} else {
						objects = (Object[])obj;
					}

					// Elements get indexed keys such as ids[0]. Other elements than Strings and
					// numbers are flattened recursively into keys such as items[1].name. A null
					// element throws, which is logged and ends that field.
					for(int i=0; i<objects.length; i++ ) {

						if( objects[i].getClass() == String.class || objects[i] instanceof Number ) {
							ret.put(pPrefix + key + "["+i+"]", objects[i].toString());
						} else {
							ret.putAll( serializeObject( objects[i], pPrefix + key + "["+i+"]." ) );
						}
					}

				} else if( isValidValue(obj) == true ) {
					value = obj.toString();
				}

				// Collections, arrays and invalid numbers leave value null and add no key of their
				// own.
				if(value != null) {
					ret.put( pPrefix + key, value );
				}

			} catch (Exception e) {
				BLog.e("BaseRequestBean#serializeObject", e);
			}

		}

		return ret;
	}

	/**
	 * 有効データチェック処理
	 * @param value
	 * @return true 有効 false 無効
	 */
	private boolean isValidValue( Object value ) {
		boolean ret = true;
		if( value instanceof Number ) {
			// Any Number equal to the invalid int value is treated as invalid.
			double innerValue = ((Number)value).doubleValue();
			if( innerValue == BeanConst.INVALID_INT) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * 各Objectのフィールドリスト化
	 * @param cls 対象クラス
	 * @return　ArrayList<field>
	 */
	private ArrayList<Field> createFieldList( Class<? extends Object> cls) {

		ArrayList<Field> fieldList = new ArrayList<Field>();

		Field[] fileds = cls.getDeclaredFields();
		for( Field field : fileds ) {
			fieldList.add( field );
		}
		// The walk stops at BaseRequestBean so its session code fields are included, or after
		// Object for a nested bean that does not extend it.
		if( cls != BaseRequestBean.class && cls.getSuperclass() != null ) {
			fieldList.addAll( createFieldList( cls.getSuperclass() ) );
		}

		return fieldList;
	}

	public abstract RequestMethod getRequestMethod();
	protected abstract String getRequestPath();
	public String getRequestURI() {
		return null;
	}

}
