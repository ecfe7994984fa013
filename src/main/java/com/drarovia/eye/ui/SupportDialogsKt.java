/*
 * Builds the support dialogs: a consent prompt, a feedback form and two confirmation prompts, one
 * for replacing the box and one for deleting the account. SupportDialogsUi reads the flags on
 * SupportDialogs and draws each dialog whose flag is set, wiring every button to a callback from
 * SupportActions. The shared Ask method fills four slot lambdas for title, body, confirm button
 * and dismiss button. FeedbackDialog keeps the typed text in a state object cached through
 * composer.L/f0, rejects input over MAX_FEEDBACK and locks its buttons while sending. Each
 * composable stores a callback on the n21 returned by composer.s() that reruns it with bit 0 of
 * $changed set via i10.P.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.FeedbackDialogSlot;
import unnamed.FlagRestarter;
import unnamed.c61;
import unnamed.dl1;
import unnamed.ConfirmButtonSlot;
import unnamed.PairRestarter;
import unnamed.eo0;
import unnamed.ey;
import unnamed.TextChangeHandler;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.PairClickCallback;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i70;
import unnamed.jl;
import unnamed.ky;
import unnamed.l60;
import unnamed.ll;
import unnamed.lq0;
import unnamed.mk1;
import unnamed.mn1;
import unnamed.n21;
import unnamed.ConsentDialogSlot;
import unnamed.TextSlot;
import unnamed.SingleRestarter;
import unnamed.on1;
import unnamed.p50;
import unnamed.DialogClickCallback;
import unnamed.q60;
import unnamed.qf;
import unnamed.ButtonLabelContent;
import unnamed.qn;
import unnamed.qt1;
import unnamed.DismissCallback;
import unnamed.s71;
import unnamed.sh0;
import unnamed.tu;
import unnamed.PlainCallback;
import unnamed.ux0;
import unnamed.v3;
import unnamed.ve1;
import unnamed.wn;
import unnamed.SingleSlot;
import unnamed.x00;
import unnamed.xe0;
import unnamed.xn;

/**
 * 支持相关的对话框：同意条款、反馈、确认（更换盒子 / 注销账号）。
 */
public final class SupportDialogsKt {

  /**
   * The limit is checked against String.length(), so it counts UTF-16 code units rather than
   * visible characters.
   */
  private static final int MAX_FEEDBACK = 2000;

  /** 简单的确认对话框（更换盒子 / 注销账号）。 */
  private static final void Ask(final String title, final String body, final String confirmLabel, final a60 onConfirm, final a60 onDismiss, boolean danger, xn $composer, final int $changed, final int $default) {
    // $dirty gives each parameter a three-bit slot (masks 6, 48, 384, 3072, 24576, 196608). A slot
    // already set in $changed is kept as it is; otherwise it gets its upper value (4, 32, ...)
    // when the composer.f/h/g comparison returns true, and its lower value (2, 16, ...) when it
    // returns false.
    int $dirty = $changed;
    i70 composer = (i70)$composer;
    composer.X(1120404569);
    if (($changed & 6) == 0) {
      $dirty = (composer.f(title) ? 4 : 2) | $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= (composer.f(body) ? 32 : 16);
    }
    if (($changed & 384) == 0) {
      $dirty |= (composer.f(confirmLabel) ? 256 : 128);
    }
    if (($changed & 3072) == 0) {
      $dirty |= (composer.h(onConfirm) ? 2048 : 1024);
    }
    if (($changed & 24576) == 0) {
      $dirty |= (composer.h(onDismiss) ? 16384 : 8192);
    }
    // When bit 32 of $default is set, the danger slot is filled with both of its bits (196608) and
    // no comparison is made. The value itself is replaced with false further down.
    int dangerDefault = $default & 32;
    if (dangerDefault != 0) {
      $dirty |= 196608;
    } else if (($changed & 196608) == 0) {
      $dirty |= (composer.g(danger) ? 131072 : 65536);
    }
    // 74899 is bit 0 plus the lower bit of every slot, and 74898 is the same without bit 0. The
    // body therefore runs unless every slot holds only its lower bit and bit 0 is clear. For
    // example, title flagged 4 leaves bit 1 clear, which makes the test true.
    if (composer.O($dirty & 1, ($dirty & 74899) != 74898)) {
      if (dangerDefault != 0) {
        danger = false;
      }
      long color = Brand.INSTANCE.getCard_0d7_KjU();
      // The onDismiss slot sits at bits 13–14; shifting right by 12 and masking with 14 moves it
      // into the low slot of the packed int passed to qf.a.
      qf.a(onDismiss, qt1.C(1504228001, new ConfirmButtonSlot(onConfirm, confirmLabel, danger, (byte)1), composer), null,
          qt1.C(556176035, new SingleSlot(onDismiss, (byte)29), composer), qt1.C(-391875931, new TextSlot(title, (byte)3), composer),
          qt1.C(-865901914, new TextSlot(body, (byte)4), composer), null, color, 0L, 0L, 0L, null, composer,
          ($dirty >> 12 & 14) | 102435888, 0, 16020);
    }
    else {
      composer.R();
    }
    n21 restartScope = composer.s();
    if (restartScope != null) {
      // danger is reassigned above, so Java will not let the lambda capture it directly. This
      // final copy carries the value that was actually used into the restart call.
      final boolean dangerValue = danger;
      restartScope.d = (scopeComposer, force) -> restartAsk(title, body, confirmLabel, onConfirm, onDismiss, dangerValue, $changed, $default, (xn)scopeComposer, (Integer)force);
    }
  }

