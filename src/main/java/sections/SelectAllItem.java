package sections;

/**
 * The "select all" row of the passengers of a check-in page.
 */
public class SelectAllItem {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
