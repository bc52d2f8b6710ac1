package in.nortavia.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spinner whose tap opens a dialog with a search box over its items: typing keeps the items whose
 * text contains the typed text (any case), and picking one selects it in the spinner.
 */
public class SearchableSpinner extends AppCompatSpinner {

    /**
     * A null title leaves the dialog without one.
     */
    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Title of the search dialog.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        // Without an adapter there is nothing to search, so the normal spinner click applies.
        if (getAdapter() == null) {
            return super.performClick();
        }
        Context context = getContext();
        // positions[i] is the spinner position of the i-th item shown in the list.
        final List<Integer> positions = new ArrayList<>();
        // Holds copies of the item texts; filtering never changes the spinner's adapter.
        final ArrayAdapter<String> shown = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        EditText search = new EditText(context);
        search.setSingleLine(true);
        ListView list = new ListView(context);
        list.setAdapter(shown);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Filled with every item before the dialog opens, since the empty query matches all.
        showMatches(getAdapter(), "", positions, shown);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rebuilds both lists together, so positions stays aligned with shown.
                showMatches(getAdapter(), s.toString(), positions, shown);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Maps the list position back, since after filtering it differs from the spinner
            // position. A changed selection fires the spinner's item-selected listener.
            setSelection(positions.get(position));
            dialog.dismiss();
        });
        dialog.show();
        // True marks the click handled, so the spinner's own popup never opens.
        return true;
    }

    /**
     * Refills shown with the items whose text contains the query, ignoring case and surrounding
     * spaces, and positions with where each sits in the spinner.
     */
    private static void showMatches(SpinnerAdapter items, String query, List<Integer> positions, ArrayAdapter<String> shown) {
        // Both sides are lowered in the same locale. For example, query " ab " matches "xABy".
        String needle = query.trim().toLowerCase(Locale.getDefault());
        positions.clear();
        shown.clear();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are compared by their text form, so they need a readable toString, as
            // ItemListModel gives.
            String text = String.valueOf(items.getItem(i));
            if (text.toLowerCase(Locale.getDefault()).contains(needle)) {
                positions.add(i);
                shown.add(text);
            }
        }
    }
}
