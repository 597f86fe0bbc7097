/*
 * Returns localized strings for this package's manager action, top component title and hint, each
 * read through NbBundle under a key equal to its method name.
 */
package pnp.managers.printmanager;

import org.openide.util.NbBundle;

class Bundle {

    private void Bundle() {
    }

    static String CTL_PrintManagerAction() {
        // The key is resolved in the resource bundle of Bundle's package, and NbBundle throws
        // MissingResourceException when the key is absent.
        return NbBundle.getMessage(Bundle.class, "CTL_PrintManagerAction");
    }

    static String CTL_PrintManagerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_PrintManagerTopComponent");
    }

    static String HINT_PrintManagerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_PrintManagerTopComponent");
    }
}
