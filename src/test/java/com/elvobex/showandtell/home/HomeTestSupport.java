package com.elvobex.showandtell.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.utilities.ShowAndTell;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.imageio.ImageIO;

import standin.server.Api;
import standin.server.StandInServer;

/** Reaches Home as a returning user does: an account on the server, then the login screen. */
abstract class HomeTestSupport extends AppTestSupport {

    static final String EMAIL = "asha@example.com", PASSWORD = "secret12";

    /** Registers the user who logs in (Asha Rao). */
    static Api.User user() {
        return user(901, EMAIL, "Asha", "Rao");
    }

    static Api.User user(int id, String email, String first, String last) {
        Api.User u = new Api.User();
        u.id = id;
        u.code = "SNT" + id;
        u.email = email;
        u.username = email;
        u.password = PASSWORD;
        u.firstName = first;
        u.lastName = last;
        StandInServer.users().put(email, u);
        return u;
    }

    /** A saved show-and-tell of the owner, created at the given time (newer first in lists). */
    static Api.Snt show(Api.User owner, String id, String title, boolean isPublic, long created, String... categories) {
        Api.Snt s = new Api.Snt();
        s.id = id;
        s.ownerId = owner.id;
        s.title = title;
        s.description = "About " + title;
        s.isPublic = isPublic;
        s.saved = true;
        s.created = created;
        s.shortUrl = StandInServer.baseUrl() + "/s/" + id;
        s.categories.addAll(Arrays.asList(categories));
        StandInServer.shows().put(id, s);
        return s;
    }

    /** A solid PNG picture of the given size. */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Logs in through LoginActivity (help already seen) and opens the Home it starts. */
    static HomeActivity loginToHome() {
        return openHome(login(true));
    }

    /** Logs in through LoginActivity; the intent of the screen it starts (Help on a first login). */
    static Intent login(boolean helpSeen) {
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ShowAndTell.getInstance().setHelpAsDisplayed(helpSeen);
        login.mBinding.loginUsernameEditText.setText(EMAIL);
        login.mBinding.loginPasswordEditText.setText(PASSWORD);
        login.onClickOfLogin(null);
        return nextStarted(login);
    }

    static HomeActivity openHome(Intent intent) {
        return homeController(intent).get();
    }

    /** Opens Home with the intent, waiting for the categories and FAQs it loads. */
    static ActivityController<HomeActivity> homeController(Intent intent) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idleUntil(() -> ShowAndTell.getInstance().getCategories().size() > 0 && ShowAndTell.getInstance().getFAQsData() != null);
        return home;
    }

    /** Pulls the list down, as the user does to refresh it. */
    static void pull(SwipeRefreshLayout view) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** Taps the bottom bar's item (0 Stage, 1 Profile) and waits for its fragment. */
    static void tab(HomeActivity home, int index, Class<?> fragment) {
        home.mBinding.home.homeMainLayout.SpaceNavigationView.getChildAt(index == 0 ? 0 : 2).performClick();
        idleUntil(() -> fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.homeScreenContainer)));
    }

    /** How many show-and-tell rows the list holds, leaving out the paging row. */
    static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (list.getAdapter().getItemViewType(i) == 0)
                n++;
        return n;
    }

    /** The title shown on the list's row at the position. */
    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.eachShowtellDesc)).getText().toString();
    }

    /** The list's row at the position, scrolled into view and laid out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }
}
