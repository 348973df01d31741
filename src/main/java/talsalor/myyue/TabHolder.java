/*
 * A static slot that the tab activity's onCreate writes; it holds the most recently created tab
 * activity.
 */
package talsalor.myyue;

/** Hands the pages the running tab activity. */
public class TabHolder {
    static HGHUVaTabActivity activity;

    public static HGHUVaTabActivity active() {
        return activity;
    }
}
