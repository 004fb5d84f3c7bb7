package com.lanravik.oa.onlyoa.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * weixin callback Activity
 */

public class WXEntryActivity extends WXCallbackActivity {



}
