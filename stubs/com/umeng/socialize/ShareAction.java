// Plain stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served by Maven Central): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One share: what to share, the targets offered and the listener. open() shows the share board
 * (a list of the targets); picking one shares to it. WeChat cannot be reached here, so the outcome
 * is the one set with {@link #setOutcome} (RESULT unless set): the listener gets onStart and then
 * onResult, onCancel or onError.
 */
public class ShareAction {

    /** How the shares that follow end. */
    public enum Outcome {
        RESULT, CANCEL, ERROR
    }

    private static volatile Outcome outcome = Outcome.RESULT;

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMShareListener listener;
    private String text;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Sets how the shares that follow end (for a test, or a run without WeChat). */
    public static void setOutcome(Outcome next) {
        outcome = next == null ? Outcome.RESULT : next;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /** The targets the share board offers. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the share board; nothing is shared until a target is picked. */
    public void open() {
        if (displayList.isEmpty()) {
            return;
        }
        String[] names = new String[displayList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList.get(i).getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList.get(which));
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        switch (outcome) {
            case CANCEL:
                listener.onCancel(platform);
                break;
            case ERROR:
                listener.onError(platform, new IllegalStateException("分享失败: " + (web != null ? web.toUrl() : text)));
                break;
            default:
                listener.onResult(platform);
                break;
        }
    }
}
