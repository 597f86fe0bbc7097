/*
 * Runs as a scheduled task that decides whether the current user must log in again. timer() reads
 * the stored RESTData for the SubscriptionManager user name and reports a hit. On a hit, run()
 * asks Preferences.subLogin(), and if that returns false it resets the SubscriptionManager and
 * opens the Subscription tab.
 */
package pnp.services.authenticationmanager;

import java.util.Date;
import java.util.TimerTask;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.services.datatypes.RESTData;
import pnp.services.db.DBServices;
import pnp.services.preferencemanager.Preferences;

/**
 * Checks the subscription expiry and the stored timer date, and once either has passed,
 * requires the user to log in again.
 *
 */
public class AuthenticationTimer extends TimerTask {

    /**
     * Number of days the stored timer date may lag behind today before timer() reports a hit.
     */
    private static int timeGiven = 3;

    @Override
    public void run() {
        if (timer()) {
            Preferences preferences = Preferences.getInstance();

            // timer() also reports a hit when no user name is set, but this check means nothing
            // happens in that case.
            if (!SubscriptionManager.getInstance().getUserName().isEmpty()) {
                if (!preferences.subLogin()) {
                    SubscriptionManager.getInstance().reset();
                    JOptionPane.showMessageDialog(null, "You must login to continue");
                    preferences.openTab(Preferences.Index.Subscription);
                }
            }
        }
    }

    public boolean timer() {
        boolean timerHit = false;

        Date currentDate = new Date();
        java.sql.Date sqlCurrentDate = new java.sql.Date(currentDate.getTime());

        DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
        if (!SubscriptionManager.getInstance().getUserName().isEmpty()) {

            RESTData restData = _dbServices.getRESTData(SubscriptionManager.getInstance().getUserName());

            if (restData.getExpire().before(sqlCurrentDate)) {
                timerHit = true;
            } else {
                // the stored timer may lag behind today by at most timeGiven days
                sqlCurrentDate.setDate(sqlCurrentDate.getDate() - timeGiven);
                // Example: on the 10th the current date moves back to the same time on the 7th, so
                // a stored timer earlier than that instant, such as the 6th, hits; setDate rolls
                // back across the start of a month.
                if (sqlCurrentDate.after(restData.getTimer())) {
                    timerHit = true;
                }
            }
        } else {
            timerHit = true;
        }
        return timerHit;
    }
}
