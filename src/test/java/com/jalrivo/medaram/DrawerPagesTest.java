/*
 * Checks drawer pages that show their content in the main screen's body. These are the profile,
 * filled from the portal, and the About, FAQ and Privacy Policy web views. profile signs in, opens
 * the item, waits for the role text, captures the body's text, then logs off so the next call can
 * sign in fresh.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalrivo.medaram.View_.MainLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest extends PortalTest {
    private static Menu drawer(MainLandingActivity main) {
        return ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu();
    }

    private static String profile(String mobile, String password) {
        MainLandingActivity main = signIn(mobile, password);
        drawer(main).performIdentifierAction(R.id.profile, 0);
        // The profile's views exist before the portal answers, so the wait is on the role text
        // being non-empty, not just on the view existing.
        await(() -> main.findViewById(R.id.role_name) != null && ((TextView) main.findViewById(R.id.role_name)).length() > 0);
        assertEquals("Profile Info", main.getSupportActionBar().getTitle());
        String shown = screen(main.findViewById(R.id.content_body));
        drawer(main).performIdentifierAction(R.id.logoff, 0);
        return shown;
    }

    @Test
    public void theProfileShowsTheUsersOwnDetails() {
        assertEquals("AppCompatTextView: Lakshmi Devi\nAppCompatTextView: Department Head\nAppCompatTextView: 9000000003\n"
                + "AppCompatTextView: lakshmi@portal.example\nAppCompatTextView: Sanitation\n", profile("9000000003", "pass3"));
        // This role's profile has one more line, for its sector.
        assertEquals("AppCompatTextView: Suresh Rao\nAppCompatTextView: Vigilance Officer\nAppCompatTextView: 9000000004\n"
                + "AppCompatTextView: suresh@portal.example\nAppCompatTextView: Water Supply\nAppCompatTextView: Sector 2\n",
                profile("9000000004", "pass4"));
    }

    private static WebView open(MainLandingActivity main, int item) {
        drawer(main).performIdentifierAction(item, 0);
        // The drawer item swaps the body's fragment, so the web view appears only after the looper
        // has run.
        await(() -> main.findViewById(R.id.WebView) != null);
        return main.findViewById(R.id.WebView);
    }

    @Test
    public void aboutFaqAndPrivacyShowThePortalsPages() {
        MainLandingActivity main = signIn("9000000005", "pass5");
        String[] about = {"about_us", "faq"};
        int[] items = {R.id.about, R.id.faq};
        for (int i = 0; i < 2; i++) {
            WebView page = open(main, items[i]);
            await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            // About and FAQ are loaded as data, and that data must equal the portal's matching
            // "about" entry exactly.
            assertEquals(portal.data.getAsJsonObject("about").get(about[i]).getAsString(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        }
        // The privacy page is loaded by URL rather than as data.
        assertEquals("http://portal.example/privacy.html", shadowOf(open(main, R.id.policy)).getLastLoadedUrl());
        assertTrue(main.getSupportActionBar().getTitle().equals("Privacy Policy"));
    }
}
