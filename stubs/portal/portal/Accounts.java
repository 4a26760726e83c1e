// Part of the portal stand-in (see Portal.java): signing in, the user's account (password reset, push
// token, profile) and the app's own details (version, about, privacy page).
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

class Accounts {
    static final String[] SESSION = {"role", "role_name", "name", "mobile", "department_id", "department_name", "sector_id", "sector_name"};

    static void register(Portal portal) {
        portal.route("signin", request -> {
            JsonObject user = user(portal, request.param("mobile_no"), request.param("organization_id"));
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                throw new Portal.Failure(401, "Invalid mobile number or password");
            }
            JsonObject answer = Portal.msg("Login successful");
            answer.addProperty("token", portal.signIn(user));
            for (String field : SESSION) answer.add(field, user.get(field));
            return answer;
        });
        portal.route("password/sendOtp", request -> {
            JsonObject user = user(portal, request.param("mobile"), request.param("organization_id"));
            if (user == null) return Portal.msg("Mobile number is not registered");
            int otp = ThreadLocalRandom.current().nextInt(1000, 10000);
            user.addProperty("otp", String.valueOf(otp));
            JsonObject answer = Portal.msg("OTP sent");
            answer.addProperty("OTP", otp);
            return answer;
        });
        portal.route("password/verifyOtp", request -> {
            otpUser(portal, request);
            return Portal.msg("OTP verified");
        });
        portal.route("password/resetPassword", request -> {
            JsonObject user = otpUser(portal, request);
            if (!request.param("password").equals(request.param("confirm_password"))) {
                throw new Portal.Failure(422, "Passwords do not match");
            }
            user.addProperty("password", request.param("password"));
            user.remove("otp");
            return Portal.msg("Password changed");
        });
        portal.route("pushnotificationtoken", request -> {
            JsonObject token = new JsonObject();
            token.add("user_id", request.user().get("id"));
            token.addProperty("push_notification_token", request.param("push_notification_token"));
            portal.list("push_tokens").add(token);
            return Portal.msg("Token saved");
        });
        portal.route("employeeprofile", request -> {
            JsonObject user = request.user();
            JsonObject answer = Portal.msg("Profile");
            for (String field : new String[]{"name", "mobile", "email", "role_name"}) answer.add(field, user.get(field));
            answer.add("department", user.get("department_name"));
            answer.add("sector", user.get("sector_name"));
            return answer;
        });
        portal.route("version/", request -> {
            organization(portal, request.path);
            JsonObject version = new JsonObject();
            version.add("version", portal.data.get("version"));
            JsonObject answer = new JsonObject();
            answer.add("Version", version);
            return answer;
        });
        portal.route("aboutus/", request -> {
            organization(portal, request.path);
            JsonObject answer = Portal.msg("App details");
            answer.add("details", portal.data.get("about"));
            return answer;
        });
        portal.route("portal.example/privacy.html", request -> Portal.file("text/html",
                portal.data.getAsJsonObject("about").get("privacy_policy").getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The user whose mobile, organization and pending OTP the call names. */
    static JsonObject otpUser(Portal portal, Portal.Request request) {
        JsonObject user = user(portal, request.param("mobile"), request.param("organization_id"));
        if (user == null || !user.has("otp") || !user.get("otp").getAsString().equals(request.param("otp"))) {
            throw new Portal.Failure(422, "Invalid OTP");
        }
        return user;
    }

    /** Refuses a path whose last segment is no organization of the portal's users. */
    static void organization(Portal portal, String path) {
        if (portal.find("users", "organization_id", path.substring(path.lastIndexOf('/') + 1)) == null) {
            throw new Portal.Failure(404, "No such organization");
        }
    }

    /** The user of the organization with that mobile number, or null. */
    static JsonObject user(Portal portal, String mobile, String organization) {
        for (JsonElement e : portal.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(mobile) && user.get("organization_id").getAsString().equals(organization)) {
                return user;
            }
        }
        return null;
    }
}
