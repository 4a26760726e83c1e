/*
 * Tests the issue lists of a sector magistrate and of a vendor, and the vendor's assign and
 * resolve actions. openIssues signs in, taps the issue tile and waits for the given number of
 * rows. row flattens one row's visible texts, and tap presses a row's status button. The
 * magistrate sees escalation contacts and can dial them, while the vendor gets Assign on open
 * issues and Resolve on assigned ones. Both actions finish the screen and start a fresh list,
 * which is checked for the new status.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.View_.AssignIssue;
import com.jalrivo.medaram.View_.Issues;
import com.jalrivo.medaram.View_.MainLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class IssuesTest extends PortalTest {
    static Issues loaded(Issues issues, int rows) {
        RecyclerView list = issues.findViewById(R.id.issuelist);
        await(() -> list.getChildCount() == rows);
        return issues;
    }

    static Issues openIssues(String mobile, String password, int rows) {
        MainLandingActivity main = signIn(mobile, password);
        main.findViewById(R.id.issue).performClick();
        return loaded(next(main, Issues.class), rows);
    }

    /** The texts of the list's row i, joined by "|". */
    static String row(Issues issues, int i) {
        // Strips the view class prefix that screen puts on each line, leaving only the texts.
        return screen(((RecyclerView) issues.findViewById(R.id.issuelist)).getChildAt(i)).replace("AppCompatTextView: ", "").replace('\n', '|');
    }

    static void tap(Issues issues, int i) {
        ((RecyclerView) issues.findViewById(R.id.issuelist)).getChildAt(i).findViewById(R.id.assign_status).performClick();
    }

    @Test
    public void aSectorMagistrateSeesItsSectorsIssuesWithTheEscalationRow() {
        Issues issues = openIssues("9000000002", "pass2", 2);
        assertEquals("16-12-2026 09:15 AM|Open|Toilet Block A1|Sector 1|Venkat Traders,|9000000006|\uf095|", row(issues, 0));
        assertEquals("16-12-2026 11:40 AM|Assigned|Garbage Bin B4|Sector 1|Venkat Traders,|9000000006|\uf095|", row(issues, 1));
        ((RecyclerView) issues.findViewById(R.id.issuelist)).getChildAt(0).findViewById(R.id.mobile_num).performClick();
        Intent dial = shadowOf(issues).getNextStartedActivity();
        // Tapping the number opens the dialer with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL + " tel:9000000006", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void theVendorAssignsAnOpenIssueToAWorker() {
        Issues issues = openIssues("9000000006", "pass6", 3);
        assertEquals("16-12-2026 09:15 AM|Open|Toilet Block A1|Sector 1|Assign|", row(issues, 0));
        assertEquals("15-12-2026 02:05 PM|Resolved|Toilet Block C2|Sector 2|", row(issues, 2));
        RecyclerView list = issues.findViewById(R.id.issuelist);
        // Binding the resolved row's holder to position 0 must yield exactly row 0's texts. That
        // shows the status and the Assign control are set afresh on each bind.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(2)), 0);
        assertEquals(row(issues, 0), row(issues, 2));
        tap(issues, 0);
        AssignIssue assign = next(issues, AssignIssue.class);
        Spinner workers = assign.findViewById(R.id.assign);
        await(() -> workers.getCount() == 4);
        assign.findViewById(R.id.submit).performClick();
        // Submitting with the placeholder still selected is refused before any request is sent.
        assertEquals("Please Select Your Worker", ShadowToast.getTextOfLatestToast());
        workers.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        TimeZone zone = TimeZone.getDefault();
        // The offset is 15 hours minus the current UTC hour, so the local clock reads 15:xx while
        // submitting. At 09:00 UTC the offset is +6 h; at 20:00 UTC it is -5 h. The old zone is
        // restored in finally so later tests keep it.
        TimeZone.setDefault(new SimpleTimeZone((int) (15 - System.currentTimeMillis() / 3600000 % 24) * 3600000, "afternoon"));
        try {
            assign.findViewById(R.id.submit).performClick();
        } finally {
            TimeZone.setDefault(zone);
        }
        await(assign::isFinishing);
        assertEquals("Work Assigned Successful", ShadowToast.getTextOfLatestToast());
        // Spinner position 2 is stored as worker id "2".
        assertEquals("2", portal.find("issues", "id", "1").get("vendor_resource_id").getAsString());
        // Characters 11 and 12 of the stored stamp are read as its hour. A value of at least 15
        // shows the stamp was taken in the shifted zone.
        assertTrue(Integer.parseInt(portal.find("issues", "id", "1").get("assigned_on").getAsString().substring(11, 13)) >= 15);
        assertEquals("16-12-2026 09:15 AM|Assigned|Toilet Block A1|Sector 1|Resolve|", row(loaded(next(assign, Issues.class), 3), 0));
    }

    @Test
    public void theVendorResolvesAnAssignedIssue() {
        Issues issues = openIssues("9000000006", "pass6", 3);
        tap(issues, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(issues::isFinishing);
        assertEquals("Issue Completed Successfully ", ShadowToast.getTextOfLatestToast());
        // In the reopened list the second row shows Resolved with no action left.
        assertEquals("16-12-2026 11:40 AM|Resolved|Garbage Bin B4|Sector 1|", row(loaded(next(issues, Issues.class), 3), 1));
    }
}
