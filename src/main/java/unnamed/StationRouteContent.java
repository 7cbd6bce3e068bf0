/*
 * Composes a station route card in a constraint layout: route line, departure and arrival icons
 * joined by a vertical connector, titles, subtitles, station slots, badge rows, divider,
 * navigation button, segment details, info text, link rows, transfer slot and warning link. Unless
 * the pass is skipped, invoke resets the shared LayoutConstraintsScope and creates every ref and
 * barrier first. It then remembers, for each element, a constraint block keyed on what that block
 * reads, and emits the element through constrainAs. Nodes and groups open and close in nested
 * pairs inside one replace group. If helpersHash ends up different from its value before the
 * reset, onDismiss is scheduled.
 */
package unnamed;

public final class StationRouteContent extends LambdaBase implements ComposeLambda2 {
	/**
	 * Set to NoResult.INSTANCE on each pass that is not skipped, before any layout work starts.
	 */
	public final ValueState visibleState;
	/**
	 * Shared constraint scope. It is reset on each pass, supplies all refs and helper ids, and
	 * holds the helpersHash that decides whether onDismiss runs.
	 */
	public final LayoutConstraintsScope composer;
	/**
	 * Scheduled through EffectRunner only on passes where the scope's helpersHash ends up
	 * different from its value before the reset.
	 */
	public final Placement onDismiss;
	/**
	 * Passed to most constraint blocks and checked with changedInstance, so a new instance
	 * rebuilds those blocks.
	 */
	public final RouteNavigationState navigationState;
	/**
	 * Supplies the texts, icon resource, badge flags, station data and click targets. Its instance
	 * is a key for most remembered blocks and for all four semantics blocks.
	 */
	public final StationDetailsState stationViewModel;
	/**
	 * Invoked twice in each full pass, first with the departure station and then with the arrival
	 * station, each time with 392 as the last argument.
	 */
	public final SlotFunction originSlot;
	/**
	 * Receives viewModel.segmentDetails together with the modifier built from segmentDetailsRef.
	 */
	public final SlotFunction destinationSlot;
	/**
	 * Receives viewModel.transferInfo together with the modifier built from transferRef.
	 */
	public final SlotFunction transferSlot;

	public StationRouteContent(ValueState visibleState, LayoutConstraintsScope layoutScope, Placement function0, RouteNavigationState navigationState, StationDetailsState stationViewModel, SlotFunction originSlot, SlotFunction destinationSlot, SlotFunction transferSlot) {
		super(2);
		this.visibleState = visibleState;
		this.composer = layoutScope;
		this.onDismiss = function0;
		this.navigationState = navigationState;
		this.stationViewModel = stationViewModel;
		this.originSlot = originSlot;
		this.destinationSlot = destinationSlot;
		this.transferSlot = transferSlot;
	}

