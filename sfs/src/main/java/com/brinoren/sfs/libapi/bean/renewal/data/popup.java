/*
 * Holds one popup's id, type, image list and an untyped key-value map. Static helpers use jsonic
 * to turn popup arrays and int id arrays into JSON text and back. getLinkData fills a caller's
 * object from the map by reflection.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import net.arnx.jsonic.JSON;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * お知らせポップアップ.
 * link_data は type 毎のリンク先 (0:公式ニュース 1:コンテンツ 2:ファンニュース 3:外部リンク 4:Webコンテンツ) で、
 * getLinkData で対応する Popup* に写す。表示済み・要表示の一覧は JSON 文字列で保存する。
 */
public class popup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer type;
	private String[] images;
	private Map<String, Object> link_data;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	public Map<String, Object> getLink_data() {
		return link_data;
	}

	public void setLink_data(Map<String, Object> link_data) {
		this.link_data = link_data;
	}

	/**
	 * link_data の値を同名のフィールドに設定する.
	 */
	public void getLinkData(Object target) {
		if (link_data == null) {
			return;
		}
		// Only fields declared on the target's own class are visited, not inherited ones. Fields
		// whose type is neither Integer nor String, such as int, are left alone.
		for (Field f : target.getClass().getDeclaredFields()) {
			Object value = link_data.get(f.getName());
			if (value == null) {
				continue;
			}
			try {
				f.setAccessible(true);
				if (f.getType() == Integer.class) {
					// Numbers are truncated by intValue, so 3.9 becomes 3. Other values are parsed
					// from their text, so "12" becomes 12, and "abc" is skipped by the catch.
					f.set(target, value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString()));
				} else if (f.getType() == String.class) {
					f.set(target, value.toString());
				}
			} catch (Exception e) {
				// 変換できない値は設定しない
			}
		}
	}

	public static String toJSONArrayString(popup[] popups) {
		return JSON.encode(popups);
	}

	public static popup[] toPopupArray(String json) {
		// Null or empty text gives an empty array instead of null.
		if (json == null || json.isEmpty()) {
			return new popup[0];
		}
		return JSON.decode(json, popup[].class);
	}

	public static int[] toPopupIdArray(String json) {
		if (json == null || json.isEmpty()) {
			return new int[0];
		}
		List<?> list = JSON.decode(json, List.class);
		int[] ids = new int[list.size()];
		for (int i = 0; i < ids.length; i++) {
			// A non-numeric or null element throws here, and the exception is not caught.
			ids[i] = ((Number) list.get(i)).intValue();
		}
		return ids;
	}

	public static String toPopupIdJSONArrayString(int[] ids) {
		return JSON.encode(ids);
	}
}
