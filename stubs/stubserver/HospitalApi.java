package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for the hospital screens (院内工作, organType 1): each is computed from the
 * store's records and what the app sent.
 */
final class HospitalApi {

    private final Store store;
    /** Who is logged in with a token: the staff that an appointment saved without author is by, my complaints. */
    private final Accounts accounts;

    HospitalApi(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        synchronized (store) {
            switch (request.path) {
                case "/his/reception/getCustomerList":
                    return receptionCustomers(request);
                // reception: scan, duplicate mobile, the customer form, appeal, arrival and leave, project search
                case "/his/common/qrCodeScan":
                    return scan(request);
                case "/his/reception/saveCustomerAndOthers":
                case "/his/reception/editCustomerAndOthers":
                    return saveReceptionCustomer(request);
                case "/his/reception/saveThisAppeal":
                    return saveAppeal(request);
                case "/his/common/updateThisAppeal":
                    return updateAppeal(request);
                case "/his/reception/confirmCome":
                    return confirmCome(request);
                case "/his/common/confirmLeave":
                    return confirmLeave(request);
                case "/his/common/queryProjectByName":
                    return projectsByName(request);
                // customer file: the customer with names for its potential demands
                case "/his/common/getCustomerDetail":
                    return customerDetail(request);
                case "/his/common/addTags":
                    return addTags(request);
                // consultation and triage
                case "/his/counsel/list4Page":
                    return consults(request);
                case "/his/counsel/listCounselRecordHistory": // 咨询历史
                    return customerRows(request, "counsel", this::consultRow);
                case "/his/counsel/startCounselRecord":
                    return counselStep(request, "1", "counselorStartTime");
                case "/his/counsel/endCounselRecord":
                    return counselStep(request, "2", "counselorEndTime");
                case "/his/counsel/cancleCounselRecord":
                    return counselStep(request, "3", "cancelTime");
                case "/his/treatmentRecord/counselTriageToSection": // a consult's project to its section's 诊疗
                    return triageToSection(request);
                case "/his/reception/triage":
                    return triage(request);
                case "/his/telNet/list":
                    return telNetCustomers(request);
                case "/his/common/getFirstLevelList":
                case "/his/common/getProjectClassification":
                    return codes(request);
                case "/his/common/getProjectList":
                    return projects(request);
                case "/his/chargeRecord/getCustomerList":
                    return charges(request, request.param("orginId"), null);
                case "/his/chargeRecord/selectCustomerOrderId":
                    return charges(request, null, request.param("customerId"));
                case "/his/chargeRecord/selectDetailByChargeId": // a bill's charges in 收银详情
                    return chargeDetails(request);
                case "/his/pickUpGoods/queryPickUPList":
                    return pickUps(request);
                case "/his/pickUpGoods/queryProductAndDrugList":
                    return outbound(request);
                case "/his/pickUpGoods/getProductAndDrugList":
                    return pickUpDetail(request);
                case "/his/pickUpGoods/pickUpSave": // 出库 takes the goods out of the section's stock
                    return savePickUp(request);
                case "/his/pickUpGoods/stopPickUp": // 暂停提货
                    return stopPickUp(request);
                case "/his/telNet/saveCustomerAndOthers": // 新建电网预约
                    return saveLead(request);
                case "/his/common/telNetCustomer": // is the phone number already a customer's
                    return leadByMobile(request);
                case "/his/telNet/saveOthers": // a further 电网 record, booking its visit time
                    return saveLeadCounsel(request);
                case "/his/telNet/telNetCounseList": // the customer's 电网 history
                    return leadCounsels(request);
                case "/his/preregistration/selPreregistration4Page": // 预约 list and search
                    return appointments(request);
                case "/his/preregistration/selPreregistrationHistory": // 预约历史
                    return customerRows(request, "preregistration", this::appointmentRow);
                case "/his/preregistration/save": // 添加预约 / 修改预约
                    return saveAppointment(request);
                case "/his/common/getCustomerDetailBySearch": // the customer by phone, card number or name
                    return customerBySearch(request);
                case "/his/complaint/selComplaintStaff":
                    return staff(request.param("organId"), null, "name");
                case "/his/reception/getCounselorList":
                    return counselors(request);
                case "/his/complaint/selCustomerProject":
                    return customerProjects(request);
                case "/his/callbackPlan/callBackType":
                    return visitTemplate(request);
                case "/his/callbackPlan/callbackList":
                    return callbacks(request);
                case "/his/callbackPlan/savePlans":
                    return savePlans(request);
                // 回访历史 rows, my complaints (反馈), batch SMS and messages
                case "/his/callbackPlan/historyList":
                    return callbackHistory(request);
                case "/his/complaint/selMyComplaintList4Page":
                    return myComplaints(request);
                case "/his/complaint/selComplaintByCustomer4Page": // 反馈历史
                    return customerRows(request, "complaint", this::complaintRow);
                case "/his/complaint/save":
                    return saveComplaint(request);
                case "/his/complaint/handlingComplaint":
                    return handleComplaint(request);
                case "/his/smsMessage/batchOperationSMS":
                    return batchSend(request, "smsSend");
                case "/his/common/batchPushHisMsgToCust":
                    return batchSend(request, "hisMessage");
                case "/oa/sysParam/getSysParamByOrganId":
                case "/his/sysParam/getSysParamByOrganId":
                    return sysParam(request);
                case "/his/cardTicket/queryUseCardTicketNum":
                    return cardTicketTotal(request);
                case "/his/common/getCurrentCounsel":
                    return currentCounsel(request);
                case "/his/treatmentRecord/listDoctorQueue":
                    return doctorQueue(request);
                case "/his/projectInfo/queryDrugInfoByProjectId":
                    return drugs(request);
                case "/his/medicalHistoryTemplate/listMedicalHistory":
                    return medicalHistory(request);
                case "/his/caseNotes/saveCaseNotes": // a case written for a treatment
                    return saveCaseNotes(request);
                case "/his/caseNotes/queryOneByPK":
                    return caseNotes(request);
                // 诊疗: the queue, triage, start and cancel, deductions, the customer's treatments, ending
                case "/his/treatmentRecord/list4Page":
                    return treatmentQueue(request);
                case "/his/treatmentRecord/queryTreatmentRecordProject":
                    return treatmentProjects(request);
                case "/his/reception/triageConfirm":
                    return triageToDoctor(request);
                case "/his/treatmentRecord/startTreatment":
                    return startTreatment(request);
                case "/his/treatmentRecord/cancelTreatment":
                    return cancelTreatment(request);
                case "/his/treatmentRecord/saveTreatmentRecord":
                case "/his/treatmentRecord/renewDeduction":
                    return saveDeduction(request);
                case "/his/treatmentRecord/queryDeductInfo":
                    return deductInfo(request);
                case "/his/treatmentRecord/listStatus":
                    return treatmentStatuses(request);
                case "/his/treatmentRecord/endTreatment":
                    return endTreatment(request);
                //   its medical documents (医疗文书): consent forms from the organ's models, filled in, pushed, signed
                case "/his/medicalDocument/list":
                    return medicalDocuments(request);
                case "/his/medicalDocument/queryDefineInfo":
                    return documentDefines(request);
                case "/his/medicalDocument/createMedicalDocPdf":
                    return createDocument(request);
                case "/his/medicalDocument/getMedicContractUrlFromBs":
                    return pushDocument(request);
                case "/his/medicalDocument/saveDoctorSigan":
                    return signDocument(request);
                // 开单: goods to choose, a project's doctors, discount approval, bills and their confirmation
                case "/his/common/queryProductInfoByName":
                case "/his/common/queryProductInfoByNameNoType":
                    return goodsToChoose(request);
                case "/his/preregistration/selDoctorByProject":
                    return projectDoctors(request);
                case "/his/orderForm/queryApprovalProcessNum":
                    return discountApproval(request);
                case "/his/orderForm/save":
                    return saveBill(request);
                case "/his/orderForm/list4Page":
                    return bills(request);
                case "/his/orderForm/queryOrderFormById":
                    return bill(request);
                case "/his/orderForm/counselorConfirmOrder":
                    return confirmBill(request);
                case "/his/common/getPostList":
                    return posts(request);
                case "/his/common/getStaffByApproveAuth":
                    return staff(request.param("organId"), request.param("approveAuth"), "staffName");
                case "/his/common/queryStaffByCondition":
                case "/his/common/queryStaffByConditionAndOther":
                    return staffOfPost(request);
                case "/his/common/getSectionList":
                case "/his/common/getSectionStaffList":
                    return sections(request);
                case "/oa/common/selStaffsByDept":
                    return departments(request);
                default:
                    return null;
            }
        }
    }

    // ---- customers (接待 / 电网 lists) ----

