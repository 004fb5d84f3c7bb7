package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    HospitalApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        synchronized (store) {
            switch (request.path) {
                case "/his/reception/getCustomerList":
                    return receptionCustomers(request);
                // job 29 reception: scan, duplicate mobile, the customer form, appeal, arrival and leave, project search
                case "/his/common/qrCodeScan":
                    return scan(request);
                case "/his/common/telNetCustomer":
                    return customerByMobile(request);
                case "/his/reception/saveCustomerAndOthers":
                case "/his/reception/editCustomerAndOthers":
                    return saveReceptionCustomer(request);
                case "/his/reception/saveThisAppeal":
                    return saveAppeal(request);
                case "/his/reception/confirmCome":
                    return confirmCome(request);
                case "/his/common/confirmLeave":
                    return confirmLeave(request);
                case "/his/common/queryProjectByName":
                    return projectsByName(request);
                // job 30 customer file: the customer with names for its potential demands
                case "/his/common/getCustomerDetail":
                    return customerDetail(request);
                case "/his/common/addTags":
                    return addTags(request);
                // job 31 consultation and triage
                case "/his/counsel/list4Page":
                    return consults(request);
                case "/his/counsel/startCounselRecord":
                    return counselStep(request, "1", "counselorStartTime");
                case "/his/counsel/endCounselRecord":
                    return counselStep(request, "2", "counselorEndTime");
                case "/his/counsel/cancleCounselRecord":
                    return counselStep(request, "3", "cancelTime");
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
                case "/his/pickUpGoods/queryPickUPList":
                    return pickUps(request);
                case "/his/pickUpGoods/queryProductAndDrugList":
                    return outbound(request);
                case "/his/pickUpGoods/getProductAndDrugList":
                    return pickUpDetail(request);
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
                case "/his/caseNotes/queryOneByPK":
                    return caseNotes(request);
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

    /** The customers the staff member developed (all of the organ's when isManager is 1). */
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
            found.add(row);
        }
        return page(found, request);
    }

    // ---- reception (接待, job 29) ----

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

    /** CheckRepeatBean of the organ's customer with this mobile, or the text "电话号码不重复". */
    private JsonObject customerByMobile(StubServer.Request request) {
        for (JsonObject customer : store.rows("customer")) {
            if (request.param("organId").equals(Store.text(customer, "organId")) && request.param("mobile").equals(Store.text(customer, "mobile"))) {
                JsonObject bean = new JsonObject();
                for (String field : new String[]{"custName", "mobile", "otherPhone", "sourceId", "sourceClassificationId"}) {
                    bean.add(field, customer.get(field));
                }
                bean.addProperty("customerId", Store.text(customer, "id"));
                bean.addProperty("peopleId", Store.text(customer, "peopleId"));
                bean.addProperty("counselorId", Store.text(customer, "counselorId"));
                bean.addProperty("counselorName", userName(Store.text(customer, "counselorId")));
                bean.addProperty("developerId", Integer.parseInt(textOr(customer, "developerId", "0")));
                bean.addProperty("developerName", userName(Store.text(customer, "developerId")));
                bean.addProperty("organId", Integer.parseInt(Store.text(customer, "organId")));
                return StubServer.ok(bean);
            }
        }
        return StubServer.ok(new com.google.gson.JsonPrimitive("电话号码不重复"));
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
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject project : appealProjects(Store.text(appeal, "projectIds"))) {
            names.add(Store.text(project, "chineseName"));
            ids.add(Store.text(project, "projectId"));
        }
        customer.addProperty("counselProjectName", String.join(",", names));
        customer.addProperty("counselProjectId", String.join(",", ids));
        if (!request.param("counselorId").isEmpty()) {
            customer.addProperty("counselorId", request.param("counselorId"));
        }
        customer.addProperty("receptionistId", request.param("receptionistId"));
        customer.addProperty("serviceRecordId", Store.text(appeal, "id"));
        arrive(customer);
        return StubServer.ok(null);
    }

    /** The projects of an appeal's projectIds ([{appealType, appealObjectId}]): a project, or the projects of a category. */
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

    // ---- consultation and triage (咨询, job 31) ----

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
            JsonObject row = counsel.deepCopy();
            for (String field : new String[]{"custName", "sex", "cardNo", "custColor", "custLevel", "balance", "preregistrationId"}) {
                row.add(field, customer.get(field));
            }
            row.addProperty("age", textOr(customer, "age", ""));
            row.add("custTags", customer.get("tags"));
            row.addProperty("customerId", Store.text(customer, "id"));
            row.addProperty("acceptsState", Integer.parseInt(textOr(customer, "acceptsState", "0")));
            row.addProperty("counselState", Integer.parseInt(state));
            row.addProperty("serviceRecordId", Integer.parseInt(textOr(counsel, "serviceRecordId", textOr(customer, "serviceRecordId", "0"))));
            row.addProperty("allProjectOrTypeName", counselProjectNames(counsel).isEmpty() ? textOr(customer, "counselProjectName", "") : counselProjectNames(counsel));
            found.add(row);
        }
        return page(found, request);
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

    // ---- customer file (顾客详情, job 30) ----

    /**
     * CusDataBean: the customer, its counselor's and developer's names, what its bills came to, and
     * its potential demands (stored as the quoted ids savePotentialDemand posted) as names and ids.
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
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String id : textOr(customer, "potentialDemand", "").replace("\"", "").split(",")) {
            if (!id.isEmpty()) {
                names.add(demandName(id));
                ids.add("\"" + id + "\"");
            }
        }
        bean.addProperty("potentialDemand", String.join(",", names));
        bean.addProperty("potentialDemandId", String.join(",", ids));
        return StubServer.ok(bean);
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
        String type = request.param("registrationType"); // job 29: 接待's registration-type tab
        return (arrived.isEmpty() || arrived.equals(textOr(customer, "arrivedState", "0")))
                && (type.isEmpty() || type.equals(Store.text(customer, "registrationType")))
                && ageInRange(customer, request);
    }

    /** The more-filter's age range (minAge, maxAge) of jobs 29 and 31, when sent. */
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
        row.addProperty("developerName", userName(Store.text(customer, "developerId"))); // job 29: the reception row
        row.addProperty("preregistrationId", preregistrationOf(customer));
        return row;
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
        row.addProperty("arrearsMoney", money(left));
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
     * A pick-up entry per bill of the organ that holds drugs (goods of type 0), keyed by the bill:
     * W until goods are taken out (pickUp), then Q until the customer signs.
     */
    private JsonObject pickUps(StubServer.Request request) {
        JsonObject login = userByStaffId(request.param("loginId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.rows("orderForm")) {
            if (login != null && !inOrgan(login, Store.text(order, "organId")) || drugs(order).size() == 0) {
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

    /** OutLibraryBean: the bill's drugs and what was taken out of them (pickUp). */
    private JsonObject outbound(StubServer.Request request) {
        JsonObject order = store.find("orderForm", "id", request.param("orderFormId"));
        if (order == null) {
            return StubServer.reply(0, "单据不存在", null);
        }
        JsonObject bean = new JsonObject();
        bean.add("orderDetailList", goodsLines(order));
        JsonArray taken = new JsonArray();
        for (JsonObject pickUp : store.rows("pickUp")) {
            if (request.param("orderFormId").equals(Store.text(pickUp, "orderFormId"))) {
                taken.add(pickUp.deepCopy());
            }
        }
        bean.add("pickUpList", taken);
        return StubServer.ok(bean);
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
        bean.addProperty("applierName", userName(Store.text(order, "author")));
        bean.addProperty("authorName", userName(Store.text(order, "author")));
        bean.addProperty("orderTime", Store.text(order, "createTime"));
        bean.addProperty("createDate", Store.text(order, "createTime"));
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
            row.addProperty("isCallback", Integer.parseInt(textOr(plan, "isCallback", "0")));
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
                row.add("custSex", customer.get("sex"));
                row.addProperty("custAge", textOr(customer, "age", ""));
                row.add("custMobile", customer.get("mobile"));
                row.add("custCardNo", customer.get("cardNo"));
                row.add("custTags", customer.get("tags"));
                row.add("peopleId", customer.get("peopleId"));
            }
            if (!request.param("vague").isEmpty() && !contains(row, request.param("vague"), "custName", "custMobile", "custCardNo")) {
                continue;
            }
            found.add(row);
        }
        return page(found, request);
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
        reception.add("treatmentProject", visitProjects(latest("appeal", "customerId", customerId), "projectIds", "appeal")); // job 31: review projects
        bean.add("receptionInfo", reception);

        JsonObject counsel = latest("counsel", "customerId", customerId);
        JsonObject record = counsel == null ? new JsonObject() : counsel.deepCopy();
        String counselorId = counsel == null ? Store.text(customer, "counselorId") : textOr(counsel, "counselorId", Store.text(customer, "counselorId"));
        record.addProperty("counselRecordId", counsel == null ? 0 : Integer.parseInt(Store.text(counsel, "id")));
        record.addProperty("counselorId", Integer.parseInt(counselorId == null ? "0" : counselorId));
        record.addProperty("counselorName", userName(counselorId));
        record.addProperty("counselorStartTime", counsel == null ? null : textOr(counsel, "counselorStartTime", Store.text(counsel, "createTime")));
        record.add("treatmentProject", visitProjects(counsel, "appointmentDetailJson", "counsel")); // job 31: projects to triage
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
