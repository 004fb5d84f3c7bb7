/* Part of the plain stand-in for the app's back end (see StubServer), not the real server. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints by table, not a class per endpoint. Each line of TABLE is
 *
 *   path  table  action  [key=param[:field]]  [filter=param[:field],...]  [reply=...]
 *
 * path is the request path as it reaches the server: AuthInterceptor turns the base URL's "oa"
 * segment into the urlname header's service, so "login/saveDeviceToken" with urlname:auth arrives
 * as /auth/login/saveDeviceToken, a his endpoint as /his/..., a plain one as /oa/....
 * Actions:
 *   save    stores the posted fields (less secret and token); when the key param (default id) names
 *           an existing record that record is updated, else a new one gets an id and createTime.
 *           reply=record (default, the stored record) | id | none
 *   list    the records matching the filters, as an array (pageNum/pageSize honoured when sent)
 *   page    the same as PagesBean {data, total}
 *   detail  the record whose key field equals the key param (default id)
 *   delete  removes the records whose key field equals the key param
 *   upload  keeps each posted file (name, type, bytes) in table "upload" and answers its URL,
 *           served back at /upload/<id>/<name>. reply=url (default, one string; several joined
 *           by commas) | list (array of URLs)
 * A filter param that is sent non-empty keeps only the records whose field equals it.
 */
final class Routes {

    static final String UPLOAD_TABLE = "upload";

