/*
 * Runs the main screen after sign-in. A bottom bar swaps StageFragment and ProfileFragment in one
 * container, and its centre button starts SnT creation once the user passes an eligibility check.
 * A navigation drawer shows a header with the user's details and routes each item by its title.
 * onCreate starts background loads of FAQs, languages and categories, and the results are stored
 * in the ShowAndTell singleton. activeFragment is shared state: initialiseHomeScreen and the
 * bottom bar set it, and loadCategories reads it to decide which fragment gets the category list.
 * The public list and like methods forward network results unchanged to the caller's Callback.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.adapters.NavigationAdapter;
import com.elvobex.showandtell.databinding.HomeActivityBinding;
import com.elvobex.showandtell.databinding.NavHeaderHomeBinding;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.fragments.StageFragment;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.models.EachNavigationItem;
import com.elvobex.showandtell.models.FAQResponse;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.spacenavigation.SpaceOnClickListener;

/**
 * Home screen hosting the Stage and Profile fragments.
 * 1) Showing User details in Navigation Drawer Layout
 * 2) Loads FAQs contents and Language List
 * 3) Handling events like BottomNavigation Bar items
 */
public class HomeActivity extends ShowTellBaseActivity<HomeActivityBinding> {
    /**
     * Binding for the drawer header, created in setUpNavigationDrawerItems; it stays null until
     * then, and updateUserDetailsInDrawer checks for that.
     */
    private NavHeaderHomeBinding navHeaderHomeBinding;
    /**
     * Fragment currently shown in homeScreenContainer; the loadCategories response uses it to pick
     * the fragment that receives the category list.
     */
    private Fragment activeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowTellRequest.getInstance(this).getUserInfo(new Callback() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        setToolBarTitle(getString(R.string.home));
        // The toolbar search icon opens SNTSearchActivity.
        enableHomePageSearchAction(true, R.drawable.search_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SNTSearchActivity.class));
            }
        });
        // The home screen is set up before loadCategories is called, so activeFragment already
        // holds a fragment when the category response is handled; initialiseNavDrawer creates the
        // header binding that updateUserDetailsInDrawer needs.
        initialiseHomeScreen();
        initialiseNavDrawer();
        initialiseBottomNavigationBar(savedInstanceState);
        loadFAQ();
        ShowAndTell.getInstance().checkCurrentAppVersion(this);
        loadLanguages();
        loadCategories();
    }


    //Initialises the Action Bar Toggle and the navigation drawer items

    private void initialiseNavDrawer() {
        // Links the drawer to the toolbar's navigation button; the two strings describe the open
        // and close actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout, getToolBar(), R.string.navigation_drawer_open,/*open toggle button*/ R.string.navigation_drawer_close/*close toggle button*/);
        mBinding.drawerLayout.addDrawerListener(toggle);
        // Matches the toolbar indicator to the drawer's current open or closed state.
        toggle.syncState();
        setUpNavigationDrawerItems();
    }

    //Show 1st Fragment on Create Method under Container called homeScreenContainer

    private void initialiseHomeScreen() {
        // Only attaches a fragment when none has been chosen yet. Stage is the first screen
        // shown, matching the bottom bar's default tab.
        if (activeFragment == null) {
            activeFragment = StageFragment.newInstance();

            // Uses replace rather than add, so the container holds only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.homeScreenContainer, activeFragment).commit();
        }
    }



    private void initialiseBottomNavigationBar(Bundle savedInstanceState) {
        // Badge text is shown in full and items show icons without labels; the colour filter is
        // disabled so the centre icon keeps its own colours.
        mBinding.home.homeMainLayout.SpaceNavigationView.shouldShowFullBadgeText(true);
        mBinding.home.homeMainLayout.SpaceNavigationView.showIconOnly();
        mBinding.home.homeMainLayout.SpaceNavigationView.setCentreButtonIconColorFilterEnabled(false);
        mBinding.home.homeMainLayout.SpaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                handleCenterPlusBtnClick();
            }

            @Override
            public void onItemClick(int i, String itemName) {
                // Index 0 is Stage and index 1 is Profile; any other index is ignored. Each tap
                // builds a new fragment instance and replaces the container, so a tab's fragment
                // state is not kept when switching tabs.
                if (i == 0) {
                    activeFragment = StageFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.homeScreenContainer, activeFragment).commit();
                } else if (i == 1) {
                    activeFragment = ProfileFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.homeScreenContainer, activeFragment).commit();
                }
            }

            // Reselecting the current tab does nothing, so the fragment already shown stays as it
            // is.
            @Override
            public void onItemReselected(int i, String itemName) {

            }
        });

    }


    // Template authors first choose the SnT type; other eligible users go straight to the create options
    private void handleCenterPlusBtnClick() {
        LoginResponse.LoginData userInfo = ShowAndTell.getInstance().getLoginInfo();
        // Missing login info counts as not eligible and leads to the limit message.
        if (userInfo != null && userInfo.isEligibleToCreateSNT()) {
            if (userInfo.isTemplateAuthor()) {
                showSNTTypesDialog();
            } else {
                showSNTCreateOptions(false);
            }
        } else {
            displayJustAlertDialog(this, getString(R.string.limit_exceed_msg));
        }
    }


    //The first SnT type in the list creates a media template

    private void showSNTTypesDialog() {
        displayListAlertDialog(this, getString(R.string.snt_type), getResources().getStringArray(R.array.snt_type_array), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSNTCreateOptions(which == 0);
            }
        });
    }


    // Show SnT create options in a bottom sheet

    private void showSNTCreateOptions(final boolean isForMediaTemplate) {
        // The flag picks the sheet: template_author_menu for media templates, home_menu otherwise.
        new BottomSheet.Builder(this, R.style.BottomSheet_Custom).setTitle(getResources().getString(R.string.home_menu_title)).setSheet(isForMediaTemplate ? R.menu.template_author_menu : R.menu.home_menu).setCancelable(true).setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(BottomSheet bottomSheet) {
            }

            @Override
            public void onSheetItemSelected(BottomSheet bottomSheet, MenuItem menuItem) {
                // Each of the three booleans is true when the chosen item's title equals the
                // matching string; for example, picking the frameByFrame item sets
                // isForFrameToFrame. isForMediaTemplate passes the caller's flag through.
                startActivity(new Intent(HomeActivity.this, CapturePhotoActivity.class).putExtra("isForFrameToFrame",
                        menuItem.getTitle().equals(getString(R.string.frameByFrame))).putExtra("isForRecordedMedia",
                        menuItem.getTitle().equals(getString(R.string.from_recorded_media))).putExtra("isForVideoOnly", menuItem.getTitle().equals(getString(R.string.from_video_only_template))).putExtra("isForMediaTemplate", isForMediaTemplate));
            }

            @Override
            public void onSheetDismissed(BottomSheet bottomSheet, int i) {
            }
        }).show();
    }

    // For Navigation Drawer Close OnBack press if not prompt Exit App

    @Override
    public void onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Yes finishes the activity; No only cancels the dialog and leaves the screen open.
            displayAlertDialog(this, getString(R.string.exit_app_text), getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
    }


    private void logOut() {
        // The progress bar stays until the server replies, and both callbacks hide it.
        showProgressBar(getString(R.string.logout_progress_text));
        ShowTellRequest.getInstance(this).logOut(new Callback() {
            @Override
            public void onSuccess(Object object) {
                // Local session data is cleared only after the server confirms. On failure the
                // user stays signed in and sees the server message.
                ShowAndTell.getInstance().logOut();
                hideProgressBar();
                // NEW_TASK with CLEAR_TASK leaves the login screen as the only activity, so Back
                // cannot return to this screen.
                startActivity(new Intent(HomeActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                displayShortToast(message);
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Setting Adapter to NavigationList

    private void setUpNavigationDrawerItems() {
        ListView navigationListView = findViewById(R.id.navigationList);
        // The header layout is inflated without a parent and then bound, so its views can be
        // filled later.
        navHeaderHomeBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.nav_header_home, null));
        // The header is added before the adapter is set, as ListView requires on older Android
        // versions; it takes list position 0.
        navigationListView.addHeaderView(navHeaderHomeBinding.getRoot());
        navigationListView.setAdapter(new NavigationAdapter(this, ShowAndTell.getInstance().getNavItems()));
        navigationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header view, so it is skipped; every other position holds an
                // EachNavigationItem from the adapter.
                if (position != 0) {
                    handleNavigationDrawer((EachNavigationItem) adapterView.getItemAtPosition(position));
                }
            }
        });
        // Shows the installed app version in the drawer's version label.
        mBinding.appVersionTextView.setText(getString(R.string.app_version_text, Utility.getAppVersion(this)));
    }


    // Whereas we update in Another class ,view can be updated from here ..

    public void updateUserDetailsInDrawer() {
        // Calls made before the drawer is set up do nothing; after that, name, email and account
        // name are read from the ShowAndTell login info.
        if (navHeaderHomeBinding != null) {
            updateProfilePhotoToViews(navHeaderHomeBinding.drawerProfilePic);
            navHeaderHomeBinding.drawerUserNameTextView.setText(ShowAndTell.getInstance().getLoginInfo().getUserInfo().getFirstName());
            navHeaderHomeBinding.drawerEmailIdTextView.setText(ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
            navHeaderHomeBinding.accountTypeTv.setText(ShowAndTell.getInstance().getLoginInfo().getAccountDetails().getAccountName());
        }
    }

    // Handles the drawer items: profile settings, terms & conditions, FAQs, blocked users, share app and logout
    // Any other item shows the coming soon dialog

    private void handleNavigationDrawer(EachNavigationItem currentItem) {
        // Titles are matched in lower case, so "FAQs" and "faqs" both reach the same case; any
        // title without a case shows the coming soon dialog.
        switch (currentItem.getTitle().toLowerCase()) {
            case "profile settings":
                startActivity(new Intent(this, ProfileSettingsActivity.class));
                break;
            case "terms & conditions":
                startActivity(new Intent(this, TermsConditionsActivity.class));
                break;
            case "faqs":
                startActivity(new Intent(this, FAQsActivity.class));
                break;
            case "blocked users":
                startActivity(new Intent(this, BlockedUsersActivity.class));
                break;
            case "share app":
                Utility.shareApp(this);
                break;
            case "logout":
                displayAlertDialog(this, getString(R.string.logout_text), getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The confirmation dialog is dismissed before logOut shows its progress
                        // bar.
                        logOut();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                break;
            default:
                showComingSoonDialog();
                break;
        }
        // The drawer closes after every item; for logout the confirmation dialog stays on screen.
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }


    /**
     * Loads a list of SnTs and passes the result to the callback.
     * @param isListByUser lists the SnTs of a user
     * @param params request parameters
     * @param isListBySearch lists search results, used when isListByUser is false
     * @param callback receives the result
     */
    public void getShowTellList(boolean isListByUser, RequestParams params, boolean isListBySearch, final Callback callback) {
        // isListByUser takes precedence over isListBySearch; for example, (true, params, true)
        // lists the user's SnTs, and search is used only when isListByUser is false.
        if (isListByUser) {
            ShowTellRequest.getInstance(this).listShowAndTellByUser(params, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    callback.onSuccess(object);
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }
            });
        } else if (isListBySearch) {
            ShowTellRequest.getInstance(this).listShowAndTellBySearch(params, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    callback.onSuccess(object);
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }
            });
        } else {
            ShowTellRequest.getInstance(this).listShowAndTell(params, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    callback.onSuccess(object);
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }
            });
        }
    }

    // Performing Likes/Unlikes of an SnT and passing the result to the callback

    public void likeUnlikeShowTell(String sntId, boolean isLikable, final Callback callback) {
        // The request carries the SnT id under "sntId" and the isLikable flag under "light".
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId", sntId);
        requestParams.put("light", isLikable);
        ShowTellRequest.getInstance(this).likeUnLikeST(requestParams, new Callback() {
            @Override
            public void onSuccess(Object object) {
                callback.onSuccess(object);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }


    //Loads Category List, updates the active fragment's menu and stores the categories

    private void loadCategories() {
        ShowTellRequest.getInstance(this).getCategories(new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The category list goes to StageFragment when it is active and to ProfileFragment
                // otherwise, and is then stored in ShowAndTell for later use.
                if (activeFragment instanceof StageFragment) {
                    ((StageFragment) activeFragment).updateDataToMenu(((CategoryResponse) object).getData());
                } else {
                    ((ProfileFragment) activeFragment).updateDataToMenu(((CategoryResponse) object).getData());
                }
                ShowAndTell.getInstance().storeCategories(((CategoryResponse) object).getData());
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    // Downloads the FAQs and stores them in the Singleton

    private void loadFAQ() {
        // No request parameters are sent; on success the FAQResponse is stored in ShowAndTell for
        // other screens to read.
        ShowTellRequest.getInstance(this).downloadFAQs(null, new Callback() {
            @Override
            public void onSuccess(Object object) {
                ShowAndTell.getInstance().setFAQsData((FAQResponse) object);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public int getActivityLayout() {
        // Layout that the base class inflates and binds to mBinding.
        return R.layout.activity_home;
    }

    @Override
    public int getToolbarViewId() {
        // Id of the toolbar that the base class sets up and that the drawer toggle uses.
        return R.id.homeToolBar;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no overflow items.
        return true;
    }


}
