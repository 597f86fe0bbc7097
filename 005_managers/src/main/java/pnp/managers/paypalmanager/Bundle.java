/*
 * Returns localized strings for this package's manager action, top component title and hint, each
 * read through NbBundle under a key equal to its method name.
 */
package pnp.managers.paypalmanager;

import org.openide.util.NbBundle;

class Bundle {

    private void Bundle() {
    }

    static String CTL_PaypalManagerAction() {
        // The key is resolved in the resource bundle of Bundle's package, and NbBundle throws
        // MissingResourceException when the key is absent.
        return NbBundle.getMessage(Bundle.class, "CTL_PaypalManagerAction");
    }

    static String CTL_PaypalManagerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_PaypalManagerTopComponent");
    }

    static String HINT_PaypalManagerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_PaypalManagerTopComponent");
    }
}
