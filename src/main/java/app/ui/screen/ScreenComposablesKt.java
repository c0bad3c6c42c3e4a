package app.ui.screen;

import app.main.ComposeNode;
import app.main.ScopeUpdate;
import app.main.ComposeScope;
import app.main.SuspendTask;
import app.main.FunctionAdapter;
import app.main.TileExportTask;
import app.main.RememberedLambda;
import app.main.StateCollector;
import app.main.MutableState;
import app.main.ReadableState;
import app.main.MutableStateValue;
import app.main.Composer;
import app.main.ComposableUpdate;
import app.main.ComposeHelper;
import app.main.ComposeHelperKt;
import app.main.ComposerConstants;

import app.wallpaper2.SettingsGroupRenderer;
import app.wallpaper2.UpdateFlow;
import app.wallpaper2.PinStateSetter;
import app.wallpaper2.MultiLambda;
import app.wallpaper2.DeferredAction;
import app.wallpaper2.StateLoader;

import app.wallpaper.SuspendAction;

import app.installer.UiActionLambda;

import app.aerial.settings.AerialSettings;

import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.icons.AnimationTokens;
import app.icons.Typography;

import app.media.ItemInfo;
import app.media.ItemKind;
import app.media.ScreensaverMode;
import app.media.WallpaperRepository;

import app.canvas.BackdropInfo;
import app.canvas.ColorUtils;
import app.canvas.Shapes;

import app.weather.WeatherRepository;
import app.weather.CurrentWeather;

import app.aerial2.AerialPanel;

import app.offers.ui.IgnoreSettingsAction;
import app.offers.ui.AnimatedVisibilityContent;

import androidx.compose.ui.focus.FocusRequester;

import app.icons.Palette;

import app.animspec.AnimationSpecs;
import app.animspec.Easing;
import app.animspec.TweenSpec;

import app.back.BackHandlers;

import app.checks.Equality;

import app.collections.ArrayUtils;
import app.collections.IterableUtils;
import app.collections.builders.ListBuilder;

import app.core.Pair;
import app.core.UnexpectedValueException;
import app.core.UnitValue;

import kotlin.coroutines.CoroutineContext;

import app.functions.Action;
import app.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambda.ComposeLambda;
import app.lambda.IdGenerator;

import app.layout.Arrangements;
import app.layout.Boxes;
import app.layout.ColumnMeasurePolicy;
import app.layout.Columns;
import app.layout.ContentPadding;
import app.layout.Rows;
import app.layout.Spacing;

import app.materialize.ModifierMaterializer;

import app.measure.MeasurePolicy;

import app.modifier.Alignments;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.VerticalAlignment;

import app.motion.MotionConfig;

import app.node.NodeProperties;
import app.node.NodeSetter;

import app.shapes.RoundedCorners;

import app.strings.StringUtils;

import app.text.TitleContent;

import app.threading.MainThread;

import app.util.CollectionUtils;

import app.widgets.GridLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.animation.Transitions;
import app.animation.EnterTransition;
import app.animation.ExitTransition;
import app.animation.TextDefaults;

import app.node.ComposeSetter;

import app.widgets.ViewTagHelper;

import app.layout.ScrollState;
import app.layout.ColumnScope;

import app.textstyle.TextStyleFactory;

import app.coroutines.CoroutineScope;

/**
 * Holds only static composable functions and the shared lambdas they pass to child cards; nothing
 * here keeps instance state, so every piece of per-call state lives in the composer's remembered
 * slots.
 */
public abstract class ScreenComposablesKt {
   /**
    * Composable lambdas built once at class load, each with a fixed group key and a renderer
    * object; lambda_6 is the content ScreensaverModeOptions places in its trailing card.
    */
   public static final ComposeLambda lambda_1;
   public static final ComposeLambda lambda_2;
   public static final ComposeLambda lambda_3;
   public static final ComposeLambda lambda_4;
   public static final ComposeLambda lambda_5;
   public static final ComposeLambda lambda_6;

   static {
      // The first argument is the lambda's group key, which has to stay stable and distinct from
      // the others because the composer matches the lambda's group by it across compositions.
      lambda_1 = new ComposeLambda(-1931749104, false, new SettingsGroupRenderer(1));
      lambda_2 = new ComposeLambda(-631387212, false, new SettingsGroupRenderer(2));
      lambda_3 = new ComposeLambda(602677075, false, new SettingsGroupRenderer(3));
      lambda_4 = new ComposeLambda(1090036662, false, new MotionConfig(2));
      lambda_5 = new ComposeLambda(-1224161647, false, new SettingsGroupRenderer(4));
      lambda_6 = new ComposeLambda(1770419997, false, new SettingsGroupRenderer(5));
   }

