/*
 * Drives sign-in and log-off under Robolectric. The launcher intent must open LoginActivity. A
 * correct mobile and password must store the session fields and show the user's name in the drawer
 * header. A wrong password must keep the sign-in screen, show an error toast and store no login.
 * Logging off from the drawer must return to sign-in with the login flag and notification token
 * cleared.
 */
package com.jalrivo.medaram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.View_.LoginActivity;
import com.jalrivo.medaram.View_.MainLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends PortalTest {
    @Test
    public void theManifestsLauncherShowsTheSignInScreen() {
        // Resolving the launch intent through the package manager tests the manifest's launcher
        // entry instead of starting LoginActivity directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jalrivo.medaram");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(screen(login.getWindow().getDecorView()).contains("Button: Sign in"));
    }

    @Test
    public void signInKeepsTheSessionAndOpensTheMainScreen() {
        MainLandingActivity main = signIn("9000000003", "pass3");
        StoreData session = new StoreData(main);
        // The login flag is "1" after sign-in, "0" after log-off in logOffReturnsToSignIn, and
        // empty after a refused sign-in.
        assertEquals("1", session.getUserLogin());
        assertEquals("3", session.getRole());
        assertEquals("Department Head", session.getRolename());
        assertEquals("Sanitation", session.getDepartment_name());
        assertEquals("1", session.getOrganizaion_id());
        assertFalse(session.getUserToken().isEmpty());
        TextView name = ((NavigationView) main.findViewById(R.id.navigation_menu)).getHeaderView(0).findViewById(R.id.u_name);
        assertEquals("Lakshmi Devi", name.getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndStays() {
        LoginActivity login = typeSignIn("9000000003", "wrong");
        // A false isFinishing shows the screen did not move on to the main screen.
        assertFalse(login.isFinishing());
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", new StoreData(login).getUserLogin());
    }

    @Test
    public void logOffReturnsToSignIn() {
        MainLandingActivity main = signIn("9000000006", "pass6");
        ((NavigationView) main.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.logoff, 0);
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // A fresh StoreData over the application context reads what log-off left behind, since
        // main is already finishing.
        StoreData session = new StoreData(RuntimeEnvironment.getApplication());
        assertEquals("0", session.getUserLogin());
        assertEquals("", session.getNotificationToken());
        assertTrue(login.findViewById(R.id.login).isShown());
    }
}
