/*
 * Handles task progress events pushed from the cloud. onEvent parses the JSON through AgentApi,
 * stores the task as latest and posts or replaces a single notification with id 2. Once a task has
 * stopped with a non-empty result, it reads that result aloud through a TextToSpeech created on
 * first use and reused afterwards. A parse failure is only logged and leaves latest and the
 * notification as they were. latest is volatile and is also written by remember and cleared by
 * clear, which cancels the same notification id.
 */
package com.drarovia.eye;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

/**
 * 云端推来的任务进度事件：记下最近一条，更新进度通知，任务结束时朗读结果。
 */
public final class AgentEvents {

  private static final String CHANNEL_ID = "agent";

  /** 进度通知的 id。 */
  private static final int NOTIFICATION_ID = 2;

  public static final AgentEvents INSTANCE = new AgentEvents();

  /** 最近一条任务快报。 */
  private static volatile AgentApi.Task latest;

  private static TextToSpeech tts;

  private AgentEvents() {}

  /** 收到云端推来的一条任务进度。 */
  public final void onEvent(Context context, JSONObject raw) {
    context.getClass();
    raw.getClass();
    AgentApi.Task task;
    // Any Throwable from parsing is only logged; latest and the notification stay as they were.
    try {
      task = AgentApi.INSTANCE.parseTask(raw);
    } catch (Throwable e) {
      FileLog.INSTANCE.error("任务进度解析失败", e);
      return;
    }
    latest = task;
    Context appCtx = context.getApplicationContext();
    appCtx.getClass();
    notify(appCtx, task);
    // Running tasks and finished tasks with an empty result only update the notification.
    if (!task.getRunning() && task.getResult().length() > 0) {
      speak(appCtx, task.getResult());
    }
  }

  /** 把一条任务快报记下（null 不覆盖），供 {@link #getLatest} 读。 */
  public final void remember(AgentApi.Task task) {
    if (task != null) latest = task;
  }

  /** 最近一条任务快报（没收过就是 null）。 */
  public final AgentApi.Task getLatest() {
    return latest;
  }

  /** 忘掉最近一条快报并撤掉进度通知。 */
  public final void clear(Context context) {
    context.getClass();
    latest = null;
    context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
  }

  private final void notify(Context context, AgentApi.Task task) {
    NotificationManager nm = context.getSystemService(NotificationManager.class);
    // Creating the channel on every call needs no separate setup step, since Android treats an
    // already existing channel id as created.
    nm.createNotificationChannel(
        new NotificationChannel(CHANNEL_ID, "AI 做事进度", NotificationManager.IMPORTANCE_DEFAULT));
    String title =
        switch (task.getStatus()) {
          case "done" -> "做完了：" + task.getGoal();
          case "need_user" -> "需要你处理：" + task.getGoal();
          case "cancelled" -> "已取消：" + task.getGoal();
          case "running" -> "AI 正在做：" + task.getGoal();
          default -> "没做完：" + task.getGoal();
        };
    String text;
    if (task.getRunning()) {
      // A running task shows its last step, or the placeholder while it has no steps yet.
      String step = (String) CollectionsKt.lastOrNull(task.getSteps());
      text = step != null ? step : "正在看屏幕…";
    } else {
      text = task.getResult();
    }
    // Request code 0 and the same Intent give the same PendingIntent on every call.
    PendingIntent open =
        PendingIntent.getActivity(
            context,
            0,
            new Intent(context, MainActivity.class),
            PendingIntent.FLAG_IMMUTABLE); // 点通知回首页
    Notification.Builder builder =
        new Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_monochrome)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(new Notification.BigTextStyle().bigText(text))
            .setContentIntent(open)
            // 进行中的更新只提醒一次
            .setOnlyAlertOnce(task.getRunning())
            // 进行中常驻，结束后点了即消失
            .setOngoing(task.getRunning())
            .setAutoCancel(!task.getRunning());
    // The fixed id replaces the previous progress notification instead of adding another.
    nm.notify(NOTIFICATION_ID, builder.build());
  }

  private final void speak(Context context, String text) {
    if (tts != null) {
      // QUEUE_FLUSH drops anything still being spoken, so only the newest result is heard.
      tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, CHANNEL_ID);
      return;
    }
    // 初始化是异步的，好了再朗读这一条
    tts = new TextToSpeech(context, status -> speakOnInit(text, status));
  }

  /**
   * Called when initialization finishes. Only on SUCCESS does it set Simplified Chinese and speak
   * the text that caused the engine to be created; any other status is logged with its value.
   */
  private static void speakOnInit(String text, int status) {
    if (status == TextToSpeech.SUCCESS) {
      if (tts != null) tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
      if (tts != null) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, CHANNEL_ID);
    } else {
      FileLog.INSTANCE.error("语音朗读初始化失败：" + status, null);
    }
  }
}
