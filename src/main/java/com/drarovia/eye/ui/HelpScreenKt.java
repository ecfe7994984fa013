/*
 * Renders the help screen of frequently asked questions by driving a composer directly. HelpScreen
 * builds a full-size column that holds TopBar, then a scrolling inner column with a card, a footer
 * line and spacing gaps. TopBar draws an icon button wired to onBack beside a bold title. Faq
 * draws one tappable question row with a chevron, and below it an answer that shows only while a
 * saveable Boolean state, keyed by the question, is true. Each composable opens a restart group,
 * folds its arguments into dirty flags, and on exit stores a restarter so it can be re-run alone.
 * The public static methods at the end forward to the private helpers.
 */
package com.drarovia.eye.ui;

import java.util.List;

import unnamed.ArrowDownIconHolder;
import unnamed.ArrowUpIconHolder;
import unnamed.BackHandlers;
import unnamed.CallbackRestarter;
import unnamed.ChangedFlags;
import unnamed.ColorValues;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.PairRestarter;
import unnamed.ComposeSupport;
import unnamed.ComposerConstants;
import unnamed.EmptySentinel;
import unnamed.FillModifier;
import unnamed.FillModifiers;
import unnamed.FontWeights;
import unnamed.HorizontalAlignSpec;
import unnamed.IconViews;
import unnamed.InteractionModifiers;
import unnamed.LayoutConstants;
import unnamed.LayoutHelpers;
import unnamed.LayoutModifiers;
import kotlin.collections.CollectionsKt;
import unnamed.LocalKey;
import unnamed.LocalValueMap;
import unnamed.ModifierCompanion;
import unnamed.MutableValue;
import kotlin.jvm.functions.Function0;
import unnamed.NodeFactories;
import unnamed.NodeUpdater;
import unnamed.RestartScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.RuntimeHelpers;
import unnamed.SaveableStates;
import unnamed.SolidBrush;
import unnamed.StateLambda;
import unnamed.StringLambda;
import kotlin.Pair;
import unnamed.TaggedLambda;
import unnamed.TextAlignValue;
import unnamed.TextStyleSpec;
import unnamed.TextViews;
import unnamed.TypeScale;
import unnamed.TypeScaleLocal;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import kotlin.Unit;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;
import unnamed.VectorPathBuilder;
import unnamed.VerticalAlignSpec;
import unnamed.VerticalArrangementSpec;
import unnamed.VisibilityScope;
import unnamed.WeightModifier;

/**
 * Holds the composables and their helpers as static members. The class has no instance state
 * besides the faqs list.
 */
public final class HelpScreenKt {
   // Frequently asked questions shown on the help screen: question and answer.
   static final List<Pair> faqs = CollectionsKt.listOf(new Pair[]{new Pair("AI 说手机没连上（盒子已连上）？", "打开 App 看首页：哪里不对首页会直接说，点下面那个按钮就行。「AI 看不到屏幕」就点「开始」，系统问是否录制屏幕时点「立即开始」。再确认手机能上网。"), new Pair("App 里连不上盒子（蓝牙）？", "确认盒子插着电、离手机一米以内、手机蓝牙开着。还不行：到手机「设置 → 蓝牙」里把 AI-Phone 开头的设备取消配对，到「我的 → 更换盒子」，再回首页点「连接盒子」重新连。"), new Pair("过一会儿 AI 就用不了了？", "多半是系统在后台把 App 关了。到「我的 → 后台运行」选「无限制」，华为、小米等还要打开「自启动」（设置向导里那一步）；再在最近任务里把本 App 的卡片锁住（下拉或长按卡片）。"), new Pair("盒子上的键怎么用？", "中间键：按一下暂停 / 继续 AI；按住 5 秒重置，清掉配对过的手机（换手机时用，按住最上面的键也行）。上下键：翻页，屏幕上每个键旁边写着它现在的作用。电源键：按住约 2 秒关机，按住半秒开机。"), new Pair("换了新盒子 / 换手机？", "到「我的 → 更换盒子」，手机会忘掉旧盒子。新盒子插上电，回首页点「连接盒子」。盒子以前配过别的手机（包括 iPhone）的话，先按住盒子最上面的键 5 秒清掉旧配对。"), new Pair("清理后台后 AI 用不了了？", "「清理全部」会把本 App 关掉，系统还会顺手关掉读屏开关。重新打开本 App，到「设置 → 无障碍 → 已下载的应用」把「AI 手机盒子读屏」再打开。以后清理前先在最近任务里把本 App 的卡片下拉锁住。"), new Pair("截到的微信、支付宝画面是模糊的？", "手机反诈功能把录屏当成了屏幕共享。小米：设置 → 隐私与安全 → 安全 → 电诈防护 → 屏幕共享防护，关掉；其他品牌在设置里搜「屏幕共享」。"), new Pair("钥匙发错人了？", "到「我的 → 换一把钥匙」，旧钥匙立刻失效。再点「复制给电脑上的 AI」，发给自己的 AI。"), new Pair("怎么换个账号登录？", "到「我的」，点账号右边的「退出登录」，再用新手机号登录。换号后电脑上的 AI 要重新配：登录新账号后点「我的 → 复制给电脑上的 AI」，再发一次。"), new Pair("AI 打中文后剪贴板没了？", "中文是经剪贴板粘贴进去的，会覆盖剪贴板原来的内容，属于正常现象。")});

