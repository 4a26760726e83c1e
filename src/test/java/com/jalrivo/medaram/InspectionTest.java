/*
 * Tests inspections started from the Home tile. inspectionTile signs in, taps the tile and returns
 * whichever screen the role leads to. servicesShown waits for the service grid, and locate pushes
 * a GPS fix through the location manager. The first test marks asset states and checks the post
 * the portal stores. The second follows a vigilance officer's department list to that department's
 * services.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrivo.medaram.View_.Inspection;
import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.ServicesActivity;
import com.jalrivo.medaram.View_.VigilanceDepartments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest extends PortalTest {
    /** Taps the Home inspection tile of a signed-in user. */
    static <T extends android.app.Activity> T inspectionTile(String mobile, String password, Class<T> type) {
        MainLandingActivity main = signIn(mobile, password);
        main.findViewById(R.id.inspection).performClick();
        return next(main, type);
    }

    static ServicesActivity servicesShown(ServicesActivity services, int count) {
        GridView grid = services.findViewById(R.id.servicelist);
        // The grid fills only after the portal answers, so the count is awaited rather than read
        // once.
        await(() -> grid.getChildCount() == count);
        return services;
    }

    /** The device's location, as the host's location stand-in gives it. */
    static void locate(Context context, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // This accuracy is what the portal later records as the deviation.
        fix.setAccuracy(12.4f);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling delivers the fix to listeners queued on the main looper before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anInspectionFromTheHomeTileReachesThePortalWithTheStatusesChosen() {
        // Only fine location is granted, since this flow needs a fix but not the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServicesActivity services = servicesShown(inspectionTile("9000000002", "pass2", ServicesActivity.class), 3);
        String shown = screen(services.findViewById(R.id.servicelist));
        assertTrue(shown, shown.contains("Toilets") && shown.contains("Garbage Bins") && shown.contains("Drinking Water"));

        ((GridView) services.findViewById(R.id.servicelist)).getChildAt(0).findViewById(R.id.card).performClick();
        Inspection inspection = next(services, Inspection.class);
        locate(inspection, 18.29, 80.42);
        RecyclerView assets = inspection.findViewById(R.id.assetlist);
        // The first service lists two assets once the portal's answer is bound.
        await(() -> assets.getChildCount() == 2);
        assertTrue(screen(assets).contains("Toilet Block C2"));
        // Row 0 is marked working and row 1 is left untouched.
        assets.getChildAt(0).findViewById(R.id.working).performClick();
        RecyclerView.ViewHolder recycled = assets.getChildViewHolder(assets.getChildAt(0));
        // Rebinding the first row's holder to position 1 checks that the radio state follows the
        // position, not the reused view. Position 1 must show not-working, although this holder
        // last showed working.
        assets.getAdapter().bindViewHolder(recycled, 1);
        assertTrue(((android.widget.RadioButton) recycled.itemView.findViewById(R.id.notworking)).isChecked());
        inspection.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(inspection.isFinishing());
        JsonObject post = portal.list("inspections").get(0).getAsJsonObject();
        assertEquals("1", post.get("service_id").getAsString());
        assertEquals("18.29", post.get("latitude").getAsString());
        // The 12.4 m accuracy given by locate is posted as "12".
        assertEquals("12", post.get("deviation").getAsString());
        assertEquals("1", post.get("user_id").getAsString());
        // The tapped asset is posted with "1" and the untouched one with "0".
        assertEquals("[{\"asset_id\":\"1\",\"description\":\"1\"},{\"asset_id\":\"2\",\"description\":\"0\"}]", post.get("assets").toString());
    }

    @Test
    public void theVigilanceOfficersDepartmentsLeadToThatDepartmentsServices() {
        VigilanceDepartments departments = inspectionTile("9000000004", "pass4", VigilanceDepartments.class);
        RecyclerView list = departments.findViewById(R.id.deptlist);
        await(() -> list.getChildCount() == 2);
        // The second department card leads to a grid holding only drinking water.
        list.getChildAt(1).findViewById(R.id.card).performClick();
        String shown = screen(servicesShown(next(departments, ServicesActivity.class), 1).findViewById(R.id.servicelist));
        assertTrue(shown, shown.contains("Drinking Water"));
        assertFalse(shown, shown.contains("Toilets"));
    }
}