   /**
    * Shows a card whose caption text is a storage size loaded in the background. The size starts
    * at 0, a launched effect keyed on the refresh counter fills it, and the formatted label is
    * recomputed only when the loaded long changes. The function has no parameters, so only the
    * caller's changed flags decide whether it may skip.
    */
   public static final void StorageInfoCard(int changed, Composer composer) {
      composer.startRestartGroup(-699353774);
      // With no parameters there is no mask to build; the body runs when the caller passes any
      // nonzero flags or the composer refuses to skip.
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
         String title = ViewTagHelper.stringResource(2131493131, composer);
         // Slots are read in order: the first read after startRestartGroup returns the coroutine
         // scope slot, the next the refresh counter, then the loader, size, collector and label.
         // Adding, removing or reordering one of these reads shifts every later slot. EMPTY is
         // what an unfilled slot returns on first composition.
         Object scopeSlot = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         if (scopeSlot == empty) {
            scopeSlot = ComposeHelper.createCompositionCoroutineScope(composer);
            composer.updateRememberedValue(scopeSlot);
         }
         CoroutineScope scope = (CoroutineScope) scopeSlot;
         Object refreshSlot = composer.rememberedValue();
         if (refreshSlot == empty) {
            refreshSlot = ComposeHelper.mutableStateOf(0);
            composer.updateRememberedValue(refreshSlot);
         }
         MutableState refreshCounter = (MutableState) refreshSlot;
         Long initialSize = 0L;
         // Reading the counter's value subscribes this scope to it, and the number becomes the
         // effect key below; moving it from 0 to 1 cancels the running load and starts a new one.
         Integer refreshKey = ((Number) refreshCounter.getValue()).intValue();
         // The loader is rebuilt only when a different Context instance arrives. That new identity
         // then makes changedInstance below report a change, so the collector is rebuilt too.
         boolean contextChanged = composer.changedInstance(context);
         Object loaderSlot = composer.rememberedValue();
         if (contextChanged || loaderSlot == empty) {
            loaderSlot = new StateLoader(context, null, 1);
            composer.updateRememberedValue(loaderSlot);
         }
         Function2 loader = (Function2) loaderSlot;
         Object sizeSlot = composer.rememberedValue();
         if (sizeSlot == empty) {
            sizeSlot = ComposeHelper.mutableStateOf(initialSize);
            composer.updateRememberedValue(sizeSlot);
         }
         MutableState sizeState = (MutableState) sizeSlot;
         boolean loaderChanged = composer.changedInstance(loader);
         Object collectorSlot = composer.rememberedValue();
         if (loaderChanged || collectorSlot == empty) {
            // The collector ties the loader to sizeState; this instance is the block the effect
            // runs.
            collectorSlot = new StateCollector(loader, sizeState, null, 1);
            composer.updateRememberedValue(collectorSlot);
         }
         // The effect is keyed on refreshKey alone, so a rebuilt collector does not by itself
         // restart the load; only a new counter value does.
         ComposeHelper.launchedEffect(composer, refreshKey, (Function2) collectorSlot);
         // changedLong stores the size in its own slot, so the label slot after it is refreshed
         // exactly when the numeric size moves, for example from the initial 0 to the first loaded
         // value.
         boolean sizeChanged = composer.changedLong(((Number) sizeState.getValue()).longValue());
         Object labelSlot = composer.rememberedValue();
         if (sizeChanged || labelSlot == empty) {
            long size = ((Number) sizeState.getValue()).longValue();
            Handler mainHandler = MainThread.handler;
            // formatFileSize runs only on a size change, not on each recomposition; the result is
            // cached in the label slot.
            labelSlot = AerialPanel.formatFileSize(size);
            composer.updateRememberedValue(labelSlot);
         }
         String sizeLabel = (String) labelSlot;
         // InstallPrefs receives the title, scope, context, label and the counter, so anything it
         // does with that counter drives the reload effect above. The flag 48 is 32 + 16 and sets
         // bit 4, which InfoCard's skip test requires, so InfoCard decides only from its own title
         // comparison.
         InfoCard(title, IdGenerator.rememberLambda(1971822392, new InstallPrefs(title, scope, context, sizeLabel, refreshCounter), composer), composer, 48, 0);
      } else {
         // Reached when the composer lets this scope skip; the earlier output and all remembered
         // slots stay untouched.
         composer.skipToGroupEnd();
      }
      // A non-null scope means this call can be recomposed by itself; the block stored on it
      // re-runs the function with the original changed flags.
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new MotionConfig(changed, 4);
      }
   }

   /**
    * Draws a focusable card whose content is TitleContent built from title and whose action is
    * onClick, with the same 1.06 factor OptionRow passes.
    */
   public static final void SectionHeader(String title, Action onClick, Composer composer, int changed) {
      composer.startRestartGroup(651892095);
      // Each parameter owns a group of bits: title reports 4 when changed or 2 when equal at bits
      // 1 to 3, onClick 256 or 128 at bits 7 to 9, and the caller's flags are merged in as they
      // are.
      int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 256 : 128);
      // 0x93 keeps bits 0, 1, 4 and 7, and 146 = 2 + 16 + 128. The body can skip only when title
      // and onClick are equal, bit 4 is set, and bit 0 is clear. Only the caller's changed flags
      // can supply bit 4.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // dirty >> 6 & 0xe moves onClick's bits into the card's first slot, so 256 becomes 4 and
         // 128 becomes 2; 0x186000 is or'ed in as constant flags for the card's later arguments.
         AerialPanel.focusableCard(onClick, null, false, null, 1.06F, null, IdGenerator.rememberLambda(-527427038, new TitleContent(title), composer), composer,
               dirty >> 6 & 0xe | 0x186000, 46);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The update object captures title and onClick, so a restart reuses this call's exact
         // arguments.
         restartScope.block = new ComposableUpdate(changed, 6, title, onClick);
      }
   }

   /**
    * Draws a focusable card for one selectable option; OptionRowContent renders the label, the
    * selected state and the optional focus callback. Bit 4 of defaults means the caller omitted
    * onFocus, and the row then has no focus callback.
    */
   public static final void OptionRow(String label, boolean selected, Action onFocus, Action onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-666020707);
      int dirty;
      // When the caller's flags already carry a verdict for label (either bit of 6 set), that
      // verdict is kept and no comparison runs; the same rule applies to each slot below.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedBoolean(selected) ? 32 : 16;
      }
      int focusDefault = defaults & 4;
      // An omitted onFocus counts as fixed: 0x180 sets both of its bits, and bit 7 is the one the
      // skip test checks, so it never forces a recomposition.
      if (focusDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onFocus) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      Action focusAction;
      // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 = 2 + 16 + 128 + 1024. Skipping therefore
      // needs label, selected, onFocus and onClick all reported equal.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (focusDefault != 0) {
            // The default becomes null here while defaults keeps bit 4, so a restart resolves it
            // to null again.
            focusAction = null;
         } else {
            focusAction = onFocus;
         }
         // dirty >> 9 & 0xe shifts onClick's bits 10 to 12 into the card's first slot: 2048
         // becomes 4 and 1024 becomes 2.
         AerialPanel.focusableCard(onClick, null, false, null, 1.06F, null, IdGenerator.rememberLambda(-37285120, new OptionRowContent(focusAction, selected, label), composer), composer,
               dirty >> 9 & 0xe | 0x186000, 46);
      } else {
         composer.skipToGroupEnd();
         // On a skip the caller's onFocus is kept, so the restart block gets the original
         // argument.
         focusAction = onFocus;
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new OptionRowUpdate(label, selected, focusAction, onClick, changed, defaults);
      }
   }

   /**
    * A SettingRow whose trailing content, built by DeferredAction from options, selected and
    * onSelect, offers a choice of values. It only works out its own change mask and forwards
    * matching bits to SettingRow; first becomes false when bit 0x40 of defaults is set.
    */
   public static final void ChoiceRow(int titleRes, String key, Function1 onFocus, List options, Object selected, Function1 onSelect, boolean first, Composer composer, int changed,
         int defaults) {
      composer.startRestartGroup(-520671546);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(key) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onFocus) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(options) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         // Bit 0x8000 in the caller's flags switches the comparison of selected from equality to
         // instance identity; either way 16384 means changed and 8192 equal.
         dirty |= ((0x8000 & changed) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 131072 : 65536;
      }
      int firstDefault = defaults & 0x40;
      // A defaulted first counts as fixed, since 0x180000 sets both of its bits, and is set to
      // false once the body runs.
      if (firstDefault != 0) {
         dirty |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirty |= composer.changedBoolean(first) ? 1048576 : 524288;
      }
      // 0x92493 keeps bit 0 and the low bit of each of the seven slots. 599186 is that mask
      // without bit 0, so only an all-equal call with bit 0 clear can skip.
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         if (firstDefault != 0) {
            first = false;
         }
         // SettingRow's mask is assembled slot by slot. titleRes, key and onFocus keep their
         // positions, and 0x6000 fills the content slot. dirty >> 9 & 0x1c00 moves first from bits
         // 19 to 21 into bits 10 to 12, so 1048576 becomes 2048 and 524288 becomes 1024.
         SettingRow(titleRes, key, onFocus, first, IdGenerator.rememberLambda(-1488343743, new DeferredAction(options, selected, onSelect, 7), composer), composer,
               dirty & 0xe | 0x6000 | dirty & 0x70 | dirty & 0x380 | dirty >> 9 & 0x1c00, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ChoiceRowUpdate(titleRes, key, onFocus, options, selected, onSelect, first, changed, defaults);
      }
   }

   /**
    * Draws a full-width rounded card with a faint white background and content as its body,
    * followed by a box holding a caption. Bit 1 of defaults means the title was omitted; it then
    * counts as fixed and is shown as null. focusState and hintState are owned by this call; the
    * content writes the hint through setHint, and the caption reads both states.
    */
   public static final void InfoCard(String title, ComposeLambda content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-704191565);
      int titleDefault = defaults & 1;
      int dirty;
      String shownTitle;
      if (titleDefault != 0) {
         // An omitted title sets both low bits, 6, so it always reads as equal.
         dirty = changed | 6;
         shownTitle = title;
      } else {
         shownTitle = title;
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      }
      // 0x13 keeps bits 0, 1 and 4, and 18 = 2 + 16: the title must be equal and the caller must
      // supply bit 4, which StorageInfoCard does with 48.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         if (titleDefault != 0) {
            shownTitle = null;
         }
         Object hintSlot = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         if (hintSlot == empty) {
            // The hint starts as null, so until content sets one the caption falls back to the
            // title.
            hintSlot = ComposeHelper.mutableStateOf(null);
            composer.updateRememberedValue(hintSlot);
         }
         MutableState hintState = (MutableState) hintSlot;
         Object focusSlot = composer.rememberedValue();
         if (focusSlot == empty) {
            // Focus starts false; the listener attached to the card is the only thing here given
            // this state.
            focusSlot = ComposeHelper.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(focusSlot);
         }
         MutableState focusState = (MutableState) focusSlot;
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         Modifier fillWidth = androidx.compose.foundation.layout.d_2.b(modifierBase, 1.0F);
         float inset = 16;
         // The rounded shape of radius inset (16) goes through the graphics modifier before the
         // background is drawn with a plain rectangle shape, at 5% white alpha over the full
         // width.
         Modifier background = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(fillWidth, RoundedCorners.rounded(inset), 518143),
               ColorUtils.copyWithAlpha(0.05F, ColorUtils.WHITE), Shapes.RECTANGLE);
         Object focusListenerSlot = composer.rememberedValue();
         if (focusListenerSlot == empty) {
            // The listener is remembered once and holds focusState; the caption check below reads
            // that same state.
            focusListenerSlot = new PinStateSetter(focusState, 2);
            composer.updateRememberedValue(focusListenerSlot);
         }
         Modifier cardModifier = androidx.compose.ui.focus.a_2.c(background, (Function1) focusListenerSlot);
         // The column node's measure policy, locals, key hash and materialized modifier are all
         // computed first, and then written to the node.
         ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
         long columnKey = composer.compoundKeyHash;
         // The 64-bit compound key is folded into an int by xoring its halves; for example, a key
         // with high half 1 and low half 2 gives 3.
         int columnHash = (int) (columnKey ^ columnKey >>> 32);
         ComposeNode columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = ModifierMaterializer.materialize(composer, cardModifier);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         // startReusableNode opens the node group. A node is created only while inserting;
         // otherwise the existing node is reused and the set calls rewrite only properties whose
         // values differ.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeProperties.SET_MEASURE_POLICY;
         ComposeHelper.set(composer, columnPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = NodeProperties.SET_LOCAL_MAP;
         ComposeHelper.set(composer, columnLocals, setLocalMap);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         ReadableState focused = focusState;
         // The key hash is written on insertion or when the value kept in the slot differs, so a
         // steady key costs no node update.
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeHelperKt.applyCompoundKeyHash(columnHash, composer, columnHash, setKeyHash);
         }
         NodeSetter setModifier = NodeProperties.SET_MODIFIER;
         ComposeHelper.set(composer, columnModifier, setModifier);
         Object hintSetterSlot = composer.rememberedValue();
         // setHint is remembered once, so content sees the same function instance on every
         // recomposition.
         if (hintSetterSlot == empty) {
            hintSetterSlot = new PinStateSetter(hintState, 3);
            composer.updateRememberedValue(hintSetterSlot);
         }
         Function1 setHint = (Function1) hintSetterSlot;
         Integer contentFlags = 438;
         // content is rendered while the column node is open, so everything it emits becomes a
         // child of the column; 438 is passed as its flags.
         content.renderInScope(ColumnScope.INSTANCE, setHint, composer, contentFlags);
         // end(true) closes the column node; it must pair with startReusableNode before the
         // caption box opens its own node.
         composer.end(true);
         // The caption box has a fixed height of 38, so its size is the same whether or not text
         // is shown.
         Modifier hintBoxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.d(modifierBase, 38), inset, 7,
               0.0F, 0.0F, 12);
         MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START);
         long boxKey = composer.compoundKeyHash;
         int boxHash = (int) (boxKey ^ boxKey >>> 32);
         ComposeNode boxLocals = composer.currentCompositionLocalMap();
         Modifier boxModifier = ModifierMaterializer.materialize(composer, hintBoxModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, boxPolicy, setMeasurePolicy);
         ComposeHelper.set(composer, boxLocals, setLocalMap);
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxHash)) {
            ComposeHelperKt.applyCompoundKeyHash(boxHash, composer, boxHash, setKeyHash);
         }
         ComposeHelper.set(composer, boxModifier, setModifier);
         // While focused, the hint set by the content replaces the title.
         String value;
         if (!(Boolean) focused.getValue() || (value = (String) hintState.getValue()) == null) {
            value = shownTitle;
         }
         // Separate replace-group keys for the empty and text branches let the composer drop one
         // branch's slots when switching. Cases: focused with hint h shows h; focused without a
         // hint shows the title; unfocused always shows the title; no title and no hint shows
         // nothing.
         if (value == null) {
            composer.startReplaceGroup(65575265);
         } else {
            composer.startReplaceGroup(65575266);
            ViewTagHelper.text(value, null, TextStyleFactory.copyOf(Typography.bodySmall, Palette.muted, 0L, null, 0L, null, 0, 16777214), 2, false, 2, 0, composer,
                  1597440, 938);
         }
         // end(false) closes the replace group, and end(true) closes the caption box node.
         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart block receives shownTitle, which is null when the title was defaulted;
         // defaults still carries bit 1, so the next run treats it as omitted again.
         restartScope.block = new ScopeUpdate(shownTitle, content, changed, defaults);
      }
   }

   /**
    * Shows a centered column 220 wide: a white rounded square holding the QR image or an offline
    * icon, a heading, a status line chosen by whether address is null, and, when it is not, the
    * address as a URL. A null qrImage and a null address are handled separately, so all four
    * combinations render.
    */
   public static final void RemoteAccessCard(String address, BackdropInfo qrImage, Composer composer, int changed) {
      composer.startRestartGroup(-1908947119);
      // address uses bits 1 to 3 (4 or 2) and qrImage uses bits 4 to 6 (32 or 16); the skip test
      // of 0x13 against 18 needs both equal and bit 0 clear.
      int dirty = (composer.changed(address) ? 4 : 2) | changed | (composer.changedInstance(qrImage) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         Modifier cardWidth = androidx.compose.foundation.layout.d_2.i(modifierBase, 220);
         float gap = 6;
         Modifier columnBase = androidx.compose.foundation.layout.a_2.i(cardWidth, 0.0F, gap, 0.0F, 0.0F, 13);
         HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
         // The column centers its children horizontally, so the QR square and the texts line up on
         // the column's midline.
         ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
         long columnKey = composer.compoundKeyHash;
         int columnHash = (int) (columnKey ^ columnKey >>> 32);
         ComposeNode columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = ModifierMaterializer.materialize(composer, columnBase);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeProperties.SET_MEASURE_POLICY;
         ComposeHelper.set(composer, columnPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = NodeProperties.SET_LOCAL_MAP;
         ComposeHelper.set(composer, columnLocals, setLocalMap);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeHelperKt.applyCompoundKeyHash(columnHash, composer, columnHash, setKeyHash);
         }
         NodeSetter setModifier = NodeProperties.SET_MODIFIER;
         ComposeHelper.set(composer, columnModifier, setModifier);
         // The QR square is 176 on a side with corner radius 18 and a solid white background; the
         // padding of 14 below leaves a white margin around the image.
         Modifier qrBackground = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.d_2.g(modifierBase,
               176), RoundedCorners.rounded(18), 518143), ColorUtils.WHITE, Shapes.RECTANGLE);
         float qrPadding = 14;
         Modifier qrBoxBase = androidx.compose.foundation.layout.a_2.e(qrBackground, qrPadding);
         MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER);
         long boxKey = composer.compoundKeyHash;
         int boxHash = (int) (boxKey ^ boxKey >>> 32);
         ComposeNode boxLocals = composer.currentCompositionLocalMap();
         Modifier boxModifier = ModifierMaterializer.materialize(composer, qrBoxBase);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, boxPolicy, setMeasurePolicy);
         ComposeHelper.set(composer, boxLocals, setLocalMap);
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxHash)) {
            ComposeHelperKt.applyCompoundKeyHash(boxHash, composer, boxHash, setKeyHash);
         }
         ComposeHelper.set(composer, boxModifier, setModifier);
         // Each branch opens its own replace group, so switching between image and icon replaces
         // that subtree rather than reusing mismatched slots.
         if (qrImage != null) {
            composer.startReplaceGroup(-255867487);
            // dirty >> 3 & 0xe moves qrImage's bits into the image call's first slot, so 32
            // becomes 4.
            ViewTagHelper.image(qrImage, androidx.compose.foundation.layout.d_2.c, composer, dirty >> 3 & 0xe | 0x61b0);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-255693267);
            // Without an image, the Offline glyph is drawn at size 40 in black at 35% alpha, which
            // shows on the white square.
            long iconTint = ColorUtils.copyWithAlpha(0.35F, ColorUtils.BLACK);
            SymbolIcons.Icon(IconGlyph.Offline, iconTint, 40, null, 0.0F, composer, 438, 24);
            composer.end(false);
         }
         composer.end(true);
         ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, qrPadding));
         ViewTagHelper.text(ViewTagHelper.stringResource(2131493197, composer), null, Typography.titleMedium, 0, false, 0, 0, composer, 0, 1018);
         ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 4));
         // One of two status strings, picked by whether address is null, in a style copied from
         // bodySmall.
         ViewTagHelper.text(ViewTagHelper.stringResource(address != null ? 2131493195 : 2131493196, composer), null,
               TextStyleFactory.copyOf(Typography.bodySmall, 0L, 0L, null, 0L, null, 3, 16744447), 0, false, 0, 0, composer, 0, 1018);
         // The other branch opens an empty replace group, so both paths close through the shared
         // end(false) below.
         if (address != null) {
            composer.startReplaceGroup(-1500422856);
            ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, gap));
            String url = StringUtils.withPrefix("http://", address);
            // Drop trailing slashes from the address.
            char[] trailing = {'/'};
            // Scanning starts at the last character and moves left while it is a slash. For
            // "ab//", index goes 3, 2, then stops at 1 on 'b'; it becomes 2 and the text is "ab".
            int index = url.length() - 1;
            CharSequence trimmed;
            trim: {
               if (index >= 0) {
                  while (true) {
                     int previous = index - 1;
                     if (!ArrayUtils.contains(trailing, url.charAt(index))) {
                        index++;
                        trimmed = url.subSequence(0, index);
                        break trim;
                     }
                     // If every character is a slash, the loop runs past the start and falls
                     // through to the empty text; an empty url skips the loop and also ends up
                     // empty.
                     if (previous < 0) {
                        break;
                     }
                     index = previous;
                  }
               }
               trimmed = "";
            }
            ViewTagHelper.text(trimmed.toString(), null, TextStyleFactory.copyOf(Typography.bodySmall, Palette.muted, 0L, null, 0L, null, 0, 16777214), 0, false,
                  0, 0, composer, 0, 1018);
         } else {
            composer.startReplaceGroup(-1538334585);
         }
         composer.end(false);
         // end(true) closes the column node opened at the top of the body.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ComposableUpdate(changed, 5, address, qrImage);
      }
   }

   /**
    * Draws a row of two OptionRow entries spaced 10 apart, off then on, and marks the one matching
    * AerialSettings.pinEnabled as selected. Clicking an entry runs an IgnoreSettingsAction built
    * from its value and onSelect; onFocus goes unchanged to both rows.
    */
   public static final void BooleanOptions(Function1 onSelect, Action onFocus, Composer composer, int changed) {
      composer.startRestartGroup(-449634545);
      // onSelect uses bits 1 to 3 and onFocus bits 4 to 6, both compared by instance.
      int dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed | (composer.changedInstance(onFocus) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ScrollState rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(10), Alignments.TOP, composer, 6);
         long rowKey = composer.compoundKeyHash;
         int rowHash = (int) (rowKey >>> 32 ^ rowKey);
         ComposeNode rowLocals = composer.currentCompositionLocalMap();
         Modifier rowModifier = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, rowPolicy, NodeProperties.SET_MEASURE_POLICY);
         ComposeHelper.set(composer, rowLocals, NodeProperties.SET_LOCAL_MAP);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeHelperKt.applyCompoundKeyHash(rowHash, composer, rowHash, setKeyHash);
         }
         ComposeHelper.set(composer, rowModifier, NodeProperties.SET_MODIFIER);
         // The replace group wraps the loop, so both iterations' slots sit in one group with a
         // fixed count of two entries.
         composer.startReplaceGroup(494852065);
         Boolean off = Boolean.FALSE;
         Integer offLabel = 2131493154;
         Pair offOption = new Pair(off, offLabel);
         Boolean on = Boolean.TRUE;
         Integer onLabel = 2131493155;
         // Off always comes first, then on. A row is selected when AerialSettings.pinEnabled
         // equals its value.
         for (Pair option : (List<Pair>) ArrayUtils.listOf(new Pair[]{offOption, new Pair(on, onLabel)})) {
            boolean optionValue = (Boolean) option.first;
            String label = ViewTagHelper.stringResource(((Number) option.second).intValue(), composer);
            AerialSettings settings = AerialSettings.INSTANCE;
            // Reading pinEnabled during composition ties the selection to the setting's current
            // value on each pass.
            boolean selected = ((Boolean) AerialSettings.pinEnabled.getValue()).booleanValue() == optionValue;
            // The click action is rebuilt when this option's value slot changes or onSelect
            // changed ((dirty & 0xe) == 4). The | does not short-circuit, so changedBoolean always
            // takes its slot and later slots stay aligned.
            boolean needsUpdate = composer.changedBoolean(optionValue) | (dirty & 0xe) == 4;
            Object clickSlot = composer.rememberedValue();
            if (needsUpdate || clickSlot == ComposerConstants.EMPTY) {
               clickSlot = new IgnoreSettingsAction(optionValue, onSelect, 1);
               composer.updateRememberedValue(clickSlot);
            }
            // dirty << 3 & 0x380 moves onFocus from bits 4 to 6 into OptionRow's onFocus slot at
            // bits 7 to 9, so 32 becomes 256 and 16 becomes 128; OptionRow compares the other
            // slots itself.
            OptionRow(label, selected, onFocus, (Action) clickSlot, composer, dirty << 3 & 0x380, 0);
         }
         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ComposableUpdate(changed, 7, onSelect, onFocus);
      }
   }

   /**
    * Shows one OptionRow per screensaver mode in fixed order (Aerial, Photos, Clock, Videos,
    * System), marks the one equal to the repository's current mode, then adds a spacer and a
    * trailing card that runs onMore. The mode rows pass defaults 4, so none of them has a focus
    * callback.
    */
   public static final void ScreensaverModeOptions(Action onMore, Composer composer, int changed) {
      composer.startRestartGroup(-1093662442);
      int dirty = changed | (composer.changedInstance(onMore) ? 4 : 2);
      // With a single parameter, 3 keeps bits 0 and 1, and 2 means onMore is equal with bit 0
      // clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         ScrollState rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(10), Alignments.TOP, composer, 6);
         long rowKey = composer.compoundKeyHash;
         int rowHash = (int) (rowKey ^ rowKey >>> 32);
         ComposeNode rowLocals = composer.currentCompositionLocalMap();
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierBase);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, rowPolicy, NodeProperties.SET_MEASURE_POLICY);
         ComposeHelper.set(composer, rowLocals, NodeProperties.SET_LOCAL_MAP);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeHelperKt.applyCompoundKeyHash(rowHash, composer, rowHash, setKeyHash);
         }
         ComposeHelper.set(composer, rowModifier, NodeProperties.SET_MODIFIER);
         composer.startReplaceGroup(1542177554);
         Integer aerialLabel = 2131493067;
         Pair aerialOption = new Pair(ScreensaverMode.Aerial, aerialLabel);
         Integer photosLabel = 2131493082;
         Pair photosOption = new Pair(ScreensaverMode.Photos, photosLabel);
         Integer clockLabel = 2131493073;
         Pair clockOption = new Pair(ScreensaverMode.Clock, clockLabel);
         Integer videosLabel = 2131493094;
         Pair videosOption = new Pair(ScreensaverMode.Videos, videosLabel);
         Integer systemLabel = 2131493092;
         for (Pair option : (List<Pair>) ArrayUtils.listOf(new Pair[]{aerialOption, photosOption, clockOption, videosOption,
               new Pair(ScreensaverMode.System, systemLabel)})) {
            ScreensaverMode mode = (ScreensaverMode) option.first;
            String label = ViewTagHelper.stringResource(((Number) option.second).intValue(), composer);
            WallpaperRepository repository = WallpaperRepository.INSTANCE;
            // The mode is read from the repository during composition, so the selected row
            // reflects whatever it holds on this pass.
            boolean selected = WallpaperRepository.getScreensaverMode() == mode;
            // Keying on the ordinal rebuilds the DismissAction only when a different mode lands in
            // this iteration's slot; with the fixed list that happens only when the slot is first
            // filled.
            boolean modeChanged = composer.changedInt(mode.ordinal());
            Object clickSlot = composer.rememberedValue();
            if (modeChanged || clickSlot == ComposerConstants.EMPTY) {
               clickSlot = new DismissAction(mode, 0);
               composer.updateRememberedValue(clickSlot);
            }
            // changed 0 leaves every comparison to OptionRow, and defaults 4 makes the null
            // onFocus count as omitted.
            OptionRow(label, selected, null, (Action) clickSlot, composer, 0, 4);
         }
         composer.end(false);
         // A spacer 6 wide separates the mode rows from the trailing card.
         ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.i(modifierBase, 6));
         // onMore already sits at bits 1 to 3, so dirty & 0xe passes its verdict straight into the
         // card's first slot.
         AerialPanel.focusableCard(onMore, null, false, null, 1.06F, null, ScreenComposablesKt.lambda_6, composer, dirty & 0xe | 0x186000, 46);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ModeOptionsUpdate(changed, onMore);
      }
   }

   /**
    * Draws the string for titleRes in titleMedium with a start padding of 4, followed by a spacer
    * 10 high.
    */
   public static final void SectionTitle(int titleRes, Composer composer, int changed) {
      composer.startRestartGroup(554482578);
      int dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
      // 3 keeps bits 0 and 1, so the body skips only when titleRes is equal and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         String title = ViewTagHelper.stringResource(titleRes, composer);
         androidx.compose.ui.text.TextStyle style = Typography.titleMedium;
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         ViewTagHelper.text(title, androidx.compose.foundation.layout.a_2.i(modifierBase, 4, 0.0F, 0.0F, 0.0F, 14), style, 0, false, 0, 0, composer, 48,
               1016);
         ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 10));
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new SectionTitleUpdate(titleRes, changed);
      }
   }

   /**
    * Draws an optional divider, then a full-width row 58 high with the title followed by content.
    * Focus changes on the row go to a FunctionAdapter built from onFocus and key. first becomes
    * false when bit 8 of defaults is set, and only a first row leaves out the divider.
    */
   public static final void SettingRow(int titleRes, String key, Function1 onFocus, boolean first, ComposeLambda content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1726450416);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(key) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onFocus) ? 256 : 128;
      }
      int firstDefault = defaults & 8;
      if (firstDefault != 0) {
         // A defaulted first counts as fixed, since 0xc00 sets both of its bits, and is resolved
         // to false below.
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBoolean(first) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }
      // 0x2493 keeps bit 0 and the low bit of the five slots; 9362 = 2 + 16 + 128 + 1024 + 8192,
      // so every slot has to be equal to skip.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         if (firstDefault != 0) {
            first = false;
         }
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         // Rows after the first are separated by a divider line.
         if (!first) {
            composer.startReplaceGroup(1261478797);
            // The divider is a box 1 high filling the width, with the same 18 start offset as the
            // row, painted in Palette.divider.
            Boxes.box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.i(modifierBase,
                  18, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1), Palette.divider, Shapes.RECTANGLE), composer, 0);
         } else {
            composer.startReplaceGroup(422272914);
         }
         // Closes whichever replace group opened; the empty group for a first row keeps the two
         // paths structurally parallel.
         composer.end(false);
         Modifier rowBase = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(modifierBase,
               1.0F), 58), 18, 0.0F, 10, 0.0F, 10);
         // The adapter is rebuilt when onFocus changed (256 in bits 7 to 9) or key changed (32 in
         // bits 4 to 6); both tests are evaluated because | does not short-circuit.
         boolean callbackChanged = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
         Object focusSlot = composer.rememberedValue();
         if (callbackChanged || focusSlot == ComposerConstants.EMPTY) {
            focusSlot = new FunctionAdapter(onFocus, 11, key);
            composer.updateRememberedValue(focusSlot);
         }
         Modifier rowModifierBase = androidx.compose.ui.focus.a_2.c(rowBase, (Function1) focusSlot);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         ScrollState rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
         long rowKey = composer.compoundKeyHash;
         int rowHash = (int) (rowKey ^ rowKey >>> 32);
         ComposeNode rowLocals = composer.currentCompositionLocalMap();
         Modifier rowModifier = ModifierMaterializer.materialize(composer, rowModifierBase);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, rowPolicy, NodeProperties.SET_MEASURE_POLICY);
         ComposeHelper.set(composer, rowLocals, NodeProperties.SET_LOCAL_MAP);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeHelperKt.applyCompoundKeyHash(rowHash, composer, rowHash, setKeyHash);
         }
         ComposeHelper.set(composer, rowModifier, NodeProperties.SET_MODIFIER);
         String title = ViewTagHelper.stringResource(titleRes, composer);
         androidx.compose.ui.text.TextStyle labelStyle = Typography.bodyMedium;
         // The title gets the row weight, so it takes the leftover width and content follows it at
         // the row's end.
         ViewTagHelper.text(title, TextDefaults.rowWeight(), labelStyle, 0, false, 1, 0, composer, 1572864, 952);
         // dirty >> 12 & 0xe hands content its own bits from bits 13 to 15, so 16384 becomes 4 and
         // 8192 becomes 2.
         content.render(composer, dirty >> 12 & 0xe);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new SettingRowUpdate(titleRes, key, onFocus, first, content, changed, defaults);
      }
   }

   /**
    * Draws one focusable media tile for item. It works out whether the item is selected and
    * whether it is downloading, starts a background task that fills previewState, and hands all of
    * this and the progress count to MediaCard. Clicking runs a SuspendTask made from the item, and
    * focusTarget is handed to the card so a focus request can land on this tile.
    */
   public static final void AlbumItem(ItemInfo item, FocusRequester focusTarget, Action onFocus, Composer composer, int changed) {
      composer.startRestartGroup(-119574808);
      int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(focusTarget) ? 32 : 16) | (composer.changedInstance(onFocus) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         WallpaperRepository repository = WallpaperRepository.INSTANCE;
         String selectedId = WallpaperRepository.getSelectedId();
         String itemId = item.id;
         boolean isSelected = Equality.areEqual(selectedId, itemId);
         androidx.compose.runtime.MutableState activeIdState = WallpaperRepository.downloadingId;
         // Only the item whose id equals downloadingId is active; count is the shared
         // downloadProgress value, the same for every tile, and MediaCard receives isActive next
         // to it.
         boolean isActive = Equality.areEqual((String) activeIdState.getValue(), itemId);
         int count = ((Number) WallpaperRepository.downloadProgress.getValue()).intValue();
         // These four values key the preview effect: the item id, the whole item list, the
         // downloading id and the selected id, so a change in any of them triggers a new run.
         Object[] keys = {itemId, WallpaperRepository.getItems(), (String) activeIdState.getValue(), WallpaperRepository.getSelectedId()};
         int itemDirty = dirty & 0xe;
         boolean itemChanged = itemDirty == 4;
         Object exportSlot = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         // The export task depends only on item, so it is rebuilt exactly when item's slot
         // reported a change (bits 1 to 3 equal 4).
         if (itemChanged || exportSlot == empty) {
            exportSlot = new TileExportTask(item, null, 8);
            composer.updateRememberedValue(exportSlot);
         }
         Function2 exportTask = (Function2) exportSlot;
         Object previewSlot = composer.rememberedValue();
         if (previewSlot == empty) {
            // previewState starts null and is what the collector fills; it lasts across
            // recompositions of this tile.
            previewSlot = ComposeHelper.mutableStateOf(null);
            composer.updateRememberedValue(previewSlot);
         }
         MutableState previewState = (MutableState) previewSlot;
         Object[] effectKeys = Arrays.copyOf(keys, 4);
         boolean taskChanged = composer.changedInstance(exportTask);
         Object collectorSlot = composer.rememberedValue();
         if (taskChanged || collectorSlot == empty) {
            collectorSlot = new StateCollector(exportTask, previewState, null, 2);
            composer.updateRememberedValue(collectorSlot);
         }
         Function2 collector = (Function2) collectorSlot;
         CoroutineContext coroutineContext = composer.applyCoroutineContext;
         Object[] keysCopy = Arrays.copyOf(effectKeys, effectKeys.length);
         boolean keysChanged = false;
         // Each key is compared with |= rather than ||, so all four changed calls run and take
         // their slots even after one reports a change; stopping early would shift the slots of
         // every later remembered value.
         for (Object key : keysCopy) {
            keysChanged |= composer.changed(key);
         }
         Object effectSlot = composer.rememberedValue();
         // This is the keyed effect: a fresh RememberedLambda pairing the composer's coroutine
         // context with the collector replaces the slot whenever a key changed or the slot is
         // empty, and otherwise the slot is left as is.
         if (keysChanged || effectSlot == empty) {
            composer.updateRememberedValue(new RememberedLambda(coroutineContext, collector));
         }
         boolean clickChanged = itemDirty == 4;
         Object clickSlot = composer.rememberedValue();
         // The click task also depends only on item, so it uses the same item verdict as the
         // export task.
         if (clickChanged || clickSlot == empty) {
            clickSlot = new SuspendTask(13, item);
            composer.updateRememberedValue(clickSlot);
         }
         // Tiles pass 1.08 where option cards pass 1.06. dirty << 6 & 0x1c00 moves focusTarget
         // from bits 4 to 6 to bits 10 to 12, so 32 becomes 2048.
         AerialPanel.focusableCard((Action) clickSlot, null, false, focusTarget, 1.08F, null,
               IdGenerator.rememberLambda(-438161435, new MediaCard(onFocus, isSelected, item, isActive, previewState, count), composer), composer, dirty << 6 & 0x1c00 | 0x186000,
               38);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new DeferredAction(item, focusTarget, (l3.a_2) onFocus, changed, 8);
      }
   }

   /**
    * Builds the ordered, de-duplicated list of wallpaper entries, shows it in a lazy grid and
    * shows a hint caption below it. A FocusRequester is remembered once, and an effect keyed on
    * Unit runs once when this function enters composition, giving that requester to SuspendAction.
    * The grid content gets the list, the requester and hintState, and the caption shows whatever
    * that state holds.
    */
   public static final void AlbumList(int changed, Composer composer) {
      composer.startRestartGroup(-963142075);
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         WallpaperRepository repository = WallpaperRepository.INSTANCE;
         List items = WallpaperRepository.getItems();
         String selectedId = WallpaperRepository.getSelectedId();
         Object focusSlot = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         if (focusSlot == empty) {
            focusSlot = new FocusRequester();
            composer.updateRememberedValue(focusSlot);
         }
         FocusRequester focusTarget = (FocusRequester) focusSlot;
         Object focusEffectSlot = composer.rememberedValue();
         if (focusEffectSlot == empty) {
            focusEffectSlot = new SuspendAction(focusTarget, null, 13);
            composer.updateRememberedValue(focusEffectSlot);
         }
         Function2 requestFocus = (Function2) focusEffectSlot;
         // Unit never changes, so this effect starts once per entry into composition and is never
         // relaunched by recomposition.
         ComposeHelper.launchedEffect(composer, UnitValue.INSTANCE, requestFocus);
         String dailyLabel = ViewTagHelper.stringResource(2131493192, composer);
         String rotateLabel = ViewTagHelper.stringResource(2131493199, composer);
         // All four inputs are compared with |, so each changed call runs; the list is rebuilt
         // when the items, the selection or either label string changes, for example after a
         // language switch.
         boolean inputsChanged = composer.changed(items) | composer.changed(selectedId) | composer.changed(dailyLabel) | composer.changed(rotateLabel);
         Object orderedSlot = composer.rememberedValue();
         // Example: items Photo p1, Daily d1, Daily d2, Video v1, Photo p2 with selectedId d2 give
         // v1, daily:latest, d2, photos:rotate, p1, p2. With selectedId d1, d1 is left out because
         // it is the first Daily item. An empty items list yields an empty result.
         if (inputsChanged || orderedSlot == empty) {
            // Order: live and video, catalogs, latest daily, selected daily, photo rotation and photos,
            // built-ins, auto and source items; entries with a repeated id are dropped.
            ListBuilder ordered = new ListBuilder(10);
            ArrayList videoItems = new ArrayList<>();
            Iterator videoIterator = items.iterator();
            while (videoIterator.hasNext()) {
               Object candidate = videoIterator.next();
               ItemKind kind = ((ItemInfo) candidate).kind;
               if (kind != ItemKind.Live && kind != ItemKind.Video) {
                  continue;
               }
               videoItems.add(candidate);
            }
            ordered.addAll(videoItems);
            ArrayList catalogItems = new ArrayList<>();
            Iterator catalogIterator = items.iterator();
            while (catalogIterator.hasNext()) {
               Object candidate = catalogIterator.next();
               if (((ItemInfo) candidate).kind == ItemKind.Catalog) {
                  catalogItems.add(candidate);
               }
            }
            ordered.addAll(catalogItems);
            boolean noItems = items.isEmpty();
            ItemKind daily = ItemKind.Daily;
            addDaily: {
               // The synthetic latest-daily entry is added only if some item is Daily; an empty
               // list or a list without Daily skips it.
               if (!noItems) {
                  Iterator dailyIterator = items.iterator();
                  do {
                     if (!dailyIterator.hasNext()) {
                        break addDaily;
                     }
                  } while (((ItemInfo) dailyIterator.next()).kind != daily);
                  ordered.add(new ItemInfo("daily:latest", daily, dailyLabel, null));
               }
            }
            // firstDaily is the first Daily item in list order, or null when there is none.
            Iterator firstDailyIterator = items.iterator();
            Object firstDailyCandidate;
            do {
               if (!firstDailyIterator.hasNext()) {
                  firstDailyCandidate = null;
                  break;
               }
               firstDailyCandidate = firstDailyIterator.next();
            } while (((ItemInfo) firstDailyCandidate).kind != daily);
            ItemInfo firstDaily = (ItemInfo) firstDailyCandidate;
            ArrayList selectedDaily = new ArrayList<>();
            Iterator selectedIterator = items.iterator();
            while (selectedIterator.hasNext()) {
               Object candidate = selectedIterator.next();
               ItemInfo info = (ItemInfo) candidate;
               ItemKind kind = info.kind;
               String id = info.id;
               // A real Daily item is listed only when it is the selected one and its id differs
               // from the first Daily's id; Daily items that are not selected never appear.
               if (kind == daily && Equality.areEqual(id, selectedId) && !Equality.areEqual(id, firstDaily != null ? firstDaily.id : null)) {
                  selectedDaily.add(candidate);
               }
            }
            ordered.addAll(selectedDaily);
            ArrayList photoItems = new ArrayList<>();
            Iterator photoIterator = items.iterator();
            ItemKind photo = ItemKind.Photo;
            while (photoIterator.hasNext()) {
               Object candidate = photoIterator.next();
               if (((ItemInfo) candidate).kind == photo) {
                  photoItems.add(candidate);
               }
            }
            // The rotation entry needs at least two photos; with a single photo only that photo is
            // listed.
            if (photoItems.size() > 1) {
               ordered.add(new ItemInfo("photos:rotate", photo, rotateLabel, null));
            }
            ordered.addAll(photoItems);
            ArrayList builtinItems = new ArrayList<>();
            Iterator builtinIterator = items.iterator();
            while (builtinIterator.hasNext()) {
               Object candidate = builtinIterator.next();
               ItemInfo info = (ItemInfo) candidate;
               ItemKind kind = info.kind;
               String id = info.id;
               // A Builtin item is kept when its id is in builtinIds or equals the selected id, so
               // a selected builtin stays listed even if its id is not in that set.
               if (kind == ItemKind.Builtin && (WallpaperRepository.builtinIds.contains(id) || Equality.areEqual(id, selectedId))) {
                  builtinItems.add(candidate);
               }
            }
            ordered.addAll(builtinItems);
            ArrayList autoItems = new ArrayList<>();
            Iterator autoIterator = items.iterator();
            while (autoIterator.hasNext()) {
               Object candidate = autoIterator.next();
               if (((ItemInfo) candidate).kind == ItemKind.Auto) {
                  autoItems.add(candidate);
               }
            }
            ordered.addAll(autoItems);
            ArrayList sourceItems = new ArrayList<>();
            Iterator sourceIterator = items.iterator();
            while (sourceIterator.hasNext()) {
               Object candidate = sourceIterator.next();
               if (((ItemInfo) candidate).kind == ItemKind.Source) {
                  sourceItems.add(candidate);
               }
            }
            ordered.addAll(sourceItems);
            ListBuilder built = CollectionUtils.build(ordered);
            HashSet seenIds = new HashSet<>();
            ArrayList distinctItems = new ArrayList<>();
            // orderedSlot points at the list before it is filled; the same instance is what gets
            // remembered and shown.
            orderedSlot = distinctItems;
            ListIterator builtIterator = built.listIterator(0);
            while (builtIterator.hasNext()) {
               Object candidate = builtIterator.next();
               // HashSet.add returns false for an id already seen, so the first entry for each id
               // keeps its place and any later one with the same id, including an item present
               // twice in items, is dropped.
               if (seenIds.add(((ItemInfo) candidate).id)) {
                  distinctItems.add(candidate);
               }
            }
            composer.updateRememberedValue(orderedSlot);
         }
         List shownItems = (List) orderedSlot;
         Object hintSlot = composer.rememberedValue();
         if (hintSlot == empty) {
            hintSlot = ComposeHelper.mutableStateOf(null);
            composer.updateRememberedValue(hintSlot);
         }
         ReadableState hintState = (MutableState) hintSlot;
         ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
         Modifier gridModifier = androidx.compose.foundation.layout.a_2.d(modifierBase, -10, 0);
         Spacing rowSpacing = Arrangements.spacedBy(18);
         float inset = 4;
         ContentPadding contentPadding = new ContentPadding(14, 6, 24, inset);
         // shownItems is a new list on each rebuild, so comparing by instance rebuilds the grid
         // content exactly when the order was recomputed.
         boolean itemsChanged = composer.changedInstance(shownItems);
         Object gridContentSlot = composer.rememberedValue();
         if (itemsChanged || gridContentSlot == empty) {
            gridContentSlot = new UiActionLambda(shownItems, focusTarget, hintState, 9);
            composer.updateRememberedValue(gridContentSlot);
         }
         // The grid uses spacedBy(18) and the content padding built above; the item content comes
         // from the remembered lambda.
         GridLayout.lazyGrid(gridModifier, null, contentPadding, rowSpacing, null, null, false, null, (Function1) gridContentSlot, composer, 24582);
         // The hint box has a fixed height of 42 after the grid, so the layout does not change
         // size when the hint switches between null and text.
         Modifier hintBoxBase = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.d(modifierBase, 42), inset, 8,
               0.0F, 0.0F, 12);
         MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START);
         long boxKey = composer.compoundKeyHash;
         int boxHash = (int) (boxKey ^ boxKey >>> 32);
         ComposeNode boxLocals = composer.currentCompositionLocalMap();
         Modifier boxModifier = ModifierMaterializer.materialize(composer, hintBoxBase);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, boxPolicy, NodeProperties.SET_MEASURE_POLICY);
         ComposeHelper.set(composer, boxLocals, NodeProperties.SET_LOCAL_MAP);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxHash)) {
            ComposeHelperKt.applyCompoundKeyHash(boxHash, composer, boxHash, setKeyHash);
         }
         ComposeHelper.set(composer, boxModifier, NodeProperties.SET_MODIFIER);
         String hint = (String) hintState.getValue();
         // Separate replace groups for no hint and a hint, as in InfoCard, so switching discards
         // the other branch's slots.
         if (hint == null) {
            composer.startReplaceGroup(1855666563);
         } else {
            composer.startReplaceGroup(1855666564);
            ViewTagHelper.text(hint, null, TextStyleFactory.copyOf(Typography.bodySmall, Palette.muted, 0L, null, 0L, null, 0, 16777214), 2, false, 2, 0, composer,
                  1597440, 938);
         }
         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new MotionConfig(changed, 3);
      }
   }

   /**
    * Draws a full-screen scrim and a panel aligned to the center end, both shown and hidden with
    * visible. visible and onDismiss go to backHandler, and an UpdateFlow effect keyed on visible
    * receives two nullable states that the panel content also gets. The panel content additionally
    * receives selection, the three callbacks, onPin and the context.
    */
   public static final void SettingsOverlay(boolean visible, Action onDismiss, int selection, Action onHiddenApps, Action onStartScreensaver,
         Function1 onPin, Composer composer, int changed) {
      composer.startRestartGroup(217728937);
      // Six parameters, each in its own group of three bits starting at bits 1, 4, 7, 10, 13 and
      // 16.
      int dirty = changed | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16) | (composer.changedInt(selection) ? 256 : 128)
            | (composer.changedInstance(onHiddenApps) ? 2048 : 1024) | (composer.changedInstance(onStartScreensaver) ? 16384 : 8192)
            | (composer.changedInstance(onPin) ? 131072 : 65536);
      // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536: all six slots equal and bit 0 clear.
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
         Object firstSlot = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         if (firstSlot == empty) {
            firstSlot = ComposeHelper.mutableStateOf(null);
            composer.updateRememberedValue(firstSlot);
         }
         MutableState firstState = (MutableState) firstSlot;
         Object secondSlot = composer.rememberedValue();
         if (secondSlot == empty) {
            secondSlot = ComposeHelper.mutableStateOf(null);
            composer.updateRememberedValue(secondSlot);
         }
         MutableState secondState = (MutableState) secondSlot;
         int visibleDirty = dirty & 0xe;
         // dirty & 0x7e passes the bits of visible and onDismiss through unchanged, because they
         // occupy the first two slots in both calls.
         BackHandlers.backHandler(visible, onDismiss, composer, dirty & 0x7e);
         Boolean visibleKey = visible;
         // The effect instance is rebuilt when visible changed or a new Context arrives, but its
         // key is visible alone, so only a visibility flip restarts it.
         boolean effectChanged = visibleDirty == 4 | composer.changedInstance(context);
         Object effectSlot = composer.rememberedValue();
         Object effect;
         if (!effectChanged && effectSlot != empty) {
            effect = effectSlot;
         } else {
            effect = new UpdateFlow(visible, context, firstState, secondState, null);
            composer.updateRememberedValue(effect);
         }
         ComposeHelper.launchedEffect(composer, visibleKey, (Function2) effect);
         Easing standardEasing = AnimationTokens.standardEasing;
         // The scrim fades in with a tween of 220 and out with one of 180, both on standard
         // easing.
         EnterTransition scrimEnter = Transitions.fadeIn(AnimationSpecs.tween(220, 2, standardEasing), 2);
         ExitTransition scrimExit = Transitions.fadeOut(AnimationSpecs.tween(180, 2, standardEasing), 2);
         androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d_2.c;
         // visibleDirty forwards visible's verdict as the first slot; the scrim's content is built
         // from onDismiss.
         androidx.compose.animation.b_2.b(visible, fillMaxSize, scrimEnter, scrimExit, null, IdGenerator.rememberLambda(744040401, new AnimatedVisibilityContent(1, onDismiss), composer), composer,
               visibleDirty | 0x30030, 16);
         // The host box fills the screen and aligns its child to the center end, so the panel sits
         // against the trailing edge, centered vertically.
         MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER_END);
         long boxKey = composer.compoundKeyHash;
         int boxHash = (int) (boxKey ^ boxKey >>> 32);
         ComposeNode boxLocals = composer.currentCompositionLocalMap();
         Modifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
         ComposeSetter nodeFactory = NodeProperties.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeHelper.set(composer, boxPolicy, NodeProperties.SET_MEASURE_POLICY);
         ComposeHelper.set(composer, boxLocals, NodeProperties.SET_LOCAL_MAP);
         NodeSetter setKeyHash = NodeProperties.SET_COMPOSITE_KEY_HASH;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxHash)) {
            ComposeHelperKt.applyCompoundKeyHash(boxHash, composer, boxHash, setKeyHash);
         }
         ComposeHelper.set(composer, boxModifier, NodeProperties.SET_MODIFIER);
         EnterTransition panelFadeIn = Transitions.fadeIn(AnimationSpecs.tween(200, 2, standardEasing), 2);
         TweenSpec slideInSpec = AnimationSpecs.tween(380, 2, AnimationTokens.emphasizedEasing);
         Object slideInOffsetSlot = composer.rememberedValue();
         if (slideInOffsetSlot == empty) {
            // The slide offset functions are remembered once, so the enter and exit specs reuse
            // the same function instances on every recomposition.
            slideInOffsetSlot = new MultiLambda(5);
            composer.updateRememberedValue(slideInOffsetSlot);
         }
         // Entry combines a 200 fade with a 380 slide on emphasized easing; the exit below
         // combines a 160 fade with a 200 slide on standard easing.
         EnterTransition panelEnter = panelFadeIn.plus(Transitions.slideIn(slideInSpec, (Function1) slideInOffsetSlot));
         ExitTransition panelFadeOut = Transitions.fadeOut(AnimationSpecs.tween(160, 2, standardEasing), 2);
         TweenSpec slideOutSpec = AnimationSpecs.tween(200, 2, standardEasing);
         Object slideOutOffsetSlot = composer.rememberedValue();
         if (slideOutOffsetSlot == empty) {
            slideOutOffsetSlot = new MultiLambda(6);
            composer.updateRememberedValue(slideOutOffsetSlot);
         }
         // The panel content receives the same firstState and secondState objects as the effect
         // above, so it reads whatever the effect stores in them.
         androidx.compose.animation.b_2.b(visible, null, panelEnter, panelFadeOut.plus(Transitions.slideOut(slideOutSpec, (Function1) slideOutOffsetSlot)), null,
               IdGenerator.rememberLambda(1033480715, new SettingsPanelContent(selection, onHiddenApps, onStartScreensaver, context, onPin, firstState, secondState), composer),
               composer, visibleDirty | 0x30000, 18);
         // Closes the host box node opened above.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new SettingsPanelUpdate(visible, onDismiss, selection, onHiddenApps, onStartScreensaver, onPin, changed);
      }
   }

   /**
    * Shows one accent-colored line: the place and the temperature with a condition when a weather
    * snapshot exists, or a fallback string when it does not. Both values are read from
    * WeatherRepository states during composition.
    */
   public static final void WeatherLine(int changed, Composer composer) {
      composer.startRestartGroup(1145715463);
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         WeatherRepository repository = WeatherRepository.INSTANCE;
         CurrentWeather snapshot = (CurrentWeather) WeatherRepository.currentWeather.getValue();
         String location = (String) WeatherRepository.currentPlace.getValue();
         String condition;
         if (snapshot == null) {
            // A replace group is opened even in the null case, so the group layout matches the
            // other path.
            composer.startReplaceGroup(-95615885);
            composer.end(false);
            condition = null;
         } else {
            composer.startReplaceGroup(-95615884);
            int conditionRes;
            // Seven kinds map to condition strings by ordinal; any other ordinal throws
            // UnexpectedValueException, so adding a kind needs a case here.
            switch (snapshot.kind.ordinal()) {
               case 0:
                  conditionRes = 2131493213;
                  break;
               case 1:
                  conditionRes = 2131493216;
                  break;
               case 2:
                  conditionRes = 2131493214;
                  break;
               case 3:
                  conditionRes = 2131493215;
                  break;
               case 4:
                  conditionRes = 2131493217;
                  break;
               case 5:
                  conditionRes = 2131493218;
                  break;
               case 6:
                  conditionRes = 2131493219;
                  break;
               default:
                  throw new UnexpectedValueException(0);
            }
            condition = ViewTagHelper.stringResource(conditionRes, composer);
            composer.end(false);
         }
         String line;
         if (snapshot != null) {
            composer.startReplaceGroup(1520954042);
            composer.end(false);
            // listOfNotNull drops a null place. With no place and 21 degrees the line is only "21°
            // " plus the condition; with a place P it reads "P · 21° " plus the condition.
            line = IterableUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{location, snapshot.celsius + "\u00b0 " + condition}), " \u00b7 ", null, null, null,
                  62);
         } else {
            // stringResourceGroup wraps the fallback lookup in its own group key, matching the
            // empty group the other branch opens.
            line = ComposeHelperKt.stringResourceGroup(composer, 1520954863, 2131493212, composer, false);
         }
         androidx.compose.ui.text.TextStyle style = TextStyleFactory.copyOf(Typography.bodyMedium, Palette.accent, 0L, null, 0L, null, 0, 16777214);
         // The line has an end padding of 8 and uses bodyMedium recolored with Palette.accent.
         ViewTagHelper.text(line, androidx.compose.foundation.layout.a_2.i(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11), style, 0, false, 0, 0,
               composer, 48, 1016);
      } else {
         composer.skipToGroupEnd();
      }
      ComposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart block carries only changed, since the function reads everything else from
         // the repository.
         restartScope.block = new MotionConfig(changed, 5);
      }
   }
}
