// Part of the portal stand-in (see Portal.java): services and their assets, inspections, staff time-in and asset locations.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

class FieldWork {
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQ9+sCAAGHAPgd09EgAAAAAElFTkSuQmCC");

    static void register(Portal portal) {
        portal.route("services", request -> {
            request.user();
            return answer("services", portal.list("services"));
        });
        portal.route("servicesOfDepartment", request -> {
            request.user();
            return answer("services", Portal.where(portal.list("services"), "department_id", request.param("department_id")));
        });
        portal.route("departments", request -> {
            request.user();
            return answer("departments", portal.list("departments"));
        });
        portal.route("app-host.example/public/storage/serviceImages/", request -> {
            if (portal.find("services", "image", request.path.substring(request.path.lastIndexOf('/') + 1)) == null) {
                throw new Portal.Failure(404, "Not found");
            }
            return Portal.file("image/png", PNG);
        });
        portal.route("assets", request -> {
            request.user();
            JsonArray assets = Portal.where(portal.list("assets"), "service_id", request.param("service_id"));
            if (request.params.get("sector_id") != null) assets = Portal.where(assets, "sector_id", request.params.get("sector_id"));
            return answer("assets", pick(assets, "id", "asset", "service_id"));
        });
        portal.route("postInspection", request -> {
            JsonObject user = request.user();
            JsonObject post = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
            String service = post.has("service_id") ? post.get("service_id").getAsString() : "";
            if (portal.find("services", "id", service) == null) throw new Portal.Failure(422, "service_id is required");
            JsonArray assets = post.has("assets") ? post.getAsJsonArray("assets") : new JsonArray();
            if (assets.size() == 0) throw new Portal.Failure(422, "assets are required");
            for (JsonElement e : assets) {
                JsonObject asset = portal.find("assets", "id", e.getAsJsonObject().get("asset_id").getAsString());
                if (asset == null || !asset.get("service_id").getAsString().equals(service)) {
                    throw new Portal.Failure(422, "The asset is not of this service");
                }
            }
            post.add("user_id", user.get("id"));
            portal.list("inspections").add(post);
            return Portal.msg("Inspection submitted");
        });
        portal.route("supervisorTimeIn", request -> {
            JsonObject user = request.user();
            JsonObject worker = portal.find("vendor_resources", "id", request.param("employee_id"));
            if (worker == null || !worker.get("vendor_user_id").getAsString().equals(user.get("id").getAsString())) {
                throw new Portal.Failure(422, "Not one of your workers");
            }
            byte[] photo = request.files.get("time_in_image");
            if (photo == null || photo.length == 0) throw new Portal.Failure(422, "time_in_image is required");
            JsonObject record = new JsonObject();
            for (String field : new String[]{"employee_id", "date", "time_in", "time_in_latitude", "time_in_longitude"}) {
                record.addProperty(field, request.param(field));
            }
            for (String field : new String[]{"time_in_location", "time_in_deviation", "time_in_version", "is_supervisor_attendance"}) {
                record.addProperty(field, request.params.get(field));
            }
            record.addProperty("id", String.valueOf(portal.list("attendance").size() + 1));
            JsonObject answer = record.deepCopy();
            record.addProperty("photo", Base64.getEncoder().encodeToString(photo));
            portal.list("attendance").add(record);
            return answer;
        });
        portal.route("getClusterSectorBlock", request -> {
            request.user();
            return answer("divisions", portal.list("divisions"));
        });
        portal.route("getAssetsOfDivision", request -> {
            request.user();
            return answer("assets", pick(Portal.where(portal.list("assets"), "division_id", request.param("division_id")), "id", "asset", "latitude", "longitude"));
        });
        portal.route("postAssetLatLong", request -> {
            request.user();
            JsonObject asset = portal.find("assets", "id", request.param("asset_id"));
            if (asset == null) throw new Portal.Failure(422, "No such asset");
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"asset_id", "latitude", "longitude"}) answer.addProperty(field, request.param(field));
            asset.add("latitude", answer.get("latitude"));
            asset.add("longitude", answer.get("longitude"));
            return answer;
        });
    }

    static JsonObject answer(String name, JsonArray list) {
        JsonObject answer = Portal.msg("Success");
        answer.add(name, list);
        return answer;
    }

    static JsonArray pick(JsonArray list, String... fields) {
        JsonArray picked = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            for (String field : fields) if (e.getAsJsonObject().has(field)) o.add(field, e.getAsJsonObject().get(field));
            picked.add(o);
        }
        return picked;
    }
}
