/*
 * Holds one treatment or service record for a customer as get/set state and can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move a fixed subset
 * of fields in the same order. The rest fall back to defaults on the receiving side: the two
 * nested lists, the count fields, custColor, loadDetail, isUnderway and the inherited fold flag.
 * Most String getters turn null into an empty string, and both list getters return a fresh empty
 * list. Consumable and Participant are inner classes of String fields whose getters also map null
 * to empty.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The only declared constructor takes a Parcel, so Java adds no no-argument constructor. isFold
 * from FoldBean starts true for every instance, because FoldBean's field initializer runs before
 * the Parcel values are read.
 */
public class DiagnosisBean extends FoldBean implements Parcelable
{
    /**
     * Int fields such as this one have no null case; they read 0 until set or read from a parcel.
     */
    private int acceptsState;
    private int age;
    private String author;
    private String cardNo;
    private String consumables;
    private String counselorName;
    private String createDate;
    private String custName;
    private int custId;
    private String customerSignature;
    private int deductNum;
    private String deductRemark;
    private String doctorId;
    /**
     * Unlike doctorId, its getter returns the field as stored, so callers can get null.
     */
    private String appointmentDoctorId;
    private String executingState;
    private int id;
    private String isPush;
    private String mobile;
    private String modifier;
    private String modifyDate;
    private String orderNumber;
    private int organId;
    private String participant;
    private String projectName;
    private String serviceRecordId;
    private String sex;
    private String state;
    private String tags;
    private String treatmentEndTime;
    private String treatmentNo;
    private String treatmentStartTime;
    private int treatmentState;
    private int treatmentStatusId;
    private String triagerId;
    private String triagerRemark;
    private String triagerTime;
    /**
     * Not written to the parcel, so a bean rebuilt from one reads back an empty string here.
     */
    private String hasDeduct;
    private int    sectionId;
    private int    projectId;
    //订单的签字时间
    private String signatureTime;

    /**
     * The total and used counts are Strings while the remaining count is an int, so arithmetic
     * across them needs parsing. None of the three is parcelled, so a copy reads "", 0 and "".
     */
    private String treatmentNum;//总次数
    private int    treatmentNumAvailable;//剩余次数
    private String treatmentNumUsed;//已用次数

    /**
     * Neither list is parcelled; after unparcelling, both getters return a new empty list.
     */
    private ArrayList<Consumable> consumablesList;

    private ArrayList<Participant> participantList;

    /**
     * Not parcelled; reads back as an empty string after a round trip.
     */
    private String projectSpecification;

    /**
     * Defaults to false and is not read by the Parcel constructor, so every unparcelled copy
     * starts with it false.
     */
    private boolean loadDetail;

    /**
     * Not parcelled, so an unparcelled copy holds 0 here.
     */
    private int isUnderway;

    /**
     * Not parcelled, unlike custLevel, so after a round trip the level survives and the color
     * reads as an empty string.
     */
    private String custColor;
    private String custLevel;
    /**
     * Projects or project types of the visit as one text, as the treat record page lists it. Not
     * parcelled.
     */
    private String allProjectOrTypeName;
    /**
     * Its getter returns the field as stored and can yield null, unlike most String getters here.
     */
    private String recommendDoctor;

    /**
     * isDeduction and deductTime are the last pair written and read. New parcelled fields go after
     * them in both writeToParcel and the Parcel constructor.
     */
    private int isDeduction;
    private String deductTime;

    public String getRecommendDoctor()
    {
        return recommendDoctor;
    }

    public void setRecommendDoctor(String recommendDoctor)
    {
        this.recommendDoctor = recommendDoctor;
    }

    public int getCustId()
    {
        return custId;
    }

    public void setCustId(int custId)
    {
        this.custId = custId;
    }

    public String getCustLevel()
    {
        return custLevel==null?"":custLevel;
    }

