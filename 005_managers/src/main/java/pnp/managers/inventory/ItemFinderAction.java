package pnp.managers.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

/**
 * Tools menu entry that opens the item finder, which looks up on eBay the competing listings of each inventory item.
 */
@ActionID(category = "Tools", id = "pnp.managers.inventory.ItemFinderAction")
@ActionRegistration(displayName = "#CTL_ItemFinderAction")
@ActionReference(path = "Menu/Tools", position = 110)
public final class ItemFinderAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        ItemFinder dialog = new ItemFinder(WindowManager.getDefault().getMainWindow(), false);
        dialog.setTitle(org.openide.util.NbBundle.getMessage(ItemFinder.class, "ItemFinder.title"));
        dialog.setVisible(true);
    }
}