    static final String[] TABLE = {
            // account (login, organ list, logout and password change are in Accounts)
            "/auth/login/saveDeviceToken          deviceToken  save    key=userId  reply=none",
            // file uploads
            "/oa/uploadImgs/upload                upload       upload",
            "/oa/uploadImgs/uploadImg             upload       upload  reply=list",
            "/oa/mobile/oa/uploadImgs/upload      upload       upload",
            "/life/uploadImgs/upload              upload       upload",
            "/life/uploadImgs/uploadImg           upload       upload  reply=list",
            // my assets (我的资产)
            "/oa/mobile/assets/save               assets       save    reply=none",
            // messages tab (消息)
            //   (message lists, counts, rules to sign, the call log and approving are in MessagesApi)
            "/oa/mobile/oaInfo/deleteReadRecord     oaInfo         delete  key=deleteId:id",
            "/oa/mobile/oa/processApply/remindApprove  approveRemind  save  reply=none",
            //   (clocking in and out, field sign-in and shifts, work notices 13/14/20, are in AttendanceApi)
            // my tab (我的)
            "/oa/mobile/oa/remindSetting/getRemindSettings     remindSetting  list  filter=userId",
            "/auth/appVersion/appVersion                       appVersion     detail  key=packageName",
            "/oa/mobile/oa/callup/call              callRecord     save    reply=none",
            // performance tab (绩效): points, details, activity list and share scores are in PerformanceApi
            // office work (工作: 高效工作, 管理工作, 人事行政)
            //   (approval and copy lists, the unread copy count, new plans, schedule days, a day's schedules,
            //   journals, interview assessments, the process forms' gate, the talent pool by day and assessments are in WorkApi)
            "/oa/mobile/oa/oaWorkPlan/list4Page    workPlan     list    filter=staffId,planState",
            "/oa/mobile/oa/schedule/save           schedule     save    reply=none",
            "/oa/mobile/oa/schedule/queryOneById   schedule     detail",
            "/oa/mobile/oa/schedule/delete         schedule     delete",
            "/oa/mobile/staffLog/saveStaffLong     staffLog     save    reply=none",
            "/oa/mobile/hotLine/save               hotLine      save    reply=none",
            "/oa/recruit/getPostList               recruitPost  list    filter=organId,state",
            "/oa/recruit/savePersonnel             personnel    save    reply=none",
            "/oa/common/getCategoryList            category     list    filter=organId",
            "/oa/mobile/oa/processApply/getApplyHistoryList  processApply  list  filter=staffId,categoryId",
            // hospital work (院内工作, organType 1)
            //   bill and case saves (接待's customers, scan, form, appeal, arrival and leave, 咨询's consults and triage,
            //   the customer file, 回访 history and 反馈 are in HospitalApi)
            "/his/counsel/saveCounselRecord              counsel          save    reply=none",
            "/his/preregistration/delete                 preregistration  delete",
            "/his/orderForm/delete                       orderForm        delete  key=orderFormId:id",
            "/his/orderForm/saveAdvance                  orderForm        save    reply=none",
            "/his/cardTicket/queryGiftCardTicket         giftCardTicket   page    filter=organId,sourceType",
            "/his/medicalDocument/uploadPostAndOther     medicalDocument  save    reply=none",
            //   customer file (顾客详情) and its history tabs (预约, 反馈 and 咨询 history are in HospitalApi); 电网 records, feedback,
            //   return-visit plans, cashier, pick-up
            "/his/telNet/savePotentialDemand             customer         save    key=customerId:id  reply=none",
            "/his/common/pushHisMsgToCust                hisMessage       save    reply=none",
            "/his/telNet/modifyTelNetHistory             telNetCounsel    save    key=counselId:id  reply=none",
            "/his/callbackPlan/save                      callbackPlan     save    reply=none",
            "/his/callbackPlan/saveFeedback              callbackPlan     save    key=callBackId:id  reply=none",
            "/his/callbackPlan/delete                    callbackPlan     delete",
            "/his/caseNotes/list4Page                    caseNotes        page    filter=custId",
            "/his/screenage/selCustomerProject           screenage        list    filter=customerId",
            "/his/chargeRecord/saveCharge                charge           save    reply=none",
            //   (a bill's charges, 出库 and 暂停提货, the 电网 sign-up, phone check and history,
            //   the 预约 list, save, customer search and doctors are in HospitalApi)
            "/his/cardTicket/queryUseCardTicket          cardTicket       page    filter=custId:customerId",
            "/shop4/customerCoupon/queryByPeople         customerCoupon   page    filter=peopleId,organId",
            //   SMS templates, deduction history (lists of customers, codes, bills, pick-ups, plans and staff are in HospitalApi)
            "/his/smsMessage/querySMSMessageByTypeCode   smsTemplate      list    filter=typeCode:smsTypeCode",
            //   (诊疗's queue, triage, start, cancel, saving a deduction, a customer's treatments and ending them are in HospitalApi)
            "/his/treatmentRecord/list4PageByDeduction   treatDeduction   page    filter=treatmentStatusId",
            "/his/prescriptionTemplate/listPrescriptionTemplateInfos  prescriptionTemplate  list  filter=organId,sectionId",
            "/shop4/order/queryUnUseOrder                unUseOrder       list    filter=peopleId,organId",
            "/his/common/getAreaList                     area             list    filter=pId",
            "/sys/customerType/listByCondition           customerType     list",
            // life-care work (生活馆)
            //   customers (预约/收银 search, 建档), appointments, nursing logs, return visits, price list, orders and payments
            //   (orders of a customer, order numbers, time slots, appointments and logs by staff and day, the dictionary
            //   tree and the coupon list are in LifeApi)
            //   (the customer search by keyword and tag tree, paying an order, the set cards with their products' stock,
            //   a project's commission staff and a card deduction are in LifeApi too)
            "/life/customer/list4Page                     customer         page    filter=organId",
            "/life/customer/queryOneByPk                  customer         detail",
            "/life/customer/save                          customer         save    reply=none",
            "/life/common/dictList                        dict             list    filter=masterCode,superId",
            "/life/common/getAreaList                     area             list    filter=pId",
            "/life/staff/listByCondition                  lifeStaff        list    filter=organId",
            "/life/preregistrationRecord/subscribe        lifeAppointment  save    reply=none",
            "/life/nursingLog/save                        nursingLog       save    reply=none",
            "/life/returnRecord/save                      returnRecord     save",
            "/life/product/list4Page                      product          page    filter=organId,typeId,brandId,seriesId",
            "/life/project/list4Page                      project          page    filter=organId,typeId",
            "/life/productType/listByCondition            productType      list    filter=organId,type",
            "/life/seriesBrand/listBrandByCondition       productBrand     list    filter=organId",
            "/life/seriesBrand/listSeriesByCondition      productSeries    list    filter=organId,brandSeriesPid",
            "/life/order/onlineOrdersCheck                shopOrder        save    key=vId:id  reply=none",
            "/life/recharge/save                          recharge         save    reply=none",
            "/life/recharge/repaymentInfo                 repayment        save    reply=none",
            "/life/chargeback/save                        chargeback       save",
            "/life/deductRecord/getListProject            cardProject      list    filter=organId,custId",
    };

