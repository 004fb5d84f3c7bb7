/*
 * Declares the Retrofit service for the app's HTTP calls: each method maps one request's verb,
 * path, encoding, optional urlname header and response type, and returns an RxJava Observable.
 * Methods marked FormUrlEncoded send their HashMap entries as form fields in the body, GET and
 * QueryMap methods put them in the URL query string, and Multipart methods send RequestBody and
 * MultipartBody.Part values as parts. The urlname header takes the values sys, auth, his, life,
 * shop4 or shop, methods without it send no such header, and two methods give a full absolute URL.
 * The interface holds no state and enforces no order between calls.
 */
package com.lanravik.oa.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.lanravik.oa.model.AchProjectBean;
import com.lanravik.oa.model.AppVersionBean;
import com.lanravik.oa.model.AssetsBean;
import com.lanravik.oa.model.AssetsRecordBean;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.CloopPhoneNumber;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.model.DoBusinessBean;
import com.lanravik.oa.model.FixedAssetsBean;
import com.lanravik.oa.model.IntegralSettlementBean;
import com.lanravik.oa.model.LineIntegralBean;
import com.lanravik.oa.model.MailboxBean;
import com.lanravik.oa.model.MechanismInfoBean;
import com.lanravik.oa.model.MyTrainBean;
import com.lanravik.oa.model.NewAchIntegralBean;
import com.lanravik.oa.model.NewIntegralDetailedBean;
import com.lanravik.oa.model.RemindBean;
import com.lanravik.oa.model.ScavengingCollectMoneyBean;
import com.lanravik.oa.model.SelestPrijectBean;
import com.lanravik.oa.model.StaffInfoBean;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.his.PowerGridBean;
import com.lanravik.oa.model.his.ReturnVisitBean;
import com.lanravik.oa.model.his.SmsTemplateBean;
import com.lanravik.oa.model.his.UnuseOrderBean;
import com.lanravik.oa.model.his.VisitPeopleBean;
import com.lanravik.oa.model.his.VisitTypeTemplateBean;
import com.lanravik.oa.model.life.AddAppointmentLifeBean;
import com.lanravik.oa.model.life.BaseNursingReturnDetailBean;
import com.lanravik.oa.model.life.CancelAppointmentBean;
import com.lanravik.oa.model.life.CancelVerificationLifeBean;
import com.lanravik.oa.model.life.CouponLifeBean;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.model.life.LifeAppointmentBean;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.LifeReturnListBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.NursingLogListBean;
import com.lanravik.oa.model.life.ProductBrandBean;
import com.lanravik.oa.model.life.ProductSeriesBean;
import com.lanravik.oa.model.life.ProductTypeBean;
import com.lanravik.oa.model.life.ReturnPaymentListBean;
import com.lanravik.oa.model.life.SaveLifeOrderBean;
import com.lanravik.oa.model.life.SetCardBean;
import com.lanravik.oa.model.news.ConversationRecordBean;
import com.lanravik.oa.model.news.FirstInfoBean;
import com.lanravik.oa.model.news.MailboxDetailsBean;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.model.news.SignInNewsBean;
import com.lanravik.oa.model.newword.ActivityListBean;
import com.lanravik.oa.model.newword.ApplyRecordInfoBean;
import com.lanravik.oa.model.newword.ApprovalScreenBean;
import com.lanravik.oa.model.newword.CardVoucherBean;
import com.lanravik.oa.model.newword.CardVoucherMoneyBean;
import com.lanravik.oa.model.newword.CarryGoodsDetailsBean;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.model.newword.CollectingSilverDetailsBean;
import com.lanravik.oa.model.newword.ComparisonBean;
import com.lanravik.oa.model.newword.ConsHistoryBean;
import com.lanravik.oa.model.newword.ConsultantBean;
import com.lanravik.oa.model.newword.ConsumptionBean;
import com.lanravik.oa.model.newword.CopyGiveBean;
import com.lanravik.oa.model.newword.CopyReadNumberBean;
import com.lanravik.oa.model.newword.CostDetailsBean;
import com.lanravik.oa.model.newword.CusAllProjectBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.model.newword.DiagnosisHistoryBean;
import com.lanravik.oa.model.newword.FirstGooutSaveBean;
import com.lanravik.oa.model.newword.GooutinfoBean;
import com.lanravik.oa.model.newword.HandlePeopleBean;
import com.lanravik.oa.model.newword.IconNumberBean;
import com.lanravik.oa.model.newword.InterviewAssessmentBean;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.model.newword.NewsIconNumberBean;
import com.lanravik.oa.model.newword.OutLibraryBean;
import com.lanravik.oa.model.newword.ProcessApprovalBean;
import com.lanravik.oa.model.newword.SignInHistoryBean;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.model.word.ApplyHistoryBean;
import com.lanravik.oa.model.word.AppointmentDocBean;
import com.lanravik.oa.model.word.ApproveAuthStaffBean;
import com.lanravik.oa.model.word.AreaBean;
import com.lanravik.oa.model.word.BillProjectBean;
import com.lanravik.oa.model.word.CallbackBean;
import com.lanravik.oa.model.word.CheckWorkBean;
import com.lanravik.oa.model.word.CheckWorkDayDetailBean;
import com.lanravik.oa.model.word.CheckWorkDetailBean;
import com.lanravik.oa.model.word.ChooseDoctorBean;
import com.lanravik.oa.model.word.CollectMoneyCardVoucherBean;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.model.word.CountCheckWorkBean;
import com.lanravik.oa.model.word.CreateClientBean;
import com.lanravik.oa.model.word.CustomerDetailNumberBean;
import com.lanravik.oa.model.word.CustomerTypeBean;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.model.word.DeptStaffBean;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.model.word.DiscountApproverBean;
import com.lanravik.oa.model.word.DocumentDefineBean;
import com.lanravik.oa.model.word.JournalHistoryBean;
import com.lanravik.oa.model.word.LabelContainerBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.model.word.MedicalDetailBean;
import com.lanravik.oa.model.word.MedicalDocumentBean;
import com.lanravik.oa.model.word.MedicalHistoryBean;
import com.lanravik.oa.model.word.MemberLevelBean;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.model.word.NewConsultBean;
import com.lanravik.oa.model.word.NewFormBillBean;
import com.lanravik.oa.model.word.ReceiveBean;
import com.lanravik.oa.model.word.NewTelNetBean;
import com.lanravik.oa.model.word.OrderDetailBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.model.word.PersonnelBean;
import com.lanravik.oa.model.word.PickupGoodsBean;
import com.lanravik.oa.model.word.PostBean;
import com.lanravik.oa.model.word.PrescriptionTemplateBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.model.word.ReleaseCloopBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.model.word.ScheduleBean;
import com.lanravik.oa.model.word.ScheduleDetailBean;
import com.lanravik.oa.model.word.SectionBean;
import com.lanravik.oa.model.word.SectionStaffBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.model.word.StaffGradeDetail;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.model.word.WorkPlanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface OaApiService {

    /**
     * The map's entries become form fields in the POST body. The reply is declared as a raw
     * BaseBean, so callers get no typed payload. A null map, or a null key or value inside it,
     * makes Retrofit throw IllegalArgumentException while it builds the request, before anything
     * is sent. The same holds for every FieldMap and QueryMap method below.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaWorkPlan/save")
    Observable<BaseBean> saveWorkPlan(@FieldMap HashMap<String, String> map);

    /**
     * The parameters go into the URL query string, not a body. Retrofit URL-encodes each value,
     * and because the map is a HashMap the order of the query keys is not fixed.
     */
    @GET("mobile/oa/processApply/getApplyHistoryList")
    Observable<BaseBean<ArrayList<ApplyHistoryBean>>> getApplyHistoryList(@QueryMap HashMap<String,String> params);

    /**
     * Shares the processApply prefix with the other apply and approve calls in this interface. All
     * of them go out without a urlname header.
     */
    @GET("mobile/oa/processApply/getProcessApproveList")
    Observable<BaseBean<ArrayList<ProcessApprovalBean>>> getProcessApproveList(@QueryMap HashMap<String,String> params);

    /**
     * The payload is a single CheckWorkBean object rather than a list, even though the path says
     * list.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/listCheckWork")
    Observable<BaseBean<CheckWorkBean>> listCheckWork(@FieldMap HashMap<String,String> params);

    /**
     * Returns the same CheckWorkBean payload type as listCheckWork, so a save reply can be read
     * with the same model as a listing.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/save")
    Observable<BaseBean<CheckWorkBean>> saveCheckWork(@FieldMap HashMap<String,String> params);

    /**
     * The payload is a list of plain strings. The paged listSchedulePage call below returns
     * ScheduleBean objects from a separate list4Page path.
     */
    @GET("mobile/oa/schedule/list")
    Observable<BaseBean<ArrayList<String>>> listSchedule(@QueryMap HashMap<String,String> params);

    /**
     * Despite the list4Page path, the payload is a plain ArrayList rather than a PagesBean
     * wrapper. Any paging keys are whatever the caller puts in params.
     */
    @GET("mobile/oa/schedule/list4Page")
    Observable<BaseBean<ArrayList<ScheduleBean>>> listSchedulePage(@QueryMap HashMap<String,String> params);

    /**
     * Fetches one schedule as a ScheduleDetailBean through GET query parameters. The id key has to
     * be placed in the map by the caller.
     */
    @GET("mobile/oa/schedule/queryOneById")
    Observable<BaseBean<ScheduleDetailBean>> getScheduleById(@QueryMap HashMap<String,String> params);

    /**
     * Form POST whose reply is read as a raw BaseBean. Callers can only check the envelope, not a
     * returned object.
     */
    @FormUrlEncoded
    @POST("mobile/oa/schedule/save")
    Observable<BaseBean> saveSchedule(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/schedule/delete")
    Observable<BaseBean> deleteSchedule(@FieldMap HashMap<String,String> params);

    /**
     * Returns a CostDetailsBean for one apply entry. The payload type does not vary with the kind
     * of apply.
     */
    @GET("mobile/oa/processApply/getApplyDetail")
    Observable<BaseBean<CostDetailsBean>> getApplyDetail(@QueryMap HashMap<String,String> params);

    /**
     * Same path and verb as checkFirstInfoByStaff. This variant parses the payload into
     * FirstInfoBean, while the other keeps a raw BaseBean.
     */
    @GET("mobile/oaInfo/getFirstInfoByInfoTypeAndStaffId")
    Observable<BaseBean<FirstInfoBean>> getFirstInfoByStaff(@QueryMap HashMap<String,String> params);

    @GET("mobile/oaInfo/list")
    Observable<BaseBean<ArrayList<NewsListBean>>> listNews(@QueryMap HashMap<String,String> params);

    /**
     * A GET whose reply is an untyped BaseBean. Any news content is not mapped to a model class
     * here.
     */
    @GET("mobile/oaInfo/queryOneByInfoId")
    Observable<BaseBean> getNewsById(@QueryMap HashMap<String,String> params);

    /**
     * Although the path starts with common/, no urlname header is sent, unlike the many common/
     * calls marked urlname:his.
     */
    @FormUrlEncoded
    @POST("common/getCategoryList")
    Observable<BaseBean<ArrayList<ApprovalScreenBean>>> getCategoryList(@FieldMap HashMap<String,String> params);

    @GET("mobile/oa/processApply/getMyApply")
    Observable<BaseBean<ArrayList<CopyGiveBean>>> getMyApply(@QueryMap HashMap<String,String> params);

    /**
     * Returns a CopyReadNumberBean count object rather than a list.
     */
    @FormUrlEncoded
    @POST("common/getCopyToMeReadCount")
    Observable<BaseBean<CopyReadNumberBean>> getCopyToMeReadCount(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/processApply/repealProcessApply")
    Observable<BaseBean> repealProcessApply(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/processApply/remindApprove")
    Observable<BaseBean> remindApprove(@FieldMap HashMap<String,String> params);

    /**
     * Approve, repeal and remind all post a form and read back a raw BaseBean. Nothing in this
     * interface ties them to the apply id returned by saveProcessApplyData.
     */
    @FormUrlEncoded
    @POST("mobile/oa/processApply/approveProcessApply")
    Observable<BaseBean> approveProcessApply(@FieldMap HashMap<String,String> params);

    /**
     * Form POST returning a CheckWorkDayDetailBean. The staff and date keys come entirely from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWorkDetailByStaffId")
    Observable<BaseBean<CheckWorkDayDetailBean>> countCheckWorkDetailByStaff(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWork")
    Observable<BaseBean<CountCheckWorkBean>> countCheckWork(@FieldMap HashMap<String,String> params);

    /**
     * Returns only the raw envelope, so success has to be judged from the BaseBean fields
     * themselves.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/editConfirm")
    Observable<BaseBean> confirmCheckWorkEdit(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/checkWorkDetail")
    Observable<BaseBean<CheckWorkDetailBean>> getCheckWorkDetail(@FieldMap HashMap<String,String> params);

    /**
     * The return type is ApplyRecordInfoBean itself, not wrapped in BaseBean, so the whole
     * response body is converted straight into that class. judgeOutApply is declared the same way.
     */
    @GET("mobile/oa/processApply/getProcessDataByApplyType")
    Observable<ApplyRecordInfoBean> getProcessDataByApplyType(@QueryMap HashMap<String,String> params);

    /**
     * Returns a single GooutinfoBean, while countCheckWorkOut on the same checkWork prefix returns
     * a list of SignInHistoryBean.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/listCheckWorkOut")
    Observable<BaseBean<GooutinfoBean>> listCheckWorkOut(@FieldMap HashMap<String,String> params);

    /**
     * The only method carrying urlname:sys. It takes no parameters, so Retrofit sends the POST
     * with an empty request body.
     */
    @Headers("urlname:sys")
    @POST("customerType/listByCondition")
    Observable<BaseBean<ArrayList<CustomerTypeBean>>> listCustomerTypes();

    /**
     * The part is unnamed in the annotation, so the MultipartBody.Part must carry its own
     * Content-Disposition name, for example one built with MultipartBody.Part.createFormData. If
     * file is null Retrofit adds no part, and OkHttp refuses to build a multipart body with zero
     * parts, so the call fails.
     */
    @POST("mobile/oa/uploadImgs/upload")
    @Multipart
    Observable<BaseBean> uploadOaImage(@Part MultipartBody.Part file);

    /**
     * Sends the credentials as form fields with urlname:auth and returns a DataBean payload. The
     * same auth header is used by logout, saveDeviceToken, getOrganList, updateLoginPassword and
     * both version checks.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login")
    Observable<BaseBean<DataBean>> login(@FieldMap HashMap<String,String> params);

    /**
     * The path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL. Each PartMap key becomes a part name, and a null file part is
     * simply left out.
     */
    @Multipart
    @POST("/mobile/oa/commodity/save")
    Observable<BaseBean> saveCommodity(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * The map fields are written first, then data as one more field. If the map also holds a data
     * key, both are sent as separate fields with the same name. A null data argument is skipped.
     * The payload is an Integer.
     */
    @FormUrlEncoded
    @POST("mobile/oa/processApply/saveProcessApplyData")
    Observable<BaseBean<Integer>> saveProcessApplyData(@FieldMap HashMap<String,String> params,
                                               @Field("data") String data);

    /**
     * Each element of the list becomes its own part. An empty or null list adds no file parts,
     * leaving only the params parts. The payload is a list of strings, one more than the
     * single-string reply of uploadHisImage.
     */
    @Multipart
    @POST("uploadImgs/uploadImg")
    Observable<BaseBean<ArrayList<String>>> uploadImages(@PartMap HashMap<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * A TreeMap is used, so Retrofit writes the fields in ascending key order: keys b and a are
     * sent as a=…&b=…. checkAppVersionFields hits the same endpoint with a HashMap, whose field
     * order is not fixed.
     */
    @Headers("urlname:auth")
    @FormUrlEncoded
    @POST("appVersion/appVersion")
    Observable<BaseBean<AppVersionBean>> checkAppVersion(@FieldMap TreeMap<String,String> params);

    /**
     * Both staff queries send urlname:his and return the same StaffConditionBean list. The
     * AndOther variant differs only in path.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("common/queryStaffByCondition")
    Observable<BaseBean<ArrayList<StaffConditionBean>>> queryStaffByCondition(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryStaffByConditionAndOther")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<StaffConditionBean>>> queryStaffByConditionAndOther(@FieldMap HashMap<String,String> queryMap);

    /**
     * PagesBean wraps the paged result. The page number and size are not set here, so they must
     * come from queryMap.
     */
    @FormUrlEncoded
    @POST("counsel/list4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<NewConsultBean>>> listCounselPage(@FieldMap HashMap<String,String> queryMap);

    /**
     * Start, save, cancel and end of a counsel record are separate calls on the counsel prefix.
     * Nothing here enforces an order between them.
     */
    @FormUrlEncoded
    @POST("counsel/startCounselRecord")
    @Headers("urlname:his")
    Observable<BaseBean> startCounselRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("counsel/cancleCounselRecord")
    @Headers("urlname:his")
    Observable<BaseBean> cancelCounselRecord(@FieldMap HashMap<String,String> params);

    /**
     * Paged order forms come back as NewFormBillBean. The single-form call getOrderFormById
     * returns the richer OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("orderForm/list4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<NewFormBillBean>>> listOrderFormPage(@FieldMap HashMap<String,String> params);

    /**
     * Returns a DiscountApproverBean from the order form prefix, sent with urlname:his like the
     * rest of the orderForm calls.
     */
    @FormUrlEncoded
    @POST("orderForm/queryApprovalProcessNum")
    @Headers("urlname:his")
    Observable<BaseBean<DiscountApproverBean>> queryApprovalProcessNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/queryOrderFormById")
    @Headers("urlname:his")
    Observable<BaseBean<OrderDetailBean>> getOrderFormById(@FieldMap HashMap<String,String> params);

    /**
     * Uses the same NewAppointmentBean page type as listPreregistrationHistory, so one list model
     * can serve both screens.
     */
    @FormUrlEncoded
    @POST("preregistration/selPreregistration4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<NewAppointmentBean>>> listPreregistrationPage(@FieldMap HashMap<String,String> params);

    /**
     * queryProductInfoByName, queryProductInfoByNameNoType and queryDrugInfoByProject all parse
     * into ProductInfoBean lists. They differ only in path.
     */
    @FormUrlEncoded
    @POST("common/queryProductInfoByName")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ProductInfoBean>>> queryProductInfoByName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryProjectByName")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ProjectAppealBean>>> queryProjectByName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryProductInfoByNameNoType")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ProductInfoBean>>> queryProductInfoByNameNoType(@FieldMap HashMap<String,String> params);

    /**
     * Returns ApproveAuthStaffBean entries. The approval authority filter is whatever keys the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("common/getStaffByApproveAuth")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ApproveAuthStaffBean>>> getStaffByApproveAuth(@FieldMap HashMap<String,String> params);

    /**
     * Identical path to getLifeDictTreeByMasterCode. Only the urlname header differs, his here and
     * life there, and both return LabelContainerBean lists.
     */
    @FormUrlEncoded
    @POST("common/getDictTreeByMasterCode")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<LabelContainerBean>>> getDictTreeByMasterCode(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getDictTreeByMasterCode")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<LabelContainerBean>>> getLifeDictTreeByMasterCode(@FieldMap HashMap<String,String> params);

    /**
     * The his variant posts to common/addTags, while addLifeTags uses customer/addTags under
     * urlname:life. Both read back a raw envelope.
     */
    @FormUrlEncoded
    @POST("common/addTags")
    @Headers("urlname:his")
    Observable<BaseBean> addHisTags(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("customer/addTags")
    @Headers("urlname:life")
    Observable<BaseBean> addLifeTags(@FieldMap HashMap<String,String> params);

    /**
     * Sends the scanned content as form fields and returns a ScanResultBean. Any interpretation of
     * the scan is left to the reply.
     */
    @FormUrlEncoded
    @POST("common/qrCodeScan")
    @Headers("urlname:his")
    Observable<BaseBean<ScanResultBean>> scanQrCode(@FieldMap HashMap<String,String> params);

    /**
     * Same PostBean list type as getRecruitPostList, but under urlname:his and the common/ prefix.
     * The recruit variant sends no header.
     */
    @FormUrlEncoded
    @POST("common/getPostList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<PostBean>>> getPostList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/getPostList")
    Observable<BaseBean<ArrayList<PostBean>>> getRecruitPostList(@FieldMap HashMap<String,String> params);

    /**
     * Save, saveAdvance and delete on orderForm all post forms under urlname:his and return only
     * the envelope.
     */
    @FormUrlEncoded
    @POST("orderForm/save")
    @Headers("urlname:his")
    Observable<BaseBean> saveOrderForm(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/saveAdvance")
    @Headers("urlname:his")
    Observable<BaseBean> saveAdvanceOrderForm(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/delete")
    @Headers("urlname:his")
    Observable<BaseBean> deleteOrderForm(@FieldMap HashMap<String,String> params);

    /**
     * Returns a CustomerDetailNumberBean from a search. getCustomerDetail further down returns a
     * CusDataBean instead.
     */
    @FormUrlEncoded
    @POST("common/getCustomerDetailBySearch")
    @Headers("urlname:his")
    Observable<BaseBean<CustomerDetailNumberBean>> getCustomerDetailBySearch(@FieldMap HashMap<String,String> params);

    /**
     * Single-customer push. batchPushHisMsgToCustomer posts to a separate batch path with the same
     * header.
     */
    @FormUrlEncoded
    @POST("common/pushHisMsgToCust")
    @Headers("urlname:his")
    Observable<BaseBean> pushHisMsgToCustomer(@FieldMap HashMap<String,String> params);

    /**
     * The payload is untyped, so any contract URL has to be read from the raw BaseBean fields.
     */
    @FormUrlEncoded
    @POST("medicalDocument/getMedicContractUrlFromBs")
    @Headers("urlname:his")
    Observable<BaseBean> getMedicContractUrl(@FieldMap HashMap<String,String> params);

    /**
     * Returns a FirstGooutSaveBean, not a plain envelope. This is the one save call on checkWork
     * with its own payload model.
     */
    @FormUrlEncoded
    @POST("mobile/oa/checkWork/saveOut")
    Observable<BaseBean<FirstGooutSaveBean>> saveCheckWorkOut(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWorkOut")
    Observable<BaseBean<ArrayList<SignInHistoryBean>>> countCheckWorkOut(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/train/saveCheck")
    Observable<BaseBean> saveTrainCheck(@FieldMap HashMap<String,String> params);

    /**
     * Form POST on the callup prefix with a raw envelope reply. Call records are then read through
     * listCallRecords and removed through deleteCallRecord.
     */
    @FormUrlEncoded
    @POST("mobile/oa/callup/call")
    Observable<BaseBean> makeCall(@FieldMap HashMap<String,String> params);

    @GET("mobile/oa/callup/getCallRecord")
    Observable<BaseBean<ArrayList<ConversationRecordBean>>> listCallRecords(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/callup/deleteCallRecord")
    Observable<BaseBean> deleteCallRecord(@FieldMap HashMap<String,String> params);

    /**
     * The payload is a bare Integer. The path sends no urlname header even though it starts with
     * common/.
     */
    @FormUrlEncoded
    @POST("common/getStaffArrangeClassByDay")
    Observable<BaseBean<Integer>> getStaffArrangeClassCount(@FieldMap HashMap<String,String> params);

    /**
     * ContactsBean lists are also returned by getStaffTelBooks on the oaStaff prefix. The two
     * share a model but not an endpoint.
     */
    @FormUrlEncoded
    @POST("common/getStaffListByCondition")
    Observable<BaseBean<ArrayList<ContactsBean>>> listStaffContacts(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/staffLog/saveStaffLong")
    Observable<BaseBean> saveStaffLog(@FieldMap HashMap<String,String> params);

    /**
     * Despite the 4page path, the payload is a plain ArrayList of JournalHistoryBean, not a
     * PagesBean.
     */
    @FormUrlEncoded
    @POST("mobile/staffLog/staffLogList4page")
    Observable<BaseBean<ArrayList<JournalHistoryBean>>> listStaffLogPage(@FieldMap HashMap<String,String> params);

    /**
     * getFirstLevelCodes and getProjectClassification both parse into MasterCodeBean. listProjects
     * returns the nested MasterCodeBean.MasterItem type in a list.
     */
    @FormUrlEncoded
    @POST("common/getFirstLevelList")
    @Headers("urlname:his")
    Observable<BaseBean<MasterCodeBean>> getFirstLevelCodes(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getProjectClassification")
    @Headers("urlname:his")
    Observable<BaseBean<MasterCodeBean>> getProjectClassification(@FieldMap HashMap<String,String> params);

    /**
     * Same path as getLifeAreaList. This copy goes out with urlname:his, the other with
     * urlname:life, and both yield AreaBean lists.
     */
    @FormUrlEncoded
    @POST("common/getAreaList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<AreaBean>>> getAreaList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getSectionStaffList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<SectionStaffBean>>> getSectionStaffList(@FieldMap HashMap<String,String> params);

    /**
     * No urlname header is sent, unlike getSectionStaffList just above, which uses urlname:his.
     */
    @FormUrlEncoded
    @POST("common/selStaffsByDept")
    Observable<BaseBean<ArrayList<DeptStaffBean>>> listStaffsByDept(@FieldMap HashMap<String,String> params);

    /**
     * Returns a list of MasterCodeBean.MasterItem, the nested item type, rather than the outer
     * MasterCodeBean.
     */
    @FormUrlEncoded
    @POST("common/getProjectList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<MasterCodeBean.MasterItem>>> listProjects(@FieldMap HashMap<String,String> params);

    /**
     * Paged telNet entries come back as NewTelNetBean. Delete, save and modify calls on the telNet
     * prefix all send urlname:his as well.
     */
    @FormUrlEncoded
    @POST("telNet/list")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<NewTelNetBean>>> listTelNet(@FieldMap HashMap<String,String> params);

    /**
     * The recruit calls — listPersonnel, savePersonnel, saveAssess, queryAssess and
     * getRecruitPostList — send no urlname header.
     */
    @FormUrlEncoded
    @POST("recruit/getPersonnelList")
    Observable<BaseBean<PagesBean<PersonnelBean>>> listPersonnel(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/savePersonnel")
    Observable<BaseBean> savePersonnel(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/delete")
    @Headers("urlname:his")
    Observable<BaseBean> deleteTelNet(@FieldMap HashMap<String,String> params);

    /**
     * The payload is a bare String rather than a model object.
     */
    @FormUrlEncoded
    @POST("telNet/saveCustomerAndOthers")
    @Headers("urlname:his")
    Observable<BaseBean<String>> saveTelNetCustomer(@FieldMap HashMap<String,String> params);

    /**
     * The return type is ResponseBody, so no converter runs and the caller receives the raw bytes.
     * An OkHttp ResponseBody holds the connection until it is read fully or closed.
     */
    @FormUrlEncoded
    @POST("common/telNetCustomer")
    @Headers("urlname:his")
    Observable<ResponseBody> getTelNetCustomer(@FieldMap HashMap<String,String> params);

    /**
     * Marked Deprecated. It posts the same request as getTelNetCustomer but lets the converter
     * parse the reply as BaseBean with a String payload.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("common/telNetCustomer")
    @Headers("urlname:his")
    Observable<BaseBean<String>> getTelNetCustomerLegacy(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getSectionName")
    @Headers("urlname:his")
    Observable<BaseBean<String>> getSectionName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/callbackList")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<CallbackBean>>> listCallbacks(@FieldMap HashMap<String,String> params);

    /**
     * Declared with List rather than ArrayList. The converter decides the concrete list class, so
     * callers should not cast it to ArrayList.
     */
    @FormUrlEncoded
    @POST("common/getSectionList")
    @Headers("urlname:his")
    Observable<BaseBean<List<SectionBean>>> getSectionList(@FieldMap HashMap<String,String> params);

    /**
     * Takes no parameters, so the POST goes out with an empty body under urlname:his.
     */
    @Headers("urlname:his")
    @POST("memberLevel/listMemberLevel")
    Observable<BaseBean<List<MemberLevelBean>>> listMemberLevels();

    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login/saveDeviceToken")
    Observable<BaseBean> saveDeviceToken(@FieldMap HashMap<String,String> params);

    /**
     * Posts to uploadImgs/upload without a urlname header and reads a single String payload.
     * uploadLifeImageBatch uses the same path under urlname:life with a list of parts.
     */
    @POST("uploadImgs/upload")
    @Multipart
    Observable<BaseBean<String>> uploadHisImage(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * The same path and shape as uploadImages, but sent with urlname:life.
     */
    @Headers("urlname:life")
    @Multipart
    @POST("uploadImgs/uploadImg")
    Observable<BaseBean<ArrayList<String>>> uploadLifeImages(@PartMap HashMap<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * createMedicalDocPdf and saveDoctorSignature both return MedicalDocumentBean.
     * uploadMedicalDocExtras returns only a String.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/createMedicalDocPdf")
    Observable<BaseBean<MedicalDocumentBean>> createMedicalDocPdf(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/saveDoctorSigan")
    Observable<BaseBean<MedicalDocumentBean>> saveDoctorSignature(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/uploadPostAndOther")
    Observable<BaseBean<String>> uploadMedicalDocExtras(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("projectInfo/queryDrugInfoByProjectId")
    Observable<BaseBean<ArrayList<ProductInfoBean>>> queryDrugInfoByProject(@FieldMap HashMap<String,String> params);

    /**
     * Like getProcessDataByApplyType, the body is converted straight into ApplyRecordInfoBean with
     * no BaseBean wrapper.
     */
    @GET("mobile/oa/checkWork/judgeOutApply")
    Observable<ApplyRecordInfoBean> judgeOutApply(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/saveAutograph")
    Observable<BaseBean> saveAutograph(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/deleteReadRecord")
    Observable<BaseBean> deleteReadRecord(@FieldMap HashMap<String,String> params);

    /**
     * Returns a list of SignInNewsBean. saveAutograph and deleteReadRecord on the same oaInfo
     * prefix return only the envelope.
     */
    @FormUrlEncoded
    @POST("mobile/oaInfo/getAutographInfo")
    Observable<BaseBean<ArrayList<SignInNewsBean>>> getAutographInfo(@FieldMap HashMap<String,String> params);

    /**
     * The hotline save is a form POST. Its listings are read with GET through listHotLine and
     * getHotLineById.
     */
    @FormUrlEncoded
    @POST("mobile/hotLine/save")
    Observable<BaseBean> saveHotLine(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getCustomerDetail")
    @Headers("urlname:his")
    Observable<BaseBean<CusDataBean>> getCustomerDetail(@FieldMap HashMap<String,String> params);

    /**
     * Returns PowerGridBean entries for a telNet record, in a plain list with no paging wrapper.
     */
    @FormUrlEncoded
    @POST("telNet/telNetCounseList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<PowerGridBean>>> listTelNetCounsel(@FieldMap HashMap<String,String> params);

    /**
     * Paged history parsed into ReturnVisitBean, while listCallbacks on the same callbackPlan
     * prefix uses CallbackBean.
     */
    @FormUrlEncoded
    @POST("callbackPlan/historyList")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ReturnVisitBean>>> listCallbackHistory(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/save")
    @Headers("urlname:his")
    Observable<BaseBean> saveCallback(@FieldMap HashMap<String,String> params);

    /**
     * A POST with QueryMap and no FormUrlEncoded, so the parameters travel in the URL and the body
     * is empty.
     */
    @POST("common/getCallbackPeople")
    @Headers("urlname:his")
    Observable<BaseBean<List<VisitPeopleBean>>> getCallbackPeople(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/delete")
    @Headers("urlname:his")
    Observable<BaseBean> deleteCallback(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/saveOthers")
    @Headers("urlname:his")
    Observable<BaseBean> saveTelNetOthers(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/saveFeedback")
    @Headers("urlname:his")
    Observable<BaseBean> saveCallbackFeedback(@FieldMap HashMap<String,String> params);

    /**
     * Returns one VisitTypeTemplateBean. saveCallbackPlans and saveCallbackFeedback then post
     * forms and read back only the envelope.
     */
    @FormUrlEncoded
    @POST("callbackPlan/callBackType")
    @Headers("urlname:his")
    Observable<BaseBean<VisitTypeTemplateBean>> getCallbackType(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/savePlans")
    @Headers("urlname:his")
    Observable<BaseBean> saveCallbackPlans(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/selPreregistrationHistory")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<NewAppointmentBean>>> listPreregistrationHistory(@FieldMap HashMap<String,String> params);

    /**
     * Save and delete on preregistration both answer with a raw envelope, so any new id is not
     * surfaced as a typed field.
     */
    @FormUrlEncoded
    @POST("preregistration/save")
    @Headers("urlname:his")
    Observable<BaseBean> savePreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/delete")
    @Headers("urlname:his")
    Observable<BaseBean> deletePreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("counsel/saveCounselRecord")
    @Headers("urlname:his")
    Observable<BaseBean> saveCounselRecord(@FieldMap HashMap<String,String> params);

    /**
     * Returns an AppointmentDocBean for a project, sent under urlname:his like the other
     * preregistration calls.
     */
    @FormUrlEncoded
    @POST("preregistration/selDoctorByProject")
    @Headers("urlname:his")
    Observable<BaseBean<AppointmentDocBean>> getDoctorByProject(@FieldMap HashMap<String,String> params);

    /**
     * Paged customers for charging, parsed into CollectMoneyListBean. Charge details by id come
     * from getChargeDetails.
     */
    @FormUrlEncoded
    @POST("chargeRecord/getCustomerList")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<CollectMoneyListBean>>> listChargeCustomers(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("chargeRecord/saveCharge")
    @Headers("urlname:his")
    Observable<BaseBean> saveCharge(@FieldMap HashMap<String,String> params);

    /**
     * The reception prefix covers the customer list, order or preregistration choice, confirmCome,
     * triage and the customer save and edit calls.
     */
    @FormUrlEncoded
    @POST("reception/getCustomerList")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ReceiveBean>>> getReceptionCustomerList(@FieldMap HashMap<String,String> params);

    /**
     * The payload is a list of BillProjectBean, while chooseOrderOrPreregistration posts the
     * choice back and returns only the envelope.
     */
    @FormUrlEncoded
    @POST("reception/getOrderOrPreregistration")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<BillProjectBean>>> getOrderOrPreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/chooseOrderOrPreregistration")
    @Headers("urlname:his")
    Observable<BaseBean> chooseOrderOrPreregistration(@FieldMap HashMap<String,String> params);

    /**
     * confirmLeave lives under common/ while confirmCome lives under reception/. Both use
     * urlname:his.
     */
    @FormUrlEncoded
    @POST("common/confirmLeave")
    @Headers("urlname:his")
    Observable<BaseBean> confirmLeave(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/confirmCome")
    @Headers("urlname:his")
    Observable<BaseBean> confirmCome(@FieldMap HashMap<String,String> params);

    /**
     * saveReceptionCustomer and editReceptionCustomer both return CreateClientBean, so one model
     * serves the create and edit replies.
     */
    @FormUrlEncoded
    @POST("reception/saveCustomerAndOthers")
    @Headers("urlname:his")
    Observable<BaseBean<CreateClientBean>> saveReceptionCustomer(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/editCustomerAndOthers")
    @Headers("urlname:his")
    Observable<BaseBean<CreateClientBean>> editReceptionCustomer(@FieldMap HashMap<String,String> params);

    /**
     * saveAppeal posts to reception/saveThisAppeal. updateAppeal posts to common/updateThisAppeal.
     */
    @FormUrlEncoded
    @POST("reception/saveThisAppeal")
    @Headers("urlname:his")
    Observable<BaseBean> saveAppeal(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("prescriptionTemplate/listPrescriptionTemplateInfos")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<PrescriptionTemplateBean>>> listPrescriptionTemplates(@FieldMap HashMap<String,String> params);

    /**
     * Returns TreatRecordProjectBean entries as a plain list, with no paging wrapper.
     */
    @FormUrlEncoded
    @POST("treatmentRecord/queryTreatmentRecordProject")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<TreatRecordProjectBean>>> queryTreatRecordProjects(@FieldMap HashMap<String,String> params);

    /**
     * list4Page and list4PageByDeduction share the paged DiagnosisBean type. getDeductInfo returns
     * one DiagnosisBean.
     */
    @FormUrlEncoded
    @POST("treatmentRecord/list4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<DiagnosisBean>>> listTreatRecordPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/list4PageByDeduction")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<DiagnosisBean>>> listTreatRecordByDeductionPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/queryDeductInfo")
    @Headers("urlname:his")
    Observable<BaseBean<DiagnosisBean>> getDeductInfo(@FieldMap HashMap<String,String> params);

    /**
     * Returns a ChooseDoctorBean list. saveDoctorInfo then posts the chosen doctor and returns
     * only the envelope.
     */
    @FormUrlEncoded
    @POST("treatmentRecord/listDoctorQueue")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ChooseDoctorBean>>> listDoctorQueue(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/saveDoctorInfo")
    @Headers("urlname:his")
    Observable<BaseBean> saveDoctorInfo(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/saveTreatmentRecord")
    @Headers("urlname:his")
    Observable<BaseBean> saveTreatRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/renewDeduction")
    @Headers("urlname:his")
    Observable<BaseBean> renewDeduction(@FieldMap HashMap<String,String> params);

    /**
     * startTreatment, cancelTreatment and endTreatment are separate posts on treatmentRecord.
     * Nothing here enforces an order between them.
     */
    @FormUrlEncoded
    @POST("treatmentRecord/startTreatment")
    @Headers("urlname:his")
    Observable<BaseBean> startTreatment(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/cancelTreatment")
    @Headers("urlname:his")
    Observable<BaseBean> cancelTreatment(@FieldMap HashMap<String,String> params);

    /**
     * listMyComplaintPage and listComplaintByCustomerPage both yield paged ComplainBean, from
     * different complaint paths.
     */
    @FormUrlEncoded
    @POST("complaint/selMyComplaintList4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ComplainBean>>> listMyComplaintPage(@FieldMap HashMap<String,String> params);

    /**
     * Paged pickup entries come back as PickupGoodsBean. stopPickUp and savePickUp return only the
     * envelope.
     */
    @FormUrlEncoded
    @POST("pickUpGoods/queryPickUPList")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<PickupGoodsBean>>> queryPickUpList(@FieldMap HashMap<String,String> params);

    /**
     * Returns one MedicalHistoryBean, not a list, even though the path says list.
     */
    @FormUrlEncoded
    @POST("medicalHistoryTemplate/listMedicalHistory")
    @Headers("urlname:his")
    Observable<BaseBean<MedicalHistoryBean>> listMedicalHistory(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("caseNotes/saveCaseNotes")
    @Headers("urlname:his")
    Observable<BaseBean> saveCaseNotes(@FieldMap HashMap<String,String> params);

    /**
     * getCaseNotesById returns a MedicalDetailBean. listCaseNotesPage returns paged
     * MedicalRecordBean.
     */
    @FormUrlEncoded
    @POST("caseNotes/queryOneByPK")
    @Headers("urlname:his")
    Observable<BaseBean<MedicalDetailBean>> getCaseNotesById(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("medicalDocument/list")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<MedicalDocumentBean>>> listMedicalDocuments(@FieldMap HashMap<String,String> params);

    /**
     * Returns DocumentDefineBean entries for the medical document defines, in a plain list.
     */
    @FormUrlEncoded
    @POST("medicalDocument/queryDefineInfo")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<DocumentDefineBean>>> queryMedicalDocDefines(@FieldMap HashMap<String,String> params);

    /**
     * Sent with urlname:auth. The payload is a String rather than a model.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login/userLogout")
    Observable<BaseBean<String>> logout(@FieldMap HashMap<String,String> params);

    /**
     * The parameter list is split across two lines, but the call is still one multipart POST with
     * urlname:life and a single String payload.
     */
    @Headers("urlname:life")
    @Multipart
    @POST("uploadImgs/upload")
    Observable<BaseBean<String>> uploadLifeImageBatch(@PartMap HashMap<String, RequestBody> params,
                                              @Part List<MultipartBody.Part> file);

    /**
     * Declared with List, so the converter picks the concrete list class.
     */
    @FormUrlEncoded
    @POST("mobile/oa/performance/getShareProList")
    Observable<BaseBean<List<AchProjectBean>>> getShareProList(@FieldMap HashMap<String, String> params);


    /**
     * Returns NewIntegralDetailedBean entries from the staffScore prefix, with no urlname header.
     */
    @FormUrlEncoded
    @POST("mobile/oa/staffScore/getStaffSocreDetail")
    Observable<BaseBean<ArrayList<NewIntegralDetailedBean>>> getStaffScoreDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recruit/saveAssess")
    Observable<BaseBean> saveAssess(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/queryAssess")
    Observable<BaseBean<InterviewAssessmentBean>> queryAssess(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/savePotentialDemand")
    @Headers("urlname:his")
    Observable<BaseBean> savePotentialDemand(@FieldMap HashMap<String,String> params);

    /**
     * Gift and use queries return the same paged CardVoucherBean type. queryUseCardTicketNum
     * returns a CardVoucherMoneyBean summary.
     */
    @FormUrlEncoded
    @POST("cardTicket/queryGiftCardTicket")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<CardVoucherBean>>> queryGiftCardTickets(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("cardTicket/queryUseCardTicket")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<CardVoucherBean>>> queryUseCardTickets(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/stopPickUp")
    @Headers("urlname:his")
    Observable<BaseBean> stopPickUp(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("cardTicket/queryUseCardTicketNum")
    @Headers("urlname:his")
    Observable<BaseBean<CardVoucherMoneyBean>> queryUseCardTicketNum(@FieldMap HashMap<String,String> params);

    /**
     * Returns a single IconNumberBean of counts. queryAllInfoNum below returns a list of
     * NewsIconNumberBean.
     */
    @FormUrlEncoded
    @POST("common/queryCounselTreatmentCallComplaintNum")
    @Headers("urlname:his")
    Observable<BaseBean<IconNumberBean>> queryCounselTreatmentNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/queryAllInfoNum")
    Observable<BaseBean<ArrayList<NewsIconNumberBean>>> queryAllInfoNum(@FieldMap HashMap<String,String> params);

    /**
     * Returns ActivityListBean entries. saveActivityScore posts the score back and returns only
     * the envelope.
     */
    @FormUrlEncoded
    @POST("activity/activityPhoneList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ActivityListBean>>> listActivityPhones(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("activity/saveScore")
    @Headers("urlname:his")
    Observable<BaseBean> saveActivityScore(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("orderForm/counselorConfirmOrder")
    @Headers("urlname:his")
    Observable<BaseBean> counselorConfirmOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/counselTriageToSection")
    @Headers("urlname:his")
    Observable<BaseBean> counselTriageToSection(@FieldMap HashMap<String, String> params);

    /**
     * No urlname header is sent, unlike the his-prefixed order and treatment calls around it.
     */
    @FormUrlEncoded
    @POST("approveFlow/appRequestApproveFlow")
    Observable<BaseBean> requestApproveFlow(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sysParam/getSysParamByOrganId")
    Observable<BaseBean<DoBusinessBean>> getSysParamByOrgan(@FieldMap HashMap<String, String> params);

    /**
     * One of three calls marked urlname:shop4. queryLifeCustomerCoupons posts the same path and
     * header but reads an ArrayList of CouponLifeBean instead of a paged
     * CollectMoneyCardVoucherBean.
     */
    @FormUrlEncoded
    @POST("customerCoupon/queryByPeople")
    @Headers("urlname:shop4")
    Observable<BaseBean<PagesBean<CollectMoneyCardVoucherBean>>> queryCustomerCardVouchers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/queryUnUseOrder")
    @Headers("urlname:shop4")
    Observable<BaseBean<ArrayList<UnuseOrderBean>>> queryUnUseOrders(@FieldMap HashMap<String, String> params);

    /**
     * Sent with urlname:auth and returns a MechanismInfoBean list.
     */
    @FormUrlEncoded
    @POST("login/getOrganList")
    @Headers("urlname:auth")
    Observable<BaseBean<ArrayList<MechanismInfoBean>>> getOrganList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/listCustomerCouponByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<CouponLifeBean>>> listLifeCustomerCoupons(@FieldMap HashMap<String, String> params);

    /**
     * The request matches queryCustomerCardVouchers. Only the declared payload type differs, so
     * the converter must be able to read the reply as a plain list.
     */
    @FormUrlEncoded
    @POST("customerCoupon/queryByPeople")
    @Headers("urlname:shop4")
    Observable<BaseBean<ArrayList<CouponLifeBean>>> queryLifeCustomerCoupons(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("nursingLog/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<NursingLogListBean>>> listNursingLogPage(@FieldMap HashMap<String, String> params);

    /**
     * nursingLog details and returnRecord details both return paged BaseNursingReturnDetailBean.
     */
    @FormUrlEncoded
    @POST("nursingLog/listDetails")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<BaseNursingReturnDetailBean>>> listNursingLogDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("nursingLog/save")
    @Headers("urlname:life")
    Observable<BaseBean> saveNursingLog(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recharge/save")
    @Headers("urlname:life")
    Observable<BaseBean> saveRecharge(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("chargeRecord/selectDetailByChargeId")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<CollectingSilverDetailsBean>>> getChargeDetails(@FieldMap HashMap<String, String> params);

    /**
     * Returns one TreatmentBean. triage and confirmTriage on the reception prefix then post forms
     * and read back only the envelope.
     */
    @FormUrlEncoded
    @POST("common/getCurrentCounsel")
    @Headers("urlname:his")
    Observable<BaseBean<TreatmentBean>> getCurrentCounsel(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/triage")
    @Headers("urlname:his")
    Observable<BaseBean> triage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/triageConfirm")
    @Headers("urlname:his")
    Observable<BaseBean> confirmTriage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/getCounselorList")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ConsultantBean>>> getCounselorList(@FieldMap HashMap<String, String> params);

    /**
     * Paged counsel history parsed into ConsHistoryBean.
     */
    @FormUrlEncoded
    @POST("counsel/listCounselRecordHistory")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ConsHistoryBean>>> listCounselHistory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selComplaintStaff")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<HandlePeopleBean>>> getComplaintStaff(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/handlingComplaint")
    @Headers("urlname:his")
    Observable<BaseBean> handleComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selCustomerProject")
    @Headers("urlname:his")
    Observable<BaseBean<CusAllProjectBean>> getCustomerProjects(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/save")
    @Headers("urlname:his")
    Observable<BaseBean> saveComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selComplaintByCustomer4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ComplainBean>>> listComplaintByCustomerPage(@FieldMap HashMap<String, String> params);

    /**
     * queryProductAndDrugList returns an OutLibraryBean, while getProductAndDrugList on the same
     * prefix returns a CarryGoodsDetailsBean.
     */
    @FormUrlEncoded
    @POST("pickUpGoods/queryProductAndDrugList")
    @Headers("urlname:his")
    Observable<BaseBean<OutLibraryBean>> queryProductAndDrugList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/pickUpSave")
    @Headers("urlname:his")
    Observable<BaseBean> savePickUp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/getProductAndDrugList")
    @Headers("urlname:his")
    Observable<BaseBean<CarryGoodsDetailsBean>> getProductAndDrugList(@FieldMap HashMap<String, String> params);

    /**
     * Paged order form detail lines parsed into ConsumptionBean.
     */
    @FormUrlEncoded
    @POST("orderForm/list4PageDetail")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ConsumptionBean>>> listOrderFormDetailPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("caseNotes/list4Page")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<MedicalRecordBean>>> listCaseNotesPage(@FieldMap HashMap<String, String> params);

    /**
     * Posts to the screenage prefix under urlname:his and returns ComparisonBean entries.
     */
    @FormUrlEncoded
    @POST("screenage/selCustomerProject")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<ComparisonBean>>> getScreenCustomerProjects(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/listStatus")
    @Headers("urlname:his")
    Observable<BaseBean<ArrayList<DiagnosisHistoryBean>>> listTreatmentStatus(@FieldMap HashMap<String, String> params);

    /**
     * Paged charges found by customer order, parsed into ScavengingCollectMoneyBean.
     */
    @FormUrlEncoded
    @POST("chargeRecord/selectCustomerOrderId")
    @Headers("urlname:his")
    Observable<BaseBean<PagesBean<ScavengingCollectMoneyBean>>> listChargeByCustomerOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("counsel/endCounselRecord")
    @Headers("urlname:his")
    Observable<BaseBean> endCounselRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/endTreatment")
    @Headers("urlname:his")
    Observable<BaseBean> endTreatment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/updateThisAppeal")
    @Headers("urlname:his")
    Observable<BaseBean> updateAppeal(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("telNet/modifyTelNetHistory")
    @Headers("urlname:his")
    Observable<BaseBean> modifyTelNetHistory(@FieldMap HashMap<String, String> params);

    /**
     * One of two calls carrying urlname:shop. The other is releaseAxbNumber, which returns a
     * ReleaseCloopBean instead of a CloopPhoneNumber.
     */
    @FormUrlEncoded
    @POST("cloopen/axbsetnumber")
    @Headers("urlname:shop")
    Observable<BaseBean<CloopPhoneNumber>> setAxbNumber(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("cloopen/axbReleaseNumber")
    @Headers("urlname:shop")
    Observable<BaseBean<ReleaseCloopBean>> releaseAxbNumber(@FieldMap HashMap<String, String> params);

    /**
     * Same GET path as queryStaffLineIntegral. This variant parses into an ArrayList of
     * NewAchIntegralBean, the other into a List of LineIntegralBean.
     */
    @GET("mobile/oa/performance/queryStaffIntegralInfo")
    Observable<BaseBean<ArrayList<NewAchIntegralBean>>> queryStaffAchIntegral(@QueryMap HashMap<String,String> params);

    /**
     * Posted with urlname:auth as form fields. The reply is a raw envelope.
     */
    @FormUrlEncoded
    @POST("login/updateLoginPwd")
    @Headers("urlname:auth")
    Observable<BaseBean> updateLoginPassword(@FieldMap HashMap<String, String> params);

    /**
     * The life preregistrationRecord calls include subscribe, list4Page and the listByStaff,
     * listByStaffDetail and listByPreregistration queries.
     */
    @FormUrlEncoded
    @POST("preregistrationRecord/subscribe")
    @Headers("urlname:life")
    Observable<BaseBean> subscribeAppointment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("deductRecord/getListProject")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<DeductRecordBean>>> listDeductRecords(@FieldMap HashMap<String, String> params);

    /**
     * cancelDeductRecord, saveChargeback, saveReturnRecord and getComboByPk all parse into
     * SetCardBean.
     */
    @FormUrlEncoded
    @POST("deductRecord/savaDeductCancel")
    @Headers("urlname:life")
    Observable<BaseBean<SetCardBean>> cancelDeductRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("chargeback/save")
    @Headers("urlname:life")
    Observable<BaseBean<SetCardBean>> saveChargeback(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/listShopHasPayOrders")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<CancelVerificationLifeBean>>> listShopPaidOrders(@FieldMap HashMap<String, String> params);

    /**
     * Although the path is list4Page, the payload is a single CancelAppointmentBean, not a
     * PagesBean.
     */
    @FormUrlEncoded
    @POST("preregistrationRecord/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<CancelAppointmentBean>> listAppointmentRecordPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/onlineOrdersCheck")
    @Headers("urlname:life")
    Observable<BaseBean> checkOnlineOrders(@FieldMap HashMap<String, String> params);

    /**
     * The annotation holds a full absolute URL, so Retrofit ignores the configured base URL for
     * this call. The parameters go into the query string and the POST body is empty. No urlname
     * header is sent.
     */
    @POST("http://203.0.113.37:8200/oa/assetsRecord/list4Page")
    Observable<BaseBean<PagesBean<AssetsRecordBean>>> listAssetsRecordPage(@QueryMap HashMap<String, String> params);

    /**
     * Also an absolute URL on the same host as listAssetsRecordPage. The payload is paged
     * FixedAssetsBean.
     */
    @POST("http://203.0.113.37:8200/oa/assetsRecord/statistical")
    Observable<BaseBean<PagesBean<FixedAssetsBean>>> getAssetsStatistics(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recharge/repaymentInfo")
    @Headers("urlname:life")
    Observable<BaseBean> saveRepaymentInfo(@FieldMap HashMap<String, String> params);

    /**
     * Returns a SaveLifeOrderBean. payOrder and checkOnlineOrders on the same order prefix return
     * only the envelope.
     */
    @FormUrlEncoded
    @POST("order/save")
    @Headers("urlname:life")
    Observable<BaseBean<SaveLifeOrderBean>> saveLifeOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("deductRecord/save")
    @Headers("urlname:life")
    Observable<BaseBean> saveDeductRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/orderPay")
    @Headers("urlname:life")
    Observable<BaseBean> payOrder(@FieldMap HashMap<String, String> params);

    /**
     * Returns one ReturnPaymentListBean rather than a list.
     */
    @FormUrlEncoded
    @POST("order/queryRefundRecord")
    @Headers("urlname:life")
    Observable<BaseBean<ReturnPaymentListBean>> queryRefundRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("returnRecord/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<LifeReturnListBean>>> listReturnRecordPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("returnRecord/getListDetails")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<BaseNursingReturnDetailBean>>> getReturnRecordDetails(@FieldMap HashMap<String, String> params);

    /**
     * The life catalogue pages for products, projects, combos and customers each have their own
     * bean inside PagesBean.
     */
    @FormUrlEncoded
    @POST("product/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<LifeProductBean>>> listProductPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("project/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<LifeProjectBean>>> listProjectPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("combo/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<LifeSetCardBean>>> listComboPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/list4Page")
    @Headers("urlname:life")
    Observable<BaseBean<PagesBean<LifeCustomerBean>>> listCustomerPage(@FieldMap HashMap<String, String> params);

    /**
     * Returns a CustomerDetail for one customer. saveCustomer posts changes back and returns only
     * the envelope.
     */
    @FormUrlEncoded
    @POST("customer/queryOneByPk")
    @Headers("urlname:life")
    Observable<BaseBean<CustomerDetail>> getCustomerByPk(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/save")
    @Headers("urlname:life")
    Observable<BaseBean> saveCustomer(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/getAreaList")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<AreaBean>>> getLifeAreaList(@FieldMap HashMap<String, String> params);

    /**
     * Returns MasterCodeBeanLife entries, separate from the MasterCodeBean used by the his
     * dictionary calls.
     */
    @FormUrlEncoded
    @POST("common/dictList")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<MasterCodeBeanLife>>> getDictList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("combo/queryOneByPk")
    @Headers("urlname:life")
    Observable<BaseBean<SetCardBean>> getComboByPk(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("returnRecord/save")
    @Headers("urlname:life")
    Observable<BaseBean<SetCardBean>> saveReturnRecord(@FieldMap HashMap<String, String> params);

    /**
     * Same path and header as listProductTypeOptions. This copy parses into ProductTypeBean, the
     * other into SelestPrijectBean.
     */
    @FormUrlEncoded
    @POST("productType/listByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<ProductTypeBean>>> listProductTypes(@FieldMap HashMap<String, String> params);

    /**
     * The brand and series calls share the seriesBrand prefix and return ProductBrandBean and
     * ProductSeriesBean lists.
     */
    @FormUrlEncoded
    @POST("seriesBrand/listBrandByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<ProductBrandBean>>> listProductBrands(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("seriesBrand/listSeriesByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<ProductSeriesBean>>> listProductSeries(@FieldMap HashMap<String, String> params);

    /**
     * Returns CustomerCcondition entries from the staff path under urlname:life.
     */
    @FormUrlEncoded
    @POST("staff/listByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<CustomerCcondition>>> listLifeStaff(@FieldMap HashMap<String, String> params);

    /**
     * The request matches listProductTypes. Only the declared element type differs.
     */
    @FormUrlEncoded
    @POST("productType/listByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<SelestPrijectBean>>> listProductTypeOptions(@FieldMap HashMap<String, String> params);

    /**
     * Returns SelestPrijectBean entries, the same type as listProductTypeOptions.
     */
    @FormUrlEncoded
    @POST("project/listByCondition")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<SelestPrijectBean>>> listProjectOptions(@FieldMap HashMap<String, String> params);

    //预约1
    @FormUrlEncoded
    @POST("preregistrationRecord/listByStaff")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<LifeAppointmentBean>>> listAppointmentsByStaff(@FieldMap HashMap<String, String> params);

    //预约2
    @FormUrlEncoded
    @POST("preregistrationRecord/listByStaffDetail")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<LifeAppointmentBean>>> listAppointmentsByStaffDetail(@FieldMap HashMap<String, String> params);

    /**
     * Returns AddAppointmentLifeBean entries. The two listByStaff calls above return
     * LifeAppointmentBean.
     */
    @FormUrlEncoded
    @POST("preregistrationRecord/listByPreregistration")
    @Headers("urlname:life")
    Observable<BaseBean<ArrayList<AddAppointmentLifeBean>>> listAppointmentsByPreregistration(@FieldMap HashMap<String, String> params);

    /***
     *我的培训信息
     */
    @GET("mobile/train/list")
    Observable<BaseBean<ArrayList<MyTrainBean>>> listTrain(@QueryMap HashMap<String, String> params );


    /***
     * 培训的保存
     */
    @FormUrlEncoded
    @POST("mobile/train/save")
    Observable<BaseBean> saveTrain(@FieldMap HashMap<String, String> params);

    /**
     * 固定资产
     */
    @GET("mobile/assets/listBycondition")
    Observable<BaseBean<ArrayList<AssetsBean>>> listAssets(@QueryMap HashMap<String, String> params);

    /**
     * Form POST on the assets prefix returning only the envelope. Listings are read through the
     * GET call listAssets.
     */
    @FormUrlEncoded
    @POST("mobile/assets/save")
    Observable<BaseBean> saveAssets(@FieldMap HashMap<String, String> params);




    /**
     * Same ContactsBean list type as listStaffContacts, but from the oaStaff prefix.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/getStaffTelBooks")
    Observable<BaseBean<ArrayList<ContactsBean>>> getStaffTelBooks(@FieldMap HashMap<String, String> params);

    /**
     * Returns one StaffInfoBean. updateStaffInfo writes changes through a form POST on the same
     * prefix.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/queryOAStaffInfo")
    Observable<BaseBean<StaffInfoBean>> getStaffInfo(@FieldMap HashMap<String, String> params);



    /**
     * The same endpoint and header as checkAppVersion, but with a HashMap, so the order of the
     * fields in the body is not fixed.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("appVersion/appVersion")
    Observable<BaseBean<AppVersionBean>> checkAppVersionFields(@FieldMap HashMap<String,String> params);

    /**
     * Returns SmsTemplateBean entries. batchOperateSms then posts to the same smsMessage prefix
     * and reads back only the envelope.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("smsMessage/querySMSMessageByTypeCode")
    Observable<BaseBean<ArrayList<SmsTemplateBean>>> querySmsTemplates(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("smsMessage/batchOperationSMS")
    Observable<BaseBean> batchOperateSms(@FieldMap HashMap<String,String> params);

    /**
     * The batch counterpart of pushHisMsgToCustomer, on its own path under urlname:his.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("common/batchPushHisMsgToCust")
    Observable<BaseBean> batchPushHisMsgToCustomer(@FieldMap HashMap<String,String> params);
    /***
     * 保存个人信息
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/updateStaffInfo")
    Observable<BaseBean> updateStaffInfo(@FieldMap HashMap<String, String> params);

    /**
     * GET list of MailboxBean. getHotLineById returns one MailboxDetailsBean.
     */
    @GET("mobile/hotLine/list")
    Observable<BaseBean<ArrayList<MailboxBean>>> listHotLine(@QueryMap HashMap<String, String> params);

    /**
     * Fetches one hotline entry through query parameters, with no urlname header.
     */
    @GET("mobile/hotLine/queryOneById")
    Observable<BaseBean<MailboxDetailsBean>> getHotLineById(@QueryMap HashMap<String, String> params);

    @GET("mobile/oa/performance/queryStaffIntegralInfo")
    Observable<BaseBean<List<LineIntegralBean>>> queryStaffLineIntegral(@QueryMap HashMap<String,String> params);


    /**
     * Declared with List, so the concrete list class is left to the converter.
     */
    @GET("mobile/oa/performance/getPointExchangeList")
    Observable<BaseBean<List<IntegralSettlementBean>>> getPointExchangeList(@QueryMap HashMap<String,String> params);

    //获取验证码
    @GET("mobile/oa/personalSetting/getVerifyCode")
    Observable<BaseBean<String>> getVerifyCode(@QueryMap HashMap<String, String> params);

    //获取提醒设置
    @GET("mobile/oa/remindSetting/getRemindSettings")
    Observable<BaseBean<ArrayList<RemindBean>>> getRemindSettings(@QueryMap HashMap<String, String> params);

    //更新提醒设置
    @FormUrlEncoded
    @POST("mobile/oa/remindSetting/updateRemindSettings")
    Observable<BaseBean> updateRemindSettings(@FieldMap HashMap<String, String> params);


    /**
     * Same request as getFirstInfoByStaff, but the payload stays untyped, so only the envelope can
     * be checked.
     */
    @GET("mobile/oaInfo/getFirstInfoByInfoTypeAndStaffId")
    Observable<BaseBean> checkFirstInfoByStaff(@QueryMap HashMap<String,String> params);

    /**
     * Returns one StaffGradeDetail despite the list path.
     */
    @FormUrlEncoded
    @POST("mobile/oa/gradeDetail/listStaffGradeDetail")
    Observable<BaseBean<StaffGradeDetail>> listStaffGradeDetail(@FieldMap HashMap<String, String> params);

    /**
     * Returns a DefineInfoBean through GET on the processApply prefix.
     */
    @GET("mobile/oa/processApply/getDefineInfo")
    Observable<BaseBean<DefineInfoBean>> getDefineInfo(@QueryMap HashMap<String, String> params);

    /**
     * Despite the list4Page path, the payload is a plain ArrayList of WorkPlanBean. saveWorkPlan
     * writes to the same oaWorkPlan prefix.
     */
    @GET("mobile/oa/oaWorkPlan/list4Page")
    Observable<BaseBean<ArrayList<WorkPlanBean>>> listWorkPlanPage(@QueryMap HashMap<String, String> params);
}
