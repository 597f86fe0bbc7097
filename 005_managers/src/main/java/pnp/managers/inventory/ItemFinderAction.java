package pnp.managers.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.db.DBServices;

/**
 * Tools menu entry that opens the item finder, which looks up on eBay the competing listings of each inventory item,
 * while the inventory subscription is active.
 */
@ActionID(category = "Tools", id = "pnp.managers.inventory.ItemFinderAction")
@ActionRegistration(displayName = "#CTL_ItemFinderAction")
@ActionReference(path = "Menu/Tools", position = 110)
public final class ItemFinderAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!SubscriptionManager.getInstance().isInventoryActive()) {
            javax.swing.JOptionPane.showMessageDialog(null, "Your subscription to Inventory has expired. Item Finder is unavailable.");
            return;
        }
        // The finder lists the whole inventory, which is loaded here.
        Lookup.getDefault().lookup(DBServices.class).refreshInventory("", false, false, false, false, new String[0], false);
        ItemFinder dialog = new ItemFinder(WindowManager.getDefault().getMainWindow(), false);
        dialog.setTitle(org.openide.util.NbBundle.getMessage(ItemFinder.class, "ItemFinder.title"));
        dialog.setVisible(true);
    }
}
