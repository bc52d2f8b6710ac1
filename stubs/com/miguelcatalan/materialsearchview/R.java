/*
 * Stand-in for MaterialSearchView's resource ids (com.miguelcatalan:materialsearchview is not
 * served, so aapt makes no R for it): the ids of the search bar's parts.
 */
package com.miguelcatalan.materialsearchview;

import android.view.View;

/**
 * Resource names of the search view.
 */
public final class R {

    private R() {
    }

    /**
     * View ids, unique within the app's views.
     */
    public static final class id {
        public static final int transparent_view = View.generateViewId();
        public static final int action_up_btn = View.generateViewId();
        public static final int searchTextView = View.generateViewId();
        public static final int action_voice_btn = View.generateViewId();
        public static final int action_empty_btn = View.generateViewId();

        private id() {
        }
    }
}
