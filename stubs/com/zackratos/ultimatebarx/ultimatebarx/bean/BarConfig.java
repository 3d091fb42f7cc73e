// Stand-in for com.zackratos.ultimatebarx (not served by the registry): the members the app calls.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {
    public static final Companion Companion = new Companion();
    boolean fitWindow = true;

    public BarConfig fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public static final class Companion {
        public BarConfig newInstance() {
            return new BarConfig();
        }
    }
}
