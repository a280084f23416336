/*
 * Stands in for InternalStyleSheet of the unserved MarkdownView library: CSS rules built in code
 * (selector plus declarations) that MarkdownView puts into the page it renders.
 */
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

public class InternalStyleSheet {
    private final Map<String, StringBuilder> rules = new LinkedHashMap<>();

    /** Adds declarations ("color: #FFFFFF", with or without the trailing ';') to a selector's rule. */
    public void addRule(String selector, String... declarations) {
        StringBuilder b = rules.computeIfAbsent(selector, k -> new StringBuilder());
        for (String d : declarations) {
            String t = d.trim();
            if (t.endsWith(";")) t = t.substring(0, t.length() - 1);
            if (!t.isEmpty()) b.append(t).append(';');
        }
    }

    /** The rules as a CSS text. */
    public String toCss() {
        StringBuilder css = new StringBuilder();
        rules.forEach((selector, body) -> css.append(selector).append('{').append(body).append("}\n"));
        return css.toString();
    }
}
