/*
 * Handles clicks for the list screen, choosing its behaviour by an action code. Code 0 goes back.
 * Code 1 opens a reset dialog whose two buttons get new listeners with codes 2 and 3. Code 2 and
 * all other codes return a "reset" result and finish the activity. The "isArea" extra is true for
 * code 2 and false for the others.
 */
package measure.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.ListFieldActivity;

public final class ListFieldClickListener implements View.OnClickListener {

    public final ListFieldActivity activity;
    public final int action;

    public ListFieldClickListener(ListFieldActivity listFieldActivity, int i) {
        this.action = i;
        this.activity = listFieldActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ListFieldActivity listFieldActivity = this.activity;
        switch (i) {
            case 0:
                listFieldActivity.onBackPressed();
                return;
            case 1:
                Dialog dialog = new Dialog(listFieldActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_reset);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                dialog.findViewById(R.id.signout).setOnClickListener(new ListFieldClickListener(listFieldActivity, 2));
                dialog.findViewById(R.id.remove_markers).setOnClickListener(new ListFieldClickListener(listFieldActivity, 3));
                return;
            case 2:
                Intent intent = new Intent();
                intent.setAction("reset");
                intent.putExtra("isArea", true);
                listFieldActivity.setResult(Activity.RESULT_OK, intent);
                listFieldActivity.finish();
                return;
            // Code 3 from the dialog and any other code land here.
            default:
                Intent intent2 = new Intent();
                intent2.setAction("reset");
                intent2.putExtra("isArea", false);
                listFieldActivity.setResult(Activity.RESULT_OK, intent2);
                listFieldActivity.finish();
                return;
        }
    }
}
