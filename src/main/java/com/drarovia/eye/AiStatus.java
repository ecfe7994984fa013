/*
 * Tracks for the home screen whether the AI has called the cloud yet. poll asks
 * CloudAccount.refreshMe for the last call time, at most once per POLL_MS, one request at a time,
 * and only while the server URL is a cloud one. applyPoll then stores the answer. waiting is
 * raised by startWaiting and lowered when a poll sees any call; reset clears all three values and
 * refreshSoon lets the next poll skip the interval.
 */
package com.drarovia.eye;

import android.content.Context;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 首页的"AI 最近调用过没有"——按间隔向云端轮询最近一次调用的时刻。
 */
public final class AiStatus {

  /** 轮询间隔。 */
  public static final long POLL_MS = 5000;

  /** 已知：轮询成功过一次。 */
  private boolean known;

  /** 最近一次调用的时刻，没有＝从没被调过。 */
  private Long lastCallMs;

  /** 等 AI 第一次调用时为真；轮询看到调用后落下。 */
  private boolean waiting;

  private boolean polling;
  private long polledAt;

  public final boolean getKnown() {
    return known;
  }

  public final Long getLastCallMs() {
    return lastCallMs;
  }

  public final boolean getWaiting() {
    return waiting;
  }

  /** 接入说明交给 AI 了——等它第一次调用。 */
  public final void startWaiting() {
    // 已经调过的就不用等了
    if (lastCallMs == null) waiting = true;
  }

  /** 让下次轮询不受间隔限制。 */
  public final void refreshSoon() {
    polledAt = 0;
  }

  /** 清空调用状态。 */
  public final void reset() {
    known = false;
    lastCallMs = null;
    waiting = false;
  }

  /** 仅在云端配置下按间隔拉一次调用状态，拉完回调 onResult。 */
  public final void poll(Function0<Unit> onResult) {
    onResult.getClass();
    String url = Settings.INSTANCE.serverUrl(context);
    long now = SystemClock.elapsedRealtime();
    // Returns without calling onResult while a request is pending, for a non-cloud URL, or within
    // 5000 ms of the last start. After refreshSoon, polledAt is 0, so now - 0 passes unless the
    // device booted under 5 s ago.
    if (polling || !CloudAccount.INSTANCE.isCloud(url) || now - polledAt < POLL_MS) return;
    // Set before the request so overlapping calls return early until applyPoll clears it.
    polling = true;
    polledAt = now;
    CloudAccount.INSTANCE.refreshMe(
        context,
        url,
        (ok, lastCall) -> applyPoll(this, onResult, ok, lastCall));
  }

  private final Context context;

  public AiStatus(Context context) {
    context.getClass();
    this.context = context;
  }

  /** 拉失败就不动上一份，除非设备令牌已经没了。 */
  private static Unit applyPoll(
      AiStatus self, Function0<Unit> onResult, boolean ok, Long lastCallMs) {
    self.polling = false;
    // A failure with the device token still present keeps the old values and skips onResult.
    if (!ok) {
      // 设备令牌已没了：当作已退出，清空状态
      if (CloudAccount.INSTANCE.deviceToken(self.context) == null) {
        self.reset();
        onResult.invoke();
      }
      return Unit.INSTANCE;
    }
    self.known = true;
    self.lastCallMs = lastCallMs;
    if (lastCallMs != null) self.waiting = false; // AI 调用过了——等待结束
    onResult.invoke();
    return Unit.INSTANCE;
  }
}
