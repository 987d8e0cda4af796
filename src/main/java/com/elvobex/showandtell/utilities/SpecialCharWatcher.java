/*
 * Sets an error on an edit text while the user types, in one of two modes chosen at construction:
 * a special-character check, or a maximum-length check against the first_last_name_count resource.
 * Only onTextChanged does any work.
 */
package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.elvobex.showandtell.R;

public class SpecialCharWatcher implements TextWatcher {

    private AppCompatEditText editText;
    private boolean isForSpecialChar = false;
    private Context context;

    public SpecialCharWatcher(Context context, AppCompatEditText editText, boolean isForSpecialChar) {
        this.editText = editText;
        this.context = context;
        this.isForSpecialChar = isForSpecialChar;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text is skipped in this mode, so an empty field never shows the special-character
        // error.
        if (isForSpecialChar) {
            if (charSequence.length() > 0 && Utility.hasSpecialCharacters(charSequence.toString())) {
                editText.setError(context.getString(R.string.error_special_characters));
            }
        } else {
            // Flags only text strictly longer than the limit: with a limit of 20, 20 characters
            // pass and 21 show the message, which is formatted with the limit.
            if (charSequence.length() > context.getResources().getInteger(R.integer.first_last_name_count)) {
                editText.setError(context.getString(R.string.count_error_text, context.getResources().getInteger(R.integer.first_last_name_count)));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
