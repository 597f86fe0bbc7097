/*
 * Shows a read-only, word-wrapped message with a check box and an OK button. The int passed to the
 * constructor selects which of three account-preference flags OK clears when the box is ticked.
 * With the box unticked, OK just closes, and closing the window saves nothing.
 */
package pnp.managers.ordermanager;

import org.openide.util.Lookup;

import pnp.services.datatypes.AccountPreferences;
import pnp.services.db.DBServices;

/**
 * A notice with a "Don't show this again" box. Ticking it clears the account preference that asks
 * for this notice and saves it.
 */
public class ToggleBox extends javax.swing.JDialog {

    /**
     * The notices, by the account preference that turns them on.
     */
    public static final int TRACKING_NOTIFY = 1;
    public static final int UNMERGE_NOTIFY = 2;
    public static final int NEGATIVE_NOTIFICATION = 3;

    /**
     * Matched against the three constants in okButtonActionPerformed; a value other than 1, 2 or 3
     * clears no flag, though a ticked box still writes the preferences back unchanged.
     */
    private final int type;

    public ToggleBox(java.awt.Frame parent, boolean modal, String message, int type) {
        super(parent, modal);
        this.type = type;
        initComponents();
        // The message is set after initComponents has built the text area and before pack, so the
        // dialog is sized with the text in place.
        messageTextArea.setText(message);
        // Moves the caret to the start, so a long message shows from its first line rather than
        // scrolled to the end.
        messageTextArea.setCaretPosition(0);
        // initComponents here does not call pack, so this call sizes the dialog, and
        // setLocationRelativeTo after it centres the final size.
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        messageTextArea = new javax.swing.JTextArea();
        dontShowCheckBox = new javax.swing.JCheckBox();
        okButton = new javax.swing.JButton();

        // Closing with the window button disposes without running the OK handler, so no preference
        // changes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(org.openide.util.NbBundle.getMessage(ToggleBox.class, "ToggleBox.title")); // NOI18N

        messageTextArea.setEditable(false);
        // 40 columns by 6 rows set the preferred size of the text area; longer text wraps at word
        // ends and scrolls.
        messageTextArea.setColumns(40);
        messageTextArea.setLineWrap(true);
        messageTextArea.setRows(6);
        messageTextArea.setWrapStyleWord(true);
        jScrollPane1.setViewportView(messageTextArea);

        dontShowCheckBox.setText(org.openide.util.NbBundle.getMessage(ToggleBox.class, "ToggleBox.dontShowCheckBox.text")); // NOI18N

        okButton.setText(org.openide.util.NbBundle.getMessage(ToggleBox.class, "ToggleBox.okButton.text")); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dontShowCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(okButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dontShowCheckBox)
                    .addComponent(okButton))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Only a ticked box touches the database: the preferences are read fresh, one flag is set
        // to false, and the whole object is written back.
        if (dontShowCheckBox.isSelected()) {
            DBServices dbServices = Lookup.getDefault().lookup(DBServices.class);
            AccountPreferences preferences = dbServices.getAccountPreferences();
            if (type == TRACKING_NOTIFY) {
                preferences.setGenTrackingNotify(false);
            } else if (type == UNMERGE_NOTIFY) {
                preferences.setGenUnmergeNotify(false);
            } else if (type == NEGATIVE_NOTIFICATION) {
                preferences.setGenNegativeNotification(false);
            }
            dbServices.updateAccountPreferences(preferences);
        }
        // The dialog closes whether or not anything was saved.
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JCheckBox dontShowCheckBox;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea messageTextArea;
    javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
