/*
 * Common base for activities. It wraps each base context with DialogHelper.wrapContext before
 * attaching it, and passes both onCreate forms straight to the superclass.
 */
package in.nortavia.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import compat.CompatActivity;

import helpers.DialogHelper;

public abstract class BaseActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(DialogHelper.wrapContext(base));
    }
}