    private static final class Route {
        String table;
        String action;
        String keyParam = "id";
        String keyField = "id";
        final Map<String, String> filters = new LinkedHashMap<>(); // param -> field
        String reply = "";
    }

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
        for (String line : TABLE) {
            List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
            Route route = new Route();
            route.table = words.get(1);
            route.action = words.get(2);
            for (String option : words.subList(3, words.size())) {
                String name = option.substring(0, option.indexOf('='));
                String value = option.substring(option.indexOf('=') + 1);
                if (name.equals("key")) {
                    route.keyParam = value.split(":")[0];
                    route.keyField = value.contains(":") ? value.split(":")[1] : value;
                } else if (name.equals("filter")) {
                    for (String filter : value.split(",")) {
                        route.filters.put(filter.split(":")[0], filter.contains(":") ? filter.split(":")[1] : filter);
                    }
                } else if (name.equals("reply")) {
                    route.reply = value;
                } else {
                    throw new IllegalArgumentException("unknown option " + option + " in route " + line);
                }
            }
            routes.put(words.get(0), route);
        }
    }

    byte[] uploadedBytes(String id) {
        synchronized (store) {
            return uploads.get(id);
        }
    }

    /** Answers a routed path; null when no line of TABLE names it. */
    JsonObject handle(StubServer.Request request) {
        Route route = routes.get(request.path);
        if (route == null) {
            return null;
        }
        switch (route.action) {
            case "save":
                return save(route, request);
            case "list":
                return StubServer.ok(pageOf(matching(route, request), request));
            case "page": {
                List<JsonObject> all = matching(route, request);
                JsonObject pages = new JsonObject();
                pages.add("data", pageOf(all, request));
                pages.addProperty("total", all.size());
                return StubServer.ok(pages);
            }
            case "detail": {
                JsonObject record = store.find(route.table, route.keyField, request.param(route.keyParam));
                return record == null ? StubServer.reply(0, "记录不存在", null) : StubServer.ok(record.deepCopy());
            }
            case "delete":
                return store.delete(route.table, route.keyField, request.param(route.keyParam))
                        ? StubServer.ok(null) : StubServer.reply(0, "记录不存在", null);
            case "upload":
                return upload(route, request);
            default:
                throw new IllegalStateException("unknown action " + route.action + " for " + request.path);
        }
    }

    private JsonObject save(Route route, StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        if (!route.keyParam.equals(route.keyField) && fields.containsKey(route.keyParam)) {
            fields.put(route.keyField, fields.remove(route.keyParam));
        }
        JsonObject record = store.save(route.table, route.keyField, fields);
        switch (route.reply) {
            case "none":
                return StubServer.ok(null);
            case "id":
                return StubServer.ok(record.get("id"));
            default:
                return StubServer.ok(record.deepCopy());
        }
    }

    private List<JsonObject> matching(Route route, StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.rows(route.table)) {
                boolean keep = true;
                for (Map.Entry<String, String> filter : route.filters.entrySet()) {
                    String wanted = request.param(filter.getKey());
                    if (!wanted.isEmpty() && !wanted.equals(Store.text(record, filter.getValue()))) {
                        keep = false;
                    }
                }
                if (keep) {
                    found.add(record.deepCopy());
                }
            }
        }
        return found;
    }

    /** The page pageNum (from 1) of pageSize records when both are sent, else all of them. */
    static JsonArray pageOf(List<JsonObject> records, StubServer.Request request) {
        int from = 0;
        int to = records.size();
        try {
            int pageNum = Integer.parseInt(request.param("pageNum"));
            int pageSize = Integer.parseInt(request.param("pageSize"));
            from = Math.min(records.size(), Math.max(0, (pageNum - 1) * pageSize));
            to = Math.min(records.size(), from + Math.max(0, pageSize));
        } catch (NumberFormatException notPaged) {
            // no paging asked for
        }
        JsonArray array = new JsonArray();
        for (JsonObject record : records.subList(from, to)) {
            array.add(record);
        }
        return array;
    }

    private JsonObject upload(Route route, StubServer.Request request) {
        if (request.files.isEmpty()) {
            // no file posted: a list of no URLs (HandleComplaintActivity posts its photo grid even when it holds none)
            return "list".equals(route.reply) ? StubServer.ok(new JsonArray()) : StubServer.reply(0, "请选择文件", null);
        }
        JsonArray urls = new JsonArray();
        StringBuilder joined = new StringBuilder();
        for (StubServer.FilePart file : request.files) {
            JsonObject record = new JsonObject();
            record.addProperty("fileName", file.fileName);
            record.addProperty("field", file.field);
            record.addProperty("contentType", file.contentType);
            record.addProperty("size", file.bytes.length);
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                if (!param.getKey().equals("secret") && !param.getKey().equals("token")) {
                    record.addProperty(param.getKey(), param.getValue());
                }
            }
            synchronized (store) {
                store.insert(UPLOAD_TABLE, record);
                String id = Store.text(record, "id");
                uploads.put(id, file.bytes);
                String url = "http://" + (request.host == null ? "127.0.0.1" : request.host)
                        + StubServer.UPLOAD_PATH + id + "/" + encode(file.fileName);
                record.addProperty("url", url);
                urls.add(new JsonPrimitive(url));
                joined.append(joined.length() == 0 ? "" : ",").append(url);
            }
        }
        JsonElement data = "list".equals(route.reply) ? urls : new JsonPrimitive(joined.toString());
        return StubServer.ok(data);
    }

    private static String encode(String name) {
        try {
            return URLEncoder.encode(name == null || name.isEmpty() ? "file" : name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
