// Part of the portal stand-in (see Portal.java): signing in and the signed-in user's account.
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