    /** The organ's customers, each with its id also as customerId and custId, matching textStr and arrivedState when sent. */
    private JsonObject receptionCustomers(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : store.rows("customer")) {
            if (request.param("organId").equals(Store.text(customer, "organId")) && matches(customer, request)) {
                found.add(customerRow(customer));
            }
        }
        return page(found, request);
    }

    /**
     * The customers the staff member developed (all of the organ's when isManager is 1), each with
     * its lead: its latest appointment not yet kept (preregistration), its latest 电网 counsel's
     * projects and its source. today Y keeps those registered or due today.
     */
    private JsonObject telNetCustomers(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : store.rows("customer")) {
            if (!request.param("organId").equals(Store.text(customer, "organId")) || !matches(customer, request)) {
                continue;
            }
            if (!"1".equals(request.param("isManager")) && !request.param("developerId").equals(Store.text(customer, "developerId"))) {
                continue;
            }
            JsonObject row = customerRow(customer);
            row.addProperty("developerName", userName(Store.text(customer, "developerId")));
            addLead(row, customer);
            String today = Store.now().substring(0, 10);
            if ("Y".equals(request.param("today")) && !textOr(customer, "createTime", "").startsWith(today)
                    && !textOr(row, "appointmentTime", "").startsWith(today)) {
                continue;
            }
            found.add(row);
        }
        return page(found, request);
    }

    private void addLead(JsonObject row, JsonObject customer) {
        String customerId = Store.text(customer, "id");
        JsonObject spot = null;
        for (JsonObject appointment : store.rows("preregistration")) {
            if (customerId.equals(Store.text(appointment, "customerId")) && !"1".equals(Store.text(appointment, "isArrived"))) {
                spot = appointment;
            }
        }
        row.addProperty("preregistrationId", spot == null ? "" : Store.text(spot, "id"));
        row.addProperty("appointmentTime", spot == null ? "" : Store.text(spot, "appointmentTime"));
        row.addProperty("preregistrationTime", spot == null ? "" : Store.text(spot, "createTime"));
        JsonObject counsel = latest("telNetCounsel", "customerId", customerId);
        row.addProperty("counselProjectName", counsel == null ? "" : projectNames(Store.text(counsel, "projectIds")));
    }

    /**
     * Signs up a lead: the customer (its name, phones, source, developer), the counsel text as a
     * 电网 counsel record of the customer and, with an appointment time, its appointment. Answers
     * the customer's id.
     */
    private JsonObject saveLead(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[]{"organId", "custName", "mobile", "otherPhone", "sourceClassificationId", "sourceId", "developerId", "remark"}) {
            fields.put(name, request.param(name));
        }
        fields.put("arrivedState", "0");
        String customerId = Store.text(cardFor(store.save("customer", "id", fields)), "id");
        leadCounsel(request, customerId, request.param("developerId"));
        return StubServer.ok(new JsonPrimitive(customerId));
    }

    /** Gives a new customer its card number as the seed's customers have one: H and its id in four digits (H3102). */
    private static JsonObject cardFor(JsonObject customer) {
        customer.addProperty("cardNo", String.format("H%04d", Long.parseLong(Store.text(customer, "id"))));
        return customer;
    }

    /** A further 电网 record of the customer (author), booking its visit as a lead's sign-up does. */
    private JsonObject saveLeadCounsel(StubServer.Request request) {
        leadCounsel(request, request.param("customerId"), request.param("author"));
        return StubServer.ok(null);
    }

    /**
     * Stores the counsel text as a 电网 counsel record of the customer and, with an appointment time, books that
     * visit, or joins the customer's standing appointment at that time (which the add form shows, fixed).
     */
    private void leadCounsel(StubServer.Request request, String customerId, String author) {
        String time = request.param("appointmentTime");
        String preregistrationId = "";
        for (JsonObject standing : store.rows("preregistration")) {
            if (customerId.equals(Store.text(standing, "customerId")) && !"1".equals(Store.text(standing, "isArrived"))
                    && !time.isEmpty() && time.equals(Store.text(standing, "appointmentTime"))) {
                preregistrationId = Store.text(standing, "id");
            }
        }
        if (!time.isEmpty() && preregistrationId.isEmpty()) {
            Map<String, String> appointment = new LinkedHashMap<>();
            appointment.put("organId", request.param("organId"));
            appointment.put("customerId", customerId);
            appointment.put("appointmentTime", time);
            appointment.put("appointmentDetailJson", request.param("projectIds"));
            appointment.put("remark", request.param("remark"));
            appointment.put("author", author);
            appointment.put("isArrived", "0");
            JsonObject booked = store.save("preregistration", "id", appointment);
            span(booked);
            preregistrationId = Store.text(booked, "id");
        }
        Map<String, String> counsel = new LinkedHashMap<>();
        counsel.put("organId", request.param("organId"));
        counsel.put("customerId", customerId);
        counsel.put("counselContent", request.param("counselContent"));
        counsel.put("projectIds", request.param("projectIds"));
        counsel.put("remark", request.param("remark"));
        counsel.put("author", author);
        counsel.put("appointmentTime", time);
        counsel.put("preregistrationId", preregistrationId);
        store.save("telNetCounsel", "id", counsel);
    }

    /** CheckRepeatBean of the organ's customer with this mobile, or the text 电话号码不重复. */
    private JsonObject leadByMobile(StubServer.Request request) {
        for (JsonObject customer : store.rows("customer")) {
            if (request.param("organId").equals(Store.text(customer, "organId")) && request.param("mobile").equals(Store.text(customer, "mobile"))) {
                JsonObject bean = customer.deepCopy();
                bean.addProperty("customerId", Store.text(customer, "id"));
                bean.addProperty("author", Integer.parseInt(textOr(customer, "developerId", "0")));
                bean.addProperty("developerId", Integer.parseInt(textOr(customer, "developerId", "0")));
                bean.addProperty("developerName", userName(Store.text(customer, "developerId")));
                bean.addProperty("counselorId", textOr(customer, "counselorId", ""));
                bean.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
                return StubServer.ok(bean);
            }
        }
        return StubServer.ok(new JsonPrimitive("电话号码不重复"));
    }

    /**
     * PowerGridBean: the customer's 电网 counsel records, each with its author, its projects and its
     * appointment (valid while the appointment stands).
     */
    private JsonObject leadCounsels(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject counsel : store.rows("telNetCounsel")) {
            if (!request.param("customerId").equals(Store.text(counsel, "customerId"))) {
                continue;
            }
            JsonObject row = counsel.deepCopy();
            JsonObject appointment = store.find("preregistration", "id", Store.text(counsel, "preregistrationId"));
            row.addProperty("counselId", Integer.parseInt(Store.text(counsel, "id")));
            row.addProperty("author", Integer.parseInt(textOr(counsel, "author", "0")));
            row.addProperty("authorName", userName(Store.text(counsel, "author")));
            row.addProperty("counselTime", Store.text(counsel, "createTime"));
            row.addProperty("counselProjectName", projectNames(Store.text(counsel, "projectIds")));
            row.add("projectSearchVOS", projectItems(Store.text(counsel, "projectIds")));
            row.addProperty("preregistrationId", appointment == null ? 0 : Integer.parseInt(Store.text(appointment, "id")));
            row.addProperty("appointmentTime", appointment == null ? textOr(counsel, "appointmentTime", "") : Store.text(appointment, "appointmentTime"));
            row.addProperty("preregistrationTime", appointment == null ? "" : Store.text(appointment, "createTime"));
            row.addProperty("isArrived", appointment == null ? 0 : Integer.parseInt(textOr(appointment, "isArrived", "0")));
            row.addProperty("isValid", appointment == null ? "N" : "Y");
            found.add(row);
        }
        return StubServer.ok(found);
    }

    /** The names of the projects (appealType 1: a product; 2: a project category) of a projects JSON text. */
    private String projectNames(String json) {
        StringBuilder names = new StringBuilder();
        if (json == null || json.isEmpty()) {
            return "";
        }
        for (JsonElement project : new JsonParser().parse(json).getAsJsonArray()) {
            String name = appealName(Store.text(project.getAsJsonObject(), "appealType"), Store.text(project.getAsJsonObject(), "appealObjectId"));
            names.append(names.length() == 0 ? "" : "、").append(name);
        }
        return names.toString();
    }

    /** ProjectSearchVOSBean per project of a projects JSON text: a product by id (type 1), else a category by typeId. */
    private JsonArray projectItems(String json) {
        JsonArray items = new JsonArray();
        if (json == null || json.isEmpty()) {
            return items;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            String type = textOr(element.getAsJsonObject(), "appealType", "0");
            String objectId = textOr(element.getAsJsonObject(), "appealObjectId", "");
            JsonObject product = "1".equals(type) ? store.find("product", "id", objectId) : null;
            JsonObject item = new JsonObject();
            item.addProperty("id", "1".equals(type) ? objectId : "");
            item.addProperty("title", appealName(type, objectId));
            item.addProperty("type", Integer.parseInt(type));
            item.addProperty("typeId", "1".equals(type) ? product == null ? "" : textOr(product, "projectCategoryId", "") : objectId);
            items.add(item);
        }
        return items;
    }

    private String appealName(String appealType, String objectId) {
        if ("1".equals(appealType)) {
            JsonObject product = store.find("product", "id", objectId);
            return product == null ? "" : textOr(product, "chineseName", "");
        }
        return codeName("project_category", objectId);
    }

    private String codeName(String masterCode, String detailCode) {
        for (JsonObject code : store.rows("dict")) {
            if (masterCode.equals(Store.text(code, "masterCode")) && detailCode != null && detailCode.equals(Store.text(code, "detailCode"))) {
                return Store.text(code, "detailName");
            }
        }
        return "";
    }

    // ---- appointments (预约) ----

    /**
     * NewAppointmentBean: the organ's appointments made by author, each with its customer and
     * projects; dayOrWeek Y those of today, N those of the coming week; isArrived and
     * customerInfo (name, mobile or card number) when sent.
     */
    private JsonObject appointments(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        String today = Store.now().substring(0, 10);
        String weekEnd = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 7 * 86_400_000L));
        for (JsonObject appointment : store.rows("preregistration")) {
            JsonObject customer = store.find("customer", "id", Store.text(appointment, "customerId"));
            String day = textOr(appointment, "appointmentTime", "");
            day = day.length() < 10 ? day : day.substring(0, 10);
            if (customer == null || !request.param("organId").equals(Store.text(customer, "organId"))
                    || !request.param("author").isEmpty() && !request.param("author").equals(Store.text(appointment, "author"))
                    || "Y".equals(request.param("dayOrWeek")) && !day.equals(today)
                    || "N".equals(request.param("dayOrWeek")) && (day.compareTo(today) < 0 || day.compareTo(weekEnd) > 0)
                    || !request.param("isArrived").isEmpty() && !request.param("isArrived").equals(textOr(appointment, "isArrived", "0"))
                    || !request.param("customerInfo").isEmpty() && !contains(customer, request.param("customerInfo"), "custName", "mobile", "cardNo")) {
                continue;
            }
            found.add(appointmentRow(appointment, customer));
        }
        return page(found, request);
    }

    /** NewAppointmentBean: the appointment with its customer, author, counselor and projects with their doctors. */
    private JsonObject appointmentRow(JsonObject appointment, JsonObject customer) {
        JsonObject row = appointment.deepCopy();
        row.addProperty("id", Integer.parseInt(Store.text(appointment, "id")));
        row.addProperty("custId", Integer.parseInt(Store.text(customer, "id")));
        row.add("custName", customer.get("custName"));
        row.addProperty("custSex", textOr(customer, "sex", ""));
        row.addProperty("custAge", textOr(customer, "age", ""));
        row.addProperty("custCardNo", textOr(customer, "cardNo", ""));
        row.addProperty("custTags", textOr(customer, "tags", ""));
        row.addProperty("author", Integer.parseInt(textOr(appointment, "author", "0")));
        row.addProperty("authorName", userName(Store.text(appointment, "author")));
        row.addProperty("isArrived", Integer.parseInt(textOr(appointment, "isArrived", "0")));
        row.addProperty("lengthTime", Integer.parseInt(textOr(appointment, "lengthTime", "0")));
        row.addProperty("appointmentCounselorName", userName(Store.text(customer, "counselorId")));
        row.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
        JsonArray projects = new JsonArray();
        String json = textOr(appointment, "appointmentDetailJson", "[]");
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject project = element.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("appealType", Integer.parseInt(textOr(project, "appealType", "0")));
            type.addProperty("appealObjectId", textOr(project, "appealObjectId", ""));
            type.addProperty("appealObjectName", appealName(Store.text(project, "appealType"), Store.text(project, "appealObjectId")));
            type.addProperty("appointmentDoctorId", textOr(project, "appointmentDoctorId", ""));
            type.addProperty("appointmentDoctorName", userName(Store.text(project, "appointmentDoctorId")));
            projects.add(type);
        }
        row.add("appealProjectTypeList", projects);
        row.addProperty("allProjectOrTypeName", projectNames(json));
        return row;
    }

    /** Stores the appointment as posted, by the staff logged in when it names no author. */
    private JsonObject saveAppointment(StubServer.Request request) {
        Map<String, String> fields = fieldsOf(request);
        JsonObject user = accounts.userOf(request.token);
        if (!fields.containsKey("author") && user != null && store.find("preregistration", "id", fields.get("id")) == null) {
            fields.put("author", staffId(user));
        }
        if (!fields.containsKey("isArrived") && store.find("preregistration", "id", fields.get("id")) == null) {
            fields.put("isArrived", "0");
        }
        span(store.save("preregistration", "id", fields));
        return StubServer.ok(null);
    }

    /** The appointment's appointmentTimeBegin and End: from its appointmentTime, for lengthTime minutes (the forms' 30 when none is sent). */
    private static void span(JsonObject appointment) {
        String begin = textOr(appointment, "appointmentTime", "");
        try {
            java.util.Date from = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(begin);
            long minutes = number(appointment, "lengthTime") > 0 ? (long) number(appointment, "lengthTime") : 30;
            appointment.addProperty("appointmentTimeBegin", begin);
            appointment.addProperty("appointmentTimeEnd",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(from.getTime() + minutes * 60_000L)));
        } catch (java.text.ParseException noTime) {
            // no time, no span
        }
    }

    /** CustomerDetailNumberBean: the organ's customer whose mobile, card number or name is searchContent; none when no one is. */
    private JsonObject customerBySearch(StubServer.Request request) {
        String text = request.param("searchContent");
        for (JsonObject customer : store.rows("customer")) {
            if (!text.isEmpty() && request.param("organId").equals(Store.text(customer, "organId"))
                    && (text.equals(Store.text(customer, "mobile")) || text.equals(Store.text(customer, "cardNo")) || text.equals(Store.text(customer, "custName")))) {
                JsonObject bean = customer.deepCopy();
                bean.addProperty("age", textOr(customer, "age", ""));
                bean.addProperty("acceptsState", textOr(customer, "acceptsState", "0"));
                bean.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
                return StubServer.ok(bean);
            }
        }
        return StubServer.ok(null);
    }

    // ---- reception (接待) ----

    /**
     * ScanResultBean for the code (a peopleId): the organ's customer of that person (isArrived,
     * isPreregistration when a visit is booked), else the person not yet the organ's customer
     * (isNew 1), else no one (id 0, both flags -1).
     */
    private JsonObject scan(StubServer.Request request) {
        String code = request.param("peopleId");
        JsonObject bean;
        JsonObject customer = null;
        for (JsonObject row : store.rows("customer")) {
            if (!code.isEmpty() && code.equals(Store.text(row, "peopleId")) && request.param("organId").equals(Store.text(row, "organId"))) {
                customer = row;
            }
        }
        JsonObject person = code.isEmpty() ? null : store.find("people", "id", code);
        if (customer != null) {
            bean = customer.deepCopy();
            describe(bean, customer);
            bean.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
            bean.addProperty("isNew", 0);
            bean.addProperty("isPreregistration", preregistrationOf(customer) == null ? 0 : 1);
            bean.addProperty("isArrived", "1".equals(Store.text(customer, "arrivedState")) ? "1" : "0");
        } else if (person != null) {
            bean = person.deepCopy();
            bean.addProperty("id", 0);
            bean.addProperty("peopleId", Integer.parseInt(code));
            bean.addProperty("isNew", 1);
            bean.addProperty("isPreregistration", 0);
            bean.addProperty("isArrived", "0");
        } else {
            bean = new JsonObject();
            bean.addProperty("id", 0);
            bean.addProperty("isNew", -1);
            bean.addProperty("isPreregistration", -1);
            bean.addProperty("isArrived", "0");
        }
        return StubServer.ok(bean);
    }

    /** The customer's booked visit: a preregistration record of the customer, or the one it was seeded with. */
    private String preregistrationOf(JsonObject customer) {
        JsonObject spot = latest("preregistration", "customerId", Store.text(customer, "id"));
        return spot != null ? Store.text(spot, "id") : Store.text(customer, "preregistrationId");
    }

    /**
     * Stores the customer form (CreateClientBean back): an edit keeps the record's id, a new
     * customer of a person not yet known gets the next peopleId and waits at the door (arrivedState 0).
     */
    private JsonObject saveReceptionCustomer(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.remove("loginId");
        JsonObject existing = fields.get("id") == null || fields.get("id").isEmpty() || "0".equals(fields.get("id"))
                ? null : store.find("customer", "id", fields.get("id"));
        if (existing == null) {
            fields.remove("id");
            if (fields.get("peopleId") == null || fields.get("peopleId").isEmpty() || "0".equals(fields.get("peopleId"))) {
                long next = 1;
                for (JsonObject row : store.rows("customer")) {
                    next = Math.max(next, Long.parseLong(textOr(row, "peopleId", "0")) + 1);
                }
                fields.put("peopleId", String.valueOf(next));
            }
            fields.put("arrivedState", "0");
        }
        JsonObject record = store.save("customer", "id", fields);
        if (existing == null) {
            cardFor(record);
        }
        JsonObject bean = record.deepCopy();
        bean.addProperty("counselorName", userName(Store.text(record, "counselorId")));
        return StubServer.ok(bean);
    }

    /**
     * Stores this visit's appeal (appeal, customerId = the posted id) and receives the customer:
     * arrived now, by the receptionist, with the counselor and the appeal's projects.
     */
    private JsonObject saveAppeal(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("id"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.put("customerId", fields.remove("id"));
        JsonObject appeal = store.save("appeal", "id", fields);
        showAppeal(customer, appeal);
        if (!request.param("counselorId").isEmpty()) {
            customer.addProperty("counselorId", request.param("counselorId"));
        }
        customer.addProperty("receptionistId", request.param("receptionistId"));
        customer.addProperty("serviceRecordId", Store.text(appeal, "id"));
        arrive(customer);
        return StubServer.ok(null);
    }

    /** The projects of an appeal's projectIds ([{appealType, appealObjectId}]): a project, or the projects of a category. */
    /**
     * 顾客详情's appeal update: the appeal of the visit (serviceRecordId) becomes the one project
     * (a project's id) or project category (its detail code) chosen.
     */
    private JsonObject updateAppeal(StubServer.Request request) {
        JsonObject customer = store.find("customer", "serviceRecordId", request.param("serviceRecordId"));
        if (customer == null) {
            return StubServer.reply(0, "没有该就诊记录", null);
        }
        JsonObject project = store.find("product", "id", request.param("projectId"));
        JsonObject item = new JsonObject();
        item.addProperty("appealType", project != null && "0".equals(Store.text(project, "type")) ? "1" : "2");
        item.addProperty("appealObjectId", request.param("projectId"));
        JsonArray projectIds = new JsonArray();
        projectIds.add(item);
        JsonObject appeal = latest("appeal", "customerId", Store.text(customer, "id"));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", appeal == null ? null : Store.text(appeal, "id"));
        fields.put("customerId", Store.text(customer, "id"));
        fields.put("projectIds", projectIds.toString());
        showAppeal(customer, store.save("appeal", "id", fields));
        return StubServer.ok(null);
    }

    /** The customer's row in the reception list names the appeal's projects. */
    private void showAppeal(JsonObject customer, JsonObject appeal) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject project : appealProjects(Store.text(appeal, "projectIds"))) {
            names.add(Store.text(project, "chineseName"));
            ids.add(Store.text(project, "projectId"));
        }
        customer.addProperty("counselProjectName", String.join(",", names));
        customer.addProperty("counselProjectId", String.join(",", ids));
    }

    private List<JsonObject> appealProjects(String json) {
        List<JsonObject> found = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return found;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String objectId = textOr(item, "appealObjectId", "");
            for (JsonObject product : store.rows("product")) {
                if ("0".equals(Store.text(product, "type")) && ("1".equals(Store.text(item, "appealType"))
                        ? objectId.equals(Store.text(product, "id")) : objectId.equals(Store.text(product, "projectCategoryId")))) {
                    JsonObject project = new JsonObject();
                    project.addProperty("projectId", Integer.parseInt(Store.text(product, "id")));
                    project.addProperty("chineseName", Store.text(product, "chineseName"));
                    project.addProperty("sectionId", Integer.parseInt(textOr(product, "sectionId", "0")));
                    project.addProperty("sectionName", textOr(product, "sectionName", ""));
                    found.add(project);
                }
            }
        }
        return found;
    }

    private void arrive(JsonObject customer) {
        customer.addProperty("arrivedState", "1");
        customer.addProperty("arrivedTime", Store.now());
        customer.addProperty("receptionistStart", Store.now());
    }

    /** A booked customer arrives. */
    private JsonObject confirmCome(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        arrive(customer);
        return StubServer.ok(null);
    }

    /** The customer leaves (arrivedState 2); the leave is kept in customerLeave. */
    private JsonObject confirmLeave(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        customer.addProperty("arrivedState", "2");
        customer.addProperty("leaveTime", Store.now());
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("customerId", request.param("customerId"));
        store.save("customerLeave", "id", fields);
        return StubServer.ok(null);
    }

    /** ProjectAppealBean list: projects (type 1) and project categories (type 2) whose name holds searchName. */
    private JsonObject projectsByName(StubServer.Request request) {
        JsonArray found = new JsonArray();
        String name = request.param("searchName");
        for (JsonObject product : store.rows("product")) {
            if ("0".equals(Store.text(product, "type")) && textOr(product, "chineseName", "").contains(name)
                    && (request.param("organId").isEmpty() || request.param("organId").equals(Store.text(product, "organId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(product, "id"));
                item.addProperty("title", Store.text(product, "chineseName"));
                item.addProperty("type", 1);
                item.addProperty("typeId", Store.text(product, "projectCategoryId"));
                found.add(item);
            }
        }
        for (JsonObject code : store.rows("dict")) {
            if ("project_category".equals(Store.text(code, "masterCode")) && textOr(code, "detailName", "").contains(name)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(code, "id"));
                item.addProperty("title", Store.text(code, "detailName"));
                item.addProperty("type", 2);
                item.addProperty("typeId", Store.text(code, "detailCode"));
                found.add(item);
            }
        }
        return StubServer.ok(found);
    }

    // ---- consultation and triage (咨询) ----

    /**
     * NewConsultBean page: the organ's consults of the counselor (counselorId), in counselState
     * (0 waiting, 1 in counsel, 2 done; 3 cancelled ones are left out), today's only when isToday is Y.
     */
    private JsonObject consults(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject counsel : store.rows("counsel")) {
            JsonObject customer = store.find("customer", "id", Store.text(counsel, "customerId"));
            String state = textOr(counsel, "counselState", "0");
            if (customer == null || !request.param("organId").equals(Store.text(customer, "organId")) || "3".equals(state) || !ageInRange(customer, request)
                    || !request.param("counselorId").isEmpty() && !request.param("counselorId").equals(Store.text(counsel, "counselorId"))
                    || !request.param("counselState").isEmpty() && !request.param("counselState").equals(state)
                    || "Y".equals(request.param("isToday")) && !textOr(counsel, "counselTime", "").startsWith(Store.now().substring(0, 10))) {
                continue;
            }
            found.add(consultRow(counsel, customer));
        }
        return page(found, request);
    }

    /** The consult with its customer, its visit's state, its projects, its unsettled reason's name and its potential demands. */
    private JsonObject consultRow(JsonObject counsel, JsonObject customer) {
        JsonObject row = counsel.deepCopy();
        for (String field : new String[]{"custName", "sex", "cardNo", "custColor", "custLevel", "balance", "preregistrationId"}) {
            row.add(field, customer.get(field));
        }
        row.addProperty("age", textOr(customer, "age", ""));
        row.add("custTags", customer.get("tags"));
        row.addProperty("customerId", Store.text(customer, "id"));
        row.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
        row.addProperty("counselState", Integer.parseInt(textOr(counsel, "counselState", "0")));
        row.addProperty("serviceRecordId", Integer.parseInt(textOr(counsel, "serviceRecordId", textOr(customer, "serviceRecordId", "0"))));
        row.addProperty("allProjectOrTypeName", counselProjectNames(counsel).isEmpty() ? textOr(customer, "counselProjectName", "") : counselProjectNames(counsel));
        row.addProperty("unsettledReasonName", reasonName(Store.text(counsel, "unsettledReasonId")));
        nameDemands(row, counsel, "potentialDemandIds");
        JsonArray projects = new JsonArray(); // 修改咨询's projects: a project by its id, a category by its code
        for (JsonElement element : counselProjects(counsel)) {
            JsonObject project = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("1".equals(Store.text(project, "appealType")) ? "id" : "typeId", Store.text(project, "appealObjectId"));
            item.addProperty("title", Store.text(project, "appealObjectName"));
            item.add("type", project.get("appealType"));
            projects.add(item);
        }
        row.add("appealProjectTypeList", projects);
        return row;
    }

    /** Moves the consult (id) to state, stamping the time field. */
    private JsonObject counselStep(StubServer.Request request, String state, String timeField) {
        JsonObject counsel = store.find("counsel", "id", request.param("id"));
        if (counsel == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        counsel.addProperty("counselState", state);
        counsel.addProperty(timeField, Store.now());
        return StubServer.ok(null);
    }

    /**
     * Stores the triage and moves the customer to the chosen reception state; a visit to a
     * counselor (any state but 3, review) waits in that counselor's consult list from now.
     */
    private JsonObject triage(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        store.save("triage", "id", fields);
        customer.addProperty("acceptsState", request.param("acceptsState"));
        if (!"3".equals(request.param("acceptsState"))) {
            customer.addProperty("counselorId", request.param("counselorId"));
            Map<String, String> counsel = new LinkedHashMap<>();
            counsel.put("customerId", request.param("customerId"));
            counsel.put("organId", Store.text(customer, "organId"));
            counsel.put("counselorId", request.param("counselorId"));
            counsel.put("serviceRecordId", request.param("serviceRecordId"));
            counsel.put("counselState", "0");
            counsel.put("counselTime", Store.now());
            store.save("counsel", "id", counsel);
        }
        return StubServer.ok(null);
    }

    /**
     * 分诊到科室: the consult's project (treatmentStatusId as visitProjects numbers it) of the visit serviceRecordId
     * is triaged (a sectionTriage row) and enters its section's 诊疗 queue as a treatment waiting for triage (state 1).
     */
    private JsonObject triageToSection(StubServer.Request request) {
        for (JsonObject counsel : store.rows("counsel")) {
            if (!request.param("serviceRecordId").equals(textOr(counsel, "serviceRecordId", ""))) {
                continue;
            }
            for (JsonElement element : visitProjects(counsel, "appointmentDetailJson", "counsel")) {
                JsonObject project = element.getAsJsonObject();
                if (request.param("treatmentStatusId").equals(Store.text(project, "treatmentStatusId")) && project.get("isTriage").getAsInt() == 1) {
                    store.save("sectionTriage", "id", fieldsOf(request));
                    JsonObject product = store.find("product", "id", Store.text(project, "projectId"));
                    Map<String, String> treatment = new LinkedHashMap<>();
                    treatment.put("organId", Store.text(counsel, "organId"));
                    treatment.put("customerId", Store.text(counsel, "customerId"));
                    treatment.put("serviceRecordId", request.param("serviceRecordId"));
                    treatment.put("projectId", Store.text(project, "projectId"));
                    treatment.put("projectName", Store.text(project, "chineseName"));
                    treatment.put("sectionId", Store.text(project, "sectionId"));
                    treatment.put("sectionName", Store.text(project, "sectionName"));
                    treatment.put("treatmentState", "1");
                    treatment.put("executingState", "0");
                    treatment.put("treatmentNum", product == null ? "1" : textOr(product, "treatmentNum", "1"));
                    treatment.put("treatmentNumUsed", "0");
                    treatment.put("hasEnd", "0");
                    store.save("treatmentRecord", "id", treatment);
                    return StubServer.ok(null);
                }
            }
        }
        return StubServer.reply(0, "记录不存在", null);
    }

    /**
     * The projects of a visit's appeal or consult as TreatmentProjectBean rows; each is waiting for
     * triage (isTriage 1) until a sectionTriage names its treatmentStatusId.
     */
    private JsonArray visitProjects(JsonObject record, String field, String kind) {
        JsonArray rows = new JsonArray();
        if (record == null) {
            return rows;
        }
        for (JsonObject project : appealProjects(Store.text(record, field))) {
            int statusId = Integer.parseInt(Store.text(record, "id")) * 100 + project.get("projectId").getAsInt();
            project.addProperty("treatmentStatusId", statusId);
            project.addProperty("isTriage", "counsel".equals(kind) && store.find("sectionTriage", "treatmentStatusId", String.valueOf(statusId)) == null ? 1 : 0);
            rows.add(project);
        }
        return rows;
    }

    /** CounselProjectListBean rows of the consult's appointmentDetailJson, with each project's or category's name. */
    private JsonArray counselProjects(JsonObject counsel) {
        JsonArray rows = new JsonArray();
        String json = counsel == null ? null : Store.text(counsel, "appointmentDetailJson");
        if (json == null || json.isEmpty()) {
            return rows;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String id = textOr(item, "appealObjectId", "");
            item.addProperty("appealType", Integer.parseInt(textOr(item, "appealType", "1")));
            item.addProperty("appealObjectName", "1".equals(Store.text(item, "appealType")) ? demandName(id) : categoryName(id));
            rows.add(item);
        }
        return rows;
    }

    private String counselProjectNames(JsonObject counsel) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : counselProjects(counsel)) {
            names.add(Store.text(row.getAsJsonObject(), "appealObjectName"));
        }
        return String.join(",", names);
    }

    private String categoryName(String code) {
        for (JsonObject row : store.rows("dict")) {
            if ("project_category".equals(Store.text(row, "masterCode")) && code.equals(Store.text(row, "detailCode"))) {
                return Store.text(row, "detailName");
            }
        }
        return code;
    }

    private String reasonName(String code) {
        for (JsonObject row : store.rows("dict")) {
            if ("unsettled_reason".equals(Store.text(row, "masterCode")) && code != null && code.equals(Store.text(row, "detailCode"))) {
                return Store.text(row, "detailName");
            }
        }
        return "";
    }

    // ---- customer file (顾客详情) ----

    /**
     * CusDataBean: the customer, its counselor's and developer's names, what its bills came to, and
     * its potential demands as names and ids (customerRow).
     */
    private JsonObject customerDetail(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        JsonObject bean = customerRow(customer);
        bean.addProperty("developerName", userName(Store.text(customer, "developerId")));
        double spent = 0;
        for (JsonObject order : store.rows("orderForm")) {
            if (Store.text(customer, "id").equals(Store.text(order, "customerId"))) {
                spent += number(order, "discountMoney");
            }
        }
        bean.addProperty("cumulative", money(spent));
        bean.addProperty("balance", money(number(customer, "balance")));
        return StubServer.ok(bean);
    }

    /** The potential demands stored in record (the quoted ids the app posts) as names (potentialDemand) and quoted ids (idsField). */
    private void nameDemands(JsonObject row, JsonObject record, String idsField) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String id : textOr(record, "potentialDemand", "").replace("\"", "").split(",")) {
            if (!id.isEmpty()) {
                names.add(demandName(id));
                ids.add("\"" + id + "\"");
            }
        }
        row.addProperty("potentialDemand", String.join(",", names));
        row.addProperty(idsField, String.join(",", ids));
    }

    /** Sets the customer's tags (the posted detail codes of customer_tags) as their names, a JSON array, with the codes in tagsId. */
    private JsonObject addTags(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        JsonArray names = new JsonArray();
        JsonArray codes = new JsonArray();
        for (String code : request.param("tags").split(",")) {
            for (JsonObject tag : store.rows("dict")) {
                if (!code.isEmpty() && "customer_tags".equals(Store.text(tag, "masterCode")) && code.equals(Store.text(tag, "detailCode"))
                        && Store.text(customer, "organId").equals(Store.text(tag, "organId"))) {
                    names.add(Store.text(tag, "detailName"));
                    codes.add(code);
                }
            }
        }
        customer.addProperty("tags", names.toString());
        customer.addProperty("tagsId", codes.toString());
        return StubServer.ok(null);
    }

    /** A potential demand's name: the project of that id, else the project category of that code. */
    private String demandName(String id) {
        for (JsonObject product : store.rows("product")) {
            if (id.equals(Store.text(product, "id")) && "0".equals(Store.text(product, "type"))) {
                return Store.text(product, "chineseName");
            }
        }
        for (JsonObject code : store.rows("dict")) {
            if ("project_category".equals(Store.text(code, "masterCode")) && id.equals(Store.text(code, "detailCode"))) {
                return Store.text(code, "detailName");
            }
        }
        return id;
    }

    private static boolean matches(JsonObject customer, StubServer.Request request) {
        String text = request.param("textStr");
        if (!text.isEmpty() && !contains(customer, text, "custName", "mobile", "cardNo")) {
            return false;
        }
        String arrived = request.param("arrivedState");
        String type = request.param("registrationType"); // 接待's registration-type tab
        return (arrived.isEmpty() || arrived.equals(textOr(customer, "arrivedState", "0")))
                && (type.isEmpty() || type.equals(Store.text(customer, "registrationType")))
                && ageInRange(customer, request);
    }

    /** The more-filter's age range (minAge, maxAge) of 接待 and 咨询, when sent. */
    private static boolean ageInRange(JsonObject customer, StubServer.Request request) {
        int age = (int) number(customer, "age");
        return (request.param("minAge").isEmpty() || age >= Integer.parseInt(request.param("minAge")))
                && (request.param("maxAge").isEmpty() || age <= Integer.parseInt(request.param("maxAge")));
    }

    private JsonObject customerRow(JsonObject customer) {
        JsonObject row = customer.deepCopy();
        row.add("customerId", customer.get("id"));
        row.add("custId", customer.get("id"));
        row.addProperty("arrivedState", Integer.parseInt(textOr(customer, "arrivedState", "0")));
        row.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
        row.addProperty("developerName", userName(Store.text(customer, "developerId"))); // the reception row
        row.addProperty("preregistrationId", preregistrationOf(customer));
        nameDemands(row, customer, "potentialDemandId");
        describe(row, customer);
        return row;
    }

    /**
     * The names of the customer's source (sourceName: its sub-source, else its classification, as the form's
     * picker shows it; sourceClassificationName) and of its province, city and district (addressDetail, run
     * together as the address picker shows them).
     */
    private void describe(JsonObject bean, JsonObject customer) {
        String classification = codeName("source_type", Store.text(customer, "sourceClassificationId"));
        String source = codeName("source_type", Store.text(customer, "sourceId"));
        bean.addProperty("sourceName", source.isEmpty() ? classification : source);
        bean.addProperty("sourceClassificationName", classification);
        StringBuilder address = new StringBuilder();
        for (String level : new String[]{"province", "city", "area"}) {
            JsonObject area = store.find("area", "id", Store.text(customer, level));
            address.append(area == null ? "" : textOr(area, "areaName", ""));
        }
        bean.addProperty("addressDetail", address.toString());
    }

    // ---- dictionary codes ----

    /**
     * MasterCodeBean: for each of masterCodes (comma separated) the codes under detailCode, or the
     * top-level ones when no detailCode is sent, keyed by master code.
     */
    private JsonObject codes(StubServer.Request request) {
        JsonObject bean = new JsonObject();
        String parent = request.param("detailCode");
        for (String masterCode : request.param("masterCodes").split(",")) {
            JsonArray items = new JsonArray();
            for (JsonObject code : store.rows("dict")) {
                if (masterCode.trim().equals(Store.text(code, "masterCode"))
                        && (Store.text(code, "organId") == null || request.param("organId").isEmpty()
                        || request.param("organId").equals(Store.text(code, "organId")))
                        && parent.equals(textOr(code, "parentCode", ""))) {
                    items.add(code.deepCopy());
                }
            }
            bean.add(masterCode.trim(), items);
        }
        return StubServer.ok(bean);
    }

    /** The organ's projects (products of type 0) in the project category detailCode, as picker items. */
    private JsonObject projects(StubServer.Request request) {
        JsonArray items = new JsonArray();
        for (JsonObject product : store.rows("product")) {
            if (request.param("organId").equals(Store.text(product, "organId"))
                    && request.param("detailCode").equals(Store.text(product, "projectCategoryId"))) {
                JsonObject item = product.deepCopy();
                item.addProperty("masterCode", "project_category");
                item.addProperty("detailCode", Store.text(product, "id"));
                item.addProperty("detailName", Store.text(product, "chineseName"));
                items.add(item);
            }
        }
        return StubServer.ok(items);
    }

    // ---- cashier (收银) and pick-up (商品) ----

    /**
     * The bills (orderForm) of the organ or of one customer, each with its customer and what has
     * been charged on it (charge): W nothing charged yet, D charged with arrears left, Y paid.
     * arrearsMoney is the most the bill may still owe: the arrears approved with the bill until a
     * charge is made, then what is left.
     */
    private JsonObject charges(StubServer.Request request, String organId, String customerId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.rows("orderForm")) {
            if (organId != null && !organId.equals(Store.text(order, "organId"))
                    || customerId != null && !customerId.equals(Store.text(order, "customerId"))) {
                continue;
            }
            JsonObject row = chargeRow(order);
            String status = Store.text(row, "chargeStatus");
            if (customerId != null && status.equals("Y")
                    || !request.param("chargeStatus").isEmpty() && !request.param("chargeStatus").equals(status)
                    || "Y".equals(request.param("isToday")) && !textOr(order, "createTime", "").startsWith(Store.now().substring(0, 10))
                    || !request.param("nameOrNo").isEmpty() && !contains(row, request.param("nameOrNo"), "custName", "cardNo", "orderNumber")) {
                continue;
            }
            found.add(row);
        }
        return page(found, request);
    }

    private JsonObject chargeRow(JsonObject order) {
        JsonObject customer = store.find("customer", "id", Store.text(order, "customerId"));
        double due = number(order, "discountMoney") - number(order, "onlineMoneyTotal");
        double paid = 0;
        JsonObject last = null;
        for (JsonObject charge : store.rows("charge")) {
            if (Store.text(order, "id").equals(Store.text(charge, "orderFormId"))) {
                paid += number(charge, "practicalMoney") + number(charge, "cardTicketMoney");
                last = charge;
            }
        }
        double left = Math.max(0, due - paid);
        String status = last == null ? "W" : left > 0 ? "D" : "Y";
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.addProperty("customerId", Store.text(order, "customerId"));
        if (customer != null) {
            for (String field : new String[]{"custName", "sex", "age", "cardNo", "peopleId", "custLevel", "custColor"}) {
                row.add(field, customer.get(field));
            }
            row.addProperty("arrivedState", Integer.parseInt(textOr(customer, "arrivedState", "0")));
            row.addProperty("balance", money(number(customer, "balance")));
            row.addProperty("custRechargeMoney", money(number(customer, "rechargeMoney")));
        }
        row.addProperty("chargeRecordId", last == null ? "0" : Store.text(last, "id"));
        row.addProperty("orderNumber", String.format(Locale.ROOT, "DD%06d", Integer.parseInt(Store.text(order, "id"))));
        row.addProperty("staffName", userName(Store.text(order, "author")));
        row.addProperty("authorName", userName(Store.text(order, "author")));
        row.addProperty("createDate", Store.text(order, "createTime"));
        row.addProperty("type", Integer.parseInt(textOr(order, "type", "1")));
        row.addProperty("typeName", "4".equals(Store.text(order, "type")) ? "预收款" : "开单");
        row.addProperty("chargeStatus", status);
        row.addProperty("orderMoney", money(number(order, "orderMoney")));
        row.addProperty("discountMoney", money(number(order, "discountMoney")));
        row.addProperty("onlineMoneyTotal", money(number(order, "onlineMoneyTotal")));
        row.addProperty("rechargeMoney", money(number(order, "rechargeMoney")));
        row.addProperty("toCharge", money(left));
        row.addProperty("practicalMoney", money(paid));
        row.addProperty("arrearsMoney", money(last == null ? number(order, "arrearsMoney") : left));
        row.addProperty("arrearsMoneyNow", money(left));
        row.add("detailDTOList", goods(order));
        return row;
    }

    /** The goods of a bill, from the detailJson it was saved with. */
    private static JsonArray goods(JsonObject order) {
        String json = Store.text(order, "detailJson");
        return json == null || json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
    }

    /**
     * A pick-up entry per bill of the organ (organId; of the customer when customerId is sent) that holds drugs (goods of type 0), keyed by the bill:
     * W until goods are taken out (pickUp), then Q until the customer signs.
     */
    private JsonObject pickUps(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.rows("orderForm")) {
            if (!request.param("organId").equals(Store.text(order, "organId")) || drugs(order).size() == 0
                    || !request.param("customerId").isEmpty() && !request.param("customerId").equals(Store.text(order, "customerId"))) {
                continue;
            }
            JsonObject customer = store.find("customer", "id", Store.text(order, "customerId"));
            JsonObject pickUp = store.find("pickUp", "orderFormId", Store.text(order, "id"));
            String state = pickUp == null ? "W" : Store.text(pickUp, "signatureTime") == null ? "Q" : "Y";
            JsonObject row = new JsonObject();
            row.add("id", order.get("id"));
            row.addProperty("customerId", Store.text(order, "customerId"));
            if (customer != null) {
                for (String field : new String[]{"custName", "sex", "age", "cardNo", "tags", "custLevel", "custColor"}) {
                    row.add(field, customer.get(field));
                }
            }
            row.addProperty("authorName", userName(Store.text(order, "author")));
            row.addProperty("createDate", Store.text(order, "createTime"));
            row.addProperty("type", textOr(order, "type", "1"));
            row.addProperty("isOutbound", state);
            row.addProperty("isStopPickUp", textOr(order, "isStopPickUp", "0"));
            if (!request.param("isOutbound").isEmpty() && !request.param("isOutbound").equals(state)
                    || !request.param("textParam").isEmpty() && !contains(row, request.param("textParam"), "custName", "cardNo")) {
                continue;
            }
            found.add(row);
        }
        return page(found, request);
    }

    private static JsonArray drugs(JsonObject order) {
        JsonArray drugs = new JsonArray();
        for (JsonElement good : goods(order)) {
            if (good.getAsJsonObject().has("type") && good.getAsJsonObject().get("type").getAsInt() == 0) {
                drugs.add(good);
            }
        }
        return drugs;
    }

    /**
     * OutLibraryBean: the bill's drugs, and per drug the number to take out with what the organ's
     * section holds of it (sectionStock), which 出库 checks and sends back.
     */
    private JsonObject outbound(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        JsonObject bean = new JsonObject();
        bean.add("orderDetailList", goodsLines(order));
        JsonArray lines = new JsonArray();
        for (JsonElement good : drugs(order)) {
            JsonObject line = new JsonObject();
            line.addProperty("id", Store.text(good.getAsJsonObject(), "goodsId"));
            line.addProperty("goodsName", Store.text(good.getAsJsonObject(), "goodsName"));
            line.addProperty("goodsNumber", (int) number(good.getAsJsonObject(), "goodsNumber"));
            JsonObject stock = sectionStock(Store.text(order, "organId"), Store.text(good.getAsJsonObject(), "goodsId"));
            line.addProperty("sectionNumber", stock == null ? 0 : (int) number(stock, "sectionNumber"));
            lines.add(line);
        }
        bean.add("pickUpList", lines);
        return StubServer.ok(bean);
    }

    private JsonObject sectionStock(String organId, String goodsId) {
        for (JsonObject stock : store.rows("sectionStock")) {
            if (Store.text(stock, "organId").equals(organId) && Store.text(stock, "goodsId").equals(goodsId)) {
                return stock;
            }
        }
        return null;
    }

    /** Stores the pick-up as posted and takes each line of orderDetailList out of the section's stock. */
    private JsonObject savePickUp(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        JsonArray lines = new JsonParser().parse(request.param("orderDetailList").isEmpty() ? "[]" : request.param("orderDetailList")).getAsJsonArray();
        for (JsonElement line : lines) {
            JsonObject stock = sectionStock(Store.text(order, "organId"), Store.text(line.getAsJsonObject(), "id"));
            if (stock == null || number(stock, "sectionNumber") < number(line.getAsJsonObject(), "goodsNumber")) {
                return StubServer.reply(0, "商品库存大于科室库存，不能出库", null);
            }
        }
        for (JsonElement line : lines) {
            JsonObject stock = sectionStock(Store.text(order, "organId"), Store.text(line.getAsJsonObject(), "id"));
            stock.addProperty("sectionNumber", (int) (number(stock, "sectionNumber") - number(line.getAsJsonObject(), "goodsNumber")));
        }
        store.save("pickUp", "id", fieldsOf(request));
        return StubServer.ok(null);
    }

    /** Marks the bill's pick-up stopped (isStopPickUp Y). */
    private JsonObject stopPickUp(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("id"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        order.addProperty("isStopPickUp", "Y");
        return StubServer.ok(null);
    }

    /** CollectingSilverDetailsBean: each charge made on the bill OrderId, with its cashier's name. */
    private JsonObject chargeDetails(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject charge : store.rows("charge")) {
            if (request.param("OrderId").equals(Store.text(charge, "orderFormId"))) {
                JsonObject row = charge.deepCopy();
                row.addProperty("createDate", Store.text(charge, "createTime"));
                row.addProperty("chargerName", userName(Store.text(charge, "chargerId")));
                row.addProperty("practicalMoney", textOr(charge, "practicalMoney", "0"));
                row.addProperty("arrearsMoney", textOr(charge, "arrearsMoney", "0"));
                row.addProperty("cardTicketMoney", textOr(charge, "cardTicketMoney", "0"));
                found.add(row);
            }
        }
        return StubServer.ok(found);
    }

    /** CarryGoodsDetailsBean: the bill's customer, who wrote and who took out the goods, and the drugs. */
    private JsonObject pickUpDetail(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        JsonObject customer = store.find("customer", "id", Store.text(order, "customerId"));
        JsonObject pickUp = store.find("pickUp", "orderFormId", Store.text(order, "id"));
        JsonObject bean = new JsonObject();
        if (customer != null) {
            for (String field : new String[]{"custName", "sex", "age", "cardNo"}) {
                bean.add(field, customer.get(field));
            }
        }
        bean.addProperty("applierName", userName(Store.text(pickUp == null ? order : pickUp, pickUp == null ? "author" : "getPeople")));
        bean.addProperty("authorName", userName(Store.text(order, "author")));
        bean.addProperty("orderTime", Store.text(order, "createTime"));
        bean.addProperty("createDate", Store.text(pickUp == null ? order : pickUp, "createTime"));
        bean.addProperty("isOutbound", pickUp == null ? "W" : Store.text(pickUp, "signatureTime") == null ? "Q" : "Y");
        if (pickUp != null) {
            bean.addProperty("outbounderName", userName(Store.text(pickUp, "removalPeople")));
            bean.addProperty("signatureTime", Store.text(pickUp, "signatureTime"));
        }
        bean.add("orderDetailList", goodsLines(order));
        return StubServer.ok(bean);
    }

    private JsonArray goodsLines(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement good : drugs(order)) {
            JsonObject line = good.getAsJsonObject().deepCopy();
            JsonObject product = store.find("product", "id", Store.text(line, "goodsId"));
            if (product != null) {
                line.addProperty("specification", Store.text(product, "specification"));
                line.addProperty("company", Store.text(product, "company"));
            }
            lines.add(line);
        }
        return lines;
    }

    // ---- staff ----

    /** The organ's staff ({id, nameField}); with approveAuth only those holding that approval right. */
    private JsonObject staff(String organId, String approveAuth, String nameField) {
        JsonArray found = new JsonArray();
        for (JsonObject user : store.rows("user")) {
            if (!inOrgan(user, organId) || approveAuth != null
                    && !Arrays.asList(textOr(user, "approveAuth", "").split(",")).contains(approveAuth)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", staffId(user));
            row.addProperty("staffId", Integer.parseInt(staffId(user)));
            row.addProperty(nameField, Store.text(user, "username"));
            row.addProperty("roleName", Store.text(user, "postName"));
            row.addProperty("organId", organId);
            if (approveAuth != null) {
                row.addProperty("approveAuth", approveAuth);
                row.addProperty("discount", textOr(user, "discount", "0"));
            }
            found.add(row);
        }
        return StubServer.ok(found);
    }

    /** The organ's staff ({id, staffName}) holding the post postName, or all of them when none is sent. */
    private JsonObject staffOfPost(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject user : store.rows("user")) {
            if (inOrgan(user, request.param("organId"))
                    && (request.param("postName").isEmpty() || request.param("postName").equals(Store.text(user, "postName")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(staffId(user)));
                row.addProperty("staffName", Store.text(user, "username"));
                found.add(row);
            }
        }
        return StubServer.ok(found);
    }

    /** The organ's sections ({id, name}) from its staff, each with its staff in staffListVO. */
    private JsonObject sections(StubServer.Request request) {
        return StubServer.ok(groups(request.param("organId"), "sectionId", "sectionName", "name", "staffListVO", "id", "name"));
    }

    /** The organ's departments ({id, label}) from its staff, each with its staff as children. */
    private JsonObject departments(StubServer.Request request) {
        return StubServer.ok(groups(request.param("organId"), "deptId", "deptName", "label", "children", "id", "label"));
    }

    private JsonArray groups(String organId, String idField, String nameField, String nameKey, String membersKey,
                             String memberIdKey, String memberNameKey) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject user : store.rows("user")) {
            if (!inOrgan(user, organId) || !user.has(idField)) {
                continue;
            }
            JsonObject group = groups.get(Store.text(user, idField));
            if (group == null) {
                group = new JsonObject();
                group.add("id", user.get(idField));
                group.add(nameKey, user.get(nameField));
                group.add(membersKey, new JsonArray());
                groups.put(Store.text(user, idField), group);
            }
            JsonObject member = new JsonObject();
            member.addProperty(memberIdKey, staffId(user));
            member.addProperty(memberNameKey, Store.text(user, "username"));
            group.getAsJsonArray(membersKey).add(member);
        }
        JsonArray found = new JsonArray();
        for (JsonObject group : groups.values()) {
            found.add(group);
        }
        return found;
    }

    /** The organ's staff with how many of the organ's customers each counsels now. */
    private JsonObject counselors(StubServer.Request request) {
        JsonArray found = new JsonArray();
        int number = 0;
        for (JsonObject user : store.rows("user")) {
            if (!inOrgan(user, request.param("organId"))) {
                continue;
            }
            int count = 0;
            for (JsonObject customer : store.rows("customer")) {
                if (staffId(user).equals(Store.text(customer, "counselorId")) && "1".equals(Store.text(customer, "arrivedState"))) {
                    count++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(staffId(user)));
            row.addProperty("name", Store.text(user, "username"));
            row.addProperty("countCustomer", count);
            row.addProperty("xuhao", ++number);
            found.add(row);
        }
        return StubServer.ok(found);
    }

    /** The organ's distinct posts, from its staff. */
    private JsonObject posts(StubServer.Request request) {
        Map<String, JsonObject> posts = new LinkedHashMap<>();
        for (JsonObject user : store.rows("user")) {
            if (inOrgan(user, request.param("organId")) && user.has("postId") && !posts.containsKey(Store.text(user, "postId"))) {
                JsonObject post = new JsonObject();
                post.add("id", user.get("postId"));
                post.add("postName", user.get("postName"));
                posts.put(Store.text(user, "postId"), post);
            }
        }
        JsonArray found = new JsonArray();
        for (JsonObject post : posts.values()) {
            found.add(post);
        }
        return StubServer.ok(found);
    }

    /** The organ's doctors, each with how many treatments wait for them and how many they did. */
    private JsonObject doctorQueue(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject user : store.rows("user")) {
            if (!inOrgan(user, request.param("organId")) || !"医生".equals(Store.text(user, "postName"))) {
                continue;
            }
            int waiting = 0;
            int done = 0;
            for (JsonObject record : store.rows("treatmentRecord")) {
                if (staffId(user).equals(Store.text(record, "doctorId"))) {
                    if ("1".equals(Store.text(record, "hasEnd"))) {
                        done++;
                    } else {
                        waiting++;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("doctorId", Integer.parseInt(staffId(user)));
            row.addProperty("doctorName", Store.text(user, "username"));
            row.addProperty("sectionId", Integer.parseInt(textOr(user, "sectionId", "0")));
            row.addProperty("organId", Integer.parseInt(request.param("organId")));
            row.addProperty("queueNumber", waiting);
            row.addProperty("doctorTreatNum", done);
            found.add(row);
        }
        return StubServer.ok(found);
    }

    // ---- feedback, return visits ----

    /**
     * CusAllProjectBean: the customer (by customerId, or the organ's customer whose name, mobile or
     * card number holds customerInfo) with the goods of its bills as complaint projects.
     */
    private JsonObject customerProjects(StubServer.Request request) {
        JsonObject customer = null;
        for (JsonObject row : store.rows("customer")) {
            if (request.param("customerId").isEmpty()
                    ? request.param("organId").equals(Store.text(row, "organId")) && !request.param("customerInfo").isEmpty()
                    && contains(row, request.param("customerInfo"), "custName", "mobile", "cardNo")
                    : request.param("customerId").equals(Store.text(row, "id"))) {
                customer = row;
                break;
            }
        }
        if (customer == null) {
            return StubServer.reply(0, "未找到该顾客", null);
        }
        JsonArray projects = new JsonArray();
        for (JsonObject order : store.rows("orderForm")) {
            if (Store.text(customer, "id").equals(Store.text(order, "customerId"))) {
                for (JsonElement good : goods(order)) {
                    JsonObject project = new JsonObject();
                    project.add("name", good.getAsJsonObject().get("goodsName"));
                    project.addProperty("order_time", Store.text(order, "createTime"));
                    projects.add(project);
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("custId", customer.get("id"));
        bean.add("custName", customer.get("custName"));
        bean.add("custCardNo", customer.get("cardNo"));
        bean.addProperty("custSex", "男".equals(Store.text(customer, "sex")) ? "M" : "F");
        bean.addProperty("custAge", textOr(customer, "age", ""));
        bean.add("custTags", customer.get("tags"));
        bean.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
        bean.addProperty("authorId", Integer.parseInt(textOr(customer, "counselorId", "0")));
        bean.addProperty("authorName", userName(Store.text(customer, "counselorId")));
        bean.addProperty("projects", projects.toString());
        return StubServer.ok(bean);
    }

    /** VisitTypeTemplateBean: the plan rows (visitTemplate) of the return-visit type, as a JSON array text. */
    private JsonObject visitTemplate(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject template : store.rows("visitTemplate")) {
            if (request.param("callbackTypeId").equals(Store.text(template, "callbackTypeId"))) {
                rows.add(template.deepCopy());
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("templateContent", rows.toString());
        return StubServer.ok(bean);
    }

    /**
     * The return-visit plans of the organ's customers (a plan saved without organId belongs to its
     * customer's organ), each with its customer, type name and planner, matching vague when sent.
     */
    private JsonObject callbacks(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : store.rows("callbackPlan")) {
            JsonObject customer = store.find("customer", "id", Store.text(plan, "customerId"));
            String organId = plan.has("organId") ? Store.text(plan, "organId") : customer == null ? null : Store.text(customer, "organId");
            if (!request.param("orginId").equals(organId)) {
                continue;
            }
            JsonObject row = plan.deepCopy();
            row.add("planId", plan.get("id"));
            row.addProperty("isCallback", visited(plan) ? 1 : 0);
            row.addProperty("plannerName", userName(Store.text(plan, "plannerId")));
            row.addProperty("callbackTypeName", "");
            for (JsonObject type : store.rows("dict")) {
                if ("visit_type".equals(Store.text(type, "masterCode")) && textOr(type, "detailCode", "").equals(Store.text(plan, "callbackType"))) {
                    row.addProperty("callbackTypeName", Store.text(type, "detailName"));
                }
            }
            if (customer != null) {
                row.add("custId", customer.get("id"));
                row.add("custName", customer.get("custName"));
                row.addProperty("custSex", "男".equals(Store.text(customer, "sex")) ? "M" : "F");
                row.addProperty("custAge", textOr(customer, "age", ""));
                row.add("custMobile", customer.get("mobile"));
                row.add("custCardNo", customer.get("cardNo"));
                row.add("custTags", customer.get("tags"));
                row.add("peopleId", customer.get("peopleId"));
            }
            if (!request.param("vague").isEmpty() && !contains(row, request.param("vague"), "custName", "custMobile", "custCardNo")
                    || !callbackFilters(row, request)) {
                continue;
            }
            found.add(row);
        }
        sortByPlanTime(found, request.param("planTimeSort"));
        return page(found, request);
    }

    /**
     * 回访 list filters: isCallback (0 pending, 1 done), callbackType, isDay Y (planned for today),
     * callbackStartTime/callbackEndTime (days of the plan time), plannerId and keyWord, each when sent.
     */
    private static boolean callbackFilters(JsonObject row, StubServer.Request request) {
        String day = dayOf(textOr(row, "planTime", ""));
        return (request.param("isCallback").isEmpty() || request.param("isCallback").equals(Store.text(row, "isCallback")))
                && (request.param("callbackType").isEmpty() || request.param("callbackType").equals(Store.text(row, "callbackType")))
                && (!"Y".equals(request.param("isDay")) || day.equals(Store.now().substring(0, 10)))
                && (request.param("callbackStartTime").isEmpty() || day.compareTo(dayOf(request.param("callbackStartTime"))) >= 0)
                && (request.param("callbackEndTime").isEmpty() || day.compareTo(dayOf(request.param("callbackEndTime"))) <= 0)
                && (request.param("plannerId").isEmpty() || request.param("plannerId").equals(Store.text(row, "plannerId")))
                && (request.param("keyWord").isEmpty() || contains(row, request.param("keyWord"), "custName", "custMobile", "custCardNo"));
    }

    private static void sortByPlanTime(List<JsonObject> rows, String order) {
        if ("asc".equals(order) || "desc".equals(order)) {
            rows.sort((a, b) -> textOr(a, "planTime", "").compareTo(textOr(b, "planTime", "")) * ("asc".equals(order) ? 1 : -1));
        }
    }

    /** A plan is visited once feedback was recorded on it (saveFeedback) or it was stored as visited. */
    private static boolean visited(JsonObject plan) {
        return !textOr(plan, "customerFeedback", "").isEmpty() || "1".equals(Store.text(plan, "isCallback"));
    }

    /**
     * ReturnVisitBean rows of a customer's return-visit plans (回访历史), newest plan first: the
     * planner, the staff to call back (callbackId, the planner unless the plan names one) or who did,
     * the type's name, single visit (followType 1) or one of a plan (2, with followDays).
     */
    private JsonObject callbackHistory(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : store.rows("callbackPlan")) {
            if (!request.param("customerId").equals(Store.text(plan, "customerId"))) {
                continue;
            }
            JsonObject row = plan.deepCopy();
            String callbackId = textOr(plan, "staffId", textOr(plan, "callbackId", Store.text(plan, "plannerId")));
            row.addProperty("callbackId", Integer.parseInt(callbackId == null ? "0" : callbackId));
            row.addProperty("callbackName", userName(callbackId));
            row.addProperty("plannerName", userName(Store.text(plan, "plannerId")));
            row.addProperty("isCallback", visited(plan) ? 1 : 0);
            row.addProperty("followType", textOr(plan, "followDays", "").isEmpty() ? 1 : 2);
            row.addProperty("callbackTypeName", "");
            for (JsonObject type : store.rows("dict")) {
                if ("visit_type".equals(Store.text(type, "masterCode")) && textOr(type, "detailCode", "").equals(Store.text(plan, "callbackType"))) {
                    row.addProperty("callbackTypeName", Store.text(type, "detailName"));
                }
            }
            found.add(row);
        }
        sortByPlanTime(found, "desc");
        return page(found, request);
    }

    private static String dayOf(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * ComplainBean rows of the organ's complaints that the logged-in staff member has to handle
     * (processingStatus W: a waiting step is theirs) or has handled (F), or, with mobileOrCard, every
     * complaint they took part in whose customer's mobile or card number holds it.
     */
    private JsonObject myComplaints(StubServer.Request request) {
        JsonObject user = accounts == null ? null : accounts.userOf(request.token);
        String staffId = user == null ? request.param("processingerId") : staffId(user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject complaint : store.rows("complaint")) {
            JsonObject customer = store.find("customer", "id", Store.text(complaint, "customerId"));
            if (!request.param("organId").isEmpty() && !request.param("organId").equals(textOr(complaint, "organId", customer == null ? "" : Store.text(customer, "organId")))) {
                continue;
            }
            String mine = null;
            for (JsonObject step : steps(complaint)) {
                if (staffId != null && staffId.equals(Store.text(step, "processingerId"))) {
                    mine = "W".equals(mine) ? mine : Store.text(step, "processingStatus");
                }
            }
            if (mine == null || !request.param("processingStatus").isEmpty() && !request.param("processingStatus").equals(mine)) {
                continue;
            }
            JsonObject row = complaintRow(complaint, customer);
            row.addProperty("myProcessingStatus", mine);
            if (!request.param("mobileOrCard").isEmpty() && (customer == null || !contains(customer, request.param("mobileOrCard"), "mobile", "cardNo"))) {
                continue;
            }
            found.add(row);
        }
        return page(found, request);
    }

    private List<JsonObject> steps(JsonObject complaint) {
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject step : store.rows("complaintHandling")) {
            if (Store.text(complaint, "id").equals(Store.text(step, "complaintRecordId"))) {
                steps.add(step);
            }
        }
        return steps;
    }

    /** A complaint as ComplainBean: its customer, its projects by name, its steps (handlingListVO) and where it stands. */
    private JsonObject complaintRow(JsonObject complaint, JsonObject customer) {
        JsonObject row = complaint.deepCopy();
        row.add("custId", complaint.get("customerId"));
        if (customer != null) {
            row.add("custName", customer.get("custName"));
            row.addProperty("custSex", "男".equals(Store.text(customer, "sex")) ? "M" : "F");
            row.addProperty("custAge", textOr(customer, "age", ""));
            row.add("custCardNo", customer.get("cardNo"));
            row.add("custTags", customer.get("tags"));
            row.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
        }
        String object = textOr(complaint, "complaintObject", "");
        if (object.startsWith("[")) {
            List<String> names = new ArrayList<>();
            for (JsonElement project : new JsonParser().parse(object).getAsJsonArray()) {
                names.add(Store.text(project.getAsJsonObject(), "name"));
            }
            row.addProperty("complaintObject", String.join("、", names));
        }
        row.addProperty("authorName", userName(Store.text(complaint, "author")));
        row.addProperty("createDate", Store.text(complaint, "createTime"));
        JsonArray handlings = new JsonArray();
        JsonObject now = null;
        for (JsonObject step : steps(complaint)) {
            JsonObject handling = step.deepCopy();
            handling.addProperty("processingerName", userName(Store.text(step, "processingerId")));
            handling.addProperty("createDate", Store.text(step, "createTime"));
            handlings.add(handling);
            now = step;
        }
        row.add("handlingListVO", handlings);
        boolean open = now != null && "W".equals(Store.text(now, "processingStatus"));
        row.addProperty("complaintState", open ? "W" : "F");
        row.addProperty("nowProcessingLevel", now == null ? 1 : Integer.parseInt(textOr(now, "processingLevel", "1")));
        row.addProperty("nowProcessingerId", now == null ? null : Store.text(now, "processingerId"));
        row.addProperty("nowProcessingerName", now == null ? "" : userName(Store.text(now, "processingerId")));
        row.addProperty("isAffirm", Integer.parseInt(textOr(complaint, "isAffirm", "0")));
        return row;
    }

    /** Stores a complaint as posted; its first step (level 1) waits on the staff member who registered it. */
    private JsonObject saveComplaint(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.remove("id");
        JsonObject complaint = store.save("complaint", "id", fields);
        JsonObject step = new JsonObject();
        step.addProperty("complaintRecordId", Store.text(complaint, "id"));
        step.addProperty("processingLevel", 1);
        step.addProperty("processingerId", request.param("author"));
        step.addProperty("processingStatus", "W");
        store.insert("complaintHandling", step);
        return StubServer.ok(null);
    }

    /**
     * Closes the waiting step id with what was posted (content, result 1 satisfied / 2 not, photos);
     * an unsatisfied result below level 3 hands the complaint on to processingerId at the next level.
     */
    private JsonObject handleComplaint(StubServer.Request request) {
        JsonObject step = store.find("complaintHandling", "id", request.param("id"));
        if (step == null || !"W".equals(Store.text(step, "processingStatus"))) {
            return StubServer.reply(0, "该反馈已处理", null);
        }
        for (String field : new String[]{"processingContent", "processingResult", "agreementPhotos"}) {
            if (!request.param(field).isEmpty()) {
                step.addProperty(field, request.param(field));
            }
        }
        step.addProperty("processingStatus", "F");
        step.addProperty("processingDate", Store.now());
        int level = Integer.parseInt(textOr(step, "processingLevel", "1"));
        if ("2".equals(request.param("processingResult")) && level < 3 && !request.param("processingerId").isEmpty()) {
            JsonObject next = new JsonObject();
            next.addProperty("complaintRecordId", Store.text(step, "complaintRecordId"));
            next.addProperty("processingLevel", level + 1);
            next.addProperty("processingerId", request.param("processingerId"));
            next.addProperty("processingStatus", "W");
            store.insert("complaintHandling", next);
        }
        return StubServer.ok(null);
    }

    /** One record in table per customer of customerIds (batch SMS by template, or app messages), with the customer's mobile. */
    private JsonObject batchSend(StubServer.Request request, String table) {
        if (request.param("customerIds").isEmpty()) {
            return StubServer.reply(0, "请至少选择一个客户", null);
        }
        for (String customerId : request.param("customerIds").split(",")) {
            JsonObject customer = store.find("customer", "id", customerId);
            JsonObject sent = new JsonObject();
            sent.addProperty("customerId", customerId);
            sent.addProperty("mobile", customer == null ? null : Store.text(customer, "mobile"));
            for (String field : new String[]{"templateCode", "sendContent", "dataType", "organId"}) {
                if (!request.param(field).isEmpty()) {
                    sent.addProperty(field, request.param(field));
                }
            }
            JsonObject template = store.find("smsTemplate", "smsTemplateCode", request.param("templateCode"));
            if (template != null) {
                sent.add("content", template.get("modelContent"));
            }
            store.insert(table, sent);
        }
        return StubServer.ok(null);
    }

    /** Stores each row of plansJson as a return-visit plan of the customer, its plan time followDays from now when it has none. */
    private JsonObject savePlans(StubServer.Request request) {
        JsonArray plans = new JsonParser().parse(request.param("plansJson").isEmpty() ? "[]" : request.param("plansJson")).getAsJsonArray();
        for (JsonElement element : plans) {
            JsonObject plan = element.getAsJsonObject();
            Map<String, String> fields = new LinkedHashMap<>();
            for (String name : new String[]{"customerId", "plannerId", "callbackType", "isHis"}) {
                fields.put(name, request.param(name));
            }
            for (String name : new String[]{"callbackAim", "callbackWay", "followDays"}) {
                fields.put(name, textOr(plan, name, ""));
            }
            String planTime = Store.text(plan, "planTime");
            if (planTime == null || planTime.isEmpty()) {
                long days = fields.get("followDays").isEmpty() ? 0 : Long.parseLong(fields.get("followDays"));
                planTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
            }
            fields.put("planTime", planTime);
            fields.put("isCallback", "0");
            store.save("callbackPlan", "id", fields);
        }
        return StubServer.ok(null);
    }

    // ---- bills, treatment ----

    /** DoBusinessBean: the organ's parameters (sysParam), its business day being today. */
    private JsonObject sysParam(StubServer.Request request) {
        JsonObject param = store.find("sysParam", "organId", request.param("organId"));
        JsonObject bean = param == null ? new JsonObject() : param.deepCopy();
        bean.addProperty("organId", Integer.parseInt(request.param("organId")));
        bean.addProperty("businessHoursCurrent", Store.now().substring(0, 10));
        return StubServer.ok(bean);
    }

    /** CardVoucherMoneyBean: what the customer's unused card tickets are worth. */
    private JsonObject cardTicketTotal(StubServer.Request request) {
        double total = 0;
        for (JsonObject ticket : store.rows("cardTicket")) {
            if (request.param("customerId").equals(Store.text(ticket, "customerId")) && !"1".equals(Store.text(ticket, "isUse"))) {
                total += number(ticket, "money");
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("totalMoney", money(total));
        return StubServer.ok(bean);
    }

    /**
     * TreatmentBean: the customer's visit as it stands: its registrations, its reception, its
     * latest counsel and its treatments, and how far the visit has come (1 received, 2 triaged,
     * 3 in counsel, 4 counsel ended, 5 in treatment, 6 treatments ended).
     */
    private JsonObject currentCounsel(StubServer.Request request) {
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        if (customer == null) {
            return StubServer.reply(0, "顾客不存在", null);
        }
        String customerId = Store.text(customer, "id");
        JsonObject bean = new JsonObject();
        bean.addProperty("customerId", Integer.parseInt(customerId));
        bean.addProperty("peopleId", Integer.parseInt(textOr(customer, "peopleId", "0")));
        bean.addProperty("serviceRecordId", Integer.parseInt(textOr(customer, "serviceRecordId", "0")));

        JsonObject registrations = new JsonObject();
        JsonObject spot = latest("preregistration", "customerId", customerId);
        if (spot != null) {
            JsonObject info = new JsonObject();
            info.addProperty("authorName", userName(Store.text(spot, "author")));
            info.addProperty("counselProject", textOr(spot, "appointmentDetailJson", ""));
            info.addProperty("preregistrationTime", Store.text(spot, "appointmentTime"));
            info.addProperty("remark", textOr(spot, "remark", ""));
            info.addProperty("createDate", Store.text(spot, "createTime"));
            registrations.add("preregistrationSpot", info);
        }
        JsonObject telNet = latest("telNetCounsel", "customerId", customerId);
        if (telNet != null) {
            JsonObject info = new JsonObject();
            info.addProperty("authorName", userName(Store.text(telNet, "author")));
            info.addProperty("counselContent", textOr(telNet, "counselContent", ""));
            info.addProperty("preregistrationTime", Store.text(telNet, "createTime"));
            registrations.add("preregistrationTelNetVO", info);
        }
        bean.add("preregistrationInfo", registrations);

        JsonObject triage = latest("triage", "customerId", customerId);
        JsonObject reception = new JsonObject();
        reception.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
        reception.addProperty("customerCounselorId", Integer.parseInt(textOr(customer, "counselorId", "0")));
        reception.addProperty("customerCounselorName", userName(Store.text(customer, "counselorId")));
        reception.addProperty("receptionistId", Integer.parseInt(textOr(customer, "receptionistId", "0")));
        reception.addProperty("receptionistName", userName(Store.text(customer, "receptionistId")));
        reception.addProperty("receptionistStart", Store.text(customer, "arrivedTime"));
        reception.addProperty("receptionistEnd", triage == null ? null : Store.text(triage, "createTime"));
        reception.addProperty("triageRemark", triage == null ? "" : textOr(triage, "remark", ""));
        reception.add("treatmentProject", visitProjects(latest("appeal", "customerId", customerId), "projectIds", "appeal")); // review projects
        bean.add("receptionInfo", reception);

        JsonObject counsel = latest("counsel", "customerId", customerId);
        JsonObject record = counsel == null ? new JsonObject() : counsel.deepCopy();
        String counselorId = counsel == null ? Store.text(customer, "counselorId") : textOr(counsel, "counselorId", Store.text(customer, "counselorId"));
        record.addProperty("counselRecordId", counsel == null ? 0 : Integer.parseInt(Store.text(counsel, "id")));
        record.addProperty("counselorId", Integer.parseInt(counselorId == null ? "0" : counselorId));
        record.addProperty("counselorName", userName(counselorId));
        record.addProperty("counselorStartTime", counsel == null ? null : textOr(counsel, "counselorStartTime", Store.text(counsel, "createTime")));
        record.add("treatmentProject", visitProjects(counsel, "appointmentDetailJson", "counsel")); // projects to triage
        record.add("counselProjectList", counselProjects(counsel));
        record.addProperty("counselProject", counselProjectNames(counsel));
        record.addProperty("counselRecordRemark", counsel == null ? "" : textOr(counsel, "remark", ""));
        record.addProperty("unsettledReasonName", counsel == null ? "" : reasonName(Store.text(counsel, "unsettledReasonId")));
        bean.add("counselRecord", record);

        JsonArray treatments = new JsonArray();
        boolean allEnded = true;
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            if (customerId.equals(Store.text(treatment, "customerId")) || customerId.equals(Store.text(treatment, "custId"))) {
                JsonObject row = treatment.deepCopy();
                row.addProperty("treatmentRecordId", Integer.parseInt(Store.text(treatment, "id")));
                row.addProperty("doctorName", userName(Store.text(treatment, "doctorId")));
                row.addProperty("hasEnd", Integer.parseInt(textOr(treatment, "hasEnd", "0")));
                // 诊疗: the treatment's status id, project and case record (caseNotes saved for it)
                row.addProperty("treatmentStatusId", Integer.parseInt(Store.text(treatment, "id")));
                row.addProperty("treatmentProjectId", Integer.parseInt(textOr(treatment, "projectId", "0")));
                row.addProperty("treatmentProjectName", Store.text(treatment, "projectName"));
                JsonObject notes = latest("caseNotes", "treatmentRecordId", Store.text(treatment, "id"));
                row.addProperty("caseNotesId", notes == null ? 0 : Integer.parseInt(Store.text(notes, "id")));
                allEnded &= "1".equals(Store.text(treatment, "hasEnd"));
                treatments.add(row);
            }
        }
        bean.add("treatmentInfo", treatments);
        int progress = treatments.size() > 0 ? allEnded ? 6 : 5
                : counsel != null ? counsel.has("counselorEndTime") ? 4 : 3
                : triage != null ? 2 : 1;
        bean.addProperty("currentProgress", progress);
        return StubServer.ok(bean);
    }

    /** The organ's drugs (products of type 1) that a project's treatment may use. */
    private JsonObject drugs(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject product : store.rows("product")) {
            if (request.param("organId").equals(Store.text(product, "organId")) && "1".equals(Store.text(product, "type"))) {
                JsonObject row = product.deepCopy();
                row.addProperty("drugId", Store.text(product, "id"));
                row.addProperty("productType", 1);
                found.add(row);
            }
        }
        return StubServer.ok(found);
    }

    // ---- treatment (诊疗) ----
    // A treatmentRecord row is one project of a customer's visit: its id is both the treatment record id and the
    // treatment status id; treatmentState 1 waits for triage, 2 for its doctor, 3 is under treatment, 4 ended.

    /**
     * DiagnosisBean rows: per customer, the organ's treatments in treatmentState (for 4, today's tab: those
     * created between receptionBeginTime and receptionEndTime), matching keyWord on name, card number or mobile.
     */
    private JsonObject treatmentQueue(StubServer.Request request) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        String state = request.param("treatmentState");
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            JsonObject customer = store.find("customer", "id", Store.text(treatment, "customerId"));
            String day = textOr(treatment, "createTime", "").length() < 10 ? "" : Store.text(treatment, "createTime").substring(0, 10);
            if (customer == null || !request.param("organId").equals(Store.text(treatment, "organId"))
                    || ("4".equals(state) ? day.compareTo(request.param("receptionBeginTime")) < 0
                    || day.compareTo(request.param("receptionEndTime")) > 0 : !state.equals(Store.text(treatment, "treatmentState")))
                    || !request.param("keyWord").isEmpty() && !contains(customer, request.param("keyWord"), "custName", "cardNo", "mobile")) {
                continue;
            }
            String key = Store.text(customer, "id") + "/" + Store.text(treatment, "treatmentState");
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.add("id", treatment.get("id"));
                row.add("custId", customer.get("id"));
                for (String field : new String[]{"custName", "sex", "age", "cardNo", "mobile", "tags", "custLevel", "custColor"}) {
                    row.add(field, customer.get(field));
                }
                row.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
                row.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
                row.addProperty("treatmentState", Integer.parseInt(Store.text(treatment, "treatmentState")));
                row.addProperty("serviceRecordId", textOr(treatment, "serviceRecordId", ""));
                row.addProperty("createDate", Store.text(treatment, "createTime"));
                row.addProperty("allProjectOrTypeName", Store.text(treatment, "projectName"));
                rows.put(key, row);
            } else {
                row.addProperty("allProjectOrTypeName", Store.text(row, "allProjectOrTypeName") + "," + Store.text(treatment, "projectName"));
            }
        }
        return page(new ArrayList<>(rows.values()), request);
    }

    /** TreatRecordProjectBean rows: the customer's treatments in treatmentState. */
    private JsonObject treatmentProjects(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            if (request.param("customerId").equals(Store.text(treatment, "customerId"))
                    && request.param("treatmentState").equals(Store.text(treatment, "treatmentState"))) {
                JsonObject row = new JsonObject();
                row.add("projectName", treatment.get("projectName"));
                row.addProperty("projectId", Integer.parseInt(textOr(treatment, "projectId", "0")));
                row.addProperty("sectionId", Integer.parseInt(textOr(treatment, "sectionId", "0")));
                row.addProperty("executingState", Integer.parseInt(textOr(treatment, "executingState", "0")));
                row.addProperty("treatmentRecordId", Integer.parseInt(Store.text(treatment, "id")));
                row.addProperty("treatmentStatusId", Integer.parseInt(Store.text(treatment, "id")));
                found.add(row);
            }
        }
        return StubServer.ok(found);
    }

    /** The treatments of treatmentProjectDetail go to doctorId and wait for them (state 2). */
    private JsonObject triageToDoctor(StubServer.Request request) {
        for (JsonObject treatment : treatmentsOf(request.param("treatmentProjectDetail"))) {
            treatment.addProperty("doctorId", request.param("doctorId"));
            treatment.addProperty("triagerRemark", request.param("triagerRemark"));
            treatment.addProperty("triagerTime", Store.now());
            treatment.addProperty("treatmentState", "2");
        }
        return StubServer.ok(null);
    }

    /** The customer's treatments of the visit that wait for their doctor are under treatment (state 3) from now. */
    private JsonObject startTreatment(StubServer.Request request) {
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            if (request.param("custId").equals(Store.text(treatment, "customerId"))
                    && request.param("serviceRecordId").equals(textOr(treatment, "serviceRecordId", ""))
                    && "2".equals(Store.text(treatment, "treatmentState"))) {
                treatment.addProperty("treatmentState", "3");
                treatment.addProperty("treatmentStartTime", Store.now());
            }
        }
        return StubServer.ok(null);
    }

    /** The treatments of treatmentProjectDetail leave their doctor and wait for triage again (state 1). */
    private JsonObject cancelTreatment(StubServer.Request request) {
        for (JsonObject treatment : treatmentsOf(request.param("treatmentProjectDetail"))) {
            treatment.remove("doctorId");
            treatment.addProperty("treatmentState", "1");
        }
        return StubServer.ok(null);
    }

    private List<JsonObject> treatmentsOf(String detailJson) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : new JsonParser().parse(detailJson.isEmpty() ? "[]" : detailJson).getAsJsonArray()) {
            JsonObject treatment = store.find("treatmentRecord", "id", Store.text(item.getAsJsonObject(), "treatmentStatusId"));
            if (treatment != null) {
                found.add(treatment);
            }
        }
        return found;
    }

    /**
     * A deduction (treatDeduction) of deductNum times from the treatment treatmentStatusId, with what the app
     * posted (participant, consumables, deductRemark, modifier; id is the treatment record): the treatment's used
     * times grow by as many, and it is marked deducted.
     */
    private JsonObject saveDeduction(StubServer.Request request) {
        JsonObject treatment = store.find("treatmentRecord", "id", request.param("treatmentStatusId"));
        if (treatment == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        int times = request.param("deductNum").isEmpty() ? 0 : Integer.parseInt(request.param("deductNum"));
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.put("treatmentRecordId", fields.remove("id"));
        for (String field : new String[]{"customerId", "projectId", "projectName", "sectionId", "doctorId", "treatmentNum"}) {
            fields.put(field, textOr(treatment, field, ""));
        }
        fields.put("custId", fields.get("customerId"));
        fields.put("hasDeduct", "Y");
        fields.put("deductTime", Store.now());
        int used = Integer.parseInt(textOr(treatment, "treatmentNumUsed", "0")) + times;
        fields.put("treatmentNumAvailable", String.valueOf(Integer.parseInt(textOr(treatment, "treatmentNum", "0")) - used));
        store.save("treatDeduction", "id", fields);
        treatment.addProperty("treatmentNumUsed", used);
        treatment.addProperty("hasDeduct", "Y");
        return StubServer.ok(null);
    }

    /** DiagnosisBean: one deduction with its participants (staff and post) and consumables (the products used). */
    private JsonObject deductInfo(StubServer.Request request) {
        JsonObject deduction = store.find("treatDeduction", "id", request.param("id"));
        if (deduction == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        JsonObject bean = deduction.deepCopy();
        JsonArray participants = new JsonArray();
        for (JsonElement item : new JsonParser().parse(textOr(deduction, "participant", "[]")).getAsJsonArray()) {
            JsonObject participant = item.getAsJsonObject().deepCopy();
            JsonObject user = userByStaffId(Store.text(participant, "staff_id"));
            participant.addProperty("staff_name", userName(Store.text(participant, "staff_id")));
            participant.addProperty("post_name", user == null ? "" : Store.text(user, "postName"));
            participants.add(participant);
        }
        JsonArray consumables = new JsonArray();
        for (JsonElement item : new JsonParser().parse(textOr(deduction, "consumables", "[]")).getAsJsonArray()) {
            JsonObject consumable = item.getAsJsonObject().deepCopy();
            JsonObject product = store.find("product", "id", Store.text(consumable, "goods_id"));
            if (product != null) {
                consumable.add("goods_name", product.get("chineseName"));
                consumable.add("specification", product.get("specification"));
                consumable.add("company", product.get("company"));
            }
            consumables.add(consumable);
        }
        bean.add("participantList", participants);
        bean.add("consumablesList", consumables);
        return StubServer.ok(bean);
    }

    /** DiagnosisHistoryBean rows: the customer's (custId) treatments, each with its doctor's name. */
    private JsonObject treatmentStatuses(StubServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            if (request.param("custId").equals(Store.text(treatment, "customerId"))) {
                JsonObject row = treatment.deepCopy();
                row.addProperty("doctorId", Integer.parseInt(textOr(treatment, "doctorId", "0")));
                row.addProperty("doctorName", userName(Store.text(treatment, "doctorId")));
                row.addProperty("createDate", Store.text(treatment, "createTime"));
                found.add(row);
            }
        }
        return StubServer.ok(found);
    }

    /** The visit's (serviceRecordId) treatments under way end now (state 4, hasEnd 1). */
    private JsonObject endTreatment(StubServer.Request request) {
        for (JsonObject treatment : store.rows("treatmentRecord")) {
            if (request.param("serviceRecordId").equals(textOr(treatment, "serviceRecordId", ""))
                    && "3".equals(Store.text(treatment, "treatmentState"))) {
                treatment.addProperty("treatmentState", "4");
                treatment.addProperty("hasEnd", "1");
                treatment.addProperty("treatmentEndTime", Store.now());
            }
        }
        return StubServer.ok(null);
    }

    /**
     * MedicalDocumentBean rows of the treatment treatmentStatusId and medicalDocumentType: for consent forms (1)
     * each of the organ's models (medicalDocumentModel), as the treatment's document made from it when there is
     * one, else with an empty id and unsigned; for the other types the documents uploaded for the treatment.
     */
    private JsonObject medicalDocuments(StubServer.Request request) {
        JsonArray found = new JsonArray();
        String statusId = request.param("treatmentStatusId");
        if ("1".equals(request.param("medicalDocumentType"))) {
            JsonObject treatment = store.find("treatmentRecord", "id", statusId);
            for (JsonObject model : store.rows("medicalDocumentModel")) {
                if (treatment != null && !Store.text(treatment, "organId").equals(Store.text(model, "organId"))) {
                    continue;
                }
                JsonObject document = null;
                for (JsonObject row : store.rows("medicalDocument")) {
                    if (statusId.equals(Store.text(row, "treatmentStatusId")) && Store.text(model, "id").equals(Store.text(row, "medicalDocumentModelId"))) {
                        document = row;
                    }
                }
                found.add(document != null ? documentBean(document) : modelRow(model, statusId));
            }
        } else {
            for (JsonObject row : store.rows("medicalDocument")) {
                if (statusId.equals(Store.text(row, "treatmentStatusId")) && request.param("medicalDocumentType").equals(Store.text(row, "medicalDocumentType"))) {
                    found.add(documentBean(row));
                }
            }
        }
        return StubServer.ok(found);
    }

    private static JsonObject modelRow(JsonObject model, String statusId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", "");
        row.add("documentName", model.get("documentName"));
        row.addProperty("medicalDocumentModelId", Integer.parseInt(Store.text(model, "id")));
        row.addProperty("medicalDocumentType", 1);
        row.addProperty("isSignature", 0);
        row.addProperty("treatmentStatusId", Integer.parseInt(statusId.isEmpty() ? "0" : statusId));
        return row;
    }

    private static JsonObject documentBean(JsonObject document) {
        JsonObject bean = document.deepCopy();
        bean.addProperty("isSignature", Integer.parseInt(textOr(document, "isSignature", "0")));
        bean.addProperty("createDate", Store.text(document, "createTime"));
        return bean;
    }

    /** DocumentDefineBean rows: the fields of the model medicalDocumentModelId, with the values document id was made with. */
    private JsonObject documentDefines(StubServer.Request request) {
        JsonObject model = store.find("medicalDocumentModel", "id", request.param("medicalDocumentModelId"));
        JsonObject document = request.param("id").isEmpty() ? null : store.find("medicalDocument", "id", request.param("id"));
        JsonArray defines = new JsonArray();
        for (JsonElement field : model == null || !model.has("defines") ? new JsonArray() : model.getAsJsonArray("defines")) {
            JsonObject define = field.getAsJsonObject().deepCopy();
            for (JsonElement made : new JsonParser().parse(document == null ? "[]" : textOr(document, "detailDefind", "[]")).getAsJsonArray()) {
                if (Store.text(define, "detailName").equals(Store.text(made.getAsJsonObject(), "detailName"))) {
                    define.add("realValue", made.getAsJsonObject().get("detailContent"));
                }
            }
            defines.add(define);
        }
        return StubServer.ok(defines);
    }

    /**
     * Makes (or, with id, remakes) the treatment's document from its model with the values sent (detailDefind):
     * unsigned, for the treatment's customer, with a contract to sign.
     */
    private JsonObject createDocument(StubServer.Request request) {
        JsonObject model = store.find("medicalDocumentModel", "id", request.param("medicalDocumentModelId"));
        JsonObject treatment = store.find("treatmentRecord", "id", request.param("treatmentStatusId"));
        if (model == null || treatment == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        JsonObject customer = store.find("customer", "id", Store.text(treatment, "customerId"));
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.put("documentName", Store.text(model, "documentName"));
        fields.put("custId", Store.text(treatment, "customerId"));
        fields.put("customerPeopleId", customer == null ? "0" : textOr(customer, "peopleId", "0"));
        fields.put("isSignature", "0");
        JsonObject document = store.save("medicalDocument", "id", fields);
        document.addProperty("contractId", "HT" + Store.text(document, "id"));
        return StubServer.ok(documentBean(document));
    }

    /** Sends the document's contract (contractId) to the customer (userId, a peopleId) to sign. */
    private JsonObject pushDocument(StubServer.Request request) {
        JsonObject document = store.find("medicalDocument", "id", request.param("id"));
        if (document == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        document.addProperty("isPush", "Y");
        document.addProperty("pushUserId", request.param("userId"));
        document.addProperty("pushTime", Store.now());
        return StubServer.ok(null);
    }

    /** The doctor's signature (siganUrl) on a document the customer signed: it is signed by both (isSignature 1). */
    private JsonObject signDocument(StubServer.Request request) {
        JsonObject document = store.find("medicalDocument", "id", request.param("id"));
        if (document == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        document.addProperty("siganUrl", request.param("siganUrl"));
        document.addProperty("isSignature", "1");
        document.addProperty("signatureTime", Store.now());
        return StubServer.ok(documentBean(document));
    }

    // ---- bills (开单) ----

    /**
     * ProductInfoBean rows: the organ's goods whose name holds productName; of productType when sent (1 products
     * and 5 drugs: goods of type 1; 2 projects: type 0), else all, each as the type it is chosen as.
     */
    private JsonObject goodsToChoose(StubServer.Request request) {
        JsonArray found = new JsonArray();
        String wanted = request.param("productType");
        for (JsonObject product : store.rows("product")) {
            String type = Store.text(product, "type");
            int productType = "0".equals(type) ? 2 : wanted.equals("5") ? 5 : 1;
            if (!request.param("organId").equals(Store.text(product, "organId"))
                    || !wanted.isEmpty() && !wanted.equals(String.valueOf(productType))
                    || !textOr(product, "chineseName", "").contains(request.param("productName"))) {
                continue;
            }
            JsonObject row = product.deepCopy();
            row.addProperty("drugId", Store.text(product, "id"));
            row.addProperty("productType", productType);
            row.addProperty("stockNumber", Integer.parseInt(textOr(product, "stockNumber", "0")));
            found.add(row);
        }
        return StubServer.ok(found);
    }

    /** AppointmentDocBean: the doctors (post 医生) of the project's section, none chosen beforehand (开单, 预约). */
    private JsonObject projectDoctors(StubServer.Request request) {
        JsonObject project = store.find("product", "id", request.param("projectId"));
        JsonArray doctors = new JsonArray();
        for (JsonObject user : store.rows("user")) {
            if (project != null && inOrgan(user, request.param("organId")) && "医生".equals(Store.text(user, "postName"))
                    && textOr(user, "sectionId", "").equals(Store.text(project, "sectionId"))) {
                JsonObject doctor = new JsonObject();
                doctor.addProperty("doctorId", staffId(user));
                doctor.addProperty("doctorName", Store.text(user, "username"));
                doctors.add(doctor);
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("doctorId", "");
        bean.addProperty("doctorName", "");
        bean.add("list", doctors);
        return StubServer.ok(bean);
    }

    /**
     * DiscountApproverBean: the discounts (highest first) of the organ's staff who approve prices (approveAuth 1),
     * and whether the lowest of them reaches down to applyDiscount.
     */
    private JsonObject discountApproval(StubServer.Request request) {
        java.util.TreeSet<Double> levels = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonObject user : store.rows("user")) {
            if (inOrgan(user, request.param("organId")) && Arrays.asList(textOr(user, "approveAuth", "").split(",")).contains("1")) {
                levels.add(number(user, "discount"));
            }
        }
        JsonArray discounts = new JsonArray();
        for (double level : levels) {
            discounts.add(level == Math.rint(level) ? String.valueOf((long) level) : String.valueOf(level));
        }
        JsonObject bean = new JsonObject();
        bean.add("discounts", discounts);
        bean.addProperty("isApproval", !levels.isEmpty() && Double.parseDouble(request.param("applyDiscount")) >= levels.last());
        return StubServer.ok(bean);
    }

    /**
     * Stores the bill as posted; a new bill that its author wrote for another counselor's customer waits for
     * that counselor (counselorConfirm N), who gets a work notice (infoType 19) to confirm it.
     */
    private JsonObject saveBill(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        boolean isNew = fields.get("id") == null || fields.get("id").isEmpty() || store.find("orderForm", "id", fields.get("id")) == null;
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        String counselorId = customer == null ? null : Store.text(customer, "counselorId");
        if (isNew && counselorId != null && !counselorId.equals(request.param("author"))) {
            fields.put("counselorConfirm", "N");
        }
        JsonObject bill = store.save("orderForm", "id", fields);
        if ("N".equals(Store.text(bill, "counselorConfirm")) && isNew) {
            JsonObject notice = new JsonObject();
            notice.addProperty("staffId", Integer.parseInt(counselorId));
            notice.addProperty("organId", Integer.parseInt(request.param("organId")));
            notice.addProperty("infoType", 19);
            notice.addProperty("title", "开单确认");
            notice.addProperty("summary", userName(request.param("author")) + "为" + Store.text(customer, "custName") + "开的单据待您确认");
            notice.addProperty("content", Store.text(notice, "summary"));
            notice.addProperty("businessId", Store.text(bill, "id"));
            notice.addProperty("sendTime", Store.now());
            notice.addProperty("isRead", "N");
            store.insert("oaInfo", notice);
        }
        return StubServer.ok(null);
    }

    /** NewFormBillBean rows: the customer's bills in the organ, newest first. */
    private JsonObject bills(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.rows("orderForm")) {
            if (request.param("customerId").equals(Store.text(order, "customerId"))
                    && (request.param("organId").isEmpty() || request.param("organId").equals(Store.text(order, "organId")))) {
                found.add(0, billRow(order));
            }
        }
        return page(found, request);
    }

    /** OrderDetailBean: one bill (orderFormId). */
    private JsonObject bill(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        return order == null ? StubServer.reply(0, "单据不存在", null) : StubServer.ok(billRow(order));
    }

    /** The customer's counselor confirms the bill: it waits for payment (or its approvals). */
    private JsonObject confirmBill(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        order.addProperty("counselorConfirm", "Y");
        order.addProperty("counselorConfirmTime", Store.now());
        return StubServer.ok(null);
    }

    /**
     * A bill as the bill screens read it: its customer and counselor, author, number, money as whole yuan, its
     * goods (detailDTOList, from detailJson) and its state: 待确认 until the counselor confirms, 审批中 while a
     * price, arrears or assist approval is asked for, then 待收费 until paid (charge), 已收费.
     */
    private JsonObject billRow(JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject customer = store.find("customer", "id", Store.text(order, "customerId"));
        String counselorId = customer == null ? "" : textOr(customer, "counselorId", "");
        row.addProperty("id", Integer.parseInt(Store.text(order, "id")));
        row.addProperty("customerId", Integer.parseInt(Store.text(order, "customerId")));
        row.addProperty("author", Integer.parseInt(textOr(order, "author", "0")));
        row.addProperty("authorName", userName(Store.text(order, "author")));
        row.addProperty("counselorId", counselorId);
        row.addProperty("counselorName", userName(counselorId));
        row.addProperty("counselRecordId", (int) number(order, "counselRecordId"));
        row.addProperty("serviceRecordId", (int) number(order, "serviceRecordId"));
        if (customer != null) {
            row.add("custName", customer.get("custName"));
            row.add("custColor", customer.get("custColor"));
            row.add("peopleId", customer.get("peopleId"));
        }
        row.addProperty("orderNumber", String.format(Locale.ROOT, "DD%06d", Integer.parseInt(Store.text(order, "id"))));
        row.addProperty("orderMoney", (int) Math.round(number(order, "orderMoney")));
        row.addProperty("discountMoney", (int) Math.round(number(order, "discountMoney")));
        String created = textOr(order, "createTime", "");
        row.addProperty("createDate", created);
        row.addProperty("orderDate", created.length() >= 10 ? created.substring(0, 10) : created);
        row.addProperty("orderTime", created.length() >= 16 ? created.substring(11, 16) : "");
        row.addProperty("type", Integer.parseInt(textOr(order, "type", "1")));
        row.addProperty("typeName", "4".equals(Store.text(order, "type")) ? "预收款" : "开单");
        boolean paid = false;
        for (JsonObject charge : store.rows("charge")) {
            paid |= Store.text(order, "id").equals(Store.text(charge, "orderFormId"));
        }
        boolean approving = !textOr(order, "pricePerson", "").isEmpty() || !textOr(order, "arrearagePerson", "").isEmpty()
                || !textOr(order, "artifactPerson", "").isEmpty();
        row.addProperty("orderState", "N".equals(Store.text(order, "counselorConfirm")) ? "待确认"
                : paid ? "已收费" : approving ? "审批中" : "待收费");
        JsonArray lines = new JsonArray();
        String[] typeNames = {"", "产品", "项目", "套餐", "", "药品"};
        for (JsonElement good : goods(order)) {
            JsonObject line = good.getAsJsonObject().deepCopy();
            int type = line.has("type") ? line.get("type").getAsInt() : 0;
            line.addProperty("typeName", type > 0 && type < typeNames.length ? typeNames[type] : "");
            line.addProperty("recommendDoctorName", userName(Store.text(line, "recommendDoctor")));
            lines.add(line);
        }
        row.add("detailDTOList", lines);
        return row;
    }

    /** MedicalHistoryBean: the organ's case items as a tree (superId) and its case templates. */
    private JsonObject medicalHistory(StubServer.Request request) {
        JsonObject bean = new JsonObject();
        bean.add("caseItemList", caseItems(request.param("organId"), "0"));
        JsonArray templates = new JsonArray();
        for (JsonObject template : store.rows("medicalHistoryTemplate")) {
            if (request.param("organId").equals(Store.text(template, "organId"))) {
                templates.add(template.deepCopy());
            }
        }
        bean.add("medicalHistoryTemplateList", templates);
        return StubServer.ok(bean);
    }

    /** MedicalDetailBean: one case record (caseNotesVO, with its template's name) and the organ's case items. */
    private JsonObject caseNotes(StubServer.Request request) {
        JsonObject notes = store.find("caseNotes", "id", request.param("id"));
        if (notes == null) {
            return StubServer.reply(0, "记录不存在", null);
        }
        JsonObject record = notes.deepCopy();
        JsonObject template = store.find("medicalHistoryTemplate", "id", Store.text(notes, "medicalHistoryTemplateId"));
        record.addProperty("medicalHistoryTemplateName", template == null ? "" : Store.text(template, "medicalName"));
        record.addProperty("createDate", Store.text(notes, "createTime"));
        JsonObject bean = new JsonObject();
        bean.add("caseNotesVO", record);
        bean.add("caseItemList", caseItems(request.param("organId"), "0"));
        return StubServer.ok(bean);
    }

    /**
     * Stores the case record as posted (诊疗); a new one takes its treatment's customer, organ, project and section
     * and its customer's visit type (acceptsState), and each save stamps modifyDate.
     */
    private JsonObject saveCaseNotes(StubServer.Request request) {
        Map<String, String> fields = fieldsOf(request);
        JsonObject treatment = store.find("treatmentRecord", "id", request.param("treatmentRecordId"));
        if (store.find("caseNotes", "id", request.param("id")) == null && treatment != null) {
            JsonObject customer = store.find("customer", "id", Store.text(treatment, "customerId"));
            fields.put("custId", Store.text(treatment, "customerId"));
            fields.put("organId", Store.text(treatment, "organId"));
            fields.put("projectName", Store.text(treatment, "projectName"));
            fields.put("sectionName", textOr(treatment, "sectionName", ""));
            fields.put("acceptsState", customer == null ? "0" : textOr(customer, "acceptsState", "0"));
            fields.put("createDate", Store.now());
        }
        fields.put("modifyDate", Store.now());
        store.save("caseNotes", "id", fields);
        return StubServer.ok(null);
    }

    private JsonArray caseItems(String organId, String superId) {
        JsonArray items = new JsonArray();
        for (JsonObject item : store.rows("caseItem")) {
            if (organId.equals(Store.text(item, "organId")) && superId.equals(textOr(item, "superId", "0"))) {
                JsonObject row = item.deepCopy();
                row.add("children", caseItems(organId, Store.text(item, "id")));
                items.add(row);
            }
        }
        return items;
    }

    // ---- helpers ----

    /** The posted fields, less secret and token. */
    private static Map<String, String> fieldsOf(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        return fields;
    }

    /** A history tab of the customer's file: the customer's records of table, as its own list shows them (row). */
    private JsonObject customerRows(StubServer.Request request, String table, java.util.function.BiFunction<JsonObject, JsonObject, JsonObject> row) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject customer = store.find("customer", "id", request.param("customerId"));
        for (JsonObject record : store.rows(table)) {
            if (customer != null && Store.text(customer, "id").equals(Store.text(record, "customerId"))) {
                found.add(row.apply(record, customer));
            }
        }
        return page(found, request);
    }

    private JsonObject latest(String table, String field, String value) {
        JsonObject found = null;
        for (JsonObject row : store.rows(table)) {
            if (value.equals(Store.text(row, field))) {
                found = row;
            }
        }
        return found;
    }

    private String userName(String staffId) {
        JsonObject user = userByStaffId(staffId);
        return user == null ? "" : Store.text(user, "username");
    }

    private JsonObject userByStaffId(String staffId) {
        for (JsonObject user : store.rows("user")) {
            if (staffId != null && staffId.equals(staffId(user))) {
                return user;
            }
        }
        return null;
    }

    private static String staffId(JsonObject user) {
        return user.has("staffId") ? Store.text(user, "staffId") : Store.text(user, "id");
    }

    private static boolean inOrgan(JsonObject user, String organId) {
        if (user.has("organIds")) {
            for (JsonElement id : user.getAsJsonArray("organIds")) {
                if (id.getAsString().equals(organId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        for (String field : fields) {
            String value = Store.text(row, field);
            if (value != null && value.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String textOr(JsonObject row, String field, String otherwise) {
        String value = Store.text(row, field);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(textOr(row, field, "0"));
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static JsonObject page(List<JsonObject> all, StubServer.Request request) {
        JsonObject pages = new JsonObject();
        pages.add("data", Routes.pageOf(all, request));
        pages.addProperty("total", all.size());
        return StubServer.ok(pages);
    }
}