   /**
    * Composes one collapsible question. Bits 1–2 of changed describe question and bits 4–5
    * describe answer. When the caller leaves a slot at zero, the composer is asked and 4 or 32
    * (changed) or 2 or 16 (same) is filled in.
    */
   static final void Faq(String question, String answer, UiComposer composer, int changed) {
      UiComposerImpl composerImpl = (UiComposerImpl)composer;
      composerImpl.startRestartGroup(-1276608302);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composerImpl.changed(question) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(answer) ? 32 : 16;
      }

      // dirty & 0x13 equals 18 only when question reads 2, answer reads 16 and bit 0 is clear. For
      // example, 2|16 = 18 gives false here, while a changed answer (2|32 = 34) gives true. When
      // shouldExecute declines, skipToGroupEnd keeps the previous output.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // Expanded state survives recreation and is keyed by the question.
         Object[] inputs = new Object[]{question};
         // EMPTY marks a slot with nothing remembered yet, so the state factory is stored once and
         // the same instance is reused on later passes.
         Object stateFactory = composerImpl.rememberedValue();
         EmptySentinel empty = ComposerConstants.EMPTY;
         if (stateFactory == empty) {
            stateFactory = new TaggedLambda((byte)17);
            composerImpl.updateRememberedValue(stateFactory);
         }

         MutableValue expanded = (MutableValue)SaveableStates.rememberSaveable(inputs, (Function0)stateFactory, composerImpl);
         FillModifier fillWidth = FillModifiers.FILL_MAX_WIDTH;
         // The click handler captures the state object. It is rebuilt only when that object
         // differs from the last pass or the slot is empty, so each recomposition otherwise hands
         // clickable the same handler.
         boolean expandedChanged = composerImpl.changed(expanded);
         Object onClick = composerImpl.rememberedValue();
         if (expandedChanged || onClick == empty) {
            onClick = new StateLambda(expanded, (byte)3);
            composerImpl.updateRememberedValue(onClick);
         }

