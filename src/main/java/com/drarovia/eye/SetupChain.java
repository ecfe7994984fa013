/*
 * Drives first-run setup one step at a time from an Activity. start resets the round and either
 * waits for the combined basic permission request to return or goes straight to proceed. Each
 * launched step sets inFlight, and the host's onResume clears it and moves on; one that arrives
 * within TRAMPOLINE_MS of the launch counts only if the host is still in front once that time is
 * up. attempted keeps a still-pending step from being relaunched in the same round, and the chain
 * stops when no untried pending step remains.
 */
package com.drarovia.eye;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * 首次配置的步骤链：按 {@link SetupFlow#pending} 的顺序一项一项拉起，每项在这一轮里只试一次；
 * 拉起一项后等宿主回到前台（{@link #onResume}）再走下一项，{@link #canProceed} 为假时不动，
 * 全部试过就停。
 */
public final class SetupChain {
    /** 刚拉起一项后这么久之内的 onResume 不算回来。 */
    public static final long TRAMPOLINE_MS = 1_000;

    private final Activity activity;
    private final BoxSetup box;
    private final Function0 startCapture;
    private final Function0 canProceed;

    public SetupChain(Activity activity, BoxSetup box, Function0 startCapture, Function0 canProceed) {
        this.activity = activity;
        this.box = box;
        this.startCapture = startCapture;
        this.canProceed = canProceed;
        this.recheck = () -> { if (activity.hasWindowFocus()) onResume(); };
    }

    /** 这一轮已经拉起过的步骤，每步只试一次。 */
    private final Set<SetupStep> attempted = new LinkedHashSet<>();
    private boolean running;
    /** 已拉起一步，等宿主回到前台。 */
    private boolean inFlight;

    /** 上一步拉起的时刻。 */
    private long launchedAt;

    /** onResume again, for a resume that came too soon, if the host is in front by then. */
    private final Runnable recheck;

    public boolean getRunning() { return running; }

    /** 宿主在 onResume 里调用：刚拉起不到 {@link #TRAMPOLINE_MS} 的不算回来。 */
    public void onResume() {
        // A resume this soon after a launch is treated as the screen bouncing rather than the user
        // returning, so the step stays in flight, and is looked at again once the launch has had
        // its time: a host still in front then counts as back.
        if (inFlight && SystemClock.elapsedRealtime() - launchedAt < TRAMPOLINE_MS) {
            View decor = activity.getWindow().getDecorView();
            decor.removeCallbacks(recheck);
            decor.postDelayed(recheck, launchedAt + TRAMPOLINE_MS - SystemClock.elapsedRealtime());
            return;
        }
        inFlight = false;
        proceed();
    }

    /** 在运行中、没有步骤在等、{@link #canProceed} 为真时，拉起下一个没试过的步骤；没有了就停。 */
    public void proceed() {
        if (!running || inFlight || !(Boolean) canProceed.invoke()) return;
        // 取第一个这一轮还没试过的待办项
        SetupStep step = SetupFlow.INSTANCE.pending(activity).stream()
                .filter(current -> !attempted.contains(current)).findFirst().orElse(null);
        if (step == null) { stop(); return; }
        attempted.add(step);
        markLaunched();
        // A step that fails to launch recurses straight to the next; this ends because each call
        // adds one step to attempted.
        if (!launch(step)) {
            inFlight = false;
            proceed();  // 没拉起来就直接试下一项
        }
    }

    /** 从头开始：先一起要基础权限，要了就等回到前台，否则直接走链。 */
    public void start() {
        // Stopping first clears attempted, so a restart retries every pending step.
        stop();
        running = true;
        // 能合并的一个框里一起要，下面的串行兜住不能合并的
        if (SetupFlow.INSTANCE.requestBasicPermissions(activity)) markLaunched();
        else proceed();
    }

    public void stop() {
        running = false;
        inFlight = false;
        attempted.clear();
    }

    private void markLaunched() {
        inFlight = true;
        launchedAt = SystemClock.elapsedRealtime();
    }

    private boolean launch(SetupStep step) {
        switch (step) {
            case CAPTURE:
                startCapture.invoke();
                return true;
            case BOX:
                box.connect();
                return true;
            default:
                return SetupFlow.INSTANCE.launchPermission(activity, step);
        }
    }
}
