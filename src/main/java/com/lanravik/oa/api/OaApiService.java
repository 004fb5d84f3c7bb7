package com.lanravik.oa.api;

import a.a.ab;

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
import com.lanravik.oa.model.word.NewDiagnosisBean;
import com.lanravik.oa.model.word.NewFormBillBean;
import com.lanravik.oa.model.word.NewReceiveBean;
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
     * The response payload is untyped, so only the envelope fields are mapped.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaWorkPlan/save")
    ab<BaseBean> saveWorkPlan(@FieldMap HashMap<String, String> map);

    /**
     * GET methods put the map into the query string, URL-encoding keys and values.
     */
    @GET("mobile/oa/processApply/getApplyHistoryList")
    ab<BaseBean<ArrayList<ApplyHistoryBean>>> getApplyHistoryList(@QueryMap HashMap<String,String> params);

    @GET("mobile/oa/processApply/getProcessApproveList")
    ab<BaseBean<ArrayList<ProcessApprovalBean>>> getProcessApproveList(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/listCheckWork")
    ab<BaseBean<CheckWorkBean>> listCheckWork(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/save")
    ab<BaseBean<CheckWorkBean>> saveCheckWork(@FieldMap HashMap<String,String> params);

    /**
     * Returns plain strings, while listSchedulePage returns ScheduleBean objects for the same
     * module.
     */
    @GET("mobile/oa/schedule/list")
    ab<BaseBean<ArrayList<String>>> listSchedule(@QueryMap HashMap<String,String> params);

    /**
     * Named list4Page, but the response is a plain list with no PagesBean wrapper, so no paging
     * totals reach the caller.
     */
    @GET("mobile/oa/schedule/list4Page")
    ab<BaseBean<ArrayList<ScheduleBean>>> listSchedulePage(@QueryMap HashMap<String,String> params);

    @GET("mobile/oa/schedule/queryOneById")
    ab<BaseBean<ScheduleDetailBean>> getScheduleById(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/schedule/save")
    ab<BaseBean> saveSchedule(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/schedule/delete")
    ab<BaseBean> deleteSchedule(@FieldMap HashMap<String,String> params);

    @GET("mobile/oa/processApply/getApplyDetail")
    ab<BaseBean<CostDetailsBean>> getApplyDetail(@QueryMap HashMap<String,String> params);

    /**
     * checkFirstInfoByStaff calls the same endpoint with an untyped BaseBean. Only this method
     * maps the payload to FirstInfoBean.
     */
    @GET("mobile/oaInfo/getFirstInfoByInfoTypeAndStaffId")
    ab<BaseBean<FirstInfoBean>> getFirstInfoByStaff(@QueryMap HashMap<String,String> params);

    @GET("mobile/oaInfo/list")
    ab<BaseBean<ArrayList<NewsListBean>>> listNews(@QueryMap HashMap<String,String> params);

    /**
     * The untyped BaseBean leaves the data field unmapped to any bean.
     */
    @GET("mobile/oaInfo/queryOneByInfoId")
    ab<BaseBean> getNewsById(@QueryMap HashMap<String,String> params);

    /**
     * A common/ path sent without a urlname header, unlike the many his-tagged common/ endpoints.
     * Adding or removing the header changes how the request is tagged.
     */
    @FormUrlEncoded
    @POST("common/getCategoryList")
    ab<BaseBean<ArrayList<ApprovalScreenBean>>> getCategoryList(@FieldMap HashMap<String,String> params);

    @GET("mobile/oa/processApply/getMyApply")
    ab<BaseBean<ArrayList<CopyGiveBean>>> getMyApply(@QueryMap HashMap<String,String> params);

    /**
     * common/ path with no urlname header.
     */
    @FormUrlEncoded
    @POST("common/getCopyToMeReadCount")
    ab<BaseBean<CopyReadNumberBean>> getCopyToMeReadCount(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/processApply/repealProcessApply")
    ab<BaseBean> repealProcessApply(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/processApply/remindApprove")
    ab<BaseBean> remindApprove(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/processApply/approveProcessApply")
    ab<BaseBean> approveProcessApply(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWorkDetailByStaffId")
    ab<BaseBean<CheckWorkDayDetailBean>> countCheckWorkDetailByStaff(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWork")
    ab<BaseBean<CountCheckWorkBean>> countCheckWork(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/editConfirm")
    ab<BaseBean> confirmCheckWorkEdit(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/checkWorkDetail")
    ab<BaseBean<CheckWorkDetailBean>> getCheckWorkDetail(@FieldMap HashMap<String,String> params);

    /**
     * The response is parsed straight into ApplyRecordInfoBean, not through the BaseBean envelope,
     * so the JSON top level must match that class.
     */
    @GET("mobile/oa/processApply/getProcessDataByApplyType")
    ab<ApplyRecordInfoBean> getProcessDataByApplyType(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/listCheckWorkOut")
    ab<BaseBean<GooutinfoBean>> listCheckWorkOut(@FieldMap HashMap<String,String> params);

    @Headers("urlname:sys")
    @POST("customerType/listByCondition")
    ab<BaseBean<ArrayList<CustomerTypeBean>>> listCustomerTypes();

    /**
     * The only body is one file part with no extra form fields. The part must be non-null, or
     * Retrofit has no part to send and the multipart body cannot be built.
     */
    @POST("mobile/oa/uploadImgs/upload")
    @Multipart
    ab<BaseBean> uploadOaImage(@Part MultipartBody.Part file);

    /**
     * Form-encoded login sent with the auth header. The data maps to DataBean.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login")
    ab<BaseBean<DataBean>> login(@FieldMap HashMap<String,String> params);

    /**
     * The leading slash resolves from the host root and drops any path segment of the base URL.
     * Without it the endpoint would move under that path. The PartMap keys become form-data part
     * names, and the file part carries its own name and filename.
     */
    @Multipart
    @POST("/mobile/oa/commodity/save")
    ab<BaseBean> saveCommodity(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * The "data" field is encoded after all map entries. If the map also holds a "data" key, both
     * go out and the server sees the field twice. A null data string is skipped by Retrofit rather
     * than sent empty. The Integer payload is parsed from the response data.
     */
    @FormUrlEncoded
    @POST("mobile/oa/processApply/saveProcessApplyData")
    ab<BaseBean<Integer>> saveProcessApplyData(@FieldMap HashMap<String,String> params,
                                               @Field("data") String data);

    @Multipart
    @POST("uploadImgs/uploadImg")
    ab<BaseBean<ArrayList<String>>> uploadImages(@PartMap HashMap<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * A TreeMap iterates in ascending key order, so the form fields always go out in sorted order.
     * For example, keys "v" and "a" are encoded as a=...&v=... whatever order they were put in.
     * checkAppVersionFields uses the same endpoint with HashMap order.
     */
    @Headers("urlname:auth")
    @FormUrlEncoded
    @POST("appVersion/appVersion")
    ab<BaseBean<AppVersionBean>> checkAppVersion(@FieldMap TreeMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("common/queryStaffByCondition")
    ab<BaseBean<ArrayList<StaffConditionBean>>> queryStaffByCondition(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryStaffByConditionAndOther")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<StaffConditionBean>>> queryStaffByConditionAndOther(@FieldMap HashMap<String,String> queryMap);

    /**
     * Paged results arrive inside PagesBean, and the page parameters travel in the form map.
     */
    @FormUrlEncoded
    @POST("counsel/list4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewConsultBean>>> listCounselPage(@FieldMap HashMap<String,String> queryMap);

    @FormUrlEncoded
    @POST("counsel/startCounselRecord")
    @Headers("urlname:his")
    ab<BaseBean> startCounselRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("counsel/cancleCounselRecord")
    @Headers("urlname:his")
    ab<BaseBean> cancelCounselRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/list4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewFormBillBean>>> listOrderFormPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/queryApprovalProcessNum")
    @Headers("urlname:his")
    ab<BaseBean<DiscountApproverBean>> queryApprovalProcessNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/queryOrderFormById")
    @Headers("urlname:his")
    ab<BaseBean<OrderDetailBean>> getOrderFormById(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/selPreregistration4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewAppointmentBean>>> listPreregistrationPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryProductInfoByName")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ProductInfoBean>>> queryProductInfoByName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryProjectByName")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ProjectAppealBean>>> queryProjectByName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryProductInfoByNameNoType")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ProductInfoBean>>> queryProductInfoByNameNoType(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getStaffByApproveAuth")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ApproveAuthStaffBean>>> getStaffByApproveAuth(@FieldMap HashMap<String,String> params);

    /**
     * Same path as getLifeDictTreeByMasterCode, told apart only by the urlname header value.
     */
    @FormUrlEncoded
    @POST("common/getDictTreeByMasterCode")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<LabelContainerBean>>> getDictTreeByMasterCode(@FieldMap HashMap<String,String> params);

    /**
     * Same path and response type as getDictTreeByMasterCode, but tagged life instead of his.
     */
    @FormUrlEncoded
    @POST("common/getDictTreeByMasterCode")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<LabelContainerBean>>> getLifeDictTreeByMasterCode(@FieldMap HashMap<String,String> params);

    /**
     * Tags for his go to common/addTags, while life uses customer/addTags. The two paths differ,
     * not just the header.
     */
    @FormUrlEncoded
    @POST("common/addTags")
    @Headers("urlname:his")
    ab<BaseBean> addHisTags(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("customer/addTags")
    @Headers("urlname:life")
    ab<BaseBean> addLifeTags(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/qrCodeScan")
    @Headers("urlname:his")
    ab<BaseBean<ScanResultBean>> scanQrCode(@FieldMap HashMap<String,String> params);

    /**
     * recruit/getPostList is a separate path with no urlname header, though it returns the same
     * PostBean list.
     */
    @FormUrlEncoded
    @POST("common/getPostList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<PostBean>>> getPostList(@FieldMap HashMap<String,String> params);

    /**
     * Sent without a urlname header, unlike the his-tagged common/getPostList.
     */
    @FormUrlEncoded
    @POST("recruit/getPostList")
    ab<BaseBean<ArrayList<PostBean>>> getRecruitPostList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/save")
    @Headers("urlname:his")
    ab<BaseBean> saveOrderForm(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/saveAdvance")
    @Headers("urlname:his")
    ab<BaseBean> saveAdvanceOrderForm(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("orderForm/delete")
    @Headers("urlname:his")
    ab<BaseBean> deleteOrderForm(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getCustomerDetailBySearch")
    @Headers("urlname:his")
    ab<BaseBean<CustomerDetailNumberBean>> getCustomerDetailBySearch(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/pushHisMsgToCust")
    @Headers("urlname:his")
    ab<BaseBean> pushHisMsgToCustomer(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("medicalDocument/getMedicContractUrlFromBs")
    @Headers("urlname:his")
    ab<BaseBean> getMedicContractUrl(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/saveOut")
    ab<BaseBean<FirstGooutSaveBean>> saveCheckWorkOut(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/checkWork/countCheckWorkOut")
    ab<BaseBean<ArrayList<SignInHistoryBean>>> countCheckWorkOut(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/train/saveCheck")
    ab<BaseBean> saveTrainCheck(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/callup/call")
    ab<BaseBean> makeCall(@FieldMap HashMap<String,String> params);

    @GET("mobile/oa/callup/getCallRecord")
    ab<BaseBean<ArrayList<ConversationRecordBean>>> listCallRecords(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oa/callup/deleteCallRecord")
    ab<BaseBean> deleteCallRecord(@FieldMap HashMap<String,String> params);

    /**
     * common/ path with no urlname header. The payload is a single Integer, not a list of classes.
     */
    @FormUrlEncoded
    @POST("common/getStaffArrangeClassByDay")
    ab<BaseBean<Integer>> getStaffArrangeClassCount(@FieldMap HashMap<String,String> params);

    /**
     * common/ path with no urlname header. It returns the same ContactsBean list as
     * getStaffTelBooks.
     */
    @FormUrlEncoded
    @POST("common/getStaffListByCondition")
    ab<BaseBean<ArrayList<ContactsBean>>> listStaffContacts(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/staffLog/saveStaffLong")
    ab<BaseBean> saveStaffLog(@FieldMap HashMap<String,String> params);

    /**
     * A paged endpoint whose response is a bare list, not PagesBean.
     */
    @FormUrlEncoded
    @POST("mobile/staffLog/staffLogList4page")
    ab<BaseBean<ArrayList<JournalHistoryBean>>> listStaffLogPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getFirstLevelList")
    @Headers("urlname:his")
    ab<BaseBean<MasterCodeBean>> getFirstLevelCodes(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getProjectClassification")
    @Headers("urlname:his")
    ab<BaseBean<MasterCodeBean>> getProjectClassification(@FieldMap HashMap<String,String> params);

    /**
     * getLifeAreaList uses the same path with the life header.
     */
    @FormUrlEncoded
    @POST("common/getAreaList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<AreaBean>>> getAreaList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getSectionStaffList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<SectionStaffBean>>> getSectionStaffList(@FieldMap HashMap<String,String> params);

    /**
     * common/ path with no urlname header.
     */
    @FormUrlEncoded
    @POST("common/selStaffsByDept")
    ab<BaseBean<ArrayList<DeptStaffBean>>> listStaffsByDept(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getProjectList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<MasterCodeBean.MasterItem>>> listProjects(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/list")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewTelNetBean>>> listTelNet(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/getPersonnelList")
    ab<BaseBean<PagesBean<PersonnelBean>>> listPersonnel(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/savePersonnel")
    ab<BaseBean> savePersonnel(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/delete")
    @Headers("urlname:his")
    ab<BaseBean> deleteTelNet(@FieldMap HashMap<String,String> params);

    /**
     * The saved result comes back as a single String in the data field.
     */
    @FormUrlEncoded
    @POST("telNet/saveCustomerAndOthers")
    @Headers("urlname:his")
    ab<BaseBean<String>> saveTelNetCustomer(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/telNetCustomer")
    @Headers("urlname:his")
    ab<ResponseBody> getTelNetCustomer(@FieldMap HashMap<String,String> params);

    /**
     * Same endpoint as getTelNetCustomer, but parsed into BaseBean<String>. Both declarations
     * point at one path, so a change to the path or response format affects both.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("common/telNetCustomer")
    @Headers("urlname:his")
    ab<BaseBean<String>> getTelNetCustomerLegacy(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getSectionName")
    @Headers("urlname:his")
    ab<BaseBean<String>> getSectionName(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/callbackList")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<CallbackBean>>> listCallbacks(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getSectionList")
    @Headers("urlname:his")
    ab<BaseBean<List<SectionBean>>> getSectionList(@FieldMap HashMap<String,String> params);

    @Headers("urlname:his")
    @POST("memberLevel/listMemberLevel")
    ab<BaseBean<List<MemberLevelBean>>> listMemberLevels();

    /**
     * Sent with the auth header, like login and logout.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login/saveDeviceToken")
    ab<BaseBean> saveDeviceToken(@FieldMap HashMap<String,String> params);

    /**
     * One file part plus PartMap fields, without a urlname header. The result is typed as a single
     * String, while uploadImages returns a list.
     */
    @POST("uploadImgs/upload")
    @Multipart
    ab<BaseBean<String>> uploadHisImage(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Same path as uploadImages but tagged for life, with the same rules: one part per list
     * element, and at least one part overall.
     */
    @Headers("urlname:life")
    @Multipart
    @POST("uploadImgs/uploadImg")
    ab<BaseBean<ArrayList<String>>> uploadLifeImages(@PartMap HashMap<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/createMedicalDocPdf")
    ab<BaseBean<MedicalDocumentBean>> createMedicalDocPdf(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/saveDoctorSigan")
    ab<BaseBean<MedicalDocumentBean>> saveDoctorSignature(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("medicalDocument/uploadPostAndOther")
    ab<BaseBean<String>> uploadMedicalDocExtras(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("projectInfo/queryDrugInfoByProjectId")
    ab<BaseBean<ArrayList<ProductInfoBean>>> queryDrugInfoByProject(@FieldMap HashMap<String,String> params);

    /**
     * Same envelope-free response type as getProcessDataByApplyType. It is parsed directly, not
     * unwrapped from BaseBean.
     */
    @GET("mobile/oa/checkWork/judgeOutApply")
    ab<ApplyRecordInfoBean> judgeOutApply(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/saveAutograph")
    ab<BaseBean> saveAutograph(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/deleteReadRecord")
    ab<BaseBean> deleteReadRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/getAutographInfo")
    ab<BaseBean<ArrayList<SignInNewsBean>>> getAutographInfo(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/hotLine/save")
    ab<BaseBean> saveHotLine(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/getCustomerDetail")
    @Headers("urlname:his")
    ab<BaseBean<CusDataBean>> getCustomerDetail(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/telNetCounseList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<PowerGridBean>>> listTelNetCounsel(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/historyList")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ReturnVisitBean>>> listCallbackHistory(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/save")
    @Headers("urlname:his")
    ab<BaseBean> saveCallback(@FieldMap HashMap<String,String> params);

    @POST("common/getCallbackPeople")
    @Headers("urlname:his")
    ab<BaseBean<List<VisitPeopleBean>>> getCallbackPeople(@QueryMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/delete")
    @Headers("urlname:his")
    ab<BaseBean> deleteCallback(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/saveOthers")
    @Headers("urlname:his")
    ab<BaseBean> saveTelNetOthers(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/saveFeedback")
    @Headers("urlname:his")
    ab<BaseBean> saveCallbackFeedback(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/callBackType")
    @Headers("urlname:his")
    ab<BaseBean<VisitTypeTemplateBean>> getCallbackType(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("callbackPlan/savePlans")
    @Headers("urlname:his")
    ab<BaseBean> saveCallbackPlans(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/selPreregistrationHistory")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewAppointmentBean>>> listPreregistrationHistory(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/save")
    @Headers("urlname:his")
    ab<BaseBean> savePreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/delete")
    @Headers("urlname:his")
    ab<BaseBean> deletePreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("counsel/saveCounselRecord")
    @Headers("urlname:his")
    ab<BaseBean> saveCounselRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("preregistration/selDoctorByProject")
    @Headers("urlname:his")
    ab<BaseBean<AppointmentDocBean>> getDoctorByProject(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("chargeRecord/getCustomerList")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<CollectMoneyListBean>>> listChargeCustomers(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("chargeRecord/saveCharge")
    @Headers("urlname:his")
    ab<BaseBean> saveCharge(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/getCustomerList")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewReceiveBean>>> getReceptionCustomerList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/getOrderOrPreregistration")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<BillProjectBean>>> getOrderOrPreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/chooseOrderOrPreregistration")
    @Headers("urlname:his")
    ab<BaseBean> chooseOrderOrPreregistration(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/confirmLeave")
    @Headers("urlname:his")
    ab<BaseBean> confirmLeave(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/confirmCome")
    @Headers("urlname:his")
    ab<BaseBean> confirmCome(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/saveCustomerAndOthers")
    @Headers("urlname:his")
    ab<BaseBean<CreateClientBean>> saveReceptionCustomer(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/editCustomerAndOthers")
    @Headers("urlname:his")
    ab<BaseBean<CreateClientBean>> editReceptionCustomer(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("reception/saveThisAppeal")
    @Headers("urlname:his")
    ab<BaseBean> saveAppeal(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("prescriptionTemplate/listPrescriptionTemplateInfos")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<PrescriptionTemplateBean>>> listPrescriptionTemplates(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/queryTreatmentRecordProject")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<TreatRecordProjectBean>>> queryTreatRecordProjects(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/list4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<NewDiagnosisBean>>> listTreatRecordPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/list4PageByDeduction")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<DiagnosisBean>>> listTreatRecordByDeductionPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/queryDeductInfo")
    @Headers("urlname:his")
    ab<BaseBean<DiagnosisBean>> getDeductInfo(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/listDoctorQueue")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ChooseDoctorBean>>> listDoctorQueue(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/saveDoctorInfo")
    @Headers("urlname:his")
    ab<BaseBean> saveDoctorInfo(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/saveTreatmentRecord")
    @Headers("urlname:his")
    ab<BaseBean> saveTreatRecord(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/renewDeduction")
    @Headers("urlname:his")
    ab<BaseBean> renewDeduction(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/startTreatment")
    @Headers("urlname:his")
    ab<BaseBean> startTreatment(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/cancelTreatment")
    @Headers("urlname:his")
    ab<BaseBean> cancelTreatment(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("complaint/selMyComplaintList4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ComplainBean>>> listMyComplaintPage(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/queryPickUPList")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<PickupGoodsBean>>> queryPickUpList(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("medicalHistoryTemplate/listMedicalHistory")
    @Headers("urlname:his")
    ab<BaseBean<MedicalHistoryBean>> listMedicalHistory(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("caseNotes/saveCaseNotes")
    @Headers("urlname:his")
    ab<BaseBean> saveCaseNotes(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("caseNotes/queryOneByPK")
    @Headers("urlname:his")
    ab<BaseBean<MedicalDetailBean>> getCaseNotesById(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("medicalDocument/list")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<MedicalDocumentBean>>> listMedicalDocuments(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("medicalDocument/queryDefineInfo")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<DocumentDefineBean>>> queryMedicalDocDefines(@FieldMap HashMap<String,String> params);

    /**
     * Logout is a form POST under auth, and its data is a String.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login/userLogout")
    ab<BaseBean<String>> logout(@FieldMap HashMap<String,String> params);

    /**
     * Same path as uploadHisImage but tagged for life, and it takes a list. The response is typed
     * as a single String even when several parts are uploaded.
     */
    @Headers("urlname:life")
    @Multipart
    @POST("uploadImgs/upload")
    ab<BaseBean<String>> uploadLifeImageBatch(@PartMap HashMap<String, RequestBody> params,
                                              @Part List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("mobile/oa/performance/getShareProList")
    ab<BaseBean<List<AchProjectBean>>> getShareProList(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("mobile/oa/staffScore/getStaffSocreDetail")
    ab<BaseBean<ArrayList<NewIntegralDetailedBean>>> getStaffScoreDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recruit/saveAssess")
    ab<BaseBean> saveAssess(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("recruit/queryAssess")
    ab<BaseBean<InterviewAssessmentBean>> queryAssess(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("telNet/savePotentialDemand")
    @Headers("urlname:his")
    ab<BaseBean> savePotentialDemand(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("cardTicket/queryGiftCardTicket")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<CardVoucherBean>>> queryGiftCardTickets(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("cardTicket/queryUseCardTicket")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<CardVoucherBean>>> queryUseCardTickets(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/stopPickUp")
    @Headers("urlname:his")
    ab<BaseBean> stopPickUp(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("cardTicket/queryUseCardTicketNum")
    @Headers("urlname:his")
    ab<BaseBean<CardVoucherMoneyBean>> queryUseCardTicketNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("common/queryCounselTreatmentCallComplaintNum")
    @Headers("urlname:his")
    ab<BaseBean<IconNumberBean>> queryCounselTreatmentNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("mobile/oaInfo/queryAllInfoNum")
    ab<BaseBean<ArrayList<NewsIconNumberBean>>> queryAllInfoNum(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("activity/activityPhoneList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ActivityListBean>>> listActivityPhones(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("activity/saveScore")
    @Headers("urlname:his")
    ab<BaseBean> saveActivityScore(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("orderForm/counselorConfirmOrder")
    @Headers("urlname:his")
    ab<BaseBean> counselorConfirmOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/counselTriageToSection")
    @Headers("urlname:his")
    ab<BaseBean> counselTriageToSection(@FieldMap HashMap<String, String> params);

    /**
     * A path outside mobile/ sent with no urlname header. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("approveFlow/appRequestApproveFlow")
    ab<BaseBean> requestApproveFlow(@FieldMap HashMap<String, String> params);

    /**
     * No urlname header. The data maps to DoBusinessBean.
     */
    @FormUrlEncoded
    @POST("sysParam/getSysParamByOrganId")
    ab<BaseBean<DoBusinessBean>> getSysParamByOrgan(@FieldMap HashMap<String, String> params);

    /**
     * queryLifeCustomerCoupons calls the same shop4 path but expects a flat list. Here the data
     * must match the PagesBean shape.
     */
    @FormUrlEncoded
    @POST("customerCoupon/queryByPeople")
    @Headers("urlname:shop4")
    ab<BaseBean<PagesBean<CollectMoneyCardVoucherBean>>> queryCustomerCardVouchers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/queryUnUseOrder")
    @Headers("urlname:shop4")
    ab<BaseBean<ArrayList<UnuseOrderBean>>> queryUnUseOrders(@FieldMap HashMap<String, String> params);

    /**
     * Tagged auth, and the data is a list of MechanismInfoBean.
     */
    @FormUrlEncoded
    @POST("login/getOrganList")
    @Headers("urlname:auth")
    ab<BaseBean<ArrayList<MechanismInfoBean>>> getOrganList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/listCustomerCouponByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<CouponLifeBean>>> listLifeCustomerCoupons(@FieldMap HashMap<String, String> params);

    /**
     * Same shop4 path as queryCustomerCardVouchers, but the data is parsed as a plain list of
     * CouponLifeBean.
     */
    @FormUrlEncoded
    @POST("customerCoupon/queryByPeople")
    @Headers("urlname:shop4")
    ab<BaseBean<ArrayList<CouponLifeBean>>> queryLifeCustomerCoupons(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("nursingLog/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<NursingLogListBean>>> listNursingLogPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("nursingLog/listDetails")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<BaseNursingReturnDetailBean>>> listNursingLogDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("nursingLog/save")
    @Headers("urlname:life")
    ab<BaseBean> saveNursingLog(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recharge/save")
    @Headers("urlname:life")
    ab<BaseBean> saveRecharge(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("chargeRecord/selectDetailByChargeId")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<CollectingSilverDetailsBean>>> getChargeDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/getCurrentCounsel")
    @Headers("urlname:his")
    ab<BaseBean<TreatmentBean>> getCurrentCounsel(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/triage")
    @Headers("urlname:his")
    ab<BaseBean> triage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/triageConfirm")
    @Headers("urlname:his")
    ab<BaseBean> confirmTriage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reception/getCounselorList")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ConsultantBean>>> getCounselorList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("counsel/listCounselRecordHistory")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ConsHistoryBean>>> listCounselHistory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selComplaintStaff")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<HandlePeopleBean>>> getComplaintStaff(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/handlingComplaint")
    @Headers("urlname:his")
    ab<BaseBean> handleComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selCustomerProject")
    @Headers("urlname:his")
    ab<BaseBean<CusAllProjectBean>> getCustomerProjects(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/save")
    @Headers("urlname:his")
    ab<BaseBean> saveComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("complaint/selComplaintByCustomer4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ComplainBean>>> listComplaintByCustomerPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/queryProductAndDrugList")
    @Headers("urlname:his")
    ab<BaseBean<OutLibraryBean>> queryProductAndDrugList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/pickUpSave")
    @Headers("urlname:his")
    ab<BaseBean> savePickUp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pickUpGoods/getProductAndDrugList")
    @Headers("urlname:his")
    ab<BaseBean<CarryGoodsDetailsBean>> getProductAndDrugList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("orderForm/list4PageDetail")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ConsumptionBean>>> listOrderFormDetailPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("caseNotes/list4Page")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<MedicalRecordBean>>> listCaseNotesPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("screenage/selCustomerProject")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<ComparisonBean>>> getScreenCustomerProjects(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/listStatus")
    @Headers("urlname:his")
    ab<BaseBean<ArrayList<DiagnosisHistoryBean>>> listTreatmentStatus(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("chargeRecord/selectCustomerOrderId")
    @Headers("urlname:his")
    ab<BaseBean<PagesBean<ScavengingCollectMoneyBean>>> listChargeByCustomerOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("counsel/endCounselRecord")
    @Headers("urlname:his")
    ab<BaseBean> endCounselRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("treatmentRecord/endTreatment")
    @Headers("urlname:his")
    ab<BaseBean> endTreatment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/updateThisAppeal")
    @Headers("urlname:his")
    ab<BaseBean> updateAppeal(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("telNet/modifyTelNetHistory")
    @Headers("urlname:his")
    ab<BaseBean> modifyTelNetHistory(@FieldMap HashMap<String, String> params);

    /**
     * Tagged shop, a value used by only this method and releaseAxbNumber.
     */
    @FormUrlEncoded
    @POST("cloopen/axbsetnumber")
    @Headers("urlname:shop")
    ab<BaseBean<CloopPhoneNumber>> setAxbNumber(@FieldMap HashMap<String, String> params);

    /**
     * The shop-tagged counterpart of setAxbNumber, with its own response bean.
     */
    @FormUrlEncoded
    @POST("cloopen/axbReleaseNumber")
    @Headers("urlname:shop")
    ab<BaseBean<ReleaseCloopBean>> releaseAxbNumber(@FieldMap HashMap<String, String> params);

    /**
     * queryStaffLineIntegral uses the same endpoint and maps the same response into
     * LineIntegralBean elements. Each element must fit whichever bean the caller picks.
     */
    @GET("mobile/oa/performance/queryStaffIntegralInfo")
    ab<BaseBean<ArrayList<NewAchIntegralBean>>> queryStaffAchIntegral(@QueryMap HashMap<String,String> params);

    /**
     * Password change is tagged auth and returns an untyped BaseBean.
     */
    @FormUrlEncoded
    @POST("login/updateLoginPwd")
    @Headers("urlname:auth")
    ab<BaseBean> updateLoginPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("preregistrationRecord/subscribe")
    @Headers("urlname:life")
    ab<BaseBean> subscribeAppointment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("deductRecord/getListProject")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<DeductRecordBean>>> listDeductRecords(@FieldMap HashMap<String, String> params);

    /**
     * A cancel call whose data maps to SetCardBean.
     */
    @FormUrlEncoded
    @POST("deductRecord/savaDeductCancel")
    @Headers("urlname:life")
    ab<BaseBean<SetCardBean>> cancelDeductRecord(@FieldMap HashMap<String, String> params);

    /**
     * Returns SetCardBean, like cancelDeductRecord and saveReturnRecord.
     */
    @FormUrlEncoded
    @POST("chargeback/save")
    @Headers("urlname:life")
    ab<BaseBean<SetCardBean>> saveChargeback(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/listShopHasPayOrders")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<CancelVerificationLifeBean>>> listShopPaidOrders(@FieldMap HashMap<String, String> params);

    /**
     * A list4Page endpoint whose data maps to CancelAppointmentBean, not PagesBean.
     */
    @FormUrlEncoded
    @POST("preregistrationRecord/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<CancelAppointmentBean>> listAppointmentRecordPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/onlineOrdersCheck")
    @Headers("urlname:life")
    ab<BaseBean> checkOnlineOrders(@FieldMap HashMap<String, String> params);

    @POST("http://203.0.113.37:8200/oa/assetsRecord/list4Page")
    ab<BaseBean<PagesBean<AssetsRecordBean>>> listAssetsRecordPage(@QueryMap HashMap<String, String> params);

    /**
     * Like listAssetsRecordPage: a fixed absolute URL, parameters in the query string, and an
     * empty POST body. The statistics are wrapped in PagesBean, so callers read them through the
     * paging envelope.
     */
    @POST("http://203.0.113.37:8200/oa/assetsRecord/statistical")
    ab<BaseBean<PagesBean<FixedAssetsBean>>> getAssetsStatistics(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("recharge/repaymentInfo")
    @Headers("urlname:life")
    ab<BaseBean> saveRepaymentInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/save")
    @Headers("urlname:life")
    ab<BaseBean<SaveLifeOrderBean>> saveLifeOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("deductRecord/save")
    @Headers("urlname:life")
    ab<BaseBean> saveDeductRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/orderPay")
    @Headers("urlname:life")
    ab<BaseBean> payOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/queryRefundRecord")
    @Headers("urlname:life")
    ab<BaseBean<ReturnPaymentListBean>> queryRefundRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("returnRecord/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<LifeReturnListBean>>> listReturnRecordPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("returnRecord/getListDetails")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<BaseNursingReturnDetailBean>>> getReturnRecordDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("product/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<LifeProductBean>>> listProductPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("project/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<LifeProjectBean>>> listProjectPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("combo/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<LifeSetCardBean>>> listComboPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/list4Page")
    @Headers("urlname:life")
    ab<BaseBean<PagesBean<LifeCustomerBean>>> listCustomerPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/queryOneByPk")
    @Headers("urlname:life")
    ab<BaseBean<CustomerDetail>> getCustomerByPk(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/save")
    @Headers("urlname:life")
    ab<BaseBean> saveCustomer(@FieldMap HashMap<String, String> params);

    /**
     * Same path as getAreaList, tagged life.
     */
    @FormUrlEncoded
    @POST("common/getAreaList")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<AreaBean>>> getLifeAreaList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("common/dictList")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<MasterCodeBeanLife>>> getDictList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("combo/queryOneByPk")
    @Headers("urlname:life")
    ab<BaseBean<SetCardBean>> getComboByPk(@FieldMap HashMap<String, String> params);

    /**
     * The save result maps to SetCardBean.
     */
    @FormUrlEncoded
    @POST("returnRecord/save")
    @Headers("urlname:life")
    ab<BaseBean<SetCardBean>> saveReturnRecord(@FieldMap HashMap<String, String> params);

    /**
     * listProductTypeOptions calls the same path, with SelestPrijectBean as the element type.
     */
    @FormUrlEncoded
    @POST("productType/listByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<ProductTypeBean>>> listProductTypes(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("seriesBrand/listBrandByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<ProductBrandBean>>> listProductBrands(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("seriesBrand/listSeriesByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<ProductSeriesBean>>> listProductSeries(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("staff/listByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<CustomerCcondition>>> listLifeStaff(@FieldMap HashMap<String, String> params);

    /**
     * Same path and header as listProductTypes, mapped into SelestPrijectBean elements.
     */
    @FormUrlEncoded
    @POST("productType/listByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<SelestPrijectBean>>> listProductTypeOptions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("project/listByCondition")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<SelestPrijectBean>>> listProjectOptions(@FieldMap HashMap<String, String> params);

    //预约1
    @FormUrlEncoded
    @POST("preregistrationRecord/listByStaff")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<LifeAppointmentBean>>> listAppointmentsByStaff(@FieldMap HashMap<String, String> params);

    //预约2
    @FormUrlEncoded
    @POST("preregistrationRecord/listByStaffDetail")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<LifeAppointmentBean>>> listAppointmentsByStaffDetail(@FieldMap HashMap<String, String> params);

    /**
     * Paired with the two listByStaff calls above, but the element type here is
     * AddAppointmentLifeBean.
     */
    @FormUrlEncoded
    @POST("preregistrationRecord/listByPreregistration")
    @Headers("urlname:life")
    ab<BaseBean<ArrayList<AddAppointmentLifeBean>>> listAppointmentsByPreregistration(@FieldMap HashMap<String, String> params);

    /***
     *我的培训信息
     */
    @GET("mobile/train/list")
    ab<BaseBean<ArrayList<MyTrainBean>>> listTrain(@QueryMap HashMap<String, String> params );


    /***
     * 培训的保存
     */
    @FormUrlEncoded
    @POST("mobile/train/save")
    ab<BaseBean> saveTrain(@FieldMap HashMap<String, String> params);

    /**
     * 固定资产
     */
    @GET("mobile/assets/listBycondition")
    ab<BaseBean<ArrayList<AssetsBean>>> listAssets(@QueryMap HashMap<String, String> params);

    /**
     * The save counterpart of listAssets. It is form-encoded, while listAssets sends a query.
     */
    @FormUrlEncoded
    @POST("mobile/assets/save")
    ab<BaseBean> saveAssets(@FieldMap HashMap<String, String> params);




    /**
     * Same element type as listStaffContacts, but a different path under mobile/oa.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/getStaffTelBooks")
    ab<BaseBean<ArrayList<ContactsBean>>> getStaffTelBooks(@FieldMap HashMap<String, String> params);

    /**
     * Staff info is fetched by form POST, while the matching update is also a form POST.
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/queryOAStaffInfo")
    ab<BaseBean<StaffInfoBean>> getStaffInfo(@FieldMap HashMap<String, String> params);



    /**
     * Same endpoint and response as checkAppVersion, but field order follows HashMap iteration, so
     * the encoded body order is not fixed. Switching a caller between the two changes only field
     * order, not content.
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("appVersion/appVersion")
    ab<BaseBean<AppVersionBean>> checkAppVersionFields(@FieldMap HashMap<String,String> params);

    /**
     * SMS templates are tagged his and returned as a list.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("smsMessage/querySMSMessageByTypeCode")
    ab<BaseBean<ArrayList<SmsTemplateBean>>> querySmsTemplates(@FieldMap HashMap<String,String> params);

    /**
     * Batch SMS operation. The items are carried inside the form map.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("smsMessage/batchOperationSMS")
    ab<BaseBean> batchOperateSms(@FieldMap HashMap<String,String> params);

    /**
     * The batch form of pushHisMsgToCustomer, on a separate path.
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("common/batchPushHisMsgToCust")
    ab<BaseBean> batchPushHisMsgToCustomer(@FieldMap HashMap<String,String> params);
    /***
     * 保存个人信息
     */
    @FormUrlEncoded
    @POST("mobile/oa/oaStaff/updateStaffInfo")
    ab<BaseBean> updateStaffInfo(@FieldMap HashMap<String, String> params);

    /**
     * Hot-line list and detail use GET, while saveHotLine posts a form.
     */
    @GET("mobile/hotLine/list")
    ab<BaseBean<ArrayList<MailboxBean>>> listHotLine(@QueryMap HashMap<String, String> params);

    @GET("mobile/hotLine/queryOneById")
    ab<BaseBean<MailboxDetailsBean>> getHotLineById(@QueryMap HashMap<String, String> params);

    /**
     * Same endpoint and query as queryStaffAchIntegral, with a different element type for the
     * list.
     */
    @GET("mobile/oa/performance/queryStaffIntegralInfo")
    ab<BaseBean<List<LineIntegralBean>>> queryStaffLineIntegral(@QueryMap HashMap<String,String> params);


    /**
     * The query travels in the URL, and the data is a list of IntegralSettlementBean.
     */
    @GET("mobile/oa/performance/getPointExchangeList")
    ab<BaseBean<List<IntegralSettlementBean>>> getPointExchangeList(@QueryMap HashMap<String,String> params);

    //获取验证码
    @GET("mobile/oa/personalSetting/getVerifyCode")
    ab<BaseBean<String>> getVerifyCode(@QueryMap HashMap<String, String> params);

    //获取提醒设置
    @GET("mobile/oa/remindSetting/getRemindSettings")
    ab<BaseBean<ArrayList<RemindBean>>> getRemindSettings(@QueryMap HashMap<String, String> params);

    //更新提醒设置
    @FormUrlEncoded
    @POST("mobile/oa/remindSetting/updateRemindSettings")
    ab<BaseBean> updateRemindSettings(@FieldMap HashMap<String, String> params);


    /**
     * Same endpoint as getFirstInfoByStaff, but the payload type is left open. The data field is
     * not mapped to FirstInfoBean.
     */
    @GET("mobile/oaInfo/getFirstInfoByInfoTypeAndStaffId")
    ab<BaseBean> checkFirstInfoByStaff(@QueryMap HashMap<String,String> params);

    /**
     * The grade detail maps to a single StaffGradeDetail, not a list.
     */
    @FormUrlEncoded
    @POST("mobile/oa/gradeDetail/listStaffGradeDetail")
    ab<BaseBean<StaffGradeDetail>> listStaffGradeDetail(@FieldMap HashMap<String, String> params);

    /**
     * GET with query parameters. The data maps to DefineInfoBean.
     */
    @GET("mobile/oa/processApply/getDefineInfo")
    ab<BaseBean<DefineInfoBean>> getDefineInfo(@QueryMap HashMap<String, String> params);

    /**
     * A list4Page endpoint whose data is a bare ArrayList. Paging metadata is not part of the
     * declared type.
     */
    @GET("mobile/oa/oaWorkPlan/list4Page")
    ab<BaseBean<ArrayList<WorkPlanBean>>> listWorkPlanPage(@QueryMap HashMap<String, String> params);
}
