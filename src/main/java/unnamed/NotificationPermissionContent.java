/*
 * Renders the notification permission screen as composable content in two layers, selected by
 * contentId. Kind 0 reads the activity's app variant, applies the app theme for it, and nests a
 * kind 1 instance as the themed content. Kind 1 starts the permission request effect and draws the
 * screen with the app name, the logo and two click handlers. Both kinds skip their work when the
 * composer reports nothing to do. Kind 1 keeps its three callbacks in composer slots so they are
 * reused across recompositions.
 */
package unnamed;

import de.braberio.home.ui.NotificationPermissionActivity;

/**
 * Composable content of the notification permission screen; {@link #contentId} 0 wraps the screen in the
 * app theme, any other value renders the screen itself.
 */
public final class NotificationPermissionContent implements TwoArgFunction {
    public final int contentId;
    public final NotificationPermissionActivity activity;

    public NotificationPermissionContent(NotificationPermissionActivity activity, int contentId) {
        this.contentId = contentId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int contentId = this.contentId;
        EmptyResult unit = EmptyResult.INSTANCE;
        NotificationPermissionActivity activity = this.activity;
        UiComposer composer = (UiComposer) object;
        // changed carries the composer's change bits; the tests below on its low bits decide
        // whether the work can be skipped.
        int changed = (Integer) object2;
        switch (contentId) {
            case 0:
                {
                    int initMarker = NotificationPermissionActivity.initMarker;
                    // shouldRender is false only when the low two bits are exactly 2, for example
                    // changed = 6 gives 6 & 3 = 2. The composer makes the final call together with
                    // the low bit.
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerState state = (ComposerState) composer;
                    if (state.shouldRender(skipBit, shouldRender)) {
                        AppVariantSource appVariant = activity.appVariant;
                        // A missing app variant counts as uninitialized: throwUninitialized is
                        // called, and throw null ends the method in any case.
                        if (appVariant == null) {
                            Checks.throwUninitialized("getAppVariant");
                            throw null;
                        }
                        // The nested instance with contentId 1 becomes the themed body, so the
                        // theme wrapper and the screen body share this activity.
                        AppThemeWrapper.apply(appVariant.current(),
                                ComposableLambdas.create(310289733, new NotificationPermissionContent(activity, 1), state),
                                state, 48);
                    } else {
                        state.skipRest();
                    }
                    return unit;
                }
            default:
                {
                    int initMarker = NotificationPermissionActivity.initMarker;
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerState state = (ComposerState) composer;
                    if (state.shouldRender(skipBit, shouldRender)) {
                        // Each callback is remembered and only recreated when the activity changes
                        boolean activityChanged = state.hasChanged(activity);
                        Object effect = state.currentSlot();
                        SlotMarker empty = ComposerSlots.EMPTY;
                        // A new task is stored when the activity changed or the slot is still
                        // empty; otherwise the remembered task is reused.
                        if (activityChanged || effect == empty) {
                            effect = new PermissionRequestTask(15, null, activity);
                            state.storeSlot(effect);
                        }
                        // The effect is launched with the unit value as its key argument.
                        PermissionScreen.launchEffect(state, (TwoArgFunction) effect, unit);
                        Integer appName = AppStrings.app_name;
                        Integer logo = HomeDrawables.ic_noti_logo;
                        boolean primaryChanged = state.hasChanged(activity);
                        Object primary = state.currentSlot();
                        // Each click handler is rebuilt under the same condition as the effect.
                        // Handler 0 backs the primary action and handler 1 the secondary one.
                        if (primaryChanged || primary == empty) {
                            primary = new PermissionClickHandler(activity, 0);
                            state.storeSlot(primary);
                        }
                        NoArgFunction primaryAction = (NoArgFunction) primary;
                        boolean secondaryChanged = state.hasChanged(activity);
                        Object secondary = state.currentSlot();
                        if (secondaryChanged || secondary == empty) {
                            secondary = new PermissionClickHandler(activity, 1);
                            state.storeSlot(secondary);
                        }
                        // The two remembered handlers become the screen's primary and secondary
                        // actions; the null argument and 0 are passed unchanged.
                        PermissionScreen.content(appName, logo, primaryAction, (NoArgFunction) secondary, null, state, 0);
                    } else {
                        state.skipRest();
                    }
                    return unit;
                }
        }
    }
}
