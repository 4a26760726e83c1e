/*
 * Drives a signed-in vendor's staff attendance screen through a time-in and checks what the portal
 * stores. staffScreen grants location and camera permissions, signs in, opens the staff item from
 * the drawer and waits for the worker spinner to fill. The success test fakes the camera by
 * writing a JPEG into the file that the capture intent names. It then feeds a geocoder answer and
 * a GPS fix, submits, and reads the portal's first attendance record. The refusal test submits
 * with parts missing and expects nothing to reach the portal.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.jalrivo.medaram.View_.MainLandingActivity;
import com.jalrivo.medaram.View_.SuperwiseAttendence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends PortalTest {
    /** The vendor's staff item, with its workers listed (and the placeholder). */
    static SuperwiseAttendence staffScreen() {
        // Permissions are granted before the screen is built, so its location and camera requests
        // succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        MainLandingActivity main = signIn("9000000006", "pass6");
        ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.staff, 0);
        SuperwiseAttendence attendance = next(main, SuperwiseAttendence.class);
        Spinner workers = attendance.findViewById(R.id.worker);
        // Four entries are the placeholder plus three workers. The list comes from the portal, so
        // the looper is run until it is in.
        await(() -> workers.getCount() == 4);
        return attendance;
    }

    @Test
    public void aTimeInReachesThePortalWithTheWorkerTheLocationAndThePhoto() throws Exception {
        SuperwiseAttendence attendance = staffScreen();
        ((Spinner) attendance.findViewById(R.id.worker)).setSelection(2);
        attendance.findViewById(R.id.capture).performClick();
        Intent camera = shadowOf(attendance).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        byte[] jpeg = photo.toByteArray();
        Uri shared = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Dropping the first "/images/" from the output URI's path gives the file name under the
        // app's external Pictures folder. The screen is expected to read the shot from that file.
        Files.write(new File(attendance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shared.getPath().replaceFirst("/images/", "")).toPath(), jpeg);
        // The result carries no data intent, so the screen has to take the photo from the file it
        // named, not from the result.
        shadowOf(attendance).receiveResult(camera, Activity.RESULT_OK, null);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Jatara Grounds, Medaram");
        // The geocoder's answer is set before the fix arrives, because the fix starts the address
        // lookup that fills the location field.
        shadowOf((Geocoder) ReflectionHelpers.getField(attendance, "geocoder")).setFromLocation(Collections.singletonList(address));
        InspectionTest.locate(attendance, 18.29, 80.42);
        assertTrue(screen(attendance.findViewById(R.id.location)).contains("Jatara Grounds, Medaram"));

        attendance.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Time In Successful", ShadowToast.getTextOfLatestToast());
        JsonObject record = portal.list("attendance").get(0).getAsJsonObject();
        // Spinner position 2 is stored as employee id "2".
        assertEquals("2", record.get("employee_id").getAsString());
        assertEquals("18.29", record.get("time_in_latitude").getAsString());
        assertEquals("80.42", record.get("time_in_longitude").getAsString());
        assertEquals("Jatara Grounds, Medaram", record.get("time_in_location").getAsString());
        assertFalse(record.get("time_in").getAsString().isEmpty());
        // The photo must arrive as Base64 of the very bytes written above, so any re-encoding by
        // the screen would fail this check.
        assertEquals(Base64.getEncoder().encodeToString(jpeg), record.get("photo").getAsString());
    }

    @Test
    public void aTimeInWithoutAWorkerOrAPhotoIsRefused() {
        SuperwiseAttendence attendance = staffScreen();
        // The fix is given first, so only the missing worker and the missing photo are left to
        // refuse the submit.
        InspectionTest.locate(attendance, 18.29, 80.42);
        attendance.findViewById(R.id.submit).performClick();
        assertEquals("Please Select Your Worker", ShadowToast.getTextOfLatestToast());
        ((Spinner) attendance.findViewById(R.id.worker)).setSelection(1);
        attendance.findViewById(R.id.submit).performClick();
        assertEquals("Please take the worker's photo", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request is sent, so the portal holds no attendance
        // record.
        assertEquals(0, portal.list("attendance").size());
    }
}
