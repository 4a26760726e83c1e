package com.jalrivo.medaram;

import android.app.Activity;

import com.jalrivo.medaram.View_.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): the portal stand-in, then the launcher activity under Robolectric,
 * printing what its screen shows. With -Dmobile= and -Dpassword= it signs in and prints the next
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends PortalTest {
    @Test
    public void start() {
        String mobile = System.getProperty("mobile");
        Activity shown = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (mobile != null) {
            LoginActivity login = typeSignIn(mobile, System.getProperty("password", ""));
            shown = login.isFinishing() ? next(login, com.jalrivo.medaram.View_.MainLandingActivity.class) : login;
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        System.out.print(screen(shown.getWindow().getDecorView()));
    }
}
