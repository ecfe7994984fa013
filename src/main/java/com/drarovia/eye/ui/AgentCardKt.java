/*
 * Draws the agent card: a header with the count of tasks left today, a progress panel for the
 * current task, and, when no task is running, a prompt field, tappable example rows, a submit
 * button and any error text. AgentCard keeps the prompt text in an lq0 built from a cached ValueFactory
 * factory. It passes that prompt, the ui snapshot and both callbacks into cardContent, which lays
 * out the body and hands the task panel to TaskProgress. Prompt edits, example taps, submit and
 * copy go through small TextChangeHandler, PairClickCallback, SubmitCallback and TripleCallback objects, which are rebuilt only when the values they
 * capture change. The public static methods are thin entry points that forward to the private
 * implementations.
 */
package com.drarovia.eye.ui;

import com.drarovia.eye.AgentApi;

import java.util.Iterator;
import java.util.List;

import unnamed.a60;
import unnamed.a61;
import unnamed.b61;
import unnamed.bl;
import unnamed.TripleRestarter;
import unnamed.TripleCallback;
import unnamed.dl1;
import unnamed.PairRestarter;
import unnamed.eo0;
import unnamed.TextChangeHandler;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.fs;
import unnamed.PairClickCallback;
import unnamed.gc;
import unnamed.gn0;
import unnamed.SubmitCallback;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i11;
import unnamed.i70;
import unnamed.jl;
import unnamed.kk;
import unnamed.ky;
import unnamed.kz;
import unnamed.l60;
import unnamed.ll;
import unnamed.lq0;
import unnamed.mk1;
import unnamed.ml;
import unnamed.mn1;
import unnamed.n21;
import unnamed.n4;
import unnamed.no;
import unnamed.ValueFactory;
import unnamed.o20;
import unnamed.o3;
import unnamed.oi1;
import unnamed.on1;
import unnamed.p50;
import unnamed.pk;
import unnamed.q60;
import unnamed.qf;
import unnamed.qn;
import unnamed.qt1;
import unnamed.s51;
import unnamed.s71;
import unnamed.sh0;
import unnamed.sx0;
import unnamed.t51;
import unnamed.u5;
import unnamed.ux0;
import unnamed.v3;
import unnamed.ve1;
import unnamed.wf;
import unnamed.wk;
import unnamed.wn;
import unnamed.SingleSlot;
import unnamed.x00;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.xn;
import unnamed.zk;
import unnamed.zm0;

/**
 * Holds the card's drawing methods, the example prompt list and the helpers that read and write
 * the prompt and "copied" holders; it has no instance state.
 */
public final class AgentCardKt {

    // Example prompts the user can tap to fill in the input field.
    private static final List<String> examples = u5.C(new String[]{
            "打开微信，看看谁给我发了消息",
            "打开淘宝看看我的快递到哪了"
    });

    /**
     * Returns a fresh prompt holder whose starting text is the empty string, so the field and the
     * submit check both begin from "".
     */
    public static lq0 newPromptState() {
        return createPromptStateImpl();
    }

    /**
     * Runs AgentCard again with the original arguments, passing flags with bit 0 forced on through
     * i10.P.
     */
    public static fo1 restartAgentCard(
            AgentUi ui, l60 onSubmit, a60 onStop, int flags, xn composer, int changed) {
        return invokeAgentCardImpl(ui, onSubmit, onStop, flags, composer, changed);
    }

    /**
     * Hands the prompt's current text to onSubmit; the prompt itself is left unchanged.
     */
    public static fo1 submitPrompt(
            l60 onSubmit, lq0 promptState) {
        return submitPromptImpl(onSubmit, promptState);
    }

    /**
     * Writes the edited text into the prompt holder; the field and the submit button's enabled
     * check both read that holder.
     */
    public static fo1 updatePrompt(
            lq0 promptState, String text) {
        return updatePromptImpl(promptState, text);
    }

    /**
     * Replaces the whole prompt with the chosen example text rather than appending to it.
     */
    public static fo1 fillPromptFromExample(
            lq0 promptState, String text) {
        return setPromptFromExample(promptState, text);
    }

    /**
     * Copies the task result and marks the copied flag so the button label changes.
     */
    public static fo1 copyTaskResult(
            kk clipboard, AgentApi.Task task, lq0 copied) {
        return copyTaskResultImpl(clipboard, task, copied);
    }

