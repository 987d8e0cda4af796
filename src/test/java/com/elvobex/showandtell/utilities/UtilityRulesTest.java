/*
 * Plain Robolectric checks of the input and formatting rules in Utility, NumberUtilities and
 * EasyPreference, using inputs that sit right at each rule's boundary.
 */
package com.elvobex.showandtell.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.elvobex.showandtell.models.EachNavigationItem;
import com.elvobex.showandtell.preferences.EasyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the sign-up, login, password and list screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The policy check reads an EditText, so each password is put in a fresh field.
     */
    private boolean policy(String password) {
        EditText field = new EditText(context);
        field.setText(password);
        return Utility.isValidPasswordWithPolicy(field);
    }

    @Test
    public void passwordPolicyNeedsEachKindOfCharacterAndEightToTwenty() {
        // "Secret#12" has nine characters and every kind; each failing case below breaks exactly
        // one rule.
        assertTrue(policy("Secret#12"));
        assertFalse(policy("Sec#1ab"));            // 7 characters
        assertFalse(policy("Secret#12Secret#12abc")); // 21 characters
        assertFalse(policy("secret#12"));          // no upper case
        assertFalse(policy("SECRET#12"));          // no lower case
        assertFalse(policy("Secret#ab"));          // no digit
        assertFalse(policy("Secret123"));          // no special character
        assertFalse(policy("Secret #12"));         // a space
    }

    @Test
    public void emailAddressesAndRefusedCharacters() {
        // An address padded with spaces still passes, while an empty string and null are rejected
        // without throwing.
        assertTrue(Utility.isEmailAddressValid(" ann@example.com "));
        assertFalse(Utility.isEmailAddressValid("ann@"));
        assertFalse(Utility.isEmailAddressValid(""));
        assertFalse(Utility.isEmailAddressValid(null));
        // Angle brackets count as special characters, while commas, colons and exclamation marks
        // do not.
        assertTrue(Utility.hasSpecialCharacters("title <b>"));
        assertFalse(Utility.hasSpecialCharacters("Title, with: punctuation!"));
    }

    @Test
    public void countsAreShortenedWithoutRounding() {
        assertEquals("999", NumberUtilities.formatNumbers(999));
        assertEquals("1K", NumberUtilities.formatNumbers(1000));
        // Counts are cut to one decimal, not rounded: 1290 gives "1.2K" and 3,450,000 gives
        // "3.4M". A zero decimal is dropped, so 1000 gives "1K".
        assertEquals("1.2K", NumberUtilities.formatNumbers(1290));
        assertEquals("3.4M", NumberUtilities.formatNumbers(3_450_000));
        assertEquals("2B", NumberUtilities.formatNumbers(2_000_000_000L));
    }

    @Test
    public void preferencesKeepValuesAndObjectsUntilRemoved() {
        // Values are staged on the builder and stored only by save; addObject stores an object
        // that getObject rebuilds from its class.
        EasyPreference.with(context, "test").addString("s", "v").addLong("l", 7L).addBoolean("b", true)
                .addObject("o", new EachNavigationItem("Title", 3)).save();
        EasyPreference.Builder read = EasyPreference.with(context, "test");
        assertEquals("v", read.getString("s", null));
        assertEquals(7L, read.getLong("l", 0));
        assertTrue(read.getBoolean("b", false));
        assertEquals("Title", read.getObject("o", EachNavigationItem.class).getTitle());
        // remove also needs save, after which getObject returns null for the missing key.
        EasyPreference.with(context, "test").remove("o").save();
        assertNull(EasyPreference.with(context, "test").getObject("o", EachNavigationItem.class));
    }
}
