/*
 * Builds a fixed lookup table that tells EventBus which methods of each subscriber class receive
 * events, the single event type each method takes, and the thread it runs on. With this table,
 * registering a listed class does not require scanning it for handler annotations. A static
 * initializer fills one shared HashMap through putIndex, with one entry per class. After class
 * initialization the map is only read, by getSubscriberInfo, which returns null for classes not
 * listed. Handlers are found later by name and parameter type, so renaming a method or changing
 * its parameter without changing the matching string here breaks registration of that class.
 */
package com.lanravik.oa;

import com.lanravik.oa.event.AppointmentLifeSearchChangedEvent;
import com.lanravik.oa.event.ShoppingOrderPaidEvent;
import com.lanravik.oa.event.TalentPoolChangedEvent;
import com.lanravik.oa.event.AppointmentCreatedEvent;
import com.lanravik.oa.event.LifeReturnVisitChangedEvent;
import com.lanravik.oa.event.CollectMoneyChangedEvent;
import com.lanravik.oa.event.CopyToMeChangedEvent;
import com.lanravik.oa.event.CustomerInfoChangedEvent;
import com.lanravik.oa.event.AppealChangedEvent;
import com.lanravik.oa.event.MailboxDetailsClosedEvent;
import com.lanravik.oa.event.PowerGridRecordChangedEvent;
import com.lanravik.oa.event.InterviewAssessmentChangedEvent;
import com.lanravik.oa.event.TodayFilterSelectedEvent;
import com.lanravik.oa.event.ConversationRecordChangedEvent;
import com.lanravik.oa.event.PhoneNetChangedEvent;
import com.lanravik.oa.event.ComplaintChangedEvent;
import com.lanravik.oa.event.MyMenuChangedEvent;
import com.lanravik.oa.event.RuleSignedEvent;
import com.lanravik.oa.event.EnabledFlag;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.ShareActivityChangedEvent;
import com.lanravik.oa.event.ReturnVisitChangedEvent;
import com.lanravik.oa.event.WorkMenuChangedEvent;
import com.lanravik.oa.event.KindHolder;
import com.lanravik.oa.event.PhoneNetCreatedEvent;
import com.lanravik.oa.event.LabelHolder;
import com.lanravik.oa.event.AttendanceEvent;
import com.lanravik.oa.event.NursingLogCreatedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.ApplyChangedEvent;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.event.CustomerPickupGoodsChangedEvent;
import com.lanravik.oa.event.LifeAppointmentChangedEvent;
import com.lanravik.oa.event.MedicalRecordChangedEvent;
import com.lanravik.oa.event.CustomerReturnVisitChangedEvent;
import com.lanravik.oa.event.GoOutSignInChangedEvent;
import com.lanravik.oa.event.EnterpriseNameChangedEvent;
import com.lanravik.oa.event.CopyToMeReadEvent;
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.event.CounselRecordChangedEvent;
import com.lanravik.oa.event.NewsListClosedEvent;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.event.TextHolder;
import com.lanravik.oa.event.ToggleState;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.event.ValueHolder;
import com.lanravik.oa.event.PotentialDemandChangedEvent;
import com.lanravik.oa.event.PickupGoodsChangedEvent;
import com.lanravik.oa.event.ConsultChangedEvent;
import com.lanravik.oa.view.activity.mine.newMine.MyMailboxActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SettingAccountActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SettingsActivity;
import com.lanravik.oa.view.activity.news.NewRulesSystemActivity;
import com.lanravik.oa.view.activity.newword.CopyGiveMeActivity;
import com.lanravik.oa.view.activity.newword.ScavengingCommodityActivity;
import com.lanravik.oa.view.activity.newword.ScheduleActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.newword.powergrid.ScavengingCollectMoneyActivity;
import com.lanravik.oa.view.activity.newword.talentpool.InterviewAssessmentActivity;
import com.lanravik.oa.view.activity.word.hosp.AppointmentActivity;
import com.lanravik.oa.view.activity.word.hosp.BaseHospActivity;
import com.lanravik.oa.view.activity.word.hosp.BillActivity;
import com.lanravik.oa.view.activity.word.hosp.ComplainListFragment;
import com.lanravik.oa.view.activity.word.hosp.ConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateAppointmentActivity;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisFragment;
import com.lanravik.oa.view.activity.word.hosp.DocNormalFragment;
import com.lanravik.oa.view.activity.word.hosp.PickupGoodsListFragment;
import com.lanravik.oa.view.activity.word.hosp.PhoneNetActivity;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;
import com.lanravik.oa.view.activity.word.hosp.ReturnVisitActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.AppointmentFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.fragment.CallbackFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.fragment.RegistrationFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.AppointmentSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.CollectSilverSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ComplainSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ConsultSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.DiagnosisSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.PhoneNetSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.PickupGoodsSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ReceiveSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ReturnVisitSearchFragment;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeHomeReturnVisitActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NursingHomeHomeListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingListActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceClockActivityNew;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInActivity;
import com.lanravik.oa.view.activity.word.qualityWork.WorkPlanFragment;
import com.lanravik.oa.view.activity.word.talent.TalentPoolActivity;
import com.lanravik.oa.view.fragment.NewAchievementsFragment;
import com.lanravik.oa.view.fragment.OaMyFragmentNew;
import com.lanravik.oa.view.fragment.OaNewWorkFragment;
import com.lanravik.oa.view.fragment.OaTwoNewsFragment;
import com.lanravik.oa.view.fragment.word.newword.CopyFragment;
import com.lanravik.oa.view.fragment.word.newword.his.CollectingSilverFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ComplaintFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ConsultationFragment;
import com.lanravik.oa.view.fragment.word.newword.his.DiagnosisHistoryFragment;
import com.lanravik.oa.view.fragment.word.newword.his.MedicalRecordFragment;
import com.lanravik.oa.view.fragment.word.newword.his.PowerGridFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ReserveFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ReturnVisitFragment;
import com.lanravik.oa.view.fragment.word.newword.his.SpendFragment;
import com.lanravik.oa.view.fragment.word.newword.his.SpendFragmentNew;
import com.lanravik.oa.view.fragment.word.newword.his.TreatmentFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus index of the event handler methods of each subscriber class. */
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. Only putIndex writes to it, and only from the static block, so
     * after that it is only read. Java finishes class initialization before any thread can call
     * getSubscriberInfo, so every lookup sees the complete table.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must exist before the first putIndex call, because putIndex writes straight into
        // it. Moving this assignment below any entry would throw a NullPointerException during
        // class initialization and leave the whole class unusable.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry gives the subscriber class, the superclass-check flag (true on every entry
        // here), and one SubscriberMethodInfo per handler. A handler is identified by method name
        // plus its one parameter type, and must be declared in the listed class itself. MAIN makes
        // EventBus deliver on the Android main thread: directly when the event is posted from
        // there, queued to it otherwise.
        putIndex(new SimpleSubscriberInfo(OaMyFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserNameChanged", LabelHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setMyMenuEvent", MyMenuChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three separate event types go to three methods. ReceptionChangedEvent is also handled by
        // ReceiveSearchFragment's onListChange, so while both are registered, one post refreshes
        // both.
        putIndex(new SimpleSubscriberInfo(ReceiveActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateReceive", AppealChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", ReceptionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // Both handler names repeat those of ReceiveActivity. Names only need to be unique within
        // a class, because each is resolved on the class given in its own entry.
        putIndex(new SimpleSubscriberInfo(ReceiveSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onListChange", ReceptionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // Each name string must match the declared method exactly, including case.
        // ToUpdateCustInfoEvent starts with a capital letter, and a lowercase spelling here would
        // not be found when CustomerDataActivity registers.
        putIndex(new SimpleSubscriberInfo(CustomerDataActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdateCus", PotentialDemandChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ToUpdateCustInfoEvent", CustomerInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        // onChangedLabel with NamePair is listed under nineteen classes in this table. One
        // NamePair post therefore reaches every one of them registered at that moment, each in its
        // own call on the main thread. This fragment has no ConsultChangedEvent handler, so
        // ConsultChangedEvent posts do not reach it through this index.
        putIndex(new SimpleSubscriberInfo(ConsultSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // CommissionSearchActivity declares a handler with the same name and AppointmentLifeSearchChangedEvent type.
        // Names only have to be unique within one class, and one AppointmentLifeSearchChangedEvent post reaches both
        // activities if both are registered.
        putIndex(new SimpleSubscriberInfo(AppointmentLifeSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("AppointmentLifeSearchEvent", AppointmentLifeSearchChangedEvent.class, ThreadMode.MAIN),
        }));

        // No other entry names ValueHolder, so of the classes here only SettingAccountActivity
        // receives it, and only while registered.
        putIndex(new SimpleSubscriberInfo(SettingAccountActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPhoneNumberChanged", ValueHolder.class, ThreadMode.MAIN),
        }));

        // The same TodayFilterSelectedEvent type is also handled by RegistrationFilterFragment and
        // CallbackFilterFragment. While more than one of these fragments is registered, a single
        // post updates all of them.
        putIndex(new SimpleSubscriberInfo(AppointmentFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", TodayFilterSelectedEvent.class, ThreadMode.MAIN),
        }));

        // GoOutSignInChangedEvent appears only in this entry.
        putIndex(new SimpleSubscriberInfo(GoOutSignInActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshSignInEvent", GoOutSignInChangedEvent.class, ThreadMode.MAIN),
        }));

        // One TreatmentChangedEvent post reaches every registered subscriber of that type. That includes this
        // fragment, DiagnosisHistoryFragment, and the onListChange handlers of DiagnosisFragment
        // and DiagnosisSearchFragment. With all four registered, a single post triggers four
        // handler calls.
        putIndex(new SimpleSubscriberInfo(TreatmentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", TreatmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // Only NamePair is listed. ReturnVisitChangedEvent is listed under ReturnVisitActivity
        // alone, so this search fragment does not receive that post through this index.
        putIndex(new SimpleSubscriberInfo(ReturnVisitSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // The two methods take different event types, so ApplyChangedEvent and
        // WorkMenuChangedEvent each reach only their own method. ToUpdateIconNumberEvent keeps its
        // capital letter as declared.
        putIndex(new SimpleSubscriberInfo(OaNewWorkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ToUpdateIconNumberEvent", ApplyChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setMenuEvent", WorkMenuChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BillActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateBill", BillChangedEvent.class, ThreadMode.MAIN),
        }));

        // ShareActivityChangedEvent appears only in this entry.
        putIndex(new SimpleSubscriberInfo(NewAchievementsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdateShareEvent", ShareActivityChangedEvent.class, ThreadMode.MAIN),
        }));

        // The name toUpdate is reused across classes with different event types:
        // PowerGridRecordChangedEvent here, and TodayFilterSelectedEvent, TreatmentChangedEvent,
        // AppointmentChangedEvent and CustomerReturnVisitChangedEvent elsewhere. Only the event
        // type decides which of them runs.
        putIndex(new SimpleSubscriberInfo(PowerGridFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", PowerGridRecordChangedEvent.class, ThreadMode.MAIN),
        }));

        // ComplaintChangedEvent goes to onToUpdate here and in ComplainListFragment, so one post
        // updates both when both are registered.
        putIndex(new SimpleSubscriberInfo(ComplaintFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onToUpdate", ComplaintChangedEvent.class, ThreadMode.MAIN),
        }));

        // PublicLifeProjectListActivity and ShoppingListActivity both take ShoppingOrderPaidEvent
        // through onMoreFilterConfirmed. BaseHospActivity's method of the same name takes HashMap
        // and is an unrelated entry, because dispatch goes by event type, not by method name.
        putIndex(new SimpleSubscriberInfo(PublicLifeProjectListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoreFilterConfirmed", ShoppingOrderPaidEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TalentPoolActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTalentPoolEvent", TalentPoolChangedEvent.class, ThreadMode.MAIN),
        }));

        // CustomerPickupGoodsChangedEvent is listed only here. It is a separate type from the
        // PickupGoodsChangedEvent that PickupGoodsListFragment takes.
        putIndex(new SimpleSubscriberInfo(ScavengingCommodityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateData", CustomerPickupGoodsChangedEvent.class, ThreadMode.MAIN),
        }));

        // PickupGoodsChangedEvent is listed only under this fragment. PickupGoodsSearchFragment
        // takes NamePair alone, so that post does not reach it through this index.
        putIndex(new SimpleSubscriberInfo(PickupGoodsListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOutTreasury", PickupGoodsChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateAppointmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // NursingLogCreatedEvent appears only in this entry.
        putIndex(new SimpleSubscriberInfo(NursingHomeHomeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNursingEvent", NursingLogCreatedEvent.class, ThreadMode.MAIN),
        }));

        // PhoneNetCreatedEvent and PhoneNetChangedEvent are separate types. The first is listed
        // only here, while the second also goes to PhoneNetSearchFragment's onListChange.
        putIndex(new SimpleSubscriberInfo(PhoneNetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreatePhoneNet", PhoneNetCreatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", PhoneNetChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // The string completeOnEbent must stay identical to the method's declared name. Changing
        // the spelling in only one of the two places would make registration fail to find the
        // method.
        putIndex(new SimpleSubscriberInfo(WorkPlanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateOnEvent", ToggleState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("completeOnEbent", EnabledFlag.class, ThreadMode.MAIN),
        }));

        // ConsultationFragment takes CounselRecordChangedEvent, while ConsultActivity takes
        // ConsultChangedEvent. The two are distinct entries, and a post of one type does not call
        // the other's handler through them.
        putIndex(new SimpleSubscriberInfo(ConsultationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateData", CounselRecordChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setMechanismName", EnterpriseNameChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleUpdated", TextHolder.class, ThreadMode.MAIN),
        }));

        // updateData is also a method name in ScavengingCommodityActivity and
        // ConsultationFragment. Each is bound to its own event type, so the shared name links
        // nothing.
        putIndex(new SimpleSubscriberInfo(AttendanceClockActivityNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateData", AttendanceEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DiagnosisHistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", TreatmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // ToUpdate, with a capital letter, is a different name from toUpdate, because Java method
        // names and this lookup are case-sensitive. CollectMoneyChangedEvent also reaches the
        // onListChange handlers of CollectSilverSearchFragment and CollectingSilverFragment.
        putIndex(new SimpleSubscriberInfo(ScavengingCollectMoneyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ToUpdate", CollectMoneyChangedEvent.class, ThreadMode.MAIN),
        }));

        // onEvent and onCallEvent take different types, so NewsListClosedEvent and
        // ConversationRecordChangedEvent each reach one method of this fragment.
        putIndex(new SimpleSubscriberInfo(OaTwoNewsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NewsListClosedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCallEvent", ConversationRecordChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CommissionSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("AppointmentLifeSearchEvent", AppointmentLifeSearchChangedEvent.class, ThreadMode.MAIN),
        }));

        // ReserveFragment takes AppointmentChangedEvent but not AppointmentCreatedEvent, which
        // only AppointmentActivity lists.
        putIndex(new SimpleSubscriberInfo(ReserveFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", AppointmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // SpendFragmentNew, SpendFragment and BillActivity all take BillChangedEvent through
        // onCreateBill. One post reaches all three when they are registered together.
        putIndex(new SimpleSubscriberInfo(SpendFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateBill", BillChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SpendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateBill", BillChangedEvent.class, ThreadMode.MAIN),
        }));

        // The two handlers share one name and differ only in event type. Each is looked up as its
        // own overload, so both must stay declared with exactly these parameter types. A
        // DiagnosisListChangedEvent post reaches only the first, and a TreatmentChangedEvent post reaches only the second.
        putIndex(new SimpleSubscriberInfo(DiagnosisFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", DiagnosisListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", TreatmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // UpdateData is matched with its capital letter, as declared.
        putIndex(new SimpleSubscriberInfo(MedicalRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("UpdateData", MedicalRecordChangedEvent.class, ThreadMode.MAIN),
        }));

        // The event type is HashMap itself, so this handler runs for any posted HashMap. With
        // EventBus's default event inheritance, it also runs for subclasses such as LinkedHashMap.
        // When a subclass of BaseHospActivity registers, EventBus walks up to this class and picks
        // up this entry too.
        putIndex(new SimpleSubscriberInfo(BaseHospActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoreFilterConfirmed", HashMap.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RegistrationFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", TodayFilterSelectedEvent.class, ThreadMode.MAIN),
        }));

        // AppointmentChangedEvent is handled here through onListChange, by AppointmentActivity through
        // onListChange, and by ReserveFragment through toUpdate. Any of these that are registered
        // receive the same posted object.
        putIndex(new SimpleSubscriberInfo(AppointmentSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", AppointmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // AppointmentCreatedEvent appears only in this entry. onListChange here shares
        // AppointmentChangedEvent with AppointmentSearchFragment and ReserveFragment.
        putIndex(new SimpleSubscriberInfo(AppointmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateAppointment", AppointmentCreatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", AppointmentChangedEvent.class, ThreadMode.MAIN),
        }));

        // Besides NamePair, this fragment takes CollectMoneyChangedEvent, like
        // CollectingSilverFragment and ScavengingCollectMoneyActivity.
        putIndex(new SimpleSubscriberInfo(CollectSilverSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", CollectMoneyChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CallbackFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", TodayFilterSelectedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CollectingSilverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onListChange", CollectMoneyChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // These are the same two onListChange overloads as in DiagnosisFragment, listed in the
        // other order. Array order does not change which event type each method is bound to.
        putIndex(new SimpleSubscriberInfo(DiagnosisSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", TreatmentChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListChange", DiagnosisListChangedEvent.class, ThreadMode.MAIN),
        }));

        // CustomerReturnVisitChangedEvent, ReturnVisitChangedEvent and LifeReturnVisitChangedEvent
        // are three separate types here. Each is listed under one class: this fragment,
        // ReturnVisitActivity and LifeHomeReturnVisitActivity.
        putIndex(new SimpleSubscriberInfo(ReturnVisitFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toUpdate", CustomerReturnVisitChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AppointmentLifeDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("AppointmentLifeDetailEvent", LifeAppointmentChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ShoppingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoreFilterConfirmed", ShoppingOrderPaidEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LifeHomeReturnVisitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateVisitEvent", LifeReturnVisitChangedEvent.class, ThreadMode.MAIN),
        }));

        // CopyFragment takes CopyToMeChangedEvent. CopyGiveMeActivity takes the separate
        // CopyToMeReadEvent, and that is the one entry below without MAIN.
        putIndex(new SimpleSubscriberInfo(CopyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateCopyOnEvent", CopyToMeChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InterviewAssessmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInterviewEvent", InterviewAssessmentChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ReturnVisitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReturnVisit", ReturnVisitChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ComplainListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onToUpdate", ComplaintChangedEvent.class, ThreadMode.MAIN),
        }));

        // ToUpdateData keeps its capital letter as declared. The entry binds it to
        // ConsultChangedEvent, which is listed under no other class.
        putIndex(new SimpleSubscriberInfo(ConsultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ToUpdateData", ConsultChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewRulesSystemActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshList", RuleSignedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PickupGoodsSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyMailboxActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("mailboxRefreshEvent", MailboxDetailsClosedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PhoneNetSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onListChange", PhoneNetChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

        // onCreateAppointment here takes KindHolder, while AppointmentActivity's method of the
        // same name takes AppointmentCreatedEvent. They are separate handlers, and through these
        // entries neither post reaches the other.
        putIndex(new SimpleSubscriberInfo(DocNormalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateAppointment", KindHolder.class, ThreadMode.MAIN),
        }));

        // This entry gives no thread mode, so EventBus uses its default, POSTING. The handler runs
        // on whichever thread posts the CopyToMeReadEvent, not on the main thread like every other
        // handler here. It may touch views only if that event is always posted from the main
        // thread.
        putIndex(new SimpleSubscriberInfo(CopyGiveMeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateNumberOnEvent", CopyToMeReadEvent.class),
        }));

        // Only NamePair is listed. ComplaintChangedEvent reaches ComplaintFragment and
        // ComplainListFragment but not this search fragment.
        putIndex(new SimpleSubscriberInfo(ComplainSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangedLabel", NamePair.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the info itself reports, so key and value always agree.
     * HashMap.put replaces an earlier entry for the same class. No class is listed twice above, so
     * every entry is kept.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the class being registered and again for each superclass as it walks
     * upward. A null result means the class is not indexed, and EventBus then scans that class by
     * reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // This is a plain exact-class lookup, so a subclass of a listed class gets null here. The
        // subclass's inherited handlers come from the separate lookup for its superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