    /**
     * Draws the hint text shown inside the empty prompt field; the wording depends on whether a
     * task exists.
     */
    public static fo1 promptPlaceholder(
            AgentUi ui, xn composer, int flags) {
        return promptHintContent(ui, composer, flags);
    }

    /**
     * Runs TaskProgress again, passing flags with bit 0 forced on through i10.P.
     */
    public static fo1 restartTaskProgress(
            AgentApi.Task task, a60 onStop, int flags, xn composer, int changed) {
        return invokeTaskProgressImpl(task, onStop, flags, composer, changed);
    }

    /**
     * Packs per-argument status into dirty: 2 bits for ui (4 or 2), 2 bits for onSubmit (32 or 16)
     * and 2 bits for onStop (256 or 128). A slot is filled only when the caller left it zero, and
     * the value depends on whether comp.h returns true for that argument.
     */
    public static final void AgentCard(AgentUi ui, l60 onSubmit, a60 onStop, xn composer, int flags) {
        i70 comp = (i70) composer;
        comp.X(1138932661);

        int dirty = flags;

        if ((flags & 6) == 0) {
            dirty |= (comp.h(ui) ? 4 : 2) | flags;
        }
        if ((flags & 48) == 0) {
            dirty |= comp.h(onSubmit) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= comp.h(onStop) ? 256 : 128;
        }

        // Mask 147 is 128+16+2+1, so the second argument is false only when all three slots hold
        // their "else" values (2, 16, 128). For example, flags 0 with comp.h false three times
        // gives dirty 146, 146 & 147 == 146, and the test is false. In that case comp.R() runs
        // instead of the body.
        if (comp.O(dirty & 1, (dirty & 147) != 146)) {
            Object[] inputs = new Object[0];
            // When comp.L() returns the wn.a marker, a new ValueFactory is created and given to comp.f0; on
            // later passes the stored object comes back and is reused, so the prompt holder is not
            // rebuilt.
            Object factory = comp.L();
            if (factory == wn.a) {
                factory = new ValueFactory((byte) 1);
                comp.f0(factory);
            }
            lq0 promptState = (lq0) kz.v(inputs, (a60) factory, comp);
            AgentApi.Task task = ui.getTask();
            // running is true only when a task exists and reports itself running; it is computed
            // once here and captured by the lambda, while cardContent reads ui.getTask() again
            // itself.
            boolean running = task != null && task.getRunning();

            ComponentsKt.BrandCard_uFdPcIQ(
                    null, 0.0f,
                    qt1.C(-1574274501, (q60) (cardScope, innerComposer, innerChanged) -> {
                        return cardContent(ui, running, promptState, onSubmit, onStop, (ml) cardScope, (xn) innerComposer,
                                ((Integer) innerChanged).intValue());
                    }, comp),
                    comp, 384, 3);
        } else {
            comp.R();
        }

        // Stores a TripleRestarter holding ui, both callbacks and the caller's original flags, not dirty;
        // nothing is stored when comp.s() returns null.
        n21 scope = comp.s();
        if (scope != null) {
            scope.d = new TripleRestarter(ui, onSubmit, onStop, flags, (byte) 0);
        }
    }

    /**
     * The prompt starts as "". promptText and the submit check cast the stored value to String.
     */
    private static final lq0 createPromptStateImpl() {
        return x00.w("");
    }

