/*
 * Tags an asset's position from the drawer's tag-location screen. Location permission is granted
 * and a fixed position of 18.2915, 80.4321 is fed in. Submitting with no asset picked must be
 * refused. The test then selects division position 2 and asset position 1, and checks that the
 * portal's record for asset 2 now holds the fed coordinates.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.TagLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagLocationTest extends PortalTest {
    @Test
    public void aTaggedAssetsLocationReachesThePortalAndAnAssetMustBeChosenFirst() {
        // Permission is granted before sign-in, ahead of the screen that needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainLandingActivity main = signIn("9000000002", "pass2");
        ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.tag_loction, 0);
        TagLocation tag = next(main, TagLocation.class);
        InspectionTest.locate(tag, 18.2915, 80.4321);
        Spinner divisions = tag.findViewById(R.id.division);
        Spinner assets = tag.findViewById(R.id.asset);
        await(() -> divisions.getCount() == 3);

        tag.findViewById(R.id.submit).performClick();
        assertEquals("Please Select Asset", ShadowToast.getTextOfLatestToast());

        divisions.setSelection(2);
        await(() -> assets.getCount() == 3);
        assertEquals("Water Tap D1", assets.getItemAtPosition(2));
        assets.setSelection(1);
        await(() -> assets.getSelectedItemPosition() == 1);
        tag.findViewById(R.id.submit).performClick();
        await(() -> "Location Tagged Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Asset position 1 is expected to send asset id 2. Asset 4 must keep its seeded latitude,
        // showing that only the chosen asset changed.
        JsonObject asset = portal.find("assets", "id", "2");
        assertEquals("18.2915", asset.get("latitude").getAsString());
        assertEquals("80.4321", asset.get("longitude").getAsString());
        assertEquals("18.2920", portal.find("assets", "id", "4").get("latitude").getAsString());
    }
}
