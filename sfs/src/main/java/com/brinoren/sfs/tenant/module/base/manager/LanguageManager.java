/*
 * Loads the language table from the asset Language.json into a map keyed by language code, where
 * each value is a list of entries with string fields such as "code" and "main_name". The current
 * language is the stored selection, or the default from Preference when none is stored.
 * setLanguage writes the code to two Preference stores and then applies it as the process default
 * locale and the context's resource locale. appendLangCode builds a fresh manager, so it re-reads
 * the asset on every call.
 */
package com.brinoren.sfs.tenant.module.base.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.arnx.jsonic.JSON;

public class LanguageManager {
    private final static int LANG_INDEX = 0;
    private final static int COUNTRY_INDEX = 1;
    private final static int LANG_AND_COUNTRY_LENGTH = 2;

    private Context context;
    private Map<String, Map<String, String>> map;

    public LanguageManager(Context context) {
        this.context = context;
        final FileUtil fileUtil = new FileUtil(context);
        String json = fileUtil.getAseetFileContents(context, "Language.json");
        // JSON.decode returns an untyped structure, so the raw cast assumes the top level is an
        // object whose values are lists; getCurrentSettingList relies on that shape.
        map = (Map) JSON.decode(json);
    }

    public List<Map<String, String>> getCurrentSettingList() {
        String currentLanguageCode = getCurrentLanguage();
        if (currentLanguageCode.equals("")) {
            currentLanguageCode = Preference.getDefaultLanguage();
        }
        // Returns null when the JSON has no entry for the code, and getCurrentLanguageStr then
        // iterates that result directly.
        List<Map<String, String>> list = (List) this.map.get(currentLanguageCode);
        return list;
    }

    public void setLanguage(String languagecode) {
        Preference.setSelectedLanguage(languagecode);
        // The same code also goes to the libapi module's own Preference class, so both stores hold
        // the selection.
        com.brinoren.sfs.libapi.core.Preference.setSelectedLanguage(languagecode);
        setLocale(languagecode);
    }

    public String getCurrentLanguage() {
        String language = Preference.getSelectedLanguage();
        if (language == null || language.equals("")) {
            language = getDefaultLanguage();
        }
        return language;
    }

    public String getCurrentLanguageStr() {
        List<Map<String, String>> list = getCurrentSettingList();
        String currentLanguageCode = getCurrentLanguage();
        String currentLanguageStr = "";

        for (Map<String, String> map : list) {
            // Matches an entry's "code" against the current code exactly, so "pt-BR" does not
            // match an entry coded "pt"; with no match the result stays "".
            if (map.get("code").equals(currentLanguageCode)) {
                currentLanguageStr = map.get("main_name");
                break;
            }
        }

        return currentLanguageStr;
    }

    public String getDefaultLanguage() {
        return Preference.getDefaultLanguage();
    }

    private void setLocale(String code) {
    	Locale thisLocale = new Locale(code);
        // Only the first two parts of the split are used: "pt-BR" gives Locale("pt", "BR"), while
        // "ja" has one part and keeps Locale("ja").
        String[] languageAndCountry = code.split("-");
        if(languageAndCountry.length >= LANG_AND_COUNTRY_LENGTH) {
            thisLocale =new Locale(languageAndCountry[LANG_INDEX], languageAndCountry[COUNTRY_INDEX]);
        }
        Locale.setDefault(thisLocale);
        Configuration config = new Configuration();
        config.locale = thisLocale;
        // The new Configuration carries only the locale, and null display metrics are passed with
        // it.
        context.getResources().updateConfiguration(config, null);
    }

    public void setLocale() {
        setLocale(getCurrentLanguage());
    }

    public boolean isLanguageSettingEnabled() {
        // 1だったらtrue, 0だったらfalseを返す
        return Preference.getLanguageSettingEnabled() == 1;
    }
    
    public boolean isJapanese() {
        String currentLanguage = this.getCurrentLanguage();
    	return currentLanguage != null && currentLanguage.equals("ja");
    }
    
    /**
     * 現在の言語コードをlangcodeクエリとして付与
     * @param url
     * @return
     */
    public static String appendLangCode(Context context, String url) {
        LanguageManager languageManager = new LanguageManager(context);
        // The code is added as a langcode query parameter after any existing ones; Uri.Builder
        // encodes the value.
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("langcode", languageManager.getCurrentLanguage())
                .build().toString();
    }

}
