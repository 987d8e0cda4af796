// Stand-in for Google Sign-In's account chooser screen (play-services-auth is not used: it needs Google Play services on the device).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Offers one account, the test user in the static fields below, and returns it with RESULT_OK on
 * "Continue"; "Cancel" or back returns RESULT_CANCELED without data. The account's photo is a
 * solid-colour PNG written to the cache directory. A sign-in lasts one hour.
 */
public class GoogleSignInActivity extends Activity {

    static final String EXTRA_PROFILE = "profile", EXTRA_EMAIL = "email";

    /** Test hooks: the account this screen signs in with. */
    public static String accountId = "100000000000000000001";
    public static String accountEmail = "test.user@example.com";
    public static String accountGivenName = "Test";
    public static String accountFamilyName = "User";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView account = new TextView(this);
        account.setGravity(Gravity.CENTER);
        account.setText("Sign in with Google as\n" + accountGivenName + " " + accountFamilyName + "\n" + accountEmail);
        layout.addView(account);
        Button signIn = new Button(this);
        signIn.setText("Continue");
        signIn.setOnClickListener(v -> signIn());
        layout.addView(signIn);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
    }

    private void signIn() {
        Intent data = new Intent().putExtra(GoogleSignInAccount.ID, accountId)
                .putExtra(GoogleSignInAccount.EXPIRES_AT, System.currentTimeMillis() + 3600_000L);
        if (getIntent().getBooleanExtra(EXTRA_EMAIL, false))
            data.putExtra(GoogleSignInAccount.EMAIL, accountEmail);
        if (getIntent().getBooleanExtra(EXTRA_PROFILE, false))
            data.putExtra(GoogleSignInAccount.GIVEN_NAME, accountGivenName)
                    .putExtra(GoogleSignInAccount.FAMILY_NAME, accountFamilyName)
                    .putExtra(GoogleSignInAccount.PHOTO_URL, writePhoto());
        GoogleSignInAccount.from(data.getExtras()).save(GoogleSignIn.preferences(this));
        setResult(RESULT_OK, data);
        finish();
    }

    private String writePhoto() {
        File file = new File(getCacheDir(), "google_account_" + accountId + ".png");
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F6FB5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file).toString();
    }
}
