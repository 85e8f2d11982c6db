/*
 * Declares the backend's HTTP calls as a Retrofit service. Each method becomes a form-encoded POST
 * to the path in its @POST annotation, relative to the base URL. Every argument is sent as a
 * string form field under its @Field key, and the reply body is converted into the declared model
 * type. All calls except SendOTP carry a token field, and most are scoped by a supervisor_id or a
 * user_id. Later methods serve RWA screens, and several endpoints come in supervisor and RWA pairs
 * that share one response model. Callers get a Call object, which runs once through execute or
 * enqueue.
 */
package in.ind.envirocare.supervisor.retrofit;

import in.ind.envirocare.supervisor.Model.GetSupervisor.GetSupervisor;
import in.ind.envirocare.supervisor.Model.HomeData.HomeData;
import in.ind.envirocare.supervisor.Model.Notifications.Notifications;
import in.ind.envirocare.supervisor.Model.WasteCollectorDetails.WasteCollectorDetails;
import in.ind.envirocare.supervisor.Models.AllUsers.AllUsers;
import in.ind.envirocare.supervisor.Models.Complaint.Complaint;
import in.ind.envirocare.supervisor.Models.GetComplaintReply.GetComplaintReply;
import in.ind.envirocare.supervisor.Models.GetDailyWaste.GetDailyWaste;
import in.ind.envirocare.supervisor.Models.GetHome.GetHome;
import in.ind.envirocare.supervisor.Models.GetWasteCollector.GetWasteCollector;
import in.ind.envirocare.supervisor.Models.Logout.Logout;
import in.ind.envirocare.supervisor.Models.NotificationCount.NotificationCount;
import in.ind.envirocare.supervisor.Models.Notifications.Notification;
import in.ind.envirocare.supervisor.Models.OTPVerify.OTPVerify;
import in.ind.envirocare.supervisor.Models.Read.Read;
import in.ind.envirocare.supervisor.Models.Reconcilation.Reconcilation;
import in.ind.envirocare.supervisor.Models.SegragationStatus.SegregationStatus;
import in.ind.envirocare.supervisor.Models.SendOtp.SendOTP;
import in.ind.envirocare.supervisor.Models.ShowPaymentRequest.ShowPaymentRequest;
import in.ind.envirocare.supervisor.Models.UnPaid.UnPaid;
import in.ind.envirocare.supervisor.Models.WasteRating.WasteRating;
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.AllSupervisorArea;
import in.ind.envirocare.supervisor.RwaModel.AllUserArea.AllUserArea;
import in.ind.envirocare.supervisor.RwaModel.AllUsersWasteCollectorArea.AllUsersWasteCollectorArea;
import in.ind.envirocare.supervisor.RwaModel.RwaComplaint.RwaComplaint;
import in.ind.envirocare.supervisor.RwaModel.RwaDailyWasteData.RwaDailyWasteData;
import in.ind.envirocare.supervisor.RwaModel.RwaDetails.RwaDetails;
import in.ind.envirocare.supervisor.RwaModel.RwaWarningShow.RwaWarningShow;
import in.ind.envirocare.supervisor.RwaModel.RwaWasteProcessing.RwaWasteProcessing;
import in.ind.envirocare.supervisor.SuperModel.RequestReject.RequestReject;
import in.ind.envirocare.supervisor.SuperModel.SuperDetails.SuperDetails;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.SuperPaymentHistory;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentReq.SuperPaymentReq;
import in.ind.envirocare.supervisor.SuperModel.SupervisorPaymentSubmit.SupervisorPaymentSubmit;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Retrofit generates the implementation at runtime, so adding an endpoint means adding an
 * annotated method. Since every parameter is a String, swapped arguments still compile. The server
 * sees only the field keys, never the Java parameter names.
 */
public interface GitApiInterface {

    /**
     * Keyed by user_id and returns HomeData from the Model package, whereas GetHome below uses
     * supervisor_id and returns a Models type.
     */
    @FormUrlEncoded
    @POST("home_page")
    Call<HomeData> GetHomePage(
            @Field("token") String token,
            @Field("user_id") String user_id);


