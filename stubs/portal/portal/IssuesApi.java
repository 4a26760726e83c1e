// Part of the portal stand-in (see Portal.java): issues, a vendor's workers and the notifications.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

class IssuesApi {
    static void register(Portal portal) {
        portal.route("getIssues", request -> {
            JsonObject user = request.user();
            String role = user.get("role").getAsString();
            String field = role.equals("6") ? "vendor_user_id" : role.matches("[24]") ? "sector_id" : role.equals("3") ? "department_id" : null;
            JsonObject answer = Portal.msg("Issues");
            answer.add("issues", Portal.where(portal.list("issues"), field, field == null ? null : user.get(role.equals("6") ? "id" : field).getAsString()));
            return answer;
        });
        portal.route("assignIssue", request -> {
            JsonObject issue = vendorIssue(portal, request);
            JsonObject worker = worker(portal, request, "assigned_to");
            issue.addProperty("status", "1");
            issue.add("vendor_resource_id", worker.get("id"));
            issue.addProperty("assigned_on", request.param("assigned_on"));
            return Portal.msg("Issue assigned to " + worker.get("name").getAsString());
        });
        portal.route("issueCompleted", request -> {
            JsonObject issue = vendorIssue(portal, request);
            if (!issue.get("status").getAsString().matches("[12]")) throw new Portal.Failure(422, "Issue is not assigned");
            issue.addProperty("status", "3");
            issue.addProperty("completed_on", request.param("completed_on"));
            return Portal.msg("Issue resolved");
        });
        portal.route("getNotifications", request -> {
            JsonObject answer = Portal.msg("Notifications");
            answer.add("notifications", Portal.where(portal.list("notifications"), "user_id", request.user().get("id").getAsString()));
            return answer;
        });
        portal.route("getVendorResources", request -> {
            JsonObject answer = Portal.msg("Vendor resources");
            answer.add("vendorResources", Portal.where(portal.list("vendor_resources"), "vendor_user_id", request.user().get("id").getAsString()));
            return answer;
        });
        portal.route("changeVendorResourceStatus", request -> {
            JsonObject worker = worker(portal, request, "vendor_resource_id");
            worker.addProperty("status", worker.get("status").getAsString().equals("1") ? "0" : "1");
            return Portal.msg("Status changed");
        });
        portal.route("vendorResource/registration", request -> {
            String mobile = request.param("mobile");
            portal.list("vendor_otps").remove(portal.find("vendor_otps", "mobile", mobile));
            JsonObject otp = new JsonObject();
            otp.addProperty("mobile", mobile);
            int code = 1000 + new Random().nextInt(9000);
            otp.addProperty("otp", String.valueOf(code));
            otp.addProperty("verified", false);
            portal.list("vendor_otps").add(otp);
            return Portal.msg("OTP sent");
        });
        portal.route("vendorResource/registration/verifyOtp", request -> {
            JsonObject otp = portal.find("vendor_otps", "mobile", request.param("mobile"));
            if (otp == null || !otp.get("otp").getAsString().equals(request.param("otp"))) throw new Portal.Failure(422, "OTP does not match");
            otp.addProperty("verified", true);
            return Portal.msg("OTP verified");
        });
        portal.route("addVendorResource", request -> {
            JsonObject user = request.user();
            JsonObject otp = portal.find("vendor_otps", "mobile", request.param("mobile"));
            if (otp == null || !otp.get("verified").getAsBoolean()) throw new Portal.Failure(422, "Mobile number is not verified");
            JsonObject worker = new JsonObject();
            worker.addProperty("id", String.valueOf(portal.list("vendor_resources").size() + 1));
            worker.add("vendor_user_id", user.get("id"));
            worker.addProperty("name", request.param("name"));
            worker.add("mobile", otp.get("mobile"));
            worker.addProperty("status", "1");
            portal.list("vendor_resources").add(worker);
            portal.list("vendor_otps").remove(otp);
            JsonObject answer = Portal.msg("Vendor resource added");
            answer.add("vendorResource", worker);
            return answer;
        });
    }

    /** The issue of the request's issue_id, if it is the token's vendor's. */
    private static JsonObject vendorIssue(Portal portal, Portal.Request request) {
        JsonObject issue = portal.find("issues", "id", request.param("issue_id"));
        if (issue == null || !issue.get("vendor_user_id").equals(request.user().get("id"))) throw new Portal.Failure(404, "Issue not found");
        return issue;
    }

    /** The worker named by the parameter, if it is the token's vendor's. */
    private static JsonObject worker(Portal portal, Portal.Request request, String param) {
        JsonObject worker = portal.find("vendor_resources", "id", request.param(param));
        if (worker == null || !worker.get("vendor_user_id").equals(request.user().get("id"))) throw new Portal.Failure(404, "Worker not found");
        return worker;
    }
}
