/*
 * Declares the server's REST endpoints as a Retrofit interface; Retrofit builds an implementation
 * from these annotations when create is called on a Retrofit instance such as the one from
 * RetrofitRequest. Each method returns a Call that must be executed or enqueued before any request
 * is sent. Most calls authenticate by passing a token as a query parameter, and replies are
 * decoded by the Gson converter into the response classes or, for the password and vendor
 * registration calls, into a raw JsonObject. Paths are relative to the base URL, and a leading
 * slash would drop that URL's path.
 */
package com.jalrivo.medaram.Retrofit;

import com.google.gson.JsonObject;
import com.jalrivo.medaram.PostModel.InspectedAssetsPost;
import com.jalrivo.medaram.PostModel.SupervisorEmpTimeIn;
import com.jalrivo.medaram.PostModel.TagLocationModel;
import com.jalrivo.medaram.Response.AppDetailsResponse;
import com.jalrivo.medaram.Response.ArticleResponse;
import com.jalrivo.medaram.Response.AssetsResponse;
import com.jalrivo.medaram.Response.BlockResponse;
import com.jalrivo.medaram.Response.DepartmentResponse;
import com.jalrivo.medaram.Response.DesignationsResponse;
import com.jalrivo.medaram.Response.DivisionAssetResponse;
import com.jalrivo.medaram.Response.DivisionResponse;
import com.jalrivo.medaram.Response.GetNotificationResponse;
import com.jalrivo.medaram.Response.IssuseResponse;
import com.jalrivo.medaram.Response.LoginResponse;
import com.jalrivo.medaram.Response.NotificationResponse;
import com.jalrivo.medaram.Response.PostAssignIssue;
import com.jalrivo.medaram.Response.PostVendorResourceResponse;
import com.jalrivo.medaram.Response.ProfileResponse;
import com.jalrivo.medaram.Response.ReportDetailsResponse;
import com.jalrivo.medaram.Response.ReportsResponse;
import com.jalrivo.medaram.Response.SchedulesResponse;
import com.jalrivo.medaram.Response.SectorResponse;
import com.jalrivo.medaram.Response.ServiceResponse;
import com.jalrivo.medaram.Response.VehicleSummaryResponse;
import com.jalrivo.medaram.Response.VendorResourceResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiRequest {
    @POST("signin")
    @FormUrlEncoded
    Call<LoginResponse>getLoggedResponse(@Field("mobile_no") String mobile_no,
                                         @Field("password") String password,@Field("organization_id")String organization_id);


    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("password/sendOtp")
    Call<JsonObject> PasswordSendOtp(@QueryMap Map<String, String> params);


    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("password/verifyOtp")
    Call<JsonObject> PasswordSendOtpVerify(@QueryMap Map<String, String> params);


    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("password/resetPassword")
    Call<JsonObject> ResetPassword(@QueryMap Map<String, String> params);


    /**
     * The token is appended to the URL as a query parameter, and a null token drops that parameter
     * entirely; the reply decodes into ArticleResponse.
     */
    @GET("attendancesummary")
    Call<ArticleResponse> getAttendanceSummary(@Query("token") String token);


    @GET("services")
    Call<ServiceResponse> getAllServices(@Query("token") String token);


    @GET("sectors")
    Call<SectorResponse> getAllSectors(@Query("token") String token);


    @GET("blocks")
    Call<BlockResponse> getAllBlocks(@Query("token") String token);


    @GET("schedules")
    Call<SchedulesResponse> getAllSchedules(@Query("token") String token);


    /**
     * Both parameters become query parameters; getAllVoAssets reaches the same assets path and
     * adds sector_id.
     */
    @GET("assets")
    Call<AssetsResponse> getAllAssets(@Query("service_id") String service_id,@Query("token") String token);



    /**
     * The Gson converter serialises InspectedAssetsPost to JSON as the body, while the token stays
     * in the URL; the reply is decoded as AssetsResponse.
     */
    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("postInspection")
    Call<AssetsResponse> PostInspectedData(@Query("token") String token, @Body InspectedAssetsPost inspectedAssetsPost);


    /**
     * Coordinates and other values go in the query string through the map, not in the body, and
     * the reply decodes directly into TagLocationModel.
     */
    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("postAssetLatLong")
    Call<TagLocationModel> TagLocation(@Query("token") String token,@QueryMap Map<String, String> params);


    @Headers({"X-Requested-With: application/json"})
    @Multipart
    @POST("supervisorTimeIn")
    Call<SupervisorEmpTimeIn> PostSupervisorTimeInData(@Query("token") String token, @Part MultipartBody.Part file1, @QueryMap Map<String, String> params);


    /**
     * Takes no parameters, so it sends no token and always requests the fixed path aboutus/1.
     */
    @GET("aboutus/1")
    Call<AppDetailsResponse> getAppDetails();



    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("pushnotificationtoken")
    Call<NotificationResponse> PostNotification(@Query("token") String token,@QueryMap Map<String, String> params);


    @GET("getNotifications")
    Call<GetNotificationResponse> getAllNotifications(@Query("token") String token);

    @GET("getIssues")
    Call<IssuseResponse> getAllIssues(@Query("token") String token);



    /**
     * Assigning and completing an issue both decode into PostAssignIssue, so one reply type covers
     * the two steps.
     */
    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("assignIssue")
    Call<PostAssignIssue> AssignWork(@Query("token") String token,@QueryMap Map<String, String> params);

    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("issueCompleted")
    Call<PostAssignIssue> CompleteAssignedWork(@Query("token") String token,@QueryMap Map<String, String> params);


    @GET("departments")
    Call<DepartmentResponse> getAllDepartments(@Query("token") String token);


    @GET("designations")
    Call<DesignationsResponse> getAllDesignations(@Query("token") String token);


    @GET("employeeprofile")
    Call<ProfileResponse> getUserProfileDetails(@Query("token") String token);


    @GET("getClusterSectorBlock")
    Call<DivisionResponse> getClusterDivisions(@Query("token") String token);


    @GET("getAssetsOfDivision")
    Call<DivisionAssetResponse> getDivisionAssets(@Query("division_id") String division_id,@Query("token") String token);


    /**
     * The five detailed report calls share one shape: service id, department id and token as query
     * parameters, each decoded into ReportDetailsResponse; only the path differs.
     */
    @GET("detailedIssuesRaisedReport")
    Call<ReportDetailsResponse> getIssuesRaised(@Query("service_id") String service_id,@Query("department_id")
            String department_id,@Query("token") String token);

    @GET("detailedIssuesResolvedReport")
    Call<ReportDetailsResponse> getIssuesResolved(@Query("service_id") String service_id,@Query("department_id")
            String department_id,@Query("token") String token);


    @GET("detailedIssuesPendingReportForFourHours")
    Call<ReportDetailsResponse> getPendingReportForFourHours(@Query("service_id") String service_id,@Query("department_id")
            String department_id,@Query("token") String token);


    @GET("detailedIssuesPendingReportForEightHours")
    Call<ReportDetailsResponse> getPendingReportForEightHours(@Query("service_id") String service_id,@Query("department_id")
            String department_id,@Query("token") String token);


    @GET("detailedIssuesPendingReport")
    Call<ReportDetailsResponse> getIssuesPendingReport(@Query("service_id") String service_id,@Query("department_id")
            String department_id,@Query("token") String token);


    @GET("vehicleTripSummary")
    Call<VehicleSummaryResponse> getVehicleSummary(@Query("token") String token);


    /**
     * The three consolidated report calls take only the token and share ReportsResponse; the path
     * chooses which role's report comes back.
     */
    @GET("consolidatedIssuesReportForSectorMagistrate")
    Call<ReportsResponse> getSectorMagistrateReports(@Query("token") String token);


    @GET("consolidatedIssuesReportForDepartmentHead")
    Call<ReportsResponse> getDepartmentHeadReports(@Query("token") String token);

    @GET("consolidatedIssuesReportForVendor")
    Call<ReportsResponse> getVendorReports(@Query("token") String token);

    /**
     * Reuses ServiceResponse, so services filtered by department decode the same way as
     * getAllServices.
     */
    @GET("servicesOfDepartment")
    Call<ServiceResponse> getVoServices(@Query("department_id")
                                                String department_id, @Query("token") String token);


    @GET("assets")
    Call<AssetsResponse> getAllVoAssets(@Query("service_id") String service_id,@Query("sector_id")
            String sector_id,@Query("token") String token);


    /**
     * The reply's single vendorResource object is decoded into PostVendorResourceResponse.
     */
    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("addVendorResource")
    Call<PostVendorResourceResponse> AddVenderEmployee(@Query("token") String token, @QueryMap Map<String, String> params);

    /**
     * The vendor registration and its OTP check send no token and return a raw JsonObject, so
     * callers read keys by name rather than through a typed class.
     */
    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("vendorResource/registration/verifyOtp")
    Call<JsonObject> VerificationOtp(@QueryMap Map<String, String> params);


    @Headers({"Content-Type: application/json", "X-Requested-With: application/json"})
    @POST("vendorResource/registration")
    Call<JsonObject> AddVendorRegistration(@QueryMap Map<String, String> params);




    /**
     * A GET carrying the vendor resource id and token as query parameters; the reply is left as a
     * raw JsonObject.
     */
    @GET("changeVendorResourceStatus")
    Call<JsonObject> getVenderStatus(@Query("vendor_resource_id") String vendor_resource_id,@Query("token") String token);

    /**
     * Decodes the vendor resource list into VendorResourceResponse.
     */
    @GET("getVendorResources")
    Call<VendorResourceResponse> getVendorEmployees(@Query("token") String token);



}
