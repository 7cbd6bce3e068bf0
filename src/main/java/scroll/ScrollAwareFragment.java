package scroll;

/**
 * A page that follows the scrolling of its host's collapsing header.
 */
public interface ScrollAwareFragment {

    void onScrollChanged(int scrollY, int oldScrollY, int height);

    /** The host's header moved; by default the same as a scroll of the page. */
    default void onHeaderScrolled(int scrollY, int headerOffset, int scrollPosition) {
        onScrollChanged(scrollY, headerOffset, scrollPosition);
    }
}
