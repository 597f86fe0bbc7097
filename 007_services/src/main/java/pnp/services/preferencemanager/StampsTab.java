/*
 * Backs a preferences page for a postage label account: it moves values between the dialog's
 * components, reached through pref, and the stored preferences, checks the form, and logs in to
 * the chosen account when changes are applied. populate fills the components from the stored
 * values and then clears the change flag. validate colours every checked field and sets the shared
 * applyValid flag. apply writes the form back only while that flag is true, then runs the STAMPS
 * or ENDICIA login path, which copies credentials and the account address into the subscription
 * manager's account. The isChanged flag drives the Apply button through manageButtons.
 */
package pnp.services.preferencemanager;

import StampsSDK.Address;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.StampsAccount;
import pnp.services.localsettings.LocalSettings;
import pnp.services.preferencemanager.ifc.PreferenceExt;

public class StampsTab extends PreferenceExt
{
   /**
    * Whether the page has edits not yet applied; it is only changed through setIsChanged so the
    * buttons follow at once: false after populate and apply, true after clear.
    */
   private boolean isChanged;
   
   /**
    * Hands the dialog to PreferenceExt; the only state this class adds is isChanged.
    */
   public StampsTab(Preferences pref)
   {
      super(pref);
   }
   
  // ================================
   //                Init
   // ================================
   
   @Override
   public void init()
   {
      // Only delegates; the page needs no setup beyond what PreferenceExt does.
      super.init();
   }
   
   // ================================
   //                Verify
   // ================================
   
   @Override
   public void validate()
   {  
      // initialize variables to valid values
      applyValid = true;
      // Every checked field is reset to GOOD before the checks, so a field fixed since the last
      // run loses its BAD colour and only current failures stay marked.
      pref.stampsAddress.setBackground(GOOD);
      pref.stampsCity.setBackground(GOOD);
      pref.stampsCountry.setBackground(GOOD);
      pref.stampsFullName.setBackground(GOOD);
      pref.stampsImageLocation.setBackground(GOOD);
      pref.stampsPostalCode.setBackground(GOOD);
      pref.stampsPassword.setBackground(GOOD);
      pref.stampsPhoneNumber.setBackground(GOOD);
      pref.stampsState.setBackground(GOOD);
      pref.stampsUsername.setBackground(GOOD);
      pref.stampsAutoPurchaseAmount.setBackground(GOOD);
      
      // verify all fields
      if (pref.stampsAddress.getText().trim().isEmpty())
      {
         // Each failing check clears applyValid and marks its own field, and no check returns
         // early, so one run marks every empty field at once rather than only the first.
         applyValid = false;
         pref.stampsAddress.setBackground(BAD);
      }
      
      if (pref.stampsCity.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsCity.setBackground(BAD);
      }
      
      if (pref.stampsCountry.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsCountry.setBackground(BAD);
      }
      
      if (pref.stampsFullName.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsFullName.setBackground(BAD);
      }
      
      // The image folder is required only when saving labels is on. The test reads the checkbox
      // on this tab, not the stored preference.
      if (pref.stampsImageLocation.getText().trim().isEmpty() && pref.stampsSaveLabels.isSelected())
      {
         applyValid = false;
         pref.stampsImageLocation.setBackground(BAD);
      }
      
      if (pref.stampsPostalCode.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsPostalCode.setBackground(BAD);
      }
      
      if (pref.stampsPhoneNumber.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsPhoneNumber.setBackground(BAD);
      }
      
      if (pref.stampsState.getText().trim().isEmpty())
      {
         applyValid = false;
         pref.stampsState.setBackground(BAD);
      }
      
      // Username and password are required only when credentials are to be saved; with the box
      // unchecked both may be empty and still pass.
      if (pref.stampsSaveCredentials.isSelected())
      {
         if (pref.stampsUsername.getText().trim().isEmpty())
         {
            applyValid = false;
            pref.stampsUsername.setBackground(BAD);
         } 

         if (pref.stampsPassword.getText().trim().isEmpty())
         {
            applyValid = false;
            pref.stampsPassword.setBackground(BAD);
         }
      }
      
      if (pref.stampsAutoPurchase.isSelected())
      {
         // Checking the box also makes the amount field editable; nothing in validate makes it
         // read-only again.
         pref.stampsAutoPurchaseAmount.setEditable(true);
         if (pref.stampsAutoPurchaseAmount.getText().trim().isEmpty())
         {
            // An empty amount is not an error: it is filled with "0.0" and the page stays valid.
            pref.stampsAutoPurchaseAmount.setText("0.0");
         }
         else
         {
            try
            {
               // The parsed value is thrown away; the call only tests the text, so "12.5" passes
               // while "abc" throws and marks the field BAD.
               Float.parseFloat(pref.stampsAutoPurchaseAmount.getText());
            }
            catch (Exception ex)
            {
               applyValid = false;
               pref.stampsAutoPurchaseAmount.setBackground(BAD);
            }
         }
      }
   }
   
