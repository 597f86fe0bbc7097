package pnp.managers.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

/**
 * Tools menu entry that opens the eBay listing sync dialog.
 */
@ActionID(category = "Tools", id = "pnp.managers.inventory.EBaySyncAction")
@ActionRegistration(displayName = "#CTL_EBaySyncAction")
@ActionReference(path = "Menu/Tools", position = 100)
public final class EBaySyncAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        EBaySyncDialogForm dialog = new EBaySyncDialogForm(WindowManager.getDefault().getMainWindow(), false);
        dialog.setTitle(org.openide.util.NbBundle.getMessage(EBaySyncDialogForm.class, "EBaySyncDialogForm.title"));
        dialog.setVisible(true);
    }
}
