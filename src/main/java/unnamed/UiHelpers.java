/*
 * Collects static helpers of two kinds. The upper half holds composable UI functions driven by a
 * composer: each opens a restart group, builds a bit mask of which arguments changed, runs its
 * body or skips to the group end, and then stores a restart block that can call it again with the
 * same arguments. The defaulting entry points (drawProgressBarDefaults, renderSection) fill unset
 * arguments and then delegate to a base function, remapping mask bits so each argument's slot
 * lines up with the callee's parameter order. renderSettingsScreen reads many flows from a
 * UserAgent, remembers event handlers and callbacks, and hands everything to
 * renderSettingsContent. The rest are standalone conversions: editor text to ExtractedText,
 * activity to screen record, filtered action lists, database builder checks, padding insets, dp
 * conversion, small JSON parsers, tint modes, serializer lookup, pointer dispatch and a UTF-8 byte
 * test.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlinx.serialization.KSerializer;

/**
 * Holds only static members and is abstract, so it cannot be instantiated directly and acts as a
 * namespace for the helpers below.
 */
public abstract class UiHelpers {
    /**
     * Base progress-bar composable: it places a ProgressBarContent body, which captures style,
     * indicator, content, value, angle, index and label, inside SurfaceUi.surface with the given
     * layout and colors. In dirty, the checks below write 4 into an argument's slot when it
     * changed and 2 when it did not. A slot that the caller already set in changedFlags is taken
     * as it is and not checked again.
     */
    public static final void drawProgressBar(final float value, final float angle, final int index, final int changedFlags, final long containerColor, final long contentColor, final ContentLambda label, final ContentLambda content, final t91 composer, final ComposeLambda2 indicator, final LayoutState layout, final ProgressStyle style) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(414860860);
        // Each parameter gets its own "changed" bits unless the caller already supplied them
        int dirty;
        // Slots are three bits apart, starting at bit 1, in the order index, layout,
        // containerColor, contentColor, value, angle, style, label, indicator, content. Each test
        // reads a slot's two low bits, so index uses mask 0x6 and gets 4 or 2.
        if ((changedFlags & 6) == 0) {
            dirty = (ui.changedInt(index) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ui.changed(layout) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= ui.changedLong(containerColor) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= ui.changedLong(contentColor) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= ui.changedFloat(value) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= ui.changedFloat(angle) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= ui.changed(style) ? 1048576 : 524288;
        }
        if ((changedFlags & 0xc00000) == 0) {
            dirty |= ui.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= ui.changedInstance(indicator) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changedFlags) == 0) {
            dirty |= ui.changedInstance(content) ? 536870912 : 268435456;
        }
        // 306783378 is 0x12492492, the same mask without bit 0. The second argument is therefore
        // false only when bit 0 is clear and every one of the ten slots has its lower bit set, as
        // the 2 (unchanged) marks do. A single 4 in any slot makes it true.
        if (ui.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // dirty >> 3 & 0xe moves layout's slot (bits 4-6) down to bits 1-3, because layout is
            // the surface's first argument. containerColor (0x380) and contentColor (0x1c00)
            // already sit in the third and fourth slots, which matches their places in the surface
            // call, so they pass through unshifted.
            SurfaceUi.surface(layout, null, containerColor, contentColor, 0.0f, 0.0f, ComposableLambdas.rememberLambda(1878374785, new ProgressBarContent(style, indicator, content, value, angle, index, label), ui), ui, dirty >> 3 & 0xe | 0xc00000 | dirty & 0x380 | dirty & 0x1c00, 114);
        }
        else {
            ui.skipToGroupEnd();
        }
        // A null scope means nothing can restart this call, so no block is stored. Otherwise the
        // block keeps every argument and the original changedFlags rather than dirty, so a restart
        // repeats the change checks from scratch.
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressBarRestart(value, angle, index, changedFlags, containerColor, contentColor, label, content, indicator, layout, style);
        }
    }
    
    /**
     * Defaulting entry point for drawProgressBar: it resolves indicator, style and angle, then
     * calls the base function with a remapped mask. Its slot layout differs from the base one; the
     * shifting at the delegation step translates between them.
     */
    public static final void drawProgressBarDefaults(final float value, float angle, final int index, final int changedFlags, final long containerColor, final long contentColor, final ContentLambda label, final ContentLambda content, final t91 composer, final ComposeLambda2 indicator, final LayoutState layout, final ProgressStyle style) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(519094802);
        // Only index, containerColor, contentColor and value are compared here (4/2, 2048/1024,
        // 16384/8192 and 131072/65536). The constants 0x80 and 0x6c00000 set the lower bit of
        // three more slots, so those arguments never count as changed on their own. changedFlags
        // is simply ORed in, not used to skip any check.
        final int dirty = changedFlags | (ui.changedInt(index) ? 4 : 2) | 0x80 | (ui.changedLong(containerColor) ? 2048 : 1024) | (ui.changedLong(contentColor) ? 16384 : 8192) | (ui.changedFloat(value) ? 131072 : 65536) | 0x6c00000;
        ComposeLambda2 indicatorToUse;
        ProgressStyle styleToUse;
        if (ui.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            ui.startDefaults();
            int defaultsDirty;
            // When changedFlags has bit 0 set and getDefaultsInvalid is false, the passed
            // indicator, style and angle are kept. Otherwise the else branch replaces all three.
            if ((changedFlags & 1) != 0 && !ui.getDefaultsInvalid()) {
                ui.skipToGroupEnd();
                // Both branches clear slot bits 0x380, so that slot's state is never forwarded to
                // drawProgressBar.
                defaultsDirty = dirty & ~0x380;
                indicatorToUse = indicator;
                styleToUse = style;
            }
            else {
                // Fill in the default indicator, style and angle
                styleToUse = SharedUtils.defaultProgressStyle(ui);
                defaultsDirty = dirty & ~0x380;
                indicatorToUse = DefaultContents.progressIndicator;
                // The assignment overrides any angle the caller passed, and it also reaches the
                // restart block below, because angle is reassigned before that block captures it.
                angle = 90.0f;
            }
            ui.endDefaults();
            // defaultsDirty & 0x7e keeps the first two slots in place, and shifted moves the later
            // slots down by one position. Example: value changed sets 131072 (bit 17), and >> 3
            // lands it on bit 14 (16384), which is drawProgressBar's value "changed" mark.
            // Likewise containerColor's 2048 becomes 256 and contentColor's 16384 becomes 2048.
            // The constant 0x36c30000 fills the remaining slots of the callee.
            final int shifted = defaultsDirty >> 3;
            drawProgressBar(value, angle, index, 0x36c30000 | (shifted & 0xe000 | (defaultsDirty & 0x7e | shifted & 0x380 | shifted & 0x1c00)), containerColor, contentColor, label, content, ui, indicatorToUse, layout, styleToUse);
        }
        else {
            ui.skipToGroupEnd();
            indicatorToUse = indicator;
            styleToUse = style;
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            // The block captures the resolved indicator, style and angle together with the
            // caller's original changedFlags.
            scope.updateBlock = new ProgressBarDefaultsRestart(value, angle, index, changedFlags, containerColor, contentColor, label, content, indicatorToUse, layout, styleToUse);
        }
    }
    
    /**
     * Titled section composable. When defaults apply, it takes theme colors from ThemeColors,
     * builds a title from textId, and uses DefaultContents.sectionDecoration and
     * EmptyLayoutState.INSTANCE. It then delegates to renderSectionContent. Only textId is
     * compared; 0x364b0 fills the other six slots. 599186 is 0x92492, the skip pattern for seven
     * slots without bit 0.
     */
    public static final void renderSection(final int textId, final LayoutState layout, long containerColor, long contentColor, final ComposeLambda3 titleContent, final ComposeLambda2 decoration, final ContentLambda content, final t91 composer, final int changedFlags) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(563434725);
        final int dirty = changedFlags | (ui.changedInt(textId) ? 4 : 2) | 0x364b0;
        LayoutState layoutToUse;
        ComposeLambda3 titleToUse;
        ComposeLambda2 decorationToUse;
        if (ui.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ui.startDefaults();
            if ((changedFlags & 1) != 0 && !ui.getDefaultsInvalid()) {
                ui.skipToGroupEnd();
                layoutToUse = layout;
                titleToUse = titleContent;
                decorationToUse = decoration;
            }
            else {
                // The color parameters are overwritten only in this branch. With bit 0 set and
                // defaults still valid, the caller's colors pass through unchanged.
                containerColor = ThemeColors.resolve(ColorRole.CONTAINER, ui);
                contentColor = ThemeColors.resolve(ColorRole.CONTENT, ui);
                // The title body captures textId, so a different textId produces a different
                // SectionTitleContent.
                final ContentLambda titleLambda = ComposableLambdas.rememberLambda(959948692, new SectionTitleContent(textId), ui);
                final ContentLambda defaultDecoration = DefaultContents.sectionDecoration;
                final EmptyLayoutState defaultLayout = EmptyLayoutState.INSTANCE;
                decorationToUse = defaultDecoration;
                layoutToUse = defaultLayout;
                titleToUse = titleLambda;
            }
            ui.endDefaults();
            // 224262 is a literal, so renderSectionContent receives the same mask from here on
            // every call, whatever changed in this function.
            renderSectionContent(layoutToUse, containerColor, contentColor, titleToUse, decorationToUse, content, ui, 224262);
        }
        else {
            ui.skipToGroupEnd();
            layoutToUse = layout;
            titleToUse = titleContent;
            decorationToUse = decoration;
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            // The restart block keeps textId together with the resolved layout, colors, title and
            // decoration, so the defaults computed on this pass are captured.
            scope.updateBlock = new SectionRestart(textId, layoutToUse, containerColor, contentColor, titleToUse, decorationToUse, content, changedFlags);
        }
    }
    
    /**
     * Section body composable. It wraps the layout with semantics through
     * SemanticsUtils.withSemantics and puts a SectionContent body, holding content, decoration and
     * title, inside a surface with the given colors. Slots run in the order layout,
     * containerColor, contentColor, titleContent, decoration, content. 74898 is 0x12492, the skip
     * pattern for those six slots.
     */
    public static final void renderSectionContent(final LayoutState layout, final long containerColor, final long contentColor, final ComposeLambda3 titleContent, final ComposeLambda2 decoration, final ContentLambda content, final t91 composer, final int changedFlags) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(1955286154);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (ui.changed(layout) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ui.changedLong(containerColor) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= ui.changedLong(contentColor) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= ui.changedInstance(titleContent) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= ui.changedInstance(decoration) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= ui.changedInstance(content) ? 131072 : 65536;
        }
        if (ui.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // semanticLayout is a new value derived here, which is why layout's own slot is not
            // forwarded to the surface below.
            final LayoutState semanticLayout = SemanticsUtils.withSemantics(layout, false, new PropertiesLambda(28));
            final ContentLambda body = ComposableLambdas.rememberLambda(830280655, new SectionContent(content, decoration, titleContent), ui);
            // Shifting left by three moves containerColor's slot (bits 4-6) to 7-9 and
            // contentColor's (7-9) to 10-12. These are the third and fourth slots of the surface
            // call.
            final int shifted = dirty << 3;
            SurfaceUi.surface(semanticLayout, null, containerColor, contentColor, 0.0f, 0.0f, body, ui, shifted & 0x380 | 0xc00000 | shifted & 0x1c00, 114);
        }
        else {
            ui.skipToGroupEnd();
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionRestart(layout, containerColor, contentColor, titleContent, decoration, content, changedFlags);
        }
    }
    
    /**
     * Renders label.text through renderText, so label must be non-null whenever the body runs. Bit
     * 8 of changedFlags chooses whether the label slot is compared with changedInstance or with
     * changed.
     */
    public static final void renderLabel(final TextLabel label, final LayoutState layout, final t91 composer, final int changedFlags) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(-599876403);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? ui.changed(label) : ui.changedInstance(label)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ui.changed(layout) ? 32 : 16;
        }
        // 18 is 0x12: bit 0 is clear and both slots show their lower (unchanged) bit.
        if (ui.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty & 0x70 hands layout's slot over in place, since layout is renderText's second
            // argument too. The text slot is left zero, so renderText checks the string itself. A
            // defaultMask of 0 means the given layout is used.
            renderText(label.text, layout, ui, dirty & 0x70, 0);
        }
        else {
            ui.skipToGroupEnd();
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changedFlags, 16, label, layout);
        }
    }
    
    /**
     * Shows text inside a full-width card built by SharedUtils.card, with padding from
     * Paddings.padding and a CaseContentLambda body that captures the screen density and the text.
     * defaultMask works alongside changedFlags: bit value 2 says the layout argument is to be
     * replaced.
     */
    public static final void renderText(final String text, LayoutState layout, final t91 composer, final int changedFlags, final int defaultMask) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(1350862666);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (ui.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bit 2 of the mask means the caller left the layout at its default
        final int layoutDefaulted = defaultMask & 2;
        // When defaulted, both bits of layout's slot (0x30) are set, so the passed layout is never
        // compared. The actual substitution waits until the body runs. Example: renderText("a",
        // null, ui, 0, 2) renders with EmptyLayoutState.INSTANCE.
        if (layoutDefaulted != 0) {
            dirty |= 0x30;
        }
        else if ((changedFlags & 0x30) == 0) {
            dirty |= ui.changed(layout) ? 32 : 16;
        }
        if (ui.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (layoutDefaulted != 0) {
                layout = EmptyLayoutState.INSTANCE;
            }
            final ScreenDensity density = (ScreenDensity) ui.consume(DensityLocal.LOCAL);
            final CardPalette palette = CardStyles.palette(ui);
            final CardShadow shadow = Shadows.create(62, 0.0f);
            SharedUtils.card(Paddings.padding(Sizing.fillWidth(layout, 1.0f), 8.0f, 8.0f, 8.0f, 0.0f, 8), null, palette, shadow, ComposableLambdas.rememberLambda(438237116, new CaseContentLambda(density, text, 5), ui), ui, 196608, 18);
        }
        else {
            ui.skipToGroupEnd();
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            // layout here is the substituted value if the body ran, and the original defaultMask
            // is kept alongside it.
            scope.updateBlock = new TextRestart(text, layout, changedFlags, defaultMask, 0);
        }
    }
    
    /**
     * Settings screen entry point. It wires three event flows (userAgent.events,
     * devSettings.events, rtiController.events) to remembered handlers, collects every displayed
     * value from state flows, builds the action callbacks, and renders renderSettingsContent.
     * userAgent must be non-null, because its fields are read before the group starts. The ambient
     * context must be both an Activity and an ActivityHost, or the casts below throw
     * ClassCastException.
     */
    public static final void renderSettingsScreen(final ScreenHost host, final Navigator navigator, final UserAgent userAgent, final LayoutState layout, final t91 composer, final int changedFlags) {
        final RtiController rtiController = userAgent.rtiController;
        final DevSettings devSettings = userAgent.devSettings;
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(773876694);
        // Slots are host (4/2), navigator (32/16), userAgent (256/128) and layout (2048/1024).
        // 1170 is 0x492, the skip pattern for these four slots.
        final int dirty = changedFlags | (ui.changed(host) ? 4 : 2) | (ui.changed(navigator) ? 32 : 16) | (ui.changedInstance(userAgent) ? 256 : 128) | (ui.changed(layout) ? 2048 : 1024);
        if (ui.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            final Context context = (Context) ui.consume(ContextLocals.CONTEXT);
            final Activity activity = (Activity) context;
            final ActivityHost activityHost = (ActivityHost) context;
            final ResultContract contract = new ResultContract(2);
            final int hostDirty = dirty & 0xe;
            // hostDirty == 4 means host's slot reports a change. The non-short-circuit | runs
            // every changedInstance check on each pass.
            final boolean resultChanged = hostDirty == 4 | ui.changedInstance(activity) | ui.changedInstance(context);
            Object resultHandler = ui.rememberedValue();
            final EmptyMarker empty = ComposeSentinels.EMPTY;
            // Each remembered handler is rebuilt when any input it captures changed, or when its
            // slot still holds the EMPTY sentinel on first use; otherwise the stored instance is
            // reused. The rememberedValue/updateRememberedValue pairs are read back in call order,
            // so their order must stay fixed.
            if (resultChanged || resultHandler == empty) {
                resultHandler = new ResultHandler(host, activity, context, 27);
                ui.updateRememberedValue(resultHandler);
            }
            // The launcher is built from ResultContract(2) and the remembered result handler, and
            // is itself an input of the event handler below.
            final ResultLauncher launcher = ResultLaunchers.rememberLauncher(contract, (lf3) resultHandler, ui);
            final EventFlow screenEvents = userAgent.events;
            final boolean eventsChanged = hostDirty == 4 | ui.changedInstance(launcher) | ui.changedInstance(context) | ui.changedInstance(activityHost);
            Object eventHandler = ui.rememberedValue();
            if (eventsChanged || eventHandler == empty) {
                eventHandler = new EventHandler(host, launcher, context, activityHost, 12);
                ui.updateRememberedValue(eventHandler);
            }
            EffectUtils.collectEvents(screenEvents, (lf3) eventHandler, ui, 8);
            final EventFlow devEvents = devSettings.events;
            // The navigation handler depends only on navigator's slot (0x70 == 32) and the
            // context, not on host.
            final boolean navigatorChanged = (dirty & 0x70) == 32 | ui.changedInstance(context);
            Object navigationHandler = ui.rememberedValue();
            if (navigatorChanged || navigationHandler == empty) {
                navigationHandler = new NavigationHandler(navigator, context);
                ui.updateRememberedValue(navigationHandler);
            }
            EffectUtils.collectEvents(devEvents, (lf3) navigationHandler, ui, 8);
            final EventFlow rtiEvents = rtiController.events;
            final boolean messageChanged = hostDirty == 4 | ui.changedInstance(context);
            Object messageHandler = ui.rememberedValue();
            if (messageChanged || messageHandler == empty) {
                messageHandler = new MessageHandler(2, host, context);
                ui.updateRememberedValue(messageHandler);
            }
            EffectUtils.collectEvents(rtiEvents, (lf3) messageHandler, ui, 8);
            final boolean shown = (Boolean) StateCollectors.collect(userAgent.shownFlow, ui).getValue();
            final boolean flag = (Boolean) StateCollectors.collect(userAgent.flagFlow, ui).getValue();
            final RtiState rtiState = (RtiState) StateReaders.read(rtiController.stateFlow, ui);
            final String title = (String) StateCollectors.collect(userAgent.titleFlow, ui).getValue();
            final String subtitle = (String) StateCollectors.collect(userAgent.subtitleFlow, ui).getValue();
            final String detail = (String) StateCollectors.collect(userAgent.detailFlow, ui).getValue();
            final boolean toggle = (Boolean) StateCollectors.collect(userAgent.toggleFlow, ui).getValue();
            final CharSequence firstText = (CharSequence) StateCollectors.collect(userAgent.firstTextFlow, ui).getValue();
            final CharSequence secondText = (CharSequence) StateCollectors.collect(userAgent.secondTextFlow, ui).getValue();
            // collectWithInitial supplies Boolean.FALSE, so optionalFlag reads false until the
            // flow yields a value; rtiEnabled is handled the same way.
            final boolean optionalFlag = (Boolean) StateCollectors.collectWithInitial(userAgent.optionalFlagFlow, Boolean.FALSE, null, ui, 48, 2).getValue();
            final boolean switchOn = (Boolean) StateCollectors.collect(userAgent.switchFlow, ui).getValue();
            final boolean rtiEnabled = (Boolean) StateCollectors.collectWithInitial(rtiController.enabledFlow, Boolean.FALSE, null, ui, 48, 2).getValue();
            final RtiController rti = userAgent.rtiController;
            final boolean rtiChanged = ui.changedInstance(rti);
            Object rtiReference = ui.rememberedValue();
            if (rtiChanged || rtiReference == empty) {
                // Callable reference to rti's goToRtiScreen. It is rebuilt only when the
                // controller instance changes.
                rtiReference = new BoundMethodRef(0, rti, RtiController.class, "goToRtiScreen", "goToRtiScreen()V", 0, 14);
                ui.updateRememberedValue(rtiReference);
            }
            final CallableRef openRtiReference = (CallableRef) rtiReference;
            final String devLabel = (String) StateCollectors.collect(devSettings.labelFlow, ui).getValue();
            final boolean devEnabled = (Boolean) StateCollectors.collect(devSettings.enabledFlow, ui).getValue();
            final DisplayMode mode = (DisplayMode) StateCollectors.collect(userAgent.modeFlow, ui).getValue();
            final boolean modeEnabled = (Boolean) StateCollectors.collect(userAgent.modeEnabledFlow, ui).getValue();
            final String modeText = (String) StateCollectors.collect(userAgent.modeTextFlow, ui).getValue();
            final int agentDirty = dirty & 0x380;
            // The five SettingsAction callbacks differ only by their index 0-4. Each is rebuilt
            // when userAgent's slot equals 256 (changed) or the instance differs.
            final int firstChanged = agentDirty != 256 && !ui.changedInstance(userAgent) ? 0 : 1;
            Object firstAction = ui.rememberedValue();
            if (firstChanged != 0 || firstAction == empty) {
                firstAction = new SettingsAction(userAgent, 0);
                ui.updateRememberedValue(firstAction);
            }
            final jf3 onFirstAction = (jf3) firstAction;
            final int secondChanged = agentDirty != 256 && !ui.changedInstance(userAgent) ? 0 : 1;
            Object secondAction = ui.rememberedValue();
            if (secondChanged != 0 || secondAction == empty) {
                secondAction = new SettingsAction(userAgent, 1);
                ui.updateRememberedValue(secondAction);
            }
            final jf3 onSecondAction = (jf3) secondAction;
            final int thirdChanged = agentDirty != 256 && !ui.changedInstance(userAgent) ? 0 : 1;
            Object thirdAction = ui.rememberedValue();
            if (thirdChanged != 0 || thirdAction == empty) {
                thirdAction = new SettingsAction(userAgent, 2);
                ui.updateRememberedValue(thirdAction);
            }
            final jf3 onThirdAction = (jf3) thirdAction;
            final jf3 onOpenRti = (jf3) openRtiReference;
            final int fourthChanged = agentDirty != 256 && !ui.changedInstance(userAgent) ? 0 : 1;
            Object fourthAction = ui.rememberedValue();
            if (fourthChanged != 0 || fourthAction == empty) {
                fourthAction = new SettingsAction(userAgent, 3);
                ui.updateRememberedValue(fourthAction);
            }
            final jf3 onFourthAction = (jf3) fourthAction;
            final int fifthChanged = agentDirty != 256 && !ui.changedInstance(userAgent) ? 0 : 1;
            Object fifthAction = ui.rememberedValue();
            if (fifthChanged != 0 || fifthAction == empty) {
                fifthAction = new SettingsAction(userAgent, 4);
                ui.updateRememberedValue(fifthAction);
            }
            // Passing 0 as changedFlags makes renderSettingsContent check every argument of its
            // first two masks itself. dirty & 0x1c00 is layout's slot, which already sits where
            // renderSettingsContent's third mask keeps layout (0xc00).
            renderSettingsContent(shown, flag, rtiState, optionalFlag, onFirstAction, title, subtitle, detail, toggle, firstText, secondText, switchOn, onSecondAction, onThirdAction, rtiEnabled, onOpenRti, onFourthAction, (jf3) fifthAction, devEnabled, devLabel, mode, modeEnabled, modeText, layout, ui, 0, dirty & 0x1c00);
        }
        else {
            ui.skipToGroupEnd();
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestart(host, navigator, userAgent, layout, changedFlags, 12);
        }
    }
    
    /**
     * Settings card composable. Its 24 tracked arguments are split across three masks: ten
     * (visible through firstText) in dirty, ten (secondText through devLabel) in dirtySecond, and
     * mode, modeEnabled, modeText and layout in the third. When visible, a card padded 8 on all
     * sides holds a SettingsContent body that captures every value and callback.
     */
    public static final void renderSettingsContent(final boolean visible, final boolean flag, final RtiState rtiState, final boolean optionalFlag, final jf3 onFirstAction, final String title, final CharSequence subtitle, final String detail, final boolean toggle, final CharSequence firstText, final CharSequence secondText, final boolean switchOn, final jf3 onSecondAction, final jf3 onThirdAction, final boolean rtiEnabled, final jf3 onOpenRti, final jf3 onFourthAction, final jf3 onFifthAction, final boolean devEnabled, final String devLabel, final DisplayMode mode, final boolean modeEnabled, final String modeText, final LayoutState layout, final t91 composer, final int changedFlags, final int changedFlags1) {
        final UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(-813570086);
        // changedFlags is only ORed into the first mask and never used to skip its checks;
        // dirtySecond is built from fresh checks alone.
        final int dirtyStart = changedFlags | (ui.changedBoolean(visible) ? 4 : 2) | (ui.changedBoolean(flag) ? 32 : 16) | (ui.changed(rtiState) ? 256 : 128);
        final boolean optionalChanged = ui.changedBoolean(optionalFlag);
        final int dirtyOptional = dirtyStart | (optionalChanged ? 2048 : 1024);
        final int dirtyFirstAction = dirtyOptional | (ui.changedInstance(onFirstAction) ? 16384 : 8192);
        final int dirtyTitle = dirtyFirstAction | (ui.changed(title) ? 131072 : 65536);
        final int dirtySubtitle = dirtyTitle | (ui.changed(subtitle) ? 1048576 : 524288);
        final int dirtyDetail = dirtySubtitle | (ui.changed(detail) ? 8388608 : 4194304);
        final int dirtyToggle = dirtyDetail | (ui.changedBoolean(toggle) ? 67108864 : 33554432);
        final int dirty = dirtyToggle | (ui.changed(firstText) ? 536870912 : 268435456);
        final int dirtySecond = (ui.changed(secondText) ? 4 : 2) | (ui.changedBoolean(switchOn) ? 32 : 16) | (ui.changedInstance(onSecondAction) ? 256 : 128) | (ui.changedInstance(onThirdAction) ? 2048 : 1024)
                | (ui.changedBoolean(rtiEnabled) ? 16384 : 8192) | (ui.changedInstance(onOpenRti) ? 131072 : 65536) | (ui.changedInstance(onFourthAction) ? 1048576 : 524288)
                | (ui.changedInstance(onFifthAction) ? 8388608 : 4194304) | (ui.changedBoolean(devEnabled) ? 67108864 : 33554432)
                | (ui.changed(devLabel) ? 536870912 : 268435456);
        // mode is compared by ordinal, so it must be non-null. Two values with equal ordinals
        // count as unchanged.
        int dirtyThird = (changedFlags1 & 6) == 0 ? changedFlags1 | (ui.changedInt(mode.ordinal()) ? 4 : 2) : changedFlags1;
        if ((changedFlags1 & 0x30) == 0) {
            dirtyThird |= ui.changedBoolean(modeEnabled) ? 32 : 16;
        }
        if ((changedFlags1 & 0x180) == 0) {
            dirtyThird |= ui.changed(modeText) ? 256 : 128;
        }
        final int dirtyLayout = (changedFlags1 & 0xc00) == 0 ? dirtyThird | (!ui.changed(layout) ? 1024 : 2048) : dirtyThird;
        // The body runs if any of the three masks shows a change: the two ten-slot masks are
        // tested against 0x12492492, and the four-slot mask against 0x492.
        if (ui.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtySecond & 0x12492493) != 306783378 || (dirtyLayout & 0x493) != 1170)) {
            final ScreenDensity density = (ScreenDensity) ui.consume(DensityLocal.LOCAL);
            if (visible) {
                // The visible and hidden branches use different replace-group keys. Toggling
                // visible therefore swaps whole groups, and the hidden branch emits an empty one.
                ui.startReplaceGroup(-564746834);
                final CardPalette palette = CardStyles.palette(ui);
                final CardShadow shadow = CardStyles.flatShadow();
                SharedUtils.card(Paddings.paddingAll(layout, 8.0f), null, palette, shadow,
                        ComposableLambdas.rememberLambda(-933571161,
                        new SettingsContent(density, mode, rtiEnabled, optionalFlag, onOpenRti, flag, devEnabled, onFourthAction, devLabel, onFirstAction, rtiState, title, subtitle, detail, switchOn, toggle, firstText,
                        secondText, modeEnabled, onSecondAction, onThirdAction, modeText, onFifthAction), ui), ui, 196608, 18);
                ui.endGroup(false);
            }
            else {
                ui.startReplaceGroup(-554229464);
                ui.endGroup(false);
            }
        }
        else {
            ui.skipToGroupEnd();
        }
        final RestartScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsContentRestart(visible, flag, rtiState, optionalFlag, onFirstAction, title, subtitle, detail, toggle, firstText, secondText, switchOn, onSecondAction, onThirdAction, rtiEnabled, onOpenRti, onFourthAction, onFifthAction, devEnabled, devLabel, mode, modeEnabled, modeText, layout, changedFlags, changedFlags1);
        }
    }
    
    /**
     * Reports the whole editor text as a full extract. partialStartOffset -1 marks the entire text
     * as reported rather than a partial change, and partialEndOffset is its length.
     */
    public static final ExtractedText toExtractedText(final EditorValue value) {
        final ExtractedText extractedText = new ExtractedText();
        final String text = value.annotatedText.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        final long selection = value.selection;
        // The selection is packed into one long. min and max order its ends, so a backward
        // selection from 5 to 2 is reported as start 2, end 5.
        extractedText.selectionStart = TextRanges.min(selection);
        extractedText.selectionEnd = TextRanges.max(selection);
        // Single-line flag when the text has no line break
        extractedText.flags = !StringChecks.containsChar(value.annotatedText.text, '\n') ? 1 : 0;
        return extractedText;
    }
    
    /**
     * Builds a screen record for an activity. It reads a public String field named
     * snowplowScreenId by reflection; getField finds public fields only, inherited ones included.
     * A non-String value is logged as an error, a missing field at debug level, and any other
     * exception with its cause. Each of these leaves screenId null.
     */
    public static ScreenRecord getScreenName(final Activity activity) {
        final String localClassName = activity.getLocalClassName();
        final Class activityClass = activity.getClass();
        String screenId;
        try {
            final Object fieldValue = activityClass.getField("snowplowScreenId").get(activity);
            if (fieldValue instanceof String) {
                screenId = (String) fieldValue;
            }
            else {
                TrackerLog.error("cn7",
                        String.format("The value of field `snowplowScreenId` on Activity `%s` has to be a String.",
                        Arrays.copyOf(new Object[] { activityClass.getSimpleName() }, 1)));
                screenId = null;
            }
        }
        catch (final NoSuchFieldException e) {
            TrackerLog.debug("cn7",
                    String.format("Field `snowplowScreenId` not found on Activity `%s`.",
                    Arrays.copyOf(new Object[] { activityClass.getSimpleName() }, 1)), e);
            screenId = null;
        }
        catch (final Exception e) {
            TrackerLog.errorWithCause("cn7", "Error retrieving value of field `snowplowScreenId`: " + e.getMessage(), e);
            screenId = null;
        }
        // A non-empty local class name always wins, then a non-empty screenId, then "Unknown".
        // Example: class name "" and screenId "home" give "home"; both empty give "Unknown".
        final String name = localClassName.length() > 0 ? localClassName : screenId != null && screenId.length() > 0 ? screenId : "Unknown";
        final ScreenRecord screenRecord = new ScreenRecord(name);
        // The class name is stored as both activity and screen class name, and screenId is stored
        // even when it was not used for the name.
        screenRecord.activityClassName = localClassName;
        screenRecord.screenId = screenId;
        screenRecord.screenClassName = localClassName;
        return screenRecord;
    }
    
    /**
     * Gathers action items and filter predicates from the node tree into an ItemCollector. The
     * visitor combines the collector's action with a bound addFilter reference. It then returns a
     * list with filters applied and separators normalized. Separators are never passed to filters.
     */
    public static final ActionItemList toFilteredFlow(final TreeNode node) {
        final ItemCollector collector = new ItemCollector();
        final CaseDispatchFunction addFilterReference = new CaseDispatchFunction(1, collector, ItemCollector.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 14);
        final ActionDispatcher collectorAction = new ActionDispatcher(16, collector);
        final ActionDispatcher visitor = new ActionDispatcher(collectorAction, addFilterReference);
        EffectUtils.traverse(node, TraversalKeys.KEY, visitor);
        final ItemBuffer result = new ItemBuffer();
        final ItemBuffer items = collector.items;
        final Object[] content = items.content;
        final int size = items.size;
        // Drop leading and repeated separators and items rejected by a filter
        int index = 0;
        boolean atStart = true;
        ActionItem previous = null;
        SeparatorItem separator;
        while (true) {
            separator = SeparatorItem.INSTANCE;
            if (index >= size) {
                break;
            }
            final ActionItem item = (ActionItem) content[index];
            handled: {
                // Leading separators are skipped while atStart stays true. Any non-separator item
                // clears atStart, even one a filter rejects. A rejected item does not update
                // previous. Example: [sep, A, sep, X, sep, B, sep] with X rejected yields A, sep,
                // B, sep, and the trailing step leaves [A, sep, B].
                if (!atStart || item != separator) {
                    rejected: {
                        if (item != separator || previous != separator) {
                            if (item != separator) {
                                final ItemBuffer filters = collector.filters;
                                final Object[] filterContent = filters.content;
                                final int filterCount = filters.size;
                                // Every filter must return true. The first false drops the item,
                                // and with no filters every non-separator item is kept.
                                for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                                    if (!(Boolean) ((lf3) filterContent[filterIndex]).invoke(item)) {
                                        break rejected;
                                    }
                                }
                            }
                            result.add(item);
                            atStart = false;
                            previous = item;
                            break handled;
                        }
                    }
                    atStart = false;
                }
            }
            index++;
        }
        // A trailing separator is removed as well
        if ((ActionItem) (!result.isEmpty() ? result.content[result.size - 1] : null) == separator) {
            result.removeAt(result.size - 1);
        }
        // The view is created once and cached on result.view, so later calls reuse it.
        ItemBufferView view = result.view;
        if (view == null) {
            view = new ItemBufferView(0, result);
            result.view = view;
        }
        return new ActionItemList(view);
    }
    
    /**
     * Returns a builder for any non-blank name other than exactly ":memory:". The comparison is
     * case-sensitive, so ":MEMORY:" passes. For the two rejected cases reportError is called, and
     * null is returned if it comes back.
     */
    public static final DbBuilder createDatabaseBuilder(final Context context, final Class klass, final String name) {
        if (!StringChecks.isBlank(name)) {
            if (!name.equals(":memory:")) {
                return new DbBuilder(context, klass, name);
            }
            ErrorReporter.reportError("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }
        ErrorReporter.reportError("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        return null;
    }
    
    /**
     * Snapshots the view's relative padding (start and end, not left and right) as it is at this
     * call and hands it to the insets listener along with the callback. The callback can then work
     * from these stored values rather than from padding that later insets may have changed.
     */
    public static void applyPaddingInsets(final View view, final InsetsCallback callback) {
        final int paddingStart = view.getPaddingStart();
        final int paddingTop = view.getPaddingTop();
        final int paddingEnd = view.getPaddingEnd();
        final int paddingBottom = view.getPaddingBottom();
        final InitialPadding initialPadding = new InitialPadding();
        initialPadding.start = paddingStart;
        initialPadding.top = paddingTop;
        initialPadding.end = paddingEnd;
        initialPadding.bottom = paddingBottom;
        final PortHolder listener = new PortHolder(10, callback, initialPadding);
        final WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsets.setInsetsListener(view, listener);
        // An attached view can receive insets now, so a new pass is requested immediately. A
        // detached one gets an attach-state listener instead.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
            return;
        }
        view.addOnAttachStateChangeListener(new InsetsAttachListener(1));
    }
    
    public static float dpToPx(final Context context, final int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density.
        // Example: density 2.75 and 16 dp give 44.0 px.
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }
    
    /**
     * Reads "duration" then "start" as longs into a FirstByteTiming. A value of the wrong kind, an
     * unparsable number, or a member that comes back null ends in one of the three caught
     * exceptions; each logs the same message and returns null.
     */
    public static FirstByteTiming parseFirstByte(final JsonMap json) {
        try {
            return new FirstByteTiming(json.member("duration").longValue(), json.member("start").longValue());
        }
        catch (IllegalStateException e) {
            ParseLog.logFailure("Unable to parse json into type FirstByte", e);
            return null;
        }
        catch (NumberFormatException e) {
            ParseLog.logFailure("Unable to parse json into type FirstByte", e);
            return null;
        }
        catch (NullPointerException e) {
            ParseLog.logFailure("Unable to parse json into type FirstByte", e);
            return null;
        }
    }
    
    public static AccountInfo parseAccount(final JsonMap json) {
        try {
            // id is required: if it is null, requireNonNull below throws NullPointerException,
            // which the catch turns into a logged null result. name is optional and stays null
            // when the member is absent.
            final String id = json.member("id").stringValue();
            final JsonValue nameValue = json.member("name");
            String name;
            if (nameValue != null) {
                name = nameValue.stringValue();
            }
            else {
                name = null;
            }
            // Everything except the known keys goes into the extra attributes
            final Map attributes = new LinkedHashMap<>();
            // Keys listed in AccountInfo.RESERVED_KEYS are left out. The LinkedHashMap keeps the
            // remaining members in the JSON's iteration order.
            final Iterator iterator = ((EntrySetView) json.members.entrySet()).iterator();
            while (((LinkedIterator) iterator).hasNext()) {
                final Map.Entry entry = ((EntryIterator) iterator).nextEntry();
                if (!ArrayChecks.contains(AccountInfo.RESERVED_KEYS, entry.getKey())) {
                    final Object key = entry.getKey();
                    attributes.put(key, entry.getValue());
                }
            }
            return new AccountInfo(attributes, Objects.requireNonNull(id), name);
        }
        catch (IllegalStateException e) {
            ParseLog.logFailure("Unable to parse json into type Account", e);
            return null;
        }
        catch (NumberFormatException e) {
            ParseLog.logFailure("Unable to parse json into type Account", e);
            return null;
        }
        catch (NullPointerException e) {
            ParseLog.logFailure("Unable to parse json into type Account", e);
            return null;
        }
    }
    
    /**
     * Reads load_delay, load_time and render_delay as longs, in that constructor order. Any
     * failure is logged and returns null, as in parseFirstByte.
     */
    public static LcpTiming parseLcpSubParts(final JsonMap json) {
        try {
            return new LcpTiming(json.member("load_delay").longValue(), json.member("load_time").longValue(), json.member("render_delay").longValue());
        }
        catch (IllegalStateException e) {
            ParseLog.logFailure("Unable to parse json into type LcpSubParts", e);
            return null;
        }
        catch (NumberFormatException e) {
            ParseLog.logFailure("Unable to parse json into type LcpSubParts", e);
            return null;
        }
        catch (NullPointerException e) {
            ParseLog.logFailure("Unable to parse json into type LcpSubParts", e);
            return null;
        }
    }
    
    /**
     * Renders the throwable's full printed trace, including the lines printStackTrace adds for
     * causes, into one multi-line string.
     */
    public static final String getStackTraceString(final Throwable t) {
        final StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        final String string = out.toString();
        return string;
    }
    
    /**
     * Maps integer codes to blend modes: 3 SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14 MULTIPLY, 15 SCREEN,
     * 16 ADD. Any other code returns defaultMode unchanged, even when that is null.
     */
    public static PorterDuff.Mode toPorterDuffMode(final int n, final PorterDuff.Mode defaultMode) {
        if (n == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (n == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (n == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        multiplyCase: {
            // Code 14 leaves the labeled block and falls through to the shared MULTIPLY return;
            // every other code reaches the switch.
            if (n == 14) {
                break multiplyCase;
            }
            switch (n) {
                default: {
                    return defaultMode;
                }
                case 16: {
                    return PorterDuff.Mode.ADD;
                }
                case 15: {
                    return PorterDuff.Mode.SCREEN;
                }
            }
        }
        return PorterDuff.Mode.MULTIPLY;
    }
    
    /**
     * Finds a serializer for a type in two phases: first caches keyed by class and nullability,
     * then direct resolution. Resolution tries builtins or a parametrized serializer, then the
     * registry's contextual lookup, then InterfaceSerializer for interfaces. A nullable type gets
     * a nullable wrapper, and null means nothing matched. failOnMissing only affects how argument
     * serializers are looked up.
     */
    public static final KSerializer findSerializer(final SerializerRegistry registry, final TypeInfo type, final boolean failOnMissing) {
        final ClassInfo kClass = TypeUtils.classifierOf(type);
        final boolean nullable = type.isNullable();
        final Iterable arguments = type.arguments();
        final ArrayList argumentTypes = new ArrayList<>(CollectionUtils.sizeOrDefault(arguments, 10));
        for (final TypeProjection projection : (Iterable<TypeProjection>) arguments) {
            final TypeInfo argumentType = projection.type;
            if (argumentType != null) {
                argumentTypes.add(argumentType);
                continue;
            }
            // A star projection has a null type. failWith receives it with the message, and null
            // is returned if that call comes back.
            Errors.failWith(argumentType, "Star projections in type arguments are not allowed, but had ");
            return null;
        }
        final boolean empty = argumentTypes.isEmpty();
        final EmptyArgumentList emptyArguments = EmptyArgumentList.INSTANCE;
        // First look in the caches
        KSerializer cachedSerializer;
        if (empty) {
            // For a class without type arguments, the caches are bypassed when it is an interface
            // with a contextual serializer registered, so the registry's serializer is not
            // shadowed by a cached one.
            if (!SharedUtils.javaClassOf(kClass).isInterface() || registry.getContextual(kClass, emptyArguments) == null) {
                final ClassSerializerCache classCache = SerializerCaches.classCache;
                // Nullable and non-nullable types use separate caches, so a cache hit already has
                // the right nullability and is returned without the wrapping at the end.
                if (nullable) {
                    cachedSerializer = SerializerCaches.nullableClassCache.get(kClass);
                }
                else {
                    cachedSerializer = SerializerCaches.classCache.get(kClass);
                    if (cachedSerializer == null) {
                        cachedSerializer = null;
                    }
                }
            }
            else {
                cachedSerializer = null;
            }
        }
        else if (!((DefaultSerializerRegistry) registry).hasDefaults) {
            final ClassSerializerCache classCache = SerializerCaches.classCache;
            Object cached;
            if (!nullable) {
                cached = SerializerCaches.parametrizedCache.getParametrized(kClass, argumentTypes);
            }
            else {
                cached = SerializerCaches.nullableParametrizedCache.getParametrized(kClass, argumentTypes);
            }
            // A FailureResult from the cache counts as a miss, so resolution is attempted again
            // below.
            cachedSerializer = (KSerializer) (cached instanceof FailureResult ? null : cached);
        }
        else {
            cachedSerializer = null;
        }
        if (cachedSerializer != null) {
            return cachedSerializer;
        }
        // Then resolve it directly, falling back to the registry and interface handling
        KSerializer serializer;
        if (argumentTypes.isEmpty()) {
            serializer = SerializerLookup.builtinSerializer(kClass);
            if (serializer == null) {
                serializer = registry.getContextual(kClass, emptyArguments);
                if (serializer == null) {
                    if (SharedUtils.javaClassOf(kClass).isInterface()) {
                        serializer = new InterfaceSerializer(kClass);
                    }
                    else {
                        serializer = null;
                    }
                }
            }
        }
        else {
            // Example: for a nullable List<Int>, the Int serializer is looked up first. Then come
            // parametrizedSerializer, the contextual lookup with those argument serializers, and
            // InterfaceSerializer if List is an interface. The final step wraps the result as
            // nullable.
            final ArrayList argumentSerializers = SerializerLookup.argumentSerializers(registry, argumentTypes, failOnMissing);
            if (argumentSerializers == null) {
                // A null list of argument serializers ends the lookup without consulting the
                // registry.
                return null;
            }
            serializer = SerializerLookup.parametrizedSerializer(kClass, argumentSerializers, new ArgumentTypesProvider(3, argumentTypes));
            if (serializer == null) {
                serializer = registry.getContextual(kClass, argumentSerializers);
                if (serializer == null) {
                    if (SharedUtils.javaClassOf(kClass).isInterface()) {
                        serializer = new InterfaceSerializer(kClass);
                    }
                    else {
                        serializer = null;
                    }
                }
            }
        }
        if (serializer != null) {
            if (nullable) {
                return SerializerUtils.nullable(serializer);
            }
            return serializer;
        }
        return null;
    }
    
    /**
     * Temporarily shifts the MotionEvent into the handler's coordinate space, optionally turns it
     * into a cancel, and then restores both location and action. The caller's event object
     * therefore ends with its original values. A null MotionEvent is reported through
     * ErrorReporter instead.
     */
    public static final void dispatchPointerEvent(final PointerInput pointerInput, final long offset, final lf3 handler, final boolean cancel) {
        final MotionEvent event = pointerInput.motionEvent();
        if (event != null) {
            // The original action is saved before any change so it can be restored after the
            // handler.
            final int action = event.getAction();
            if (cancel) {
                // 3 is MotionEvent.ACTION_CANCEL.
                event.setAction(3);
            }
            // The offset packs x in the high and y in the low 32 bits
            event.offsetLocation(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
            handler.invoke(event);
            // Adding the same offset back undoes the shift exactly. The action is restored
            // afterwards even when cancel was false, which then changes nothing.
            event.offsetLocation(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
            event.setAction(action);
            return;
        }
        ErrorReporter.reportError("The PointerEvent receiver cannot have a null MotionEvent.");
    }
    
    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(final byte b) {
        // Examples: 0x41 (65) and 0xC3 (-61) give true, while 0x80 (-128) and 0xBF (-65) give
        // false.
        return b > -65;
    }
}
