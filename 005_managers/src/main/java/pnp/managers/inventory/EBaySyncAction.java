/*
 * Opens the eBay sync dialog from the Tools menu, after checking the inventory subscription and
 * showing a message instead when it is not active.
 */
package pnp.managers.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

import pnp.services.authenticationmanager.SubscriptionManager;

/**
 * Tools menu entry that opens the eBay listing sync dialog, while the inventory subscription is active.
 */
@ActionID(category = "Tools", id = "pnp.managers.inventory.EBaySyncAction")
@ActionRegistration(displayName = "#CTL_EBaySyncAction")
@ActionReference(path = "Menu/Tools", position = 100)
public final class EBaySyncAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // The subscription check comes first, so with an expired subscription the dialog is never
        // built.
        if (!SubscriptionManager.getInstance().isInventoryActive()) {
            javax.swing.JOptionPane.showMessageDialog(null, "Your subscription to Inventory has expired. eBay Sync is unavailable.");
            return;
        }
        // The dialog gets the application main window as its owner and, on the next line, its
        // title from the EBaySyncDialogForm bundle.
        EBaySyncDialogForm dialog = new EBaySyncDialogForm(WindowManager.getDefault().getMainWindow(), false);
        dialog.setTitle(org.openide.util.NbBundle.getMessage(EBaySyncDialogForm.class, "EBaySyncDialogForm.title"));
        dialog.setVisible(true);
    }
}
