package app.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle of a toolbar (AppCompat's ActionBarDrawerToggle): the drawer its home button
 * opens and closes.
 */
public class DrawerToggle {
    /**
     * Null until assigned; this class never sets it.
     */
    public DrawerLayout drawerLayout;
}
