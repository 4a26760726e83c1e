/*
 * Tests the reports screen, where each row gives one service's issue counts and each count can
 * open a details list. row waits until a list row whose services text matches exactly is shown.
 * cells flattens a row to its texts joined by spaces. A zero count shows a toast instead of
 * opening details. The second test repeats its checks for two roles that see the same counts,
 * logging off between them.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalrivo.medaram.View_.LoginActivity;
import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.ReportDetails;
import com.jalrivo.medaram.View_.Reports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends PortalTest {
    @Test
    public void aCountOpensItsIssuesAndAZeroOnlyToasts() {
        Reports reports = reports(signIn("9000000002", "pass2"));
        assertEquals("Sanitation Toilets 1 0 1 1 1", cells(row(reports, R.id.reportlist, "Toilets")));
        assertEquals("Sanitation Garbage Bins 1 0 1 1 0", cells(row(reports, R.id.reportlist, "Garbage Bins")));
        row(reports, R.id.reportlist, "Toilets").findViewById(R.id.raised).performClick();
        String shown = cells(row(next(reports, ReportDetails.class), R.id.detailslist, "Toilets"));
        // Only the start of the details row is fixed; any later cells are not checked.
        assertTrue(shown, shown.startsWith("Sanitation Toilets Sector 1 Toilet Block A1 Venkat Traders "));

        row(reports, R.id.reportlist, "Toilets").findViewById(R.id.resolved).performClick();
        // This user has no resolved toilet issue, so the tap only shows a toast and starts
        // nothing.
        assertEquals("No Issues Solved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reports).getNextStartedActivity());
    }

    @Test
    public void departmentHeadAndVendorSeeTheirOwnCountsAndDetailsKeepToStatusAndAge() {
        // Both users see the same counts, so one loop checks them, and each pass signs in afresh.
        for (String[] user : new String[][]{{"9000000003", "pass3"}, {"9000000006", "pass6"}}) {
            MainLandingActivity main = signIn(user[0], user[1]);
            Reports reports = reports(main);
            assertEquals("Sanitation Toilets 2 1 1 1 1", cells(row(reports, R.id.reportlist, "Toilets")));
            assertEquals("Sanitation Garbage Bins 1 0 1 1 0", cells(row(reports, R.id.reportlist, "Garbage Bins")));
            row(reports, R.id.reportlist, "Toilets").findViewById(R.id.resolved).performClick();
            ReportDetails resolved = next(reports, ReportDetails.class);
            assertTrue(cells(row(resolved, R.id.detailslist, "Toilets")).contains("Toilet Block C2"));
            // The resolved count is 1, and the details list holds just that one issue.
            assertEquals(1, ((RecyclerView) resolved.findViewById(R.id.detailslist)).getChildCount());
            row(reports, R.id.reportlist, "Garbage Bins").findViewById(R.id.from_four).performClick();
            assertTrue(cells(row(next(reports, ReportDetails.class), R.id.detailslist, "Garbage Bins")).contains("Garbage Bin B4"));
            row(reports, R.id.reportlist, "Garbage Bins").findViewById(R.id.from_eight).performClick();
            // No Garbage Bins issue is behind the from_eight count, so only a toast appears.
            assertEquals("No Issues Found", ShadowToast.getTextOfLatestToast());
            ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.logoff, 0);
            // Logging off must start the sign-in screen; consuming that start lets the next pass
            // begin cleanly.
            next(main, LoginActivity.class);
            // The toast is cleared so the next sign-in waits for its own answer rather than this
            // one.
            ShadowToast.reset();
        }
    }

    private static Reports reports(MainLandingActivity main) {
        main.findViewById(R.id.report).performClick();
        return next(main, Reports.class);
    }

    /** The row of the list whose services column shows the text, once the portal's answer is shown. */
    static View row(Activity screen, int list, String service) {
        RecyclerView rows = screen.findViewById(list);
        // A one-element array holds the match, because the lambda can only capture effectively
        // final locals.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView services = rows.getChildAt(i).findViewById(R.id.services);
                // Every shown row is scanned on each pass, and if several match, the last one
                // wins.
                if (services.getText().toString().equals(service)) found[0] = rows.getChildAt(i);
            }
            // The looper keeps running until the portal's rows are bound and one of them matches.
            return found[0] != null;
        });
        return found[0];
    }

    static String cells(View row) {
        // Each "Class: text" line becomes "text " and the final space is trimmed, giving
        // space-separated cells.
        return screen(row).replaceAll("\\w+: (.*)\n", "$1 ").trim();
    }
}
