/*
 * Covers the forgot-password flow started from the sign-in screen. A mobile number is sent and an
 * OTP dialog opens. The OTP, read from the portal's user record, is entered, and a reset dialog
 * fragment tagged "this" takes the new password twice. Success is proven by signing in with the
 * new password.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.jalrivo.medaram.View_.ForgotPassword;
import com.jalrivo.medaram.View_.LoginActivity;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends PortalTest {
    private ForgotPassword open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        return next(login, ForgotPassword.class);
    }

    private static void submit(ForgotPassword forgot, String mobile) {
        ((EditText) forgot.findViewById(R.id.mobile)).setText(mobile);
        forgot.findViewById(R.id.submit).performClick();
    }

    @Test
    public void anOtpResetsThePasswordAndTheNewOneSignsIn() {
        ForgotPassword forgot = open();
        submit(forgot, "9000000003");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.security)).setText(portal.find("users", "mobile", "9000000003").get("otp").getAsString());
        otp.findViewById(R.id.conti).performClick();
        await(() -> forgot.getSupportFragmentManager().findFragmentByTag("this") != null);
        Dialog reset = ((DialogFragment) forgot.getSupportFragmentManager().findFragmentByTag("this")).getDialog();
        ((EditText) reset.findViewById(R.id.newpass)).setText("secret7");
        ((EditText) reset.findViewById(R.id.conformpass)).setText("Secret7");
        reset.findViewById(R.id.positive_button).performClick();
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.conformpass)).setText("secret7");
        reset.findViewById(R.id.positive_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("Your Password has changed"));
        // typeSignIn stops waiting at the first toast, so the earlier toast is cleared or it would
        // return at once.
        ShadowToast.reset();
        // A finishing sign-in screen means the portal accepted the new password.
        assertTrue(typeSignIn("9000000003", "secret7").isFinishing());
    }

    @Test
    public void anInvalidOrUnknownMobileGetsNoOtp() {
        ForgotPassword forgot = open();
        // Five digits fail the local check, so the toast is already there without waiting for the
        // portal.
        submit(forgot, "12345");
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        // A well-formed but unknown number goes to the portal, so its answer has to be awaited,
        // matched exactly including the trailing space.
        submit(forgot, "9999999999");
        await(() -> "doe's not exit mobile number ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
