/*
 * Manages one cached caption XML file in a caption folder under the app's files directory.
 * createCacheFile writes a DOM document there, getSubtitleList reads it back to pull out the timed
 * lines for one language, and deleteCache removes the folder and the files in it. The paths are
 * fixed at construction from the context, so every method of one instance works on the same file.
 * Reading before any file has been written fails in FileReader with FileNotFoundException.
 */
package com.evtato.sdk.broker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.util.BLog;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xmlpull.v1.XmlPullParser;

class SubttlManager {
    private final String CAPTION_PATH = "caption";
    private final String CAPTION_XML = "caption.xml";
    private String cacheDir;
    private String cacheFile;

    public SubttlManager(Context context) {
        cacheDir = String.format("%s/%s", context.getFilesDir().getPath(), CAPTION_PATH);
        cacheFile = String.format("%s/%s/%s", context.getFilesDir().getPath(), CAPTION_PATH, CAPTION_XML);
    }

    /**
     * Writes the document as indented XML, replacing any earlier file and creating the folder if
     * needed; it returns false only when the transform throws TransformerException, which is
     * logged.
     */
    public boolean createCacheFile(Document doc) {
        try {
            BLog.d("-----> start SubttlManager#createCacheFile");
            File parent = new File(cacheDir);
            File file = new File(cacheFile);

            if (!parent.exists()) {
                parent.mkdirs();
                BLog.d("make directory: " + parent.toString());
            }

            if (file.exists()) {
                file.delete();
            }

            // ファイル出力
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(doc), new StreamResult(file));
        } catch (TransformerException te) {
            BLog.e(te.getMessage(), te.getCause());
            return false;
        } finally {
            BLog.d("<----- end SubttlManager#createCacheFile");
        }

        return true;
    }

    /**
     * Removes the files directly inside the caption folder and then the folder itself; does
     * nothing when the folder is absent.
     */
    public void deleteCache() {
        File parent = new File(cacheDir);

        if (parent.exists()) {
            // ディレクトリは空でないと削除できない為、中のファイルを先に削除する
            File[] children = parent.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
            parent.delete();
            BLog.d("delete directory: " + parent.toString());
        }
    }

    /**
     * Returns the paragraphs of the div whose lang attribute equals lang, in document order, each
     * with its begin, end, text and line count; an unknown lang gives an empty list. The reader is
     * closed in finally, and file or parse errors propagate to the caller.
     */
    public List<CaptionResponseBean.TextlineAttr> getSubtitleList(String lang) throws Exception {
        List<CaptionResponseBean.TextlineAttr> textlineList;
        FileReader reader = null;
        try {
            BLog.v("-----> start getSubtitleList()");

            // パーサー準備
            XmlPullParser parser = Xml.newPullParser();

            // 指定した言語の字幕情報を読み込む
            boolean f = false;
            int lineCnt = 1;
            CaptionResponseBean.TextlineAttr attr = null;
            String textline = "";
            int eventType;

            File file = new File(cacheFile);
            reader = new FileReader(file);
            parser.setInput(reader);
            BLog.v("★★★★★%d", System.currentTimeMillis());
            textlineList = new ArrayList<CaptionResponseBean.TextlineAttr>();
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String strNode = parser.getName();
                    if (strNode.equals("div")) {
                        if (parser.getAttributeValue(null, "lang").equals(lang)) {
                            f = true;
                        } else {
                            // For a div in another language, nextTag moves ahead one tag; because
                            // f stays false, the p and br tags inside that div are still ignored.
                            parser.nextTag();
                        }
                    } else if (strNode.equals("p") && f) {
                        // 行を取得
                        attr = new CaptionResponseBean.TextlineAttr();
                        // 字幕表示時間取得
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String atr = parser.getAttributeName(i);
                            if (atr.equals("begin")) {
                                attr.setStart(parser.getAttributeValue(i));
                            } else if (atr.equals("end")) {
                                attr.setEnd(parser.getAttributeValue(i));
                            }
                        }
                        // Each p restarts the text and line count, which also drops any text
                        // gathered between paragraphs.
                        textline = "";
                        lineCnt = 1;
                    } else if (strNode.equals("br") && f) {
                        lineCnt++;
                        // A br adds CRLF and one line: "Hello<br/>World" gives "Hello\r\nWorld"
                        // with lineCnt 2.
                        textline += "\r\n";
                    }
                    break;
                case XmlPullParser.END_TAG:
                    strNode = parser.getName();
                    if (strNode.equals("div")) {
                        f = false;
                    } else if (strNode.equals("p") && f) {
                        // Paragraphs whose gathered text is empty are left out.
                        if (attr != null && !TextUtils.isEmpty(textline)) {
                            attr.setTextline(textline);
                            attr.setLineCnt(lineCnt);
                            textlineList.add(attr);
                        }
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Newlines in the text are dropped and each piece is trimmed, so line breaks
                    // come only from br tags.
                    textline += parser.getText().replace("\n", "").trim();
                    break;
                }
                eventType = parser.next();
            }
            BLog.v("★★★★★%d", System.currentTimeMillis());
        } finally {
            if (reader != null) {
                reader.close();
            }
            BLog.v("<----- end getSubtitleList()");
        }

        return textlineList;
    }
}