   @Override
   public void valueChanged()
   {
      // Only delegates to PreferenceExt.
      super.valueChanged();
   }
   
   // ================================
   //              Populate
   // ================================
   @Override
   public void populate()
   {
      /* Select Boxes Check */
      pref.stampsSaveCredentials.setSelected(_preferences.isStampsSaveCredentials());   
      // The checkboxes are set before the text fields; the combo selection below decides which
      // stored credential pair fills the username and password.
      pref.stampsSignatureConfirm.setSelected(_preferences.isStampsSignatureConfirm());
      
      pref.stampsAddress.setValue(_preferences.getStampsAddress());
      pref.stampsCity.setValue(_preferences.getStampsCity());
      pref.stampsCountry.setValue(_preferences.getStampsCountry());
      pref.stampsFullName.setValue(_preferences.getStampsFullName());
      pref.stampsImageLocation.setText(_preferences.getStampsImageLocation());
      pref.stampsPhoneNumber.setValue(_preferences.getStampsPhoneNumber());
      pref.stampsPostalCode.setValue(_preferences.getStampsPostalCode());
      pref.stampsState.setValue(_preferences.getStampsState());
      
      // A null stored account is replaced with STAMPS before the combo is set, so the selection
      // follows the default.
      if(_preferences.getStampsAccount() == null)
         _preferences.setStampsAccount(AccountPreferences.STAMPS);
      pref.stampsAccountComboBox.setSelectedItem(_preferences.getStampsAccount());
      // The button for changing the pass phrase is shown only for an ENDICIA account; the null
      // guard above keeps this equalsIgnoreCase call off a null value.
      pref.stampsEndiciaChangePassword.setVisible(_preferences.getStampsAccount().equalsIgnoreCase(AccountPreferences.ENDICIA));
      // The branch reads the combo, not the stored value, so if the stored name is not one of the
      // combo's items the choice follows whatever the combo holds.
      if(pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.STAMPS))
      {
         pref.stampsUsername.setText(_preferences.getStampsUsername());
         pref.stampsPassword.setText(_preferences.getStampsPassword());
      }
      else  // endicia username and password
      {
         pref.stampsUsername.setText(_preferences.getStampsEndiciaUserName());
         pref.stampsPassword.setText(_preferences.getStampsEndiciaPassword());
      }
      
      pref.stampsCommercialPlus.setSelected(_preferences.isStampsCommercialPlus());
      pref.stampsPrintLabels.setSelected(_preferences.isStampsPrintLabels());
      pref.stampsPurchaseLabels.setSelected(_preferences.isStampsPurchaseLabels());
      pref.stampsSaveLabels.setSelected(_preferences.isStampsSaveLabels());
      pref.stampsTracking.setSelected(_preferences.isStampsTracking());
      
      pref.stampsLabelStatus.setSelectedItem(_preferences.getStampsLabelStatus());
      pref.stampsPrintOptions.setSelectedItem(_preferences.getStampsPrintOptions());
      pref.stampsPageOptions.setSelectedItem(_preferences.getStampsPageOptions());
      pref.stampsHideNotification.setSelected(_preferences.isStampsHideNotification());
      pref.stampsStorageDays.setSelectedItem(_preferences.getStampsStorageDays());
      pref.stampsPackedWeight.setSelected(_preferences.isStampsPackedWeight());
      
