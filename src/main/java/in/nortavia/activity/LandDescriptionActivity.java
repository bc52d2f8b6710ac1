/*
 * Edits a description passed in under "edtDescription" and returns it trimmed under
 * "landDiscriptionDATA" with result code 8. The starting text is kept, so back finishes silently
 * when nothing changed and otherwise asks through a confirm dialog whose two buttons are
 * LandDescriptionDialogListener modes 0 and 1. The language, save and back views get
 * LandDescriptionClickListener modes 0 to 2, and a result for request 9 replaces the text.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import in.nortavia.util.AppUtils;
import in.nortavia.R;

public class LandDescriptionActivity extends BaseActivity {
    public EditText descriptionInput;
    public ImageView backIcon;
    public Button saveButton;
    /**
     * Holds the starting text, which onBackPressed compares with the input.
     */
    public String originalDescription = "";
    public final LandDescriptionActivity self = this;


    /**
     * Takes the activity as a parameter. Input containing only whitespace comes back as an empty
     * string.
     */
    public static void finishWithDescription(LandDescriptionActivity self) {

        Intent intent = new Intent();
        intent.putExtra("landDiscriptionDATA", self.descriptionInput.getText().toString().trim());
        // The result code is 8, not RESULT_OK, so the caller must check for 8.
        self.setResult(8, intent);
        self.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 9 returns text under the same key this screen sends back. The cursor is then
        // moved to the end.
        if (requestCode == 9) {
            if (data != null) {
                String description = data.getStringExtra("landDiscriptionDATA");
                descriptionInput.setText(description);
                descriptionInput.setSelection(descriptionInput.getText().toString().length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the input is trimmed before comparing. The original is compared exactly as it was
        // stored.
        if (originalDescription.equals(descriptionInput.getText().toString().trim())) {
            finish();
        } else {

            String title = getString(R.string.info);
            String message = getResources().getString(R.string.are_you_save);
            String positive = getResources().getString(R.string.yes);
            AppUtils.showConfirmDialog(self, true, null,
                    title, message, positive, new LandDescriptionDialogListener(this, 0), new LandDescriptionDialogListener(self, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.land_description_layout);
        getSupportActionBar().hide();
        descriptionInput = (EditText) findViewById(R.id.descriptionInput);
        backIcon = findViewById(R.id.backIcon);
        saveButton = findViewById(R.id.save);
        // getExtras() must be non-null, so the launching intent needs extras. A missing key gives
        // an empty string.
        String photoPosition = getIntent().getExtras().getString("edtDescription", "");
        originalDescription = photoPosition;
        descriptionInput.setText(photoPosition);
        descriptionInput.setSelection(descriptionInput.getText().toString().length());
        TextView textLangButton = findViewById(R.id.langSelect);
        textLangButton.setOnClickListener(new LandDescriptionClickListener(self, 0));
        saveButton.setOnClickListener(new LandDescriptionClickListener(self, 1));
        backIcon.setOnClickListener(new LandDescriptionClickListener(self, 2));

    }

}
