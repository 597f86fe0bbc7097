/*
 * Fills a read-only, single-selection table from the inventory list that DBServices returns for
 * one item ID. It flattens the nested groups into rows while keeping the same elements, in the
 * same order, in a private list. OK maps the selected table row back to that list and stores the
 * element before closing. Cancel and the window close button only dispose.
 */
package pnp.managers.ordermanager;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import org.openide.util.Lookup;

import pnp.services.datatypes.InventoryElement;
import pnp.services.db.DBServices;

/**
 * Lets the user pick the stock lot that an order line takes: every inventory element of every
 * inventory group of the item, with its cost and quantity. getSelectedItem is null when the
 * dialog was cancelled.
 */
public class InventorySelectionForm extends javax.swing.JDialog {

    /**
     * Holds the elements in table-model order: model row i is always _elements.get(i), because
     * both are appended together in the constructor and never changed afterwards.
     */
    private final ArrayList<InventoryElement> _elements = new ArrayList<InventoryElement>();
    /**
     * Stays null unless OK is pressed with a row selected.
     */
    private InventoryElement _selectedItem;

    public InventorySelectionForm(java.awt.Frame parent, boolean modal, String itemID) {
        super(parent, modal);
        initComponents();
        DBServices dbServices = Lookup.getDefault().lookup(DBServices.class);
        DefaultTableModel model = (DefaultTableModel) inventoryTable.getModel();
        // Group numbers start at 1 and count the inner lists: groups of two elements and one
        // element give rows numbered 1, 1 and 2.
        int group = 0;
        for (ArrayList<InventoryElement> inventoryGroup : dbServices.getInventoryList(itemID, false, false, false, new String[]{}, false)) {
            group++;
            for (InventoryElement element : inventoryGroup) {
                _elements.add(element);
                model.addRow(new Object[]{group, element.getItemID(), element.getItemCost(), element.getItemQuantity(), element.isOosItem()});
            }
        }
        // Preselects the first row so that OK works at once; with no elements nothing is selected,
        // and OK leaves the result null.
        if (!_elements.isEmpty()) {
            inventoryTable.setRowSelectionInterval(0, 0);
        }
        // Centres the dialog over its parent; pack already ran at the end of initComponents, so
        // the final size is known here.
        setLocationRelativeTo(parent);
    }

    /**
     * The element chosen with OK, or null.
     */
    public InventoryElement getSelectedItem() {
        return _selectedItem;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        inventoryTable = new javax.swing.JTable();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Five columns match the five values of each row array built in the constructor; cells
        // cannot be edited, so the table serves only for choosing.
        inventoryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.inventoryTable.columnModel.title0"),
                org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.inventoryTable.columnModel.title1"),
                org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.inventoryTable.columnModel.title2"),
                org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.inventoryTable.columnModel.title3"),
                org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.inventoryTable.columnModel.title4")
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Single selection means that OK can pick at most one element.
        inventoryTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        inventoryTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(inventoryTable);

        okButton.setText(org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.okButton.text")); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(InventorySelectionForm.class, "InventorySelectionForm.cancelButton.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Cancel disposes without touching _selectedItem, which is how getSelectedItem
                // comes to return null.
                dispose();
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        int row = inventoryTable.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected, and then nothing is stored.
        if (row != -1) {
            // The view row goes through convertRowIndexToModel before it indexes _elements, so the
            // right element is still picked if the table is ever sorted or filtered.
            _selectedItem = _elements.get(inventoryTable.convertRowIndexToModel(row));
        }
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    javax.swing.JTable inventoryTable;
    private javax.swing.JScrollPane jScrollPane1;
    javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