  private static final fo1 askConfirmButtonBody(final a60 onConfirm, final String confirmLabel, final boolean danger, xn $composer, final int $changed) {
    // Slot lambdas with no receiver test only the low two bits. A value of exactly 2 with bit 0
    // clear takes the composer.R() path instead of emitting content.
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      xe0.g(onConfirm, null, false, null, null, null, qt1.C(73168414, new ButtonLabelContent((byte)2, confirmLabel, danger), composer), composer, 805306368, 510);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 askConfirmLabelBody(final String confirmLabel, final boolean danger, c61 $this$TextButton, xn $composer, final int $changed) {
    // Lambdas that take a c61 receiver use mask 17 (bits 0 and 4), because the receiver takes the
    // first slot.
    boolean shouldCompose = ($changed & 17) != 16;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      Brand brand = Brand.INSTANCE;
      // A dangerous action shows its label in the Bad colour and anything else in Signal. The
      // delete prompt passes danger = true, while the replace-box prompt leaves it at the default
      // false.
      mk1.b(confirmLabel, null, danger ? brand.getBad_0d7_KjU() : brand.getSignal_0d7_KjU(), 0L, p50.k, 0L, null, 0L, 0, false, 0,
          0, null, composer, 1572864, 0, 262074);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 askDismissButtonBody(final a60 onDismiss, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      xe0.g(onDismiss, null, false, null, null, null,
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$_874883552$app(), composer, 805306368, 510);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 askTitleTextBody(final String title, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // The title style is field h of the mn1 read through composer.j(on1.a). The body lambda
      // below reads field j from the same object.
      mk1.b(title, null, 0L, 0L, p50.k, 0L, null, 0L, 0, false, 0, 0, ((mn1)composer.j(on1.a)).h, composer, 1572864, 0, 131006);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 askBodyTextBody(final String body, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      dl1 bodyStyle = ((mn1)composer.j(on1.a)).j;
      mk1.b(body, null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0,
          131066);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 restartAskBody(final String title, final String body, final String confirmLabel, final a60 onConfirm, final a60 onDismiss, final boolean danger, final int $changed, final int $default, xn $composer, final int $force) {
    // Setting bit 0 of $changed before calling i10.P means the rerun cannot take the else branch
    // at the bottom of the composer.O test with bit 0 clear.
    Ask(title, body, confirmLabel, onConfirm, onDismiss, danger, $composer, i10.P($changed | 1), $default);
    return fo1.a;
  }

  /** 同意条款对话框。 */
  private static final void ConsentDialog(SupportActions actions, xn $composer, final int $changed) {
    i70 composer = (i70)$composer;
    composer.X(-413898503);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = (composer.f(actions) ? 4 : 2) | $changed;
    }
    else {
      $dirty = $changed;
    }
    // With only one parameter, mask 3 covers bit 0 and the actions slot; a value of 2 means
    // actions holds only its lower bit and bit 0 is clear.
    if (composer.O($dirty & 1, ($dirty & 3) != 2)) {
      long color = Brand.INSTANCE.getCard_0d7_KjU();
      tu dialogProps = new tu(4);
      // The dismiss-request callback is built once: a new PlainCallback is made and stored with f0 only when
      // composer.L returns the wn.a marker, and later passes reuse the stored instance.
      Object onDismissRequest = composer.L();
      if (onDismissRequest == wn.a) {
        onDismissRequest = new PlainCallback((byte)17);
        composer.f0(onDismissRequest);
      }
      // The slot positions match the Ask call: confirm button (agree), dismiss button (disagree),
      // title from the singleton lambdas, then the text lambda.
      qf.a((a60)onDismissRequest, qt1.C(366047041, new ConsentDialogSlot(actions, (byte)1), composer), null,
          qt1.C(484488515, new ConsentDialogSlot(actions, (byte)2), composer),
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$602929989$app(),
          qt1.C(662150726, new ConsentDialogSlot(actions, (byte)0), composer), null, color, 0L, 0L, 0L, dialogProps, composer,
          102435894, 3072, 7828);
    }
    else {
      composer.R();
    }
    n21 restartScope = composer.s();
    if (restartScope != null) {
      restartScope.d = new SingleRestarter(actions, $changed, (byte)0);
    }
  }

  /**
   * Returns without doing anything, so a dismiss request routed here leaves the consent dialog
   * open.
   */
  private static final fo1 consentDismissRequestBody() {
    return fo1.a;
  }

  private static final fo1 consentAgreeButtonBody(final SupportActions actions, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      xe0.g(actions.getOnAgree(), null, false, null, null, null,
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$_62023234$app(), composer, 805306368, 510);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 consentDisagreeButtonBody(final SupportActions actions, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      xe0.g(actions.getOnDisagree(), null, false, null, null, null,
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$56418240$app(), composer, 805306368, 510);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 consentBodyBody(final SupportActions actions, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // Column 布局
      ll measurePolicy = jl.a(xe0.f, v3.s, composer, 0);
      // The steps from here to composer.q(true) run in a fixed order. The measure policy, local
      // map, key hash and modifier are gathered first, then written with x00.C after Y() and after
      // the R-dependent branch.
      int compositeKeyHash = Long.hashCode(composer.S);
      ux0 localMap = composer.l();
      ho0 modifier = xe0.w(composer, eo0.a);
      qn.c_2.getClass();
      composer.Y();
      if (composer.R) {
        composer.k(sh0.W);
      }
      else {
        composer.i0();
      }
      x00.C(composer, v3.C, measurePolicy);
      x00.C(composer, v3.B, localMap);
      x00.C(composer, v3.D, compositeKeyHash);
      x00.y(composer);
      x00.C(composer, v3.A, modifier);
      ey typography = on1.a;
      dl1 bodyStyle = ((mn1)composer.j(typography)).j;
      Brand brand = Brand.INSTANCE;
      // The consent wording is fixed in code, so any change to it means editing this string.
      mk1.b("为了让 AI 替你操作手机，我们会用到蓝牙、读屏 / 录屏等权限，并在 AI 调用时转发屏幕画面（服务器不保存截图）。App 出错时会上报错误日志，方便你反馈问题时排查。",
          null, brand.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066);
      ComponentsKt.Gap_8Feqmps(8.0F, composer, 6);
      dl1 labelStyle = ((mn1)composer.j(typography)).k;
      mk1.b("请阅读并同意：", null, brand.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L,
          0, false, 0, 0, labelStyle, composer, 390, 0, 131066);
      a60 onTerms = actions.getOnTerms();
      ComposableSingletons$SupportDialogsKt singletons = ComposableSingletons$SupportDialogsKt.INSTANCE;
      // The terms and privacy links are two separate buttons under the label, each calling its own
      // SupportActions callback.
      xe0.g(onTerms, null, false, null, null, null, singletons.getLambda$_1646867911$app(), composer, 805306368, 510);
      xe0.g(actions.getOnPrivacy(), null, false, null, null, null, singletons.getLambda$_711344784$app(), composer, 805306368,
          510);
      composer.q(true);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 restartConsentDialogBody(final SupportActions actions, final int $changed, xn $composer, final int $force) {
    ConsentDialog(actions, $composer, i10.P($changed | 1));
    return fo1.a;
  }

  /** 写反馈 / 报 bug。 */
  private static final void FeedbackDialog(boolean sending, SupportActions actions, xn $composer, final int $changed) {
    i70 composer = (i70)$composer;
    composer.X(1468209718);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = (composer.g(sending) ? 4 : 2) | $changed;
    }
    else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= (composer.f(actions) ? 32 : 16);
    }
    // Mask 19 covers bit 0 plus the lower bits of the sending (2) and actions (16) slots.
    if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
      // The text state starts as "" and is stored only on the first pass, so typed text survives
      // later passes while this dialog stays on screen.
      Object textState = composer.L();
      s71 empty = wn.a;
      if (textState == empty) {
        textState = x00.w("");
        composer.f0(textState);
      }
      lq0 text = (lq0)textState;
      long color = Brand.INSTANCE.getCard_0d7_KjU();
      // The cached dismiss-request callback is rebuilt when the sending slot is 4 or the actions
      // slot is 32. The new DismissCallback then captures the current sending value rather than an old one.
      boolean invalid = ($dirty & 14) == 4 || ($dirty & 112) == 32;
      Object onDismissRequest = composer.L();
      if (invalid || onDismissRequest == empty) {
        onDismissRequest = new DismissCallback((byte)4, actions, sending);
        composer.f0(onDismissRequest);
      }
      qf.a((a60)onDismissRequest, qt1.C(-1829460754, new ConfirmButtonSlot(actions, sending, text), composer), null,
          qt1.C(172425516, new FeedbackDialogSlot(sending, actions), composer),
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$_2120655510$app(),
          qt1.C(1027771273, new FeedbackDialogSlot(text, sending), composer), null, color, 0L, 0L, 0L, null, composer, 102435888, 0, 16020);
    }
    else {
      composer.R();
    }
    n21 restartScope = composer.s();
    if (restartScope != null) {
      restartScope.d = new FlagRestarter(sending, actions, $changed, (byte)2);
    }
  }

  private static final String readFeedbackText(final lq0 text) {
    return (String)text.getValue();
  }

  private static final void writeFeedbackText(final lq0 text, String value) {
    text.setValue(value);
  }

  /**
   * Dismiss requests are ignored while sending, so the dialog cannot be closed mid-submit; once
   * sending is false it calls onDismiss.
   */
  private static final fo1 feedbackDismissRequestBody(final boolean sending, final SupportActions actions) {
    if (!sending) {
      actions.getOnDismiss().invoke();
    }
    return fo1.a;
  }

  private static final fo1 feedbackSendButtonBody(final SupportActions actions, final boolean sending, final lq0 text, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // Only actions is compared here. text is the cached state object whose identity stays fixed
      // across passes, so the PairClickCallback does not need rebuilding when it changes.
      boolean actionsChanged = composer.f(actions);
      Object onClick = composer.L();
      if (actionsChanged || onClick == wn.a) {
        onClick = new PairClickCallback(actions, text, (byte)29);
        composer.f0(onClick);
      }
      // Submit is enabled only when sending is false and ve1.k0 returns false for the current
      // text. It is therefore re-evaluated on every pass as the text changes.
      xe0.g((a60)onClick, null, !sending && !ve1.k0(readFeedbackText(text)), null, null, null,
          qt1.C(-1939605743,
          (q60)(scope, innerComposer, innerChanged) -> feedbackSendLabel(sending, (c61)scope, (xn)innerComposer, (Integer)innerChanged), composer),
          composer, 805306368, 506);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 sendFeedbackBody(final SupportActions actions, final lq0 text) {
    // onSendFeedback receives the text after ve1.z0 and toString(). The state is not cleared here,
    // so the field keeps its content until the dialog goes away.
    actions.getOnSendFeedback().invoke(ve1.z0(readFeedbackText(text)).toString());
    return fo1.a;
  }

  private static final fo1 feedbackSendLabelBody(final boolean sending, c61 $this$TextButton, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 17) != 16;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // The label switches to the in-progress wording while sending is true, giving feedback in
      // place of a separate spinner.
      mk1.b(sending ? "提交中…" : "提交", null, Brand.INSTANCE.getSignal_0d7_KjU(), 0L, p50.k,
          0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 feedbackCancelButtonBody(final SupportActions actions, final boolean sending, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // Cancel is disabled while sending, matching the dismiss-request guard in
      // feedbackDismissRequestBody.
      xe0.g(actions.getOnDismiss(), null, !sending, null, null, null,
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$62280527$app(), composer, 805306368, 506);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  private static final fo1 feedbackBodyBody(final boolean sending, final lq0 text, xn $composer, final int $changed) {
    boolean shouldCompose = ($changed & 3) != 2;
    int changedBit = $changed & 1;
    i70 composer = (i70)$composer;
    if (composer.O(changedBit, shouldCompose)) {
      // Column 布局
      ll measurePolicy = jl.a(xe0.f, v3.s, composer, 0);
      int compositeKeyHash = Long.hashCode(composer.S);
      ux0 localMap = composer.l();
      ho0 modifier = xe0.w(composer, eo0.a);
      qn.c_2.getClass();
      composer.Y();
      if (composer.R) {
        composer.k(sh0.W);
      }
      else {
        composer.i0();
      }
      x00.C(composer, v3.C, measurePolicy);
      x00.C(composer, v3.B, localMap);
      x00.C(composer, v3.D, compositeKeyHash);
      x00.y(composer);
      x00.C(composer, v3.A, modifier);
      dl1 labelStyle = ((mn1)composer.j(on1.a)).k;
      mk1.b("说说遇到了什么问题。会一起带上 App 的错误日志（已去掉密码、钥匙等），客服对着日志帮你查。",
          null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0,
          131066);
      ComponentsKt.Gap_8Feqmps(8.0F, composer, 6);
      String value = readFeedbackText(text);
      // The field is locked while sending, so the text cannot change between the tap on submit and
      // the end of the request.
      boolean enabled = !sending;
      ho0 fieldModifier = fc1.c(fc1.a, 120.0F, Float.NaN);
      // The TextChangeHandler is created once and never rebuilt, which is fine because it
      // captures only the fixed text state object.
      Object onValueChange = composer.L();
      if (onValueChange == wn.a) {
        onValueChange = new TextChangeHandler(text, (byte)6);
        composer.f0(onValueChange);
      }
      ky.a(value, (l60)onValueChange, fieldModifier, enabled, null, null,
          ComposableSingletons$SupportDialogsKt.INSTANCE.getLambda$_1342632966$app(), null, null, null, false,
          0, 0, null, null, composer, 12583344, 0, 8388464);
      composer.q(true);
    }
    else {
      composer.R();
    }
    return fo1.a;
  }

  /** 超过长度上限的输入整段不收。 */
  private static final fo1 feedbackTextChangedBody(final lq0 text, final String newValue) {
    // Boundary: a 2000-unit string is stored, while a paste that makes it 2001 units is dropped
    // entirely and the field keeps its previous value.
    if (newValue.length() <= MAX_FEEDBACK) {
      writeFeedbackText(text, newValue);
    }
    return fo1.a;
  }

  private static final fo1 restartFeedbackDialogBody(final boolean sending, final SupportActions actions, final int $changed, xn $composer, final int $force) {
    FeedbackDialog(sending, actions, $composer, i10.P($changed | 1));
    return fo1.a;
  }

  public static final void SupportDialogsUi(SupportDialogs dialogs, SupportActions actions, xn $composer, final int $changed) {
    i70 composer = (i70)$composer;
    composer.X(1626832939);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = (composer.f(dialogs) ? 4 : 2) | $changed;
    }
    else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= (composer.f(actions) ? 32 : 16);
    }
    if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
      // The four dialogs are tested in independent if statements, so more than one can be drawn if
      // several flags are true at once.
      if (dialogs.getConsent()) {
        // Each shown branch opens a group with its own key, while every hidden branch uses the
        // shared key 567666391. Each W call is followed by q(false) on both paths, so the two
        // calls must stay paired.
        composer.W(18361595);
        // ConsentDialog's only parameter is actions, so the actions slot (bits 4–6) is shifted
        // right by 3 and masked with 14 to land in the first slot. For example, 32 becomes 4.
        ConsentDialog(actions, composer, $dirty >> 3 & 14);
      }
      else {
        composer.W(567666391);
      }
      composer.q(false);
      if (dialogs.getFeedback()) {
        composer.W(18362799);
        // actions stays in the second slot here, so $dirty & 112 passes it unchanged. sending is
        // read fresh from dialogs and passes with its slot zero, which makes FeedbackDialog
        // compare it itself.
        FeedbackDialog(dialogs.getFeedbackSending(), actions, composer, $dirty & 112);
      }
      else {
        composer.W(567666391);
      }
      composer.q(false);
      if (dialogs.getConfirmReplaceBox()) {
        composer.W(569315467);
        // 438 sets both bits in the title, body and label slots (6 + 48 + 384), so Ask skips
        // comparing these fixed strings. $default 32 lets danger take its default.
        Ask("更换盒子？", "手机会忘掉现在这个盒子。之后把新盒子插上电，点首页「连接」配对；新盒子以前配过别的手机的话，先按住盒子最上面的键 5 秒。", "更换", actions.getOnReplaceBox(), actions.getOnDismiss(), false, composer, 438, 32);
      }
      else {
        composer.W(567666391);
      }
      composer.q(false);
      if (dialogs.getConfirmDelete()) {
        composer.W(569482340);
        // The confirm label changes while deleting is true, so the button shows progress without
        // closing the dialog.
        String label = dialogs.getDeleting() ? "注销中…" : "确认注销";
        // The cached DialogClickCallback is rebuilt when the dialogs slot is 4 or the actions slot is 32.
        boolean invalid = ($dirty & 14) == 4 || ($dirty & 112) == 32;
        Object onConfirm = composer.L();
        if (invalid || onConfirm == wn.a) {
          onConfirm = new DialogClickCallback(dialogs, actions, (byte)0);
          composer.f0(onConfirm);
        }
        // 196662 is 6 + 48 + 196608: title, body and danger are marked as fixed. The confirm-label
        // slot is left at zero because the label varies, so Ask compares it.
        Ask("注销账号？", "注销后立刻删除你的反馈、日志和使用记录，钥匙作废，所有手机都退出登录，电脑上的 AI 不能再操作你的手机。删除后无法恢复。", label, (a60)onConfirm, actions.getOnDismiss(), true, composer, 196662, 0);
      }
      else {
        composer.W(567666391);
      }
      composer.q(false);
    }
    else {
      composer.R();
    }
    n21 restartScope = composer.s();
    if (restartScope != null) {
      restartScope.d = new PairRestarter((byte)18, $changed, dialogs, actions);
    }
  }

  private static final fo1 confirmDeleteAccountBody(final SupportDialogs dialogs, final SupportActions actions) {
    // A tap while deleting is true does nothing, which stops repeated taps from starting a second
    // delete.
    if (!dialogs.getDeleting()) {
      actions.getOnDeleteAccount().invoke();
    }
    return fo1.a;
  }

  private static final fo1 restartSupportDialogsUiBody(final SupportDialogs dialogs, final SupportActions actions, final int $changed, xn $composer, final int $force) {
    SupportDialogsUi(dialogs, actions, $composer, i10.P($changed | 1));
    return fo1.a;
  }

  // 以下入口转发到对应的 lambda 体。

  public static fo1 restartFeedbackDialog(boolean sending, SupportActions actions, int $changed, xn $composer, int $force) {
    // Like restartAsk, this reruns its composable with the original $changed and discards $force.
    return restartFeedbackDialogBody(sending, actions, $changed, $composer, $force);
  }

  public static fo1 feedbackSendButton(SupportActions actions, boolean sending, lq0 text, xn $composer, int $changed) {
    return feedbackSendButtonBody(actions, sending, text, $composer, $changed);
  }

  public static fo1 askConfirmButton(a60 onConfirm, String confirmLabel, boolean danger, xn $composer, int $changed) {
    return askConfirmButtonBody(onConfirm, confirmLabel, danger, $composer, $changed);
  }

  public static fo1 consentDismissRequest() {
    return consentDismissRequestBody();
  }

  public static fo1 feedbackDismissRequest(boolean sending, SupportActions actions) {
    return feedbackDismissRequestBody(sending, actions);
  }

  /**
   * Applies the same deleting guard as the method it forwards to, so calling it during a delete
   * has no effect.
   */
  public static fo1 confirmDeleteAccount(SupportDialogs dialogs, SupportActions actions) {
    return confirmDeleteAccountBody(dialogs, actions);
  }

  public static fo1 askConfirmLabel(String confirmLabel, boolean danger, c61 scope, xn $composer, int $changed) {
    return askConfirmLabelBody(confirmLabel, danger, scope, $composer, $changed);
  }

  /**
   * Callers outside this class reach the length cap through this method, so every value passed in
   * must go through the MAX_FEEDBACK check.
   */
  public static fo1 feedbackTextChanged(lq0 text, String newValue) {
    return feedbackTextChangedBody(text, newValue);
  }

  public static fo1 askBodyText(String body, xn $composer, int $changed) {
    return askBodyTextBody(body, $composer, $changed);
  }

  public static fo1 consentDisagreeButton(SupportActions actions, xn $composer, int $changed) {
    return consentDisagreeButtonBody(actions, $composer, $changed);
  }

  public static fo1 feedbackCancelButton(SupportActions actions, boolean sending, xn $composer, int $changed) {
    return feedbackCancelButtonBody(actions, sending, $composer, $changed);
  }

  public static fo1 feedbackBody(boolean sending, lq0 text, xn $composer, int $changed) {
    return feedbackBodyBody(sending, text, $composer, $changed);
  }

  /**
   * The submit button's content lambda calls this method, so the label follows the sending flag it
   * captured.
   */
  public static fo1 feedbackSendLabel(boolean sending, c61 scope, xn $composer, int $changed) {
    return feedbackSendLabelBody(sending, scope, $composer, $changed);
  }

  public static fo1 consentAgreeButton(SupportActions actions, xn $composer, int $changed) {
    return consentAgreeButtonBody(actions, $composer, $changed);
  }

  /**
   * Ask's stored restart lambda calls this method with the captured dangerValue and the original
   * $default. A defaulted danger is therefore reset to false again on the rerun.
   */
  public static fo1 restartAsk(String title, String body, String confirmLabel, a60 onConfirm, a60 onDismiss, boolean danger, int $changed, int $default, xn $composer,
      int $force) {
    return restartAskBody(title, body, confirmLabel, onConfirm, onDismiss, danger, $changed, $default, $composer, $force);
  }

  public static fo1 restartConsentDialog(SupportActions actions, int $changed, xn $composer, int $force) {
    return restartConsentDialogBody(actions, $changed, $composer, $force);
  }

  public static fo1 restartSupportDialogsUi(SupportDialogs dialogs, SupportActions actions, int $changed, xn $composer, int $force) {
    return restartSupportDialogsUiBody(dialogs, actions, $changed, $composer, $force);
  }

  public static fo1 consentBody(SupportActions actions, xn $composer, int $changed) {
    return consentBodyBody(actions, $composer, $changed);
  }

  /**
   * Sends whatever is in the state at call time. The enabled check on the button is not applied
   * here.
   */
  public static fo1 sendFeedback(SupportActions actions, lq0 text) {
    return sendFeedbackBody(actions, text);
  }

  public static fo1 askDismissButton(a60 onDismiss, xn $composer, int $changed) {
    return askDismissButtonBody(onDismiss, $composer, $changed);
  }

  public static fo1 askTitleText(String title, xn $composer, int $changed) {
    return askTitleTextBody(title, $composer, $changed);
  }
}
