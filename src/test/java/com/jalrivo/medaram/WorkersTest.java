/*
 * Covers the vendor's worker list, reached from the main screen's worker button as the user with
 * mobile 9000000006. The helpers open the list, wait for the expected row count, flatten the text
 * into name|mobile| pairs and fetch a row's status icon. One test taps the third worker's status
 * and expects the screen to finish and a new list to show the swapped icon. The other walks the
 * add-worker dialog through its checks in order: mobile, then name, then sending and verifying the
 * OTP, and only then adding.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.VenderEmployees;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest extends PortalTest {
    /**
     * Waits until the list holds exactly that many children, then returns the same activity so
     * calls can be chained.
     */
    static VenderEmployees loaded(VenderEmployees workers, int rows) {
        RecyclerView list = workers.findViewById(R.id.employee_list);
        await(() -> list.getChildCount() == rows);
        return workers;
    }

    static VenderEmployees openWorkers() {
        MainLandingActivity main = signIn("9000000006", "pass6");
        main.findViewById(R.id.myworker).performClick();
        return loaded(next(main, VenderEmployees.class), 3);
    }

    /**
     * Drops the view-type prefix and turns line breaks into bars, so each worker reads as
     * name|mobile|.
     */
    static String rows(VenderEmployees workers) {
        return screen(workers.findViewById(R.id.employee_list)).replace("AppCompatTextView: ", "").replace('\n', '|');
    }

    static ImageView status(VenderEmployees workers, int i) {
        return ((RecyclerView) workers.findViewById(R.id.employee_list)).getChildAt(i).findViewById(R.id.status);
    }

    @Test
    public void theListShowsTheVendorsWorkersAndATapSwapsAStatus() {
        VenderEmployees workers = openWorkers();
        assertEquals("Ramesh|9100000001|Sita|9100000002|Gopal|9100000003|", rows(workers));
        assertEquals(R.drawable.ic_block_black_24dp, shadowOf(status(workers, 2).getDrawable()).getCreatedFromResId());
        status(workers, 2).performClick();
        // The screen finishes after a successful change and a fresh VenderEmployees is expected to
        // follow, so the new icon is read from that instance.
        await(workers::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        VenderEmployees after = loaded(next(workers, VenderEmployees.class), 3);
        assertEquals(R.drawable.ic_done_black_24dp, shadowOf(status(after, 2).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aWorkerIsAddedOnlyWithANameAMobileAndItsOtp() {
        VenderEmployees workers = openWorkers();
        workers.findViewById(R.id.add_worker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.txtusername), mobile = dialog.findViewById(R.id.txtusernum), otp = dialog.findViewById(R.id.otp);
        dialog.findViewById(R.id.addvender).performClick();
        assertEquals("please enter mobile number", ShadowToast.getTextOfLatestToast());
        mobile.setText("9100000004");
        dialog.findViewById(R.id.addvender).performClick();
        assertEquals("please enter name", ShadowToast.getTextOfLatestToast());
        name.setText("Lakshmi");
        dialog.findViewById(R.id.sendotp).performClick();
        await(() -> dialog.findViewById(R.id.lin1).isShown());
        // The OTP is read from the portal's vendor_otps record because the code is random. Typing
        // it alone is still refused until Verify is tapped.
        otp.setText(portal.find("vendor_otps", "mobile", "9100000004").get("otp").getAsString());
        dialog.findViewById(R.id.addvender).performClick();
        assertEquals("OTP does not match", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.verify_otp).performClick();
        await(() -> dialog.findViewById(R.id.okbutton).isShown());
        dialog.findViewById(R.id.addvender).performClick();
        await(workers::isFinishing);
        assertEquals("Added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(loaded(next(workers, VenderEmployees.class), 4)).endsWith("Gopal|9100000003|Lakshmi|9100000004|"));
    }
}
