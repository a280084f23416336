/*
 * Stands in for MarkdownView of the unserved MarkdownView library: a WebView that renders Markdown
 * text (headings, paragraphs, line breaks, block quotes, lists, bold, italic, code, links) as HTML
 * styled by the added style sheets.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import br.tiagohm.markdownview.css.InternalStyleSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders Markdown into a WebView page: it converts the text line by line to HTML with a few
 * regular expressions, escapes it, and puts the CSS of every added style sheet into the page.
 * Unlike the library, which renders full Markdown through flexmark (tables, nested lists, fenced
 * code blocks), this stub knows only headings, paragraphs, block quotes, flat lists and simple
 * inline marks.
 */
public class MarkdownView extends WebView {
    private final List<InternalStyleSheet> styleSheets = new ArrayList<>();

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView addStyleSheet(InternalStyleSheet sheet) {
        if (sheet != null && !styleSheets.contains(sheet)) styleSheets.add(sheet);
        return this;
    }

    public void loadMarkdown(String text) {
        StringBuilder css = new StringBuilder();
        for (InternalStyleSheet s : styleSheets) css.append(s.toCss());
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>" + css
                + "</style></head><body>" + toHtml(text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    static String toHtml(String markdown) {
        StringBuilder out = new StringBuilder();
        String block = null;          // "p", "blockquote", "ul" or "ol" while one is open
        for (String line : markdown.replace("\r\n", "\n").split("\n", -1)) {
            String t = line.trim();
            String kind = t.isEmpty() ? null : t.startsWith(">") ? "blockquote" : t.matches("[-*+] .*") ? "ul"
                    : t.matches("\\d+\\. .*") ? "ol" : t.matches("#{1,6} .*") ? "h" : "p";
            if (!TextUtils.equals(kind, block) || "h".equals(kind)) {
                if (block != null) out.append("</").append(block).append('>');
                block = null;
            }
            if (kind == null) continue;
            if (kind.equals("h")) {
                int level = t.indexOf(' ');
                out.append("<h").append(level).append('>').append(inline(t.substring(level + 1))).append("</h").append(level).append('>');
                continue;
            }
            if (block == null) out.append('<').append(kind).append('>');
            else if (kind.equals("p") || kind.equals("blockquote")) out.append("<br>");
            block = kind;
            switch (kind) {
                case "blockquote": out.append(inline(t.substring(1).trim())); break;
                case "ul": out.append("<li>").append(inline(t.substring(2))).append("</li>"); break;
                case "ol": out.append("<li>").append(inline(t.substring(t.indexOf(' ') + 1))).append("</li>"); break;
                default: out.append(inline(t));
            }
        }
        if (block != null) out.append("</").append(block).append('>');
        return out.toString();
    }

    private static String inline(String s) {
        String h = TextUtils.htmlEncode(s);
        h = h.replaceAll("`([^`]+)`", "<code>$1</code>");
        h = h.replaceAll("\\*\\*([^*]+)\\*\\*", "<strong>$1</strong>");
        h = h.replaceAll("\\*([^*]+)\\*", "<em>$1</em>");
        h = h.replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>");
        return h;
    }
}