    @FormUrlEncoded
    @POST("home")
    Call<GetHome> GetHome(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Returns only the count; listing is done by getNotifications and status changes by SetRead,
     * all three keyed by supervisor_id.
     */
    @FormUrlEncoded
    @POST("notification_count")
    Call<NotificationCount> NotificationsCount(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Differs from GetNotifications further down only in the case of one letter. It uses a
     * different path, keys by supervisor_id rather than user_id, and returns the
     * Models.Notifications type.
     */
    @FormUrlEncoded
    @POST("notification_all_show")
    Call<Notification> getNotifications(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Sends a single id per call, so changing several entries needs one Call each.
     */
    @FormUrlEncoded
    @POST("notification_status_change")
    Call<Read> SetRead(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id,
            @Field("id") String id);

    /**
     * Same path and model as GetComplaintDetails, but with no complain_id field, so only the
     * supervisor scope is sent.
     */
    @FormUrlEncoded
    @POST("get_complain_supervisor")
    Call<Complaint> GetComplaint(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Adds complain_id to the same request. Both methods return Complaint, so the caller must read
     * the body according to the request it sent.
     */
    @FormUrlEncoded
    @POST("get_complain_supervisor")
    Call<Complaint> GetComplaintDetails(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id,
            @Field("complain_id") String complain_id);

    /**
     * Posts a reply rather than fetching one. The description and status are free strings with no
     * check on the client side.
     */
    @FormUrlEncoded
    @POST("complain_reply")
    Call<GetComplaintReply> GetComplaintReply(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id,
            @Field("complain_id") String complain_id,
            @Field("description") String description,
            @Field("status") String status);


    /**
     * The only method where token is not the first argument. Callers must pass phone, token,
     * fcm_token and device_type in that order.
     */
    @FormUrlEncoded
    @POST("otp_verify")
    Call<OTPVerify> OTPVerify(
            @Field("phone") String phone,
            @Field("token") String token,
            @Field("fcm_token") String fcm_token,
            @Field("device_type") String device_type);

    /**
     * Carries both user_id and supervisor_id along with a free-text message.
     */
    @FormUrlEncoded
    @POST("segregation_status")
    Call<SegregationStatus> SegregationStatus(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("supervisor_id") String supervisor_id,
            @Field("message") String message);

    /**
     * Takes only the token, with no user or supervisor id.
     */
    @FormUrlEncoded
    @POST("get_supervisor")
    Call<GetSupervisor> GetSupervisor(
            @Field("token") String token);

    /**
     * Sends 25 string fields, token and supervisor_id included. Callers turn every figure and the
     * date into strings themselves. Keys go out exactly as written, so only the Java parameter
     * names can change without altering the request.
     */
    @FormUrlEncoded
    @POST("daily_waste")
    Call<GetDailyWaste> GetDailyWaste(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id,
            @Field("total_wet_waste") String total_wet_waste,
            @Field("total_waste_collector") String total_waste_collector,
            @Field("total_waste_processed") String total_waste_processed,
            @Field("total_recycle_waste") String total_recycle_waste,
            @Field("total_residual_waste") String total_residual_waste,
            @Field("date_processing") String date_processing,
            @Field("waste_not_collected") String waste_not_collected,
            @Field("total_waste_segregation") String total_waste_segregation,
            @Field("total_manure_generated") String total_manure_generated,
            @Field("total_biogas_generated") String total_biogas_generated,
            @Field("parcentage_unsegredated_waste") String parcentage_unsegredated_waste,
            @Field("waste_newspaper") String waste_newspaper,
            @Field("waste_cardboard") String waste_cardboard,
            @Field("other_wastepaper") String other_wastepaper,
            @Field("waste_plastic") String waste_plastic,
            @Field("waste_ploythene_bog") String waste_ploythene_bog,
            @Field("other_waste_matrials") String other_waste_matrials,
            @Field("glass_scrap") String glass_scrap,
            @Field("iron_waste") String iron_waste,
            @Field("waste_aluminum") String waste_aluminum,
            @Field("e_waste") String e_waste,
            @Field("misc_item") String misc_item,
            @Field("total_unsegredated_waste") String total_unsegredated_waste);

    @FormUrlEncoded
    @POST("get_waste_collector")
    Call<GetWasteCollector> GetWasteCollectorSuper(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Looks up a collector with no supervisor scope. SentWasteRating sends the collector under the
     * different key waste_collected_id.
     */
    @FormUrlEncoded
    @POST("waste_collector_details")
    Call<WasteCollectorDetails> WasteCollectorDetails(
            @Field("token") String token,
            @Field("waste_collector_id") String waste_collector_id);

    /**
     * Keyed by user_id and returns Model.Notifications.Notifications; the supervisor list comes
     * from getNotifications.
     */
    @FormUrlEncoded
    @POST("get_notification")
    Call<Notifications> GetNotifications(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * Six criteria plus the overall rating, all as strings. Here supervisor_id comes last instead
     * of second.
     */
    @FormUrlEncoded
    @POST("rating_waste_collector")
    Call<WasteRating> SentWasteRating(
            @Field("token") String token,
            @Field("waste_collected_id") String waste_collected_id,
            @Field("reporting") String reporting,
            @Field("maintenance") String maintenance,
            @Field("families_covered") String families_covered,
            @Field("behaviour_users") String behaviour_users,
            @Field("punctuality") String punctuality,
            @Field("attendence") String attendence,
            @Field("rating") String rating,
            @Field("supervisor_id") String supervisor_id);

    /**
     * GetReconcilation below takes the same two fields but posts to payment_reconcilation and
     * returns its own model.
     */
    @FormUrlEncoded
    @POST("not_paid_payment_user")
    Call<UnPaid> GetUnPaid(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST("payment_reconcilation")
    Call<Reconcilation> GetReconcilation(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Same path, keys and model as RwaDailyWasteData, but it takes supervisor_id before user_id.
     * Identical values give identical requests, while swapped arguments send each id under the
     * other key.
     */
    @FormUrlEncoded
    @POST("daily_waste_processing_data")
    Call<RwaDailyWasteData> DailyWasteData(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id,
            @Field("user_id") String user_id);

    /**
     * The only call with no token field; it sends just the phone number.
     */
    @FormUrlEncoded
    @POST("super_rwo_otp_Send")
    Call<SendOTP> SendOTP(
            @Field("phone") String phone);

    /**
     * Sends token and user_id only, with no supervisor_id field.
     */
    @FormUrlEncoded
    @POST("logout_supervisor_rwa")
    Call<Logout> LogoutApp(
            @Field("token") String token,
            @Field("user_id") String user_id);


    // ******************************** RWA API *************************


    @FormUrlEncoded
    @POST("all_user_area")
    Call<AllUserArea> RwaAllUsers(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("type") String type);

    /**
     * Supervisor-scoped user list that returns AllUsers from Models, unlike the user_id-keyed area
     * calls around it, which return RwaModel types.
     */
    @FormUrlEncoded
    @POST("all_users")
    Call<AllUsers> AllUsers(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST("all_supervisor_area")
    Call<AllSupervisorArea> RwaAllSupervisorArea(
            @Field("token") String token,
            @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("all_users_waste_collector_area")
    Call<AllUsersWasteCollectorArea>RwaAllUsersWasteCollectorArea(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * The type value is sent as given with no check, the same way as RwaAllUsers above.
     */
    @FormUrlEncoded
    @POST("complain_listing")
    Call<RwaComplaint> RwaCompaintList(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("type") String type);

    /**
     * Argument order here is user_id then supervisor_id, the reverse of DailyWasteData.
     */
    @FormUrlEncoded
    @POST("daily_waste_processing_data")
    Call<RwaDailyWasteData> RwaDailyWasteData(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("supervisor_id") String supervisor_id);

    /**
     * The client applies no date format, so callers must build the date string themselves.
     */
    @FormUrlEncoded
    @POST("waste_processing_supervisor")
    Call<RwaWasteProcessing> RwaWasteProcess(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("supervisor_id") String supervisor_id,
            @Field("date") String date);

    @FormUrlEncoded
    @POST("warning_show_rwa")
    Call<RwaWarningShow> RwaWarningShow(
            @Field("token") String token,
            @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("current_user_data_rwa")
    Call<RwaDetails> currentUserDataRwa(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * Mirrors currentUserDataRwa with the same token and user_id keys, but posts to the supervisor
     * path and returns SuperDetails.
     */
    @FormUrlEncoded
    @POST("current_user_data_supervisor")
    Call<SuperDetails> currentSuperDetails(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * The supervisor list is keyed by supervisor_id. Showpayment_request_list_rwa returns the same
     * SuperPaymentReq model keyed by user_id, so one parsing path can serve both.
     */
    @FormUrlEncoded
    @POST("payment_request_list")
    Call<SuperPaymentReq> ShowPaymentRequestNew(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    /**
     * Same keys as ShowPaymentRequestNew, but a different path and the ShowPaymentRequest model
     * from Models.
     */
    @FormUrlEncoded
    @POST("payment_request_show")
    Call<ShowPaymentRequest> ShowPaymentRequest(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST("payment_request_list_rwa")
    Call<SuperPaymentReq> Showpayment_request_list_rwa(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * History keyed by supervisor_id; the RWA variant below returns the same SuperPaymentHistory
     * model keyed by user_id.
     */
    @FormUrlEncoded
    @POST("payment_request_show_history")
    Call<SuperPaymentHistory> PaymentRequestShowHistory(
            @Field("token") String token,
            @Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST("payment_request_show_history_rwa")
    Call<SuperPaymentHistory> payment_request_show_history_rwa(
            @Field("token") String token,
            @Field("user_id") String user_id);

    /**
     * Unlike the list and history pairs, both reject variants key by user_id, with request_id
     * naming the request, and both return RequestReject.
     */
    @FormUrlEncoded
    @POST("request_reject_by_rwa")
    Call<RequestReject> request_reject_by_rwa(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("request_id") String request_id);

    @FormUrlEncoded
    @POST("request_reject_by_supervisor")
    Call<RequestReject> requestReject(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("request_id") String request_id);

    /**
     * Same three keys and response model as rwa_payment_submit; only the path differs.
     */
    @FormUrlEncoded
    @POST("supervisor_payment_submit")
    Call<SupervisorPaymentSubmit> supervisor_payment_submit(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("request_id") String request_id);

    /**
     * The signature is identical to supervisor_payment_submit, so picking the wrong one of the
     * pair still compiles and posts to the other path.
     */
    @FormUrlEncoded
    @POST("rwa_payment_submit")
    Call<SupervisorPaymentSubmit> rwa_payment_submit(
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("request_id") String request_id);

}
