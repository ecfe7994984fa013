/*
 * Holds the global stop-AI flag, stored through Settings under ai_stopped, and decides which
 * outgoing commands that flag blocks. set stores the flag first and then pushes it over the hub
 * link from ScreenCaptureService when one exists.
 */
package com.drarovia.eye;

import android.content.Context;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * 「停止 AI」总开关：停着时挡住发往手机和盒子的 AI 指令。
 */
public final class AiSwitch {

  private static final String KEY = "ai_stopped";

  /** 停的时候拒绝指令用的错误码。 */
  public static final String ERROR = "stopped";

  /** 停的时候挡住的盒子动作。 */
  private static final Set<String> BOX_ACTIONS =
      SetsKt.setOf(new String[] {"tap", "long_press", "swipe", "type", "key", "button", "mouse", "mouse_seq", "consumer"});

  public static final AiSwitch INSTANCE = new AiSwitch();

  private AiSwitch() {}

  public final boolean stopped(Context ctx) {
    ctx.getClass();
    // Reads the flag stored under KEY; set writes it through Settings.setFlag.
    return Settings.INSTANCE.asked(ctx, KEY);
  }

  /** 切开关：先记下，再推给投屏通道（没连着就只记下）。 */
  public final void set(Context ctx, boolean stopped) {
    ctx.getClass();
    Settings.INSTANCE.setFlag(ctx, KEY, stopped);
    FileLog.INSTANCE.info(stopped ? "用户在首页停止了 AI" : "用户在首页启用了 AI");
    EyeConnection link = ScreenCaptureService.Companion.hubLink();
    if (link != null) link.sendStopped(stopped);
  }

  /**
   * 停着时，发往 {@code to} 的 {@code type} 指令该不该挡。
   *
   * <p>display 与 agent_event 放行；esp32 只挡盒子动作；其它一律挡。
   */
  public final boolean blocks(String to, String type) {
    // Does not read the flag; callers check stopped first. For example, ("esp32", "tap") is
    // blocked, ("display", anything) passes, and any other target such as "phone" is blocked for
    // every type.
    to.getClass();
    switch (to) {
      case "esp32":
        return BOX_ACTIONS.contains(type);
      case "display":
      case "agent_event":
        return false;
      default:
        return true;
    }
  }
}
