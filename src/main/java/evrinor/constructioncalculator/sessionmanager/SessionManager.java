/*
 * Wraps the private preference file named session; its one setter records when an ad was watched.
 */
package evrinor.constructioncalculator.sessionmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps session values in the app's SharedPreferences.
 */
public class SessionManager {

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** Stores when an ad was last watched, as the epoch milliseconds that Slab_Steel_Foot passes. */
    public void setAddWAtched(String watchedDate) {
        // apply writes in the background; the value stays a string, so readers must parse it.
        preferences.edit().putString("add_watched", watchedDate).apply();
    }
}