    public void setCustLevel(String custLevel)
    {
        this.custLevel = custLevel;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, ints with readInt and strings
     * with readString. Any insertion, removal or type change in one method must be mirrored at the
     * same position in the other, or every later field reads shifted data. Fields not read here
     * keep their Java defaults.
     */
    protected DiagnosisBean(Parcel in) {
        acceptsState = in.readInt();
        age = in.readInt();
        author = in.readString();
        cardNo = in.readString();
        consumables = in.readString();
        counselorName = in.readString();
        createDate = in.readString();
        custName = in.readString();
        // custId sits between custName and customerSignature, not next to id; writeToParcel uses
        // the same position.
        custId = in.readInt();
        customerSignature = in.readString();
        deductNum = in.readInt();
        deductRemark = in.readString();
        doctorId = in.readString();
        appointmentDoctorId = in.readString();
        executingState = in.readString();
        id = in.readInt();
        isPush = in.readString();
        mobile = in.readString();
        modifier = in.readString();
        modifyDate = in.readString();
        orderNumber = in.readString();
        organId = in.readInt();
        participant = in.readString();
        projectName = in.readString();
        serviceRecordId = in.readString();
        sex = in.readString();
        state = in.readString();
        tags = in.readString();
        treatmentEndTime = in.readString();
        treatmentNo = in.readString();
        treatmentStartTime = in.readString();
        treatmentState = in.readInt();
        treatmentStatusId = in.readInt();
        triagerId = in.readString();
        triagerRemark = in.readString();
        triagerTime = in.readString();
        sectionId = in.readInt();
        projectId = in.readInt();
        signatureTime = in.readString();
        custLevel = in.readString();
        recommendDoctor = in.readString();
        isDeduction = in.readInt();
        deductTime = in.readString();
    }

    /**
     * Parcelable requires this public static field. createFromParcel delegates to the protected
     * constructor, and newArray supplies typed arrays when arrays of this bean are parcelled.
     */
    public static final Creator<DiagnosisBean> CREATOR = new Creator<DiagnosisBean>() {
        @Override
        public DiagnosisBean createFromParcel(Parcel in) {
            return new DiagnosisBean(in);
        }

        @Override
        public DiagnosisBean[] newArray(int size) {
            return new DiagnosisBean[size];
        }
    };

    public String getTags()
    {
        return tags==null?"":tags;
    }

    public void setTags(String tags)
    {
        this.tags = tags;
    }

    public int getAcceptsState(){
        return acceptsState;
    }
    public void setAcceptsState(int acceptsState){
        this.acceptsState = acceptsState;
    }
    public int getAge(){
        return age;
    }
    public void setAge(int age){
        this.age = age;
    }
    public String getAuthor(){
        return author==null?"":author;
    }
    public void setAuthor(String author){
        this.author = author;
    }
    public String getCardNo(){
        return cardNo==null?"":cardNo;
    }
    public void setCardNo(String cardNo){
        this.cardNo = cardNo;
    }
    public String getConsumables(){
        return consumables==null?"":consumables;
    }
    public void setConsumables(String consumables){
        this.consumables = consumables;
    }
    public String getCounselorName(){
        return counselorName==null?"":counselorName;
    }
    public void setCounselorName(String counselorName){
        this.counselorName = counselorName;
    }
    public String getCreateDate(){
        return createDate==null?"":createDate;
    }
    public void setCreateDate(String createDate){
        this.createDate = createDate;
    }
    public String getCustName(){
        return custName==null?"":custName;
    }
    public void setCustName(String custName){
        this.custName = custName;
    }
    public String getCustomerSignature(){
        return customerSignature==null?"":customerSignature;
    }
    public void setCustomerSignature(String customerSignature){
        this.customerSignature = customerSignature;
    }
    public int getDeductNum(){
        return deductNum;
    }
    public void setDeductNum(int deductNum){
        this.deductNum = deductNum;
    }
    public String getDeductRemark(){
        return deductRemark==null?"":deductRemark;
    }
    public void setDeductRemark(String deductRemark){
        this.deductRemark = deductRemark;
    }
    public String getDoctorId(){
        return doctorId==null?"":doctorId;
    }
    public void setDoctorId(String doctorId){
        this.doctorId = doctorId;
    }

    public String getAppointmentDoctorId() {
        return appointmentDoctorId;
    }

    public void setAppointmentDoctorId(String appointmentDoctorId) {
        this.appointmentDoctorId = appointmentDoctorId;
    }

    public String getExecutingState(){
        return executingState==null?"":executingState;
    }
    public void setExecutingState(String executingState){
        this.executingState = executingState;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id = id;
    }
    public String getIsPush(){
        return isPush==null?"":isPush;
    }
    public void setIsPush(String isPush){
        this.isPush = isPush;
    }
    public String getMobile(){
        return mobile==null?"":mobile;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getModifier(){
        return modifier==null?"":modifier;
    }
    public void setModifier(String modifier){
        this.modifier = modifier;
    }
    public String getModifyDate(){
        return modifyDate==null?"":modifyDate;
    }
    public void setModifyDate(String modifyDate){
        this.modifyDate = modifyDate;
    }
    public String getOrderNumber(){
        return orderNumber==null?"":orderNumber;
    }
    public void setOrderNumber(String orderNumber){
        this.orderNumber = orderNumber;
    }
    public int getOrganId(){
        return organId;
    }
    public void setOrganId(int organId){
        this.organId = organId;
    }
    public String getParticipant(){
        return participant==null?"":participant;
    }
    public void setParticipant(String participant){
        this.participant = participant;
    }
    public String getProjectName(){
        return projectName==null?"":projectName;
    }
    public void setProjectName(String projectName){
        this.projectName = projectName;
    }
    public String getServiceRecordId(){
        return serviceRecordId==null?"":serviceRecordId;
    }
    public void setServiceRecordId(String serviceRecordId){
        this.serviceRecordId = serviceRecordId;
    }
    public String getSex(){
        return sex==null?"":sex;
    }
    public void setSex(String sex){
        this.sex = sex;
    }
    public String getState(){
        return state==null?"":state;
    }
    public void setState(String state){
        this.state = state;
    }
    public String getTreatmentEndTime(){
        return treatmentEndTime==null?"":treatmentEndTime;
    }
    public void setTreatmentEndTime(String treatmentEndTime){
        this.treatmentEndTime = treatmentEndTime;
    }
    public String getTreatmentNo(){
        return treatmentNo==null?"":treatmentNo;
    }
    public void setTreatmentNo(String treatmentNo){
        this.treatmentNo = treatmentNo;
    }
    public String getTreatmentStartTime(){
        return treatmentStartTime==null?"":treatmentStartTime;
    }
    public void setTreatmentStartTime(String treatmentStartTime){
        this.treatmentStartTime = treatmentStartTime;
    }
    public int getTreatmentState(){
        return treatmentState;
    }
    public void setTreatmentState(int treatmentState){
        this.treatmentState = treatmentState;
    }
    public int getTreatmentStatusId(){
        return treatmentStatusId;
    }
    public void setTreatmentStatusId(int treatmentStatusId){
        this.treatmentStatusId = treatmentStatusId;
    }
    public String getTriagerId(){
        return triagerId==null?"":triagerId;
    }
    public void setTriagerId(String triagerId){
        this.triagerId = triagerId;
    }
    public String getTriagerRemark(){
        return triagerRemark==null?"":triagerRemark;
    }
    public void setTriagerRemark(String triagerRemark){
        this.triagerRemark = triagerRemark;
    }
    public String getTriagerTime(){
        return triagerTime==null?"":triagerTime;
    }
    public void setTriagerTime(String triagerTime){
        this.triagerTime = triagerTime;
    }



    public String getHasDeduct() {
        return hasDeduct==null?"":hasDeduct;
    }

    public void setHasDeduct(String hasDeduct) {
        this.hasDeduct = hasDeduct;
    }

    /**
     * A null field gives a fresh list that is not stored, so items added to it are lost unless
     * passed to setConsumablesList.
     */
    public ArrayList<Consumable> getConsumablesList() {
        return consumablesList==null?new ArrayList<>():consumablesList;
    }

    public void setConsumablesList(ArrayList<Consumable> consumablesList) {
        this.consumablesList = consumablesList;
    }

    /**
     * Same fallback as getConsumablesList: the empty list returned for a null field is not kept on
     * the bean.
     */
    public ArrayList<Participant> getParticipantList() {
        return participantList==null?new ArrayList<>():participantList;
    }

    public void setParticipantList(ArrayList<Participant> participantList) {
        this.participantList = participantList;
    }


    public String getProjectSpecification() {
        return projectSpecification==null?"":projectSpecification;
    }

    public void setProjectSpecification(String projectSpecification) {
        this.projectSpecification = projectSpecification;
    }

    public String getTreatmentNum()
    {
        return treatmentNum==null?"":treatmentNum;
    }

    public void setTreatmentNum(String treatmentNum)
    {
        this.treatmentNum = treatmentNum;
    }

    /**
     * Reads 0 when unset or after unparcelling, since this count is not in the parcel.
     */
    public int getTreatmentNumAvailable()
    {
        return treatmentNumAvailable;
    }

    public void setTreatmentNumAvailable(int treatmentNumAvailable)
    {
        this.treatmentNumAvailable = treatmentNumAvailable;
    }

    public String getTreatmentNumUsed()
    {
        return treatmentNumUsed==null?"":treatmentNumUsed;
    }

    public void setTreatmentNumUsed(String treatmentNumUsed)
    {
        this.treatmentNumUsed = treatmentNumUsed;
    }

    public boolean isLoadDetail() {
        return loadDetail;
    }

    public void setLoadDetail(boolean loadDetail) {
        this.loadDetail = loadDetail;
    }

    public int getIsUnderway() {
        return isUnderway;
    }

    public void setIsUnderway(int isUnderway) {
        this.isUnderway = isUnderway;
    }

    public int getSectionId()
    {
        return sectionId;
    }

    public void setSectionId(int sectionId)
    {
        this.sectionId = sectionId;
    }

    public int getProjectId()
    {
        return projectId;
    }

    public void setProjectId(int projectId)
    {
        this.projectId = projectId;
    }

    public String getSignatureTime()
    {
        return signatureTime==null?"":signatureTime;
    }

    public void setSignatureTime(String signatureTime)
    {
        this.signatureTime = signatureTime;
    }

    public String getCustColor()
    {
        return custColor==null?"":custColor;
    }

    /**
     * The field is not parcelled, so a copy built from a parcel returns an empty string here.
     */
    public String getAllProjectOrTypeName() {
        return allProjectOrTypeName == null ? "" : allProjectOrTypeName;
    }

    public void setCustColor(String custColor)
    {
        this.custColor = custColor;
    }

    public int getIsDeduction()
    {
        return isDeduction;
    }

    public void setIsDeduction(int isDeduction)
    {
        this.isDeduction = isDeduction;
    }

    public String getDeductTime()
    {
        return deductTime==null?"":deductTime;
    }

    public void setDeductTime(String deductTime)
    {
        this.deductTime = deductTime;
    }

    /**
     * Returns 0 because only ints and strings are written, so the parcel carries no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in a fixed order that the Parcel constructor reads back one for one.
     * A null string is written as null and read back as null. The getters then map it to an empty
     * string, except for appointmentDoctorId and recommendDoctor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(acceptsState);
        dest.writeInt(age);
        dest.writeString(author);
        dest.writeString(cardNo);
        dest.writeString(consumables);
        dest.writeString(counselorName);
        dest.writeString(createDate);
        dest.writeString(custName);
        dest.writeInt(custId);
        dest.writeString(customerSignature);
        dest.writeInt(deductNum);
        dest.writeString(deductRemark);
        dest.writeString(doctorId);
        dest.writeString(appointmentDoctorId);
        dest.writeString(executingState);
        dest.writeInt(id);
        dest.writeString(isPush);
        dest.writeString(mobile);
        dest.writeString(modifier);
        dest.writeString(modifyDate);
        dest.writeString(orderNumber);
        dest.writeInt(organId);
        dest.writeString(participant);
        dest.writeString(projectName);
        dest.writeString(serviceRecordId);
        dest.writeString(sex);
        dest.writeString(state);
        dest.writeString(tags);
        dest.writeString(treatmentEndTime);
        dest.writeString(treatmentNo);
        dest.writeString(treatmentStartTime);
        dest.writeInt(treatmentState);
        dest.writeInt(treatmentStatusId);
        dest.writeString(triagerId);
        dest.writeString(triagerRemark);
        dest.writeString(triagerTime);
        dest.writeInt(sectionId);
        dest.writeInt(projectId);
        dest.writeString(signatureTime);
        dest.writeString(custLevel);
        dest.writeString(recommendDoctor);
        // Last values in the sequence; append new fields after deductTime here and in the
        // constructor to keep both orders aligned.
        dest.writeInt(isDeduction);
        dest.writeString(deductTime);
    }


    /**
     * Inner class, so each instance needs an enclosing DiagnosisBean and holds a reference to it.
     * It is not Parcelable, and its getters map null fields to empty strings.
     */
    public class Consumable
    {
        private String goods_name;
        private String goods_id;
        /**
         * Stored as a String, so a quantity must be parsed before arithmetic; an unset value reads
         * as an empty string.
         */
        private String goods_num;
        private String specification;
        private String company;

        public String getGoods_name() {
            return goods_name==null?"":goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_id() {
            return goods_id==null?"":goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_num() {
            return goods_num==null?"":goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getSpecification() {
            return specification==null?"":specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getCompany() {
            return company==null?"":company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }

    /**
     * Inner class like Consumable, bound to an enclosing DiagnosisBean. Staff and post ids are
     * Strings, and each getter maps null to an empty string.
     */
    public class Participant
    {
        private String staff_name;
        private String post_id;
        private String post_name;
        private String staff_id;

        public String getStaff_name() {
            return staff_name==null?"":staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public String getPost_id() {
            return post_id==null?"":post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getPost_name() {
            return post_name==null?"":post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getStaff_id() {
            return staff_id==null?"":staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }
    }



}
