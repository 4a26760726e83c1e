/*
 * Tests the main screen after sign-in: the role-based home tiles and drawer items, the one-time
 * push-token upload, the update dialog, sharing, back navigation and the offline message.
 * visibleItems joins the titles of visible drawer items with commas. settle runs the looper for
 * 700 ms of wall time, so late portal answers can arrive before a test asserts that nothing
 * happened. restart builds a new sign-in screen and expects it to forward straight to the main
 * screen.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.View_.HomeActivity;
import com.jalrivo.medaram.View_.LoginActivity;
import com.jalrivo.medaram.View_.MainLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends PortalTest {
    private static Menu drawer(MainLandingActivity main) {
        return ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu();
    }

    private static String visibleItems(MainLandingActivity main) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < drawer(main).size(); i++) {
            // Hidden items are skipped, so the result lists only what the role can reach, each
            // title followed by a comma.
            if (drawer(main).getItem(i).isVisible()) out.append(drawer(main).getItem(i).getTitle()).append(',');
        }
        return out.toString();
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 700;
        // The end time is fixed once, so the condition turns true 700 ms after the call whatever
        // the looper does meanwhile.
        await(() -> System.currentTimeMillis() > end);
    }

    private static MainLandingActivity restart() {
        // No credentials are typed, so the kept sign-in must carry the app to the main screen on
        // its own.
        return next(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainLandingActivity.class);
    }

    @Test
    public void homeAndDrawerFollowTheRole() {
        MainLandingActivity main = signIn("9000000002", "pass2");
        String home = screen(main.findViewById(R.id.content_body));
        assertTrue(home, home.contains("Logged in as Sector Magistrate\nAppCompatTextView: Ravi Kumar\nAppCompatTextView: Sector \nAppCompatTextView: Sector 1"));
        // This role's home has Inspection and Reports but no My Workers tile; the vendor below has
        // the reverse.
        assertTrue(home.contains("Inspection") && home.contains("Reports") && !home.contains("My Workers"));
        assertTrue(screen(((NavigationView) main.findViewById(R.id.navigation_menu)).getHeaderView(0)).contains("Ravi Kumar\nAppCompatTextView: 9000000002"));
        assertEquals("Profile,About,Tag Location,Vehicle Trips,FAQ,Privacy Policy,Share,Log Off,", visibleItems(main));

        drawer(main).performIdentifierAction(R.id.logoff, 0);
        main = signIn("9000000006", "pass6");
        home = screen(main.findViewById(R.id.content_body));
        assertTrue(home, home.contains("Logged in as Vendor\nAppCompatTextView: Venkat Traders\nAppCompatTextView: Dept \nAppCompatTextView: Sanitation"));
        assertTrue(home.contains("My Workers") && home.contains("Reports") && !home.contains("Inspection"));
        assertEquals("Profile,About,Staff Attendance,FAQ,Privacy Policy,Share,Log Off,", visibleItems(main));
    }

    @Test
    public void thePushTokenReachesThePortalOnce() {
        MainLandingActivity main = signIn("9000000005", "pass5");
        // The token is stored locally, and the wait ends once it is non-empty.
        await(() -> !new StoreData(main).getNotificationToken().isEmpty());
        assertEquals(1, portal.list("push_tokens").size());
        assertEquals(new StoreData(main).getNotificationToken(),
                portal.list("push_tokens").get(0).getAsJsonObject().get("push_notification_token").getAsString());
        restart();
        settle();
        // After a restart and a settle the portal still holds one token, so a known token is not
        // posted again.
        assertEquals(1, portal.list("push_tokens").size());
    }

    @Test
    public void anotherPortalVersionAsksToUpdate() {
        signIn("9000000005", "pass5");
        settle();
        // While the portal's version matches, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        portal.data.addProperty("version", "1.1");
        // The activity is set up and destroyed while the portal's monitor is held. The test then
        // expects no dialog from it once the looper has settled.
        synchronized (portal) {
            Robolectric.buildActivity(MainLandingActivity.class).setup().destroy();
        }
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // A live main screen sees the changed version and must show the dialog.
        MainLandingActivity main = restart();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.close_icon), ((TextView) update.findViewById(R.id.close)).getText().toString());
        // The b3 button opens this package's store page through a market: URI.
        update.findViewById(R.id.b3).performClick();
        assertEquals("market://details?id=com.jalrivo.medaram", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAndBack() {
        MainLandingActivity main = signIn("9000000002", "pass2");
        drawer(main).performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the app's store link, wrapped in a chooser.
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrivo.medaram", share.getStringExtra(Intent.EXTRA_TEXT));

        drawer(main).performIdentifierAction(R.id.about, 0);
        main.onBackPressed();
        // Back from About returns to the home fragment without an exit prompt.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_body) instanceof HomeActivity);
        assertNull(ShadowDialog.getLatestDialog());

        // Back on the home fragment asks before exiting, and confirming finishes the activity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
    }

    @Test
    public void aTileTappedOfflineShowsTheMessage() {
        MainLandingActivity main = signIn("9000000002", "pass2");
        // Clearing the active network makes the connectivity check fail.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.issue).performClick();
        await(() -> screen(main.getWindow().getDecorView()).contains("Sorry! Not connected to internet"));
        // The message is shown inside the window, and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
