package pnp.services.preferencemanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class PreferencesAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Opens the shared Preferences window on its General tab.
        Preferences preferences = Preferences.getInstance();
        preferences.openTab(Preferences.Index.General);
    }

}
