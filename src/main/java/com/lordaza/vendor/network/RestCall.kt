/*
 * Declares the Retrofit service for the backend, where every method becomes one HTTP POST to a
 * path relative to the Retrofit base URL and returns an rx Single that emits the parsed body or an
 * error. Form methods send each argument as a url-encoded field under its @Field key. Multipart
 * methods send named text parts plus file parts that carry their own names. Many methods share one
 * PHP path and differ only by a marker key, so on the wire the key string separates requests, not
 * the Kotlin method name. The interface holds no state of its own.
 */
package com.lordaza.vendor.network

import com.lordaza.vendor.MemberDetails.response.AllDetailsResponse
import com.lordaza.vendor.MemberDetails.response.MemberListResponse
import com.lordaza.vendor.MemberDetails.response.NewMemberResponse
import com.lordaza.vendor.RegistredDevice.RegisteredDeviceListResponse
import com.lordaza.vendor.newTheme.myTeam.Response.AddMemberListResponse
import com.lordaza.vendor.newTheme.myTeam.Response.GetMemberListResponse
import com.lordaza.vendor.newTheme.myTeam.Response.MemberDeleteListResponse
import com.lordaza.vendor.newTheme.paytm.FULL_Res
import com.lordaza.vendor.newTheme.paytm.Status_Res
import com.lordaza.vendor.newTheme.paytm.UPIIntent_Res
import com.lordaza.vendor.newTheme.paytm.UPIPay_Res
import com.lordaza.vendor.newTheme.paytm.UPI_Res
import com.lordaza.vendor.responses.AppMenuResponse
import com.lordaza.vendor.responses.AppNotificationListResponse
import com.lordaza.vendor.responses.ApproveOfferResponse
import com.lordaza.vendor.responses.AssociationListResponse
import com.lordaza.vendor.responses.BankAccResponse
import com.lordaza.vendor.responses.BannerListResponse
import com.lordaza.vendor.responses.CallbackRequestResponse
import com.lordaza.vendor.responses.CardResponse
import com.lordaza.vendor.responses.ClientResponse
import com.lordaza.vendor.responses.CommentResponse
import com.lordaza.vendor.responses.CommonResponse
import com.lordaza.vendor.responses.ComplainResponse
import com.lordaza.vendor.responses.ContactUsResponse
import com.lordaza.vendor.responses.EmojiResponse
import com.lordaza.vendor.responses.FeedResponse
import com.lordaza.vendor.responses.FestivalPopUpListResponse
import com.lordaza.vendor.responses.GetTimeSlotResponse
import com.lordaza.vendor.responses.HistoryListResponse
import com.lordaza.vendor.responses.LoginResponse
import com.lordaza.vendor.responses.MyAppNotificationDetailsResponse
import com.lordaza.vendor.responses.MyAppNotificationPlanList
import com.lordaza.vendor.responses.MyBannerDetailsResponse
import com.lordaza.vendor.responses.MyBannerPlanListResponse
import com.lordaza.vendor.responses.MyFestivalPopUpDetailsResponse
import com.lordaza.vendor.responses.MyFestivalPopUpPlanList
import com.lordaza.vendor.responses.NewPlanListResponse
import com.lordaza.vendor.responses.NotificationResponse
import com.lordaza.vendor.responses.OffersBgColorResponse
import com.lordaza.vendor.responses.PackageResponse
import com.lordaza.vendor.responses.PaymentGatewayResponse
import com.lordaza.vendor.responses.ProductCategoryListResponse
import com.lordaza.vendor.responses.ProductListResponse
import com.lordaza.vendor.responses.ProductResponse
import com.lordaza.vendor.responses.ProductSubCategoryListResponse
import com.lordaza.vendor.responses.RatingResponse
import com.lordaza.vendor.responses.RegistrationPlanresponse
import com.lordaza.vendor.responses.RegistrationResponse
import com.lordaza.vendor.responses.RestaurantHomepageResponse
import com.lordaza.vendor.responses.RestaurantOrderListResponse
import com.lordaza.vendor.responses.SeasonalGreeatingNewResponse
import com.lordaza.vendor.responses.ServiceProviderRestaurantMenuResponse
import com.lordaza.vendor.responses.SocietyDetailsResponse
import com.lordaza.vendor.responses.TableBookingListResponse
import com.lordaza.vendor.responses.UserCategoryResponse
import com.lordaza.vendor.responses.VersionResponse
import com.lordaza.vendor.responses.WalletResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import rx.Single

interface RestCall {

