package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import in.nortavia.activity.LandMapFilterActivity;

import java.util.Locale;

/**
 * Text watcher of the form fields, by mode: 3 keeps the profile's GST number in capitals (the
 * form's check accepts only capitals), 4 drops the land filter's area once its field is cleared
 * (applying the filter reads the area only from a non-empty field).
 */
public final class InputWatcher implements TextWatcher {

    public final Object target;
    public final int mode;

    public InputWatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 3: {
                // Locale.ENGLISH keeps the result the same whatever the device's locale is. A
                // locale-dependent toUpperCase can map some letters differently.
                String upper = s.toString().toUpperCase(Locale.ENGLISH);
                // replace() fires afterTextChanged again. Replacing only when the text actually
                // changed is what stops that second call from recursing without end.
                if (!upper.equals(s.toString())) {
                    s.replace(0, s.length(), upper);
                }
                return;
            }
            case 4:
                // A field of only spaces counts as cleared too. Any other mode does nothing.
                if (s.toString().trim().isEmpty()) {
                    ((LandMapFilterActivity) target).filterModel.setArea(null);
                }
                return;
            default:
        }
    }
}
