/*
 * Scans every strings*.xml in the values folders and fails when a string's text, reduced to plain
 * words, equals its own resource name with underscores read as spaces. Both sides are lowercased
 * and their whitespace collapsed, so case, punctuation, format arguments and escaped newlines
 * cannot hide a match.
 */
package com.oblara.ttfc.res;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Every string a user reads has words of its own: none reads as its resource name with spaces. */
public class StringWordsTest {

  /**
   * Matches format arguments such as %1$s, %d or %.2f, which become spaces before comparing.
   */
  private static final Pattern ARGUMENT = Pattern.compile("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z]");
  /**
   * Any character that is not a letter, digit, underscore or space, plus the underscore itself.
   * With Unicode classes, non-Latin letters count as word characters.
   */
  private static final Pattern NOT_WORD = Pattern.compile("[^\\w ]|_", Pattern.UNICODE_CHARACTER_CLASS);

  @Test
  public void noStringReadsAsItsName() throws Exception {
    // Works whether the test runs from the module folder or from the project root.
    File res = new File("src/main/res").isDirectory() ? new File("src/main/res") : new File("ttfc/src/main/res");
    List<String> offenders = new ArrayList<>();
    int count = 0;
    File[] dirs = res.listFiles((d, n) -> n.startsWith("values"));
    assertTrue("no values folders under " + res.getAbsolutePath(), dirs != null && dirs.length > 0);
    for (File dir : dirs) {
      File[] files = dir.listFiles((d, n) -> n.startsWith("strings") && n.endsWith(".xml"));
      for (File file : files == null ? new File[0] : files) {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
            .getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++, count++) {
          Element e = (Element) strings.item(i);
          String name = e.getAttribute("name");
          // Example: name save_profile with text "Save profile!" is lowercased, loses the "!" and
          // becomes "save profile", the same as the name, so it is reported.
          String words = ARGUMENT.matcher(e.getTextContent().toLowerCase(Locale.ROOT)).replaceAll(" ").replace("\\n", " ");
          words = String.join(" ", NOT_WORD.matcher(words).replaceAll(" ").trim().split("\\s+"));
          if (words.equals(String.join(" ", name.toLowerCase(Locale.ROOT).replace('_', ' ').trim().split("\\s+")))) {
            offenders.add(dir.getName() + "/" + file.getName() + ": " + name + " = \"" + e.getTextContent() + "\"");
          }
        }
      }
    }
    // Keeps the test from passing when it found no strings at all.
    assertTrue("no strings found under " + res.getAbsolutePath(), count > 0);
    assertTrue(offenders.size() + " strings read as their own names:\n" + String.join("\n", offenders), offenders.isEmpty());
  }
}
