package com.brinoren.sfs.tenant.res;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Every text the app shows is words, not its resource's name: no string of src/main/res/values*&#47;strings*.xml reads,
 * lower-cased with its % arguments and punctuation dropped, as its own name with "_" as spaces; every item of
 * src/main/res/menu/*.xml is titled by a string of values/ whose words are neither its name nor the item's id;
 * the settings rows are strings and no count is a plural.
 */
public class StringWordsTest {

    @Test
    public void noStringReadsAsItsOwnName() throws Exception {
        File res = new File("src/main/res");
        File[] dirs = res.listFiles((d, n) -> n.startsWith("values"));
        assertTrue("no values folders under " + res.getAbsolutePath(), dirs != null && dirs.length > 0);
        Arrays.sort(dirs);
        List<String> named = new ArrayList<>();
        int strings = 0;
        for (File dir : dirs) {
            File[] files = dir.listFiles((d, n) -> n.startsWith("strings") && n.endsWith(".xml"));
            if (files == null) continue;
            Arrays.sort(files);
            for (File file : files) {
                NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("string");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    strings++;
                    String name = e.getAttribute("name");
                    if (words(e.getTextContent()).equals(String.join(" ", name.toLowerCase(Locale.ROOT).replace('_', ' ').trim().split("\\s+")))) {
                        named.add(dir.getName() + "/" + file.getName() + " " + name + ": \"" + e.getTextContent() + "\"");
                    }
                }
            }
        }
        assertTrue("no strings read", strings > 0);
        assertTrue(named.size() + " strings read as their own names:\n" + String.join("\n", named), named.isEmpty());
    }

    @Test
    public void noMenuItemReadsAsItsId() throws Exception {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        File[] files = new File("src/main/res/values").listFiles((d, n) -> n.startsWith("strings") && n.endsWith(".xml"));
        for (File file : files) {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); i++) values.put(((Element) list.item(i)).getAttribute("name"), list.item(i).getTextContent());
        }
        File[] menus = new File("src/main/res/menu").listFiles((d, n) -> n.endsWith(".xml"));
        assertTrue("no menus", menus != null && menus.length > 0);
        Arrays.sort(menus);
        List<String> named = new ArrayList<>();
        int items = 0;
        for (File menu : menus) {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(menu).getElementsByTagName("item");
            for (int i = 0; i < list.getLength(); i++, items++) {
                Element e = (Element) list.item(i);
                String id = e.getAttribute("android:id").replaceFirst("^@\\+?id/", ""), title = e.getAttribute("android:title");
                String name = title.startsWith("@string/") ? title.substring("@string/".length()) : null;
                String text = name == null ? null : values.get(name);
                if (text == null || words(text).isEmpty() || words(text).equals(words(id)) || words(text).equals(words(name))) {
                    named.add(menu.getName() + " " + id + ": " + title + (text == null ? "" : " \"" + text + "\""));
                }
            }
        }
        assertTrue("no menu items read", items > 0);
        assertTrue(named.size() + " menu items not titled by a string of words for what they do:\n" + String.join("\n", named), named.isEmpty());
    }

    /**
     * The settings rows are named by strings (words for what each row opens), not by literals in the arrays; no count is a
     * plural (the app sets the Japanese locale, whose plural rules have only "other").
     */
    @Test
    public void settingsRowsAreStringsAndNoCountIsAPlural() throws Exception {
        List<String> literal = new ArrayList<>();
        NodeList arrays = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/res/values/arrays_mypage.xml")).getElementsByTagName("string-array");
        for (int i = 0; i < arrays.getLength(); i++) {
            Element array = (Element) arrays.item(i);
            if (!array.getAttribute("name").startsWith("setting_top_")) continue;
            NodeList items = array.getElementsByTagName("item");
            for (int j = 0; j < items.getLength(); j++) if (!items.item(j).getTextContent().startsWith("@string/")) literal.add(array.getAttribute("name") + ": " + items.item(j).getTextContent());
        }
        assertTrue("settings rows named by literals:\n" + String.join("\n", literal), literal.isEmpty());
        for (File file : new File("src/main/res/values").listFiles((d, n) -> n.endsWith(".xml"))) {
            assertTrue(file.getName() + " has a plural", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("plurals").getLength() == 0);
        }
    }

    /** The words of a text: lower case, % arguments, \n and punctuation dropped, spaces single. */
    private static String words(String text) {
        String t = text.toLowerCase(Locale.ROOT).replaceAll("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z]", " ");
        t = t.replace("\\n", " ");
        t = t.replaceAll("(?U)[^\\w ]|_", " ").trim();
        return t.isEmpty() ? "" : String.join(" ", t.split("\\s+"));
    }
}
