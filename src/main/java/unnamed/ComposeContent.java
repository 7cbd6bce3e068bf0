/*
 * Composable lambda whose caseIndex picks how the stored tag string is drawn: as styled text, as a
 * label, or as the second argument to a chair icon. Each text and icon branch unpacks the changed
 * flags, asks the composer whether to execute, and then either draws with styles and colours read
 * from composition locals or skips to the group end. Every branch returns the unit value.
 */
package unnamed;

public final class ComposeContent implements BinaryFunction {
    public final int caseIndex;
    public final String tag;

    /**
     * The byte argument only separates this overload from the other one; caseIndex alone picks the
     * branch in invoke.
     */
    public ComposeContent(String str, int caseIndex, byte b) {
        this.caseIndex = caseIndex;
        this.tag = str;
    }

    /**
     * The index argument is ignored and caseIndex is fixed at 1, so instances built here always
     * take the label branch.
     */
    public ComposeContent(String str, int ignoredIndex) {
        this.caseIndex = 1;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                // The composer gets bit 0 of the changed flags and whether the low two bits differ
                // from 2. For $changed = 3 these are 1 and true; for $changed = 2 they are 0 and
                // false. When it declines, the group is skipped instead of redrawn.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Emphasis style from the typography local, the content colour from the
                    // colours local, and a fixed semi-bold weight.
                    TypographyStyle textStyle = ((TypographyHolder) composer.current(TypographyLocals.localTypography)).typography.emphasisStyle;
                    FontWeightValue fontWeight = FontWeightValue.semiBold;
                    long color = ((ColorsHolder) composer.current(ColorLocals.localColors)).colors.contentColor;
                    TextComposable.render(this.tag, null, color, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 1: {
                ComposerScope $this$Label = (ComposerScope) obj;
                ((Integer) obj2).getClass();
                int changed = ChangedFlags.update(1);
                LabelComposable.render(this.tag, $this$Label, changed);
                return UnitValue.instance;
            }
            case 2: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Plain text with every style, colour and alignment argument left at its
                    // default; cases 4, 6 and 7 render the same way.
                    TextComposable.render(this.tag, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 3: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Small style and the secondary colour, with no weight override.
                    TypographyStyle textStyle = ((TypographyHolder) composer.current(TypographyLocals.localTypography)).typography.smallStyle;
                    long color = ((ColorsHolder) composer.current(ColorLocals.localColors)).colors.secondaryColor;
                    TextComposable.render(this.tag, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 4: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TextComposable.render(this.tag, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 5: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TypographyStyle textStyle = ((TypographyHolder) composer.current(TypographyLocals.localTypography)).typography.headingStyle;
                    // Heading style with an explicit TextAlignment built from 5.
                    TextAlignment alignment = new TextAlignment(5);
                    TextComposable.render(this.tag, null, 0L, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130046);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 6: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TextComposable.render(this.tag, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 7: {
                ComposerScope $this$Text = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Text;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TextComposable.render(this.tag, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            // Any caseIndex outside 0 to 7 lands here and draws the chair icon tinted with the
            // content colour.
            default: {
                ComposerScope $this$Icon = (ComposerScope) obj;
                int $changed = ((Integer) obj2).intValue();
                ComposerState composer = (ComposerState) $this$Icon;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ImagePainter painter = Painters.load(DrawableIds.ic_chip_seat_chair, 0, composer);
                    long color = ((ColorsHolder) composer.current(ColorLocals.localColors)).colors.contentColor;
                    IconComposable.render(painter, this.tag, null, color, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
        }
    }
}