    /**
     * The field name "deleteNotification" marks the action, and its value comes from the caller.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun deleteNotification(
        @Field("deleteNotification") deleteNotification: String,
        @Field("notification_id") notification_id: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<CommonResponse>

    /**
     * Uses the same path and user key as deleteNotification but sends no notification_id. The
     * marker key and the missing id are the only differences between the two requests.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun deleteAllNotification(
        @Field("deleteAllNotification") deleteAllNotification: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<CommonResponse>

    /**
     * Sends call_request_id together with the user id and parses the reply as a
     * CallbackRequestResponse. callRequestAction sends the same call_request_id key when it acts
     * on a single request.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getCallRequests(
        @Field("getCallRequests") getCallRequests: String,
        @Field("call_request_id") call_request_id: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<CallbackRequestResponse>

    /**
     * Sends only two fields, the marker and service_provider_users_id. No paging or filter key is
     * sent, so the whole ComplainResponse comes back in a single reply.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getComplains(
        @Field("getComplains") getComplains: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<ComplainResponse>

    /**
     * Has the same two-field shape as getComplains on the same path. Only the marker key and the
     * response type, RatingResponse, differ.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getRating(
        @Field("getRating") getRating: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<RatingResponse>

    @Multipart
    @POST("serviceProviderLoginController.php")
    fun updateMultiUserdata(
        @Part("updateMultiUserdata") updateMultiUserdata: RequestBody,
        @Part("service_provider_users_id") service_provider_users_id: RequestBody,
        @Part("child_id") child_id: RequestBody,
        @Part("nick_name") nick_name: RequestBody,
        @Part profile_picture: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * The card is identified only by the user id and parent_id. No card id key is sent.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun deleteVisitingCard(
        @Field("deleteVisitingCard") deleteVisitingCard: String,
        @Field("service_provider_users_id") serviceProviderUserId: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * Kotlin picks this overload when no parent_id body is passed. The request then has no
     * parent_id part at all, which is different from sending an empty one. Apart from that the
     * part names match the overload below.
     */
    @Multipart
    @POST("serviceProviderLoginController.php")
    fun uploadVisitingcard(
        @Part("uploadVisitingcard") uploadVisitingcard: RequestBody,
        @Part("service_provider_users_id") serviceProviderUserId: RequestBody,
        @Part visiting_card: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * This overload adds a parent_id part after the file part. Retrofit writes parts in parameter
     * order, so parent_id is the last part of the body.
     */
    @Multipart
    @POST("serviceProviderLoginController.php")
    fun uploadVisitingcard(
        @Part("uploadVisitingcard") uploadVisitingcard: RequestBody,
        @Part("service_provider_users_id") serviceProviderUserId: RequestBody,
        @Part visiting_card: MultipartBody.Part,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * Sends two user keys, service_provider_users_id and parent_service_provider_users_id, plus
     * the otp and an action value. send_sms is a Boolean that Retrofit turns into text, so true
     * goes out as send_sms=true and false as send_sms=false.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun callRequestAction(
        @Field("callRequestAction") callRequestAction: String,
        @Field("call_request_id") call_request_id: String,
        @Field("action_options_value") action_options_value: String,
        @Field("service_provider_name") service_provider_name: String,
        @Field("otp") otp: String,
        @Field("send_sms") send_sms: Boolean,
        @Field("service_provider_users_id") serviceProviderUsersId: String,
        @Field("parent_service_provider_users_id") parent_service_provider_users_id: String
    ): Single<CommonResponse>

    /**
     * is_six_digit is a String the caller formats, while is_firebase_sms is a Boolean turned into
     * "true" or "false". No otp is sent, and the reply is only a CommonResponse. The LoginResponse
     * comes from doSPVerify, which adds the otp to the same country_code and mobile keys.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun doLogin(
        @Field("loginSp") loginSp: String,
        @Field("mobile") mobile: String,
        @Field("country_code") country_code: String,
        @Field("is_six_digit") is_six_digit: String,
        @Field("is_firebase_sms") is_firebase_sms: Boolean
    ): Single<CommonResponse>

    /**
     * Sends the same mobile, country_code and is_six_digit keys as doLogin but leaves out
     * is_firebase_sms. The marker key resendOtp is what sets it apart.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun resendOtp(
        @Field("resendOtp") resendOtp: String,
        @Field("country_code") country_code: String,
        @Field("mobile") mobile: String,
        @Field("is_six_digit") is_six_digit: String
    ): Single<CommonResponse>

    /**
     * Posts to a separate contact controller. The first Kotlin parameter supplies the value of the
     * contacts_us key. The user goes under user_id, not service_provider_users_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderContactUsController.php")
    fun getContactUs(
        @Field("contacts_us") zoobiz_contacts: String,
        @Field("user_id") user_id: String
    ): Single<ContactUsResponse>

    /**
     * Unlike resendOtp, this carries service_provider_users_id and no is_six_digit. The mobile
     * sent here is the new number that changeMobile also sends.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun resendOtpChangeMobile(
        @Field("resendOtpChangeMobile") resendOtpChangeMobile: String,
        @Field("service_provider_users_id") service_provider_users_id: String,
        @Field("country_code") country_code: String,
        @Field("mobile") mobile: String
    ): Single<CommonResponse>

    /**
     * The token goes under the key newToken, while getNotificationList, doSPVerify and others name
     * it fcm_token. A caller that builds fields by hand must use the key that each method
     * declares.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun tokenUpdate(
        @Field("tokenUpdate") tokenUpdate: String,
        @Field("newToken") newToken: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<CommonResponse>

    /**
     * The marker key sent is getNotificationListNew, not the Kotlin name. fcm_token is sent with
     * the user id.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getNotificationList(
        @Field("getNotificationListNew") getNotificationList: String,
        @Field("service_provider_users_id") serviceProviderUserId: String, @Field("fcm_token") fcm_token: String
    ): Single<NotificationResponse>

    /**
     * Returns a RegisteredDeviceListResponse for the user. logoutOutDevice sends a child_id and
     * logoutOutAllDevices sends none, and both use the same user key as this list call.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getLoggedInDevices(
        @Field("getLoggedInDevices") getLoggedInDevices: String,
        @Field("service_provider_users_id") serviceProviderUserId: String
    ): Single<RegisteredDeviceListResponse>

    /**
     * Posts to version_controller.php. Here the device goes under device_type, where most other
     * calls use device. The signature value is passed through as given and is not computed here.
     */
    @FormUrlEncoded
    @POST("version_controller.php")
    fun getVersion(
        @Field("getVersion") getVersion: String,
        @Field("version_app") version_app: String,
        @Field("device_type") device_type: String,
        @Field("signature") signature: String
    ): Single<VersionResponse>


    /**
     * The marker key is GetPendingTimeline. limit_feed is an Int that Retrofit writes as decimal
     * text, so 20 is sent as limit_feed=20. GetApprovedTimeline sends the same key, but from a
     * String.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun getFeed(
        @Field("GetPendingTimeline") tag: String,
        @Field("device") device: String,
        @Field("service_provider_users_id") user_id: String,
        @Field("limit_feed") limit_feed: Int,
        @Field("parent_id") parent_id: String
    ): Single<FeedResponse>

    /**
     * Sends twelve parts under the marker AddTimelineNew. feed_image is non-nullable, so a file
     * part is always required, even when oldPic names an image already stored. card_colour and
     * text_colour are plain text parts whose values come from the caller.
     */
    @Multipart
    @POST("serviceProviderTimelineController.php")
    fun addFeedPost(
        @Part("AddTimelineNew") AddTimeline: RequestBody,
        @Part("service_provider_users_id") user_id: RequestBody,
        @Part("local_service_provider_timeline_type") feed_type: RequestBody,
        @Part feed_image: MultipartBody.Part,
        @Part("service_provider_timeline_detail") feed_msg: RequestBody,
        @Part("service_provider_timeline_upload_date") timeline_upload_date: RequestBody,
        @Part("timeline_approval_within_days") timeline_approval_within_days: RequestBody,
        @Part("oldPic") oldPic: RequestBody,
        @Part("card_colour") card_colour: RequestBody,
        @Part("text_colour") text_colour: RequestBody,
        @Part("feed_id") feed_id: RequestBody,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * Has the same parts as addFeedPost except for two things. The marker is EditTimeline, and
     * service_provider_timeline_id names the post being changed. parent_id stays the last part in
     * both methods.
     */
    @Multipart
    @POST("serviceProviderTimelineController.php")
    fun editFeedPost(
        @Part("EditTimeline") EditTimeline: RequestBody,
        @Part("service_provider_users_id") user_id: RequestBody,
        @Part("local_service_provider_timeline_type") feed_type: RequestBody,
        @Part feed_image: MultipartBody.Part,
        @Part("service_provider_timeline_detail") feed_msg: RequestBody,
        @Part("service_provider_timeline_upload_date") timeline_upload_date: RequestBody,
        @Part("timeline_approval_within_days") timeline_approval_within_days: RequestBody,
        @Part("oldPic") oldPic: RequestBody,
        @Part("card_colour") card_colour: RequestBody,
        @Part("text_colour") text_colour: RequestBody,
        @Part("feed_id") feed_id: RequestBody,
        @Part("service_provider_timeline_id") service_provider_timeline_id: RequestBody,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * limit_feed is a String here, so the caller formats the number itself; getFeed takes an Int
     * for the same key. The reply is parsed as ApproveOfferResponse rather than FeedResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun GetApprovedTimeline(
        @Field("GetApprovedTimeline") getApprovedTimeline: String,
        @Field("device") device: String,
        @Field("service_provider_users_id") user_id: String,
        @Field("limit_feed") limit_feed: String,
        @Field("parent_id") parent_id: String
    ): Single<ApproveOfferResponse>

    /**
     * Sends only the marker and the user id to the timeline controller. The reply is parsed as
     * OffersBgColorResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun getColourPlate(
        @Field("getColourPlate") getColourPlate: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<OffersBgColorResponse>

    /**
     * The path ends in .json, yet the request is still a form-encoded POST with one getEmoji
     * field. The reply is parsed as EmojiResponse.
     */
    @FormUrlEncoded
    @POST("emoji_response.json")
    fun getEmoji(
        @Field("getEmoji") tag: String
    ): Single<EmojiResponse>

    /**
     * Fetches comments for one feed_id on behalf of the user. The reply is a CommentResponse, the
     * same type that addFeedComment and replyFeedComment return.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun getComments(
        @Field("getComments") tag: String,
        @Field("feed_id") feed_id: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<CommentResponse>

    /**
     * like_status is a String the caller sets. user_name and block_name are sent with every like
     * next to the feed and user ids.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun likeFeedNew(
        @Field("likeFeedNew") likeFeedNew: String,
        @Field("like_status") like_status: String,
        @Field("feed_id") feed_id: String,
        @Field("user_name") user_name: String,
        @Field("block_name") block_name: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<CommonResponse>

    /**
     * The user goes under user_id here, while the other timeline calls use
     * service_provider_users_id. The comment is identified only by comments_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun deleteComment(
        @Field("deleteComment") deleteComment: String,
        @Field("comments_id") comments_id: String,
        @Field("user_id") user_id: String
    ): Single<CommonResponse>

    /**
     * The post is identified by service_provider_timeline_id, the same key editFeedPost uses,
     * together with the user id.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun deleteFeed(
        @Field("deleteFeed") deleteFeed: String,
        @Field("service_provider_timeline_id") service_provider_timeline_id: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<CommonResponse>


    /**
     * The marker key is commentFeedNew and upload_by_type comes from the caller. The reply is a
     * CommentResponse, not a CommonResponse, so callers read it as a comment payload.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun addFeedComment(
        @Field("commentFeedNew") commentFeedNew: String,
        @Field("upload_by_type") upload_by_type: String,
        @Field("feed_id") feed_id: String,
        @Field("msg") msg: String,
        @Field("user_name") user_name: String,
        @Field("block_name") block_name: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<CommentResponse>


    /**
     * Sends the same marker, commentFeedNew, and the same keys as addFeedComment, plus
     * parent_comments_id. On the wire, a reply differs from a new comment only by that extra key.
     */
    @FormUrlEncoded
    @POST("serviceProviderTimelineController.php")
    fun replyFeedComment(
        @Field("commentFeedNew") commentFeedNew: String,
        @Field("upload_by_type") upload_by_type: String,
        @Field("feed_id") feed_id: String,
        @Field("parent_comments_id") parent_comments_id: String,
        @Field("msg") msg: String,
        @Field("user_name") user_name: String,
        @Field("block_name") block_name: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<CommentResponse>
    /**
     * Sends 21 fields in one form. Company and contact data go alongside payment data: status,
     * amount, mode, bank, UPI id, gateway id, merchant values and payment_ref_no. The plan key is
     * spelled local_service_providers_plan_id and must be sent exactly so.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun registrationSp(
        @Field("registrationSp") registrationSp: String,
        @Field("company_name") company_name: String,
        @Field("contact_person_name") contact_person_name: String,
        @Field("country_code") country_code: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("category_name") category_name: String,
        @Field("device") device: String,
        @Field("fcm_token") fcm_token: String,
        @Field("local_service_providers_plan_id") local_service_providers_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("gst_no") gst_no: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String
    ): Single<RegistrationResponse>

    /**
     * Reuses the registrationSp marker, so the key set alone tells this apart from registrationSp.
     * This version drops payment_ref_no and adds local_service_provider_transaction_id and
     * temp_local_service_provider_id, 22 fields in all.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun registrationSpUpdate(
        @Field("registrationSp") registrationSp: String,
        @Field("company_name") company_name: String,
        @Field("contact_person_name") contact_person_name: String,
        @Field("country_code") country_code: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("category_name") category_name: String,
        @Field("device") device: String,
        @Field("fcm_token") fcm_token: String,
        @Field("local_service_providers_plan_id") local_service_providers_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("gst_no") gst_no: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("temp_local_service_provider_id") temp_local_service_provider_id: String
    ): Single<RegistrationResponse>

    /**
     * Sends only the marker, with no user or language key. The reply is parsed as
     * NewPlanListResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getPlanList(
        @Field("getPlanList") getPlanList: String
    ): Single<NewPlanListResponse>

    /**
     * The marker key starts with a capital letter, DeleteAccount, and must keep that case. The
     * account is identified by local_service_provider_id, not by a users id.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun deleteAccount(
        @Field("DeleteAccount") deleteAccount: String,
        @Field("local_service_provider_id") local_service_provider_id: String
    ): Single<CommonResponse>

    /**
     * Sends the otp with country_code and mobile, plus device data: app_version_code, phone_model
     * and os_version. change_mobile is a caller-formatted String, while is_firebase_sms is a
     * Boolean written as "true" or "false". The reply is a LoginResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun  doSPVerify(
        @Field("sp_verify_new") sp_verify_new: String,
        @Field("country_code") country_code: String,
        @Field("otp") otp: String,
        @Field("mobile") mobile: String,
        @Field("fcm_token") fcmToken: String,
        @Field("change_mobile") changeMobile: String,
        @Field("is_firebase_sms") isFirebaseSMS: Boolean,
        @Field("device") device: String,
        @Field("app_version_code") app_version_code: String,
        @Field("phone_model") phone_model: String,
        @Field("os_version") os_version: String
    ):
            Single<LoginResponse>

    /**
     * The marker key is getProfileDetailsNew. Like doSPVerify, the reply is parsed as
     * LoginResponse. This call also sends app_version_name and parent_id, which doSPVerify does
     * not.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun getProfileDetails(
        @Field("getProfileDetailsNew") getProfileDetails: String,
        @Field("service_provider_users_id") serviceProviderUserId: String,
        @Field("device") device: String,
        @Field("app_version_code") app_version_code: String,
        @Field("app_version_name") app_version_name: String,
        @Field("phone_model") phone_model: String,
        @Field("fcm_token") fcmToken: String,
        @Field("os_version") os_version: String,
        @Field("parent_id") parent_id: String
    ):
            Single<LoginResponse>

    /**
     * Sends 23 text parts and 5 file parts: id_proof, brochure_profile,
     * service_provider_user_image, visiting_card and location_proof. All are non-nullable, so each
     * call must supply every file part. The keys sp_webiste and service_provider_logitude must be
     * sent exactly as spelled. The explicit public modifier changes nothing in an interface.
     */
    @Multipart
    @POST("serviceProviderLoginController.php")
    public fun editProfile(
        @Part("editProfile") editProfile: RequestBody,
        @Part("service_provider_users_id") serviceProviderUserId: RequestBody,
        @Part("parent_service_provider_users_id") parent_service_provider_users_id: RequestBody,
        @Part("service_provider_name") serviceProviderName: RequestBody,
        @Part("contact_person_name") contact_person_name: RequestBody,
        @Part("sp_webiste") sp_webiste: RequestBody,
        @Part("work_description") work_description: RequestBody,
        @Part("service_provider_phone") serviceProviderPhone: RequestBody,
        @Part("service_provider_whatsapp_country_code") service_provider_whatsapp_country_code: RequestBody,
        @Part("service_provider_whatsapp") service_provider_whatsapp: RequestBody,
        @Part("service_provider_email") serviceProviderEmail: RequestBody,
        @Part("service_provider_address") serviceProviderAddress: RequestBody,
        @Part("service_provider_zipcode") serviceProviderZipCode: RequestBody,
        @Part("service_provider_latitude") serviceProviderLatitude: RequestBody,
        @Part("service_provider_logitude") serviceProviderLongitude: RequestBody,
        @Part("open_time") openTime: RequestBody,
        @Part("close_time") closeTime: RequestBody,
        @Part("gst_no") gst_no: RequestBody,
        @Part("facebook_link") facebook_link: RequestBody,
        @Part("instagram_link") instagram_link: RequestBody,
        @Part("linked_in_link") linked_in_link: RequestBody,
        @Part("youtube_link") youtube_link: RequestBody,
        @Part("twitter_link") twitter_link: RequestBody,
        @Part id_proof: MultipartBody.Part,
        @Part brochure_profile: MultipartBody.Part,
        @Part service_provider_user_image: MultipartBody.Part,
        @Part visiting_card: MultipartBody.Part,
        @Part location_proof: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * Sends one file part and two text parts. The parameter name contact_person_profile does not
     * name the file part; the form name comes from the headers of the MultipartBody.Part the
     * caller builds.
     */
    @Multipart
    @POST("serviceProviderLoginController.php")
    fun updateProfilePicture(
        @Part("updateProfilePicture") updateProfilePicture: RequestBody,
        @Part("service_provider_users_id") serviceProviderUserId: RequestBody,
        @Part contact_person_profile: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * Posts to fast_member_list_controller.php with society, unit and language keys. Both user_id
     * and my_user_id are sent. isSociety is a String the caller formats. The reply is parsed as
     * NewMemberResponse.
     */
    @FormUrlEncoded
    @POST("fast_member_list_controller.php")
    fun getProfileData(
        @Field("getProfileData") getProfileData: String,
        @Field("unit_id") unit_id: String,
        @Field("isSociety") isSociety: String,
        @Field("user_id") user_id: String,
        @Field("my_user_id") my_user_id: String,
        @Field("society_id") society_id: String,
        @Field("language_id") language_id: String
    ): Single<NewMemberResponse>

    /**
     * Unlike doSPVerify, this sends service_provider_users_id and no device data. The reply is
     * still a LoginResponse. The mobile and country_code keys carry the same values that
     * changeMobile sends.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun  doSPVerifyChangeMobile(
        @Field("sp_verify_change_mobile") sp_verify_change_mobile: String,
        @Field("service_provider_users_id") service_provider_users_id: String,
        @Field("mobile") mobile: String,
        @Field("country_code") country_code: String,
        @Field("otp") otp: String,
        @Field("fcm_token") fcmToken: String,
        @Field("is_firebase_sms") is_firebase_sms: Boolean
    ): Single<LoginResponse>

    /**
     * Uses the same keys as doLogin, adds service_provider_users_id, and uses the marker
     * changeMobile. is_firebase_sms is a Boolean written as "true" or "false", and the reply is
     * only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun  changeMobile(
        @Field("changeMobile") changeMobile: String,
        @Field("service_provider_users_id") service_provider_users_id: String,
        @Field("country_code") country_code: String,
        @Field("is_six_digit") is_six_digit: String,
        @Field("mobile") mobile: String,
        @Field("is_firebase_sms") is_firebase_sms: Boolean
    ): Single<CommonResponse>

    /**
     * The marker key is getAppMenu, posted to the app-menu controller with device, user,
     * app_version_code and fcm_token.
     */
    @FormUrlEncoded
    @POST("serviceProviderAppMenuController.php")
    fun getHomeMenu(
        @Field("getAppMenu") tag: String,
        @Field("device") device: String,
        @Field("service_provider_users_id") user_id: String,
        @Field("app_version_code") app_version_code: String,
        @Field("fcm_token") fcm_token: String
    ): Single<AppMenuResponse>

    /**
     * The marker key is addVendorMenuAnalytics. It records one app_menu_id with the user,
     * device_type and device_id, and the reply is a plain CommonResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderAppMenuController.php")
    fun addMenuAnalytics(
        @Field("addVendorMenuAnalytics") addVendorMenuAnalytics: String,
        @Field("app_menu_id") app_menu_id: String,
        @Field("service_provider_users_id") user_id: String,
        @Field("device_type") device_type: String,
        @Field("device_id") device_id: String
    ): Single<CommonResponse>

    /**
     * Sends only the marker and language_id, with no user key. The reply is parsed as
     * ProductResponse.
     */
    @FormUrlEncoded
    @POST("ServiceProviderSubscribeAndPackageController.php")
    fun getProduct(
        @Field("getProduct") tag: String,
        @Field("language_id") language_id: String
    ): Single<ProductResponse>

    /**
     * Scoped by society_id and language_id on the subscribe-and-package controller. The reply is
     * parsed as SocietyDetailsResponse.
     */
    @FormUrlEncoded
    @POST("ServiceProviderSubscribeAndPackageController.php")
    fun getSocietyDetails(
        @Field("getSocietyDetails") tag: String,
        @Field("language_id") language_id: String,
        @Field("society_id") society_id: String
    ): Single<SocietyDetailsResponse>

    /**
     * Sends language_id and service_provider_users_id. The reply is parsed as
     * UserCategoryResponse.
     */
    @FormUrlEncoded
    @POST("ServiceProviderSubscribeAndPackageController.php")
    fun getUserCategory(
        @Field("getUserCategory") tag: String,
        @Field("language_id") language_id: String,
        @Field("service_provider_users_id") service_provider_users_id: String
    ): Single<UserCategoryResponse>

    /**
     * Sends the user key, here fed from a parameter named userId, plus child_id. logout sends
     * exactly the same keys, so only the marker string separates the two requests.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun logoutOutDevice(
        @Field("logoutOutDevice") logoutOutDevice: String,
        @Field("service_provider_users_id") userId: String,
        @Field("child_id") child_id: String
    ): Single<CommonResponse>

    /**
     * Sends only the marker and the user id, with no child_id. Any per-device choice is therefore
     * absent from this request.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun logoutOutAllDevices(
        @Field("logoutOutAllDevices") logoutOutAllDevices: String,
        @Field("service_provider_users_id") userId: String
    ): Single<CommonResponse>

    /**
     * Has the same keys and order as logoutOutDevice; only the marker key logout differs.
     */
    @FormUrlEncoded
    @POST("serviceProviderLoginController.php")
    fun logout(
        @Field("logout") logout: String,
        @Field("service_provider_users_id") userId: String,
        @Field("child_id") child_id: String
    ): Single<CommonResponse>

    /**
     * Scoped by app_product_id and language_id. The reply is parsed as ClientResponse.
     */
    @FormUrlEncoded
    @POST("ServiceProviderSubscribeAndPackageController.php")
    fun getClientListByProduct(
        @Field("getClientListByProduct") getClientListByProduct: String,
        @Field("language_id") language_id: String,
        @Field("app_product_id") app_product_id: String
    ): Single<ClientResponse>


    /**
     * Sends only the marker and language_id. No client or product key goes with the request.
     */
    @FormUrlEncoded
    @POST("ServiceProviderSubscribeAndPackageController.php")
    fun getPackageListByClient(
        @Field("getPackageListByClient") getPackageListByClient: String,
        @Field("language_id") language_id: String
    ): Single<PackageResponse>



    /**
     * Posts to visiting_card_controller.php with society_id only. The reply is parsed as
     * CardResponse.
     */
    @FormUrlEncoded
    @POST("visiting_card_controller.php")
    fun getCardsResponse(
        @Field("getCard") tag: String,
        @Field("society_id") society_id: String
    ): Single<CardResponse>



    /**
     * Posts to wallet_master.php. The vendor goes under the key vendor_id instead of a
     * service-provider key.
     */
    @FormUrlEncoded
    @POST("wallet_master.php")
    fun getWalletDetails(
        @Field("getWalletDetails") tag: String,
        @Field("language_id") language_id: String,
        @Field("vendor_id") vendor_id: String
    ): Single<WalletResponse>

    /**
     * The reply type is Any, so the converter decides the runtime shape. Callers must cast or
     * inspect the value themselves before reading entries.
     */
    @FormUrlEncoded
    @POST("language_controller.php")
    fun getLanguageValues(
        @Field("getLanguageValues") getLanguageValues: String, @Field("society_id") society_id: String,
        @Field("country_id") country_id: String, @Field("language_id") language_id: String
    ): Single<Any>

    ///////////////////////////////// service provider restaurant : start /////////////////////////


    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getServiceProviderRestaurantCategoriesFast(
        @Field("getRestaurantCatalog") getRestaurantCatalog: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ServiceProviderRestaurantMenuResponse>

    /**
     * The Kotlin parameter vendor_id fills the local_service_provider_id key. The reply is parsed
     * as GetTimeSlotResponse, the type the table-booking settings screen reads.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getTableDetails(
        @Field("getTableDetails") tag: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("language_id") language_id: String,
        @Field("parent_id") parent_id: String
    ): Single<GetTimeSlotResponse>

    /**
     * Sends 14 fields. There is one String flag per weekday, is_monday_on through is_sunday_on,
     * each formatted by the caller. Capacity, interval and start and end times are also sent as
     * caller-formatted text.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun addTableDetails(
        @Field("addTableDetails") tag: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("table_siting_capecity") table_siting_capecity: String,
        @Field("table_siting_interval") table_siting_interval: String,
        @Field("booking_start_time") booking_start_time: String,
        @Field("booking_end_time") booking_end_time: String,
        @Field("is_monday_on") is_monday_on: String,
        @Field("is_tuesday_on") is_tuesday_on: String,
        @Field("is_wednesday_on") is_wednesday_on: String,
        @Field("is_thursday_on") is_thursday_on: String,
        @Field("is_friday_on") is_friday_on: String,
        @Field("is_saturday_on") is_saturday_on: String,
        @Field("is_sunday_on") is_sunday_on: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * The marker key is DeleteRestaurantProductCategory with a capital D. No parent_id is sent,
     * unlike the restaurant list calls.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun deleteRestaurantProductCategory(
        @Field("DeleteRestaurantProductCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String
    ): Single<CommonResponse>

    /**
     * One marker covers both add and edit, and is_edit is the only field that tells them apart.
     * The image part is non-null, so a file must always be supplied.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun addEditRestaurantSubProductCategory(
        @Part("AddEditRestaurantSubProductCategory") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_product_sub_category_name") restaurant_product_sub_category_name: RequestBody,
        @Part("old_restaurant_product_sub_category_image") old_restaurant_product_sub_category_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("restaurant_product_sub_category_id") restaurant_product_sub_category_id: RequestBody,
        @Part("is_edit") is_edit: RequestBody,
        @Part("parent_id") parent_id: RequestBody,
        @Part restaurant_product_sub_category_image: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * The marker key is AddEditRestaurantProduct, and the is_edit part decides between add and
     * edit. is_veg is a text part. The image part is non-nullable and comes before parent_id, so
     * parent_id is the last part.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun addEditRestaurantProduct(
        @Part("AddEditRestaurantProduct") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_product_id") restaurant_product_id: RequestBody,
        @Part("restaurant_product_name") restaurant_product_name: RequestBody,
        @Part("restaurant_product_price") restaurant_product_price: RequestBody,
        @Part("restaurant_product_variant") restaurant_product_variant: RequestBody,
        @Part("restaurant_product_desc") restaurant_product_desc: RequestBody,
        @Part("old_restaurant_product_image") old_restaurant_product_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("restaurant_product_sub_category_id") restaurant_product_sub_category_id: RequestBody,
        @Part("is_edit") is_edit: RequestBody,
        @Part("is_veg") is_veg: RequestBody,
        @Part restaurant_product_image: MultipartBody.Part,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * The product is identified by restaurant_product_id together with the provider id. No
     * parent_id is sent.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun deleteProduct(
        @Field("DeleteProduct") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_id") restaurant_product_id: String
    ): Single<CommonResponse>

    /**
     * Sends both restaurant_product_category_id and restaurant_product_sub_category_id, so the
     * caller must know the parent category of the sub-category it deletes.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun deleteRestaurantProductSubCategory(
        @Field("DeleteRestaurantProductSubCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String,
        @Field("restaurant_product_sub_category_id") restaurant_product_sub_category_id: String
    ): Single<CommonResponse>

    /**
     * Lists the sub-categories of one restaurant_product_category_id. It returns the same
     * ProductSubCategoryListResponse as getApproveRestaurantSubCategory, and only the marker
     * differs between them.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getRestaurantProductSubCategory(
        @Field("getRestaurantProductSubCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ProductSubCategoryListResponse>

    /**
     * Sends the same three keys as getRestaurantProductCategory and gets the same response type
     * back; only the marker string differs.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getApproveRestaurantProductCategory(
        @Field("getApproveRestaurantProductCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ProductCategoryListResponse>

    /**
     * See getApproveRestaurantProductCategory. The field set and the ProductCategoryListResponse
     * type are identical, and the marker key getRestaurantProductCategory picks this variant.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getRestaurantProductCategory(
        @Field("getRestaurantProductCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ProductCategoryListResponse>

    /**
     * Has the same keys as getRestaurantProductSubCategory, including the category id and
     * parent_id, under the marker getApproveRestaurantSubCategory.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getApproveRestaurantSubCategory(
        @Field("getApproveRestaurantSubCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ProductSubCategoryListResponse>

    /**
     * The Kotlin name says add, but the marker is AddEditRestaurantProductCategory and an is_edit
     * part is sent. That part and restaurant_product_category_id carry the add-versus-edit choice.
     * The image part is non-nullable and placed last.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun addRestaurantProductCategory(
        @Part("AddEditRestaurantProductCategory") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_product_category_name") restaurant_product_category_name: RequestBody,
        @Part("old_restaurant_product_category_image") old_restaurant_product_category_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("parent_id") parent_id: RequestBody,
        @Part("is_edit") is_edit: RequestBody,
        @Part restaurant_product_category_image: MultipartBody.Part
    ): Single<CommonResponse>

    /**
     * Filters by both restaurant_product_category_id and restaurant_product_sub_category_id plus
     * parent_id. The reply is parsed as ProductListResponse.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getRestaurantProduct(
        @Field("getRestaurantProduct") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String,
        @Field("restaurant_product_sub_category_id") restaurant_product_sub_category_id: String,
        @Field("parent_id") parent_id: String
    ): Single<ProductListResponse>

    /**
     * The new state goes in restaurant_product_status as caller-formatted text. The same marker
     * covers both activating and deactivating.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun activeDeactiveProduct(
        @Field("ActiveDeactiveProduct") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_id") restaurant_product_id: String,
        @Field("restaurant_product_status") restaurant_product_status: String
    ): Single<CommonResponse>

    /**
     * Uses the same pattern as activeDeactiveProduct, keyed by restaurant_product_category_id and
     * restaurant_product_category_status.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun activeDeactiveCategory(
        @Field("ActiveDeactiveCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_category_id") restaurant_product_category_id: String,
        @Field("restaurant_product_category_status") restaurant_product_category_status: String
    ): Single<CommonResponse>

    /**
     * Uses the same pattern for sub-categories, keyed by restaurant_product_sub_category_id and
     * restaurant_product_sub_category_status.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun activeDeactiveSubCategory(
        @Field("ActiveDeactiveSubCategory") tag: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_product_sub_category_id") restaurant_product_sub_category_id: String,
        @Field("restaurant_product_sub_category_status") restaurant_product_sub_category_status: String
    ): Single<CommonResponse>

    /**
     * Sends two ids: restaurant_product_category_id for the existing category and
     * restaurant_edit_category_id. The new name goes under restaurant_edit_category_name, and the
     * image part is non-nullable.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun editRestaurantProductCategoryRequest(
        @Part("EditRestaurantProductCategoryRequest") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_edit_category_name") restaurant_edit_category_name: RequestBody,
        @Part("old_restaurant_product_category_image") old_restaurant_product_category_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("restaurant_edit_category_id") restaurant_edit_category_id: RequestBody,
        @Part restaurant_edit_category_image: MultipartBody.Part,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * order_status_type is caller-formatted text that picks which orders are listed. The vendor_id
     * parameter fills local_service_provider_id.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun getRestaurantOrderList(
        @Field("getRestaurantOrderList") getRestaurantOrderList: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("order_status_type") order_status_type: String,
        @Field("language_id") language_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RestaurantOrderListResponse>

    /**
     * The marker key is spelled GetDashbaordCount and must be sent exactly so. The reply is parsed
     * as RestaurantHomepageResponse.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun GetDashbaordCount(
        @Field("GetDashbaordCount") GetDashbaordCount: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("language_id") language_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RestaurantHomepageResponse>

    /**
     * Sends both order_status and last_order_status, so the caller must pass the status it is
     * moving from as well as the new one. No parent_id is sent.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun changeOrderStatus(
        @Field("changeOrderStatus") changeOrderStatus: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("restaurant_order_id") restaurant_order_id: String,
        @Field("order_status") order_status: String,
        @Field("last_order_status") last_order_status: String,
        @Field("language_id") language_id: String
    ): Single<CommonResponse>

    /**
     * Several parameter names differ from their keys. restaurant_product_name,
     * restaurant_product_price, restaurant_product_variant and restaurant_product_desc go out as
     * restaurant_edit_product_*, and is_veg goes out as is_edit_veg. Only the key strings reach
     * the server.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun editRestaurantProductRequest(
        @Part("EditRestaurantProductRequest") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_product_id") restaurant_product_id: RequestBody,
        @Part("restaurant_edit_product_name") restaurant_product_name: RequestBody,
        @Part("restaurant_edit_product_price") restaurant_product_price: RequestBody,
        @Part("restaurant_edit_product_variant") restaurant_product_variant: RequestBody,
        @Part("restaurant_edit_product_desc") restaurant_product_desc: RequestBody,
        @Part("old_restaurant_product_image") old_restaurant_product_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("restaurant_product_sub_category_id") restaurant_product_sub_category_id: RequestBody,
        @Part("restaurant_edit_product_id") restaurant_edit_product_id: RequestBody,
        @Part("is_edit_veg") is_veg: RequestBody,
        @Part restaurant_edit_product_image: MultipartBody.Part,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * The category and sub-category ids are both sent so the existing sub-category can be
     * identified.
     */
    @Multipart
    @POST("restaurant_controller.php")
    fun editRestaurantProductSubCategoryRequest(
        @Part("EditRestaurantProductSubCategoryRequest") tag: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("restaurant_edit_sub_category_name") restaurant_edit_sub_category_name: RequestBody,
        @Part("old_restaurant_product_sub_category_image") old_restaurant_product_sub_category_image: RequestBody,
        @Part("restaurant_product_category_id") restaurant_product_category_id: RequestBody,
        @Part("restaurant_product_sub_category_id") restaurant_product_sub_category_id: RequestBody,
        @Part("restaurant_edit_sub_category_id") restaurant_edit_sub_category_id: RequestBody,
        @Part restaurant_edit_sub_category_image: MultipartBody.Part,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * booking_status_type is caller-formatted text that selects which bookings are listed. The
     * reply is parsed as TableBookingListResponse.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun GetTableBooking(
        @Field("GetTableBooking") GetTableBooking: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("booking_status_type") booking_status_type: String,
        @Field("language_id") language_id: String,
        @Field("parent_id") parent_id: String
    ): Single<TableBookingListResponse>

    /**
     * Identifies the booking by table_slot_booking_id and sends the new slot_booking_status as
     * text, along with language_id and parent_id.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun ChangeTableBookingStatus(
        @Field("ChangeTableBookingStatus") ChangeTableBookingStatus: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("table_slot_booking_id") table_slot_booking_id: String,
        @Field("slot_booking_status") slot_booking_status: String,
        @Field("language_id") language_id: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * The marker key is spelled UpdateTableBookingSatus and must be sent exactly so.
     * is_table_booking is the single setting that changes.
     */
    @FormUrlEncoded
    @POST("restaurant_controller.php")
    fun UpdateTableBookingSatus(
        @Field("UpdateTableBookingSatus") UpdateTableBookingSatus: String,
        @Field("local_service_provider_id") vendor_id: String,
        @Field("is_table_booking") is_table_booking: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    ///////////////////////////////// service provider restaurant : end /////////////////////////






    ///////////////////////////////// payment gatway : start /////////////////////////

    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getMerchantDetails(
        @Field("getMerchantDetails") getMerchantDetails: String,
        @Field("transaction_amount") tag: String,
        @Field("device") isAndroid: String
    ): Single<PaymentGatewayResponse>

    ///////////////////////////////// payment gatway : end /////////////////////////







    ///////////////////////////////// App Notification : start /////////////////////////

    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getAppNotificationPlanList(
        @Field("getAppNotificationPlanList") getAppNotificationPlanList: String
    ): Single<AppNotificationListResponse>

    /**
     * Sends local_service_provider_transaction_id and app_notification_plan_id with the content.
     * The image part is non-nullable, and old_app_notification_image goes next to it as text.
     */
    @Multipart
    @POST("serviceProviderRegistrationController.php")
    fun AddAppNotification(
        @Part("AddAppNotification") AddAppNotification: RequestBody,
        @Part("local_service_provider_transaction_id") local_service_provider_transaction_id: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("app_notification_plan_id") app_notification_plan_id: RequestBody,
        @Part app_notification_image: MultipartBody.Part,
        @Part("old_app_notification_image") old_app_notification_image: RequestBody,
        @Part("app_notification_title") app_notification_title: RequestBody,
        @Part("app_notification_desc") app_notification_desc: RequestBody,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * Shares its marker with UpdateAppNotificationPlan.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun BuyAppNotificationPlan(
        @Field("BuyAppNotificationPlan") BuyAppNotificationPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("app_notification_plan_id") app_notification_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>

    /**
     * Has the same key set as BuyAppNotificationPlan plus local_service_provider_transaction_id.
     * Since the marker is shared, that extra key is the only wire difference between buying and
     * updating.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun UpdateAppNotificationPlan(
        @Field("BuyAppNotificationPlan") buyRenewPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("app_notification_plan_id") app_notification_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>


    ///////////////////////////////// App Notification : end /////////////////////////







    ///////////////////////////////// Banner: start /////////////////////////

    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getBannerPlanList(
        @Field("getBannerPlanList") getBannerPlanList: String
    ): Single<BannerListResponse>

    /**
     * Sends the transaction and banner_plan_id with the banner text, URLs and mobile. banner_image
     * is non-nullable and old_banner_image_name travels beside it.
     */
    @Multipart
    @POST("serviceProviderRegistrationController.php")
    fun AddMyBanner(
        @Part("AddMyBanner") AddMyBanner: RequestBody,
        @Part("local_service_provider_transaction_id") local_service_provider_transaction_id: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("banner_plan_id") banner_plan_id: RequestBody,
        @Part("banner_about") banner_about: RequestBody,
        @Part banner_image: MultipartBody.Part,
        @Part("old_banner_image_name") old_banner_image_name: RequestBody,
        @Part("banner_youtube_url") banner_youtube_url: RequestBody,
        @Part("banner_page_url") banner_page_url: RequestBody,
        @Part("banner_page_mobile") banner_page_mobile: RequestBody,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * Sends the same payment fields as BuyAppNotificationPlan, keyed by banner_plan_id. The reply
     * is a RegistrationResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun BuyBannerPlan(
        @Field("BuyBannerPlan") BuyBannerPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("banner_plan_id") banner_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>

    /**
     * Reuses the BuyBannerPlan marker and adds local_service_provider_transaction_id. That key
     * alone separates an update from a new purchase on the wire.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun UpdateBuyBannerPlan(
        @Field("BuyBannerPlan") BuyBannerPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("banner_plan_id") banner_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>


    ///////////////////////////////// Banner: end /////////////////////////








    ///////////////////////////////// Festival Pop-Up : start /////////////////////////
    @FormUrlEncoded
    @POST("seasonal_greeting_controller.php")
    fun GetNewGreetings(
        @Field("getSeasonalGreetings") getSeasonalGreetings: String, @Field("user_id") user_id: String
    ): Single<SeasonalGreeatingNewResponse>

    /**
     * Sends only the marker, with no provider key. The reply is parsed as
     * FestivalPopUpListResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getFestivalPlanList(
        @Field("getFestivalPlanList") getFestivalPlanList: String
    ): Single<FestivalPopUpListResponse>

    /**
     * Sends the transaction, festival_pop_up_plan_id and festival texts. festival_pop_up_image is
     * non-nullable, and old_festival_pop_up_image_name travels beside it.
     */
    @Multipart
    @POST("serviceProviderRegistrationController.php")
    fun AddMyFestivalPopUp(
        @Part("AddMyFestivalPopUp") AddMyFestivalPopUp: RequestBody,
        @Part("local_service_provider_transaction_id") local_service_provider_transaction_id: RequestBody,
        @Part("local_service_provider_id") local_service_provider_id: RequestBody,
        @Part("festival_pop_up_plan_id") festival_pop_up_plan_id: RequestBody,
        @Part festival_pop_up_image: MultipartBody.Part,
        @Part("old_festival_pop_up_image_name") old_festival_pop_up_image_name: RequestBody,
        @Part("festival_name") festival_name: RequestBody,
        @Part("festival_url") festival_url: RequestBody,
        @Part("festival_number") festival_number: RequestBody,
        @Part("festival_video") festival_video: RequestBody,
        @Part("parent_id") parent_id: RequestBody
    ): Single<CommonResponse>

    /**
     * Sends the same payment fields as the other Buy calls, keyed by festival_pop_up_plan_id, and
     * ends with parent_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun BuyFestivalPopUpPlan(
        @Field("BuyFestivalPopUpPlan") BuyFestivalPopUpPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("festival_pop_up_plan_id") festival_pop_up_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>

    /**
     * Reuses the BuyFestivalPopUpPlan marker and adds local_service_provider_transaction_id before
     * parent_id. That key is the only wire difference from BuyFestivalPopUpPlan.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun UpdateFestivalPopUpPlan(
        @Field("BuyFestivalPopUpPlan") BuyFestivalPopUpPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("festival_pop_up_plan_id") festival_pop_up_plan_id: String,
        @Field("payment_status") payment_status: String,
        @Field("transaction_amount") transaction_amount: String,
        @Field("payment_mode") payment_mode: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("society_payment_getway_id") society_payment_getway_id: String,
        @Field("merchant_id") merchant_id: String,
        @Field("merchant_key") merchant_key: String,
        @Field("salt_key") salt_key: String,
        @Field("payment_ref_no") payment_ref_no: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationResponse>

///////////////////////////////// Festival Pop-Up : end /////////////////////////





    ///////////////////////////////// Client Subscription : start /////////////////////////
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getMyRegistrationRenewPlan(
        @Field("getMyRegistrationRenewPlan") getMyRegistrationRenewPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<RegistrationPlanresponse>

    /**
     * Scoped by provider id and parent_id. The reply is parsed as MyAppNotificationPlanList.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getMyAppNotificationPlan(
        @Field("getMyAppNotificationPlan") getMyAppNotificationPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyAppNotificationPlanList>

    /**
     * Has the same shape as getMyAppNotificationPlan and returns MyBannerPlanListResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getMyBannerPlan(
        @Field("getMyBannerPlan") getMyBannerPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyBannerPlanListResponse>

    /**
     * Has the same shape as getMyAppNotificationPlan and returns MyFestivalPopUpPlanList.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getMyFestivalPopUpPlan(
        @Field("getMyFestivalPopUpPlan") getMyFestivalPopUpPlan: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyFestivalPopUpPlanList>

    /**
     * Needs three ids, the transaction, the provider and app_notification_plan_id, plus parent_id
     * to pick one notification's details.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun GetMyAppNotificationDetails(
        @Field("GetMyAppNotificationDetails") GetMyAppNotificationDetails: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("app_notification_plan_id") app_notification_plan_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyAppNotificationDetailsResponse>

    /**
     * Has the same id pattern as GetMyAppNotificationDetails, keyed by festival_pop_up_plan_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun GetMyFestivalPopUpDetails(
        @Field("GetMyFestivalPopUpDetails") GetMyFestivalPopUpDetails: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("festival_pop_up_plan_id") festival_pop_up_plan_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyFestivalPopUpDetailsResponse>

    /**
     * Has the same id pattern, keyed by banner_plan_id. The reply is parsed as
     * MyBannerDetailsResponse.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun GetMyBannerDetails(
        @Field("GetMyBannerDetails") GetMyBannerDetails: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("banner_plan_id") banner_plan_id: String,
        @Field("parent_id") parent_id: String
    ): Single<MyBannerDetailsResponse>


///////////////////////////////// Client Subscription : end /////////////////////////



    //////////////////////////////// History  : Start /////////////////////////

    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getAppNotificationHistory(
        @Field("getAppNotificationHistory") getAppNotificationHistory: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("app_notification_plan_id") app_notification_plan_id: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_app_notification_id") local_service_provider_app_notification_id: String
    ):Single<HistoryListResponse>

    /**
     * Sends the plan, transaction and local_service_provider_festival_pop_up_id keys. Like the
     * other history calls, the reply is a HistoryListResponse and no parent_id is sent.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getFestivalPopUpHistory(
        @Field("getFestivalPopUpHistory") getFestivalPopUpHistory: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("festival_pop_up_plan_id") festival_pop_up_plan_id: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_festival_pop_up_id") local_service_provider_festival_pop_up_id: String
    ):Single<HistoryListResponse>

    /**
     * Has the same shape as getFestivalPopUpHistory, keyed by banner_plan_id and
     * local_service_provider_banner_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderRegistrationController.php")
    fun getBannerHistory(
        @Field("getBannerHistory") getBannerHistory: String,
        @Field("local_service_provider_id") local_service_provider_id: String,
        @Field("banner_plan_id") banner_plan_id: String,
        @Field("local_service_provider_transaction_id") local_service_provider_transaction_id: String,
        @Field("local_service_provider_banner_id") local_service_provider_banner_id: String
    ):Single<HistoryListResponse>

//////////////////////////////// History  : end /////////////////////////

    //////////////////////////////// Team ///////////////////////

    @Multipart
    @POST("servicePoviderTeamController.php")
    fun AddTeamMemberSp(
        @Part("addTeamMemberSp") tag: RequestBody,
        @Part("parent_service_provider_users_id") parent_service_provider_users_id: RequestBody,
        @Part("team_member_name") team_member_name: RequestBody,
        @Part("team_member_phone") team_member_phone: RequestBody,
        @Part("team_member_country_code") team_member_country_code: RequestBody,
        @Part("team_member_email") team_member_email: RequestBody,
        @Part team_member_profile: MultipartBody.Part
    ): Single<AddMemberListResponse>

    /**
     * The path is spelled servicePoviderTeamController.php. The list is scoped only by
     * parent_service_provider_users_id.
     */
    @FormUrlEncoded
    @POST("servicePoviderTeamController.php")
    fun GetTeamMemberSp(
        @Field("getTeamMemberSp") tag: String,
        @Field("parent_service_provider_users_id") parent_service_provider_users_id: String
    ): Single<GetMemberListResponse>

    /**
     * Sends both the parent id and the member's service_provider_users_id. The reply is parsed as
     * MemberDeleteListResponse.
     */
    @FormUrlEncoded
    @POST("servicePoviderTeamController.php")
    fun DeleteTeamMemberSp(
        @Field("deleteTeamMemberSp") tag: String,
        @Field("parent_service_provider_users_id") parent_service_provider_users_id: String,
        @Field("service_provider_users_id") service_provider_users_id: String
    ): Single<MemberDeleteListResponse>


    ///////////////////////////////// Association Details : start /////////////////////////

    @FormUrlEncoded
    @POST("association_details_contoller.php")
    fun get_assocation_list(
        @Field("get_assocation_list") get_assocation_list: String,
        @Field("service_provider_users_id") user_id: String
    ): Single<AssociationListResponse>

    ///////////////////////////////// Association Details : end /////////////////////////


    ///////////////////////////////// Send FeedBack : start /////////////////////////
    @Multipart
    @POST("contact_fincasysteam_controller.php")
    fun send_feedback(
        @Part("send_feedback_sp") tag: RequestBody,
        @Part("country_code") iso: RequestBody,
        @Part("name") full_name: RequestBody,
        @Part("email") emailId: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("subject") subjectFeed: RequestBody,
        @Part("feedback_msg") feedMessage: RequestBody,
        @Part("device") device: RequestBody,
        @Part("app_version_code") appVersionCode: RequestBody,
        @Part attachment: MultipartBody.Part
    ): Single<CommonResponse>
///////////////////////////////// Send FeedBack : end /////////////////////////




    ///////////////////////////////// Bank Details : start /////////////////////////

    @FormUrlEncoded
    @POST("bank_controller.php")
    fun addBank(
        @Field("addBank") addBank: String,
        @Field("user_id") user_id: String,
        @Field("account_holder") account_holder: String,
        @Field("account_number") account_number: String,
        @Field("account_type") account_type: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("bank_name") bank_name: String,
        @Field("bank_branch") bank_branch: String,
        @Field("swift_code") swift_code: String,
        @Field("other_remark") other_remark: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * Has the same fields as addBank plus bank_id, under the marker updateBank. The user goes
     * under user_id, not a service-provider key.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    fun updateBank(
        @Field("updateBank") updateBank: String,
        @Field("user_id") user_id: String,
        @Field("bank_id") bank_id: String,
        @Field("account_holder") account_holder: String,
        @Field("account_number") account_number: String,
        @Field("account_type") account_type: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("bank_name") bank_name: String,
        @Field("bank_branch") bank_branch: String,
        @Field("swift_code") swift_code: String,
        @Field("other_remark") other_remark: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * Identifies the account by bank_id, user_id and parent_id.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    fun deleteBank(
        @Field("deleteBank") deleteBank: String,
        @Field("bank_id") bank_id: String,
        @Field("user_id") user_id: String,
        @Field("parent_id") parent_id: String
    ): Single<CommonResponse>

    /**
     * Scoped by user_id and parent_id. The reply is parsed as BankAccResponse.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    fun getBankList(
        @Field("getBankList") getBankList: String,
        @Field("user_id") user_id: String,
        @Field("parent_id") parent_id: String
    ): Single<BankAccResponse>

    ///////////////////////////////// Bank Details : end /////////////////////////




    ///////////////////////////////// Payment gatway SP : start /////////////////////////

    // paytm UPI
    @FormUrlEncoded
    @POST("paytm_checksum/validateVpa.php")
    fun generateTokenUPICall(
        @Field("code") code: String?,
        @Field("MID") MID: String?,
        @Field("M_KEY") M_KEY: String?,
        @Field("ORDER_ID") ORDER_ID: String?,
        @Field("CALLBACK_URL") CALLBACK_URL: String?,
        @Field("paymentMode") paymentMode: String?,
        @Field("payerAccount") payerAccount: String?,
        @Field("AMOUNT") AMOUNT: String?
    ): Single<UPI_Res>


    // paytm full
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    fun generateTokenFUllCall(
        @Field("code") code: String?,
        @Field("MID") MID: String?,
        @Field("M_KEY") M_KEY: String?,
        @Field("ORDER_ID") order_id: String?,
        @Field("CALLBACK_URL") CALLBACK_URL: String?,
        @Field("paymentMode") paymentMode: String?,
        @Field("AMOUNT") AMOUNT: String?
    ): Single<FULL_Res>

    // paytm UPI pay
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    fun generateRequestPayUPICall(
        @Field("code") code: String?,
        @Field("MID") MID: String?,
        @Field("M_KEY") M_KEY: String?,
        @Field("ORDER_ID") ORDER_ID: String?,
        @Field("CALLBACK_URL") CALLBACK_URL: String?,
        @Field("paymentMode") paymentMode: String?,
        @Field("payerAccount") payerAccount: String?,
        @Field("txnTokenMobile") txnTokenMobile: String?,
        @Field("AMOUNT") AMOUNT: String?
    ): Single<UPIPay_Res>

    @FormUrlEncoded
    @POST("paytm_checksum/checkOrderStatus.php")
    fun getVerifyStatusUpiPatentCall(
        @Field("MID") MID: String?,
        @Field("M_KEY") M_KEY: String?,
        @Field("ORDER_ID") ORDER_ID: String?
    ): Single<Status_Res>

    /**
     * Posts to the same init_Transaction.php path with the same keys as generateTokenFUllCall.
     * Only the response type, UPIIntent_Res, differs, so the caller's paymentMode value is what
     * changes the request.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    fun generateTokenUPIINTENTCall(
        @Field("code") code: String?,
        @Field("MID") MID: String?,
        @Field("M_KEY") M_KEY: String?,
        @Field("ORDER_ID") ORDER_ID: String?,
        @Field("CALLBACK_URL") CALLBACK_URL: String?,
        @Field("paymentMode") paymentMode: String?,
        @Field("AMOUNT") AMOUNT: String?
    ): Single<UPIIntent_Res>

    ///////////////////////////////// Payment gatway SP : end /////////////////////////



    @FormUrlEncoded
    @POST("fast_member_list_controller.php")
    fun GetMemberList(
        @Field("getMemberList") getMemberList: String,
        @Field("society_id") society_id: String,
        @Field("unit_id") unit_id: String,
        @Field("group_id") group_id: String,
        @Field("user_type") user_type: String,
        @Field("user_id") user_id: String,
        @Field("isCheckAccess") isCheckAccess: String,
        @Field("language_id") language_id: String
    ): Single<MemberListResponse>

    /**
     * userID is sent as my_id. is_filter is a Boolean and goes out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("fast_member_list_controller.php")
    fun getAllDetails(
        @Field("getAllDetailsNewTag") getAllDetailsNewTag: String,
        @Field("society_id") society_id: String,
        @Field("my_id") userID: String,
        @Field("my_block_id") myBlockID: String,
        @Field("user_latitude") userLatitude: String,
        @Field("user_longitude") userLongitude: String,
        @Field("block_id") blockid: String,
        @Field("floor_id") floorid: String,
        @Field("language_id") language_id: String,
        @Field("is_filter") is_filter: Boolean,
        @Field("my_team") my_team: String,
        @Field("get_new_member") get_new_member: String,
        @Field("blood_group") blood_group: String,
        @Field("professional_type") professional_type: String,
        @Field("block_position") block_position: String
    ): Single<AllDetailsResponse>



}