         // The whole full-width column is the tap target, so tapping the question or the space
         // around it toggles the answer. The symmetric padding is 16 and 14.
         UiModifier columnModifier = LayoutModifiers.paddingSymmetric(InteractionModifiers.clickable(fillWidth, false, null, (Function0)onClick, 15), 16.0F, 14.0F);
         ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutHelpers.ARRANGE_TOP, LayoutConstants.ALIGN_START, composerImpl, 0);
         // The compound key is a long, and Long.hashCode folds it to the int the node stores.
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap localMap = composerImpl.currentLocalMap();
         UiModifier materialized = LayoutHelpers.materializeModifier(composerImpl, columnModifier);
         // Every node follows one fixed sequence: start, then create when inserting or reuse
         // otherwise, then set policy, local map and key hash, reconcile, set modifier, emit
         // children, and finally endNode. Skipping endNode would leave later content nested inside
         // this node.
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         TaggedLambda nodeFactory = NodeFactories.LAYOUT_NODE;
         if (inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
         RuntimeHelpers.set(composerImpl, setMeasurePolicy, columnPolicy);
         NodeUpdater setLocalMap = LayoutConstants.SET_LOCAL_MAP;
         RuntimeHelpers.set(composerImpl, setLocalMap, localMap);
         NodeUpdater setKeyHash = LayoutConstants.SET_KEY_HASH;
         RuntimeHelpers.set(composerImpl, setKeyHash, keyHash);
         RuntimeHelpers.reconcile(composerImpl);
         NodeUpdater setModifier = LayoutConstants.SET_MODIFIER;
         RuntimeHelpers.set(composerImpl, setModifier, materialized);
         VerticalAlignSpec centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
         // The row holds the question and the chevron, centred vertically.
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutHelpers.ARRANGE_START, centerVertically, composerImpl, 48);
         int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap rowLocalMap = composerImpl.currentLocalMap();
         UiModifier rowModifier = LayoutHelpers.materializeModifier(composerImpl, ModifierCompanion.INSTANCE);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         RuntimeHelpers.set(composerImpl, setMeasurePolicy, rowPolicy);
         RuntimeHelpers.set(composerImpl, setLocalMap, rowLocalMap);
         RuntimeHelpers.set(composerImpl, setKeyHash, rowKeyHash);
         RuntimeHelpers.reconcile(composerImpl);
         RuntimeHelpers.set(composerImpl, setModifier, rowModifier);
         // Uses the heading style with only the font weight changed to semi-bold.
         TextStyleSpec questionStyle = TextStyleSpec.copyWith(((TypeScale)composerImpl.consume(TypeScaleLocal.LOCAL)).headingStyle, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, 0L, null, 16777211);
         // dirty & 0xe hands the question's own change bits to the text call. The weight of 1 lets
         // the question take all row width the chevron leaves, which keeps the chevron at the end
         // of the row.
         TextViews.text(question, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, questionStyle, composerImpl, dirty & 0xe, 0, 131068);
         VectorIcon chevron;
         // The chevron points up while expanded and down while collapsed. The state is read during
         // composition, so toggling it recomposes this group.
         if (isExpanded(expanded)) {
            chevron = ArrowUpIconHolder.icon;
            // The icon is cached in a static holder field, so the path is built at most once per
            // process unless the field is reset to null. Both branches use a 24 by 24 viewport and
            // a solid black fill.
            if (chevron == null) {
               // Build the rounded arrow icon once and cache it.
               VectorIconBuilder builder = new VectorIconBuilder("Rounded.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorDefaults.FILL_TYPE;
               SolidBrush fill = new SolidBrush(ColorValues.BLACK);
               VectorPathBuilder path = new VectorPathBuilder((byte)1);
               path.moveTo(8.12F, 14.71F);
               path.lineTo(12.0F, 10.83F);
               path.lineToRelative(3.88F, 3.88F);
               path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
               path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
               path.lineTo(12.7F, 8.71F);
               path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
               path.lineTo(6.7F, 13.3F);
               path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
               path.curveToRelative(0.39F, 0.38F, 1.03F, 0.39F, 1.42F, 0.0F);
               path.close();
               VectorIconBuilder.addPath(builder, path.nodes, fill);
               chevron = builder.build();
               ArrowUpIconHolder.icon = chevron;
            }
         } else {
            // This branch mirrors the expanded one, building and caching the downward chevron in
            // its own holder.
            chevron = ArrowDownIconHolder.icon;
            if (chevron == null) {
               VectorIconBuilder builder = new VectorIconBuilder("Rounded.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorDefaults.FILL_TYPE;
               SolidBrush fill = new SolidBrush(ColorValues.BLACK);
               VectorPathBuilder path = new VectorPathBuilder((byte)1);
               path.moveTo(8.12F, 9.29F);
               path.lineTo(12.0F, 13.17F);
               path.lineToRelative(3.88F, -3.88F);
               path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
               path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
               path.lineToRelative(-4.59F, 4.59F);
               path.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
               path.lineTo(6.7F, 10.7F);
               path.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
               path.curveToRelative(0.39F, -0.38F, 1.03F, -0.39F, 1.42F, 0.0F);
               path.close();
               VectorIconBuilder.addPath(builder, path.nodes, fill);
               chevron = builder.build();
               ArrowDownIconHolder.icon = chevron;
            }
         }

         IconViews.icon(chevron, null, null, Brand.INSTANCE.getMute_0d7_KjU(), composerImpl, 48, 4);
         // Closes the row, so the answer below becomes the second child of the outer column.
         composerImpl.endNode(true);
         // The answer content is remembered as a composable lambda over answer. It appears inside
         // the animated visibility container only while the state is true.
         LayoutModifiers.animatedVisibility(isExpanded(expanded), null, null, null, null, ComposeSupport.rememberComposableLambda(398344864, new StringLambda(answer, (byte)1), composerImpl), composerImpl, 1572870);
         // Closes the outer column opened for this question.
         composerImpl.endNode(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // A null scope means nothing read in this group can trigger a re-run. Otherwise the
         // restarter keeps the caller's original changed value together with both strings, so a
         // later restart passes the same arguments.
         scope.updateBlock = new PairRestarter((byte)7, changed, question, answer);
      }

   }

   /**
    * Flips the stored flag. Writing the state is what makes readers such as the chevron and
    * visibility calls recompose.
    */
   private static final Unit toggleExpandedBody(MutableValue expanded) {
      setExpanded(expanded, !isExpanded(expanded));
      return Unit.INSTANCE;
   }

   /**
    * Draws the answer with the body style and the ink2 brand colour. It adds 8 of top padding so
    * the answer sits below the question row.
    */
   private static final Unit faqAnswerBody(String answer, VisibilityScope scope, UiComposer composer, int changed) {
      LocalKey typeScaleKey = TypeScaleLocal.LOCAL;
      TextStyleSpec bodyStyle = ((TypeScale)((UiComposerImpl)composer).consume(typeScaleKey)).bodyStyle;
      long answerColor = Brand.INSTANCE.getInk2_0d7_KjU();
      TextViews.text(answer, LayoutModifiers.paddingDefault(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 0.0F, 0.0F, 13), answerColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
      return Unit.INSTANCE;
   }

   /**
    * Re-runs Faq with bit 0 of the original flags set. The flags go through ChangedFlags.update
    * first, and the composer passed in replaces the one from the first call.
    */
   private static final Unit restartFaqBody(String question, String answer, int changed, UiComposer composer, int force) {
      Faq(question, answer, composer, ChangedFlags.update(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Every question starts collapsed.
    */
   private static final MutableValue newExpandedState() {
      return RuntimeHelpers.mutableValueOf(Boolean.FALSE);
   }

   /**
    * The cast unboxes the stored value. The code here only ever stores Boolean values in it, from
    * newExpandedState and setExpanded.
    */
   private static final boolean isExpanded(MutableValue expanded) {
      return (Boolean)expanded.getValue();
   }

   private static final void setExpanded(MutableValue expanded, boolean value) {
      expanded.setValue(value);
   }

   /**
    * Composes the whole help screen. Bits 1–2 of changed track onBack by instance identity, so
    * passing a new lambda object counts as a change.
    */
   public static final void HelpScreen(Function0 onBack, UiComposer composer, int changed) {
      UiComposerImpl composerImpl = (UiComposerImpl)composer;
      composerImpl.startRestartGroup(-461744367);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // Moves onBack's two change bits from the first slot (mask 6) to the second slot (mask
         // 0x70), because onBack is the second argument of both backHandler and TopBar. For
         // example, dirty 4 becomes 32.
         int onBackFlags = dirty << 3 & 0x70;
         // Registers onBack with the back handler, so the system back action and the top bar's
         // button both lead to the same callback.
         BackHandlers.backHandler(false, onBack, composerImpl, onBackFlags);
         FillModifier fillSize = FillModifiers.FILL_MAX_SIZE;
         Brand brand = Brand.INSTANCE;
         // The screen fills all available space on the paper colour, then pads itself for the
         // system bars.
         UiModifier screenModifier = ComposeSupport.systemBarsPadding(InteractionModifiers.background(fillSize, brand.getPaper_0d7_KjU(), LayoutHelpers.RECTANGLE));
         VerticalArrangementSpec arrangeTop = LayoutHelpers.ARRANGE_TOP;
         HorizontalAlignSpec alignStart = LayoutConstants.ALIGN_START;
         ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap localMap = composerImpl.currentLocalMap();
         UiModifier materialized = LayoutHelpers.materializeModifier(composerImpl, screenModifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         TaggedLambda nodeFactory = NodeFactories.LAYOUT_NODE;
         if (inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
         RuntimeHelpers.set(composerImpl, setMeasurePolicy, columnPolicy);
         NodeUpdater setLocalMap = LayoutConstants.SET_LOCAL_MAP;
         RuntimeHelpers.set(composerImpl, setLocalMap, localMap);
         NodeUpdater setKeyHash = LayoutConstants.SET_KEY_HASH;
         RuntimeHelpers.set(composerImpl, setKeyHash, keyHash);
         RuntimeHelpers.reconcile(composerImpl);
         NodeUpdater setModifier = LayoutConstants.SET_MODIFIER;
         RuntimeHelpers.set(composerImpl, setModifier, materialized);
         // The low bits set to 6 fill TopBar's title slot, so TopBar never asks the composer
         // whether the constant title changed.
         TopBar("常见问题", onBack, composerImpl, onBackFlags | 6);
         // The weight of 1 gives the inner column all height left under the top bar, and only that
         // part scrolls. Without the weight, the scroll container would get no bounded height
         // inside the outer column.
         UiModifier contentModifier = LayoutModifiers.paddingSymmetricDefault(LayoutModifiers.verticalScroll(new WeightModifier(1.0F, true), LayoutModifiers.rememberScrollState(composerImpl)), 16.0F, 0.0F, 2);
         ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
         int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap contentLocalMap = composerImpl.currentLocalMap();
         UiModifier contentMaterialized = LayoutHelpers.materializeModifier(composerImpl, contentModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         RuntimeHelpers.set(composerImpl, setMeasurePolicy, contentPolicy);
         RuntimeHelpers.set(composerImpl, setLocalMap, contentLocalMap);
         RuntimeHelpers.set(composerImpl, setKeyHash, contentKeyHash);
         RuntimeHelpers.reconcile(composerImpl);
         RuntimeHelpers.set(composerImpl, setModifier, contentMaterialized);
         ComponentsKt.Gap_8Feqmps(8.0F, composerImpl, 6);
         // The card content comes from a lambda held by a shared singleton rather than being built
         // here.
         ComponentsKt.BrandCard_uFdPcIQ(null, 0.0F, ComposableSingletons$HelpScreenKt.INSTANCE.getLambda$14480683$app(), composerImpl, 432, 1);
         ComponentsKt.Gap_8Feqmps(12.0F, composerImpl, 6);
         TextStyleSpec bodyStyle = ((TypeScale)composerImpl.consume(TypeScaleLocal.LOCAL)).bodyStyle;
         long footerColor = brand.getMute_0d7_KjU();
         // The footer line uses the body style in the mute colour across the full width.
         TextViews.text("解决不了的问题：到「我的 → 问题反馈」写一下，或打客服电话 13000000000", FillModifiers.FILL_MAX_WIDTH, footerColor, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 48, 0, 130040);
         ComponentsKt.Gap_8Feqmps(24.0F, composerImpl, 6);
         // The first endNode closes the scrolling column and the second closes the screen column.
         // Both are needed to keep the node tree balanced.
         composerImpl.endNode(true);
         composerImpl.endNode(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restarter stores onBack with the original flags so this screen can be re-run alone.
         scope.updateBlock = new CallbackRestarter(onBack, changed, (byte)0);
      }

   }

   /**
    * Re-runs HelpScreen with bit 0 of the original flags set, after passing them through
    * ChangedFlags.update.
    */
   private static final Unit restartHelpScreenBody(Function0 onBack, int changed, UiComposer composer, int force) {
      HelpScreen(onBack, composer, ChangedFlags.update(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Draws a padded full-width row holding a back button and a bold title. Bits 1–2 track title by
    * equality and bits 4–5 track onBack by instance.
    */
   public static final void TopBar(String title, Function0 onBack, UiComposer composer, int changed) {
      UiComposerImpl composerImpl = (UiComposerImpl)composer;
      composerImpl.startRestartGroup(-103246977);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composerImpl.changed(title) ? 4 : 2);
      } else {
         dirty = changed;
      }

      // Leaves the caller's bits untouched when onBack's slot is already filled, as happens when
      // HelpScreen passes them down.
      int dirtyAll = (changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(onBack) ? 32 : 16) : dirty;
      if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
         UiModifier rowModifier = LayoutModifiers.paddingSymmetric(FillModifiers.FILL_MAX_WIDTH, 4.0F, 4.0F);
         VerticalAlignSpec centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutHelpers.ARRANGE_START, centerVertically, composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap localMap = composerImpl.currentLocalMap();
         UiModifier materialized = LayoutHelpers.materializeModifier(composerImpl, rowModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.LAYOUT_NODE);
         } else {
            composerImpl.useNode();
         }

         RuntimeHelpers.set(composerImpl, LayoutConstants.SET_MEASURE_POLICY, rowPolicy);
         RuntimeHelpers.set(composerImpl, LayoutConstants.SET_LOCAL_MAP, localMap);
         RuntimeHelpers.set(composerImpl, LayoutConstants.SET_KEY_HASH, keyHash);
         RuntimeHelpers.reconcile(composerImpl);
         RuntimeHelpers.set(composerImpl, LayoutConstants.SET_MODIFIER, materialized);
         // dirtyAll >> 3 & 0xe shifts onBack's bits from mask 0x70 down to mask 0xe, the first
         // slot of the icon button. For example, 32 becomes 4.
         LayoutHelpers.iconButton(dirtyAll >> 3 & 0xe | 0x180000, composerImpl, onBack, ComposableSingletons$HelpScreenKt.INSTANCE.getLambda$172767873$app(), null, null, null, false);
         // Uses the title style with only the weight changed to bold, and hands down the title's
         // own change bits.
         TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleSpec.copyWith(((TypeScale)composerImpl.consume(TypeScaleLocal.LOCAL)).titleStyle, 0L, 0L, FontWeights.BOLD, null, 0L, 0L, null, 16777211), composerImpl, dirtyAll & 0xe, 0, 131070);
         composerImpl.endNode(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restarter keeps title, onBack and the original flags for a standalone re-run.
         scope.updateBlock = new PairRestarter((byte)8, changed, title, onBack);
      }

   }

   /**
    * Re-runs TopBar with bit 0 of the original flags set, after passing them through
    * ChangedFlags.update.
    */
   private static final Unit restartTopBarBody(String title, Function0 onBack, int changed, UiComposer composer, int force) {
      TopBar(title, onBack, composer, ChangedFlags.update(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * These public static methods add no logic. Each one forwards its arguments unchanged to the
    * matching private helper above and returns that helper's result.
    */
   public static Unit restartTopBar(String title, Function0 onBack, int changed, UiComposer composer, int force) {
      return restartTopBarBody(title, onBack, changed, composer, force);
   }

   public static Unit restartFaq(String question, String answer, int changed, UiComposer composer, int force) {
      return restartFaqBody(question, answer, changed, composer, force);
   }

   public static Unit toggleExpanded(MutableValue expanded) {
      return toggleExpandedBody(expanded);
   }

   public static MutableValue createExpandedState() {
      return newExpandedState();
   }

   public static Unit faqAnswer(String answer, VisibilityScope scope, UiComposer composer, int changed) {
      return faqAnswerBody(answer, scope, composer, changed);
   }

   public static Unit restartHelpScreen(Function0 onBack, int changed, UiComposer composer, int force) {
      return restartHelpScreenBody(onBack, changed, composer, force);
   }
}
