/*
 * Shows the help screen with a button that opens the help video, but only when online. When
 * launched with isFromRegister true, it hides the back arrow and shows a proceed action instead,
 * and leaving then starts a fresh task at HomeActivity instead of returning to the previous
 * screen.
 */
package com.elvobex.showandtell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.HelpActivityBinding;
import com.elvobex.showandtell.utilities.Utility;

public class HelpActivity extends ShowTellBaseActivity<HelpActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(getResources().getString(R.string.help_title));

        if(getIntent().getBooleanExtra("isFromRegister", false)){
            enableBackButton(false);
            enableRightTextAction(true);
            // Proceed reuses onBackPressed, so both ways out take the same route to the home
            // screen.
            setRightOnClickListener(getString(R.string.proceed), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }


    }

    public void watchVideo(View view){
        if (Utility.isConnectedToInternet(this)) {
            startActivity(new Intent(HelpActivity.this, HelpVideoActivity.class));
        } else {
            displayConnectToInternetMsg();
        }
    }

    @Override
    public void onBackPressed() {
        if(getIntent().getBooleanExtra("isFromRegister", false)){
            // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so HomeActivity
            // becomes the only screen and the registration flow can no longer be reached with
            // Back.
            startActivity(new Intent(HelpActivity.this, HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_help;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
