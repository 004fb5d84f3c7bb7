/*
 * Static helpers that several screens share. They shorten a name for an avatar, read string and
 * colour resources through the application context, and test for blank text. They also set a
 * gender icon and show a dialog that sends the user to this app's system settings page after a
 * permission is refused.
 */
package com.lanravik.oa.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 名字的后两个字（头像上显示）. Null, empty and names of one or two characters come back as they
     * are.
     */
    public static String lastTwoChars(String name) {
        // Checking emptiness first keeps length() from being called on null. Names under three
        // characters have nothing to cut.
        if (TextUtils.isEmpty(name) || name.length() < 3) {
            return name;
        }
        // Keeps the last two characters. For example, a three-character name of length 3 gives
        // substring(1), its second and third characters.
        return name.substring(name.length() - 2);
    }

    /**
     * 格式化字符串资源
     */
    public static String formatString(int resourceId, Object... formatArgs) {
        // The format arguments fill the resource's placeholders. The application context is used,
        // so no activity needs to be at hand.
        return String.format(HeYiOaApp.getAppContext().getResources().getString(resourceId), formatArgs);
    }

    /**
     * 颜色资源转颜色值
     */
    public static int getColor2(int colorRes) {
        return ContextCompat.getColor(HeYiOaApp.getAppContext(), colorRes);
    }

    /**
     * 空或只有空白
     */
    public static boolean isBlank(String str) {
        // trim() drops leading and trailing characters up to the space character, so tabs and
        // newlines alone also count as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 性别图标: "M" 男, "F" 女; any other value hides the icon.
     */
    public static void setGenderIcon(ImageView iv, String sex) {
        if (TextUtils.equals(sex, "M")) {
            iv.setImageResource(R.mipmap.ic_male);
            iv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(sex, "F")) {
            iv.setImageResource(R.mipmap.ic_female);
            iv.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no room in the layout.
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 权限被拒后提示到设置中开启: confirm opens this app's page in the system settings.
     */
    public static void showPermissionDialog(final BaseActivity activity, String message) {
        // The dialog is final so the anonymous listener below can dismiss it.
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("权限申请")
                .setTitle(message)
                .setPositiveText("去设置")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // This action opens the system's details page for one app, chosen by the
                        // data URI set next.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds the "package:<name>" URI, which points the settings page at this
                        // app.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
