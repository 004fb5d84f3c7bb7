/*
 * Models the full detail of one apply: header fields about the applicant and state, the form data
 * in ProDataBean and the approval chain in StepsBean. Form fields come from tempFields, the detail
 * table from details, copied people from cc and images from uploadImages. No field anywhere has a
 * setter, so everything is read as received, and each list is null unless filled.
 */
package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * Detail of one apply: the data it was made with (proData) and its approval steps.
 */
public class CostDetailsBean {
    private ProDataBean proData;
    private List<StepsBean> steps;
    // The applicant, the apply's number, its process and its state ("Y", "B", "D", otherwise waiting)
    private String staffId;
    private String staffName;
    private String applyNo;
    private String processName;
    private String applyType;
    /**
     * A letter code held as text, so compare with equals rather than ==.
     */
    private String state;

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getProcessName() {
        return processName;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getState() {
        return state;
    }

    public ProDataBean getProData() {
        return proData;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    /**
     * Data of the apply: people copied, fields of the form, rows of its detail list, images.
     */
    public static class ProDataBean {
        private List<CcBean> cc;
        private List<TempFieldsBean> tempFields;
        /**
         * A list of rows, each row itself a list of name and value pairs, so details.get(1).get(0)
         * is the first field of the second row. Either level may be empty, and the outer list is
         * null unless filled.
         */
        private List<List<DetailsBean>> details;
        /**
         * One string per uploaded image, kept in the order the list holds them.
         */
        private List<String> uploadImages;

        public List<CcBean> getCc() {
            return cc;
        }

        public List<TempFieldsBean> getTempFields() {
            return tempFields;
        }

        public List<List<DetailsBean>> getDetails() {
            return details;
        }

        public List<String> getUploadImages() {
            return uploadImages;
        }

        public static class CcBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape as TempFieldsBean, but this type is used only inside the rows of details,
         * while TempFieldsBean forms the flat list of form fields.
         */
        public static class DetailsBean {
            private String fieldName;
            private String fieldValue;

            public String getFieldName() {
                return fieldName;
            }

            public String getFieldValue() {
                return fieldValue;
            }
        }

        public static class TempFieldsBean {
            private String fieldName;
            private String fieldValue;

            public String getFieldName() {
                return fieldName;
            }

            public String getFieldValue() {
                return fieldValue;
            }
        }
    }

    /**
     * One approval step. state: "Y" agreed, "B" refused, "D" revoked, "N" waiting.
     */
    public static class StepsBean {
        private String staffId;
        /**
         * stepNo is a string, so sorting steps by it sorts text: "10" comes before "2" unless the
         * value is parsed to a number first.
         */
        private String stepNo;
        private String mobile;
        private String staffName;
        /**
         * Compare with equals against the letter codes; a null state matches none of them.
         */
        private String state;
        private String remark;
        private String applyDate;

        public String getStaffId() {
            return staffId;
        }

        public String getStepNo() {
            return stepNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getState() {
            return state;
        }

        public String getRemark() {
            return remark;
        }

        public String getApplyDate() {
            return applyDate;
        }
    }
}
