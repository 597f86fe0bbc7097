/*
 * Lists expense reasons in a preferences tab and lets the user add a reason or rename one. init
 * reads the reasons from the database service into a map keyed by reason text and the sorted
 * shared list, then clears the form. Selecting a reason copies it into the label field and unlocks
 * the edit field. add either saves a new reason or renames the selected one when the edit field
 * holds text.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnp.services.datatypes.ExpenseReason;
import pnp.services.preferencemanager.ifc.PreferenceExt;

/**
 * Expense tab
 *
 *
 */
public class ExpenseTab extends PreferenceExt {

    /**
     * Keyed by reason text; add uses it to tell an existing reason from a new one.
     */
    private HashMap<String, ExpenseReason> expenseHash;

    public HashMap<String, ExpenseReason> getExpenseHash() {
        return expenseHash;
    }

    /**
     * Constructor
     *
     * @param pref
     */
    public ExpenseTab(Preferences pref) {
        super(pref);
    }

    /**
     * Expense tab initialization
     */
    @Override
    public void init() {

        super.init();

        expenseHash = new HashMap<String, ExpenseReason>();
        List<String> expenseReasonList = new ArrayList<String>();

        for (ExpenseReason expense : _dbServices.getExpenseReasons()) {
            expenseHash.put(expense.getReason(), expense);
            expenseReasonList.add(expense.getReason());
        }

        Collections.sort(expenseReasonList);
        _preferences.setExpenseList(expenseReasonList);
        // Leaves the form empty with the edit field locked, so a rename is possible only after a
        // selection.
        this.clear();

    }

    @Override
    public void validate() {

        addValid = true;
        
        pref.expenseLabel.setBackground(GOOD);

        if (pref.expenseLabel.getText().trim().isEmpty()) {
            addValid = false;
            pref.expenseLabel.setBackground(BAD);
        }
        
    }

    @Override
    public void valueChanged() {

        if (!pref.expenseList.isSelectionEmpty()) {

            pref.expenseLabel.setText((String) pref.expenseList.getSelectedValue());

            pref.expenseEdit.setEditable(true);
            // Moves focus on from the label field toward the next component.
            pref.expenseLabel.transferFocus();


        }

    }

    @Override
    public void populate() {

        pref.expenseEdit.setText(_preferences.getExpenseEdit());
        pref.expenseLabel.setText(_preferences.getExpenseLabel());
        pref.expenseList.setListData(_preferences.getExpenseList().toArray(new String[0]));

    }

    @Override
    public boolean apply() {

        return true;

    }

    @Override
    public boolean add() {
        
        if (addValid) {

            // Worked case: with "Fuel" in the map and "Gas" in the unlocked edit field, "Fuel" is
            // renamed to "Gas" and saved; with the edit field empty or locked, the existing reason
            // is saved unchanged; an unknown label creates a new reason.
            ExpenseReason expenseReason = expenseHash.get(pref.expenseLabel.getText().trim());

            if (expenseReason == null) {
                expenseReason = new ExpenseReason();
                expenseReason.setReason(pref.expenseLabel.getText().trim());
            } else if (pref.expenseEdit.isEditable() && !pref.expenseEdit.getText().trim().isEmpty()) {
                expenseReason.setReason(pref.expenseEdit.getText().trim());
            }

            _dbServices.updateExpenseReason(expenseReason);

            // Relocks the edit field, so the next add can't rename without a new selection.
            clear();
            
        }

        return addValid;

    }
    
            @Override
    public boolean remove() {
        // Leaves removal entirely to the base class.
        return super.remove();
    }
    

    @Override
    public void clear() {

        pref.expenseLabel.setBackground(GOOD);
        pref.expenseList.clearSelection();
        pref.expenseLabel.setEditable(true);
        // valueChanged is the only place in this class that unlocks the edit field.
        pref.expenseEdit.setEditable(false);
        pref.expenseLabel.setText("");

    }

    
       @Override
    public void manageButtons() {
        
        // Only add changes data here, and its label shows that it also renames.
        pref.addButton.setEnabled(true);
        pref.applyButton.setEnabled(false);
        pref.removeButton.setEnabled(false);
        
          pref.removeButton.setVisible(true);
        pref.addButton.setVisible(true);
        pref.applyButton.setVisible(true);
        pref.addButton.setText("Add/Edit");
     
    }
    
    
    
}
