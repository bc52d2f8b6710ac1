package app.ui;

import android.view.View;
import android.view.Window;

/**
 * A toolbar's home-item host (AppCompat's ToolbarWidgetWrapper): its view and title, and the
 * window callback that gets the home item once the menu is prepared.
 */
public class MenuCallbackHolder {
    public View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    /**
     * Stays false until the menu is prepared. Until then the window callback has not been given
     * the home item.
     */
    public boolean menuPrepared;
}
