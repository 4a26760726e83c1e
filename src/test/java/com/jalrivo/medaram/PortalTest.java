package com.jalrivo.medaram;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivo.medaram.View_.LoginActivity;
import com.jalrivo.medaram.View_.MainLandingActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import portal.Portal;

/** Base of the tests: the portal stand-in, back at its seed before each test, and the app's start. */
public abstract class PortalTest {
    protected Portal portal;

    @Before
    public void startPortal() throws IOException {
        portal = Portal.get();
        portal.reset();
    }

    /** Runs the main looper, where the portal's answers arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types into the sign-in screen, taps Sign in and waits for the portal's answer. */
    public static LoginActivity typeSignIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        await(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Signs in from the app's start and returns the main screen it opens. */
    public static MainLandingActivity signIn(String mobile, String password) {
        return next(typeSignIn(mobile, password), MainLandingActivity.class);
    }

    /** The texts a person sees on the screen, one line each. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) out.append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
