/*
 * Holds one process definition as plain get/set state: header values, ordered approval steps,
 * template fields, detail rows, copy recipients, images and shift data. The nested types model the
 * pieces. Cc and Steps are inner classes tied to an enclosing DefineInfoBean, while TempFields is
 * static and can copy itself with newInstance. Some getters replace null with an empty string or a
 * new empty list, and others return the field as stored. Callers must check which kind they use
 * before dereferencing the result.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DefineInfoBean
{
    private int id;
    private int categoryId;
    private String processName;
    /**
     * getSteps returns this as stored, so it can be null; unlike cc it gets no empty-list
     * fallback.
     */
    private List<Steps> steps;
    private List<TempFields> tempFields;
    private String tempName;
    private int templateId;
    private int sum;

    private String employeeId;
    private boolean canShift;
    private String shiftDate;
    private String shiftedDate;

    /**
     * details holds a single row of fields and multiDetails a list of rows. Only getMultiDetails
     * falls back to an empty list on null; getDetails returns null as is.
     */
    private List<TempFields> details;
    private List<List<TempFields>> multiDetails;

    private int uauslFiedlsBeforeCount;

    private List<Cc> cc;
    /**
     * getImages returns this as stored, null included.
     */
    private List<String>   images;

    private String durationStr;

    public void setCc(List<Cc> cc)
    {
        this.cc = cc;
    }

    public List<Cc> getCc()
    {
        // A null field yields a fresh ArrayList that is not stored back. Adding to it while cc is
        // null leaves this bean unchanged, so call setCc to keep entries.
        return cc==null?new ArrayList<>():cc;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setProcessName(String processName)
    {
        this.processName = processName;
    }

    public String getProcessName()
    {
        return processName;
    }

    public void setSteps(List<Steps> steps)
    {
        this.steps = steps;
    }

    public List<Steps> getSteps()
    {
        return steps;
    }

    public void setTempFields(List<TempFields> tempFields)
    {
        this.tempFields = tempFields;
    }

    public List<TempFields> getTempFields()
    {
        return tempFields;
    }

    public void setTempName(String tempName)
    {
        this.tempName = tempName;
    }

    public String getTempName()
    {
        return tempName;
    }

    public void setTemplateId(int templateId)
    {
        this.templateId = templateId;
    }

    public int getTemplateId()
    {
        return templateId;
    }

    public int getSum()
    {
        return sum;
    }

    public void setSum(int sum)
    {
        this.sum = sum;
    }

    public String getEmployeeId()
    {
        // Null maps to an empty string here, as in getShiftDate and getShiftedDate, so these three
        // never return null.
        return employeeId==null?"":employeeId;
    }

    public void setEmployeeId(String employeeId)
    {
        this.employeeId = employeeId;
    }

    /**
     * A new bean returns false here until setCanShift is called.
     */
    public boolean isCanShift()
    {
        return canShift;
    }

    public void setCanShift(boolean canShift)
    {
        this.canShift = canShift;
    }

    public String getShiftDate()
    {
        return shiftDate==null?"":shiftDate;
    }

    public void setShiftDate(String shiftDate)
    {
        this.shiftDate = shiftDate;
    }

    public String getShiftedDate()
    {
        return shiftedDate==null?"":shiftedDate;
    }

    public void setShiftedDate(String shiftedDate)
    {
        this.shiftedDate = shiftedDate;
    }

    public List<TempFields> getDetails()
    {
        return details;
    }

    public void setDetails(List<TempFields> details)
    {
        this.details = details;
    }

    public List<List<TempFields>> getMultiDetails()
    {
        // Like getCc, a null field gives a new list that is not kept, so rows added to it are lost
        // unless passed to setMultiDetails.
        return multiDetails==null?new ArrayList<>():multiDetails;
    }

    public void setMultiDetails(List<List<TempFields>> multiDetails)
    {
        this.multiDetails = multiDetails;
    }

    public int getUauslFiedlsBeforeCount()
    {
        return uauslFiedlsBeforeCount;
    }

    public void setUauslFiedlsBeforeCount(int uauslFiedlsBeforeCount)
    {
        this.uauslFiedlsBeforeCount = uauslFiedlsBeforeCount;
    }

    public List<String> getImages()
    {
        return images;
    }

    public void setImages(List<String> images)
    {
        this.images = images;
    }

    public void setDurationStr(String durationStr)
    {
        this.durationStr = durationStr;
    }

    public String getDurationStr()
    {
        return durationStr;
    }

    /**
     * Inner (non-static) class, so each instance is created through an enclosing DefineInfoBean
     * and keeps a reference to it.
     */
    public  class Cc
    {
        private String name;
        private int id;

        public void setName(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Keeps only the last two characters when the name is longer than two; for example "abcde"
         * gives "de". A null, empty, one- or two-character name comes back unchanged, so the
         * result can be null.
         */
        public String getShortName()
        {
            if (!TextUtils.isEmpty(name)&&name.length()>2)
            {
                return name.substring(name.length()-2);
            }
            return name;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return id;
        }
    }

    /**
     * Inner class like Cc, bound to an enclosing DefineInfoBean; stepNo stays 0 until set.
     */
    public  class Steps
    {
        private String staffName;
        private String staffId;
        private String stepName;
        private int stepNo;

        public void setStaffId(String staffId)
        {
            this.staffId = staffId;
        }

        public String getStaffId()
        {
            return staffId;
        }

        public void setStaffName(String staffName)
        {
            this.staffName = staffName;
        }

        public String getStaffName()
        {
            return staffName;
        }

        /**
         * Same rule as Cc.getShortName applied to staffName: "abc" gives "bc", "ab" stays "ab",
         * and null stays null.
         */
        public String getStaffShortName()
        {
            if (!TextUtils.isEmpty(staffName)&&staffName.length()>2)
            {
                return staffName.substring(staffName.length()-2);
            }
            return staffName;
        }

        public void setStepName(String stepName)
        {
            this.stepName = stepName;
        }

        public String getStepName()
        {
            return stepName;
        }

        public void setStepNo(int stepNo)
        {
            this.stepNo = stepNo;
        }

        public int getStepNo()
        {
            return stepNo;
        }
    }

    /**
     * Static nested, so instances need no outer bean; the no-arg constructor leaves every field at
     * its Java default.
     */
    public static class TempFields
    {
        private String fieldName;
        private int fieldTypeId;
        private String fieldTypeName;
        private List<String> fieldVal;
        private int id;
        private String isRepeat;
        private String isRequired;

        private String realValue;

        /**
         * Int carried through both constructors and newInstance; nothing in this class reads its
         * value.
         */
        private int moneyCountRes;

        public TempFields()
        {
        }

        /**
         * Takes moneyCountRes before fieldTypeId, the reverse of the int order in the full
         * constructor. Both are int, so swapping the arguments still compiles and stores them in
         * the wrong fields.
         */
        public TempFields(String fieldName, int moneyCountRes, int fieldTypeId)
        {
            this.fieldName = fieldName;
            this.moneyCountRes = moneyCountRes;
            this.fieldTypeId = fieldTypeId;
        }

        /**
         * Assigns every argument directly; fieldVal is kept by reference, so the caller's list and
         * this object share it.
         */
        public TempFields(String fieldName, int fieldTypeId, String fieldTypeName, List<String> fieldVal, int id, String isRepeat, String isRequired, String realValue, int moneyCountRes)
        {
            this.fieldName = fieldName;
            this.fieldTypeId = fieldTypeId;
            this.fieldTypeName = fieldTypeName;
            this.fieldVal = fieldVal;
            this.id = id;
            this.isRepeat = isRepeat;
            this.isRequired = isRequired;
            this.realValue = realValue;
            this.moneyCountRes = moneyCountRes;
        }

        public void setFieldName(String fieldName)
        {
            this.fieldName = fieldName;
        }

        public String getFieldName()
        {
            return fieldName;
        }

        public void setFieldTypeId(int fieldTypeId)
        {
            this.fieldTypeId = fieldTypeId;
        }

        public int getFieldTypeId()
        {
            return fieldTypeId;
        }

        public void setFieldTypeName(String fieldTypeName)
        {
            this.fieldTypeName = fieldTypeName;
        }

        public String getFieldTypeName()
        {
            return fieldTypeName;
        }

        public void setFieldVal(List<String> fieldVal)
        {
            this.fieldVal = fieldVal;
        }

        public List<String> getFieldVal()
        {
            return fieldVal;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return id;
        }

        public void setIsRepeat(String isRepeat)
        {
            this.isRepeat = isRepeat;
        }

        public String getIsRepeat()
        {
            return isRepeat;
        }

        public void setIsRequired(String isRequired)
        {
            this.isRequired = isRequired;
        }

        public String getIsRequired()
        {
            return isRequired;
        }

        public String getRealValue()
        {
            // Null maps to an empty string, so this getter never returns null even when the field
            // is unset.
            return realValue==null?"":realValue;
        }

        public void setRealValue(String realValue)
        {
            this.realValue = realValue;
        }

        public int getMoneyCountRes()
        {
            return moneyCountRes;
        }

        public void setMoneyCountRes(int moneyCountRes)
        {
            this.moneyCountRes = moneyCountRes;
        }

        /**
         * Builds a copy through the full constructor. The fieldVal list is passed by reference, so
         * the copy and the original share one list and a change through either shows in both.
         * realValue goes through getRealValue, so a null there becomes an empty string in the
         * copy.
         */
        public TempFields newInstance()
        {
            return new TempFields(getFieldName(),getFieldTypeId(),getFieldTypeName(),getFieldVal(),getId(),getIsRepeat(),getIsRequired(),getRealValue(),getMoneyCountRes());
        }
    }
}
