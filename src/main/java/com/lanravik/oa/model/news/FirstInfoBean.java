/*
 * Gathers the newest item of four message kinds for the message tab. Each kind is its own nested
 * type holding a text and a send_time string. The three short kinds keep their text in summary,
 * and the work item keeps it in content. Nothing in the class sets these fields, so they are read
 * only here.
 */
package com.lanravik.oa.model.news;

/**
 * The newest item of each message kind, shown on the message tab.
 */
public class FirstInfoBean {
    private NoticeBean notice;
    private WarmPromptBean warmPrompt;
    private RegimeBean regime;
    private WorkInfoBean workInfo;

    public NoticeBean getNotice() {
        return notice;
    }

    public WarmPromptBean getWarmPrompt() {
        return warmPrompt;
    }

    public RegimeBean getRegime() {
        return regime;
    }

    public WorkInfoBean getWorkInfo() {
        return workInfo;
    }

    public static class NoticeBean {
        private String summary;
        private String send_time;

        public String getSummary() {
            return summary;
        }

        public String getSend_time() {
            return send_time;
        }
    }

    public static class WarmPromptBean {
        private String summary;
        private String send_time;

        public String getSummary() {
            return summary;
        }

        public String getSend_time() {
            return send_time;
        }
    }

    public static class RegimeBean {
        private String summary;
        private String send_time;

        public String getSummary() {
            return summary;
        }

        public String getSend_time() {
            return send_time;
        }
    }

    /**
     * Unlike the other three kinds, the work item keeps its text in content rather than summary,
     * so code that shows a preview line must call getContent for this one.
     */
    public static class WorkInfoBean {
        private String content;
        private String send_time;

        public String getContent() {
            return content;
        }

        public String getSend_time() {
            return send_time;
        }
    }
}
