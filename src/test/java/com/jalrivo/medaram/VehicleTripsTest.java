/*
 * Opens the vehicle summary from the drawer for the user with mobile 9000000005 and checks the two
 * trip rows. The closed trip shows its end time, latitude and out photo. The open trip shows a
 * start time, an empty end time, an in photo and no out photo.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.VehicleSummaryReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleTripsTest extends PortalTest {
    @Test
    public void theDrawerItemShowsTheUsersTripsTheOpenOneWithoutEnd() {
        MainLandingActivity main = signIn("9000000005", "pass5");
        ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.vehicle, 0);
        RecyclerView trips = next(main, VehicleSummaryReport.class).findViewById(R.id.vehiclesummary_list);
        await(() -> trips.getChildCount() == 2);
        View closed = trips.getChildAt(0), open = trips.getChildAt(1);
        assertTrue(screen(closed).contains("TextView: End Time:  01:40 PM\nAppCompatTextView: Lattitude   :  18.2957\n"));
        assertTrue(screen(open).contains("TextView: Start Time:  09:05 AM\n"));
        assertEquals("", ((TextView) open.findViewById(R.id.end_time)).getText().toString());
        // The images appear later, so the test waits for the closed trip's out image and the open
        // trip's in image before checking the missing one.
        await(() -> ((ImageView) closed.findViewById(R.id.imageout)).getDrawable() != null
                && ((ImageView) open.findViewById(R.id.imagein)).getDrawable() != null);
        assertNull(((ImageView) open.findViewById(R.id.imageout)).getDrawable());
        // Rebinding the closed row's holder with the open trip at position 1 checks that the
        // adapter clears a reused view's end time and out image instead of keeping the old values.
        trips.getAdapter().bindViewHolder(trips.getChildViewHolder(closed), 1);
        assertEquals("", ((TextView) closed.findViewById(R.id.end_time)).getText().toString());
        assertNull(((ImageView) closed.findViewById(R.id.imageout)).getDrawable());
    }
}
