// Part of the portal stand-in (see Portal.java): issue reports, sectors and vehicle trips.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the report routes on a portal: consolidated counts per department and service for
 * three roles, detailed rows of one department and service for each of five report kinds, the
 * sector list, the user's own trips and the trip image files. Which issues a user sees comes from
 * SCOPE through mine. Each issue's kind comes from its status and its age, through is and created.
 */
class ReportsApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] COUNTS = {"issuesRaised", "issuesResolved", "issuesPending", "issuesPendingFromFourHours", "issuesPendingFromEightHours"};
    static final String[] DETAILED = {"detailedIssuesRaisedReport", "detailedIssuesResolvedReport", "detailedIssuesPendingReport",
            "detailedIssuesPendingReportForFourHours", "detailedIssuesPendingReportForEightHours"};
    static final String[] ROW = {"department", "service", "sector", "block", "asset", "vendor_name"};
    /** Per role, the issue field that must equal the user's field: its sector, department, or the vendor itself. */
    static final Map<String, String[]> SCOPE = Map.of("2", new String[]{"sector_id", "sector_id"},
            "3", new String[]{"department_id", "department_id"}, "6", new String[]{"vendor_user_id", "id"});
    static final byte[] PHOTO = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNQSFgAAAHEASFiX4r9AAAAAElFTkSuQmCC");

    static void register(Portal portal) {
        consolidated(portal, "SectorMagistrate", "2");
        consolidated(portal, "DepartmentHead", "3");
        consolidated(portal, "Vendor", "6");
        for (int i = 0; i < DETAILED.length; i++) {
            final int kind = i;
            portal.route(DETAILED[i], request -> {
                JsonArray details = new JsonArray();
                for (JsonObject issue : mine(portal, request.user())) {
                    if (issue.get("service_id").getAsString().equals(request.param("service_id"))
                            && issue.get("department_id").getAsString().equals(request.param("department_id")) && is(issue, kind)) {
                        JsonObject row = new JsonObject();
                        for (String field : ROW) row.add(field, issue.get(field));
                        row.addProperty("created_at", created(issue).format(TIME));
                        details.add(row);
                    }
                }
                JsonObject answer = Portal.msg("Report details");
                answer.add("details", details);
                return answer;
            });
        }
        portal.route("sectors", request -> {
            request.user();
            JsonObject answer = Portal.msg("Sectors");
            answer.add("sectors", portal.list("sectors"));
            return answer;
        });
        portal.route("vehicleTripSummary", request -> {
            JsonObject user = request.user();
            JsonArray trips = new JsonArray();
            for (JsonElement trip : portal.list("trips")) {
                if (trip.getAsJsonObject().get("user_id").equals(user.get("id"))) trips.add(trip);
            }
            JsonObject answer = Portal.msg("Vehicle trips");
            answer.add("trips", trips);
            return answer;
        });
        portal.route("app-host.example/public/storage/vehicle_trip_images/", request -> {
            String name = request.path.substring(request.path.lastIndexOf('/') + 1);
            if (portal.find("trips", "start_image", name) == null && portal.find("trips", "end_image", name) == null) {
                throw new Portal.Failure(404, "Not found");
            }
            return Portal.file("image/png", PHOTO);
        });
    }

    /** The counts of the user's issues for each department and service they fall in. */
    static void consolidated(Portal portal, String name, String role) {
        portal.route("consolidatedIssuesReportFor" + name, request -> {
            JsonObject user = request.user();
            if (!user.get("role").getAsString().equals(role)) throw new Portal.Failure(403, "Not allowed");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject issue : mine(portal, user)) {
                JsonObject row = rows.computeIfAbsent(issue.get("department_id").getAsString() + "/" + issue.get("service_id").getAsString(), k -> {
                    JsonObject r = new JsonObject();
                    for (String field : new String[]{"department_id", "service_id", "department", "service"}) r.add(field, issue.get(field));
                    for (String count : COUNTS) r.addProperty(count, "0");
                    return r;
                });
                for (int kind = 0; kind < COUNTS.length; kind++) {
                    if (is(issue, kind)) row.addProperty(COUNTS[kind], String.valueOf(row.get(COUNTS[kind]).getAsInt() + 1));
                }
            }
            JsonObject answer = Portal.msg("Consolidated report");
            answer.add("reports", portal.gson.toJsonTree(rows.values()));
            return answer;
        });
    }

    /** The issues the user's role reports on (SCOPE); other roles have no reports. */
    static List<JsonObject> mine(Portal portal, JsonObject user) {
        String[] scope = SCOPE.get(user.get("role").getAsString());
        if (scope == null) throw new Portal.Failure(403, "Not allowed");
        List<JsonObject> issues = new ArrayList<>();
        for (JsonElement e : portal.list("issues")) {
            if (e.getAsJsonObject().get(scope[0]).equals(user.get(scope[1]))) issues.add(e.getAsJsonObject());
        }
        return issues;
    }

    /** Whether the issue counts as raised, resolved, pending, pending over four or over eight hours. */
    static boolean is(JsonObject issue, int kind) {
        boolean pending = !issue.get("status").getAsString().equals("3");
        long hours = Duration.between(created(issue), LocalDateTime.now()).toHours();
        return kind == 0 || (kind == 1 ? !pending : pending && (kind == 2 || hours >= (kind == 3 ? 4 : 8)));
    }

    /** An issue with an age_hours was raised that long before now, others at their created_at. */
    static LocalDateTime created(JsonObject issue) {
        return issue.has("age_hours") ? LocalDateTime.now().minusHours(issue.get("age_hours").getAsLong())
                : LocalDateTime.parse(issue.get("created_at").getAsString(), TIME);
    }
}
