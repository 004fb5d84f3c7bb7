package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 排班管理, the roster's web page for the staff's department and organ. */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {

    @Test
    public void opensTheRosterOfMyDepartment() {
        NewWebViewActivity roster = openItem("排班管理", NewWebViewActivity.class);
        assertEquals("排班管理", text(roster, R.id.tv_title_name));
        // 王丽 of 运营部 (deptId 11) in the hospital (organId 1)
        assertEquals("http://mobile.oa-host.example/#/collect/index?deptId=11&organId=1&token=" + AppUtils.getToken2(),
                loadedUrl(roster.findViewById(R.id.ll_Scheduling)));
    }
}
