/*
 * Launches the screen-capture consent request and hands a granted result to ScreenCaptureService
 * before closing itself.
 */
package com.drarovia.eye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** 弹出系统的录屏授权，拿到授权就启动录屏服务。 */
public final class ConsentActivity extends Activity {
    public static final int REQUEST_CAPTURE = 1;
    private static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation asks. After recreation the pending request's result still
        // arrives in onActivityResult, so asking again would start a second request.
        if (savedInstanceState == null) {
            startActivityForResult(ScreenCaptureService.Companion.consentIntent(this), REQUEST_CAPTURE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isFinishing()) {
            // 没在结束却进了 onPause：授权对话框盖上来了。
            CaptureRequest.INSTANCE.onDialogShown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is only logged, and the activity finishes in
        // both cases.
        if (resultCode == RESULT_OK && data != null) {
            ScreenCaptureService.Companion.start(this, resultCode, data);
        } else {
            FileLog.INSTANCE.info("自动恢复时录屏授权没通过（按键可能落到了「取消」），等中枢重试");
        }
        finish();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
