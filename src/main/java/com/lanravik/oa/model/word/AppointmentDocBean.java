/*
 * Holds a doctor's name and id plus a list of DoctorBean entries. Each entry also serves as a
 * picker row that shows the entry's name as its text.
 */
package com.lanravik.oa.model.word;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AppointmentDocBean {
    private String doctorName;
    private String doctorId;
    /**
     * The outer getters return fields as stored, so this list and both strings stay null until
     * they are set.
     */
    private List<DoctorBean> list;

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setList(List<DoctorBean> list) {
        this.list = list;
    }

    public List<DoctorBean> getList() {
        return list;
    }

    public static class DoctorBean implements IPickerViewData {
        private String doctorName;
        private String doctorId;

        /**
         * Takes the id first and the name second, the reverse of the field order above.
         */
        public DoctorBean(String doctorId, String doctorName) {
            this.doctorId = doctorId;
            this.doctorName = doctorName;
        }

        public String getDoctorId() {
            return doctorId == null ? "" : doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName == null ? "" : doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        /**
         * Goes through getDoctorName, so an entry with no name shows an empty row instead of null.
         */
        @Override
        public String getPickerViewText() {
            return getDoctorName();
        }
    }
}
