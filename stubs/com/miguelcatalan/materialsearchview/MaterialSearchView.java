/*
 * Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview is not served): a plain
 * FrameLayout search bar over a dimmed backdrop, with back, text, clear and (hidden) voice parts.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A search bar that opens over the toolbar; typed text and submits go to the query listener,
 * opening and closing to the search-view listener.
 */
public class MaterialSearchView extends FrameLayout {

    private final EditText searchText;
    private final ImageButton emptyButton;
    private boolean searchOpen;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View tintView = new View(context);
        tintView.setId(R.id.transparent_view);
        tintView.setBackgroundColor(0x80000000);
        addView(tintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton backButton = button(context, R.id.action_up_btn, android.R.drawable.ic_menu_revert);
        searchText = new EditText(context);
        searchText.setId(R.id.searchTextView);
        searchText.setSingleLine(true);
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ImageButton voiceButton = button(context, R.id.action_voice_btn, android.R.drawable.ic_btn_speak_now);
        voiceButton.setVisibility(GONE);
        emptyButton = button(context, R.id.action_empty_btn, android.R.drawable.ic_menu_close_clear_cancel);
        emptyButton.setVisibility(GONE);
        bar.addView(backButton);
        bar.addView(searchText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(voiceButton);
        bar.addView(emptyButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        OnClickListener clicks = v -> {
            if (v == backButton || v == tintView) {
                closeSearch();
            } else if (v == emptyButton) {
                searchText.setText(null);
            }
        };
        backButton.setOnClickListener(clicks);
        tintView.setOnClickListener(clicks);
        emptyButton.setOnClickListener(clicks);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emptyButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (queryListener != null) {
                    // This stub reports every text change, even one that leaves the text as it
                    // was; the library skips the call when the new text equals the previous query.
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        setVisibility(GONE);
    }

    private static ImageButton button(Context context, int id, int icon) {
        ImageButton button = new ImageButton(context);
        button.setId(id);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /**
     * A non-blank query goes to onQueryTextSubmit; unless the listener handles it, the search
     * closes.
     */
    private void submitQuery() {
        CharSequence query = searchText.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (queryListener == null || !queryListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
                searchText.setText(null);
            }
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Shows the bar with empty text (the stand-in does not animate).
     */
    public void showSearch(boolean animate) {
        if (searchOpen) {
            return;
        }
        searchText.setText(null);
        // This stub only moves focus here; the library also opens the soft keyboard when the text
        // field gains focus.
        searchText.requestFocus();
        setVisibility(VISIBLE);
        searchOpen = true;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchText.setText(null);
        searchText.clearFocus();
        setVisibility(GONE);
        searchOpen = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    /**
     * Puts the text in the bar, and submits it when asked.
     */
    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (query != null) {
            searchText.setSelection(searchText.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    /**
     * Shows the suggestion list; the app gives this view no suggestions, so there is none to show.
     */
    public void showSuggestions() {
    }

    /**
     * Hears typed text and submitted queries.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * Hears the bar opening and closing.
     */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
