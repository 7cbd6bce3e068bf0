/*
 * Fragment subclass that declares no members and relies only on inherited behaviour.
 */
package unnamed;

public final class EmptyFragment extends androidx.fragment.app.y {

}
