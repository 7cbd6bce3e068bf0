/*
 * Integer style resource identifiers for card views, held in mutable public static fields.
 */
package unnamed;

public abstract class CardViewStyles {
    public static int Base_CardView = 2132017168;
    public static int CardView = 2132017622;
    public static int CardView_Dark = 2132017623;
    public static int CardView_Light = 2132017624;
}