    /**
     * Bit 0 and mask 17 follow the same scheme as AgentCard. With flags & 17 == 16 the body is
     * skipped and comp.R() runs. The return value is always fo1.a.
     */
    private static final fo1 cardContent(
            AgentUi ui,
            boolean running,
            lq0 promptState,
            l60 onSubmit,
            a60 onStop,
            ml scope,
            xn composer,
            int flags) {
        i70 comp = (i70) composer;
        if (comp.O(flags & 1, (flags & 17) != 16)) {

            b61 headerMeasure = a61.a(xe0.e, v3.q, comp, 48);
            int headerHash = Long.hashCode(comp.S);
            ux0 locals = comp.l();
            ho0 headerModifier = xe0.w(comp, eo0.a);
            qn.c_2.getClass();

            // The header row opens here. Its comp.Y()/x00.C setup pairs with one of the two
            // comp.q(true) calls further down, and the same five-call x00.C sequence repeats for
            // each row, box and column below.
            comp.Y();
            if (comp.R) {
                comp.k(sh0.W);
            } else {
                comp.i0();
            }
            x00.C(comp, v3.C, headerMeasure);
            x00.C(comp, v3.B, locals);
            x00.C(comp, v3.D, headerHash);
            x00.y(comp);
            x00.C(comp, v3.A, headerModifier);

            // Title text, "Let AI do it for you".
            String promptTitle = "让 AI 帮你做";
            mk1.b(promptTitle, new xh0(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((mn1) comp.j(on1.a)).h, comp, 6, 0, 131068);

            // Pill showing how many tasks are left today.
            sx0 corner = new sx0(50.0f);
            // The pill outline uses four identical sx0(50.0f) corners and is filled with the
            // Paper2 colour.
            ho0 pillShape = fs.f(eo0.a, new s51(corner, corner, corner, corner));
            ho0 pill = qf.O(zm0.e(pillShape, Brand.INSTANCE.getPaper2_0d7_KjU(), xe0.p), 10.0f, 4.0f);

            gn0 pillMeasure = wf.c(v3.g, false);
            int pillHash = Long.hashCode(comp.S);
            ux0 pillLocals = comp.l();
            ho0 pillModifier = xe0.w(comp, pill);

            comp.Y();
            if (comp.R) {
                comp.k(sh0.W);
            } else {
                comp.i0();
            }
            x00.C(comp, v3.C, pillMeasure);
            x00.C(comp, v3.B, pillLocals);
            x00.C(comp, v3.D, pillHash);
            x00.y(comp);
            x00.C(comp, v3.A, pillModifier);

            // The pill text is built from ui.getRemaining(), so it can show zero or a negative
            // number as given.
            String remainingText = o3.k("今天还能交 ", ui.getRemaining(), " 件事");
            mk1.b(remainingText, null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((mn1) comp.j(on1.a)).k, comp, 384, 0, 131066);

            // These two closes pair, in order, with the comp.Y() calls of the pill and the
            // header row above; removing either unbalances the later nodes.
            comp.q(true);
            comp.q(true);

            AgentApi.Task currentTask = ui.getTask();
            // Each branch opens with its own W key and both close at the q(false) below, so the
            // calls stay balanced whichever branch runs.
            if (currentTask == null) {
                comp.W(1831717028);
            } else {
                comp.W(1831717029);
                TaskProgress(currentTask, onStop, comp, 0);
            }
            comp.q(false);

            // While a task is running, the whole input area (field, examples, hint and submit
            // button) is left out and only the progress panel shows.
            if (running) {
                comp.W(1829295495);
            } else {
                comp.W(1831815950);
                ComponentsKt.Gap_8Feqmps(14.0f, comp, 6);

                String currentPrompt = promptText(promptState);
                o20 fillWidth = fc1.a;
                s51 shape = t51.a(14.0f);
                long signal = Brand.INSTANCE.getSignal_0d7_KjU();
                long line = Brand.INSTANCE.getLine_0d7_KjU();
                long g = wk.g;
                // Every colour slot is filled with wk.g except two, which receive the Signal and
                // Line brand colours.
                oi1 colors = v3.i((zk) comp.j(bl.a), comp)
                        .a(g, g, g, g, g, g, g, g, g, g,
                                null, signal, line,
                                g, g, g, g, g, g, g, g, g, g,
                                g, g, g, g, g, g, g, g, g, g,
                                g, g, g, g, g, g, g, g, g, g);

                // A new TextChangeHandler bound to promptState is made when comp.f reports promptState or when
                // nothing is stored yet; otherwise the stored one is reused.
                boolean promptChanged = comp.f(promptState);
                Object onValueChange = comp.L();
                s71 empty = wn.a;
                if (promptChanged || onValueChange == empty) {
                    onValueChange = new TextChangeHandler(promptState, (byte) 0);
                    comp.f0(onValueChange);
                }

                // The field shows the prompt holder's current text, and its placeholder lambda
                // captures ui so the hint follows the task state.
                ky.a(currentPrompt, (l60) onValueChange, fillWidth, false, null, null,
                        qt1.C(-710063601, new SingleSlot(ui, (byte) 3), comp),
                        null, null, null, false, 4, 2, shape, colors, comp,
                        12583296, 905969664, 1310584);

                comp.W(-1049274258);
                // Each example becomes its own tappable row with an 8-unit gap above it. The loop
                // sits inside the W(-1049274258)/q(false) group so the row count can change
                // without disturbing the nodes around it.
                Iterator iterator = examples.iterator();
                while (iterator.hasNext()) {
                    String example = (String) iterator.next();

                    ComponentsKt.Gap_8Feqmps(8.0f, comp, 6);

                    ho0 exampleShape = fs.f(fc1.c(fc1.a, 48.0f, Float.NaN), t51.a(12.0f));
                    ho0 exampleBackground = zm0.e(exampleShape, Brand.INSTANCE.getPaper2_0d7_KjU(), xe0.p);

                    // Each row gets its own PairClickCallback holding that row's example text, and it is rebuilt
                    // when either the prompt holder or the example changes.
                    boolean rowInputsChanged = comp.f(promptState) | comp.f(example);
                    Object onClick = comp.L();
                    if (rowInputsChanged || onClick == empty) {
                        onClick = new PairClickCallback(example, promptState, (byte) 0);
                        comp.f0(onClick);
                    }

                    ho0 exampleRow = qf.P(zm0.j(exampleBackground, false, null, (a60) onClick, 15), 12.0f, 0.0f, 2);

                    b61 rowMeasure = a61.a(xe0.e, v3.q, comp, 48);
                    int rowHash = Long.hashCode(comp.S);
                    ux0 rowLocals = comp.l();
                    ho0 rowModifier = xe0.w(comp, exampleRow);
                    qn.c_2.getClass();

                    comp.Y();
                    if (comp.R) {
                        comp.k(sh0.W);
                    } else {
                        comp.i0();
                    }
                    x00.C(comp, v3.C, rowMeasure);
                    x00.C(comp, v3.B, rowLocals);
                    x00.C(comp, v3.D, rowHash);
                    x00.y(comp);
                    x00.C(comp, v3.A, rowModifier);

                    // Row label: the example text, followed by the "Fill in ›" marker in the
                    // signal text colour.
                    mk1.b(example, new xh0(1.0f, true), Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, ((mn1) comp.j(on1.a)).k, comp, 384, 0, 131064);

                    String fillLabel = "填入 ›";
                    mk1.b(fillLabel, null, Brand.INSTANCE.getSignalText_0d7_KjU(), 0L, p50.k, 0L, null, 0L, 0,
                            false, 0, 0, ((mn1) comp.j(on1.a)).k, comp, 1573254, 0, 131002);

                    // Closes the row opened above before the next example starts.
                    comp.q(true);
                }
                comp.q(false);

                // Note telling the user that the AI taps the screen itself, puts the result here
                // and reads it aloud.
                mk1.b("AI 会自己点屏幕，做完把结果放在这里，并念给你听",
                        qf.P(eo0.a, 0.0f, 10.0f, 1),
                        Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((mn1) comp.j(on1.a)).k, comp, 438, 0, 131064);

                // Once no uses remain, the label reads "used up for today" instead of "hand to
                // AI". For example, remaining 0 gives the used-up label, and the enabled check
                // below also fails.
                String submitLabel = ui.getRemaining() <= 0 ? "今天的次数用完了" : "交给 AI";
                boolean submitInputsChanged = comp.f(onSubmit) | comp.f(promptState);
                Object onSubmitClick = comp.L();
                if (submitInputsChanged || onSubmitClick == empty) {
                    onSubmitClick = new SubmitCallback(onSubmit, promptState, (byte) 0);
                    comp.f0(onSubmitClick);
                }

                // The button is enabled only when ve1.k0 returns false for the current prompt text
                // and remaining is above zero; ui.getBusy() is passed separately. The text is read
                // again here rather than reusing currentPrompt.
                ComponentsKt.PrimaryButton(submitLabel, (a60) onSubmitClick, null,
                        !ve1.k0(promptText(promptState)) && ui.getRemaining() > 0,
                        ui.getBusy(), comp, 0, 4);
            }
            comp.q(false);

            // The error line is shown whether or not a task is running, after all other content.
            String error = ui.getError();
            if (error == null) {
                comp.W(1833184940);
            } else {
                comp.W(1833184941);
                ComponentsKt.Gap_8Feqmps(8.0f, comp, 6);
                mk1.b(error, null, Brand.INSTANCE.getBad_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((mn1) comp.j(on1.a)).k, comp, 384, 0, 131066);
            }
            comp.q(false);
        } else {
            comp.R();
        }

        return fo1.a;
    }

    private static final fo1 setPromptFromExample(
            lq0 promptState,
            String example) {
        setPromptValue(promptState, example);
        return fo1.a;
    }

    /**
     * Reads the holder at click time, so the text sent is whatever was typed last, not the value
     * captured when the button was drawn.
     */
    private static final fo1 submitPromptImpl(
            l60 onSubmit,
            lq0 promptState) {
        String text = promptText(promptState);
        onSubmit.invoke(text);
        return fo1.a;
    }

    private static final fo1 updatePromptImpl(
            lq0 promptState,
            String text) {
        setPromptValue(promptState, text);
        return fo1.a;
    }

    /**
     * Mask 3 with 2 means the body is skipped when bit 0 is clear and the low slot holds 2. The
     * hint asks "what should AI do?" when there is no task and "one more thing" otherwise.
     */
    private static final fo1 promptHintContent(
            AgentUi ui, xn composer, int flags) {
        i70 comp = (i70) composer;
        if (comp.O(flags & 1, (flags & 3) != 2)) {
            mk1.b(ui.getTask() == null ? "想让 AI 做什么？" : "再说一件事",
                    null, Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    comp, 384, 0, 262138);
        } else {
            comp.R();
        }
        return fo1.a;
    }

    private static final fo1 invokeAgentCardImpl(
            AgentUi ui,
            l60 onSubmit,
            a60 onStop,
            int flags,
            xn composer,
            int changed) {
        AgentCard(ui, onSubmit, onStop, composer, i10.P(flags | 1));
        return fo1.a;
    }

    /**
     * The cast assumes the holder only ever stores String, which holds because every write goes
     * through setPromptValue with a String.
     */
    private static final String promptText(lq0 promptState) {
        return (String) promptState.getValue();
    }

    private static final void setPromptValue(
            lq0 promptState,
            String value) {
        promptState.setValue(value);
    }

    private static final void TaskProgress(
            AgentApi.Task task,
            a60 onStop,
            xn composer, int changed) {
        // The same slot packing as AgentCard, for task (4 or 2) and onStop (32 or 16). Mask 19 is
        // 16+2+1, so with changed 0 and comp.h false for both, flags becomes 18 and the body is
        // skipped.
        i70 comp = (i70) composer;
        comp.X(-475276051);

        int flags = changed;
        if ((changed & 6) == 0) {
            flags = changed | (comp.h(task) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            flags |= comp.h(onStop) ? 32 : 16;
        }

        if (comp.O(flags & 1, (flags & 19) != 18)) {
            ComponentsKt.Gap_8Feqmps(12.0f, comp, 6);

            // The panel is a column on a rounded Paper-coloured background with 14-unit values.
            // The column opened below is closed by the final comp.q(true) of the body.
            ho0 panelShape = fs.f(fc1.a, t51.a(14.0f));
            ho0 panel = qf.N(zm0.e(panelShape, Brand.INSTANCE.getPaper_0d7_KjU(), xe0.p), 14.0f);

            ll columnMeasure = jl.a(xe0.f, v3.s, comp, 0);
            int columnHash = Long.hashCode(comp.S);
            ux0 locals = comp.l();
            ho0 columnModifier = xe0.w(comp, panel);
            qn.c_2.getClass();

            comp.Y();
            if (comp.R) {
                comp.k(sh0.W);
            } else {
                comp.i0();
            }
            x00.C(comp, v3.C, columnMeasure);
            x00.C(comp, v3.B, locals);
            x00.C(comp, v3.D, columnHash);
            x00.y(comp);
            x00.C(comp, v3.A, columnModifier);

            b61 statusMeasure = a61.a(xe0.e, v3.q, comp, 48);
            int statusHash = Long.hashCode(comp.S);
            ux0 statusLocals = comp.l();
            ho0 statusModifier = xe0.w(comp, eo0.a);

            comp.Y();
            if (comp.R) {
                comp.k(sh0.W);
            } else {
                comp.i0();
            }
            x00.C(comp, v3.C, statusMeasure);
            x00.C(comp, v3.B, statusLocals);
            x00.C(comp, v3.D, statusHash);
            x00.y(comp);
            x00.C(comp, v3.A, statusModifier);

            // Dot colour: "running" gives WAIT, "done" gives OK, and every other status, including
            // "cancelled" and "need_user", gives BAD.
            String dotStatus = task.getStatus();
            Light tone;
            if (xe0.h(dotStatus, "running")) {
                tone = Light.WAIT;
            } else if (xe0.h(dotStatus, "done")) {
                tone = Light.OK;
            } else {
                tone = Light.BAD;
            }

            ComponentsKt.StatusDot(tone, null, comp, 0, 2);

            String status = task.getStatus();
            String statusText;
            // The label has more cases than the dot: done, cancelled, needs you, or in progress.
            // Any other status string shows "not finished".
            switch (status) {
                case "done":
                    statusText = "  做完了";
                    break;
                case "cancelled":
                    statusText = "  已取消";
                    break;
                case "need_user":
                    statusText = "  需要你处理";
                    break;
                case "running":
                    statusText = "  正在做";
                    break;
                default:
                    statusText = "  没做完";
                    break;
            }

            mk1.b(statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    dl1.a(((mn1) comp.j(on1.a)).k, 0L, 0L, p50.k, null, 0L, 0L, null, 16777211),
                    comp, 0, 0, 131070);

            // Closes the status row opened above, so the goal and everything after it go into the
            // panel column.
            comp.q(true);

            mk1.b(task.getGoal(), qf.Q(eo0.a, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                    Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((mn1) comp.j(on1.a)).k, comp, 432, 0, 131064);

            // The result text and copy button appear only when the result is non-empty, for
            // example after a finished task.
            String result = task.getResult();
            if (result.length() <= 0) {
                comp.W(-1594271349);
            } else {
                comp.W(-1589320618);

                mk1.b(result, qf.Q(eo0.a, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, ((mn1) comp.j(on1.a)).h, comp, 48, 0, 131068);

                kk clipboard = (kk) comp.j(no.e);

                // The "copied" flag resets whenever the task id changes.
                boolean taskIdChanged = comp.d(task.getId());
                Object storedCopied = comp.L();
                s71 empty = wn.a;
                if (taskIdChanged || storedCopied == empty) {
                    storedCopied = x00.w(Boolean.FALSE);
                    comp.f0(storedCopied);
                }
                lq0 copied = (lq0) storedCopied;

                ComponentsKt.Gap_8Feqmps(8.0f, comp, 6);

                // The label switches to "copied" once copyTaskResultImpl sets the flag; it
                // switches back only when a new task id replaces the holder.
                String copyLabel = isResultCopied(copied) ? "已复制" : "复制结果";

                // A new TripleCallback is built when the clipboard, the task or the copied holder changes, so
                // a click always copies the current task's result.
                boolean copyInputsChanged = comp.h(clipboard) | comp.h(task) | comp.f(copied);
                Object onCopy = comp.L();
                if (copyInputsChanged || onCopy == empty) {
                    onCopy = new TripleCallback(clipboard, task, copied, (byte) 0);
                    comp.f0(onCopy);
                }

                ComponentsKt.SecondaryButton_ww6aTOc(copyLabel, (a60) onCopy, null, 0L, comp, 0, 12);
            }
            comp.q(false);

            if (task.getRunning()) {
                comp.W(-1588881999);

                // Only the last three steps are shown while the task runs.
                List lastSteps = pk.i0(3, task.getSteps());
                Iterator iterator = lastSteps.iterator();
                int index = 0;

                // index counts positions within the shortened list, so isLast marks the newest
                // step shown. For example, with three steps shown, index 2 gets the spinner and 0
                // and 1 get check marks.
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only if it overflows past Integer.MAX_VALUE; that branch
                    // calls u5.O() and then throws.
                    if (index < 0) {
                        u5.O();
                        throw null;
                    }

                    String step = (String) item;
                    boolean isLast = index == lastSteps.size() - 1;

                    ho0 stepRow = qf.Q(eo0.a, 0.0f, 6.0f, 0.0f, 0.0f, 13);
                    b61 stepMeasure = a61.a(xe0.e, v3.q, comp, 48);
                    int stepHash = Long.hashCode(comp.S);
                    ux0 stepLocals = comp.l();
                    ho0 stepModifier = xe0.w(comp, stepRow);
                    qn.c_2.getClass();

                    comp.Y();
                    if (comp.R) {
                        comp.k(sh0.W);
                    } else {
                        comp.i0();
                    }
                    x00.C(comp, v3.C, stepMeasure);
                    x00.C(comp, v3.B, stepLocals);
                    x00.C(comp, v3.D, stepHash);
                    x00.y(comp);
                    x00.C(comp, v3.A, stepModifier);

                    if (isLast) {
                        comp.W(-107479916);
                        ho0 spinnerSize = fc1.e(eo0.a, 14.0f);
                        i11.a(spinnerSize, Brand.INSTANCE.getSignal_0d7_KjU(), 2.0f, 0L, 0, 0.0f, comp, 438);
                        comp.q(false);
                    } else {
                        comp.W(-107476253);
                        mk1.b("✓", null, Brand.INSTANCE.getOk_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((mn1) comp.j(on1.a)).k, comp, 390, 0, 131066);
                        comp.q(false);
                    }

                    // The newest step is drawn in Ink with weight p50.k; earlier steps use Mute
                    // with p50.h.
                    mk1.b(o3.m("  ", step), null,
                            isLast ? Brand.INSTANCE.getInk_0d7_KjU() : Brand.INSTANCE.getMute_0d7_KjU(),
                            0L, isLast ? p50.k : p50.h,
                            0L, null, 0L, 0, false, 0, 0,
                            ((mn1) comp.j(on1.a)).k, comp, 0, 0, 131002);

                    // Closes the step row opened above before the next step.
                    comp.q(true);
                    index = nextIndex;
                }
                comp.q(false);
            } else {
                // After the task ends, the individual steps are replaced by one summary line with
                // the full step count, for example "AI operated 7 steps in total". An empty step
                // list shows nothing.
                List allSteps = task.getSteps();
                if (!allSteps.isEmpty()) {
                    comp.W(-1588141843);
                    String stepCountText = o3.k("AI 一共操作了 ", task.getSteps().size(), " 步");
                    mk1.b(stepCountText, null, Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false,
                            0, 0, ((mn1) comp.j(on1.a)).k, comp, 384, 0, 131066);
                } else {
                    comp.W(-1594271349);
                }
                comp.q(false);
            }

            // The stop button and its note ("only stops this one task") appear only while the task
            // runs. The flags & 112 | 6 argument keeps the onStop bits set above and adds 6 for
            // the fixed label.
            if (task.getRunning()) {
                comp.W(-1587987277);
                ComponentsKt.Gap_8Feqmps(10.0f, comp, 6);
                ComponentsKt.SecondaryButton_ww6aTOc("让 AI 停下", onStop, null, 0L, comp, flags & 112 | 6, 12);
                mk1.b("只停这一件事", qf.Q(eo0.a, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                        Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((mn1) comp.j(on1.a)).k, comp, 438, 0, 131064);
            } else {
                comp.W(-1594271349);
            }
            comp.q(false);

            // Closes the panel column opened above.
            comp.q(true);
        } else {
            comp.R();
        }

        n21 scope = comp.s();
        if (scope != null) {
            // Stores a PairRestarter holding the caller's original changed value, task and onStop, not the
            // packed flags.
            scope.d = new PairRestarter((byte) 0, changed, task, onStop);
        }
    }

    /**
     * The cast assumes the holder was created with a Boolean, as the code above does.
     */
    private static final boolean isResultCopied(
            lq0 copied) {
        return ((Boolean) copied.getValue()).booleanValue();
    }

    private static final void setResultCopied(
            lq0 copied,
            boolean value) {
        copied.setValue(Boolean.valueOf(value));
    }

    /**
     * Wraps the result text in a gc and passes it to the clipboard through n4.b. The flag is set
     * only after that call returns, so an exception there leaves the label unchanged.
     */
    private static final fo1 copyTaskResultImpl(
            kk clipboard,
            AgentApi.Task task,
            lq0 copied) {
        gc resultText = new gc(task.getResult());
        ((n4) clipboard).b(resultText);
        setResultCopied(copied, true);
        return fo1.a;
    }

    /**
     * Mirrors invokeAgentCardImpl: the task panel is drawn again with bit 0 of flags set through
     * i10.P.
     */
    private static final fo1 invokeTaskProgressImpl(
            AgentApi.Task task,
            a60 onStop,
            int flags,
            xn composer,
            int changed) {
        TaskProgress(task, onStop, composer, i10.P(flags | 1));
        return fo1.a;
    }

}
