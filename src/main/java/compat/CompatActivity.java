package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: AppCompat's activity.
 */
public abstract class CompatActivity extends AppCompatActivity {
}
