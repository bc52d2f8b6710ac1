/*
 * Shows the user's saved fields in a vertical list, loaded through `SaveFieldUtils` when the
 * screen is created. An empty-state view is shown when nothing is saved. The back button and
 * toolbar share one click listener class, told apart by the int passed to it (0 and 1).
 */
package in.nortavia.measure.activities;

import helpers.DialogHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.activity.BaseActivity;

import in.nortavia.R;
import in.nortavia.measure.utils.SaveFieldUtils;

import java.util.List;

import measure.ui.ListFieldAdapter;
import measure.ui.ListFieldClickListener;

public class ListFieldActivity extends BaseActivity {
    public List items;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Read from the "time" intent extra in `onCreate`; it is -1 when the caller did not send one.
     */
    public long startTime;
    public static final int NO_OFFSET = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so resources and dialogs see the
        // wrapped context.
        super.attachBaseContext(DialogHelper.wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_field);
        // Loaded once here and kept in `items`. The empty view below reflects this snapshot and is
        // not updated in this class.
        items = SaveFieldUtils.loadSavedFields(this);
        recyclerView = findViewById(R.id.recyclerView);

        emptyView = findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        startTime = getIntent().getLongExtra("time", -1);

        findViewById(R.id.ads_mobile_list_back).setOnClickListener(new ListFieldClickListener(this, NO_OFFSET));
        // Only the empty-view visibility depends on the list size. The RecyclerView itself stays
        // visible either way.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        findViewById(R.id.layout_toolbar).setOnClickListener(new ListFieldClickListener(this, 1));
        // The adapter gets only the activity, not `items`.
        ListFieldAdapter adapter = new ListFieldAdapter(this);
        recyclerView.setAdapter(adapter);

    }
}
