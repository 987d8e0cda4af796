// Stand-in for CountryCodePicker (com.rilixtech, not served by any registry).
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chosen country and its calling code (e.g. "US +1"); a tap lists every country with its
 * code to choose from. It starts with the device locale's country. The number typed into the
 * registered text view is checked and written in full with libphonenumber.
 */
public class CountryCodePicker extends AppCompatTextView {
    private static final PhoneNumberUtil UTIL = PhoneNumberUtil.getInstance();
    private String region;
    private TextView numberView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String country = Locale.getDefault().getCountry();
        setRegion(UTIL.getSupportedRegions().contains(country) ? country : "US");
        setOnClickListener(v -> chooseCountry());
    }

    private void setRegion(String region) {
        this.region = region;
        setText(region + " +" + UTIL.getCountryCodeForRegion(region));
    }

    private void chooseCountry() {
        final List<String> regions = new ArrayList<>(UTIL.getSupportedRegions());
        Collections.sort(regions, (a, b) -> name(a).compareToIgnoreCase(name(b)));
        String[] items = new String[regions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = name(regions.get(i)) + " (+" + UTIL.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> setRegion(regions.get(which))).show();
    }

    private static String name(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    /** The text view holding the number (without the country code). */
    public void registerPhoneNumberTextView(TextView numberView) {
        this.numberView = numberView;
    }

    private Phonenumber.PhoneNumber parse() {
        if (numberView == null) return null;
        try {
            return UTIL.parse(numberView.getText().toString(), region);
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** Whether the number is a valid phone number of the chosen country (or of the "+code" typed). */
    public boolean isValid() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && UTIL.isValidNumber(number);
    }

    /** "+", the country code and the number, e.g. "202 555 0123" in the US -> "+12025550123". */
    public String getFullNumberWithPlus() {
        Phonenumber.PhoneNumber number = parse();
        if (number != null) return UTIL.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        String digits = numberView == null ? "" : numberView.getText().toString().replaceAll("[^0-9]", "");
        return "+" + UTIL.getCountryCodeForRegion(region) + digits;
    }

    /**
     * Takes "+code number" (or a number of the chosen country): chooses the number's country and
     * puts the national number into the registered text view.
     */
    public void setFullNumber(String fullNumber) {
        try {
            Phonenumber.PhoneNumber number = UTIL.parse(fullNumber, region);
            String numberRegion = UTIL.getRegionCodeForNumber(number);
            if (numberRegion != null) setRegion(numberRegion);
            if (numberView != null) numberView.setText(UTIL.getNationalSignificantNumber(number));
        } catch (NumberParseException e) {
            if (numberView != null) numberView.setText(fullNumber);
        }
    }
}
