/*
 * Polls the default display's size, rotation, density, screen-on state, lock state and external
 * touchscreen presence once a second on the main looper. Whenever the new DisplayInfo differs from
 * the last one, it calls onChanged with it. start posts the self-rescheduling poller and stop
 * removes it; refresh can also be called directly.
 */
package com.drarovia.eye;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Display;
import android.view.InputDevice;
import android.view.Surface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 每秒轮询一次屏幕参数（尺寸、方向、密度、亮屏、锁屏、有没有外接触屏），
 * 有变化就记日志并回调。
 */
public final class DisplayMonitor {

    private static final Companion Companion = new Companion();
    public static final long POLL_INTERVAL_MS = 1000;
    private final Context context;
    private final Function1 onChanged;
    private final DisplayManager displayManager;
    private final InputManager inputManager;
    private final Handler handler;
    /**
     * Volatile so getCurrent sees the latest snapshot from any thread; it is written only by the
     * constructor and refresh.
     */
    private volatile DisplayInfo current;
    private final Runnable poller;

    public DisplayMonitor(Context context, Function1 onChanged) {
        this.context = context;
        this.onChanged = onChanged;
        this.displayManager = context.getSystemService(DisplayManager.class);
        this.inputManager = context.getSystemService(InputManager.class);
        this.handler = new Handler(Looper.getMainLooper());
        // Reading here, before polling starts, means the first refresh calls onChanged only on a
        // real change.
        this.current = read();
        this.poller = new Runnable() {
            @Override
            public void run() {
                DisplayMonitor.this.refresh();
                // Reposting after each refresh keeps the one-second cycle going until stop removes
                // the pending run.
                DisplayMonitor.this.handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        };
    }

    /** 有没有接着外接的触摸屏。 */
    private final boolean hasExternalTouchscreen() {
        InputManager manager = this.inputManager;
        int[] deviceIds = manager.getInputDeviceIds();
        int i = 0;
        int length = deviceIds.length;
        while (i < length) {
            int id = deviceIds[i];
            i++;
            // getInputDevice returns null for an id whose device has gone since getInputDeviceIds,
            // hence the null check.
            InputDevice device = manager.getInputDevice(id);
            if (device != null && device.isExternal() && device.supportsSource(InputDevice.SOURCE_TOUCHSCREEN)) {
                return true;
            }
        }
        return false;
    }

    private final DisplayInfo read() {
        int rot;
        Display display = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        Display.Mode mode = display.getMode();
        rot = display.getRotation();
        // Rotations 1 and 3 are the 90 and 270 degree turns, where the mode's physical width and
        // height are swapped to give the size as currently oriented. For example, a physical
        // 1080x2400 mode at rotation 1 gives w 2400 and h 1080.
        boolean sideways = rot == Surface.ROTATION_90 || rot == Surface.ROTATION_270;
        int w = sideways ? mode.getPhysicalHeight() : mode.getPhysicalWidth();
        int h = sideways ? mode.getPhysicalWidth() : mode.getPhysicalHeight();
        Resources resources = this.context.getResources();
        return new DisplayInfo(w, h, rot, resources.getConfiguration().densityDpi, this.context.getSystemService(PowerManager.class).isInteractive(), this.context.getSystemService(KeyguardManager.class).isKeyguardLocked(), hasExternalTouchscreen());
    }

    public final DisplayInfo getCurrent() {
        return this.current;
    }

    public final synchronized void refresh() {
        DisplayInfo now = read();
        // synchronized stops a direct call and the poller from both detecting and reporting the
        // same change.
        if (!Intrinsics.areEqual(now, this.current)) {
            FileLog.INSTANCE.info("画面变化 " + this.current + " -> " + now);
            this.current = now;
            this.onChanged.invoke(now);
        }
    }

    public final boolean start() {
        return this.handler.post(this.poller);
    }

    public final void stop() {
        this.handler.removeCallbacks(this.poller);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
