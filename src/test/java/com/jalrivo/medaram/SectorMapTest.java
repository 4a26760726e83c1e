/*
 * Signs in as the user with mobile 9000000004, taps the sector map button and checks that the
 * SectorMap screen lists exactly the two seeded sectors in order.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.SectorMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectorMapTest extends PortalTest {
    @Test
    public void theButtonShowsTheSeededSectors() {
        MainLandingActivity main = signIn("9000000004", "pass4");
        main.findViewById(R.id.sector_map).performClick();
        ListView sectors = next(main, SectorMap.class).findViewById(R.id.sectorlist);
        // The list is filled later, so the test waits for both rows before rendering it.
        await(() -> sectors.getChildCount() == 2);
        assertEquals("AppCompatTextView: Sector 1\nAppCompatTextView: Sector 2\n", screen(sectors));
    }
}
