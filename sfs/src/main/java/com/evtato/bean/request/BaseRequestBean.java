/*
 * Flattens a request bean's instance fields into a String parameter map by reflection; subclasses
 * add only their own fields and the GET or POST choice. getParamMap hands this bean to
 * serializeObject, which collects fields through createFieldList and skips static, final and
 * requestURI fields. It writes each remaining value as text, expanding arrays and collections into
 * indexed keys and nested objects into dotted keys by recursion.
 */
package com.evtato.bean.request;

import com.evtato.bean.BaseBean;
import com.evtato.util.BLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * リクエストBeanスーパークラス
 *
 */
public abstract class BaseRequestBean implements BaseBean {
    /** シリアルバージョンUID */
    private static final long serialVersionUID = -8523320660437203658L;
    
    /**
     * リクエストメソッド
     *
     */
    public enum RequestMethod {
        /** HttpGet */
        HTTP_GET,
        /** HttpPost */
        HTTP_POST
        
    }
    
    /** リクエスト先URL */
    private String requestURI;
    
    private String s;
    
    public String getRequestURI() {
        return requestURI;
    }
    
    public void setRequestURI(final String requestURI) {
        this.requestURI = requestURI;
    }
    
    /**
     * @return sを返す
     */
    public String getS() {
        return s;
    }
    
    /**
     * @param s
     *            設定する s
     */
    public void setS(String s) {
        this.s = s;
    }
    
    /**
     * @return paramMapを返す
     */
    public HashMap<String, String> getParamMap() {
        // Rebuilt from the current field values on every call, with an empty prefix, so top-level
        // keys are bare field names; for example, a field id = 5 gives id=5.
        return this.serializeObject(this, "");
    }
    
    /**
     * リクエストメソッド設定（GET or POST)。
     * 
     * @return リクエストメソッド
     */
    public abstract RequestMethod getRequestMethod();
    
    /**
     * オブジェクトのシリアライズ処理。
     * 
     * @param objects
     *            インスタンスオブジェクト
     * @param recursiveCall
     *            変数名の接頭辞
     * @return インスタンス変数マップ
     */
    private HashMap<String, String> serializeObject(Object objects, String recursiveCall) {
        final HashMap<String, String> paramMap = new HashMap<String, String>();
        Field[] fieldlist = this.createFieldList(objects.getClass()).toArray(new Field[0]);
        
        for (Field field : fieldlist) {
            try {
                // Drops constants such as serialVersionUID so they are not sent as parameters.
                if (true == Modifier.isStatic(field.getModifiers())
                        || true == Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                
                String key = field.getName();
                // requestURIは除外
                if (key.equals("requestURI")) {
                    // This field holds the target URL rather than a parameter; a nested object's
                    // field with this name is skipped too.
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(objects);
                
                String storeValue = null;
                
                if (null == value) {
                    // A null field still yields its key, with an empty value.
                    storeValue = "";
                } else if (value instanceof char[]) {
                    // Checked before the array branch so that a char[] becomes one string rather
                    // than one entry per character.
                    storeValue = new String((char[]) value);
                } else if ((value instanceof Collection<?>) || (true == value.getClass().isArray())) {
                    Object[] objectList = null;
                    if (value instanceof Collection<?>) {
                        objectList = ((Collection<?>) value).toArray();
                    } else {
                        // Array.get boxes primitive elements, so an int[] {3, 7} becomes Integer 3
                        // and Integer 7.
                        objectList = new Object[Array.getLength(value)];
                        for (int i = 0; i < objectList.length; i++) {
                            objectList[i] = Array.get(value, i);
                        }
                    }
                    // 配列・コレクションは要素ごとに展開
                    for (int index = 0; index < objectList.length; index++) {
                        // Simple elements become indexed keys: a field tags = ["a","b"] gives
                        // tags[0]=a and tags[1]=b; the String test matches the exact class.
                        if(objectList[index].getClass() == String.class
                                || objectList[index] instanceof Number
                                || objectList[index] instanceof Boolean
                                || objectList[index] instanceof Character) {
                            paramMap.put(recursiveCall + key + "[" + index + "]",
                                    objectList[index].toString());
                        } else {
                            // Other elements recurse with a prefix, so an element's field name is
                            // written as items[0].name.
                            paramMap.putAll(this.serializeObject(objectList[index],
                                    recursiveCall + key + "[" + index + "]."));
                        }
                    }
                    
                } else if (true == isValidValue(value)) {
                    String refection = value.toString();
                    storeValue = refection;
                }
                
                // storeValue stays null for arrays, collections and numbers judged unset, so no
                // bare key is written for them.
                if (null != storeValue) {
                    paramMap.put(recursiveCall + key, storeValue);
                }
            } catch (Exception e) {
                // Caught per field, so a failing field is logged and the loop moves on to the next
                // field.
                BLog.e("BaseRequestBean#serializeObject", e);
            }
        }
        
        return paramMap;
    }
    
    /**
     * Integer.MIN_VALUEの数値は未設定として扱う
     */
    private boolean isValidValue(Object value) {
        // Compares text, so any Number that prints as -2147483648 counts as unset, such as Long
        // -2147483648L, while a Double of that value prints -2.147483648E9 and is kept.
        boolean result = true;
        if (value instanceof Number) {
            if (value.toString().equals(String.valueOf(Integer.MIN_VALUE))) {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * クラスのフィールド情報を保されたリスト。
     * 
     * @param cls
     *            フィールドを調べるクラス
     * @return フィールド情報を保されたリスト
     */
    private ArrayList<Field> createFieldList(Class<? extends Object> cls) {
        final ArrayList<Field> list = new ArrayList<Field>();
        for (Field field : cls.getDeclaredFields()) {
            list.add(field);
        }
        
        // Subclass fields come first and superclass fields after them, so with a shadowed name the
        // superclass value is put later and wins in the map. Request beans stop at this class,
        // while other classes climb up to Object.
        if (cls != BaseRequestBean.class && cls.getSuperclass() != null) {
            list.addAll(createFieldList(cls.getSuperclass()));
        }
        
        return list;
    }
}
