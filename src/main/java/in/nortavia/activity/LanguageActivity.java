/*
 * Shows a language picker with English, Hindi and Marathi radio buttons and checks the one for the
 * stored language code; the save button's click goes to a ClickDispatcher.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import in.nortavia.util.AppUtils;
import app.listeners.ClickDispatcher;
import in.nortavia.R;

public class LanguageActivity extends BaseActivity {


    public RadioButton englishButton;

    public RadioButton hindiButton;
    public RadioButton marathiButton;
    public RadioGroup languageGroup;

    public Button saveButton;
    public final LanguageActivity selfRef = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // find views
        englishButton = (RadioButton) findViewById(R.id.rd_language_en);
        hindiButton = (RadioButton) findViewById(R.id.rd_language_hi);
        marathiButton = (RadioButton) findViewById(R.id.rd_language_mr);
        languageGroup = (RadioGroup) findViewById(R.id.radioGroup_languages);
        saveButton = (Button) findViewById(R.id.apply_post_button);


        String languageCode = AppUtils.getLanguage(selfRef);


        // Any code other than "hi" or "mr" selects English. The chosen code is written back
        // through setLanguage, so an unknown stored value becomes "en-us" as soon as the screen
        // opens.
        switch (languageCode) {
            case "hi":
                hindiButton.setChecked(true);
                AppUtils.setLanguage(selfRef, "hi");
                break;
            case "mr":
                marathiButton.setChecked(true);
                AppUtils.setLanguage(selfRef, "mr");
                break;
            default:
                englishButton.setChecked(true);
                AppUtils.setLanguage(selfRef, "en-us");
                break;
        }

        // The dispatcher gets this activity and code 13; the radio buttons and group are kept in
        // public fields.
        saveButton.setOnClickListener(new ClickDispatcher(selfRef, 13));
    }

}