      pref.stampsAutoPurchase.setSelected(_preferences.isStampsAutoPurchase());
      pref.stampsAutoPurchaseNotification.setSelected(_preferences.isStampsAutoPurchaseWarning());
      pref.stampsInvalidPackageNotification.setSelected((_preferences.isStampsInvalidPackageNotification()));
      if (_preferences.isStampsAutoPurchase())
      {
         // The stored limit uses one float for three cases: below zero means UNLIMITED, a fixed
         // step picks the matching combo item, and any other value goes to the free amount field
         // under OTHER.
         float autoPurchase = _preferences.getStampsAutoPurchaseLimit();
         
         pref.stampsPurchaseAmountComboBox.setEnabled(true);
         
         if (autoPurchase < 0)
         {
            pref.stampsPurchaseAmountComboBox.setSelectedItem("UNLIMITED");
         }
         else if (autoPurchase == 0 || autoPurchase == 25 || autoPurchase == 50 || autoPurchase == 100 || autoPurchase == 200 || autoPurchase == 500)
         {
            // A fixed step is shown without its fraction: a stored 50.0 becomes the item "50",
            // whereas 75.5 falls to the OTHER branch and shows "75.5" in the text field.
            int intAutoPurchase = (int) autoPurchase;
            pref.stampsPurchaseAmountComboBox.setSelectedItem(String.valueOf(intAutoPurchase));
         }
         else
         {
            pref.stampsPurchaseAmountComboBox.setSelectedItem("OTHER");
            pref.stampsAutoPurchaseAmount.setText(String.valueOf(_preferences.getStampsAutoPurchaseLimit()));
            pref.stampsAutoPurchaseAmount.setEnabled(true);
         }
      }
      else
      {
         // With auto purchase off, both inputs are disabled and reset to zero, so the limit stored
         // earlier is not shown.
         pref.stampsAutoPurchaseAmount.setEnabled(false);
         pref.stampsPurchaseAmountComboBox.setEnabled(false);
         pref.stampsPurchaseAmountComboBox.setSelectedItem("0");
         pref.stampsAutoPurchaseAmount.setText("0.0");
      }
      
      
      pref.stampsPurchaseDateNotification.setSelected(_preferences.isStampsPurchaseDateNotification());
      
      pref.stampsComments.setSelected(_preferences.isStampsComments());
      
      // NIA
      pref.stampsNIAFilter.setSelected(_preferences.isStampsNIAFilter());
      
      // Mixed Inventory
      pref.stampsMixedInventoryNotification.setSelected(_preferences.isStampsMixedInventoryNotification());
      
