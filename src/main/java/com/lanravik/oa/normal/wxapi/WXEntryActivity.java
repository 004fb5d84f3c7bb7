package com.lanravik.oa.normal.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * weixin callback Activity
 */

public class WXEntryActivity extends WXCallbackActivity {



}
