/*
 * Exposes text as a current value and, through getTextFlow, as a g_2 of strings, and offers
 * clear().
 */
package app.search.source;

import S4.g_2;

public interface TextSource {

    String getText();

    g_2<String> getTextFlow();

    void clear();
}