      // Runs last, after every component has been set, so Apply starts disabled once the stored
      // values are loaded.
      setIsChanged(false);
   }
   
   // ================================
   //           Apply/Cancel
   // ================================
   
   @Override
   public boolean apply()
   {
      // Both status lines are reset first so a message from an earlier apply does not outlive this
      // one; a login step below may write them again.
      pref.stampsLoginStatus.setBackground(GOOD);
      pref.stampsLoginStatus.setText("");
      pref.stampsAddressStatus.setBackground(GOOD);
      pref.stampsAddressStatus.setText("");
      
      // Called on every apply, even when applyValid is false, and before any login step writes to
      // getStampsAccount().
      _subscriptionManager.removeStampsAccount();
      
      // Nothing is stored and no login runs when the last validate failed; the return value then
      // reflects whatever the login flags on pref held from before.
      if (applyValid)
      {
         _preferences.setStampsSaveCredentials(pref.stampsSaveCredentials.isSelected());
         _preferences.setStampsSignatureConfirm(pref.stampsSignatureConfirm.isSelected());
         _preferences.setStampsAddress((String) pref.stampsAddress.getValue());
         _preferences.setStampsCity((String) pref.stampsCity.getValue());
         _preferences.setStampsCountry((String) pref.stampsCountry.getValue());
         _preferences.setStampsFullName((String) pref.stampsFullName.getValue());
         _preferences.setStampsImageLocation(pref.stampsImageLocation.getText().trim());
         _preferences.setStampsPhoneNumber((String) pref.stampsPhoneNumber.getValue());
         _preferences.setStampsPostalCode((String) pref.stampsPostalCode.getValue());
         _preferences.setStampsState((String) pref.stampsState.getValue());
      
         _preferences.setStampsPrintLabels(pref.stampsPrintLabels.isSelected());
         _preferences.setStampsPurchaseLabels(pref.stampsPurchaseLabels.isSelected());
         _preferences.setStampsSaveLabels(pref.stampsSaveLabels.isSelected());
         _preferences.setStampsTracking(pref.stampsTracking.isSelected());
         _preferences.setStampsLabelStatus((String) pref.stampsLabelStatus.getSelectedItem());
         _preferences.setStampsPrintOptions((String) pref.stampsPrintOptions.getSelectedItem());
         _preferences.setStampsPageOptions((String) pref.stampsPageOptions.getSelectedItem());
         _preferences.setStampsHideNotification(pref.stampsHideNotification.isSelected());
         
         // The storage days combo holds numbers as text, so its item text is parsed back to an
         // int, for example "30" to 30.
         _preferences.setStampsStorageDays(Integer.parseInt(pref.stampsStorageDays.getSelectedItem().toString()));
         
         // printToggleWeight is called only when the packed weight choice actually changes, not on
         // every apply.
         if(_preferences.isStampsPackedWeight() != pref.stampsPackedWeight.isSelected())
         {
            _preferences.setStampsPackedWeight(pref.stampsPackedWeight.isSelected());
            _managerServices.printToggleWeight();
         }
         _preferences.setStampsPackedWeight(pref.stampsPackedWeight.isSelected());
         
         _preferences.setStampsAutoPurchase(pref.stampsAutoPurchase.isSelected());
         _preferences.setStampsAutoPurchaseWarning(pref.stampsAutoPurchaseNotification.isSelected());
         _preferences.setStampsInvalidPackageNotification(pref.stampsInvalidPackageNotification.isSelected());
         
         // The limit is encoded as populate expects: OTHER parses the free amount field, UNLIMITED
         // stores -1, and any other item is a fixed step parsed from its text, for example "200"
         // to 200.0.
         if (pref.stampsPurchaseAmountComboBox.getSelectedItem().toString().equalsIgnoreCase("OTHER"))
         {
            _preferences.setStampsAutoPurchaseLimit(Float.parseFloat(pref.stampsAutoPurchaseAmount.getText()));
         }
         else if (pref.stampsPurchaseAmountComboBox.getSelectedItem().toString().equalsIgnoreCase("UNLIMITED"))
         {
            _preferences.setStampsAutoPurchaseLimit(-1);
         }
         else
         {
            _preferences.setStampsAutoPurchaseLimit(Float.parseFloat(pref.stampsPurchaseAmountComboBox.getSelectedItem().toString()));
         }
         _preferences.setStampsPurchaseDateNotification(pref.stampsPurchaseDateNotification.isSelected());
         
         _preferences.setStampsComments(pref.stampsComments.isSelected());
         
         // Like the packed weight, printToggleNIA runs only when the filter choice changes.
         if(_preferences.isStampsNIAFilter() != pref.stampsNIAFilter.isSelected())
         {
            _preferences.setStampsNIAFilter(pref.stampsNIAFilter.isSelected());
            _managerServices.printToggleNIA();
         }
         _preferences.setStampsNIAFilter(pref.stampsNIAFilter.isSelected());
         _preferences.setStampsMixedInventoryNotification(pref.stampsMixedInventoryNotification.isSelected());
         
         // The account switch is told whether ENDICIA is chosen before the choice is stored; the
         // change pass phrase button follows the same test.
         _managerServices.toggleEndicia(pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.ENDICIA));
         pref.stampsEndiciaChangePassword.setVisible(pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.ENDICIA));
         _preferences.setStampsAccount(pref.stampsAccountComboBox.getSelectedItem().toString());
         // Only the credential pair of the chosen account is overwritten, so switching account
         // types keeps the other type's stored username and password.
         if(pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.STAMPS))
         {
            _preferences.setStampsUsername(pref.stampsUsername.getText().trim());
            _preferences.setStampsPassword(pref.stampsPassword.getText().trim());
            // The && skips the address check when the login fails, so the address status then
            // stays as reset above.
            pref.stampsLoginSuccess = stampsLogin() && stampsCleanse();
         }
         else // Endicia account
         {
            _preferences.setStampsEndiciaUserName(pref.stampsUsername.getText().trim());
            _preferences.setStampsEndiciaPassword(pref.stampsPassword.getText().trim());
            // endiciaLogin reads the stored ENDICIA credentials, so the two setters just above
            // must run first or the balance would be read with the old ones.
            pref.endiciaLoginSuccess = endiciaLogin(true);
         }
         _preferences.setStampsCommercialPlus(pref.stampsCommercialPlus.isSelected());
      }
      
      setIsChanged(false);

      // True if the login of the selected account worked. An Endicia balance of -1.00f is the
      // failure value that endiciaLogin also treats as an invalid login.
      return (pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.STAMPS) ? pref.stampsLoginSuccess : pref.endiciaLoginSuccess != -1.00f);
   }
   
   public float endiciaLogin(boolean usingAccount)
   {
      // The balance request doubles as the login test: a balance of -1.00f means the login failed,
      // any other value means it worked.
      float postage = _endiciaServices.getPostageBalance(_preferences.getStampsEndiciaUserName(), _preferences.getStampsEndiciaPassword());
      // With usingAccount false the method only returns the balance and leaves the status lines
      // and the subscription account untouched.
      if(usingAccount)
      {
         if(postage != -1.00f)
         {
            // The address cannot be verified on this path, so a successful login still reports the
            // address as unchecked and the form's values are copied as typed.
            pref.stampsAddressStatus.setBackground(SUCCESS);
            pref.stampsAddressStatus.setText("Cannot verify address through Endicia, please manually ensure address is valid.");
            pref.stampsLoginStatus.setBackground(SUCCESS);
            pref.stampsLoginStatus.setText("Success!");
            _subscriptionManager.getStampsAccount().setUserName(_preferences.getStampsEndiciaUserName());
            _subscriptionManager.getStampsAccount().setPassword(_preferences.getStampsEndiciaPassword());
            
            
            // Just copy over address upon success
            _subscriptionManager.getStampsAccount().setAddress(pref.stampsAddress.getValue().toString());
            _subscriptionManager.getStampsAccount().setCity(pref.stampsCity.getValue().toString());
            _subscriptionManager.getStampsAccount().setCountry(pref.stampsCountry.getValue().toString());
            _subscriptionManager.getStampsAccount().setName(pref.stampsFullName.getValue().toString());
            _subscriptionManager.getStampsAccount().setNumber(pref.stampsPhoneNumber.getValue().toString());
            _subscriptionManager.getStampsAccount().setState(pref.stampsState.getValue().toString());
            _subscriptionManager.getStampsAccount().setZip(pref.stampsPostalCode.getValue().toString());
         }
         else
         {
            pref.stampsAddressStatus.setBackground(GOOD);
            pref.stampsAddressStatus.setText("");
            pref.stampsLoginStatus.setBackground(BAD);
            pref.stampsLoginStatus.setText("Invalid Login.");
            // A failed login replaces the account in the subscription manager with a new
            // StampsAccount rather than leaving the previous credentials in it.
            _subscriptionManager.setStampsAccount(new StampsAccount());
         }  
      }
      return postage;
   }
   
   // ================================
   //          Add/Remove/Clear
   // ================================
   
   @Override
   public boolean add()
   {
      // Only delegates; manageButtons hides and disables the add button for this page.
      return super.add();
   }
   
    @Override
   public boolean remove()
   {
      // Only delegates; the remove button is hidden and disabled for this page.
      return super.remove();
   }
   
    @Override
   public void clear()
   {
      /* Clear the text boxes */
      // Set all boxes to original colors
      pref.stampsAddress.setBackground(GOOD);
      pref.stampsCity.setBackground(GOOD);
      pref.stampsCountry.setBackground(GOOD);
      pref.stampsFullName.setBackground(GOOD);
      pref.stampsImageLocation.setBackground(GOOD);
      pref.stampsPostalCode.setBackground(GOOD);
      pref.stampsPassword.setBackground(GOOD);
      pref.stampsPhoneNumber.setBackground(GOOD);
      pref.stampsState.setBackground(GOOD);
      pref.stampsUsername.setBackground(GOOD);
      
      // Empty the text boxes and formatted text fields
      pref.stampsAddress.setValue("");
      pref.stampsCity.setValue("");
      pref.stampsCountry.setValue("");
      pref.stampsFullName.setValue("");
      pref.stampsImageLocation.setText("");
      pref.stampsPassword.setText("");
      pref.stampsPhoneNumber.setValue("");
      pref.stampsPostalCode.setValue("");
      pref.stampsState.setValue("");
      pref.stampsUsername.setText("");
      
      // Marks the page changed so Apply becomes enabled and the cleared form can be written back.
      setIsChanged(true);
   }
   
   // Stamps Actions
   public void stampsLocationAction()
   {
      JFileChooser location = new JFileChooser();
      // Only a folder may be picked, since the setting names where label images go.
      location.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

      if (location.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)
      {
         // The path is stored in the preferences at once, without waiting for Apply, and a
         // backslash is appended, so picking C:\labels stores C:\labels\; the text field is then
         // filled from the stored value.
         _preferences.setStampsImageLocation(location.getSelectedFile().getPath().trim() + "\\");
         pref.stampsImageLocation.setText(_preferences.getStampsImageLocation());
      }
   }
   
   /**
    * Asks for a new Endicia pass phrase and changes it on the label server; the stored pass
    * phrase follows when the server accepts it.
    */
   public void stampsChangePassPhraseAction()
   {
      // The dialog returns null on cancel; a cancelled or blank entry changes nothing.
      String newPassPhrase = JOptionPane.showInputDialog(null, "New pass phrase:", "Change Pass Phrase", JOptionPane.QUESTION_MESSAGE);
      if (newPassPhrase != null && !newPassPhrase.trim().isEmpty())
      {
         // The change names the account of the last balance read, so the page's account is read
         // first, as Apply does.
         endiciaLogin(false);
         // The current pass phrase is taken from the stored ENDICIA password, not from the text
         // field, and the requester id comes from the local settings.
         if (_endiciaServices.changePassPhrase(_preferences.getStampsEndiciaPassword(), newPassPhrase.trim(),
               _localSettings.getPropertyValue(LocalSettings.ENDICIAREQUESTERID)))
         {
            // The stored preference and the text field are updated only after the server accepts
            // the change, so a refused change leaves both as they were.
            _preferences.setStampsEndiciaPassword(newPassPhrase.trim());
            pref.stampsPassword.setText(newPassPhrase.trim());
            pref.updateAccountPreferences();
            JOptionPane.showMessageDialog(null, "The pass phrase has been changed.");
         }
         else
         {
            // On refusal the message shown is the one the service recorded for the failed call.
            JOptionPane.showMessageDialog(null, _endiciaServices.getActualError());
         }
      }
   }
   
   public void stampsRegisterAction()
   {
      // Opens the registration page for whichever account type the combo shows, not the stored
      // one.
      if(pref.stampsAccountComboBox.getSelectedItem().toString().equalsIgnoreCase(AccountPreferences.STAMPS))
         super.openWebsiteAction("http://www.stamps.com/registration/");
      else
         super.openWebsiteAction("https://account.endicia.com/");
   }
   
   public boolean stampsLogin()
   {
      boolean stampsLoginSuccess = true;
      try
      {
         // A non-null result from authenticateUser counts as a successful login; the credentials
         // come from the preferences, which apply has just set from the form.
         if(_stampsServices.authenticateUser(_preferences.getStampsUsername(), _preferences.getStampsPassword()) != null)
         {
            pref.stampsLoginStatus.setBackground(SUCCESS);
            pref.stampsLoginStatus.setText("Success!");
            _subscriptionManager.getStampsAccount().setUserName(_preferences.getStampsUsername());
            _subscriptionManager.getStampsAccount().setPassword(_preferences.getStampsPassword());
         }
         else
         {
            pref.stampsLoginStatus.setBackground(BAD);
            // A refused login shows the service's own error text in the status line.
            pref.stampsLoginStatus.setText(_stampsServices.getAuthenticationError());
            stampsLoginSuccess = false;
         }
      }
      catch (Exception ex)
      {
         // A thrown exception also counts as a failed login, but leaves the status line as apply
         // reset it, with no message.
         ex.printStackTrace();
         stampsLoginSuccess = false;
      }
      return stampsLoginSuccess;
  }
   
   public boolean stampsCleanse()
   {
      boolean stampsCleanseSuccess = true;
      Address newAddress = new Address();

      newAddress.setAddress1((String) pref.stampsAddress.getValue());
      newAddress.setCity((String) pref.stampsCity.getValue());
      newAddress.setCountry((String) pref.stampsCountry.getValue());
      newAddress.setPhoneNumber((String) pref.stampsPhoneNumber.getValue());
      newAddress.setFullName((String) pref.stampsFullName.getValue());

      // The country test ignores case: "US" or "us" fills the state and ZIP fields of the address,
      // and any other country fills the province and postal code instead.
      if(((String)pref.stampsCountry.getValue()).equalsIgnoreCase("US"))
      {
         newAddress.setState((String) pref.stampsState.getValue());
         newAddress.setZIPCode((String) pref.stampsPostalCode.getValue());
      }
      else
      {
         newAddress.setProvince((String) pref.stampsState.getValue());
         newAddress.setPostalCode((String) pref.stampsPostalCode.getValue());
      }
      
      newAddress = _stampsServices.cleanseAddress(newAddress);
      
      if(newAddress != null)
      {
         // The hashes rank the result: a cleanse hash means the full address matched, an override
         // hash alone means only city, state and ZIP matched and still counts as success, and both
         // empty is a failure.
         if (!newAddress.getCleanseHash().isEmpty())
         {
            pref.stampsAddressStatus.setBackground(SUCCESS);
            pref.stampsAddressStatus.setText("Address has been found!");
         }
         else if (!newAddress.getOverrideHash().isEmpty())
         {
            pref.stampsAddressStatus.setBackground(OK);
            pref.stampsAddressStatus.setText("Could not verify the address. City, State, and Zip are OK");
         }
         else if (newAddress.getCleanseHash().isEmpty() && newAddress.getOverrideHash().isEmpty())
         {
            stampsCleanseSuccess = false;
            pref.stampsAddressStatus.setBackground(BAD);
            pref.stampsAddressStatus.setText("City, State, and Zip were not found. Please verify. This address will fail.");
         }

         // The values are copied from the address the service returned, not from the form, and
         // this runs whatever the hashes show, as long as a result came back.
         _subscriptionManager.getStampsAccount().setAddress(newAddress.getAddress1());
         _subscriptionManager.getStampsAccount().setCity(newAddress.getCity());
         _subscriptionManager.getStampsAccount().setCountry(newAddress.getCountry());
         _subscriptionManager.getStampsAccount().setName(newAddress.getFullName());
         _subscriptionManager.getStampsAccount().setNumber(newAddress.getPhoneNumber());
         _subscriptionManager.getStampsAccount().setState(newAddress.getState());
         _subscriptionManager.getStampsAccount().setZip(newAddress.getZIPCode());
      }
      else 
      {
         // A null result from cleanseAddress is a failure and leaves the subscription account's
         // address untouched.
         stampsCleanseSuccess = false;
         pref.stampsAddressStatus.setBackground(BAD);
         pref.stampsAddressStatus.setText("Error receiving address.");
      }
      return stampsCleanseSuccess;
   }
   
   
   // ================================
   //            Manage Buttons
   // ================================
   
   @Override
   public void manageButtons()
   {
      // disable add button
      pref.addButton.setEnabled(false);
      
      // enable apply button only if the list has been changed
      pref.applyButton.setEnabled(isChanged);
      
      // disable remove button
      pref.removeButton.setEnabled(false);
      // The page edits one fixed set of values, so add and remove are hidden as well as disabled
      // and only Apply stays visible.
      pref.removeButton.setVisible(false);
      
      pref.addButton.setVisible(false);
      pref.applyButton.setVisible(true);
      
      pref.addButton.setText("Add");
  
   }
   
   // ================================
   //          Getters/Setters
   // ================================
   
   public static boolean isApplyValid()
   {
      // applyValid is static, as this static accessor requires, so one flag is shared by every
      // instance rather than held per page.
      return applyValid;
   }
   @Override
   public void setIsChanged(boolean isChanged)
   {
      this.isChanged = isChanged;
      // The buttons are refreshed on every call, so any change of the flag shows on the Apply
      // button right away.
      manageButtons();
   }
}
