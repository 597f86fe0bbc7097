/*
 * Registers a NetBeans action as the first item in the Tools menu, labelled from a bundle key.
 * Invoking it gets the shared Preferences instance and opens its General tab.
 */
package pnp.services.preferencemanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

@ActionID(category = "Tools", id = "pnp.services.preferencemanager.PreferencesAction")
@ActionRegistration(displayName = "#CTL_PreferencesAction")
@ActionReference(path = "Menu/Tools", position = 0)
public final class PreferencesAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        Preferences preferences = Preferences.getInstance();
        preferences.openTab(Preferences.Index.General);
    }

}
