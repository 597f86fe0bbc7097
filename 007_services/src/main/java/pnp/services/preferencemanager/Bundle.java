package pnp.services.preferencemanager;

import org.openide.util.NbBundle;

/**
 * Localized bundle strings
 *
 *
 */
class Bundle {

    /**
     * Return the localized "CTL_PreferencesAction" string
     *
     * @return the localized "CTL_PreferencesAction" string
     */
    static String CTL_PreferencesAction() {

        // Looks up the key in this package's Bundle properties; a missing key throws
        // MissingResourceException.
        return NbBundle.getMessage(Bundle.class, "CTL_PreferencesAction");

    }

    private void Bundle() {
    }
}
