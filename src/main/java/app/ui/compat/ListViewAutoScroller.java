/*
 * Binds AutoScrollHelper to a G_2 list, which the helper reads through listView2.
 */
package app.ui.compat;

import m.G_2;

public final class ListViewAutoScroller extends AutoScrollHelper {

  public final G_2 listView2;

  public ListViewAutoScroller(G_2 listView) {
    super(listView);

    listView2 = listView;
  }
}
