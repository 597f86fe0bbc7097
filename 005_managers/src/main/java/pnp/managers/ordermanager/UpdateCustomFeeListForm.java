/*
 * Keeps a table of custom fees in step with DBServices: refreshFees reloads the whole list into
 * both a private list and the table model, so row i of the table is always element i of the list.
 * A selection listener copies the selected fee into the three text fields. New clears the
 * selection and resets the fields, and Save parses and checks the fields before writing either the
 * selected fee or a new one. Delete removes the selected fee, and every write is followed by a
 * full reload.
 */
package pnp.managers.ordermanager;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.openide.util.Lookup;

import pnp.services.datatypes.CustomFee;
import pnp.services.db.DBServices;

/**
 * Manages the custom fees that the Order Manager adds to an order's costs: a name, a percentage
 * of the order and a flat cost. Selecting a fee fills the fields; Save stores a new fee or the
 * selected one, Delete removes the selected fee.
 */
public class UpdateCustomFeeListForm extends javax.swing.JDialog {

    /**
     * Looked up once when the dialog is built and used for every read and write.
     */
    private final DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
    /**
     * Replaced as a whole on each refresh; its index order is the table's row order, which
     * selectedFee relies on.
     */
    private ArrayList<CustomFee> _customFees = new ArrayList<CustomFee>();

    public UpdateCustomFeeListForm(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Registered before the first refreshFees so that every later selection change fills the
        // fields; events still adjusting, as during a mouse drag, are skipped, so the fields are
        // filled once per settled selection.
        customFeeTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    customFeeSelected();
                }
            }
        });
        refreshFees();
        setLocationRelativeTo(parent);
    }

    /**
     * Clearing the model drops the table selection, so after any save or delete no row is selected
     * and the fields keep their last text; pressing Save again without reselecting stores that
     * text as another new fee.
     */
    private void refreshFees() {
        _customFees = _dbServices.getCustomFeeList();
        DefaultTableModel model = (DefaultTableModel) customFeeTable.getModel();
        model.setRowCount(0);
        for (CustomFee fee : _customFees) {
            model.addRow(new Object[]{fee.getFeeName(), fee.getFeePercentage(), fee.getFeeFlatCost()});
        }
    }

    private CustomFee selectedFee() {
        int row = customFeeTable.getSelectedRow();
        // The view row is used directly as a list index, which holds because the table has no
        // sorter and lists the fees in order; returns null when nothing is selected.
        return row == -1 ? null : _customFees.get(row);
    }

    private void customFeeSelected() {
        CustomFee fee = selectedFee();
        // With no selection, as after New or a refresh, the fields are left as they are.
        if (fee != null) {
            nameTextField.setText(fee.getFeeName());
            percentageTextField.setText(String.valueOf(fee.getFeePercentage()));
            flatCostTextField.setText(String.valueOf(fee.getFeeFlatCost()));
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        customFeeTable = new javax.swing.JTable();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        percentageLabel = new javax.swing.JLabel();
        percentageTextField = new javax.swing.JTextField();
        flatCostLabel = new javax.swing.JLabel();
        flatCostTextField = new javax.swing.JTextField();
        newButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The name, percentage and flat cost columns are read-only, so all edits go through the
        // text fields and Save.
        customFeeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.customFeeTable.columnModel.title0"),
                org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.customFeeTable.columnModel.title1"),
                org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.customFeeTable.columnModel.title2")
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Single selection keeps selectedFee to one fee.
        customFeeTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        customFeeTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(customFeeTable);

        nameLabel.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.nameLabel.text")); // NOI18N

        percentageLabel.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.percentageLabel.text")); // NOI18N

        flatCostLabel.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.flatCostLabel.text")); // NOI18N

        newButton.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.newButton.text")); // NOI18N
        newButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newButtonActionPerformed(evt);
            }
        });

        saveButton.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.saveButton.text")); // NOI18N
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.deleteButton.text")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        closeButton.setText(org.openide.util.NbBundle.getMessage(UpdateCustomFeeListForm.class, "UpdateCustomFeeListForm.closeButton.text")); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Close only disposes; each save and delete has already been written, so nothing
                // is pending.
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
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nameLabel)
                            .addComponent(percentageLabel)
                            .addComponent(flatCostLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nameTextField)
                            .addComponent(percentageTextField)
                            .addComponent(flatCostTextField)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(newButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(percentageLabel)
                    .addComponent(percentageTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(flatCostLabel)
                    .addComponent(flatCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(newButton)
                    .addComponent(saveButton)
                    .addComponent(deleteButton)
                    .addComponent(closeButton))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void newButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newButtonActionPerformed
        // Clearing the selection first means the next Save treats the fields as a new fee; the
        // listener fires but does nothing, since no fee is selected.
        customFeeTable.clearSelection();
        nameTextField.setText("");
        // Defaults of 0.0 give a new fee that Save accepts once a name is entered.
        percentageTextField.setText("0.0");
        flatCostTextField.setText("0.0");
    }//GEN-LAST:event_newButtonActionPerformed

    /**
     * Stores the fields as the selected fee, or as a new fee when none is selected.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        // Surrounding spaces are trimmed before both the empty-name check and the stored value.
        String name = nameTextField.getText().trim();
        double percentage;
        double flatCost;
        // Both numbers are parsed before the name is checked, so a bad number is reported first; "
        // 2.5 " passes after trimming, while "2,5", "10%" or an empty field throws and stops the
        // save with a message.
        try {
            percentage = Double.parseDouble(percentageTextField.getText().trim());
            flatCost = Double.parseDouble(flatCostTextField.getText().trim());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "The percentage and the flat cost must be numbers.");
            return;
        }
        // A name of only spaces is trimmed to empty and rejected here, after the numbers have
        // passed.
        if (name.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please enter a name for the fee.");
            return;
        }
        // When a row is selected, its fee object from _customFees is changed in place, so the
        // change shows in that list even before the reload.
        CustomFee fee = selectedFee();
        if (fee == null) {
            fee = new CustomFee();
        }
        fee.setFeeName(name);
        fee.setFeePercentage(percentage);
        fee.setFeeFlatCost(flatCost);
        // The same call stores both new and existing fees; the refresh that follows reloads the
        // list from the database and clears the selection.
        _dbServices.updateCustomFee(fee);
        refreshFees();
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Deletes at once with no confirmation, and does nothing when no row is selected.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        CustomFee fee = selectedFee();
        if (fee != null) {
            _dbServices.removeCustomFee(fee);
            // Reloading after the removal keeps the private list and the table rows in step.
            refreshFees();
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    /**
     * Package-private rather than private, so code elsewhere in this package can reach these
     * components.
     */
    javax.swing.JTable customFeeTable;
    javax.swing.JButton deleteButton;
    private javax.swing.JLabel flatCostLabel;
    javax.swing.JTextField flatCostTextField;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel nameLabel;
    javax.swing.JTextField nameTextField;
    javax.swing.JButton newButton;
    private javax.swing.JLabel percentageLabel;
    javax.swing.JTextField percentageTextField;
    javax.swing.JButton saveButton;
    // End of variables declaration//GEN-END:variables
}