	/**
	 * Takes the composer and an integer of change flags, and returns NoResult.INSTANCE on both
	 * exits. Every group and node this method starts is closed again before it returns, so the
	 * start and end calls must stay paired when elements are added or removed.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		UiComposer uiComposer = (UiComposer) composerArg;
		// Only the low two bits of the second argument matter. For example, 6 & 3 gives 2, which
		// allows a skip, while 3 & 3 gives 3, which forces a full pass.
		int changedFlags = ((Number) changedArg).intValue() & 3;
		NoResult result = NoResult.INSTANCE;
		// A skip needs both the flag value 2 and the composer reporting isSkipping. The group is
		// then skipped to its end, and nothing below runs, including the visibleState write and
		// the helpersHash check.
		if (changedFlags == 2) {
			ActiveComposer activeComposer = (ActiveComposer) uiComposer;
			if (activeComposer.isSkipping()) {
				activeComposer.skipToGroupEnd();
				return result;
			}
		}
		this.visibleState.setValue(result);
		LayoutConstraintsScope scope = this.composer;
		// Must be read before reset. The final comparison needs the hash as it stood before this
		// pass, and reading it after the reset would lose that value.
		int previousHelpersHash = scope.helpersHash;
		scope.reset();
		ActiveComposer activeComposer = (ActiveComposer) uiComposer;
		// Opens the replace group that the last end(false) closes; every node and group below is
		// nested inside it.
		activeComposer.startReplaceGroup(1392710626);

		// All refs are created up front with no branches. That lets a constraint block name a ref
		// whose element is composed later, such as departureBadgesRef in the departure station
		// block or arrivalStationRef in the arrival title block. Each newRefs call gives its own
		// ref scope for one group of refs.
		LayoutConstraintsScope firstRefs = (LayoutConstraintsScope) scope.newRefs().refScope;
		ConstrainedRef lineRef = firstRefs.createRef();
		ConstrainedRef segmentDetailsRef = firstRefs.createRef();
		ConstrainedRef infoRef = firstRefs.createRef();
		ConstrainedRef transferRef = firstRefs.createRef();
		ConstrainedRef connectorRef = firstRefs.createRef();
		ConstrainedRef warningRef = firstRefs.createRef();

		LayoutConstraintsScope secondRefs = (LayoutConstraintsScope) scope.newRefs().refScope;
		ConstrainedRef departureIconRef = secondRefs.createRef();
		ConstrainedRef departureTitleRef = secondRefs.createRef();
		ConstrainedRef departureSubtitleRef = secondRefs.createRef();
		ConstrainedRef departureStationRef = secondRefs.createRef();
		ConstrainedRef dividerRef = secondRefs.createRef();
		ConstrainedRef navigationButtonRef = secondRefs.createRef();
		ConstrainedRef departureBadgesRef = secondRefs.createRef();
		ConstrainedRef departureLinkRef = secondRefs.createRef();

		LayoutConstraintsScope thirdRefs = (LayoutConstraintsScope) scope.newRefs().refScope;
		ConstrainedRef arrivalIconRef = thirdRefs.createRef();
		ConstrainedRef arrivalTitleRef = thirdRefs.createRef();
		ConstrainedRef arrivalSubtitleRef = thirdRefs.createRef();
		ConstrainedRef arrivalStationRef = thirdRefs.createRef();
		ConstrainedRef arrivalBadgesRef = thirdRefs.createRef();
		ConstrainedRef arrivalLinkRef = thirdRefs.createRef();

		// barrierOf builds anchors over each title and subtitle pair. These anchors feed the
		// station blocks, the badge blocks and the arrival icon block.
		BarrierAnchor departureTextBarrier = LayoutConstraintsScope.barrierOf(scope, new LayoutRef[]{departureTitleRef, departureSubtitleRef});
		BarrierAnchor arrivalTextBarrier = LayoutConstraintsScope.barrierOf(scope, new LayoutRef[]{arrivalTitleRef, arrivalSubtitleRef});

		// Top barrier over the arrival title and subtitle, written out as a helper spec
		LayoutRef[] barrierRefs = {arrivalTitleRef, arrivalSubtitleRef};
		// The post-increment gives this helper the current helperId and leaves the next value for
		// any later helper in the scope.
		LayoutRef barrierRef = new HelperRef(scope.helperId++);
		// Collects the target ids as strings; it starts empty and receives exactly two entries.
		SpecContainer barrierTargets = new SpecArray(new char[0]);
		// The bound 2 is the length of barrierRefs; both loops must change if refs are added to
		// the array.
		for (int index = 0; index < 2; index++) {
			barrierTargets.add(SpecString.of(barrierRefs[index].getId().toString()));
		}
		// The keys type, direction, margin and contains describe a top barrier with zero margin
		// over both arrival text refs.
		SpecContainer barrierSpec = scope.containerFor(barrierRef);
		barrierSpec.putString("type", "barrier");
		barrierSpec.putString("direction", "top");
		barrierSpec.put("margin", new SpecNumber(0.0F));
		barrierSpec.put("contains", barrierTargets);
		// Folds the barrier's description into helpersHash: the constant 12, each target ref's
		// hashCode, then the margin's bits, which are 0 for 0.0F. A change in any of these can
		// make the final hash differ and lead to onDismiss being scheduled.
		scope.updateHelpersHash(12);
		for (int index = 0; index < 2; index++) {
			scope.updateHelpersHash(barrierRefs[index].hashCode());
		}
		scope.updateHelpersHash(Float.floatToIntBits(0.0F));
		// Wraps the helper's id and ref, with 0 in the middle, so the barrier can key and feed the
		// arrival icon block like the other anchors.
		BarrierAnchor arrivalTopBarrier = new BarrierAnchor(barrierRef.id, 0, barrierRef);

		LayoutRef[] iconRefs = {departureIconRef};
		RouteNavigationState navigationState = this.navigationState;
		// Anchor derived from the departure icon ref with an 8.0F margin. Most text, divider, link
		// and warning blocks take it both as a key and as a constructor argument.
		SideAnchor iconEndAnchor = scope.marginBarrierOf(iconRefs, 8.0F);
		StationDetailsState viewModel = this.stationViewModel;
		// Read once here. The station names are later taken from these locals, while the link
		// clicks read viewModel.departureStation and viewModel.arrivalStation again.
		RouteLineModel routeLine = viewModel.routeLine;
		StationInfo arrivalStation = viewModel.arrivalStation;
		StationInfo departureStation = viewModel.departureStation;

		Object cachedLineBlock = activeComposer.rememberedValue();
		EmptyMarker empty = ComposerConstants.EMPTY;
		// This block has no keys, so the shared lineBlock is stored on the first pass and reused
		// unchanged on later ones.
		if (cachedLineBlock == empty) {
			cachedLineBlock = SharedConstrainBlocks.lineBlock;
			activeComposer.updateRememberedValue(cachedLineBlock);
		}
		SingleArgFunction lineBlock = (SingleArgFunction) cachedLineBlock;
		EmptyModifier modifier = EmptyModifier.INSTANCE;
		RouteLineView.draw(routeLine, LayoutConstraintsScope.constrainAs(modifier, lineRef, lineBlock), activeComposer, 0);

		IconPainter departureIcon = PainterLoader.load(viewModel.departureIconRes, 0, activeComposer);
		long iconColor = AppTheme.colors(activeComposer).scheme.secondaryText;
		// Using `|` rather than `||` makes each changed call run on every pass, so the number of
		// calls stays the same whichever key changed. The block is rebuilt when a key changed or
		// when the slot still holds EMPTY.
		boolean iconChanged = activeComposer.changed(lineRef) | activeComposer.changedInstance(navigationState);
		Object iconBlock = activeComposer.rememberedValue();
		if (iconChanged || iconBlock == empty) {
			iconBlock = new AnchorConstraints(lineRef, navigationState, 4);
			activeComposer.updateRememberedValue(iconBlock);
		}
		IconRenderer.render(departureIcon, null, LayoutConstraintsScope.constrainAs(modifier, departureIconRef, (SingleArgFunction) iconBlock), iconColor, activeComposer, 56, 0);

		long lineColor = AppTheme.colors(activeComposer).scheme.lineColor;
		// The connector block is built from both icon refs and is rebuilt when either ref changes.
		// The line itself is drawn with 2.0F and lineColor.
		boolean connectorChanged = activeComposer.changed(departureIconRef) | activeComposer.changed(arrivalIconRef);
		Object connectorBlock = activeComposer.rememberedValue();
		if (connectorChanged || connectorBlock == empty) {
			connectorBlock = new ConnectorConstraints(departureIconRef, arrivalIconRef, 9);
			activeComposer.updateRememberedValue(connectorBlock);
		}
		LayoutKit.verticalLine(LayoutConstraintsScope.constrainAs(modifier, connectorRef, (SingleArgFunction) connectorBlock), 2.0F, lineColor, activeComposer, 0);

		IconPainter arrivalIcon = PainterLoader.load(DrawableIds.ic_arrival_circle, 0, activeComposer);
		long arrivalIconColor = AppTheme.colors(activeComposer).scheme.lineColor;
		// Keyed on the top barrier, the departure icon ref and the arrival text barrier, which are
		// the three values StackedConstraints receives.
		boolean arrivalIconChanged = activeComposer.changed(arrivalTopBarrier) | activeComposer.changed(departureIconRef) | activeComposer.changed(arrivalTextBarrier);
		Object arrivalIconBlock = activeComposer.rememberedValue();
		if (arrivalIconChanged || arrivalIconBlock == empty) {
			arrivalIconBlock = new StackedConstraints(arrivalTopBarrier, departureIconRef, arrivalTextBarrier, 3);
			activeComposer.updateRememberedValue(arrivalIconBlock);
		}
		IconRenderer.render(arrivalIcon, null, LayoutConstraintsScope.constrainAs(modifier, arrivalIconRef, (SingleArgFunction) arrivalIconBlock), arrivalIconColor, activeComposer, 56, 0);

		StyledText departureTitle = TextFormat.toStyledText(viewModel.departureTitle);
		TextStyling titleStyle = AppTheme.typography(activeComposer).styles.titleStyle;
		long titleColor = AppTheme.colors(activeComposer).scheme.primaryText;
		// Keyed on the same four values handed to RowConstraints. The trailing 7 differs from
		// every other RowConstraints call, which use 0 through 6.
		boolean titleChanged = activeComposer.changed(lineRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object cachedTitleBlock = activeComposer.rememberedValue();
		Object titleBlock;
		// The same remember rule, written inverted: the cached block is kept only when no key
		// changed and the slot is filled.
		if (!titleChanged && cachedTitleBlock != empty) {
			titleBlock = cachedTitleBlock;
		} else {
			titleBlock = new RowConstraints(lineRef, navigationState, iconEndAnchor, viewModel, 7);
			activeComposer.updateRememberedValue(titleBlock);
		}
		UiModifier titleModifier = LayoutConstraintsScope.constrainAs(modifier, departureTitleRef, (SingleArgFunction) titleBlock);
		// This semantics block depends only on viewModel, so changes to refs or anchors do not
		// rebuild it. It is applied with false as the second argument.
		boolean titleSemanticsChanged = activeComposer.changedInstance(viewModel);
		Object titleSemantics = activeComposer.rememberedValue();
		if (titleSemanticsChanged || titleSemantics == empty) {
			titleSemantics = new SemanticsBlock(viewModel, 3);
			activeComposer.updateRememberedValue(titleSemantics);
		}
		UiModifier titleWithSemantics = SemanticsModifiers.apply(titleModifier, false, (SingleArgFunction) titleSemantics);
		TextWeight strong = TextWeight.STRONG;
		// The title is drawn in primaryText with STRONG weight; the arrival title later uses the
		// same style, color and weight.
		TextView.styledText(departureTitle, titleWithSemantics, titleColor, 0L, null, 0L, strong, 0L, 0, false, 0, 0, null, null, titleStyle, activeComposer, 805306368, 0, 261624);

		StyledText departureSubtitle = TextFormat.toStyledText(viewModel.departureSubtitle);
		TextStyling subtitleStyle = AppTheme.typography(activeComposer).styles.subtitleStyle;
		long subtitleColor = AppTheme.colors(activeComposer).scheme.secondaryText;
		// Also keyed on departureTitleRef, because SubtitleConstraints receives the title's ref.
		boolean subtitleChanged = activeComposer.changed(lineRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(departureTitleRef) | activeComposer.changedInstance(viewModel);
		Object subtitleBlock = activeComposer.rememberedValue();
		if (subtitleChanged || subtitleBlock == empty) {
			// Here the new constraints are stored before being assigned to subtitleBlock, unlike
			// the other blocks; the outcome is the same.
			SubtitleConstraints subtitleConstraints = new SubtitleConstraints(lineRef, navigationState, departureTitleRef, viewModel, 1);
			activeComposer.updateRememberedValue(subtitleConstraints);
			subtitleBlock = subtitleConstraints;
		}
		TextView.styledText(departureSubtitle, LayoutConstraintsScope.constrainAs(modifier, departureSubtitleRef, (SingleArgFunction) subtitleBlock), subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, subtitleStyle, activeComposer, 0, 0, 262136);

		// Keyed on exactly the four values StationSlotConstraints receives: the badge ref, the
		// icon anchor, the departure text barrier and navigationState.
		boolean departureStationChanged = activeComposer.changed(departureBadgesRef) | activeComposer.changed(iconEndAnchor) | activeComposer.changed(departureTextBarrier) | activeComposer.changedInstance(navigationState);
		Object departureStationBlock = activeComposer.rememberedValue();
		if (departureStationChanged || departureStationBlock == empty) {
			departureStationBlock = new StationSlotConstraints(departureBadgesRef, iconEndAnchor, departureTextBarrier, navigationState);
			activeComposer.updateRememberedValue(departureStationBlock);
		}
		UiModifier departureStationModifier = LayoutConstraintsScope.constrainAs(modifier, departureStationRef, (SingleArgFunction) departureStationBlock);
		Integer departureStationFlags = 392;
		// Kept in a local because the arrival station later goes through the same slot.
		SlotFunction originSlot = this.originSlot;
		originSlot.invoke(departureStation, departureStationModifier, activeComposer, departureStationFlags);

		// centerVertically and the rowArrangement below are shared by the departure and arrival
		// badge rows.
		VerticalAlign centerVertically = Alignments.centerVertically;
		boolean departureBadgesChanged = activeComposer.changed(departureTextBarrier) | activeComposer.changedInstance(navigationState) | activeComposer.changed(departureStationRef);
		Object departureBadgesBlock = activeComposer.rememberedValue();
		if (departureBadgesChanged || departureBadgesBlock == empty) {
			departureBadgesBlock = new BadgeRowConstraints(departureTextBarrier, navigationState, departureStationRef, 1);
			activeComposer.updateRememberedValue(departureBadgesBlock);
		}
		UiModifier departureBadgesModifier = LayoutConstraintsScope.constrainAs(modifier, departureBadgesRef, (SingleArgFunction) departureBadgesBlock);
		boolean departureBadgesSemanticsChanged = activeComposer.changedInstance(viewModel);
		Object departureBadgesSemantics = activeComposer.rememberedValue();
		if (departureBadgesSemanticsChanged || departureBadgesSemantics == empty) {
			departureBadgesSemantics = new SemanticsBlock(viewModel, 0);
			activeComposer.updateRememberedValue(departureBadgesSemantics);
		}
		UiModifier departureBadgesWithSemantics = SemanticsModifiers.apply(departureBadgesModifier, false, (SingleArgFunction) departureBadgesSemantics);
		HorizontalArrangement rowArrangement = Arrangements.horizontalStart;
		// Builds the badge row by hand. The measure policy, locals, key hash and materialized
		// modifier are gathered first; then a node is created or reused and each value is set on
		// it.
		RowMeasurer departureRowPolicy = RowPolicies.rowPolicy(rowArrangement, centerVertically, activeComposer, 48);
		long departureRowKey = activeComposer.compoundKeyHash;
		// Folds the 64-bit compound key into an int by xoring its two halves; `>>>` binds tighter
		// than `^`. For a key of 0x0000000100000002, the shift gives 1, the xor gives
		// 0x0000000100000003, and the cast keeps 3.
		int departureRowHash = (int) (departureRowKey ^ departureRowKey >>> 32);
		LocalValues departureRowLocals = activeComposer.currentLocals();
		UiModifier departureRowModifier = ModifierMaterializer.materialize(activeComposer, departureBadgesWithSemantics);
		NodeFactory nodeFactory = NodeSetters.constructor;
		activeComposer.startReusableNode();
		// While inserting, the node is created from nodeFactory. On later passes the existing node
		// is reused, and the setters below apply the current values to it.
		if (activeComposer.inserting) {
			activeComposer.createNode(nodeFactory);
		} else {
			activeComposer.useNode();
		}
		NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
		NodeUpdater.set(activeComposer, setMeasurePolicy, departureRowPolicy);
		NodeSetter setLocals = NodeSetters.setLocals;
		NodeUpdater.set(activeComposer, setLocals, departureRowLocals);
		Integer departureRowHashValue = departureRowHash;
		NodeSetter setKeyHash = NodeSetters.setKeyHash;
		NodeUpdater.set(activeComposer, setKeyHash, departureRowHashValue);
		KeyHashSetter applyKeyHash = NodeSetters.applyKeyHash;
		// Applies the key hash through applyKeyHash after setting it. Later nodes do both steps in
		// one NodeHelpers.applyCompositeKey call with the same setKeyHash and applyKeyHash.
		NodeUpdater.apply(activeComposer, applyKeyHash);
		NodeSetter setModifier = NodeSetters.setModifier;
		NodeUpdater.set(activeComposer, setModifier, departureRowModifier);
		// Each badge sits in its own replace group. The hidden branch still opens and closes a
		// group, under a different key, so the shown and hidden cases never share a group key.
		if (viewModel.showDepartureBadge) {
			activeComposer.startReplaceGroup(253339747);
			String s = String.valueOf(viewModel.departureBadge);
			TextStyling badgeStyle = AppTheme.typography(activeComposer).styles.badgeStyle;
			long badgeColor = AppTheme.colors(activeComposer).scheme.primaryText;
			// The departure badge passes STRONG weight; the arrival badge passes null in that
			// position.
			TextView.plainText(s, LayoutKit.padding(modifier, 4.0F, 0.0F, 4.0F, 0.0F, 10), badgeColor, 0L, null, 0L, strong, null, 0L, 0, false, 0, 0, badgeStyle, activeComposer, 805306368, 0, 130552);
			activeComposer.end(false);
		} else {
			activeComposer.startReplaceGroup(253755457);
			activeComposer.end(false);
		}
		if (viewModel.showDepartureOutlinedBadge) {
			activeComposer.startReplaceGroup(253860733);
			String s = String.valueOf(viewModel.departureOutlinedBadge);
			TextStyling outlinedStyle = AppTheme.typography(activeComposer).styles.outlinedBadgeStyle;
			long outlinedColor = AppTheme.colors(activeComposer).scheme.secondaryText;
			// The outlined badge wraps the text in a 1.0F border in outlineColor with a 4.0F
			// rounded shape, then pads the result.
			TextView.plainText(s, LayoutKit.padding(Borders.border(modifier, 1.0F, AppTheme.colors(activeComposer).scheme.outlineColor, Shapes.rounded(4.0F)), 4.0F, 0.0F, 4.0F, 0.0F, 10), outlinedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, outlinedStyle, activeComposer, 0, 0, 131064);
			activeComposer.end(false);
		} else {
			activeComposer.startReplaceGroup(254374465);
			activeComposer.end(false);
		}
		// Closes the departure badge row node opened by startReusableNode.
		activeComposer.end(true);

		// From here, each block receives the ref of the element composed just before it, together
		// with navigationState, iconEndAnchor and viewModel. The order is divider after station,
		// button after divider, segment details after button, info after details, then the link
		// column after info.
		boolean dividerChanged = activeComposer.changed(departureStationRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object dividerBlock = activeComposer.rememberedValue();
		if (dividerChanged || dividerBlock == empty) {
			dividerBlock = new RowConstraints(departureStationRef, navigationState, iconEndAnchor, viewModel, 0);
			activeComposer.updateRememberedValue(dividerBlock);
		}
		// The divider is drawn with 1.0F and 0L as its color argument.
		LayoutKit.horizontalLine(LayoutConstraintsScope.constrainAs(modifier, dividerRef, (SingleArgFunction) dividerBlock), 1.0F, 0L, activeComposer, 0, 4);

		boolean navigationClickChanged = activeComposer.changedInstance(viewModel);
		Object navigationClick = activeComposer.rememberedValue();
		if (navigationClickChanged || navigationClick == empty) {
			// A method reference bound to viewModel's onStationNavigationClick. It is rebuilt only
			// when changedInstance reports a change for viewModel or the slot is empty. Its
			// trailing 2 differs from the other references, which use 3 to 6.
			navigationClick = new MethodReference(0, viewModel, StationDetailsState.class, "onStationNavigationClick", "onStationNavigationClick()V", 0, 2);
			activeComposer.updateRememberedValue(navigationClick);
		}
		Placement onNavigationClick = (Placement) navigationClick;
		boolean navigationButtonChanged = activeComposer.changed(dividerRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object navigationButtonBlock = activeComposer.rememberedValue();
		if (navigationButtonChanged || navigationButtonBlock == empty) {
			navigationButtonBlock = new RowConstraints(dividerRef, navigationState, iconEndAnchor, viewModel, 1);
			activeComposer.updateRememberedValue(navigationButtonBlock);
		}
		AppTheme.navigationButton(onNavigationClick, LayoutConstraintsScope.constrainAs(modifier, navigationButtonRef, (SingleArgFunction) navigationButtonBlock), activeComposer, 0);

		SegmentDetails segmentDetails = viewModel.segmentDetails;
		boolean segmentDetailsChanged = activeComposer.changed(navigationButtonRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object segmentDetailsBlock = activeComposer.rememberedValue();
		if (segmentDetailsChanged || segmentDetailsBlock == empty) {
			segmentDetailsBlock = new RowConstraints(navigationButtonRef, navigationState, iconEndAnchor, viewModel, 2);
			activeComposer.updateRememberedValue(segmentDetailsBlock);
		}
		UiModifier segmentDetailsModifier = LayoutConstraintsScope.constrainAs(modifier, segmentDetailsRef, (SingleArgFunction) segmentDetailsBlock);
		Integer segmentDetailsFlags = 392;
		// destinationSlot receives the segment details, not a station.
		this.destinationSlot.invoke(segmentDetails, segmentDetailsModifier, activeComposer, segmentDetailsFlags);

		String info = String.valueOf(viewModel.segmentInfo);
		TextStyling infoStyle = AppTheme.typography(activeComposer).styles.infoStyle;
		long infoColor = AppTheme.colors(activeComposer).scheme.primaryText;
		// Chained on segmentDetailsRef, so the info text block follows the segment details block.
		boolean infoChanged = activeComposer.changed(segmentDetailsRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object infoBlock = activeComposer.rememberedValue();
		if (infoChanged || infoBlock == empty) {
			infoBlock = new RowConstraints(segmentDetailsRef, navigationState, iconEndAnchor, viewModel, 3);
			activeComposer.updateRememberedValue(infoBlock);
		}
		TextView.plainText(info, LayoutConstraintsScope.constrainAs(modifier, infoRef, (SingleArgFunction) infoBlock), infoColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, infoStyle, activeComposer, 0, 0, 131064);

		boolean departureLinkChanged = activeComposer.changed(infoRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object departureLinkBlock = activeComposer.rememberedValue();
		if (departureLinkChanged || departureLinkBlock == empty) {
			departureLinkBlock = new RowConstraints(infoRef, navigationState, iconEndAnchor, viewModel, 4);
			activeComposer.updateRememberedValue(departureLinkBlock);
		}
		UiModifier departureLinkModifier = LayoutConstraintsScope.constrainAs(modifier, departureLinkRef, (SingleArgFunction) departureLinkBlock);
		HorizontalAlign start = Alignments.start;
		VerticalArrangement columnArrangement = Arrangements.verticalTop;
		// The departure link column uses a top arrangement with start alignment; the arrival link
		// column and the warning column reuse both values.
		ColumnMeasurer departureLinkPolicy = ColumnPolicies.columnPolicy(columnArrangement, start, activeComposer, 0);
		long departureLinkKey = activeComposer.compoundKeyHash;
		int departureLinkHash = (int) (departureLinkKey ^ departureLinkKey >>> 32);
		LocalValues departureLinkLocals = activeComposer.currentLocals();
		UiModifier departureLinkMaterialized = ModifierMaterializer.materialize(activeComposer, departureLinkModifier);
		activeComposer.startReusableNode();
		if (activeComposer.inserting) {
			activeComposer.createNode(nodeFactory);
		} else {
			activeComposer.useNode();
		}
		NodeUpdater.set(activeComposer, setMeasurePolicy, departureLinkPolicy);
		NodeUpdater.set(activeComposer, setLocals, departureLinkLocals);
		// The same key-hash steps as the badge row, done in one helper call.
		NodeHelpers.applyCompositeKey(departureLinkHash, activeComposer, setKeyHash, activeComposer, applyKeyHash);
		NodeUpdater.set(activeComposer, setModifier, departureLinkMaterialized);
		String departureName = String.valueOf(departureStation.name);
		StationInfo departureInfo = viewModel.departureStation;
		// Keyed on the departure StationInfo rather than on viewModel, and bound to that object's
		// onStationLinkClick.
		boolean departureLinkClickChanged = activeComposer.changedInstance(departureInfo);
		Object departureLinkClick = activeComposer.rememberedValue();
		if (departureLinkClickChanged || departureLinkClick == empty) {
			departureLinkClick = new MethodReference(0, departureInfo, StationInfo.class, "onStationLinkClick", "onStationLinkClick()V", 0, 3);
			activeComposer.updateRememberedValue(departureLinkClick);
		}
		// LinkRow receives the station name and the click. The warning row below also passes a
		// second callback and a different last number.
		LinkRow.show(departureName, null, null, (Placement) departureLinkClick, activeComposer, 0, 6);
		// Closes the departure link column.
		activeComposer.end(true);

		TransferInfo transferInfo = viewModel.transferInfo;
		// Unlike its neighbours, the transfer block has no viewModel key, and StackedConstraints
		// here takes three arguments with no trailing number.
		boolean transferChanged = activeComposer.changed(departureLinkRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor);
		Object transferBlock = activeComposer.rememberedValue();
		if (transferChanged || transferBlock == empty) {
			transferBlock = new StackedConstraints(departureLinkRef, navigationState, iconEndAnchor);
			activeComposer.updateRememberedValue(transferBlock);
		}
		UiModifier transferModifier = LayoutConstraintsScope.constrainAs(modifier, transferRef, (SingleArgFunction) transferBlock);
		Integer transferFlags = 392;
		// transferSlot gets the transfer info with the same 392 flags as the other slots.
		this.transferSlot.invoke(transferInfo, transferModifier, activeComposer, transferFlags);

		StyledText arrivalTitle = TextFormat.toStyledText(viewModel.arrivalTitle);
		TextStyling arrivalTitleStyle = AppTheme.typography(activeComposer).styles.titleStyle;
		long arrivalTitleColor = AppTheme.colors(activeComposer).scheme.primaryText;
		// Five keys: the previous element's ref, navigationState, iconEndAnchor, arrivalStationRef
		// and viewModel, matching the arguments ArrivalTitleConstraints receives.
		boolean arrivalTitleChanged = activeComposer.changed(transferRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changed(arrivalStationRef) | activeComposer.changedInstance(viewModel);
		Object arrivalTitleBlock = activeComposer.rememberedValue();
		if (arrivalTitleChanged || arrivalTitleBlock == empty) {
			// Reads the fields directly. They hold the same objects as the locals navigationState
			// and viewModel, since both fields are final.
			arrivalTitleBlock = new ArrivalTitleConstraints(transferRef, this.navigationState, iconEndAnchor, arrivalStationRef, this.stationViewModel);
			activeComposer.updateRememberedValue(arrivalTitleBlock);
		}
		// Padding is added around the constrained modifier, with 4.0F in the third position.
		UiModifier arrivalTitleModifier = LayoutKit.padding(LayoutConstraintsScope.constrainAs(modifier, arrivalTitleRef, (SingleArgFunction) arrivalTitleBlock), 0.0F, 0.0F, 4.0F, 0.0F, 11);
		boolean arrivalTitleSemanticsChanged = activeComposer.changedInstance(viewModel);
		Object arrivalTitleSemantics = activeComposer.rememberedValue();
		if (arrivalTitleSemanticsChanged || arrivalTitleSemantics == empty) {
			arrivalTitleSemantics = new SemanticsBlock(viewModel, 1);
			activeComposer.updateRememberedValue(arrivalTitleSemantics);
		}
		TextView.styledText(arrivalTitle, SemanticsModifiers.apply(arrivalTitleModifier, false, (SingleArgFunction) arrivalTitleSemantics), arrivalTitleColor, 0L, null, 0L, strong, 0L, 0, false, 0, 0, null, null, arrivalTitleStyle, activeComposer, 805306368, 0, 261624);

		StyledText arrivalSubtitle = TextFormat.toStyledText(viewModel.arrivalSubtitle);
		TextStyling arrivalSubtitleStyle = AppTheme.typography(activeComposer).styles.subtitleStyle;
		long arrivalSubtitleColor = AppTheme.colors(activeComposer).scheme.secondaryText;
		// The arrival subtitle chains on arrivalTitleRef and passes 0 where the departure subtitle
		// passed 1.
		boolean arrivalSubtitleChanged = activeComposer.changed(transferRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(arrivalTitleRef) | activeComposer.changedInstance(viewModel);
		Object arrivalSubtitleBlock = activeComposer.rememberedValue();
		if (arrivalSubtitleChanged || arrivalSubtitleBlock == empty) {
			arrivalSubtitleBlock = new SubtitleConstraints(transferRef, navigationState, arrivalTitleRef, viewModel, 0);
			activeComposer.updateRememberedValue(arrivalSubtitleBlock);
		}
		TextView.styledText(arrivalSubtitle, LayoutConstraintsScope.constrainAs(modifier, arrivalSubtitleRef, (SingleArgFunction) arrivalSubtitleBlock), arrivalSubtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, arrivalSubtitleStyle, activeComposer, 0, 0, 262136);

		// The argument order differs from the departure station block: barrier, navigationState,
		// anchor, then badge ref.
		boolean arrivalStationChanged = activeComposer.changed(arrivalTextBarrier) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changed(arrivalBadgesRef);
		Object arrivalStationBlock = activeComposer.rememberedValue();
		if (arrivalStationChanged || arrivalStationBlock == empty) {
			arrivalStationBlock = new StationSlotConstraints(arrivalTextBarrier, navigationState, iconEndAnchor, arrivalBadgesRef);
			activeComposer.updateRememberedValue(arrivalStationBlock);
		}
		// The same originSlot used for the departure station, now given the arrival station.
		originSlot.invoke(arrivalStation, LayoutConstraintsScope.constrainAs(modifier, arrivalStationRef, (SingleArgFunction) arrivalStationBlock), activeComposer, 392);

		// Mirrors the departure badge row, with 0 as the BadgeRowConstraints number instead of 1.
		boolean arrivalBadgesChanged = activeComposer.changed(arrivalTextBarrier) | activeComposer.changedInstance(navigationState) | activeComposer.changed(arrivalStationRef);
		Object arrivalBadgesBlock = activeComposer.rememberedValue();
		if (arrivalBadgesChanged || arrivalBadgesBlock == empty) {
			arrivalBadgesBlock = new BadgeRowConstraints(arrivalTextBarrier, navigationState, arrivalStationRef, 0);
			activeComposer.updateRememberedValue(arrivalBadgesBlock);
		}
		UiModifier arrivalBadgesModifier = LayoutConstraintsScope.constrainAs(modifier, arrivalBadgesRef, (SingleArgFunction) arrivalBadgesBlock);
		boolean arrivalBadgesSemanticsChanged = activeComposer.changedInstance(viewModel);
		Object arrivalBadgesSemantics = activeComposer.rememberedValue();
		if (arrivalBadgesSemanticsChanged || arrivalBadgesSemantics == empty) {
			arrivalBadgesSemantics = new SemanticsBlock(viewModel, 2);
			activeComposer.updateRememberedValue(arrivalBadgesSemantics);
		}
		UiModifier arrivalBadgesWithSemantics = SemanticsModifiers.apply(arrivalBadgesModifier, false, (SingleArgFunction) arrivalBadgesSemantics);
		// Same row construction as the departure badges, reusing the arrangement, alignment and
		// node setters fetched earlier.
		RowMeasurer arrivalRowPolicy = RowPolicies.rowPolicy(rowArrangement, centerVertically, activeComposer, 48);
		long arrivalRowKey = activeComposer.compoundKeyHash;
		int arrivalRowHash = (int) (arrivalRowKey ^ arrivalRowKey >>> 32);
		LocalValues arrivalRowLocals = activeComposer.currentLocals();
		UiModifier arrivalRowModifier = ModifierMaterializer.materialize(activeComposer, arrivalBadgesWithSemantics);
		activeComposer.startReusableNode();
		if (activeComposer.inserting) {
			activeComposer.createNode(nodeFactory);
		} else {
			activeComposer.useNode();
		}
		NodeUpdater.set(activeComposer, setMeasurePolicy, arrivalRowPolicy);
		NodeUpdater.set(activeComposer, setLocals, arrivalRowLocals);
		NodeHelpers.applyCompositeKey(arrivalRowHash, activeComposer, setKeyHash, activeComposer, applyKeyHash);
		NodeUpdater.set(activeComposer, setModifier, arrivalRowModifier);
		if (viewModel.showArrivalBadge) {
			activeComposer.startReplaceGroup(-1771692877);
			String badge = String.valueOf(viewModel.arrivalBadge);
			TextStyling badgeStyle = AppTheme.typography(activeComposer).styles.badgeStyle;
			long badgeColor = AppTheme.colors(activeComposer).scheme.primaryText;
			TextView.plainText(badge, LayoutKit.padding(modifier, 4.0F, 0.0F, 4.0F, 0.0F, 10), badgeColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, activeComposer, 0, 0, 131064);
			activeComposer.end(false);
		} else {
			activeComposer.startReplaceGroup(-1771345398);
			activeComposer.end(false);
		}
		if (viewModel.showArrivalOutlinedBadge) {
			activeComposer.startReplaceGroup(-1771242168);
			String badge = String.valueOf(viewModel.arrivalOutlinedBadge);
			TextStyling outlinedStyle = AppTheme.typography(activeComposer).styles.outlinedBadgeStyle;
			long outlinedColor = AppTheme.colors(activeComposer).scheme.secondaryText;
			TextView.plainText(badge, LayoutKit.padding(Borders.border(modifier, 1.0F, AppTheme.colors(activeComposer).scheme.outlineColor, Shapes.rounded(4.0F)), 4.0F, 0.0F, 4.0F, 0.0F, 10), outlinedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, outlinedStyle, activeComposer, 0, 0, 131064);
			activeComposer.end(false);
		} else {
			activeComposer.startReplaceGroup(-1770730358);
			activeComposer.end(false);
		}
		// Closes the arrival badge row node.
		activeComposer.end(true);

		// Chained on arrivalStationRef rather than on the badge row, so the link column follows
		// the station slot.
		boolean arrivalLinkChanged = activeComposer.changed(arrivalStationRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object arrivalLinkBlock = activeComposer.rememberedValue();
		if (arrivalLinkChanged || arrivalLinkBlock == empty) {
			arrivalLinkBlock = new RowConstraints(arrivalStationRef, navigationState, iconEndAnchor, viewModel, 5);
			activeComposer.updateRememberedValue(arrivalLinkBlock);
		}
		UiModifier arrivalLinkModifier = LayoutConstraintsScope.constrainAs(modifier, arrivalLinkRef, (SingleArgFunction) arrivalLinkBlock);
		ColumnMeasurer arrivalLinkPolicy = ColumnPolicies.columnPolicy(columnArrangement, start, activeComposer, 0);
		long arrivalLinkKey = activeComposer.compoundKeyHash;
		int arrivalLinkHash = (int) (arrivalLinkKey ^ arrivalLinkKey >>> 32);
		LocalValues arrivalLinkLocals = activeComposer.currentLocals();
		UiModifier arrivalLinkMaterialized = ModifierMaterializer.materialize(activeComposer, arrivalLinkModifier);
		// Opens the arrival link column, which is closed by the end(true) after its LinkRow.
		activeComposer.startReusableNode();
		if (activeComposer.inserting) {
			activeComposer.createNode(nodeFactory);
		} else {
			activeComposer.useNode();
		}
		NodeUpdater.set(activeComposer, setMeasurePolicy, arrivalLinkPolicy);
		NodeUpdater.set(activeComposer, setLocals, arrivalLinkLocals);
		NodeHelpers.applyCompositeKey(arrivalLinkHash, activeComposer, setKeyHash, activeComposer, applyKeyHash);
		NodeUpdater.set(activeComposer, setModifier, arrivalLinkMaterialized);
		String arrivalName = String.valueOf(arrivalStation.name);
		StationInfo arrivalInfo = viewModel.arrivalStation;
		// Keyed on the arrival StationInfo, mirroring the departure link.
		boolean arrivalLinkClickChanged = activeComposer.changedInstance(arrivalInfo);
		Object arrivalLinkClick = activeComposer.rememberedValue();
		if (arrivalLinkClickChanged || arrivalLinkClick == empty) {
			arrivalLinkClick = new MethodReference(0, arrivalInfo, StationInfo.class, "onStationLinkClick", "onStationLinkClick()V", 0, 4);
			activeComposer.updateRememberedValue(arrivalLinkClick);
		}
		LinkRow.show(arrivalName, null, null, (Placement) arrivalLinkClick, activeComposer, 0, 6);
		activeComposer.end(true);

		// The warning column chains on arrivalLinkRef, the last step of the chain.
		boolean warningChanged = activeComposer.changed(arrivalLinkRef) | activeComposer.changedInstance(navigationState) | activeComposer.changed(iconEndAnchor) | activeComposer.changedInstance(viewModel);
		Object warningBlock = activeComposer.rememberedValue();
		if (warningChanged || warningBlock == empty) {
			warningBlock = new RowConstraints(arrivalLinkRef, navigationState, iconEndAnchor, viewModel, 6);
			activeComposer.updateRememberedValue(warningBlock);
		}
		UiModifier warningModifier = LayoutConstraintsScope.constrainAs(modifier, warningRef, (SingleArgFunction) warningBlock);
		ColumnMeasurer warningPolicy = ColumnPolicies.columnPolicy(columnArrangement, start, activeComposer, 0);
		long warningKey = activeComposer.compoundKeyHash;
		int warningHash = (int) (warningKey ^ warningKey >>> 32);
		LocalValues warningLocals = activeComposer.currentLocals();
		UiModifier warningMaterialized = ModifierMaterializer.materialize(activeComposer, warningModifier);
		activeComposer.startReusableNode();
		if (activeComposer.inserting) {
			activeComposer.createNode(nodeFactory);
		} else {
			activeComposer.useNode();
		}
		NodeUpdater.set(activeComposer, setMeasurePolicy, warningPolicy);
		NodeUpdater.set(activeComposer, setLocals, warningLocals);
		NodeHelpers.applyCompositeKey(warningHash, activeComposer, setKeyHash, activeComposer, applyKeyHash);
		NodeUpdater.set(activeComposer, setModifier, warningMaterialized);
		// The warning row gets two references bound to viewModel, onSegmentWarningClick and
		// onStationLinkClick. Each is remembered in its own slot under the same key.
		String warning = String.valueOf(viewModel.segmentWarning);
		boolean warningClickChanged = activeComposer.changedInstance(viewModel);
		Object warningClick = activeComposer.rememberedValue();
		if (warningClickChanged || warningClick == empty) {
			warningClick = new MethodReference(0, viewModel, StationDetailsState.class, "onSegmentWarningClick", "onSegmentWarningClick()V", 0, 5);
			activeComposer.updateRememberedValue(warningClick);
		}
		Placement onWarningClick = (Placement) warningClick;
		boolean warningLinkClickChanged = activeComposer.changedInstance(viewModel);
		Object warningLinkClick = activeComposer.rememberedValue();
		if (warningLinkClickChanged || warningLinkClick == empty) {
			warningLinkClick = new MethodReference(0, viewModel, StationDetailsState.class, "onStationLinkClick", "onStationLinkClick()V", 0, 6);
			activeComposer.updateRememberedValue(warningLinkClick);
		}
		// Unlike the station links, this LinkRow also gets a callback as its third argument, and 2
		// as its last number.
		LinkRow.show(warning, null, onWarningClick, (Placement) warningLinkClick, activeComposer, 0, 2);
		// Closes the warning column.
		activeComposer.end(true);
		// Closes the replace group opened at the start of the pass. The five end(true) calls above
		// match the five startReusableNode calls.
		activeComposer.end(false);
		// The helper set changed during this pass, so the callback has to run
		if (scope.helpersHash != previousHelpersHash) {
			// Runs only when the hash changed; an unchanged hash leaves onDismiss unscheduled.
			EffectRunner.schedule(this.onDismiss, activeComposer);
		}
		// Both exits return NoResult.INSTANCE, so callers get no data from this method.
		return result;
	}
}
