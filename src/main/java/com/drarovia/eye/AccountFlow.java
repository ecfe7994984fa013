/*
 * Carries out account actions for button handlers on an Activity, and each one reaches the
 * CloudAccount singleton with the server URL read from Settings: opening the login page, finishing
 * login from its returned Intent, copying AI instructions to the clipboard, logging out and
 * rotating the key. onLoginState remembers the last reported state in signedOut. This means
 * stopping ScreenCaptureService and resetting AiStatus and AgentHome happen once per change into
 * signed-out, not on every repeated report.
 */
package com.drarovia.eye;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 账号相关的动作：登录入口、登录回传、复制接入说明、退出登录、换 key。本身没有界面，只由按钮触发这里的方法。
 */
public final class AccountFlow {

  private boolean signedOut = false;

  private final Activity activity;
  private final AiStatus ai;
  private final AgentHome agent;

  public AccountFlow(Activity activity, AiStatus ai, AgentHome agent) {
    // getClass() throws NullPointerException on a null argument before any field is assigned.
    activity.getClass();
    ai.getClass();
    agent.getClass();
    this.activity = activity;
    this.ai = ai;
    this.agent = agent;
  }

  /** 把接入说明写进剪贴板，并让 AI 状态进入等待态。没有账号时返回 false。 */
  public final boolean copyForAi() {
    CloudAccount account = CloudAccount.INSTANCE;
    CloudAccount.Account acc = account.account(activity);
    // With no account, nothing reaches the clipboard and AiStatus never enters waiting.
    if (acc == null) return false;
    ClipboardManager cm = (ClipboardManager) activity.getSystemService(ClipboardManager.class);
    cm.setPrimaryClip(ClipData.newPlainText("AI 手机盒子接入说明", account.instructionsForAi(acc)));
    ai.startWaiting();
    return true;
  }

  /** 退出云端登录。 */
  public final void logout() {
    CloudAccount.INSTANCE.logout(activity, Settings.INSTANCE.serverUrl(activity));
  }

  /**
   * 登录页回传——结果成功且带了数据就完成登录。返回 true 表示确实处理了登录回传。
   */
  public final boolean onLoginResult(int resultCode, Intent data, Function1<? super String, Unit> onChanged) {
    onChanged.getClass();
    // Any non-OK result, missing data or data without a Uri returns false and leaves login
    // unfinished.
    if (data == null) return false;
    Uri uri = data.getData();
    if (resultCode != Activity.RESULT_OK || uri == null) return false;
    CloudAccount.INSTANCE.finishLogin(activity, Settings.INSTANCE.serverUrl(activity), uri, onChanged);
    return true;
  }

  /**
   * 登录状态变了——从登录变成退出时，停掉还在跑的投屏服务，并清空 AI 与 agent 的状态。
   */
  public final void onLoginState(boolean signed) {
    // signedOut starts false, so the first signed-out report also stops and resets. For reports
    // false, false, true, false, the cleanup runs on the first and last only.
    if (!signed && !signedOut) {
      if (ScreenCaptureService.Companion.isRunning()) {
        activity.stopService(new Intent(activity, ScreenCaptureService.class));
      }
      ai.reset();
      agent.reset();
    }
    // Updated after the check so the check compares against the previous report.
    signedOut = !signed;
  }

  /** 打开登录页，结果回到本 Activity 的 onActivityResult。 */
  public final void openLogin() {
    // The result comes back with request code 9. onLoginResult takes no request code, so the
    // caller must route only this code to it.
    activity.startActivityForResult(
        new Intent(activity, LoginActivity.class).setData(CloudAccount.INSTANCE.loginUri(activity)),
        9);
  }

  /** 换新钥匙——旧 key 失效，结果以 toast 提示。 */
  public final void rotateKey() {
    CloudAccount.INSTANCE.rotateKey(
        activity, Settings.INSTANCE.serverUrl(activity), result -> rotateKeyResult(this, result));
  }

  /**
   * A null result means success and shows the fixed message; any other string is shown as the
   * toast text itself.
   */
  private static Unit rotateKeyResult(AccountFlow self, String result) {
    SystemPagesKt.toast(
        self.activity,
        result != null ? result : "已换新钥匙，旧的已失效。点「复制给电脑上的 AI」，重新发给你的 AI");
    return Unit.INSTANCE;
  }
}
