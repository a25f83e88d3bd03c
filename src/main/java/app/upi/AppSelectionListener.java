package app.upi;

/**
 * Told when the user picks an app from the list.
 */
public interface AppSelectionListener {
    void onAppSelected();
}
