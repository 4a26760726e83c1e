/*
 * Checks that the vendor's notification tile opens a list of that user's own two notifications.
 * The list's texts are flattened with "|" and compared as a whole, row by row.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.MyNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends PortalTest {
    @Test
    public void theHomeTileListsTheUsersOwnNotifications() {
        MainLandingActivity main = signIn("9000000006", "pass6");
        main.findViewById(R.id.notification).performClick();
        MyNotifications notifications = next(main, MyNotifications.class);
        RecyclerView list = notifications.findViewById(R.id.notificationlist);
        // The rows are bound only after the portal answers, so the child count is awaited.
        await(() -> list.getChildCount() == 2);
        assertEquals("\uf0f3|Notification|New issue at Toilet Block A1|Assign a worker today|16-12-2026 09:16 AM|"
                + "\uf0f3|Notification|Issue at Toilet Block C2 resolved|Thank you|15-12-2026 06:30 PM|",
                screen(list).replace("AppCompatTextView: ", "").replace('\n', '|'));
    }
}
