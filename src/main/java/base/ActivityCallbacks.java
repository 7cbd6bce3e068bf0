package base;

/** Marks a de.braberio screen whose members the app component injects (see BaseActivity). */
public interface ActivityCallbacks {
}
